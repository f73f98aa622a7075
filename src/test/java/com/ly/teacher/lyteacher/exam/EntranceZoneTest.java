/*
 * Tests the entrance-exam zone screen, the exam lists its tags open and the push screen reached
 * from those lists. All run against a per-test Backend whose ExamResourceRoutes group supplies
 * catalogs, tags, month plans and exams. setUp saves a province and a city that decide which
 * catalog the zone loads. Every zone built through zone() is kept, so tearDown can destroy all of
 * them. The helpers chain: openZone waits for a given tag count, openFirstTag taps tile 0 and
 * builds the list from the intent that started, and started polls until some activity has been
 * launched.
 */
package com.ly.teacher.lyteacher.exam;

import static com.ly.teacher.lyteacher.exam.ExamReportTest.await;
import static com.ly.teacher.lyteacher.exam.ExamReportTest.errorShown;
import static com.ly.teacher.lyteacher.exam.MockExamListTest.row;
import static com.ly.teacher.lyteacher.exam.MockExamListTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import backend.ExamResourceRoutes;

/** The entrance-exam zone (location, tags, month plans) and its exam lists; pushing from the zone's list. */
@RunWith(RobolectricTestRunner.class)
public class EntranceZoneTest {
    private Backend backend;
    private ExamResourceRoutes resources;
    /** Zones left registered on the (static) EventBus would take the next test's picker events. */
    private final List<ActivityController<MiddleExamActivity>> zones = new ArrayList<>();

    @Before
    public void setUp() {
        backend = Backend.start();
        resources = backend.group(ExamResourceRoutes.class);
        Application app = RuntimeEnvironment.getApplication();
        PrefsHelper.putInt(app, "userId", 10001);
        PrefsHelper.putString(app, "ProvName", "浙江省");
        PrefsHelper.putString(app, "CityName", "杭州市");
    }

    @After
    public void tearDown() {
        // Destroys every zone the test built, not only the last;
        // unknownCityFallsBackAndFailedRequestsShowErrors builds three.
        zones.forEach(ActivityController::destroy);
        backend.stop();
    }

    /** The zone's tag grid: its id rv_layout is also in each LocationFragment page, so it is read from the field. */
    private static RecyclerView tags(MiddleExamActivity zone) {
        // Reads the private field by name, so renaming mRvLayout breaks this helper.
        return ReflectionHelpers.getField(zone, "mRvLayout");
    }

    private static String label(MiddleExamActivity zone) {
        return ((TextView) zone.findViewById(R.id.tv_location)).getText().toString();
    }

    private MiddleExamActivity zone() {
        // The controller is stored, not just the activity, because destroy is called on the
        // controller.
        zones.add(Robolectric.buildActivity(MiddleExamActivity.class).setup());
        return zones.get(zones.size() - 1).get();
    }

    private MiddleExamActivity openZone(int tagCount) throws Exception {
        MiddleExamActivity zone = zone();
        // The adapter null check comes first because the tag grid may have no adapter yet, and
        // getItemCount would then throw.
        await(() -> tags(zone).getAdapter() != null && tags(zone).getAdapter().getItemCount() == tagCount);
        return zone;
    }

    private static Intent started(Activity activity) throws Exception {
        // A one-element array lets the lambda keep the intent it found. The short-circuit stops
        // further calls to getNextStartedActivity once one intent is taken, since each call
        // consumes it.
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
        // The saved city 杭州市 maps to catalog CATALOG + 1, and the tag bean carries the two second
        // levels the list later offers (2024 and 2023 in the tests below).
        assertEquals(ExamResourceRoutes.CATALOG + 1, next.getIntExtra("catalogId", 0));
        assertEquals(2, ((MiddleTagBean.ResultBean) next.getSerializableExtra("middleData")).nextLevels.size());
        MiddleExamListActivity list = Robolectric.buildActivity(MiddleExamListActivity.class, next).setup().get();
        RecyclerView exams = list.findViewById(R.id.rv_layout);
        await(() -> exams.getAdapter().getItemCount() == 2);
        return list;
    }

    /** The first row of a LocationFragment page, once its list is set up. */
    private static View firstChoice(Fragment page) {
        // Returns null while the page's view, list or adapter is not ready, or while the list is
        // empty, so callers can poll it with await.
        RecyclerView list = page.getView() == null ? null : page.getView().findViewById(R.id.rv_layout_activity_middle_exam);
        return list == null || list.getAdapter() == null || list.getAdapter().getItemCount() == 0 ? null : row(list, 0);
    }

    /** The plans of a month (1-12) on its banner page, brought into view (null until it is bound). */
    private static ViewGroup monthPlans(MiddleExamActivity zone, int month) {
        // Setting the current item first makes the pager create that month's page. The page is
        // then found by its heading text, because the pager's children are not kept in month
        // order. For month 3 the item is 2 and the heading searched is 3月份计划.
        BannerViewPager<?> banner = zone.findViewById(R.id.banner);
        ViewGroup pager = (ViewGroup) banner.getChildAt(0);
        banner.setCurrentItem(month - 1);
        for (int i = 0; i < pager.getChildCount(); i++)
            if ((month + "月份计划").equals(text(pager.getChildAt(i), R.id.tvMonthPlan))) return pager.getChildAt(i).findViewById(R.id.idFlowlayout);
        return null;
    }

