package unnamed;

import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

/**
 * Starts main.Dict in MicroEmulator's headless runner, with in-memory record stores, and drives it
 * through the emulator as a user would: keys, soft-key commands and the screen. One start a JVM.
 */
public final class Phone {
	public static MIDlet midlet;
	public static DictionaryCanvas canvas;

	public static void start() {
		// Memory record stores keep nothing between runs; the system class loader lets the current
		// screen be cast to the test's DictionaryCanvas.
		Headless.main(new String[] { "--usesystemclassloader", "--rms",
				"memory", "main.Dict" });
		midlet = MIDletBridge.getCurrentMIDlet();
		// Waits for the first screen to be shown before taking it as the canvas.
		settle();
		canvas = (DictionaryCanvas) current();
	}

	public static Displayable current() {
		return Display.getDisplay(midlet).getCurrent();
	}

	private static DisplayAccess access() {
		return MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
	}

	// Keys and display changes are events on the emulator's own thread: wait for those queued,
	// twice, since an event may queue another (a key that shows the search box).
	private static void settle() {
		for (int round = 0; round < 2; round++) {
			settleOnce();
		}
	}

	private static void settleOnce() {
		final Object done = new Object();
		// Taking the lock before callSerially means notify cannot run before wait starts.
		synchronized (done) {
			try {
				Display.getDisplay(midlet).callSerially(new Runnable() {
					public void run() {
						synchronized (done) {
							done.notify();
						}
					}
				});
				// Bounded, so a stalled event thread costs five seconds instead of hanging the
				// test.
				done.wait(5000);
			} catch (Exception e) {
				// the MIDlet has ended
			}
		}
	}

	// 等 MIDlet 结束，最多五秒
	public static boolean ended() throws InterruptedException {
		// Fifty 100 ms sleeps: five seconds at most.
		for (int i = 0; i < 50 && MIDletBridge.getMIDletContext(midlet) != null; i++)
			Thread.sleep(100);
		return MIDletBridge.getMIDletContext(midlet) == null;
	}

	// 按方向键或确定键
	public static void key(int gameAction) {
		press(canvas.getKeyCode(gameAction));
	}

	// 在电脑键盘上打字
	public static void type(String text) {
		for (int i = 0; i < text.length(); i++)
			press(text.charAt(i));
	}

	private static void press(int keyCode) {
		access().keyPressed(keyCode);
		settle();
		// Paints and drops the pixels, so a paint failure shows up at the key that caused it.
		screen();
	}

	// 当前屏幕的软键命令
	public static Vector commands() {
		Vector commands = new Vector();
		Vector shown = access().getCurrentUI().getCommandsUI();
		for (int i = 0; i < shown.size(); i++)
			commands.addElement(((CommandUI) shown.elementAt(i)).getCommand());
		return commands;
	}

	// 选一个当前屏幕上的命令
	public static void command(Command command) {
		// The label names a command missing from the screen.
		assertTrue(command.getLabel(), commands().contains(command));
		access().commandAction(command, current());
		settle();
		screen();
	}

	// 画出画布，返回其像素
	public static int[] screen() {
		int w = canvas.getWidth(), h = canvas.getHeight();
		Image image = Image.createImage(w, h);
		canvas.paint(image.getGraphics());
		int[] pixels = new int[w * h];
		image.getRGB(pixels, 0, w, 0, 0, w, h);
		return pixels;
	}

	// 回到主菜单，用上下键选第 item 项并确定
	public static void menu(int item) {
		// Up once per item reaches the first item from any selection, provided up stops at the
		// top.
		canvas.showScreen(0);
		for (int i = 0; i < MainMenuPanel.ITEMS.length; i++)
			key(javax.microedition.lcdui.Canvas.UP);
		for (int i = 0; i < item; i++)
			key(javax.microedition.lcdui.Canvas.DOWN);
		key(javax.microedition.lcdui.Canvas.FIRE);
	}

	// 在英汉词典中输入单词并打开其详情
	public static void lookUp(String word) {
		menu(0);
		type(word);
		key(javax.microedition.lcdui.Canvas.FIRE);
	}
}
