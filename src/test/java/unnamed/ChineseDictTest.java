/*
 * Drives the Chinese-English panel through the canvas. It covers searching with the search box,
 * moving through and opening results, the not-found case, and the commands that leave the panel
 * and return to it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static unnamed.Phone.canvas;
import static unnamed.Phone.command;
import static unnamed.Phone.key;
import static unnamed.Phone.menu;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.Test;

public class ChineseDictTest {

	@BeforeClass
	public static void start() {
		Phone.start();
	}

	// 在汉英词典中按一个键打开搜索框，输入 text 并确定
	private static ChineseDictPanel search(String text) {
		menu(1);
		// The key code of x is above every game action, so the panel opens the search box.
		Phone.type("x");
		assertSame(DictionaryCanvas.searchBox, Phone.current());
		DictionaryCanvas.searchBox.setString(text);
		command(canvas.okCommand);
		assertSame(canvas, Phone.current());
		assertSame(canvas.chineseDictPanel, canvas.currentScreen());
		return canvas.chineseDictPanel;
	}

	@Test
	public void searchListsMatchesAndFireOpensOne() {
		ChineseDictPanel panel = search("开始");
		// Matches keep dictionary order, so begin comes before open and start.
		assertEquals("begin", panel.words.current().getWord());
		key(Canvas.DOWN);
		key(Canvas.FIRE);
		assertSame(canvas.detailPanel, canvas.currentScreen());
		assertEquals("open", canvas.detailPanel.word);
		assertEquals(1, canvas.detailPanel.mode);
		command(canvas.backCommand);
		assertSame(panel, canvas.currentScreen());
		key(Canvas.DOWN);
		key(Canvas.DOWN);
		// After returning, the highlight is still on open; the second DOWN is ignored because
		// start is the last result.
		assertEquals("start", panel.words.current().getWord());
	}

	@Test
	public void noMatchOrEmptyTextShowsNotFound() {
		// Both a text that matches nothing and an empty text leave no result list.
		String[] texts = { "火星", "" };
		for (int i = 0; i < texts.length; i++) {
			ChineseDictPanel panel = search(texts[i]);
			assertNull(panel.words);
			assertTrue(panel.list.showText);
			assertEquals(ChineseDictPanel.NOT_FOUND, panel.list.text);
		}
		// With no results, FIRE reopens the search box.
		key(Canvas.FIRE);
		assertSame(DictionaryCanvas.searchBox, Phone.current());
	}

	@Test
	public void clearEmptiesAndCommandsLeadToTheirScreens() {
		ChineseDictPanel panel = search("快");
		command(canvas.clearCommand);
		assertNull(panel.words);
		assertEquals("", panel.input.text);
		command(canvas.bookmarkCommand);
		command(canvas.backCommand);
		assertSame(panel, canvas.currentScreen());
		command(canvas.historyCommand);
		command(canvas.backCommand);
		assertSame(panel, canvas.currentScreen());
		// Back from the Chinese panel returns to the main menu it was opened from.
		command(canvas.backCommand);
		assertTrue(canvas.currentScreen() instanceof MainMenuPanel);
		menu(1);
		command(canvas.englishChineseCommand);
		assertSame(canvas.englishDictPanel, canvas.currentScreen());
	}
}
