/*
 * Keeps a list of word entries that skips duplicates and stays within a set size, stored under a
 * fixed store name. Adding an entry moves the cursor to it, scrolls the view so it shows, and
 * saves the list at once.
 */
package unnamed;

public final class BookmarkPanel extends
		BookmarkBase {

	// 构造函数
	public BookmarkPanel(String title, BaseCanvas owner) {
		super(title, owner);
		// The store name must be set before loadEntries runs, or loading would read a different
		// store.
		storeName = "mark0802";
		this.loadEntries();
	}

	public final void addEntry(int language, String word, int dictIndex,
			int wordIndex) {
		// An entry with the same mode, dictionary index and word index is not added twice.
		for (int i = 0; i < entries.size(); i++) {
			HistoryEntry entry = (HistoryEntry) entries.elementAt(i);
			if (entry.mode == language && entry.dictIndex == dictIndex
					&& entry.wordIndex == wordIndex)
				return;
		}

		// When size equals the vector's capacity, the oldest entry at index 0 is dropped first, so
		// the list does not grow.
		if (entries.size() == entries.capacity()) {
			entries.removeElementAt(0);
			entries.addElement(new HistoryEntry(word, language, dictIndex,
					wordIndex));
			cursor = entries.size() - 1;
			scrollTo(0);
		} else {
			entries.addElement(new HistoryEntry(word, language, dictIndex,
					wordIndex));
			cursor = entries.size() - 1;
			scrollTo(cursor);
		}

		// Puts the cursor on the last visible row: cursor 9 with visibleCount 6 gives topIndex 4,
		// and short lists clamp to 0.
		topIndex = cursor - visibleCount + 1;
		if (topIndex < 0)
			topIndex = 0;
		saveEntries();
	}
}
