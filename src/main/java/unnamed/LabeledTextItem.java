/*
 * Draws a caption followed by a boxed text field, both centred vertically within the item's
 * bounds. The caption uses the inherited font and colour, while the text's vertical position comes
 * from labelFont; the graphics colour and font are restored afterwards.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class LabeledTextItem extends TextItem {
	private int padding = 2; // 内边距
	public String text = ""; // 文本框中的文本信息
	public Font labelFont = Font.getDefaultFont();

	public LabeledTextItem(String label) {
		super(label);

		// 每行行高
		this.setLineHeight(labelFont.getHeight() + 4);
	}

	// 设置文本框中的值
	public final String setText(String text) {
		this.text = text;
		return text;
	}

	// 进行标签+文本框布置，标签决定文本框在纵向上的位置，标签在纵向上居中
	public final void paint(Graphics graphics) {
		// 保存原来的颜色与字体
		int color = graphics.getColor();
		Font font = graphics.getFont();
		int left = super.left + padding;

		// 用于描述标签的画法，并计算下一个画笔起点
		graphics.setColor(super.color);
		graphics.setFont(super.font);
		graphics.drawString(super.caption, left,
				super.top + (super.height - super.font.getHeight()) / 2,
				Graphics.LEFT | Graphics.TOP);
		// The box starts just right of the caption. With left 0, padding 2 and a 40-pixel caption,
		// the label is at x 2, the box at x 44 with width W - 46, and the text at x 46.
		left += super.font.stringWidth(super.caption);

		// 画描述文本框的框
		left += padding;

		graphics.drawRect(left, super.top + padding, super.left + super.width
				- left - padding, super.height - padding);
		left += padding;

		// 在框中描述文本
		int ty = super.top + (super.height - labelFont.getHeight()) / 2;
		graphics.drawString(text, left, ty, Graphics.LEFT | Graphics.TOP);

		// 恢复原来的颜色与字体
		graphics.setColor(color);
		graphics.setFont(font);
	}
}
