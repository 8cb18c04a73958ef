/*
 * Draws the fixed about lines below the title bar, centred both across and down the panel.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class AboutPanel extends ListPanel {
	public static final String[] ABOUT_LINES = { "英汉·汉英词典", "版本 1.0", "MIDP 2.0 / CLDC 1.1" };

	public AboutPanel(String title, BaseCanvas owner) {
		super(title, owner);
	}

	public final void paint(Graphics g) {
		this.paintFrame(g);

		int ty = lineFont.getHeight();
		// For example, a panel 320 high with a 16-pixel font starts at (320 - 48) / 2 = 136.
		int y = (panelHeight - ty * ABOUT_LINES.length) / 2;
		for (int i = 0; i < ABOUT_LINES.length; i++) {
			g.drawString(ABOUT_LINES[i], panelWidth / 2, y, Graphics.HCENTER
					| Graphics.TOP);
			y += ty;
		}
	}
}
