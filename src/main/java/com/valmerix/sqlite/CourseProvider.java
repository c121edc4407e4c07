/*
 * Exposes one SQLite courses table through a ContentProvider with two URI shapes. Code 100 covers
 * the whole table, and code 101 covers courses/segment, which selects rows whose course id equals
 * that segment read as a long. The query, insert, update and delete methods dispatch on the
 * matcher code against the helper built in onCreate. Each write that changes rows notifies
 * observers of the request URI, and only the table URI accepts inserts.
 */
package com.valmerix.sqlite;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;

public class CourseProvider extends ContentProvider {

    public static final UriMatcher URI_MATCHER;

    static {

        URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

        URI_MATCHER.addURI(CourseContract.AUTHORITY,
                CourseContract.CoursesTable.COURSES_TABLE,
                100);

        URI_MATCHER.addURI(CourseContract.AUTHORITY,
                CourseContract.CoursesTable.COURSES_TABLE + "/*",
                101);

    }

    /**
     * Created in onCreate and used without a null check by every other method.
     */
    public CourseDbHelper dbHelper;

    /**
     * Accepts partial updates: course id, data and date may each be absent, but any that is
     * present must not be null. Empty values return 0 without opening the database. Otherwise the
     * method returns the SQLite count and notifies only when that count is non-zero.
     */
    public final int updateCourse(Uri uri, ContentValues values, String whereClause, String[] whereArgs) {
        if (values.containsKey(CourseContract.CoursesTable.COLUMN_COURSE_ID)) {
            if (values.getAsString(CourseContract.CoursesTable.COLUMN_COURSE_ID) == null) {
                throw new IllegalArgumentException("Course requires a course id");
            }
        }

        if (values.containsKey(CourseContract.CoursesTable.COLUMN_COURSE_DATA)) {
            if (values.getAsString(CourseContract.CoursesTable.COLUMN_COURSE_DATA) == null) {
                throw new IllegalArgumentException("Course requires data string");
            }
        }

        if (values.containsKey(CourseContract.CoursesTable.COLUMN_COURSE_DATE)) {
            if (values.getAsString(CourseContract.CoursesTable.COLUMN_COURSE_DATE) == null) {
                throw new IllegalArgumentException("Course requires a date");
            }
        }

        if (values.size() == 0) {
            return 0;
        }
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        // For courses/7 the where clause is course_id=? with argument "7"; for the table URI it is
        // the caller's own, where null updates all rows.
        int rowsUpdated = db.update(CourseContract.CoursesTable.COURSES_TABLE, values, whereClause, whereArgs);
        if (rowsUpdated != 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return rowsUpdated;
    }

    /**
     * Table URIs delete with the caller's selection, so null removes every course; item URIs
     * ignore the caller's selection.
     */
    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {

        SQLiteDatabase db = dbHelper.getWritableDatabase();

        int deletedRows;

        final int match = URI_MATCHER.match(uri);
        switch (match) {

            case 100:

                deletedRows = db.delete(CourseContract.CoursesTable.COURSES_TABLE, selection, selectionArgs);
                break;

            case 101:

                selection = CourseContract.CoursesTable.COLUMN_COURSE_ID + "=?";
                // ContentUris.parseId reads the last segment with Long.parseLong, so courses/0042
                // looks up "42", and courses/abc throws NumberFormatException before anything is
                // deleted.
                selectionArgs = new String[]{String.valueOf(ContentUris.parseId(uri))};
                deletedRows = db.delete(CourseContract.CoursesTable.COURSES_TABLE, selection, selectionArgs);
                break;

            default:
                throw new IllegalArgumentException("Deletion is not supported for " + uri);

        }

        if (deletedRows != 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return deletedRows;
    }    @Override
    public final String getType(Uri uri) {

        // Returns the dir type for the table and the item type for any single-course URI.
        final int match = URI_MATCHER.match(uri);
        switch (match) {
            case 100:
                return CourseContract.CoursesTable.DIR_COURSE_TYPE;
            case 101:
                return CourseContract.CoursesTable.ITEM_COURSE_TYPE;
            default:
                throw new IllegalStateException("Unknown URI " + uri + " with match " + match);
        }
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {

        final int match = URI_MATCHER.match(uri);

        // Only the table URI inserts; an item URI such as courses/7 falls to the default and
        // throws.
        switch (match) {

            case 100:

                //do the insertion and return the appopriate URI

                if (values.getAsString(CourseContract.CoursesTable.COLUMN_COURSE_ID) == null) {
                    throw new IllegalArgumentException("Course requires a course id");
                }
                if (values.getAsString(CourseContract.CoursesTable.COLUMN_COURSE_DATA) == null) {
                    throw new IllegalArgumentException("Course requires data string");
                }
                if (values.getAsString(CourseContract.CoursesTable.COLUMN_COURSE_DATE) == null) {
                    throw new IllegalArgumentException("Course requires a date");
                }

                // The database is opened only after all three required fields pass, unlike
                // updateCourse, where any of them may be left out.
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                long id = db.insert(CourseContract.CoursesTable.COURSES_TABLE, null, values);

                // A -1 id means SQLite did not store the row; it is logged, and null is returned
                // with no notification.
                if (id == -1) {
                    Log.e("CourseProvider", "Failed to insert row for " + uri);
                    return null;
                }
                getContext().getContentResolver().notifyChange(uri, null);
                // Item URIs select by course id, so the returned URI ends in the course id, not the
                // SQLite row id.
                return uri.buildUpon().appendPath(values.getAsString(CourseContract.CoursesTable.COLUMN_COURSE_ID)).build();

            default:
                throw new IllegalArgumentException("Insertion is not supported for " + uri);

        }

    }

    @Override
    public final boolean onCreate() {

        Log.e("appstart", " CourseDbHelper");
        // Only builds the helper; each operation asks it for a database later.
        dbHelper = new CourseDbHelper(getContext(), "offline_courses.db", null, 4);
        return true;

    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {


        SQLiteDatabase db = dbHelper.getReadableDatabase();

        Cursor cursor;

        final int match = URI_MATCHER.match(uri);
        switch (match) {

            case 100:

                // For the table code, the caller's projection, selection, arguments and sort order
                // pass straight through.
                cursor = db.query(CourseContract.CoursesTable.COURSES_TABLE, projection, selection, selectionArgs, null, null, sortOrder);
                break;

            case 101:

                selection = CourseContract.CoursesTable.COLUMN_COURSE_ID + "=?";
                selectionArgs = new String[]{String.valueOf(ContentUris.parseId(uri))};

                cursor = db.query(CourseContract.CoursesTable.COURSES_TABLE, projection, selection,
                        selectionArgs, null, null, sortOrder);

                break;

            default:

                throw new IllegalArgumentException("Cannot query unknown URI " + uri);

        }

        // Ties the cursor to the request URI so the notifyChange calls in the write methods can
        // reach it.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;

    }

    /**
     * Item URIs replace the caller's selection with course_id=? and the parsed numeric segment
     * before delegating, so validation and notification live only in updateCourse.
     */
    @Override
    public final int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {

        final int match = URI_MATCHER.match(uri);
        switch (match) {

            case 100:

                return updateCourse(uri, contentValues, selection, selectionArgs);

            case 101:

                selection = CourseContract.CoursesTable.COLUMN_COURSE_ID + "=?";
                selectionArgs = new String[]{String.valueOf(ContentUris.parseId(uri))};
                return updateCourse(uri, contentValues, selection, selectionArgs);

            default:
                throw new IllegalArgumentException("Update is not supported for " + uri);

        }

    }


}
