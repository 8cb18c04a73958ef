package unnamed;

/**
 * The words looked up, newest last, kept in their own record store.
 */
public final class HistoryPanel extends BookmarkBase {

	public HistoryPanel(String title, BaseCanvas owner) {
		super(title, owner);
		// Changing this name loses the saved history.
		storeName = "history0802";
		this.loadEntries();
	}

	// 记入一次查询；列表已满时先去掉最早的一条
	public final void addEntry(int language, String word, int dictIndex,
			int wordIndex) {
		// Capacity is MAX_ENTRIES from BookmarkBase, so the list never passes 20.
		if (entries.size() == entries.capacity())
			entries.removeElementAt(0);
		entries.addElement(new HistoryEntry(word, language, dictIndex,
				wordIndex));
		cursor = entries.size() - 1;
		// Keeps the new last entry visible.
		if (cursor >= topIndex + visibleCount)
			scrollTo(cursor - visibleCount + 1);
		saveEntries();
	}
}
