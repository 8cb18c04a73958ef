package unnamed;

/**
 * One entry of the dictionary data, read from a line "word\texplanation\tsynonym\tantonym"; it is
 * addressed by its part (dictIndex) and its place in that part (wordIndex).
 */
public final class DictEntry implements WordEntry {
	public String word;
	public String explanation; // 中文解释
	public String synonym; // 同义词，可为空
	public String antonym; // 反义词，可为空
	public int dictIndex;
	public int wordIndex;

	public DictEntry(String line, int dictIndex, int wordIndex) {
		String[] fields = new String[4];
		int start = 0;
		for (int i = 0; i < fields.length; i++) {
			int end = line.indexOf('\t', start);
			if (end < 0)
				end = line.length();
			// Once the line is used up start passes its length, so missing fields become "", never
			// null.
			fields[i] = start > end ? "" : line.substring(start, end);
			start = end + 1;
		}
		word = fields[0];
		explanation = fields[1];
		synonym = fields[2];
		antonym = fields[3];
		this.dictIndex = dictIndex;
		this.wordIndex = wordIndex;
	}

	public String getWord() {
		return word;
	}

	// 查询该词条：记入历史并显示详情
	public void show(DictionaryCanvas canvas, int language) {
		canvas.saveDetail(language, dictIndex, wordIndex, word, explanation,
				synonym, antonym);
	}

	// 只把该词条装入详情面板，不记入历史
	public void load(DetailPanel panel, int language) {
		panel.saveDetail(language, dictIndex, wordIndex, word, explanation,
				synonym, antonym);
	}
}
