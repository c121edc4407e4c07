/*
 * Declares the course provider's authority, root URI, table name, column names and MIME types. The
 * provider uses the table name courses as its URI path too, so the path and the table share one
 * constant.
 */
package com.valmerix.sqlite;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.BaseColumns;

public final class CourseContract {

    public static final String AUTHORITY = "com.valmerix.grade6";
    public static final Uri COURSE_URI = Uri.parse("content://" + CourseContract.AUTHORITY);

    public static final class CoursesTable implements BaseColumns {

        public static final String COURSES_TABLE = "courses";
        public static final String DIR_COURSE_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + AUTHORITY + "/" + "courses";
        public static final String ITEM_COURSE_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + AUTHORITY + "/" + "courses";
        public static final Uri COURSES_URI = Uri.withAppendedPath(COURSE_URI, "courses");
        /**
         * Item URIs select by this column, reading the path segment as a number.
         */
        public static final String COLUMN_COURSE_ID = "course_id";
        public static final String COLUMN_COURSE_DATA = "course_string";
        public static final String COLUMN_COURSE_DATE = "course_date";


    }

}