    private static String planText(ViewGroup plans) {
        StringBuilder out = new StringBuilder();
        // A null plans group yields an empty string, which keeps an await on planText polling.
        for (int i = 0; plans != null && i < plans.getChildCount(); i++) out.append(text(plans.getChildAt(i), R.id.tv_question_title));
        return out.toString();
    }

    @Test
    public void zoneShowsTheSavedCitysTagsAndPlansAndATagListsItsExams() throws Exception {
        MiddleExamActivity zone = openZone(2);
        // The saved 浙江省 and 杭州市 give this label and a CatalogTags request for CATALOG + 1.
        assertEquals("杭州中考英语", label(zone));
        assertEquals(String.valueOf(ExamResourceRoutes.CATALOG + 1), backend.lastRequest("Easy/ResourcePackage/CatalogTags").param("catalogId"));
        assertEquals("模拟试卷", text(row(tags(zone), 0), R.id.tv_title));
        assertEquals("真题汇编", text(row(tags(zone), 1), R.id.tv_title));

        TextView time = zone.findViewById(R.id.tv_time);
        // Matched by pattern rather than a fixed month count.
        await(() -> time.getText().toString().matches("距离中考还有\\d+个月"));
        // March shows two plans; tapping the second opens its tag's list at position 0.
        await(() -> "2024、2023。".equals(planText(monthPlans(zone, 3))));
        monthPlans(zone, 3).getChildAt(1).performClick();
        Intent plan = started(zone);
        assertEquals("真题汇编", plan.getStringExtra("title"));
        assertEquals(0, plan.getIntExtra("position", -1));

        MiddleExamListActivity list = openFirstTag(zone);
        RecyclerView exams = list.findViewById(R.id.rv_layout);
        // The header shows the selected second level with its exam count: 2024 with two exams.
        assertEquals("2024(2)", text(list.getWindow().getDecorView(), R.id.tv_name));
        assertEquals("九年级英语模拟卷二", text(row(exams, 0), R.id.tv_grade_class_name));
        assertEquals("九年级英语模拟卷一", text(row(exams, 1), R.id.tv_grade_class_name));
        assertEquals("2024", backend.lastRequest("Easy/ResourceContainer/TeacherByCatalogTags").param("TagLevel2Name"));
        // Choosing the second entry in the level dialog reloads the list for 2023, which has one
        // exam.
        row(list.findViewById(R.id.rv_dialog), 1).performClick();
        await(() -> exams.getAdapter().getItemCount() == 1);
        assertEquals("2023(1)", text(list.getWindow().getDecorView(), R.id.tv_name));
        assertEquals("2023", backend.lastRequest("Easy/ResourceContainer/TeacherByCatalogTags").param("TagLevel2Name"));
    }

    @Test
    public void withNoSavedProvinceTheFirstCitysTagsLoad() throws Exception {
        // An empty province makes the zone fall back to Nanjing's catalog.
        PrefsHelper.putString(RuntimeEnvironment.getApplication(), "ProvName", "");
        MiddleExamActivity zone = openZone(2);
        assertEquals("南京中考英语", label(zone));
        assertEquals("听说专项", text(row(tags(zone), 1), R.id.tv_title));
    }

    @Test
    public void aListOpenedAtItsSecondLevelLoadsThatLevelsExams() throws Exception {
        MiddleExamActivity zone = openZone(2);
        row(tags(zone), 0).performClick();
        // position 1 is added to the intent the tile started, so the list opens at its second
        // level.
        Intent next = started(zone).putExtra("position", 1);
        MiddleExamListActivity list = Robolectric.buildActivity(MiddleExamListActivity.class, next).setup().get();
        RecyclerView exams = list.findViewById(R.id.rv_layout);
        await(() -> exams.getAdapter().getItemCount() == 1);
        assertEquals("2023(1)", text(list.getWindow().getDecorView(), R.id.tv_name));
        assertEquals("2023", backend.lastRequest("Easy/ResourceContainer/TeacherByCatalogTags").param("TagLevel2Name"));
    }

