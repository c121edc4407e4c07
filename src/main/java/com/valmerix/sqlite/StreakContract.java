/*
 * Defines the daily-streak provider's authority, URIs, MIME types, table name and column names.
 * The URI segment daily_streaks differs from the table name user_streaks, and the provider maps
 * between them.
 */
package com.valmerix.sqlite;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.BaseColumns;

public  final class StreakContract {

    public static final String AUTHORITY = "com.valmerix.grade6_streak_data";
    public static final Uri STREAK_URI = Uri.parse("content://" + StreakContract.AUTHORITY);

    public static final class DailyStreaksTable implements BaseColumns {

        public static final String STREAKS_TABLE = "user_streaks";
        public static final String DIR_STREAKS_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + AUTHORITY + "/" + "daily_streaks";
        public static final String ITEM_STREAKS_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + AUTHORITY + "/" + "daily_streaks";
        public static final Uri DAILY_STREAKS_URI = Uri.withAppendedPath(STREAK_URI, "daily_streaks");
        /**
         * Item URIs select by this column, matching the last path segment as text.
         */
        public static final String COLUMN_DATE = "date";
        /**
         * The provider reads this value as a long on writes.
         */
        public static final String COLUMN_DURATION = "duration";
        public static final String COLUMN_STREAK_COUNT = "streak_count";
        public static final String COLUMN_LONGEST_STREAK = "longest_streak";


    }
}
