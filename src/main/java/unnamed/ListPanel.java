package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Base of every panel: a title in the first line, the panel's own content below it, and the
 * screen index that the back command returns to. Its list items scroll only while it is shown.
 */
public class ListPanel implements ScrollerController {
	public String title; // 标题
	public BaseCanvas owner;
	public Font lineFont = Font.getDefaultFont(); // 行字体
	public int panelWidth;
	public int panelHeight;
	public int returnIndex; // “返回”时显示的界面

	public ListPanel(String title, BaseCanvas owner) {
		this.title = title;
		this.owner = owner;
		// Size is taken once here; panels do not follow later size changes.
		panelWidth = owner.getWidth();
		panelHeight = owner.getHeight();
	}

	// 画标题栏，之后的内容用黑色
	public void paintFrame(Graphics g) {
		g.setFont(lineFont);
		g.setColor(36, 58, 144);
		g.fillRect(0, 0, panelWidth, lineFont.getHeight());
		g.setColor(255, 255, 255);
		g.drawString(title, panelWidth / 2, 0, Graphics.HCENTER | Graphics.TOP);
		g.setColor(0);
	}

	// 把列表框放在 top 之下直到面板底部，返回其可见行数
	public final int placeList(ScrollingListItem list, int top) {
		list.setBounds(0, top, panelWidth, panelHeight - top - 1);
		// e.g. height 150, padding 2, font 17: (150 - 8) / 20 = 7 rows.
		list.maxLines = (list.height - 4 * list.padding)
				/ (list.highlightFont.getHeight() + 3);
		return list.maxLines;
	}

	// 输入框放在标题下，列表框在其下，返回列表框的可见行数
	public final int placeItems(LabeledTextItem input, ScrollingListItem list) {
		// The input goes below the title bar, with a 2-pixel gap.
		int top = lineFont.getHeight() + 2;
		input.setBounds(0, top, panelWidth, input.lineHeight);
		return placeList(list, top + input.lineHeight + 2);
	}

	public void paint(Graphics g) {
		paintFrame(g);
	}

	// 处理按键，返回是否已处理
	public boolean handleKey(int c) {
		return false;
	}

	public boolean canScroll() {
		// The marquee runs only for the panel on screen.
		return owner.currentScreen() == this;
	}

	public void redraw() {
		owner.redraw();
	}
}
