/*
 * Names the authority, table names, column names and MIME types shared by the content-page
 * provider and its callers, grouped into one nested class per table. URI path segments differ from
 * the SQLite table names, so the provider must map each path to its table; for example,
 * content_page_offline is stored in offline_content.
 */
package com.valmerix.sqlite;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.BaseColumns;

public final class ContentPageContract {

    public static final String AUTHORITY = "com.valmerix.grade6content_page";
    public static final Uri CONTENT_PAGE_URI = Uri.parse("content://" + AUTHORITY);

    public static final class ContentPageOffline implements BaseColumns {

        /**
         * SQLite table name, not the URI segment. Rows here also carry the _id from BaseColumns,
         * which item URIs with a numeric segment select by.
         */
        public static final String CONTENT_PAGE_TABLE = "offline_content";
        /**
         * With the base type this gives
         * vnd.android.cursor.dir/com.valmerix.grade6content_page/content_page_offline; the item form
         * uses vnd.android.cursor.item.
         */
        public static final String DIR_CONTENT_PAGE_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + AUTHORITY + "/" + "content_page_offline";
        public static final String ITEM_CONTENT_PAGE_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + AUTHORITY + "/" + "content_page_offline";
        public static final Uri CONTENT_PAGE_OFFLINE_URI = Uri.withAppendedPath(CONTENT_PAGE_URI, "content_page_offline");
        public static final String COLUMN_CONTENT_ID = "content_id";
        public static final String COLUMN_CONTENT_DATA = "content_page_data";
    }

    /**
     * Does not implement BaseColumns, so this group has no _ID constant; its item URIs select by
     * list name instead.
     */
    public static final class DiscussOffline {

        public static final String DISCUSS_TABLE = "offline_discuss_list";
        public static final String DIR_CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + AUTHORITY + "/" + "discuss_offline";
        public static final String ITEM_CONTENT_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + AUTHORITY + "/" + "discuss_offline";

        public static final Uri DISCUSS_OFFLINE_URI = Uri.withAppendedPath(CONTENT_PAGE_URI, "discuss_offline");

        public static final String COLUMN_LIST_NAME = "list_name";
        public static final String COLUMN_LIST_DATA = "list_data";

    }

    /**
     * Item URIs for this group select by post id, not by _ID.
     */
    public static final class QuestionsOffline implements BaseColumns {

        public static final Uri QUESTIONS_OFFLINE_URI = Uri.withAppendedPath(CONTENT_PAGE_URI, "questions_offline");
        public static final String QUESTIONS_TABLE = "offline_question_list";
        public static final String COLUMN_POST_ID = "post_id";
        public static final String COLUMN_POST_DATA = "post_data";

    }

}
