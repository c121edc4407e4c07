package com.valmerix.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.preference.PreferenceManager;
import com.google.gson.Gson;
import com.valmerix.Backend;
import com.valmerix.LaunchApp;
import com.valmerix.datamodels.LearnTab;
import com.valmerix.home.HomeActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LearnTabTest {

    @Rule
    public Backend backend = new Backend();

    private static LearnFragmentNew learnTab() throws InterruptedException {
        HomeActivity home = (HomeActivity) LaunchApp.launch();
        LearnFragmentNew fragment = (LearnFragmentNew) home.getSupportFragmentManager().getFragments().get(0);
        Backend.await(() -> fragment.getViewModel().getLearnTab().getValue() != null);
        return fragment;
    }

    @Test
    public void showsTheUsersCoursesAndCategoriesFromTheServer() throws InterruptedException {
        LearnFragmentNew fragment = learnTab();
        assertEquals(fragment.getViewModel().getLearnTab().getValue().getEnrolledCourses().size(),
                fragment.getBinding().rvEnrolledCourses.getAdapter().getItemCount());
        assertTrue(fragment.getBinding().rvCourseCategories.getAdapter().getItemCount() > 0);
        assertEquals(fragment.getViewModel().getLearnTab().getValue().getCatName(),
                PreferenceManager.getDefaultSharedPreferences(fragment.requireContext()).getString("catName", null));
    }

    @Test
    public void includedCoursesShowNineThenAllAfterViewMore() throws InterruptedException {
        LearnFragmentNew fragment = learnTab();
        fragment.show(tabWithIncluded(12));
        assertEquals(9, fragment.includedCoursesAdapter.getItemCount());
        assertEquals("View 3 more", fragment.getBinding().llInfinityOptions.tvIncludingCourses.getText().toString());

        fragment.getBinding().llInfinityOptions.tvViewAll.performClick();
        assertEquals(12, fragment.includedCoursesAdapter.getItemCount());
        assertEquals(View.GONE, fragment.getBinding().llInfinityOptions.tvViewAll.getVisibility());
        assertEquals(View.VISIBLE, fragment.getBinding().llInfinityOptions.tvViewLess.getVisibility());

        fragment.show(tabWithIncluded(7));
        assertEquals(7, fragment.includedCoursesAdapter.getItemCount());
        assertEquals(View.GONE, fragment.getBinding().llInfinityOptions.tvViewAll.getVisibility());
    }

    private static LearnTab tabWithIncluded(int count) {
        StringBuilder courses = new StringBuilder();
        for (int i = 1; i <= count; i++) courses.append(i > 1 ? "," : "").append("{\"id\":").append(i).append(",\"title\":\"C").append(i).append("\"}");
        return new Gson().fromJson("{\"catId\":3,\"catName\":\"Class 10\",\"includedCourses\":[" + courses + "]}", LearnTab.class);
    }
}
