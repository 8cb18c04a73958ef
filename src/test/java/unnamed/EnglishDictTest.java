/*
 * Exercises the English-Chinese panel, the detail panel and Dictionary lookups through the running
 * canvas. It covers prefix typing, opening and recording a word, the marquee of wide words, paging
 * the explanation, opening related words, and the commands that move between screens.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static unnamed.Phone.canvas;
import static unnamed.Phone.command;
import static unnamed.Phone.key;
import static unnamed.Phone.lookUp;
import static unnamed.Phone.menu;
import static unnamed.Phone.screen;
import static unnamed.Phone.type;

import java.util.Arrays;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class EnglishDictTest {

	@BeforeClass
	public static void start() {
		Phone.start();
	}

	private static String highlighted() {
		return canvas.englishDictPanel.words.current().getWord();
	}

	@Test
	public void typedLettersMoveTheListAndClearEmptiesIt() {
		menu(0);
		type("lo");
		// lo lands on look, the first word not below it; DOWN then reaches look_after.
		assertEquals("look", highlighted());
		key(Canvas.DOWN);
		assertEquals("look_after", highlighted());
		command(canvas.clearCommand);
		assertEquals("", canvas.englishDictPanel.input.text);
		assertEquals("abandon", highlighted());
		type("Lz");
		// Lz is lowercased to lz, and new is the first word after it.
		assertEquals("new", highlighted());
		command(canvas.clearCommand);
		type("zz");
		// zz sorts after every word, so the search stops on the last one, word.
		assertEquals("word", highlighted());
	}

	@Test
	public void fireOpensTheDetailAndRecordsIt() {
		lookUp("ru");
		assertSame(canvas.detailPanel, canvas.currentScreen());
		// The looked-up word becomes the last history entry.
		assertEquals("run", canvas.detailPanel.word);
		assertEquals("run",
				((HistoryEntry) canvas.historyPanel.entries.lastElement()).word);
		command(canvas.backCommand);
		assertSame(canvas.englishDictPanel, canvas.currentScreen());
	}

	@Test
	public void wideWordScrollsOnlyWhileHighlighted() throws InterruptedException {
		menu(0);
		type("whe");
		// whe highlights a word wider than the list, and the marquee thread needs time to move it.
		Thread.sleep(1200);
		assertTrue(canvas.englishDictPanel.list.scrollOffset > 0);
		key(Canvas.UP);
		Thread.sleep(700);
		// After UP the offset is back to 0 and is still 0 after the wait.
		assertEquals(0, canvas.englishDictPanel.list.scrollOffset);
	}

	@Test
	public void scrolledOffsetBeyondTheNextWideWordStillPaints() {
		Vector words = new Vector();
		words.addElement(new HistoryEntry("where_there_is_a_will_there_is_a_way", 0, 0, 0));
		words.addElement(new HistoryEntry("WWWWWWWWWWWWWWWWWWWW", 0, 0, 0));
		ScrollingListItem list = new ScrollingListItem("", canvas.englishDictPanel);
		WordList cursor = new WordList(words, canvas.englishDictPanel.placeList(list, 0));
		list.cursor = cursor;
		// 滚动线程正走在第一个词的第 30 个字母，这时亮显移到下一个宽词
		list.scrolling = true;
		list.scrollOffset = 30;
		cursor.moveTo(1);
		// Passes if painting the second wide word with the leftover offset completes without an
		// exception.
		list.paint(Image.createImage(list.width, list.height).getGraphics());
	}

	@Test
	public void detailPagesAndOpensOnlyBrightRelatedWords() {
		lookUp("run");
		int[] first = screen();
		key(Canvas.DOWN);
		// The first DOWN shows a new page, so the explanation of run is longer than one page.
		assertFalse(Arrays.equals(first, screen()));
		for (int i = 0; i < 20; i++)
			key(Canvas.DOWN);
		int[] last = screen();
		key(Canvas.DOWN);
		// Twenty DOWNs reach the last page, where a further DOWN changes nothing.
		assertArrayEquals(last, screen());
		for (int i = 0; i < 20; i++)
			key(Canvas.UP);
		// The same number of UPs returns exactly to the first page.
		assertArrayEquals(first, screen());
		key(Canvas.LEFT); // sprint: not an entry, grey
		assertEquals("run", canvas.detailPanel.word);
		key(Canvas.RIGHT); // walk
		assertEquals("walk", canvas.detailPanel.word);
		command(canvas.backCommand);
		assertSame(canvas.englishDictPanel, canvas.currentScreen());
	}

	@Test
	public void entriesAreFoundByWordAndByTheirIndices() {
		DictEntry walk = Dictionary.find("walk");
		assertSame(walk, Dictionary.entryAt(walk.dictIndex, walk.wordIndex));
		assertEquals("run", walk.antonym);
		assertNull(Dictionary.find("sprint"));
		// An empty word finds nothing, and a missing synonym field reads as an empty string, not
		// null.
		assertNull(Dictionary.find(""));
		assertEquals("", Dictionary.find("word").synonym);
	}

	@Test
	public void commandsFromEnglishAndDetailLeadToTheirScreens() {
		ListPanel[] lists = { canvas.bookmarkPanel, canvas.historyPanel };
		for (int i = 0; i < lists.length; i++) {
			menu(0);
			command(i == 0 ? canvas.bookmarkCommand : canvas.historyCommand);
			assertSame(lists[i], canvas.currentScreen());
			command(canvas.backCommand);
			// Back returns to the English panel both from the list panel and after a detail was
			// opened.
			assertSame(canvas.englishDictPanel, canvas.currentScreen());
			lookUp("ask");
			command(i == 0 ? canvas.bookmarkCommand : canvas.historyCommand);
			assertSame(lists[i], canvas.currentScreen());
			command(canvas.backCommand);
			assertSame(canvas.englishDictPanel, canvas.currentScreen());
		}
		command(canvas.chineseEnglishCommand);
		assertSame(canvas.chineseDictPanel, canvas.currentScreen());
	}
}
