/*
 * Holds the content URIs for an activity-feed authority: one root URI and three child URIs, each
 * built by appending one path segment to that root.
 */
package com.valmerix.sqlite;

import android.net.Uri;
import android.provider.BaseColumns;

public final class ActivityFeedContract {

    public static final String AUTHORITY = "com.valmerix.grade6activity_feed";

    public static final Uri ACTIVITY_FEED_URI = Uri.parse("content://" + AUTHORITY);

    public static final class TimelineQuestion implements BaseColumns {

        public static final Uri TIMELINE_QUESTION_URI = Uri.withAppendedPath(ACTIVITY_FEED_URI, "timeline_question");

    }

    public static final class TimelineDocVideo implements BaseColumns {

        public static final Uri TIMELINE_DOC_VIDEO_URI = Uri.withAppendedPath(ACTIVITY_FEED_URI, "timeline_doc_video");

    }

    public static final class ActivityFeedOffline implements BaseColumns {

        public static final Uri ACTIVITY_FEED_OFFLINE_URI = Uri.withAppendedPath(ACTIVITY_FEED_URI, "activity_feed_offline");
    }


}
