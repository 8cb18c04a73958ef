/*
 * Loads the dictionary parts into memory once and answers lookups over them. entries() reads
 * dict0.txt, dict1.txt and so on until a resource is missing. It keeps each part for entryAt and
 * one flat list for find, search and the English list. Every public method loads first, so calls
 * can come in any order.
 */
package unnamed;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;

/**
 * The dictionary data: the parts /res/dict0.txt, /res/dict1.txt, ... in UTF-8, one entry a line,
 * all of them in alphabetical order. Loaded once, on first use.
 */
public final class Dictionary {
	private static Vector parts; // 每个部分一个 Vector
	private static Vector all; // 所有词条，按字母顺序

	public static Vector entries() {
		if (all == null) {
			parts = new Vector();
			all = new Vector();
			Vector part;
			while ((part = readPart(parts.size())) != null) {
				parts.addElement(part);
				for (int i = 0; i < part.size(); i++)
					all.addElement(part.elementAt(i));
			}
		}
		return all;
	}

	private static Vector readPart(int dictIndex) {
		InputStream in = Dictionary.class.getResourceAsStream("/res/dict"
				+ dictIndex + ".txt");
		if (in == null)
			return null;
		Vector part = new Vector();
		try {
			InputStreamReader reader = new InputStreamReader(in, "UTF-8");
			StringBuffer line = new StringBuffer();
			int c;
			while ((c = reader.read()) != -1) {
				// Only lines ended by a newline become entries, and blank lines are skipped
				// without using up a wordIndex.
				if (c != '\n') {
					line.append((char) c);
				} else if (line.length() > 0) {
					part.addElement(new DictEntry(line.toString(), dictIndex,
							part.size()));
					line.setLength(0);
				}
			}
			reader.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return part;
	}

	public static DictEntry entryAt(int dictIndex, int wordIndex) {
		entries();
		return (DictEntry) ((Vector) parts.elementAt(dictIndex))
				.elementAt(wordIndex);
	}

	// 按单词查找词条，没有时返回 null
	public static DictEntry find(String word) {
		Vector words = entries();
		for (int i = 0; i < words.size(); i++) {
			DictEntry entry = (DictEntry) words.elementAt(i);
			// This is a linear scan, and the first entry with exactly that word wins.
			if (entry.word.equals(word))
				return entry;
		}
		return null;
	}

	// 中文解释中含有 text 的词条
	public static Vector search(String text) {
		Vector found = new Vector();
		Vector words = entries();
		// An empty text ends the loop at once, so it matches nothing rather than every entry.
		for (int i = 0; text.length() > 0 && i < words.size(); i++) {
			DictEntry entry = (DictEntry) words.elementAt(i);
			if (entry.explanation.indexOf(text) >= 0)
				found.addElement(entry);
		}
		return found;
	}
}
