/*
 * Shows a fixed block of help lines, centred, with a scrollbar drawn along the right edge. Up and
 * Down keys move the first visible line and redraw the owner canvas; reset returns to the top.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class HelpPanel extends
		ListPanel {

	public static final String[] HELP_LINES = { "在进入主界面后利用方", "向键【上下】键选择您", "要查询的栏目，利用【",
			"确定】键进入浏览，利", "用方向键【上下】键选", "择您要查询的词条，利", "用【确定】键进入浏览",
			"详细解释，如果页面的", "内容超过一页，可以使", "用方向键【上下】键进", "行翻页操作。利用【返",
			"回】键返回上一级菜单", "。在进行英汉单词查询", "时，如果被查询的单词", "的同义词，反义词条目",
			"为亮显，则表明该条目", "可用；如为灰显，则表", "明该条目不可用。该条", "目亮显时，您可以利用",
			"方向键【左右】选取查", "询相应的条目。如果您", "要查询已经查询过的单", "词，可以按【更多】键", "进入选取历史项，快捷",
			"地查询历史条目；如果", "您要保留某个单词，可", "以将该单词查询页面添", "加到书签，可以按【更", "多】键进入选取书签项",
			"快捷地查询这个单词。" };

	/**
	 * Index of the topmost help line drawn.
	 */
	private int firstLine = 0;

	// Number of lines the scrollbar thumb stands for
	private int thumbSize = 8;

	public HelpPanel(String title,
			BaseCanvas owner) {
		super(title, owner);
	}

	public final void paint(Graphics g) {
		this.paintFrame(g);

		int ty = lineFont.getHeight();
		// One line's height is reserved for the frame, so panelHeight 200 with a font height of 20
		// gives 9 visible lines.
		int lines = panelHeight / ty - 1;
		int x = panelWidth / 2;
		int y = ty + 4;

		// Draw all lines
		for (int i = firstLine; i < HELP_LINES.length; ++i) {
			g.drawString(HELP_LINES[i], x, y, Graphics.HCENTER
					| Graphics.TOP);

			y += ty;

			if (i - firstLine + 1 >= lines)
				break;
		}

		// Draw the scrollbar
		// The track covers the area below the first line
		int trackHeight = panelHeight - ty;
		// Thumb height and position scale with the 30 help lines. With a track of 180 and a thumb
		// of 8 lines, height is 48; at firstLine 10, top = 20 + 60 - 24 = 56.
		int height = trackHeight * thumbSize / HELP_LINES.length;
		int top = ty + trackHeight * firstLine / HELP_LINES.length - height / 2;

		// Keep the thumb inside the track
		if (firstLine == 0)
			top = ty;
		else if (HELP_LINES.length - firstLine <= thumbSize)
			top = panelHeight - height;
		if (top < ty)
			top = ty;

		// Draw the track
		int color = g.getColor();
		g.setColor(36, 58, 144);
		g.fillRect(panelWidth - 4, ty, 4, trackHeight);

		// Draw the thumb
		g.setColor(176, 189, 241);
		g.fillRect(panelWidth - 4 + 1, top, 2, height);
		g.setColor(color);
	}

	public final boolean handleKey(int c) {
		boolean handled = false;
		switch (c) {
		case Canvas.UP:
			firstLine--;
			if (firstLine < 0)
				firstLine = 0;

			handled = true;
			owner.redraw();
			break;
		case Canvas.DOWN:
			int ty = lineFont.getHeight();
			int lines = panelHeight / ty - 1;

			firstLine++;
			// Stops when the last line would scroll past the bottom; with 9 visible lines,
			// firstLine stops at 21.
			if (firstLine + lines > HELP_LINES.length)
				firstLine--;

			handled = true;
			owner.redraw();
			break;
		default:
			break;
		}
		return handled;
	}

	public final void reset() {
		firstLine = 0;
	}
}
