package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Paints either wrapped multi-line text or a list of words taken from a WordSource, inside a
 * framed box. When the highlighted word is wider than the box, paintList starts a thread that
 * advances scrollOffset every 500 ms and asks the owner to redraw. The thread stops once the word
 * fits or the owner refuses scrolling. scrollOffset and scrolling are volatile because the paint
 * thread and the scroll thread share them.
 */
public class ScrollingListItem extends TextItem implements Runnable {
	/**
	 * Shared by all instances and loaded once; a load failure is ignored.
	 */
	private static Image selectedImage;

	private ScrollerController owner;

	public Font defaultFont = Font.getDefaultFont(); // 默认字体

	public int padding; // 边距
	public Vector lines; // 保存多行文本的向量
	public String text; // 保存文本信息
	public volatile int scrollOffset;
	public volatile boolean scrolling;
	public Font textFont; // 文本信息的字体
	public Font highlightFont;
	public int maxLines; // 列表框的可见行数
	public boolean showText; // 为真时画多行文本，而不是单词列表
	public WordSource cursor;

	public ScrollingListItem(String caption, ScrollerController owner) {
		super(caption);

		// 默认高度为字体高度
		lineHeight = defaultFont.getHeight();
		maxLines = 6;
		padding = 2;
		scrollOffset = 0;
		scrolling = false;
		textFont = Font.getDefaultFont();
		highlightFont = Font.getDefaultFont();
		showText = false;
		cursor = null;

		this.owner = owner;
		if (selectedImage == null) {
			try {
				selectedImage = Image.createImage("/res/selected.png");
			} catch (Exception e) {
			}
		}
	}

	public final void paint(Graphics g) {
		this.paintFrame(g);

		// 如果 showText 为真，画多行的文本
		if (showText) {
			this.paintLines(g);
		} else {
			this.paintList(g);
		}

	}

	public final void paintFrame(Graphics g) {
		// 获得列表项画笔的颜色与字体
		int color = g.getColor();
		Font font = g.getFont();
		g.drawRect(super.left + padding, super.top + padding, width - 2
				* padding, super.height - padding);

		g.setColor(color);
		g.setFont(font);
	}

	public final void paintLines(Graphics g) {
		this.wrapLines();
		// 获得列表项画笔的颜色与字体
		int color = g.getColor();
		Font font = g.getFont();

		int x = width / 2;
		int y = super.top
				+ (super.height - textFont.getHeight() * lines.size()) / 2;
		for (int i = 0; i < lines.size(); i++) {
			String line = (String) lines.elementAt(i);
			g.drawString(line, x, y, Graphics.HCENTER | Graphics.TOP);
			y += textFont.getHeight();
		}

		g.setColor(color);
		g.setFont(font);
	}

