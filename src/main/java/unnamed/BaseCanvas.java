package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Graphics;

import main.Dict;

/**
 * Canvas that holds the panels as indexed screens, paints the current one over the background and
 * hands it every key: the game action where the key has one, else the key code (typed letters).
 */
public abstract class BaseCanvas extends Canvas implements CommandListener {
	public Dict dict;

	public Command aboutCommand = new Command("关于", Command.ITEM, 2); // “关于”选项
	public Command helpCommand = new Command("帮助", Command.ITEM, 2); // “帮助”选项
	public Command closeCommand = new Command("退出", Command.EXIT, 2); // “退出”选项

	/**
	 * Set only by showScreen; paint and keyPressed do nothing for the panel until then.
	 */
	public int currentIndex = -1; // 当前界面，-1 表示尚未显示
	public Vector screenStack = new Vector(); // 显示过的界面
	private Vector screens = new Vector(); // 所有界面

	public BaseCanvas(Dict dict) {
		this.dict = dict;
	}

	// 加入界面，返回其序号
	public final int addScreen(ListPanel panel) {
		screens.addElement(panel);
		return screens.size() - 1;
	}

	public void showScreen(int index) {
		// index must come from addScreen; currentScreen throws for any other value.
		currentIndex = index;
		screenStack.addElement(currentScreen());
		repaint();
	}

	public final ListPanel currentScreen() {
		return getScreen(currentIndex);
	}

	public final ListPanel getScreen(int index) {
		return (ListPanel) screens.elementAt(index);
	}

	public final void redraw() {
		repaint();
	}

	public abstract void paintBackground(Graphics g);

	protected final void paint(Graphics g) {
		paintBackground(g);
		if (currentIndex >= 0)
			currentScreen().paint(g);
	}

	protected final void keyPressed(int keyCode) {
		if (currentIndex < 0)
			return;
		// getGameAction gives 0 for keys without a game action, so typed letters arrive as key
		// codes. Game actions (1 to 12) never equal a letter code.
		int action = getGameAction(keyCode);
		currentScreen().handleKey(action != 0 ? action : keyCode);
	}
}
