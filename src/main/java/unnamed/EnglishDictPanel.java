/*
 * Lets the user find an English word by typing its first letters or by moving through the full
 * word list, then opens it with FIRE.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * English-Chinese: the letters typed move the list of all words to the first word that begins
 * with them.
 */
public final class EnglishDictPanel extends ListPanel {
	public LabeledTextItem input = new LabeledTextItem("单词："); // 输入的字母
	public ScrollingListItem list; // 单词列表
	public WordList words;

	public EnglishDictPanel(String title, BaseCanvas owner) {
		super(title, owner);
		list = new ScrollingListItem("", this);
		words = new WordList(Dictionary.entries(), placeItems(input, list));
		list.cursor = words;
	}

	public final void paint(Graphics g) {
		this.paintFrame(g);
		input.paint(g);
		list.paint(g);
	}

	public final boolean handleKey(int c) {
		if (c >= 'a' && c <= 'z' || c >= 'A' && c <= 'Z') {
			// Letters are lowercased before seeking, so typing Lz searches for lz.
			input.setText(input.text + Character.toLowerCase((char) c));
			words.seek(input.text);
		} else if (!words.handleKey(c, (DictionaryCanvas) owner, 0)) {
			return false;
		}
		list.scrollOffset = 0;
		owner.redraw();
		return true;
	}

	// 清空输入，列表回到开头
	public final void clear() {
		input.setText("");
		words.moveTo(0);
		list.scrollOffset = 0;
		owner.redraw();
	}

	public final void showDetail(int language, int dictIndex, int wordIndex) {
		Dictionary.entryAt(dictIndex, wordIndex).load(
				((DictionaryCanvas) owner).detailPanel, language);
	}
}
