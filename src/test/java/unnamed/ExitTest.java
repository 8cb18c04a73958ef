/*
 * Walks the dictionary from a looked-up word through bookmark, history, about, help and a
 * main-menu item, checking that each screen offers the close soft key. It then chooses close and
 * checks that the MIDlet ends within the wait Phone allows.
 */
package unnamed;

import static org.junit.Assert.assertTrue;
import static unnamed.Phone.canvas;
import static unnamed.Phone.command;
import static unnamed.Phone.commands;

import org.junit.Test;

public class ExitTest {

	@Test
	public void exitCommandOnEveryScreenEndsTheMidlet() throws InterruptedException {
		Phone.start();
		Phone.lookUp("run");
		assertTrue(commands().contains(canvas.closeCommand));
		command(canvas.bookmarkCommand);
		assertTrue(commands().contains(canvas.closeCommand));
		command(canvas.backCommand);
		assertTrue(commands().contains(canvas.closeCommand));
		command(canvas.historyCommand);
		assertTrue(commands().contains(canvas.closeCommand));
		command(canvas.aboutCommand);
		assertTrue(commands().contains(canvas.closeCommand));
		command(canvas.backCommand);
		command(canvas.helpCommand);
		assertTrue(commands().contains(canvas.closeCommand));
		// Reopens the main menu and picks item 1, which is the Chinese dictionary.
		Phone.menu(1);
		assertTrue(commands().contains(canvas.closeCommand));
		command(canvas.closeCommand);
		assertTrue(Phone.ended());
	}
}
