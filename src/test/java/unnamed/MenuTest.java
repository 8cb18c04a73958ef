/*
 * Drives one started dictionary MIDlet through its main menu. The tests run in name order, so each
 * begins on the screen the previous one left. It checks the start screen and that each menu item
 * opens its panel. It also checks that help scrolling stops at both ends, that help and about
 * return to the screen they were opened from, and that the last item ends the MIDlet.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static unnamed.Phone.canvas;
import static unnamed.Phone.command;
import static unnamed.Phone.key;
import static unnamed.Phone.menu;
import static unnamed.Phone.screen;

import java.util.Arrays;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

// In name order: the start is seen first and the exit ends the run.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MenuTest {

	@BeforeClass
	public static void start() {
		Phone.start();
	}

	@Test
	public void test1StartsOnTheMainMenuOverTheBackground() {
		assertTrue(canvas.currentScreen() instanceof MainMenuPanel);
		assertSame(canvas, Phone.current());
		int[] pixels = screen();
		// The bottom-right pixel, with its alpha byte masked off, must be white.
		assertEquals(0xFFFFFF, pixels[pixels.length - 1] & 0xFFFFFF);
		// There are five items: the four screens opened in test2 and the exit chosen in test5.
		assertEquals(5, MainMenuPanel.ITEMS.length);
	}

	@Test
	public void test2MenuItemsOpenTheirScreens() {
		ListPanel[] screens = { canvas.englishDictPanel,
				canvas.chineseDictPanel, canvas.helpPanel, canvas.aboutPanel };
		for (int i = 0; i < screens.length; i++) {
			menu(i);
			assertSame(screens[i], canvas.currentScreen());
		}
	}

	@Test
	public void test3HelpScrollsAndStopsAtBothEnds() {
		menu(2);
		int[] top = screen();
		key(Canvas.UP);
		assertArrayEquals(top, screen());
		key(Canvas.DOWN);
		assertFalse(Arrays.equals(top, screen()));
		// One down press per help line is expected to reach the bottom, so one more press must
		// leave the screen unchanged.
		for (int i = 0; i < HelpPanel.HELP_LINES.length; i++)
			key(Canvas.DOWN);
		int[] end = screen();
		key(Canvas.DOWN);
		assertArrayEquals(end, screen());
		command(canvas.backCommand);
		assertTrue(canvas.currentScreen() instanceof MainMenuPanel);
	}

	@Test
	public void test4HelpAndAboutReturnWhereOpened() {
		menu(0);
		command(canvas.helpCommand);
		assertSame(canvas.helpPanel, canvas.currentScreen());
		command(canvas.backCommand);
		assertSame(canvas.englishDictPanel, canvas.currentScreen());
		command(canvas.aboutCommand);
		assertSame(canvas.aboutPanel, canvas.currentScreen());
		command(canvas.backCommand);
		assertSame(canvas.englishDictPanel, canvas.currentScreen());
		// Item 3 opens about from the main menu, so back now returns to the main menu and not the
		// dictionary.
		menu(3);
		command(canvas.backCommand);
		assertTrue(canvas.currentScreen() instanceof MainMenuPanel);
	}

	@Test
	public void test5MenuExitEndsTheMidlet() throws InterruptedException {
		menu(4);
		assertTrue(Phone.ended());
	}
}
