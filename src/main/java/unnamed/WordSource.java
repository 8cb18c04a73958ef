package unnamed;

/**
 * The rows a ScrollingListItem draws: from firstIndex() until entryAt gives null; the row for
 * which isAvailable holds is highlighted, and current() is that row.
 */
public interface WordSource {
	WordEntry current();

	int firstIndex();

	/**
	 * null past the end stops the drawing.
	 */
	WordEntry entryAt(int index);

	boolean isAvailable(int index);
}
