package com.valmerix.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the database behind StreakProvider, which names its file and schema version.
 */
public class StreakDbHelper extends SQLiteOpenHelper {

    public StreakDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + StreakContract.DailyStreaksTable.STREAKS_TABLE + " ("
                + StreakContract.DailyStreaksTable._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + StreakContract.DailyStreaksTable.COLUMN_DATE + " TEXT, "
                + StreakContract.DailyStreaksTable.COLUMN_DURATION + " INTEGER, "
                + StreakContract.DailyStreaksTable.COLUMN_STREAK_COUNT + " INTEGER, "
                + StreakContract.DailyStreaksTable.COLUMN_LONGEST_STREAK + " INTEGER)");
    }

    /**
     * Streak rows are not migrated between schema versions: a new schema starts the table empty.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + StreakContract.DailyStreaksTable.STREAKS_TABLE);
        onCreate(db);
    }
}