    @Test
    public void pickingAnotherCityReloadsItsTagsAndPlans() throws Exception {
        MiddleExamActivity zone = openZone(2);
        // Tapping the location label opens the picker.
        zone.findViewById(R.id.tv_location).performClick();
        assertEquals(View.VISIBLE, zone.findViewById(R.id.ll_location).getVisibility());
        List<Fragment> pages = ReflectionHelpers.getField(zone, "mFragments");
        // The three pages are province, city and exam. Each is polled until its first row shows
        // the expected name and is then tapped before the next page is checked.
        for (int page = 0; page < 3; page++) {
            Fragment choices = pages.get(page);
            String first = new String[]{"江苏", "南京", "中考英语"}[page];
            // The city page names its rows in tv_item_resource_type; the other two use tv_name.
            int name = page == 1 ? R.id.tv_item_resource_type : R.id.tv_name;
            await(() -> firstChoice(choices) != null && first.equals(text(firstChoice(choices), name)));
            firstChoice(choices).performClick();
        }
        // After the third pick the picker closes, and the zone loads Nanjing's tags from catalog
        // CATALOG.
        assertEquals(View.GONE, zone.findViewById(R.id.ll_location).getVisibility());
        assertEquals("南京中考英语", label(zone));
        await(() -> "听说专项".equals(text(row(tags(zone), 1), R.id.tv_title)));
        assertEquals(String.valueOf(ExamResourceRoutes.CATALOG), backend.lastRequest("Easy/ResourcePackage/CatalogTags").param("catalogId"));
        // April's plans now come from the newly chosen catalog as well.
        await(() -> "2024。".equals(planText(monthPlans(zone, 4))));
        assertEquals(String.valueOf(ExamResourceRoutes.CATALOG), backend.lastRequest("GetMonthTagSetByCatalogId").param("catalogId"));
    }

    @Test
    public void pushesAZoneExamToAClass() throws Exception {
        MiddleExamListActivity list = openFirstTag(openZone(2));
        // tv_next on an exam row starts PushMiddleExamActivity.
        row(list.findViewById(R.id.rv_layout), 0).findViewById(R.id.tv_next).performClick();
        Intent push = shadowOf(list).getNextStartedActivity();
        assertEquals(PushMiddleExamActivity.class.getName(), push.getComponent().getClassName());

        PushMiddleExamActivity activity = Robolectric.buildActivity(PushMiddleExamActivity.class, push).setup().get();
        RecyclerView classes = activity.findViewById(R.id.rv_layout);
        // Both the two classes and view_3 being gone are awaited before any tap.
        await(() -> classes.getAdapter().getItemCount() == 2 && activity.findViewById(R.id.view_3).getVisibility() == View.GONE);
        assertEquals("60分钟", text(activity.getWindow().getDecorView(), R.id.tv_time));
        row(classes, 0).findViewById(R.id.tv_all_select).performClick();
        activity.findViewById(R.id.tv_next).performClick();
        // items.get(3) is the exam behind row 0; its push record gains class 201 once the request
        // lands.
        ExamResourceRoutes.Item exam = resources.items.get(3);
        await(() -> exam.push.classIds.contains(201));
        assertEquals("1", backend.lastRequest("Easy/StudentContainer/PushOrderUnLock").param("ScoreType"));
        await(() -> activity.isFinishing());
        assertEquals("推送成功~", ShadowToast.getTextOfLatestToast());
        // On success the screen finishes and opens ShareExamDetailActivity.
        assertEquals(ShareExamDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unknownCityFallsBackAndFailedRequestsShowErrors() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A province the zone has no catalog for also falls back to Nanjing.
        PrefsHelper.putString(app, "ProvName", "广东省");
        assertEquals("南京中考英语", label(openZone(2)));
        PrefsHelper.putString(app, "ProvName", "浙江省");
        // An unknown city within a known province falls back to Hangzhou.
        PrefsHelper.putString(app, "CityName", "宁波市");
        // With this catalog's cover cleared and the server stopped below, tapping a tile is
        // expected to give the cover-failure toast and start nothing.
        resources.catalog(ExamResourceRoutes.CATALOG + 1).cover = null;
        MiddleExamActivity zone = openZone(2);
        assertEquals("杭州中考英语", label(zone));

        backend.stop();
        row(tags(zone), 0).performClick();
        await(() -> "网络太差，获取中考专区封面失败~请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(zone).getNextStartedActivity());
        // A zone built while the server is down shows its state layout's error view.
        MiddleExamActivity offline = zone();
        await(() -> errorShown(offline.mStateLayout));
    }

    @Test
    public void failedPushesSayWhy() throws Exception {
        MiddleExamListActivity list = openFirstTag(openZone(2));
        row(list.findViewById(R.id.rv_layout), 0).findViewById(R.id.tv_next).performClick();
        PushMiddleExamActivity activity = Robolectric.buildActivity(PushMiddleExamActivity.class, started(list)).setup().get();
        RecyclerView classes = activity.findViewById(R.id.rv_layout);
        await(() -> classes.getAdapter().getItemCount() == 2);
        row(classes, 0).findViewById(R.id.tv_all_select).performClick();
        ExamResourceRoutes.Item exam = resources.items.get(3);
        // Once the exam is removed from the route group, the push is refused with the plain
        // failure toast, and exam.push stays empty.
        resources.items.remove(exam);
        activity.findViewById(R.id.tv_next).performClick();
        await(() -> "推送失败~".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(exam.push.classIds.isEmpty());

        // A second attempt with the server stopped gives the network toast, and the screen stays
        // open.
        backend.stop();
        activity.findViewById(R.id.tv_next).performClick();
        await(() -> "推送失败，请检查网络~".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }
}
