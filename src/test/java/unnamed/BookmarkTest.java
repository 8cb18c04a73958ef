/*
 * Checks bookmarks and history through the running canvas: adding entries, keeping them across a
 * newly built panel, opening them, deleting them, and the limit on list length.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static unnamed.Phone.canvas;
import static unnamed.Phone.command;
import static unnamed.Phone.key;
import static unnamed.Phone.lookUp;

import javax.microedition.lcdui.Canvas;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class BookmarkTest {

	@BeforeClass
	public static void start() {
		Phone.start();
	}

	@Before
	public void emptyLists() {
		// Both lists and their record stores start empty, so each test sees only its own entries.
		canvas.bookmarkPanel.entries.removeAllElements();
		canvas.bookmarkPanel.saveEntries();
		canvas.historyPanel.entries.removeAllElements();
		canvas.historyPanel.saveEntries();
	}

	private static String word(BookmarkBase list, int index) {
		return ((HistoryEntry) list.entries.elementAt(index)).word;
	}

	@Test
	public void bookmarkIsAddedOnceKeptOpenedAndDeleted() {
		BookmarkPanel marks = canvas.bookmarkPanel;
		lookUp("happy");
		command(canvas.addBookmarkCommand);
		assertSame(marks, canvas.currentScreen());
		command(canvas.backCommand);
		assertSame(canvas.englishDictPanel, canvas.currentScreen());
		key(Canvas.FIRE);
		// Adding the same word again still leaves one bookmark.
		command(canvas.addBookmarkCommand);
		assertEquals(1, marks.entries.size());
		// A fresh panel reads the record store, which shows the bookmark was saved.
		assertEquals("happy", word(new BookmarkPanel("书签", canvas), 0));

		Phone.menu(1);
		command(canvas.bookmarkCommand);
		assertEquals("happy", word(marks, 0));
		key(Canvas.FIRE);
		assertEquals("happy", canvas.detailPanel.word);
		command(canvas.bookmarkCommand);
		command(canvas.deleteCommand);
		assertEquals(0, marks.entries.size());
		// The deletion is saved too: a fresh panel reads no entries.
		assertEquals(0, new BookmarkPanel("书签", canvas).entries.size());
	}

	@Test
	public void fullListsDropTheOldest() {
		// Adds MAX_ENTRIES + 1 words, so w0 must be dropped and w1 to w20 remain.
		for (int i = 0; i <= BookmarkBase.MAX_ENTRIES; i++) {
			canvas.bookmarkPanel.addEntry(0, "w" + i, 0, i);
			canvas.historyPanel.addEntry(0, "w" + i, 0, i);
		}
		BookmarkBase[] lists = { canvas.bookmarkPanel, canvas.historyPanel };
		for (int i = 0; i < lists.length; i++) {
			assertEquals(BookmarkBase.MAX_ENTRIES, lists[i].entries.size());
			assertEquals("w1", word(lists[i], 0));
			assertEquals("w20", word(lists[i], BookmarkBase.MAX_ENTRIES - 1));
		}
	}

	@Test
	public void historyListsLookUpsOpensAndDeletes() {
		HistoryPanel history = canvas.historyPanel;
		lookUp("cold");
		lookUp("hot");
		command(canvas.historyCommand);
		assertEquals("hot", word(history, 1));
		key(Canvas.UP);
		key(Canvas.FIRE);
		assertEquals("cold", canvas.detailPanel.word);
		// Opening a word from the history does not add another history entry.
		assertEquals(2, history.entries.size());
		command(canvas.historyCommand);
		command(canvas.deleteCommand);
		assertEquals("hot", word(history, 0));
		command(canvas.deleteCommand);
		// A delete on an empty list is allowed and changes nothing.
		command(canvas.deleteCommand);
		assertEquals(0, history.entries.size());
		command(canvas.backCommand);
		assertSame(canvas.englishDictPanel, canvas.currentScreen());
	}
}
