/*
 * Shows one dictionary entry set by saveDetail: the word, its wrapped explanation one page at a
 * time, and its synonym and antonym. The ScrollingListItem is not painted here; only its wrapped
 * lines are used. firstLine moves in whole steps of rows, so pages do not overlap.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * One entry in full: the word, its explanation wrapped to the screen and paged with UP/DOWN, and
 * its synonym and antonym, bright when they are entries of the dictionary (LEFT/RIGHT open them)
 * and grey when not.
 */
public final class DetailPanel extends ListPanel {
	public int mode; // 0 英汉，1 汉英
	public String word;
	public int dictIndex; // 词条所在部分
	public int wordIndex; // 词条在该部分中的位置

	private String similar; // 同义词
	private String antonym; // 反义词
	private ScrollingListItem explanation; // 只用来为解释换行
	private int firstLine; // 解释的第一个可见行
	private int rows; // 解释的可见行数

	public DetailPanel(String title, BaseCanvas owner) {
		super(title, owner);
		explanation = new ScrollingListItem("", this);
		explanation.setBounds(0, 0, panelWidth - 4, 0);
		// Leaves four lines for the title, the word and the two related-word lines.
		rows = panelHeight / lineFont.getHeight() - 4;
	}

	public final void saveDetail(int mode, int dictIndex, int wordIndex,
			String word, String text, String similar, String antonym) {
		this.mode = mode;
		this.dictIndex = dictIndex;
		this.wordIndex = wordIndex;
		this.word = word;
		this.similar = similar;
		this.antonym = antonym;
		explanation.setText(text);
		// A new entry always opens on its first page.
		firstLine = 0;
	}

	public final void paint(Graphics g) {
		this.paintFrame(g);

		int ty = lineFont.getHeight();
		int y = ty + 2;
		// Underscores in multi-word entries such as look_after are shown as spaces.
		g.drawString(word.replace('_', ' '), 2, y, Graphics.LEFT | Graphics.TOP);
		for (int i = firstLine; i < explanation.lines.size()
				&& i < firstLine + rows; i++) {
			y += ty;
			g.drawString((String) explanation.lines.elementAt(i), 2, y,
					Graphics.LEFT | Graphics.TOP);
		}

		// The related lines stay on the two bottom rows, however long the explanation is.
		y = panelHeight - 2 * ty - 2;
		paintRelated(g, "同义：", similar, y);
		paintRelated(g, "反义：", antonym, y + ty);
	}

	private void paintRelated(Graphics g, String label, String related, int y) {
		// An empty synonym or antonym finds no entry, so it is drawn grey.
		if (Dictionary.find(related) != null)
			g.setColor(0, 0, 255);
		else
			g.setColor(128, 128, 128);
		g.drawString(label + related.replace('_', ' '), 2, y, Graphics.LEFT
				| Graphics.TOP);
		g.setColor(0);
	}

	public final boolean handleKey(int c) {
		switch (c) {
		case Canvas.UP:
			if (firstLine > 0)
				firstLine -= rows;
			break;
		case Canvas.DOWN:
			if (firstLine + rows < explanation.lines.size())
				firstLine += rows;
			break;
		case Canvas.LEFT:
		case Canvas.RIGHT:
			// The related word opens in the current mode; when it has no entry nothing opens, but
			// the key still counts as handled.
			DictEntry entry = Dictionary.find(c == Canvas.LEFT ? similar
					: antonym);
			if (entry != null)
				entry.show((DictionaryCanvas) owner, mode);
			return true;
		default:
			return false;
		}
		owner.redraw();
		return true;
	}
}
