package unnamed;

/**
 * A bookmark or history entry: the word and how to open it again with DictionaryCanvas.showDetail.
 */
public final class HistoryEntry implements WordEntry {
	public String word;
	public int mode; // 0 英汉，1 汉英
	public int dictIndex; // 词条所在部分
	public int wordIndex; // 词条在该部分中的位置

	/**
	 * dictIndex and wordIndex reopen the entry, so they must match the dictionary data.
	 */
	public HistoryEntry(String word, int mode, int dictIndex, int wordIndex) {
		this.word = word;
		this.mode = mode;
		this.dictIndex = dictIndex;
		this.wordIndex = wordIndex;
	}

	public String getWord() {
		return word;
	}
}
