package com.valmerix.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the database behind CourseProvider, which names its file and schema version.
 */
public class CourseDbHelper extends SQLiteOpenHelper {

    public CourseDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + CourseContract.CoursesTable.COURSES_TABLE + " ("
                + CourseContract.CoursesTable._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + CourseContract.CoursesTable.COLUMN_COURSE_ID + " TEXT, "
                + CourseContract.CoursesTable.COLUMN_COURSE_DATA + " TEXT, "
                + CourseContract.CoursesTable.COLUMN_COURSE_DATE + " TEXT)");
    }

    /**
     * The table only caches courses fetched online, so a new schema starts it empty.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + CourseContract.CoursesTable.COURSES_TABLE);
        onCreate(db);
    }
}
