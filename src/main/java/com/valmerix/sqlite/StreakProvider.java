/*
 * Stores daily streak rows in one SQLite table and serves them through a ContentProvider. Code 100
 * addresses the whole table, and code 101 addresses the rows for one date given as the last path
 * segment. The query, insert, update and delete methods switch on the matcher code and build a
 * date=? selection for item URIs. They use the helper built in onCreate. Writes that change rows
 * notify observers of the request URI, and query cursors listen on it.
 */
package com.valmerix.sqlite;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;

public class StreakProvider extends ContentProvider {

    public static final UriMatcher URI_MATCHER;

    static {

        URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

        URI_MATCHER.addURI(StreakContract.AUTHORITY,
                "daily_streaks",
                100);

        URI_MATCHER.addURI(StreakContract.AUTHORITY,
                "daily_streaks/*",
                101);

    }

    /**
     * Set in onCreate; the other methods assume it is non-null.
     */
    public StreakDbHelper dbHelper;

    /**
     * On update only the date and duration are checked, and only when present; streak count and
     * longest streak pass through unchecked. Empty values return 0 before the database opens.
     */
    public final int updateStreak(Uri uri, ContentValues values, String whereClause, String[] whereArgs) {

        if (values.containsKey(StreakContract.DailyStreaksTable.COLUMN_DATE)) {
            if (values.getAsString(StreakContract.DailyStreaksTable.COLUMN_DATE) == null) {
                throw new IllegalArgumentException("Streaks require a date");
            }
        }

        if (values.containsKey(StreakContract.DailyStreaksTable.COLUMN_DURATION)) {
            // getAsLong yields null for an explicit null and also for a string it cannot parse,
            // such as "ten", so both are rejected.
            if (values.getAsLong(StreakContract.DailyStreaksTable.COLUMN_DURATION) == null) {
                throw new IllegalArgumentException("Streaks require duration in seconds");
            }
        }

        if (values.size() == 0) {
            return 0;
        }

        SQLiteDatabase db = dbHelper.getWritableDatabase();

        // For daily_streaks/date the clause is date=? with that segment, so every row with the
        // same date string is updated.
        int rowsUpdated = db.update(StreakContract.DailyStreaksTable.STREAKS_TABLE, values, whereClause, whereArgs);
        if (rowsUpdated != 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return rowsUpdated;

    }

    /**
     * Table URIs use the caller's selection, so null clears every streak; item URIs remove all
     * rows for the date in the last segment.
     */
    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {

        SQLiteDatabase db = dbHelper.getWritableDatabase();

        int deletedRows;

        final int match = URI_MATCHER.match(uri);
        switch (match) {

            case 100:

                deletedRows = db.delete(StreakContract.DailyStreaksTable.STREAKS_TABLE, selection, selectionArgs);
                break;

            case 101:

                selection = StreakContract.DailyStreaksTable.COLUMN_DATE + "=?";
                selectionArgs = new String[]{uri.getLastPathSegment()};
                deletedRows = db.delete(StreakContract.DailyStreaksTable.STREAKS_TABLE, selection, selectionArgs);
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
        // Returns the dir type for the table code and the item type for a date URI.
        final int match = URI_MATCHER.match(uri);
        switch (match) {
            case 100:
                return StreakContract.DailyStreaksTable.DIR_STREAKS_TYPE;
            case 101:
                return StreakContract.DailyStreaksTable.ITEM_STREAKS_TYPE;
            default:
                throw new IllegalStateException("Unknown URI " + uri + " with match " + match);
        }
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        final int match = URI_MATCHER.match(uri);
        // Only the table URI inserts. All four values must be present and readable as their types:
        // the date as text, the duration as a long, and both streak counts as integers. So a count
        // given as the text "3" is accepted, but "x" is rejected.
        switch (match) {

            case 100:

                if (values.getAsString(StreakContract.DailyStreaksTable.COLUMN_DATE) == null) {
                    throw new IllegalArgumentException("Streaks require a date");
                }
                if (values.getAsLong(StreakContract.DailyStreaksTable.COLUMN_DURATION) == null) {
                    throw new IllegalArgumentException("Streaks require a duration in seconds");
                }
                if (values.getAsInteger(StreakContract.DailyStreaksTable.COLUMN_STREAK_COUNT) == null) {
                    throw new IllegalArgumentException("Insert query requires a streak count");
                }
                if (values.getAsInteger(StreakContract.DailyStreaksTable.COLUMN_LONGEST_STREAK) == null) {
                    throw new IllegalArgumentException("Insert query requires longest streak count as well");
                }

                // The database opens only after all four checks pass.
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                long id = db.insert(StreakContract.DailyStreaksTable.STREAKS_TABLE, null, values);

                // An id of -1 means the row was not stored; it is logged, null is returned, and no
                // notification is sent.
                if (id == -1) {
                    Log.e("StreakProvider", "Failed to insert row for " + uri);
                    return null;
                }

                getContext().getContentResolver().notifyChange(uri, null);
                // Item URIs select by date, so the returned URI ends in the date, not the row id.
                return uri.buildUpon().appendPath(values.getAsString(StreakContract.DailyStreaksTable.COLUMN_DATE)).build();

            default:
                throw new IllegalArgumentException("Insertion is not supported for " + uri);

        }
    }

    @Override
    public final boolean onCreate() {
        // Only constructs the helper; each operation obtains a database from it later.
        dbHelper = new StreakDbHelper(getContext(), "daily_streaks.db", null, 6);
        return true;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {

        SQLiteDatabase db = dbHelper.getReadableDatabase();

        Cursor cursor;

        final int match = URI_MATCHER.match(uri);
        switch (match) {

            case 100:

                // For the table code, the caller's arguments pass straight through.
                cursor = db.query(StreakContract.DailyStreaksTable.STREAKS_TABLE, projection, selection, selectionArgs, null, null, sortOrder);
                break;

            case 101:

                // The caller's selection is replaced, so only rows whose date column equals the
                // segment text exactly are returned.
                selection = StreakContract.DailyStreaksTable.COLUMN_DATE + "=?";
                selectionArgs = new String[]{uri.getLastPathSegment()};

                cursor = db.query(StreakContract.DailyStreaksTable.STREAKS_TABLE, projection, selection,
                        selectionArgs, null, null, sortOrder);

                break;

            default:

                throw new IllegalArgumentException("Cannot query unknown URI " + uri);

        }

        // Registers on the request URI so the notifications from the write methods reach this
        // cursor.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;

    }

    /**
     * Item URIs narrow the update to the date in the last segment before delegating to
     * updateStreak, which does the checks and the notification.
     */
    @Override
    public final int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {

        final int match = URI_MATCHER.match(uri);
        switch (match) {

            case 100:

                return updateStreak(uri, contentValues, selection, selectionArgs);

            case 101:

                selection = StreakContract.DailyStreaksTable.COLUMN_DATE + "=?";
                selectionArgs = new String[]{uri.getLastPathSegment()};
                return updateStreak(uri, contentValues, selection, selectionArgs);

            default:
                throw new IllegalArgumentException("Update is not supported for " + uri);

        }

    }


}
