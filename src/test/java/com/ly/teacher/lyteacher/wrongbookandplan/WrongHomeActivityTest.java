/*
 * Opens WrongHomeActivity and checks what it builds from the backend's wrong-question figures for
 * the teacher's first class. The tv_count total and skill radar come from
 * ErrorBookReport/TotalSkillsData. The ViewPager has one page per category, and each page fetches
 * ErrorBookReport/CausalAnalysis to fill its own cause radar. Each test waits on the looper until
 * the needed views or requests appear, then asserts the chart entries or whether later requests
 * were sent.
 */
package com.ly.teacher.lyteacher.wrongbookandplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.RadarChart;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.ui.activity.WrongHomeActivity;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A class's wrong questions analysed: count and radar per class tab, one page per skill category with its causes. */
@RunWith(RobolectricTestRunner.class)
public class WrongHomeActivityTest extends WrongBookAndPlanEnv {

    @Test
    public void firstClassShowsCountAndCategoryPages() {
        WrongHomeActivity a = Robolectric.buildActivity(WrongHomeActivity.class).setup().get();
        // tv_count may be null before the layout exists, so the condition checks for that before
        // reading its text.
        await(() -> a.findViewById(R.id.tv_count) != null && "25".contentEquals(((TextView) a.findViewById(R.id.tv_count)).getText()));
        // 201 is the first class in the environment's stored class list.
        assertEquals("201", backend.lastRequest("ErrorBookReport/TotalSkillsData").param("classId"));
        // each skill's rate from its question types, weighted by their counts: 听力 (3×0+4×0.25)/7, 阅读 (6×0.75+7×0)/13, 写作 0.5
        RadarChart skills = a.findViewById(R.id.radar);
        // Rates are percentages, so 1/7 of the questions wrong gives 100/7, about 14.29.
        assertEquals(100f / 7, skills.getData().getDataSets().get(0).getEntryForIndex(0).getY(), 0.01f);
        // 4.5 wrong out of 13 gives 450/13, about 34.62.
        assertEquals(450f / 13, skills.getData().getDataSets().get(0).getEntryForIndex(1).getY(), 0.01f);
        assertEquals(50f, skills.getData().getDataSets().get(0).getEntryForIndex(2).getY(), 0.01f);
        ViewPager pages = a.findViewById(R.id.viewPager);
        await(() -> pages.getAdapter() != null);
        assertEquals(true, a.findViewById(R.id.tv_count).isShown());
        // 全部 and the three skill categories; each page asks for the causes of its category.
        assertEquals(4, pages.getAdapter().getCount());
        assertEquals("听力", pages.getAdapter().getPageTitle(1).toString());
        await(() -> backend.lastRequest("ErrorBookReport/CausalAnalysis") != null);
        // Only the presence of the category parameter is checked, not its value.
        assertNotNull(backend.lastRequest("ErrorBookReport/CausalAnalysis").param("category"));
        // 全部: 词汇 (ids 1, 2) holds 3+6+7 of the 25 questions, 语法 (id 3) 4+5
        await(() -> pages.findViewById(R.id.radar) != null && ((RadarChart) pages.findViewById(R.id.radar)).getData() != null);
        RadarChart causes = pages.findViewById(R.id.radar);
        assertEquals(2, causes.getData().getDataSets().get(0).getEntryCount());
        // 16 of 25 questions gives 64 percent.
        assertEquals(64f, causes.getData().getDataSets().get(0).getEntryForIndex(0).getY(), 0.01f);
        // 9 of 25 questions gives 36 percent.
        assertEquals(36f, causes.getData().getDataSets().get(0).getEntryForIndex(1).getY(), 0.01f);
    }

    @Test
    public void classWithoutStudentsHasNoWrongQuestions() {
        // Clearing each student's class ids leaves class 201 with no students.
        backend.store().students(201).forEach(s -> s.classIds.clear());
        WrongHomeActivity a = Robolectric.buildActivity(WrongHomeActivity.class).setup().get();
        await(() -> a.findViewById(R.id.tv_count) != null && "0".contentEquals(((TextView) a.findViewById(R.id.tv_count)).getText()));
        ViewPager pages = a.findViewById(R.id.viewPager);
        await(() -> pages.findViewById(R.id.radar) != null && ((RadarChart) pages.findViewById(R.id.radar)).getData() != null);
        // The cause radar is still drawn, but with no entries.
        assertEquals(0, ((RadarChart) pages.findViewById(R.id.radar)).getData().getDataSets().get(0).getEntryCount());
    }

    @Test
    public void failedCountLeavesThePagesUnloaded() {
        backend.route("ErrorBookReport/TotalSkillsData", r -> new MockResponse().setResponseCode(500));
        WrongHomeActivity a = Robolectric.buildActivity(WrongHomeActivity.class).setup().get();
        await(() -> backend.lastRequest("ErrorBookReport/TotalSkillsData") != null);
        await(() -> shows(a.getWindow().getDecorView(), "加载失败，点击重试"));
        // The skills request is never sent after the count fails, so the pages stay unloaded.
        assertEquals(null, backend.lastRequest("ErrorBookStudentReport/Skills"));
    }
}
