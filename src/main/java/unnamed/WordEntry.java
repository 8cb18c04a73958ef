package unnamed;

/**
 * A row of a ScrollingListItem.
 */
public interface WordEntry {
	/**
	 * The text drawn for the row.
	 */
	String getWord();
}
