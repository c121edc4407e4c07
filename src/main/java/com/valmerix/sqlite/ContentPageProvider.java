/*
 * Serves three SQLite tables of offline content pages, discussion lists and questions through one
 * ContentProvider authority. A static UriMatcher turns each incoming URI into a code: 200, 400 and
 * 600 address a whole table, 201, 402 and 601 the rows matching a key column taken from the last
 * path segment, and 202 a content row by _id. The query, insert, update and delete methods switch
 * on that code and rewrite the selection for item URIs. They run against the database from the
 * helper that onCreate creates. Each write that changes at least one row notifies observers of the
 * request URI, and each query cursor registers on that URI so readers see later changes.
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

public class ContentPageProvider extends ContentProvider {

    /**
     * Shared by all instances and filled once in the static block. It returns NO_MATCH (-1) for
     * any other authority or path, which each method turns into an exception.
     */
    public static final UriMatcher URI_MATCHER;

    static {

        URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

        URI_MATCHER.addURI(ContentPageContract.AUTHORITY,
                "content_page_offline",
                200);

        // UriMatcher takes the first sibling pattern that matches, so "#" comes before "*": a
        // numeric segment such as content_page_offline/17 selects by _id (202) and any other single
        // segment by content id (201). Deeper paths such as content_page_offline/a/b match nothing.
        URI_MATCHER.addURI(ContentPageContract.AUTHORITY,
                "content_page_offline/#",
                202);

        URI_MATCHER.addURI(ContentPageContract.AUTHORITY,
                "content_page_offline/*",
                201);

        // Discuss items have only a * pattern, so discuss_offline/5 selects the rows whose list
        // name is the string "5".
        URI_MATCHER.addURI(ContentPageContract.AUTHORITY,
                "discuss_offline",
                400);

        URI_MATCHER.addURI(ContentPageContract.AUTHORITY,
                "discuss_offline/*",
                402);

        URI_MATCHER.addURI(ContentPageContract.AUTHORITY,
                "questions_offline",
                600);

        URI_MATCHER.addURI(ContentPageContract.AUTHORITY,
                "questions_offline/*",
                601);
    }

    /**
     * Set in onCreate; every other method uses it without a null check, so they rely on onCreate
     * having run first.
     */
    public ContentPageDbHelper dbHelper;

    /**
     * Validates and then writes question rows. A key that is present must not map to null, but
     * absent keys are allowed, so a caller may update only post data. An empty values set returns
     * 0 before the database is opened. Otherwise the count from SQLiteDatabase.update is returned,
     * and observers of uri are told only when that count is non-zero.
     */
    public final int updateQuestionList(Uri uri, ContentValues values, String whereClause, String[] whereArgs) {

        if (values.containsKey(ContentPageContract.QuestionsOffline.COLUMN_POST_ID)) {
            // containsKey is checked first because getAsString also returns null for an absent
            // key, which is allowed on update.
            if (values.getAsString(ContentPageContract.QuestionsOffline.COLUMN_POST_ID) == null) {
                throw new IllegalArgumentException("question requires a post id");
            }
        }

        if (values.containsKey(ContentPageContract.QuestionsOffline.COLUMN_POST_DATA)) {
            if (values.getAsString(ContentPageContract.QuestionsOffline.COLUMN_POST_DATA) == null) {
                throw new IllegalArgumentException("question requires post data");
            }
        }

        // Checked after validation, so an empty values set never reaches SQLiteDatabase.update,
        // which rejects empty values.
        if (values.size() == 0) {
            return 0;
        }
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        // A null whereClause, as sent for the table URI with no selection, updates every row of
        // the table.
        int rowsUpdated = db.update(ContentPageContract.QuestionsOffline.QUESTIONS_TABLE, values, whereClause, whereArgs);
        if (rowsUpdated != 0) {
            // Unlike the discuss and content updates, this one skips the notification when the
            // provider has no context.
            if (getContext() != null) {
                getContext().getContentResolver().notifyChange(uri, null);
            }
        }
        return rowsUpdated;

    }


    /**
     * Update for the discuss table. A list name or list data that is present must be non-null.
     * The selection comes either from the caller or from the item URI.
     */
    public final int updateDiscussList(Uri uri, ContentValues values, String whereClause, String[] whereArgs) {

        if (values.containsKey(ContentPageContract.DiscussOffline.COLUMN_LIST_NAME)) {
            if (values.getAsString(ContentPageContract.DiscussOffline.COLUMN_LIST_NAME) == null) {
                throw new IllegalArgumentException("list requires a name");
            }
        }

        if (values.containsKey(ContentPageContract.DiscussOffline.COLUMN_LIST_DATA)) {
            if (values.getAsString(ContentPageContract.DiscussOffline.COLUMN_LIST_DATA) == null) {
                throw new IllegalArgumentException("list requires data");
            }
        }

        if (values.size() == 0) {
            return 0;
        }
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        // whereClause is either the caller's own or the list_name=? that update builds for
        // discuss_offline/name, so a named update touches every row sharing that name.
        int rowsUpdated = db.update(ContentPageContract.DiscussOffline.DISCUSS_TABLE, values, whereClause, whereArgs);
        if (rowsUpdated != 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return rowsUpdated;

    }

    /**
     * Follows the same pattern for the content table: a content id or data that is present must be
     * non-null, empty values return 0, and observers hear of the change only when rows were
     * updated.
     */
    public final int updateContent(Uri uri, ContentValues values, String whereClause, String[] whereArgs) {

        if (values.containsKey(ContentPageContract.ContentPageOffline.COLUMN_CONTENT_ID)) {
            if (values.getAsString(ContentPageContract.ContentPageOffline.COLUMN_CONTENT_ID) == null) {
                throw new IllegalArgumentException("Content requires a guid");
            }
        }

        if (values.containsKey(ContentPageContract.ContentPageOffline.COLUMN_CONTENT_DATA)) {
            if (values.getAsString(ContentPageContract.ContentPageOffline.COLUMN_CONTENT_DATA) == null) {
                throw new IllegalArgumentException("Content requires this field");
            }
        }

        if (values.size() == 0) {
            return 0;
        }
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        // For content_page_offline/17, update has already replaced the caller's selection with
        // _id=? and argument "17"; for content_page_offline/abc it uses content_id=? with "abc".
        int rowsUpdated = db.update(ContentPageContract.ContentPageOffline.CONTENT_PAGE_TABLE, values, whereClause, whereArgs);
        if (rowsUpdated != 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return rowsUpdated;

    }

    /**
     * Deletes rows from the table the URI names. Table URIs pass the caller's selection through,
     * so a null selection empties the table. Item URIs discard the caller's selection and
     * arguments and match one key taken from the last path segment. Unmatched URIs throw before
     * any row is deleted, and observers are notified only when the count is non-zero.
     */
    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {

        SQLiteDatabase db = dbHelper.getWritableDatabase();

        int deletedRows;

        final int match = URI_MATCHER.match(uri);
        switch (match) {
            case 200:
                deletedRows = db.delete(ContentPageContract.ContentPageOffline.CONTENT_PAGE_TABLE, selection, selectionArgs);
                break;
            case 201:
                // The segment is bound as an argument rather than spliced into SQL, so
                // content_page_offline/a'b matches the literal content id a'b.
                selection = ContentPageContract.ContentPageOffline.COLUMN_CONTENT_ID + "=?";
                selectionArgs = new String[]{uri.getLastPathSegment()};
                deletedRows = db.delete(ContentPageContract.ContentPageOffline.CONTENT_PAGE_TABLE, selection, selectionArgs);
                break;
            case 202:
                selection = ContentPageContract.ContentPageOffline._ID + "=?";
                selectionArgs = new String[]{uri.getLastPathSegment()};
                deletedRows = db.delete(ContentPageContract.ContentPageOffline.CONTENT_PAGE_TABLE, selection, selectionArgs);
                break;

            case 400:
                deletedRows = db.delete(ContentPageContract.DiscussOffline.DISCUSS_TABLE, selection, selectionArgs);
                break;

            case 402:
                selection = ContentPageContract.DiscussOffline.COLUMN_LIST_NAME + "=?";
                selectionArgs = new String[]{uri.getLastPathSegment()};
                deletedRows = db.delete(ContentPageContract.DiscussOffline.DISCUSS_TABLE, selection, selectionArgs);
                break;

            case 600:
                deletedRows = db.delete(ContentPageContract.QuestionsOffline.QUESTIONS_TABLE, selection, selectionArgs);
                break;

            case 601:
                selection = ContentPageContract.QuestionsOffline.COLUMN_POST_ID + "=?";
                selectionArgs = new String[]{uri.getLastPathSegment()};
                deletedRows = db.delete(ContentPageContract.QuestionsOffline.QUESTIONS_TABLE, selection, selectionArgs);
                break;

            default:
                throw new IllegalArgumentException("Deletion is not supported for " + uri);
        }
        // Zero deleted rows sends no notification, so observers are not woken for a delete that
        // matched nothing.
        if (deletedRows != 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return deletedRows;
    }    @Override
    public final String getType(Uri uri) {

        // Maps each matched code to a MIME type: table codes give the dir type and item codes the
        // item type, with 201 and 202 both giving the content item type.
        final int match = URI_MATCHER.match(uri);
        switch (match) {
            case 200:
                return ContentPageContract.ContentPageOffline.DIR_CONTENT_PAGE_TYPE;
            case 201:
                return ContentPageContract.ContentPageOffline.ITEM_CONTENT_PAGE_TYPE;
            case 202:
                return ContentPageContract.ContentPageOffline.ITEM_CONTENT_PAGE_TYPE;
            case 400:
                return ContentPageContract.DiscussOffline.DIR_CONTENT_TYPE;
            case 402:
                return ContentPageContract.DiscussOffline.ITEM_CONTENT_TYPE;
            // question URIs report the discuss MIME types
            case 600:
                return ContentPageContract.DiscussOffline.DIR_CONTENT_TYPE;
            case 601:
                return ContentPageContract.DiscussOffline.ITEM_CONTENT_TYPE;
            default:
                // For an unmatched URI, getType throws IllegalStateException, while the other
                // methods throw IllegalArgumentException.
                throw new IllegalStateException("Unknown URI " + uri + " with match " + match);
        }
    }

    /**
     * Inserts only into the table that a table URI names; item URIs fall to the default and throw.
     * Both the key and the data must be present and non-null, and this is checked before SQLite is
     * called. A failed insert (id -1) is logged and returns null without notifying; a successful
     * one notifies and returns an item URI.
     */
    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        final int match = URI_MATCHER.match(uri);
        // The writable database is opened before the match is checked, so an unsupported URI still
        // opens it before throwing.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        long id;
        switch (match) {
            case 200:
                Log.e("deeplink" + match,    "_____");
                // getAsString returns null both when the key is absent and when it maps to null,
                // so either case is rejected.
                if (values.getAsString(ContentPageContract.ContentPageOffline.COLUMN_CONTENT_ID) == null) {
                    throw new IllegalArgumentException("Content requires a content id");
                }
                if (values.getAsString(ContentPageContract.ContentPageOffline.COLUMN_CONTENT_DATA) == null) {
                    throw new IllegalArgumentException("Content requires data");
                }

                id = db.insert(ContentPageContract.ContentPageOffline.CONTENT_PAGE_TABLE, null, values);

                if (id == -1) {
                    Log.e("ContentPageProvider", "Failed to insert row for " + uri);
                    return null;
                }
                getContext().getContentResolver().notifyChange(uri, null);
                // Content rows come back as content_page_offline/rowid, for example /17 for row
                // 17, which the matcher sends to 202 and an _id lookup.
                return ContentUris.withAppendedId(uri, id);

            case 400:

                if (values.getAsString(ContentPageContract.DiscussOffline.COLUMN_LIST_NAME) == null) {
                    throw new IllegalArgumentException("Content requires a guid");
                }

                if (values.getAsString(ContentPageContract.DiscussOffline.COLUMN_LIST_DATA) == null) {
                    throw new IllegalArgumentException("Content requires this field");
                }

                id = db.insert(ContentPageContract.DiscussOffline.DISCUSS_TABLE, null, values);

                if (id == -1) {
                    Log.e("ContentPageProvider", "Failed to insert row for " + uri);
                    return null;
                }
                getContext().getContentResolver().notifyChange(uri, null);
                // Discuss and question item URIs select by their key column, so the returned URI
                // ends in that key, not the row id.
                return uri.buildUpon().appendPath(values.getAsString(ContentPageContract.DiscussOffline.COLUMN_LIST_NAME)).build();

            case 600:

                if (values.getAsString(ContentPageContract.QuestionsOffline.COLUMN_POST_ID) == null) {
                    throw new IllegalArgumentException("Question requires a post id.");
                }
                if (values.getAsString(ContentPageContract.QuestionsOffline.COLUMN_POST_DATA) == null) {
                    throw new IllegalArgumentException("Question requires post data");
                }

                id = db.insert(ContentPageContract.QuestionsOffline.QUESTIONS_TABLE, null, values);

                if (id == -1) {
                    Log.e("ContentPageProvider", "Failed to insert row for " + uri);
                    return null;
                }
                getContext().getContentResolver().notifyChange(uri, null);
                // For post id p42 the result is questions_offline/p42, which matches 601 and
                // selects by post id.
                return uri.buildUpon().appendPath(values.getAsString(ContentPageContract.QuestionsOffline.COLUMN_POST_ID)).build();

            default:
                throw new IllegalArgumentException("Insertion is not supported for " + uri);

        }


    }

    @Override
    public final boolean onCreate() {

        Log.e("appstart", " ContentPageDbHelper");
        // Only builds the helper; each query or write requests the database from it later.
        dbHelper = new ContentPageDbHelper(getContext());
        return true;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {

        // A readable database is enough here because this method never writes.
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor;
        final int match = URI_MATCHER.match(uri);
        switch (match) {
            case 200:
                // For the table code, the caller's projection, selection, arguments and sort order
                // pass straight to SQLite, so a null selection returns every row.
                cursor = db.query(ContentPageContract.ContentPageOffline.CONTENT_PAGE_TABLE, projection, selection, selectionArgs, null, null, sortOrder);
                break;
            case 201:
                // Item codes overwrite any caller selection; only the projection and sortOrder
                // still come from the caller.
                selection = ContentPageContract.ContentPageOffline.COLUMN_CONTENT_ID + "=?";
                selectionArgs = new String[]{uri.getLastPathSegment()};
                cursor = db.query(ContentPageContract.ContentPageOffline.CONTENT_PAGE_TABLE, projection, selection, selectionArgs, null, null, sortOrder);
                break;
            case 202:
                selection = ContentPageContract.ContentPageOffline._ID + "=?";
                selectionArgs = new String[]{uri.getLastPathSegment()};
                cursor = db.query(ContentPageContract.ContentPageOffline.CONTENT_PAGE_TABLE, projection, selection, selectionArgs, null, null, sortOrder);
                break;

            case 400:
                cursor = db.query(ContentPageContract.DiscussOffline.DISCUSS_TABLE, projection, selection, selectionArgs, null, null, sortOrder);
                break;

            case 402:
                selection = ContentPageContract.DiscussOffline.COLUMN_LIST_NAME + "=?";
                selectionArgs = new String[]{uri.getLastPathSegment()};
                cursor = db.query(ContentPageContract.DiscussOffline.DISCUSS_TABLE, projection, selection, selectionArgs, null, null, sortOrder);
                break;

            case 600:
                cursor = db.query(ContentPageContract.QuestionsOffline.QUESTIONS_TABLE, projection, selection, selectionArgs, null, null, sortOrder);
                break;

            case 601:
                selection = ContentPageContract.QuestionsOffline.COLUMN_POST_ID + "=?";
                selectionArgs = new String[]{uri.getLastPathSegment()};
                cursor = db.query(ContentPageContract.QuestionsOffline.QUESTIONS_TABLE, projection, selection, selectionArgs, null, null, sortOrder);
                break;

            default:
                throw new IllegalArgumentException("Cannot query unknown URI " + uri);
        }
        // Registering on the request URI lets later notifyChange calls for that URI reach this
        // cursor.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    /**
     * Routes each URI to one of three validating update methods by table. For item codes it first
     * replaces the selection and arguments with key=? and the last path segment, so an item update
     * matches only that key.
     */
    @Override
    public final int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {

        final int match = URI_MATCHER.match(uri);
        switch (match) {

            case 200:
                return updateContent(uri, contentValues, selection, selectionArgs);

            case 201:
                selection = ContentPageContract.ContentPageOffline.COLUMN_CONTENT_ID + "=?";
                selectionArgs = new String[]{uri.getLastPathSegment()};
                return updateContent(uri, contentValues, selection, selectionArgs);

            case 202:
                selection = ContentPageContract.ContentPageOffline._ID + "=?";
                selectionArgs = new String[]{uri.getLastPathSegment()};
                return updateContent(uri, contentValues, selection, selectionArgs);

            case 400:
                return updateDiscussList(uri, contentValues, selection, selectionArgs);

            case 402:
                selection = ContentPageContract.DiscussOffline.COLUMN_LIST_NAME + "=?";
                selectionArgs = new String[]{uri.getLastPathSegment()};
                return updateDiscussList(uri, contentValues, selection, selectionArgs);

            case 600:
                return updateQuestionList(uri, contentValues, selection, selectionArgs);

            case 601:
                selection = ContentPageContract.QuestionsOffline.COLUMN_POST_ID + "=?";
                selectionArgs = new String[]{uri.getLastPathSegment()};
                return updateQuestionList(uri, contentValues, selection, selectionArgs);


            default:
                throw new IllegalArgumentException("Update is not supported for " + uri);

        }
    }


}