	public final void paintList(Graphics g) {
		if(cursor == null)
			return;
		
		if (highlightFont.stringWidth(cursor.current().getWord()) >= this.width
				- padding * 4) { // 已选择项长度比显示区长
			// A new thread starts only from the reset state; scrolling is set before start so the
			// next paint does not start a second thread.
			if (!scrolling && scrollOffset == 0) {
				Thread thread = new Thread(this);
				scrolling = true;
				thread.start();
			}
		} else {
			// Words that fit reset the offset, so a later long word scrolls from its first
			// character.
			scrollOffset = 0; // 重置下一回滚动的起始值
		}

		int color = g.getColor();
		Font font = g.getFont();

		g.setFont(highlightFont);
		

		int x = super.left + 2 * padding;
		int y = super.top + 2 * padding;


		int rowHeight = highlightFont.getHeight() + 3;
		int lines = 0;

		WordEntry entry;
		// Draws entries from firstIndex until entryAt returns null or maxLines rows are drawn.
		for (int i = cursor.firstIndex(); (entry = cursor.entryAt(i)) != null; i++) {
			String string = entry.getWord();
			// 如果文本包含_符号，替换之
			string = string.replace('_', ' ');
			
			int length;
			int off;
			if(cursor.isAvailable(i)) {
				// 画出选中条
				int pixels[] = new int[width
						* (Font.getDefaultFont().getHeight() + 2)];
				// Every pixel gets the same constant value, and createRGBImage is called with
				// alpha processing on.
				for (int k = 0; k < pixels.length; ++k)
					pixels[k] = 805329663;

				// Drawn as an image: the emulator's drawRGB ignores the canvas translation and
				// alpha.
				g.drawImage(Image.createRGBImage(pixels, width - padding * 2,
						highlightFont.getHeight() + 2, true), padding, y,
						Graphics.LEFT | Graphics.TOP);
				
				// Only the highlighted word scrolls; its visible slice starts at scrollOffset
				// while scrolling, and at 0 otherwise.
				// 滚动时从偏移处开始显示
				// 滚动线程随时会改偏移：只读一次，且不超过本词的长度
				if(scrolling) {
					off = Math.min(scrollOffset, string.length());
				} else {
					off = 0;
				}
				// Draws only as many characters as fit in the box width minus 4 paddings.
				length = measureFit(string.substring(off), highlightFont,
						width - 4 * padding, false);
				
			} else {
				length = measureFit(string, highlightFont, width - 4 * padding, false);
				off = 0;
			}
			// 画出选中项内容
			TextDrawer.drawText(g, highlightFont,
					string.substring(off, off + length), x, y);

			y += rowHeight;
			if (++lines >= maxLines)
				break;
		}

		g.setColor(color);
		g.setFont(font);
	}

	// 设置多行文本信息的值，而且将其换行
	public final void setText(String input) {
		text = input;
		wrapLines();
	}

	// 为多行文本换行
	public final void wrapLines() {
		// Null or empty text leaves any earlier lines untouched.
		if (text == null || text.length() == 0)
			return;

		if (lines == null)
			lines = new Vector();
		else
			lines.removeAllElements();

		String string = text;
		int fit = 0;
		// Cuts one line at a time. A line that ends in a newline drops that character, and the
		// loop stops once the remainder is empty.
		while ((fit = measureFit(string, textFont, width, false)) != 0) {

			if (string.charAt(fit - 1) == '\n') {
				lines.addElement(string.substring(0, fit - 1));
			} else {
				lines.addElement(string.substring(0, fit));
			}

			string = string.substring(fit, string.length());
		}
		lines.addElement(string);
	}

	// 计算在给定宽度内一行能容纳的字符数，遇到换行符时在此截断
	public static int measureFit(String string, Font font, int width,
			boolean wordWrap) {
		// Returns a character count. For "ab\ncd" it returns 3, counting the newline. With
		// 10-pixel characters and a width of 25 it returns 2. It returns the whole length if
		// everything fits, and 0 for an empty string.
		int len = 0;
		int total = 0;
		for (int i = 0; i < string.length(); ++i) {
			if (string.charAt(i) == '\n') {
				if (i == 0)
					return len + 1;
				else
					return len + 2;
			}

			total += font.charWidth(string.charAt(i));
			if (total > width) {
				// 为英文单词换行
				if (wordWrap) {
					// With wordWrap on, the cut moves back to the nearest character below '0' or
					// above 0x80.
					for (int j = len; j >= 0; --j) {
						if (string.charAt(j) < '0' || string.charAt(j) > 0x80) {
							len = j;
							break;
						}
					}
				}

				return len + 1;
			}
			len = i;
		}

		if (string.length() > 0)
			return string.length();
		else
			return 0;
	}

	public void run() {
		// 每过一段时间将字符串向前进一位进行循环显示
		while (highlightFont.stringWidth(cursor.current().getWord()) >= this.width
				- padding * 4 && owner.canScroll()) {
			try {
				Thread.sleep(500);
				scrollOffset++;
				// Wraps before the last character: a 12-character word scrolls through offsets 1
				// to 10, then back to 0.
				if (scrollOffset >= cursor.current().getWord().length() - 1)
					scrollOffset = 0;

				owner.redraw();
			} catch (Exception e) {

			}
		}
		// Cleared on exit so a later paint can start a new thread.
		scrolling = false;
	}

}
