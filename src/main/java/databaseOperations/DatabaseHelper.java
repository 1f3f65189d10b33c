/*
 * Keeps favourites in a single SQLite table where each row pairs an autoincrement _id with a
 * poem's index into the string arrays. Every public method opens the database and closes it before
 * returning, so callers create a new helper for each operation. Deletion goes by _id, which is why
 * the favourites list keeps each row's id beside its position.
 */
package databaseOperations;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import utilities.FavouriteTemplate;

public class DatabaseHelper extends SQLiteOpenHelper {
	static final String DATABASE_NAME = "ash3ar.db";
	static final int DATABASE_VERSION = 1;
	static final String KEY_ID = "_id";
	static final String KEY_POSITION = "position";
	static final String TABLE_NAME = "ash3ar";
	static final String[] columns = { KEY_ID, KEY_POSITION };
	/**
	 * Column order (_id, then position) is what getAllAsh3ar relies on when it reads columns 0 and
	 * 1 from SELECT *.
	 */
	static final String CREATE_TABLE = "CREATE TABLE  " + TABLE_NAME + "("
			+ KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
			+ KEY_POSITION + " INTEGER );";

	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		try {
			db.execSQL(CREATE_TABLE);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		try {
			// Upgrading discards every stored favourite before the table is recreated.
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
			onCreate(db);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public long addSh3erInFavourite(int position) {
		// Stays 0 if opening or inserting throws, so callers treat only values above 0 as success.
		long rowId = 0;
		try {
			SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
			ContentValues cV = new ContentValues();
			cV.put(KEY_POSITION, position);
			rowId = sqLiteDatabase.insert(TABLE_NAME, null, cV);
			cV.clear();
			sqLiteDatabase.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rowId;
	}

	public List<FavouriteTemplate> getAllAsh3ar() {
		// Stays null when the table is empty, so callers get null rather than an empty list and
		// must check for it.
		List<FavouriteTemplate> favList = null;
	    String selectQuery = "SELECT * FROM " + TABLE_NAME;
	 
	    SQLiteDatabase db = this.getReadableDatabase();
	    Cursor cursor = db.rawQuery(selectQuery, null);
	 
	    // looping through all rows and adding to list
	    if (cursor.moveToFirst()) {
	        favList = new ArrayList<FavouriteTemplate>();
	        do {
	            FavouriteTemplate fav = new FavouriteTemplate();
	            // Index 0 is _id and 1 is position, matching CREATE_TABLE.
	            fav.id = cursor.getInt(0);
	            fav.position = cursor.getInt(1);
	 
	            // Adding favourite to list
	            favList.add(fav);
	        } while (cursor.moveToNext());
	    }
	    cursor.close();
	    db.close();
	    return favList;
	}

	public boolean deleteSh3erFromFAvourite(int id) { 
		boolean result;
		SQLiteDatabase db = this.getReadableDatabase();
		// For id 3 this runs DELETE with "_id = ?" bound to "3"; the result is true when at least
		// one row was removed.
		result = db.delete(TABLE_NAME, KEY_ID + " = ?",
				new String[] { String.valueOf(id) }) > 0;
		db.close();
		return result;
	}
}
