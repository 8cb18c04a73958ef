package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Chinese-English: the text from the search box and the entries whose Chinese explanation holds
 * it. FIRE with no results, or any key typed, opens the search box.
 */
public final class ChineseDictPanel extends ListPanel {
	public static final String NOT_FOUND = "没有找到该词条";

	public LabeledTextItem input = new LabeledTextItem("中文："); // 搜索的文本
	public ScrollingListItem list; // 搜索结果
	public WordList words; // 没有结果时为 null
	private int rows;

	public ChineseDictPanel(String title, BaseCanvas owner) {
		super(title, owner);
		list = new ScrollingListItem("", this);
		rows = placeItems(input, list);
	}

	public final void paint(Graphics g) {
		this.paintFrame(g);
		input.paint(g);
		list.paint(g);
	}

	public final boolean handleKey(int c) {
		// Language 1 records lookups from here as Chinese-English.
		if (words != null && words.handleKey(c, (DictionaryCanvas) owner, 1)) {
			list.scrollOffset = 0;
			owner.redraw();
			return true;
		}
		// Game actions other than FIRE go unhandled; typed key codes are above GAME_D and open the
		// search box.
		if (c != Canvas.FIRE && c <= Canvas.GAME_D)
			return false;
		((DictionaryCanvas) owner).showSearchBox();
		return true;
	}

	public final void search(String text) {
		input.setText(text);
		Vector found = Dictionary.search(text);
		// null when nothing matched, so the list shows NOT_FOUND instead of rows.
		words = found.isEmpty() ? null : new WordList(found, rows);
		list.cursor = words;
		list.showText = words == null;
		// Always set, but shown only while showText is true.
		list.setText(NOT_FOUND);
		list.scrollOffset = 0;
	}

	// 清空文本与结果
	public final void clear() {
		input.setText("");
		words = null;
		list.cursor = null;
		list.showText = false;
		owner.redraw();
	}

	/**
	 * Loads the entry without recording it in the history.
	 */
	public final void showDetail(int language, int dictIndex, int wordIndex) {
		Dictionary.entryAt(dictIndex, wordIndex).load(
				((DictionaryCanvas) owner).detailPanel, language);
	}
}
