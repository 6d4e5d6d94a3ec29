/*
 * Keeps one shared SQLite helper for the block database, returned by the synchronized getInstance.
 * The block table is created on first open, and its primary key is the pair of prefix and phone
 * number.
 */
package app.callerid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class BlockDatabaseHelper extends SQLiteOpenHelper {

	private static final int DATABASE_VERSION = 1;
	private static final String DATABASE_NAME = "cdoblockdb";
	private static BlockDatabaseHelper instance = null;

	public static synchronized BlockDatabaseHelper getInstance(Context context) {
		if (instance == null) {
			instance = new BlockDatabaseHelper(context);
		}

		return instance;
	}

	private BlockDatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onOpen(SQLiteDatabase db) {
		super.onOpen(db);
		if (!db.isReadOnly()) {
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// With a composite primary key, the same phone number can be stored under different
		// prefixes, but inserting an existing prefix and number pair again violates the key.
		String CREATE_TABLE_BLOCK = "CREATE TABLE tbl_block(block_prefix TEXT, block_phoneno TEXT, block_type INTEGER, contact_name TEXT, PRIMARY KEY (block_prefix,block_phoneno))";

		db.execSQL(CREATE_TABLE_BLOCK);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}
}
