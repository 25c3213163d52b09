/*
 * Keeps browser data in MIDP record stores behind static methods. Cookies and form entries are
 * read from their stores into nested Hashtables. Pages are cached as raw bytes in one store, and
 * their ids are kept in a parallel index store. The flags in enabled switch each kind off, so
 * reads return empty tables or null and writes do nothing. Cookie and form writes go only to
 * in-memory tables in caches, and those tables exist only after the matching read method has run.
 */
package valnovia.com;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.rms.RecordStore;

public final class CacheStore {
	private static String indexStoreName = "cacheidx";
	private static String dataStoreName = "cache";
	
	private static String[] storeNames = new String[] {"cookies", "formdata", "history", dataStoreName};
	/**
	 * Index 0 gates cookies, index 2 form data and index 3 the page cache.
	 */
	private static boolean[] enabled = new boolean[] {true, true, true, true};
	
	/**
	 * Only slot 0 (path to key to value) and slot 2 (form name to a Vector of values) are used,
	 * and each stays null until loadCookies or getFormData fills it.
	 */
	private static Hashtable[] caches = new Hashtable[3];
	/**
	 * Holds page ids in store order, so the id at position i belongs to record i+1 of the data
	 * store; it stays null until the first page read or write.
	 */
	private static Vector keys;
	

	public static Hashtable getCookies() {
		return loadCookies(0);
	}
	
	/**
	 * getCookies must run first, since caches[0] is created only in loadCookies. A later
	 * getCookies rebuilds caches[0] from the store and drops what was put here.
	 */
	public static void putCookie(String path, String key, String value) {
		if (enabled[0]) {
			Hashtable hashtable;

			if ((hashtable = (Hashtable)caches[0].get(path)) == null) {
				caches[0].put(path, hashtable = new Hashtable());
			}
			hashtable.put(key, value);
		}
	}

	private static void loadKeyIndex() {
		if (!enabled[3]) return;
		try {
			// keys is assigned before the store is opened, so a failure leaves an empty or partly
			// filled index rather than null.
			keys = new Vector();
			RecordStore recordStore = RecordStore.openRecordStore(indexStoreName, true);

			int indexSize = recordStore.getNumRecords();
			for (int index = 0; index < indexSize; ++index) {
				// Record ids start at 1, hence index + 1; each index record holds one UTF id.
				byte[] record = recordStore.getRecord(index + 1);
				DataInputStream stream = new DataInputStream(new ByteArrayInputStream(record));
				String key = stream.readUTF();

				keys.addElement(key);
			}

			recordStore.closeRecordStore();
		}
		catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	public static ByteArrayInputStream readPage(String id) {
		if (!enabled[3]) return null;
		if (keys == null) {
			loadKeyIndex();
			if (keys == null) return null;
		}
		int index;
		if ((index = keys.indexOf(id)) == -1) return null;

		try {
			RecordStore dataStore;
			byte[] record = (dataStore = RecordStore.openRecordStore(dataStoreName, true)).getRecord(index + 1);

			dataStore.closeRecordStore();
			return record == null ? null : new ByteArrayInputStream(record);
		}
		catch (Exception exception) {
			exception.printStackTrace();
			return null;
		}
	}

	public static void writePage(String id, byte[] data, boolean dynamic) {
		if (!enabled[3]) return;
		if (keys == null) {
			loadKeyIndex();
			if (keys == null) return;
		}
		int index;
		// An id already in the index is never rewritten, so the first bytes stored for it stay.
		if ((index = keys.indexOf(id)) != -1) { return; }

		try {
			RecordStore dataStore = RecordStore.openRecordStore(dataStoreName, true);
			if (index == -1) {
				dataStore.addRecord(data, 0, data.length);
			} else {
				dataStore.setRecord(index, data, 0, data.length);
			}
			dataStore.closeRecordStore();

			// The id is appended to keys and to the index store only after its data record is
			// added, which keeps position i matched to record i+1.
			keys.addElement(id);
			RecordStore keyStore = RecordStore.openRecordStore(indexStoreName, true);
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			DataOutputStream dataOutputStream = new DataOutputStream(stream);
			dataOutputStream.writeUTF(id);

			data = stream.toByteArray();
			keyStore.addRecord(data, 0, data.length);
			keyStore.closeRecordStore();
		}
		catch (Exception exception) {
			exception.printStackTrace();
			return;
		}
	}

	public static Hashtable getFormData() {
		if (!enabled[2]) return new Hashtable();

		try {
			RecordStore formDataStore = RecordStore.openRecordStore(storeNames[2], true);
			Hashtable formTable = new Hashtable();

			int formDataCount = formDataStore.getNumRecords();
			for (int formIndex = 0; formIndex < formDataCount; ++formIndex) {
				byte[] formDataBytes = formDataStore.getRecord(formIndex + 1);
				DataInputStream formDataInput = new DataInputStream(new ByteArrayInputStream(formDataBytes));
				String formName = formDataInput.readUTF();
				String formValue = formDataInput.readUTF();

				Vector formValues;
				// Each record is a pair of UTF strings. A repeated name collects every value in
				// record order, so duplicates are kept.
				if ((formValues = (Vector)formTable.get(formName)) == null) {
					formTable.put(formName, formValues = new Vector());
				}
				formValues.addElement(formValue);
			}

			formDataStore.closeRecordStore();
			// Resets the pending table that putFormData fills, dropping entries added before this
			// call; the returned table is a separate object.
			caches[2] = new Hashtable();
			return formTable;
		}
		catch (Exception exception) {
			exception.printStackTrace();
			return new Hashtable();
		}
	}

	public static void putFormData(String formName, String formValue) {
		if (!enabled[2]) return;

		Vector formValues;
		// getFormData must run first, since caches[2] is created only there.
		if ((formValues = (Vector)caches[2].get(formName)) == null) {
			caches[2].put(formName, formValues = new Vector());
		}
		formValues.addElement(formValue);
	}

	private static Hashtable loadCookies(int updateUI) {
		if (!enabled[0]) return new Hashtable();

		try {
			RecordStore cookies = RecordStore.openRecordStore(storeNames[0], true);
			// The cache is rebuilt on each call. It and the returned table get the same entries in
			// separate inner tables, so a caller editing the result leaves the cache untouched.
			caches[0] = new Hashtable();

			Hashtable hashtable = new Hashtable();
			int size = cookies.getNumRecords();
			for (int index = 0; index < size; ++index) {
				byte[] record = cookies.getRecord(index + 1);

				DataInputStream stream = new DataInputStream(new ByteArrayInputStream(record));
				String path = stream.readUTF();
				String key = stream.readUTF();
				String value = stream.readUTF();

				Hashtable cachedHashtable = (Hashtable)caches[0].get(path);
				Hashtable hashtable2 = (Hashtable)hashtable.get(path);

				// A path's inner tables are created in both maps together, so hashtable2 is
				// non-null whenever cachedHashtable was found. A later record with the same path
				// and key overwrites the earlier value.
				if (cachedHashtable == null) {
					caches[0].put(path, cachedHashtable = new Hashtable());
					hashtable.put(path, hashtable2 = new Hashtable());
				}
				cachedHashtable.put(key, value);
				hashtable2.put(key, value);
			}

			cookies.closeRecordStore();
			return hashtable;
		}
		catch (Exception exception) {
			exception.printStackTrace();
			return new Hashtable();
		}
	}
}
