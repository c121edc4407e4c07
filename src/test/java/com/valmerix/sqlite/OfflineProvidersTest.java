/*
 * Checks the app's content providers through the ContentResolver: offline pages, discuss lists,
 * questions, courses, daily streaks, and a user-data provider that mirrors shared preferences.
 * Rows are built with values and read back one column at a time with column. roundTrip runs the
 * insert, query, update, getType and delete cycle that every keyed table shares. Other tests cover
 * insert notifications, and the IllegalArgumentException or IllegalStateException raised for
 * unknown paths, item inserts, and missing or null columns. The exact-list assertions assume each
 * table starts a test empty.
 */
package com.valmerix.sqlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import com.valmerix.sqlite.ContentPageContract.ContentPageOffline;
import com.valmerix.sqlite.ContentPageContract.DiscussOffline;
import com.valmerix.sqlite.ContentPageContract.QuestionsOffline;
import com.valmerix.sqlite.CourseContract.CoursesTable;
import com.valmerix.sqlite.StreakContract.DailyStreaksTable;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

@RunWith(RobolectricTestRunner.class)
public class OfflineProvidersTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final ContentResolver resolver = context.getContentResolver();

    /**
     * Pairs are column, value. Every non-null value is stored in its String form, so 7 and 90
     * become "7" and "90". A null value is put as a null String, which lets updates send an
     * explicit null.
     */
    private static ContentValues values(Object... pairs) {
        ContentValues v = new ContentValues();
        for (int i = 0; i < pairs.length; i += 2) {
            v.put((String) pairs[i], pairs[i + 1] == null ? null : String.valueOf(pairs[i + 1]));
        }
        return v;
    }

    /**
     * Queries the whole URI with no projection, selection or order and collects one column per
     * row. getColumnIndexOrThrow throws if the provider's cursor lacks that column, and the cursor
     * is closed once read.
     */
    private List<String> column(Uri uri, String name) {
        List<String> out = new ArrayList<>();
        try (Cursor c = resolver.query(uri, null, null, null, null)) {
            while (c.moveToNext()) out.add(c.getString(c.getColumnIndexOrThrow(name)));
        }
        return out;
    }

    /** Inserts a row, reads it back as all rows and as one row, updates, types and deletes it. */
    private Uri roundTrip(Uri dir, String key, ContentValues row, String column, String changed,
                          String dirType, String itemType) {
        // The table must hold no other rows, because the next assertion compares the whole table
        // to this single value.
        Uri inserted = resolver.insert(dir, row);
        // Item URIs end in the row's key, not its row id: "abc", "recent", "p1", "7" or a date
        // string in the tests below.
        Uri item = Uri.withAppendedPath(dir, key);
        assertEquals(List.of(row.getAsString(column)), column(dir, column));
        // Updating through the item URI changes exactly one row, and querying that same item
        // returns the new value.
        assertEquals(1, resolver.update(item, values(column, changed), null, null));
        assertEquals(List.of(changed), column(item, column));
        // The questions table passes null here, so its types go unchecked.
        if (dirType != null) {
            assertEquals(dirType, resolver.getType(dir));
            assertEquals(itemType, resolver.getType(item));
        }
        // Deleting by key removes the row and leaves the table empty for whatever the caller does
        // next.
        assertEquals(1, resolver.delete(item, null, null));
        assertEquals(List.of(), column(dir, column));
        return inserted;
    }

    @Test
    public void contentPagesAreStoredAndAddressedByContentIdOrRowId() {
        Uri dir = ContentPageOffline.CONTENT_PAGE_OFFLINE_URI;
        // Content id "abc" is the key, and the data column goes from "page" to "page2".
        roundTrip(dir, "abc", values(ContentPageOffline.COLUMN_CONTENT_ID, "abc",
                        ContentPageOffline.COLUMN_CONTENT_DATA, "page"), ContentPageOffline.COLUMN_CONTENT_DATA,
                "page2", ContentPageOffline.DIR_CONTENT_PAGE_TYPE, ContentPageOffline.ITEM_CONTENT_PAGE_TYPE);
        // The URI insert returns ends in the row id, and a numeric segment selects by _id.
        Uri inserted = resolver.insert(dir, values(ContentPageOffline.COLUMN_CONTENT_ID, "xyz",
                ContentPageOffline.COLUMN_CONTENT_DATA, "other"));
        assertEquals(List.of("xyz"), column(inserted, ContentPageOffline.COLUMN_CONTENT_ID));
    }

    @Test
    public void discussListsAreStoredByListName() {
        roundTrip(DiscussOffline.DISCUSS_OFFLINE_URI, "recent", values(DiscussOffline.COLUMN_LIST_NAME, "recent",
                        DiscussOffline.COLUMN_LIST_DATA, "[1]"), DiscussOffline.COLUMN_LIST_DATA, "[2]",
                DiscussOffline.DIR_CONTENT_TYPE, DiscussOffline.ITEM_CONTENT_TYPE);
    }

    @Test
    public void questionsAreStoredByPostId() {
        roundTrip(QuestionsOffline.QUESTIONS_OFFLINE_URI, "p1", values(QuestionsOffline.COLUMN_POST_ID, "p1",
                QuestionsOffline.COLUMN_POST_DATA, "q"), QuestionsOffline.COLUMN_POST_DATA, "q2", null, null);
    }

    @Test
    public void coursesAreStoredByNumericCourseId() {
        // The course id is passed as 7 and stored as "7", and the item URI uses that same number.
        // The date column is also required on insert.
        roundTrip(CoursesTable.COURSES_URI, "7", values(CoursesTable.COLUMN_COURSE_ID, 7,
                        CoursesTable.COLUMN_COURSE_DATA, "{}", CoursesTable.COLUMN_COURSE_DATE, "2024-01-01"),
                CoursesTable.COLUMN_COURSE_DATA, "{\"a\":1}", CoursesTable.DIR_COURSE_TYPE, CoursesTable.ITEM_COURSE_TYPE);
    }

    @Test
    public void dailyStreaksAreStoredByDate() {
        // Streak rows are keyed by their date string. Duration, streak count and longest streak
        // are all sent, and duration changes from 90 to "120".
        roundTrip(DailyStreaksTable.DAILY_STREAKS_URI, "2024-01-01", values(DailyStreaksTable.COLUMN_DATE, "2024-01-01",
                        DailyStreaksTable.COLUMN_DURATION, 90, DailyStreaksTable.COLUMN_STREAK_COUNT, 2,
                        DailyStreaksTable.COLUMN_LONGEST_STREAK, 5), DailyStreaksTable.COLUMN_DURATION, "120",
                DailyStreaksTable.DIR_STREAKS_TYPE, DailyStreaksTable.ITEM_STREAKS_TYPE);
    }

    @Test
    public void eachInsertReturnsAUriAddressingTheNewRowAndNotifiesItsTable() {
        // Each case holds a table URI, its key column and one complete valid row.
        Object[][] cases = {
                {CoursesTable.COURSES_URI, CoursesTable.COLUMN_COURSE_ID, values(CoursesTable.COLUMN_COURSE_ID, 7,
                        CoursesTable.COLUMN_COURSE_DATA, "{}", CoursesTable.COLUMN_COURSE_DATE, "2024-01-01")},
                {DailyStreaksTable.DAILY_STREAKS_URI, DailyStreaksTable.COLUMN_DATE, values(DailyStreaksTable.COLUMN_DATE,
                        "2024-01-01", DailyStreaksTable.COLUMN_DURATION, 90, DailyStreaksTable.COLUMN_STREAK_COUNT, 2,
                        DailyStreaksTable.COLUMN_LONGEST_STREAK, 5)},
                {DiscussOffline.DISCUSS_OFFLINE_URI, DiscussOffline.COLUMN_LIST_NAME,
                        values(DiscussOffline.COLUMN_LIST_NAME, "recent", DiscussOffline.COLUMN_LIST_DATA, "[1]")},
                {QuestionsOffline.QUESTIONS_OFFLINE_URI, QuestionsOffline.COLUMN_POST_ID,
                        values(QuestionsOffline.COLUMN_POST_ID, "p1", QuestionsOffline.COLUMN_POST_DATA, "q")},
        };
        for (Object[] c : cases) {
            ContentValues row = (ContentValues) c[2];
            Uri inserted = resolver.insert((Uri) c[0], row);
            // The resolver's shadow records notifications in order, so the newest one must be the
            // table URI itself rather than the new row's URI.
            List<ShadowContentResolver.NotifiedUri> told = shadowOf(resolver).getNotifiedUris();
            assertEquals(c[0], told.get(told.size() - 1).uri);
            // The returned URI reads back exactly the inserted key. Deleting through it leaves the
            // table empty before the next case.
            assertEquals(List.of(row.getAsString((String) c[1])), column(inserted, (String) c[1]));
            assertEquals(1, resolver.delete(inserted, null, null));
        }
    }

    @Test
    public void userDataIsReadFromPreferencesAndNotWritten() {
        // This provider serves one row whose data_saved column mirrors the string stored under
        // prefs_user_data. Even before anything is stored, it returns that single row.
        Uri uri = Uri.parse("content://com.valmerix.grade6.userdata/user_data");
        assertEquals(List.of(""), column(uri, "data_saved"));
        // commit writes synchronously, so the next query already sees the value.
        context.getSharedPreferences("com.valmerix.grade6user_data", Context.MODE_PRIVATE).edit()
                .putString("prefs_user_data", "{\"name\":\"A\"}").commit();
        // Inserts return null, while updates and deletes report 0 rows, and the stored preference
        // survives all three.
        assertNull(resolver.insert(uri, values("data_saved", "x")));
        assertEquals(0, resolver.update(uri, values("data_saved", "x"), null, null));
        assertEquals(0, resolver.delete(uri, null, null));
        assertEquals(List.of("{\"name\":\"A\"}"), column(uri, "data_saved"));
        // This path reports an item type.
        assertEquals("vnd.android.cursor.item/com.valmerix.grade6.userdata/user_data", resolver.getType(uri));
    }

    @Test
    public void unknownUrisAndItemInsertsAreRejected() {
        ContentValues any = values("x", "y");
        // The three keyed authorities handle an unrecognised path the same way: data calls throw
        // IllegalArgumentException and getType throws IllegalStateException.
        for (String authority : new String[]{ContentPageContract.AUTHORITY, CourseContract.AUTHORITY, StreakContract.AUTHORITY}) {
            Uri unknown = Uri.parse("content://" + authority + "/unknown");
            assertThrows(IllegalArgumentException.class, () -> resolver.insert(unknown, any));
            assertThrows(IllegalArgumentException.class, () -> resolver.query(unknown, null, null, null, null));
            assertThrows(IllegalArgumentException.class, () -> resolver.update(unknown, any, null, null));
            assertThrows(IllegalArgumentException.class, () -> resolver.delete(unknown, null, null));
            assertThrows(IllegalStateException.class, () -> resolver.getType(unknown));
        }
        Uri unknownUserData = Uri.parse("content://com.valmerix.grade6.userdata/unknown");
        assertThrows(IllegalArgumentException.class, () -> resolver.query(unknownUserData, null, null, null, null));
        assertThrows(IllegalStateException.class, () -> resolver.getType(unknownUserData));
        // Inserts are accepted only on directory URIs, so an item URI with a valid course id is
        // still rejected.
        assertThrows(IllegalArgumentException.class,
                () -> resolver.insert(Uri.withAppendedPath(CoursesTable.COURSES_URI, "7"), any));
        // Course item URIs take only numeric ids.
        assertThrows(NumberFormatException.class,
                () -> resolver.query(Uri.withAppendedPath(CoursesTable.COURSES_URI, "abc"), null, null, null, null));
    }

    @Test
    public void insertsRequireKeyAndDataColumns() {
        // Each case drops one required column, or, for streaks, gives a duration that is not a
        // number ("abc"). Every case must be rejected.
        Object[][] cases = {
                {ContentPageOffline.CONTENT_PAGE_OFFLINE_URI, values(ContentPageOffline.COLUMN_CONTENT_DATA, "d")},
                {ContentPageOffline.CONTENT_PAGE_OFFLINE_URI, values(ContentPageOffline.COLUMN_CONTENT_ID, "k")},
                {DiscussOffline.DISCUSS_OFFLINE_URI, values(DiscussOffline.COLUMN_LIST_DATA, "d")},
                {DiscussOffline.DISCUSS_OFFLINE_URI, values(DiscussOffline.COLUMN_LIST_NAME, "k")},
                {QuestionsOffline.QUESTIONS_OFFLINE_URI, values(QuestionsOffline.COLUMN_POST_DATA, "d")},
                {QuestionsOffline.QUESTIONS_OFFLINE_URI, values(QuestionsOffline.COLUMN_POST_ID, "k")},
                {CoursesTable.COURSES_URI, values(CoursesTable.COLUMN_COURSE_DATA, "d", CoursesTable.COLUMN_COURSE_DATE, "t")},
                {CoursesTable.COURSES_URI, values(CoursesTable.COLUMN_COURSE_ID, 1, CoursesTable.COLUMN_COURSE_DATE, "t")},
                {CoursesTable.COURSES_URI, values(CoursesTable.COLUMN_COURSE_ID, 1, CoursesTable.COLUMN_COURSE_DATA, "d")},
                {DailyStreaksTable.DAILY_STREAKS_URI, values(DailyStreaksTable.COLUMN_DURATION, 1,
                        DailyStreaksTable.COLUMN_STREAK_COUNT, 1, DailyStreaksTable.COLUMN_LONGEST_STREAK, 1)},
                {DailyStreaksTable.DAILY_STREAKS_URI, values(DailyStreaksTable.COLUMN_DATE, "d", DailyStreaksTable.COLUMN_DURATION, "abc",
                        DailyStreaksTable.COLUMN_STREAK_COUNT, 1, DailyStreaksTable.COLUMN_LONGEST_STREAK, 1)},
                {DailyStreaksTable.DAILY_STREAKS_URI, values(DailyStreaksTable.COLUMN_DATE, "d", DailyStreaksTable.COLUMN_DURATION, 1,
                        DailyStreaksTable.COLUMN_LONGEST_STREAK, 1)},
                {DailyStreaksTable.DAILY_STREAKS_URI, values(DailyStreaksTable.COLUMN_DATE, "d", DailyStreaksTable.COLUMN_DURATION, 1,
                        DailyStreaksTable.COLUMN_STREAK_COUNT, 1)},
        };
        for (Object[] c : cases) {
            assertThrows(IllegalArgumentException.class, () -> resolver.insert((Uri) c[0], (ContentValues) c[1]));
        }
        // The rejected inserts leave no partial rows in the course table.
        assertEquals(List.of(), column(CoursesTable.COURSES_URI, CoursesTable.COLUMN_COURSE_ID));
    }

    @Test
    public void updatesRejectNullKeyOrDataColumns() {
        // Each case sets one key or data column to an explicit null through a directory URI.
        Object[][] cases = {
                {ContentPageOffline.CONTENT_PAGE_OFFLINE_URI, ContentPageOffline.COLUMN_CONTENT_ID},
                {ContentPageOffline.CONTENT_PAGE_OFFLINE_URI, ContentPageOffline.COLUMN_CONTENT_DATA},
                {DiscussOffline.DISCUSS_OFFLINE_URI, DiscussOffline.COLUMN_LIST_NAME},
                {DiscussOffline.DISCUSS_OFFLINE_URI, DiscussOffline.COLUMN_LIST_DATA},
                {QuestionsOffline.QUESTIONS_OFFLINE_URI, QuestionsOffline.COLUMN_POST_ID},
                {QuestionsOffline.QUESTIONS_OFFLINE_URI, QuestionsOffline.COLUMN_POST_DATA},
                {CoursesTable.COURSES_URI, CoursesTable.COLUMN_COURSE_ID},
                {CoursesTable.COURSES_URI, CoursesTable.COLUMN_COURSE_DATA},
                {CoursesTable.COURSES_URI, CoursesTable.COLUMN_COURSE_DATE},
                {DailyStreaksTable.DAILY_STREAKS_URI, DailyStreaksTable.COLUMN_DATE},
                {DailyStreaksTable.DAILY_STREAKS_URI, DailyStreaksTable.COLUMN_DURATION},
        };
        // The tables are empty here, so each rejection happens before any row is matched. The
        // closing rename reports 0 rows for the same reason, yet it does not throw.
        for (Object[] c : cases) {
            assertThrows(IllegalArgumentException.class,
                    () -> resolver.update((Uri) c[0], values((String) c[1], null), null, null));
        }
        // A list name may change without its data being resent.
        assertEquals(0, resolver.update(DiscussOffline.DISCUSS_OFFLINE_URI,
                values(DiscussOffline.COLUMN_LIST_NAME, "renamed"), null, null));
    }
}
