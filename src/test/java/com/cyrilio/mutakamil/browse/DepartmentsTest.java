/*
 * Opens every department from home's show-all button and checks that a cell takes less than half
 * the screen's height. Typing a name in the search field narrows the two departments to one, and
 * tapping it opens that department's sub-departments.
 */
package com.cyrilio.mutakamil.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.ui.HomeActivity;
import com.cyrilio.mutakamil.ui.MainActivity;
import com.cyrilio.mutakamil.ui.fragments.AllServicesFragment;
import com.cyrilio.mutakamil.ui.fragments.SubServicesFragment;
import com.cyrilio.mutakamil.ui.fragments.home.HomeFragment;

import org.junit.Test;

/** Home's "show all" opens every department; the search narrows the grid and a tap opens one. */
public class DepartmentsTest extends BrowseTestBase {

    @Test
    public void searchNarrowsTheGridAndTheTapOpensTheDepartmentShown() {
        HomeActivity home = startApp();
        fragment(home.getSupportFragmentManager(), HomeFragment.class).getView()
                .findViewById(R.id.btnShowAllServices).performClick();
        MainActivity main = next(home, MainActivity.class);
        View all = awaitTop(main, AllServicesFragment.class).getView();
        RecyclerView grid = all.findViewById(R.id.rvAllServices);
        // The grid is complete once it holds both departments.
        await("the departments", () -> count(grid) == 2);
        assertEquals(main.getString(R.string.services), ((TextView) all.findViewById(R.id.tvTitle)).getText().toString());
        // Each cell keeps its own size, so the next row of departments is on the same screen.
        assertTrue(row(grid, "تنظيف").getHeight() < all.getHeight() / 2);

        ((EditText) all.findViewById(R.id.etSearchInput)).setText("سباكة");
        // Typing alone filters the grid; no search button is tapped.
        await("the search", () -> count(grid) == 1);
        // The remaining cell is tapped to open its sub-departments.
        row(grid, "سباكة").performClick();

        View sub = awaitTop(main, SubServicesFragment.class).getView();
        assertEquals("سباكة", ((TextView) sub.findViewById(R.id.tvServiceName)).getText().toString());
        RecyclerView subs = sub.findViewById(R.id.rvSubDepartments);
        row(subs, "كشف تسربات");
        assertTrue(shows(subs, "تركيب خلاط"));
        // Only the plumbing department's sub-departments are listed, so a cleaning one must be
        // absent.
        assertTrue(!shows(subs, "تنظيف شقة"));
    }
}
