package main;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.DictionaryCanvas;

/**
 * The MIDlet: starting it creates the single dictionary canvas, which shows itself on the main
 * menu.
 */
public class Dict extends MIDlet {

	protected void startApp() {
		// startApp runs again on every resume after a pause, so this call runs on each resume too.
		DictionaryCanvas.createInstance(this);
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
	}

	public Display getDisplay() {
		return Display.getDisplay(this);
	}

	// 退出程序
	public void exit() {
		// MIDP does not call destroyApp after notifyDestroyed, so it is called here first.
		destroyApp(true);
		notifyDestroyed();
	}
}
