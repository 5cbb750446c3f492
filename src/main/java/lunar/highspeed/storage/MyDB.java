/*
 * Opens the vocab SQLite database through an SQLiteOpenHelper, which creates the vocab table the
 * first time the database is opened. open must be called before any query, since db is set only
 * there. close closes the helper's database.
 */
package lunar.highspeed.storage;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The vocab store kept in SQLite on the device.
 */
public class MyDB {
	public static final String DATABASE_NAME = "vocab.db";
	public static final String TABLE_VOCAB = "vocab";
	private static final int DATABASE_VERSION = 1;

	private final SQLiteOpenHelper helper;
	private SQLiteDatabase db;

	public MyDB(Context context) {
		helper = new SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				// With AUTOINCREMENT, ids keep rising and are not reused after rows are deleted.
				db.execSQL("CREATE TABLE " + TABLE_VOCAB
						+ " (_id INTEGER PRIMARY KEY AUTOINCREMENT, word TEXT)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
	}

	public void open() {
		db = helper.getWritableDatabase();
	}

	public void close() {
		helper.close();
	}

	/** The largest vocab _id, 0 when the table is empty. */
	public long getLastVocab_Id() {
		Cursor c = db.rawQuery("SELECT MAX(_id) FROM " + TABLE_VOCAB, null);
		try {
			// MAX returns one row even for an empty table, and in that case the row's value is
			// NULL.
			return c.moveToFirst() ? c.getLong(0) : 0;
		} finally {
			// The cursor is closed even if the read throws.
			c.close();
		}
	}
}
