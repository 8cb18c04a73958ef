/*
 * Tracks which word of a Vector is highlighted and which is the first visible row, moving both for
 * keys and for prefix search; ScrollingListItem reads them through WordSource.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;

/**
 * Dictionary entries as a ScrollingListItem shows them: a highlighted entry and the first visible
 * row, which follows the highlight.
 */
public final class WordList implements WordSource {
	private Vector words;
	private int index = 0; // 亮显的词条
	private int top = 0; // 第一个可见行
	private int rows; // 可见行数

	public WordList(Vector words, int rows) {
		this.words = words;
		this.rows = rows;
	}

	public WordEntry current() {
		return (WordEntry) words.elementAt(index);
	}

	public int firstIndex() {
		return top;
	}

	public WordEntry entryAt(int i) {
		return i < words.size() ? (WordEntry) words.elementAt(i) : null;
	}

	public boolean isAvailable(int i) {
		return i == index;
	}

	public void moveTo(int i) {
		// Out-of-range moves are ignored, so UP on the first word and DOWN on the last do nothing.
		if (i < 0 || i >= words.size())
			return;
		index = i;
		// For example, with rows 5 and top 0, moving to 5 sets top to 1.
		if (index < top)
			top = index;
		else if (index >= top + rows)
			top = index - rows + 1;
	}

	// 移到第一个不小于 prefix 的单词，即以它开头的第一个单词或最近的单词
	public void seek(String prefix) {
		int i = 0;
		// Stops at the last word, so a prefix that sorts after every word, such as zz, highlights
		// that last word.
		while (i < words.size() - 1
				&& ((DictEntry) words.elementAt(i)).word.compareTo(prefix) < 0)
			i++;
		moveTo(i);
	}

	// 上下键移动亮显，确定键查询亮显的词条
	public boolean handleKey(int c, DictionaryCanvas canvas, int language) {
		if (c == Canvas.UP)
			moveTo(index - 1);
		else if (c == Canvas.DOWN)
			moveTo(index + 1);
		else if (c == Canvas.FIRE)
			((DictEntry) current()).show(canvas, language);
		else
			return false;
		return true;
	}
}
