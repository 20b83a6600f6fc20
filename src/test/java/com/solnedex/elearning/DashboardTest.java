/*
 * Checks the dashboard for a signed-in user. It downloads that user's standards, subjects,
 * chapters, materials and tests into the local tables and opens on the standards tab. Its bottom
 * navigation swaps the fragment held in dashboard_container.
 */
package com.solnedex.elearning;

import static org.junit.Assert.*;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.solnedex.elearning.modules.dashboard.DashboardActivity;
import com.solnedex.elearning.support.model.chpater.ChapterDataUtil;
import com.solnedex.elearning.support.model.material.MaterialDataUtil;
import com.solnedex.elearning.support.model.standard.StandardDataUtil;
import com.solnedex.elearning.support.model.subject.SubjectDataUtil;
import com.solnedex.elearning.support.model.test.TestDataUtil;

import org.junit.Test;

import app.more.MoreFragment;
import app.result.ResultFragment;
import app.standards.StandardsFragment;

public class DashboardTest extends AppTest {

    @Test
    public void signedInDashboardDownloadsTheUsersContentIntoTheLocalTables() {
        signIn();
        DashboardActivity dashboard = start(DashboardActivity.class, new Intent());
        // The test waits on the test table only and then reads the other tables directly, so it
        // relies on tests being stored after the rest.
        await(() -> TestDataUtil.getInstance().getCount() > 0);
        assertEquals(1, StandardDataUtil.getInstance().getAllViaUser().size());
        assertEquals("Standard 10", StandardDataUtil.getInstance().getAllViaUser().get(0).name);
        assertEquals(2, SubjectDataUtil.getInstance().getViaStandard(1).size());
        assertEquals(2, ChapterDataUtil.getInstance().getViaStandardSubject(1, 1).size());
        // Chapter 1 of subject 1, standard 1 has four materials: two videos, a text and a PDF,
        // matching the lessons apart from the test.
        assertEquals(4, MaterialDataUtil.getInstance().getViaChapterSubjectStandard(1, 1, 1).size());
        // the test's questions are stored with it
        assertEquals(3, TestDataUtil.getInstance().getAllFilledViaChapter(1).get(0).questions.size());
        assertTrue(current(dashboard) instanceof StandardsFragment);
    }

    @Test
    public void bottomNavigationSwitchesTabs() {
        signIn();
        DashboardActivity dashboard = start(DashboardActivity.class, new Intent());
        // setSelectedItemId runs the navigation listener; idling commits the fragment change
        // before it is checked.
        dashboard.navigationView.setSelectedItemId(R.id.nav_results);
        idle();
        assertTrue(current(dashboard) instanceof ResultFragment);
        dashboard.navigationView.setSelectedItemId(R.id.nav_more);
        idle();
        assertTrue(current(dashboard) instanceof MoreFragment);
    }

    /**
     * Returns whichever fragment currently fills the dashboard container.
     */
    private static Fragment current(DashboardActivity dashboard) {
        return dashboard.getSupportFragmentManager().findFragmentById(R.id.dashboard_container);
    }
}
