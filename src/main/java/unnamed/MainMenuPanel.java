/*
 * Draws the five menu entries centred on screen, with a bar behind the selected one, and passes
 * the selected index to DictionaryCanvas.switchTo on FIRE.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The main menu; its items are numbered as DictionaryCanvas.switchTo takes them.
 */
public final class MainMenuPanel extends ListPanel {
	public static final String[] ITEMS = { "英汉词典", "汉英词典", "帮助", "关于", "退出" };

	private int selected = 0; // 亮显的菜单项

	public MainMenuPanel(String title, BaseCanvas owner) {
		super(title, owner);
	}

	public final void paint(Graphics g) {
		this.paintFrame(g);

		int ty = lineFont.getHeight() + 4;
		// For example, a height of 320 and a 16-pixel font give rows of 20 and a first row at (320
		// - 100) / 2 = 110.
		int y = (panelHeight - ty * ITEMS.length) / 2;
		for (int i = 0; i < ITEMS.length; i++) {
			if (i == selected) {
				g.setColor(176, 189, 241);
				g.fillRect(panelWidth / 4, y, panelWidth / 2, ty);
				g.setColor(0);
			}
			g.drawString(ITEMS[i], panelWidth / 2, y + 2, Graphics.HCENTER
					| Graphics.TOP);
			y += ty;
		}
	}

	public final boolean handleKey(int c) {
		switch (c) {
		case Canvas.UP:
			// UP and DOWN stop at the first and last item rather than wrapping.
			if (selected > 0)
				selected--;
			break;
		case Canvas.DOWN:
			if (selected < ITEMS.length - 1)
				selected++;
			break;
		case Canvas.FIRE:
			((DictionaryCanvas) owner).switchTo(selected);
			return true;
		default:
			return false;
		}
		owner.redraw();
		return true;
	}
}
