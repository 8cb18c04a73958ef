/*
 * Keeps up to MAX_ENTRIES looked-up words in a single record of a record store and shows them as a
 * scrolling list. loadEntries and saveEntries convert between that record and entries. cursor and
 * topIndex are moved by handleKey and deleteSelected, and the list item reads them back through
 * the WordSource methods. storeName must be set before loading.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.rms.RecordStore;

/**
 * A list of HistoryEntry kept in the record store storeName, as one record. UP/DOWN move the
 * cursor, FIRE opens the entry's detail.
 */
public abstract class BookmarkBase extends ListPanel implements WordSource {
	public static final int MAX_ENTRIES = 20; // 列表最多保存的条目数

	public String storeName; // 记录存储的名字
	/**
	 * HistoryPanel.addEntry compares against this capacity, not the size, to decide when to drop
	 * the oldest entry.
	 */
	public Vector entries = new Vector(MAX_ENTRIES); // 容量即列表的上限
	public int cursor; // 选中的条目
	public int topIndex; // 第一个可见的条目
	public int visibleCount; // 可见的条目数

	private ScrollingListItem list;

	public BookmarkBase(String title, BaseCanvas owner) {
		super(title, owner);
		list = new ScrollingListItem("", this);
		// Rows start one line below the title; the returned row count decides when cursor moves
		// must scroll.
		visibleCount = placeList(list, lineFont.getHeight() + 2);
	}

	// 从记录存储读入条目
	public final void loadEntries() {
		entries.removeAllElements();
		try {
			RecordStore store = RecordStore.openRecordStore(storeName, true);
			// The whole list lives in record 1 as a count followed by word, mode, dictIndex and
			// wordIndex for each entry; an empty store means an empty list.
			if (store.getNumRecords() > 0) {
				DataInputStream in = new DataInputStream(new ByteArrayInputStream(
						store.getRecord(1)));
				for (int n = in.readInt(); n > 0; n--)
					entries.addElement(new HistoryEntry(in.readUTF(), in
							.readInt(), in.readInt(), in.readInt()));
			}
			store.closeRecordStore();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 把条目写入记录存储
	public final void saveEntries() {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(bytes);
			out.writeInt(entries.size());
			for (int i = 0; i < entries.size(); i++) {
				HistoryEntry entry = (HistoryEntry) entries.elementAt(i);
				out.writeUTF(entry.word);
				out.writeInt(entry.mode);
				out.writeInt(entry.dictIndex);
				out.writeInt(entry.wordIndex);
			}
			byte[] data = bytes.toByteArray();
			RecordStore store = RecordStore.openRecordStore(storeName, true);
			// Record 1 is overwritten once it exists, so a second record is never added.
			if (store.getNumRecords() > 0)
				store.setRecord(1, data, 0, data.length);
			else
				store.addRecord(data, 0, data.length);
			store.closeRecordStore();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 重新读入条目，光标回到开头
	public final void refresh() {
		loadEntries();
		cursor = 0;
		scrollTo(0);
	}

	// 设置第一个可见的条目
	public final void scrollTo(int index) {
		topIndex = index;
		owner.redraw();
	}

	public final void deleteSelected() {
		if (entries.size() == 0)
			return;
		entries.removeElementAt(cursor);
		// Deleting the last row steps back: with 3 entries and cursor 2, the cursor lands on 1.
		if (cursor == entries.size() && cursor > 0)
			cursor--;
		if (topIndex > cursor)
			scrollTo(cursor);
		saveEntries();
		owner.redraw();
	}

	public final void paint(Graphics g) {
		this.paintFrame(g);
		// With no entries the list gets no cursor, so the list item does not ask current() of an
		// empty Vector.
		list.cursor = entries.size() > 0 ? this : null;
		list.paint(g);
	}

	public final boolean handleKey(int c) {
		if (c == Canvas.UP && cursor > 0) {
			if (--cursor < topIndex)
				scrollTo(cursor);
		} else if (c == Canvas.DOWN && cursor < entries.size() - 1) {
			// For example, with visibleCount 5 and topIndex 0, moving the cursor to 5 scrolls to
			// 1, so the cursor stays on the bottom row.
			if (++cursor >= topIndex + visibleCount)
				scrollTo(cursor - visibleCount + 1);
		} else if (c == Canvas.FIRE && entries.size() > 0) {
			HistoryEntry entry = (HistoryEntry) current();
			((DictionaryCanvas) owner).showDetail(entry.mode, entry.dictIndex,
					entry.wordIndex);
			return true;
		} else {
			return false;
		}
		// A move restarts the marquee of the newly highlighted row from its start.
		list.scrollOffset = 0;
		owner.redraw();
		return true;
	}

	public WordEntry current() {
		return (WordEntry) entries.elementAt(cursor);
	}

	public int firstIndex() {
		return topIndex;
	}

	public WordEntry entryAt(int index) {
		return index < entries.size() ? (WordEntry) entries.elementAt(index)
				: null;
	}

	public boolean isAvailable(int index) {
		return index == cursor;
	}
}
