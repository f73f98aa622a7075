package com.ly.teacher.lyteacher.p10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.ui.activity.WrongHomeActivity;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 64: a class's wrong questions analysed: count and radar per class tab, one page per skill category. */
@RunWith(RobolectricTestRunner.class)
public class WrongHomeActivityTest extends P10Env {

    @Test
    public void firstClassShowsCountAndCategoryPages() {
        WrongHomeActivity a = Robolectric.buildActivity(WrongHomeActivity.class).setup().get();
        await(() -> a.findViewById(R.id.tv_count) != null && "25".contentEquals(((TextView) a.findViewById(R.id.tv_count)).getText()));
        assertEquals("201", backend.lastRequest("ErrorBookReport/TotalSkillsData").param("classId"));
        ViewPager pages = a.findViewById(R.id.viewPager);
        await(() -> pages.getAdapter() != null);
        assertEquals(true, a.findViewById(R.id.tv_count).isShown());
        // 全部 and the three skill categories; each page asks for the causes of its category.
        assertEquals(4, pages.getAdapter().getCount());
        assertEquals("听力", pages.getAdapter().getPageTitle(1).toString());
        await(() -> backend.lastRequest("ErrorBookReport/CausalAnalysis") != null);
        assertNotNull(backend.lastRequest("ErrorBookReport/CausalAnalysis").param("category"));
    }

    @Test
    public void failedCountLeavesThePagesUnloaded() {
        backend.route("ErrorBookReport/TotalSkillsData", r -> new MockResponse().setResponseCode(500));
        WrongHomeActivity a = Robolectric.buildActivity(WrongHomeActivity.class).setup().get();
        await(() -> backend.lastRequest("ErrorBookReport/TotalSkillsData") != null);
        await(() -> shows(a.getWindow().getDecorView(), "加载失败，点击重试"));
        assertEquals(null, backend.lastRequest("ErrorBookStudentReport/Skills"));
    }
}
