/*
 * SQLiteOpenHelper calls onCreate on the first open of offline_content_page.db, and onUpgrade when
 * the stored version is below the one passed here. Both run lazily, when a database is first
 * requested.
 */
package com.valmerix.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the database behind ContentPageProvider: the offline content pages, discuss lists and
 * questions of ContentPageContract.
 */
public class ContentPageDbHelper extends SQLiteOpenHelper {

    public ContentPageDbHelper(Context context) {
        // A null factory uses the default cursor; raising this 1 makes existing installs run
        // onUpgrade and lose the cached rows.
        super(context, "offline_content_page.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Content IDs are not unique here, so inserting one ID twice keeps two rows.
        db.execSQL("CREATE TABLE " + ContentPageContract.ContentPageOffline.CONTENT_PAGE_TABLE + " ("
                + ContentPageContract.ContentPageOffline._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + ContentPageContract.ContentPageOffline.COLUMN_CONTENT_ID + " TEXT, "
                + ContentPageContract.ContentPageOffline.COLUMN_CONTENT_DATA + " TEXT)");
        // There is no _ID column: rows are told apart only by SQLite's implicit rowid or by their
        // list name value.
        db.execSQL("CREATE TABLE " + ContentPageContract.DiscussOffline.DISCUSS_TABLE + " ("
                + ContentPageContract.DiscussOffline.COLUMN_LIST_NAME + " TEXT, "
                + ContentPageContract.DiscussOffline.COLUMN_LIST_DATA + " TEXT)");
        db.execSQL("CREATE TABLE " + ContentPageContract.QuestionsOffline.QUESTIONS_TABLE + " ("
                + ContentPageContract.QuestionsOffline._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + ContentPageContract.QuestionsOffline.COLUMN_POST_ID + " TEXT, "
                + ContentPageContract.QuestionsOffline.COLUMN_POST_DATA + " TEXT)");
    }

    /**
     * The tables only cache data fetched online, so a new schema starts them empty.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The drops come first because these CREATE TABLE statements have no IF NOT EXISTS and
        // would fail on existing tables.
        db.execSQL("DROP TABLE IF EXISTS " + ContentPageContract.ContentPageOffline.CONTENT_PAGE_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + ContentPageContract.DiscussOffline.DISCUSS_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + ContentPageContract.QuestionsOffline.QUESTIONS_TABLE);
        onCreate(db);
    }
}
