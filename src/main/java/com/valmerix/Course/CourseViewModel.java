package com.valmerix.Course;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * What the course and sub-course screens keep of the course they show: its id and category, the
 * analytics, the default preferences, and who starts practice (the sub-course screen).
 */
public class CourseViewModel {

    /** Starts practice of the sub-course: mode 0, the test index (-1 for all), the source logged. */
    public interface PracticeHandler {
        void startPractice(int mode, int index, String source);
    }

    private final FirebaseAnalytics firebaseAnalytics;
    private final SharedPreferences defaultPreferences;
    private final PracticeHandler practiceHandler;
    private final String courseId;
    private String catId;
    private String catName;

    public CourseViewModel(Context context, String courseId, PracticeHandler practiceHandler) {
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        this.defaultPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.courseId = courseId;
        this.practiceHandler = practiceHandler;
    }

    public FirebaseAnalytics getFirebaseAnalytics() {
        return firebaseAnalytics;
    }

    public SharedPreferences getDefaultPreferences() {
        return defaultPreferences;
    }

    public PracticeHandler getPracticeHandler() {
        return practiceHandler;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCatId() {
        return catId;
    }

    public String getCatName() {
        return catName;
    }

    /** Keeps the category the server named for the course. */
    public void setCategory(String catId, String catName) {
        this.catId = catId;
        this.catName = catName;
    }
}
