/*
 * Serves one stored string from private SharedPreferences as a one-row, one-column cursor under
 * its own authority; only the user_data path is matched. Writes through the provider change
 * nothing: insert returns null, and delete and update return 0.
 */
package com.valmerix.sqlite;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

public class UserDataProvider extends ContentProvider {

    public static final UriMatcher URI_MATCHER;

    static {

        URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

        URI_MATCHER.addURI("com.valmerix.grade6.userdata",
                "user_data",
                101);

    }

    public SharedPreferences preferences;

    @Override
    public final String getType(Uri uri) {

        final int match = URI_MATCHER.match(uri);
        if (match == 101) {
            // Reports the item MIME type because the one URI always yields one row.
            return "vnd.android.cursor.item/com.valmerix.grade6.userdata/user_data";

        } else {
            throw new IllegalStateException("Unknown URI " + uri + " with match " + match);
        }

    }

    @Override
    public final boolean onCreate() {
        // Returning false when there is no context leaves preferences unset.
        if (getContext() == null)
            return false;

        preferences = getContext().getSharedPreferences("com.valmerix.grade6user_data", Context.MODE_PRIVATE);
        return true;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {

        // The query ignores the projection, selection and sort order.
        final int match = URI_MATCHER.match(uri);

        if (match == 101) {

            String[] columns = new String[]{"data_saved"};
            MatrixCursor cursor = new MatrixCursor(columns);
            // When the key is absent the default is used, so the cursor still has exactly one row,
            // in the data_saved column.
            String savedData = preferences.getString("prefs_user_data", "");
            cursor.addRow(new String[]{savedData});
            return cursor;

        } else {
            throw new IllegalArgumentException("Cannot query unknown URI " + uri);
        }
    }

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public final int update(Uri uri, ContentValues contentValues, String s, String[] strings) {
        return 0;
    }

}
