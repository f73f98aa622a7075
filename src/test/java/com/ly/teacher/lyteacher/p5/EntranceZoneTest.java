package com.ly.teacher.lyteacher.p5;

import static com.ly.teacher.lyteacher.p5.ExamReportTest.await;
import static com.ly.teacher.lyteacher.p5.ExamReportTest.errorShown;
import static com.ly.teacher.lyteacher.p5.MockExamListTest.row;
import static com.ly.teacher.lyteacher.p5.MockExamListTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.MiddleTagBean;
import com.ly.teacher.lyteacher.ui.activity.MiddleExamActivity;
import com.ly.teacher.lyteacher.ui.activity.MiddleExamListActivity;
import com.ly.teacher.lyteacher.ui.activity.PushMiddleExamActivity;
import com.ly.teacher.lyteacher.ui.activity.ShareExamDetailActivity;
import com.ly.teacher.lyteacher.utils.PrefsHelper;
import com.ly.teacher.lyteacher.widget.bannerview.BannerViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import backend.Backend;
import backend.P5Routes;

/** Job 56: the entrance-exam zone (location, tags, month plans) and its exam lists; job 52 from the zone's list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EntranceZoneTest {
    private Backend backend;
    private P5Routes p5;

    @Before
    public void setUp() {
        backend = Backend.start();
        p5 = backend.part(P5Routes.class);
        Application app = RuntimeEnvironment.getApplication();
        PrefsHelper.putInt(app, "userId", 10001);
        PrefsHelper.putString(app, "ProvName", "浙江省");
        PrefsHelper.putString(app, "CityName", "杭州市");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The zone's tag grid: its id rv_layout is also in each LocationFragment page, so it is read from the field. */
    private static RecyclerView tags(MiddleExamActivity zone) {
        return ReflectionHelpers.getField(zone, "mRvLayout");
    }

    private static String label(MiddleExamActivity zone) {
        return ((TextView) zone.findViewById(R.id.tv_location)).getText().toString();
    }

    private MiddleExamActivity openZone(int tagCount) throws Exception {
        MiddleExamActivity zone = Robolectric.buildActivity(MiddleExamActivity.class).setup().get();
        await(() -> tags(zone).getAdapter() != null && tags(zone).getAdapter().getItemCount() == tagCount);
        return zone;
    }

    static Intent started(android.app.Activity activity) throws Exception {
        Intent[] next = new Intent[1];
        await(() -> next[0] != null || (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The list of the zone's first tag, as a tap on its tile opens it, with its two exams. */
    private MiddleExamListActivity openFirstTag(MiddleExamActivity zone) throws Exception {
        row(tags(zone), 0).performClick();
        Intent next = started(zone);
        assertEquals(MiddleExamListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("模拟试卷", next.getStringExtra("title"));
        assertEquals(P5Routes.CATALOG + 1, next.getIntExtra("catalogId", 0));
        assertEquals(2, ((MiddleTagBean.ResultBean) next.getSerializableExtra("middleData")).nextLevels.size());
        MiddleExamListActivity list = Robolectric.buildActivity(MiddleExamListActivity.class, next).setup().get();
        RecyclerView exams = list.findViewById(R.id.rv_layout);
        await(() -> exams.getAdapter().getItemCount() == 2);
        return list;
    }

    /** The banner page of a month (1-12), brought into view. */
    private static ViewGroup monthPage(MiddleExamActivity zone, int month) throws Exception {
        BannerViewPager<?> banner = zone.findViewById(R.id.banner);
        ViewGroup pager = (ViewGroup) banner.getChildAt(0);
        banner.setCurrentItem(month - 1);
        View[] page = new View[1];
        await(() -> {
            for (int i = 0; i < pager.getChildCount(); i++)
                if ((month + "月份计划").equals(text(pager.getChildAt(i), R.id.tvMonthPlan))) page[0] = pager.getChildAt(i);
            return page[0] != null;
        });
        return (ViewGroup) page[0].findViewById(R.id.idFlowlayout);
    }

    @Test
    public void zoneShowsTheSavedCitysTagsAndPlansAndATagListsItsExams() throws Exception {
        MiddleExamActivity zone = openZone(2);
        assertEquals("杭州中考英语", label(zone));
        assertEquals(String.valueOf(P5Routes.CATALOG + 1), backend.lastRequest("Easy/ResourcePackage/CatalogTags").param("catalogId"));
        assertEquals("模拟试卷", text(row(tags(zone), 0), R.id.tv_title));
        assertEquals("真题汇编", text(row(tags(zone), 1), R.id.tv_title));

        TextView time = zone.findViewById(R.id.tv_time);
        await(() -> time.getText().toString().matches("距离中考还有\\d+个月"));
        ViewGroup march = monthPage(zone, 3);
        assertEquals("2024、", text(march.getChildAt(0), R.id.tv_question_title));
        assertEquals("2023。", text(march.getChildAt(1), R.id.tv_question_title));
        march.getChildAt(1).performClick();
        Intent plan = started(zone);
        assertEquals("真题汇编", plan.getStringExtra("title"));
        assertEquals(0, plan.getIntExtra("position", -1));

        MiddleExamListActivity list = openFirstTag(zone);
        RecyclerView exams = list.findViewById(R.id.rv_layout);
        assertEquals("2024(2)", text(list.getWindow().getDecorView(), R.id.tv_name));
        assertEquals("九年级英语模拟卷二", text(row(exams, 0), R.id.tv_grade_class_name));
        assertEquals("九年级英语模拟卷一", text(row(exams, 1), R.id.tv_grade_class_name));
        assertEquals("2024", backend.lastRequest("Easy/ResourceContainer/TeacherByCatalogTags").param("TagLevel2Name"));
        row(list.findViewById(R.id.rv_dialog), 1).performClick();
        await(() -> exams.getAdapter().getItemCount() == 1);
        assertEquals("2023(1)", text(list.getWindow().getDecorView(), R.id.tv_name));
        assertEquals("2023", backend.lastRequest("Easy/ResourceContainer/TeacherByCatalogTags").param("TagLevel2Name"));
    }

    @Test
    public void pickingAnotherCityReloadsItsTagsAndPlans() throws Exception {
        MiddleExamActivity zone = openZone(2);
        zone.findViewById(R.id.tv_location).performClick();
        assertEquals(View.VISIBLE, zone.findViewById(R.id.ll_location).getVisibility());
        List<Fragment> pages = ReflectionHelpers.getField(zone, "mFragments");
        for (int page = 0; page < 3; page++) {
            View pageView = pages.get(page).getView();
            await(() -> pageView != null && ((RecyclerView) pageView.findViewById(R.id.rv_layout_activity_middle_exam)).getAdapter() != null);
            RecyclerView choices = pageView.findViewById(R.id.rv_layout_activity_middle_exam);
            assertEquals(new String[]{"江苏", "南京", "中考英语"}[page], text(row(choices, 0), page == 1 ? R.id.tv_item_resource_type : R.id.tv_name));
            row(choices, 0).performClick();
        }
        assertEquals(View.GONE, zone.findViewById(R.id.ll_location).getVisibility());
        assertEquals("南京中考英语", label(zone));
        await(() -> "听说专项".equals(text(row(tags(zone), 1), R.id.tv_title)));
        assertEquals(String.valueOf(P5Routes.CATALOG), backend.lastRequest("Easy/ResourcePackage/CatalogTags").param("catalogId"));
        await(() -> String.valueOf(P5Routes.CATALOG).equals(backend.lastRequest("GetMonthTagSetByCatalogId").param("catalogId")));
        assertEquals("2024。", text(monthPage(zone, 4).getChildAt(0), R.id.tv_question_title));
    }

    @Test
    public void pushesAZoneExamToAClass() throws Exception {
        MiddleExamListActivity list = openFirstTag(openZone(2));
        row(list.findViewById(R.id.rv_layout), 0).findViewById(R.id.tv_next).performClick();
        Intent push = shadowOf(list).getNextStartedActivity();
        assertEquals(PushMiddleExamActivity.class.getName(), push.getComponent().getClassName());

        PushMiddleExamActivity activity = Robolectric.buildActivity(PushMiddleExamActivity.class, push).setup().get();
        RecyclerView classes = activity.findViewById(R.id.rv_layout);
        await(() -> classes.getAdapter().getItemCount() == 2 && activity.findViewById(R.id.view_3).getVisibility() == View.GONE);
        assertEquals("60分钟", text(activity.getWindow().getDecorView(), R.id.tv_time));
        row(classes, 0).findViewById(R.id.tv_all_select).performClick();
        activity.findViewById(R.id.tv_next).performClick();
        P5Routes.Item exam = p5.items.get(3);
        await(() -> exam.push.classIds.contains(201));
        assertEquals("1", backend.lastRequest("Easy/StudentContainer/PushOrderUnLock").param("ScoreType"));
        await(() -> activity.isFinishing());
        assertEquals("推送成功~", ShadowToast.getTextOfLatestToast());
        assertEquals(ShareExamDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
