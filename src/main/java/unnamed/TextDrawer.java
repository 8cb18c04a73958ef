/*
 * Sets the font and draws a string anchored at its top-left corner.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class TextDrawer {
	// 以给定字体在 (x, y) 左上角处画文本
	public static void drawText(Graphics g, Font font, String text, int x, int y) {
		g.setFont(font);
		g.drawString(text, x, y, Graphics.LEFT | Graphics.TOP);
	}
}
