/*
 * Robolectric tests for browsing mock-exam resources on MokaoReportActivity: the unit list and the
 * version and grade panels, previewing a paper into ExamDetailActivity, choosing questions on
 * PushExamDetailActivity, and pushing a paper to a class on PushMiddleExamActivity, which ends on
 * the share screen. Each test starts a Backend and stores the teacher identity in prefs, and
 * openList waits until the default unit's two resources are listed. Intents captured with
 * getNextStartedActivity are replayed into buildActivity, so each flow is followed screen by
 * screen. Polling and error-view checks reuse ExamReportTest.await and ExamReportTest.errorShown.
 */
package com.ly.teacher.lyteacher.exam;

import static com.ly.teacher.lyteacher.exam.ExamReportTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.ui.activity.AssignActivity;
import com.ly.teacher.lyteacher.ui.activity.ExamDetailActivity;
import com.ly.teacher.lyteacher.ui.activity.MokaoReportActivity;
import com.ly.teacher.lyteacher.ui.activity.NewMoKaoPreReadActivity;
import com.ly.teacher.lyteacher.ui.activity.PushExamDetailActivity;
import com.ly.teacher.lyteacher.ui.activity.PushMiddleExamActivity;
import com.ly.teacher.lyteacher.ui.activity.ShareExamDetailActivity;
import com.ly.teacher.lyteacher.utils.PrefsHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.ExamResourceRoutes;

/** Browse mock-exam resources by unit, preview, choose questions to assign, push with a time window. */
@RunWith(RobolectricTestRunner.class)
public class MockExamListTest {
    private Backend backend;
    /**
     * The resource group whose items' push records show which classes a paper was sent to.
     */
    private ExamResourceRoutes resources;

    @Before
    public void setUp() {
        backend = Backend.start();
        resources = backend.group(ExamResourceRoutes.class);
        Application app = RuntimeEnvironment.getApplication();
        PrefsHelper.putInt(app, "userId", 10001);
        PrefsHelper.putString(app, "realName", "王老师");
        PrefsHelper.putString(app, "schoolId", "1001");
    }

    @After
    public void tearDown() {
        // ButterKnife's click debounce is re-enabled by a posted runnable (a static flag)
        shadowOf(Looper.getMainLooper()).idle();
        // Stopped after the looper is idled.
        backend.stop();
    }

    /**
     * Measures and lays out the list again on each call, with a 4000-pixel height so every row
     * exists. The index is a child index, which equals the adapter position only while all rows
     * fit and the list has not scrolled.
     */
    static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list.getChildAt(position);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private MokaoReportActivity openList() throws Exception {
        MokaoReportActivity activity = Robolectric.buildActivity(MokaoReportActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler);
        // The default unit lists two resources once its load has finished.
        await(() -> list.getAdapter().getItemCount() == 2);
        return activity;
    }

    @Test
    public void browsesTheUnitsResourcesAndPreviewsOne() throws Exception {
        MokaoReportActivity activity = openList();
        RecyclerView list = activity.findViewById(R.id.recycler);
        assertEquals("牛津版", ((TextView) activity.findViewById(R.id.tv_version)).getText().toString());
        assertEquals("九年级英语模拟卷一", text(row(list, 0), R.id.tv_grade_class_name));
        assertEquals("九年级英语模拟卷二", text(row(list, 1), R.id.tv_grade_class_name));


        // Previewing the second resource passes its container id as examId, and the practice
        // button passes the same id on to ExamDetailActivity.
        row(list, 1).findViewById(R.id.mTvPreRead).performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewMoKaoPreReadActivity.class.getName(), preview.getComponent().getClassName());
        int containerId = resources.items.get(1).push.containerId;
        assertEquals(containerId, preview.getIntExtra("examId", 0));
        NewMoKaoPreReadActivity read = Robolectric.buildActivity(NewMoKaoPreReadActivity.class, preview).setup().get();
        read.findViewById(R.id.tv_try).performClick();
        Intent exam = shadowOf(read).getNextStartedActivity();
        assertEquals(ExamDetailActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals(containerId, exam.getIntExtra("examId", 0));
        // 开始练习 finds the paper's questions
        ExamDetailActivity detail = Robolectric.buildActivity(ExamDetailActivity.class, exam).setup().get();
        RecyclerView bigQuestions = detail.findViewById(R.id.recycler);
        // The adapter is checked for null because the detail screen sets it only after the paper
        // loads; the paper has two major questions.
        await(() -> bigQuestions.getAdapter() != null && bigQuestions.getAdapter().getItemCount() == 2);
    }

    @Test
    public void anotherUnitShowsItsResources() throws Exception {
        MokaoReportActivity activity = openList();
        RecyclerView units = activity.findViewById(R.id.recycler_unit), list = activity.findViewById(R.id.recycler);
        assertEquals("Unit 2", text(row(units, 1), R.id.tv_type));
        // Picking Unit 2 reloads the list. The item count stays at 2, so the wait also checks that
        // the second row's title has changed.
        row(units, 1).performClick();
        await(() -> list.getAdapter().getItemCount() == 2 && "九年级英语单元测试卷".contentEquals(((TextView) row(list, 1).findViewById(R.id.tv_grade_class_name)).getText()));
        assertEquals("九年级英语模拟卷一", text(row(list, 0), R.id.tv_grade_class_name));
        // The last TeacherList request's TeachContentType parameter is compared as the text "32".
        assertEquals("32", backend.lastRequest("Easy/ResourceContainer/TeacherList").param("TeachContentType"));
    }

    @Test
    public void aVersionWithoutResourcesIsRefusedAndAFailedListShowsTheErrorView() throws Exception {
        MokaoReportActivity activity = openList();
        activity.findViewById(R.id.ll_version).performClick();
        RecyclerView versions = activity.findViewById(R.id.ll_search_version).findViewById(R.id.mRecycler);
        assertEquals("人教版", text(row(versions, 1), R.id.tv_item_resource_type));
        // The second version has no resources, so choosing it shows 暂无资源 and the version label
        // stays 牛津版.
        row(versions, 1).performClick();
        assertEquals("暂无资源", ShadowToast.getTextOfLatestToast());
        assertEquals("牛津版", text(activity.getWindow().getDecorView(), R.id.tv_version));
        // the version panel is open; the grade row opens its panel in its place
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_search_version).getVisibility());
        // Idling lets the posted runnable re-enable clicks, so the grade-row click right after is
        // not swallowed.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.ll_grande).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.ll_search_version).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_search_grande).getVisibility());
        assertEquals("九年级上", text(row(activity.findViewById(R.id.ll_search_grande).findViewById(R.id.mRecycler), 0), R.id.tvDay));
        // With the backend stopped, picking a unit makes the list request fail, and the state
        // layout must show the error text.
        backend.stop();
        row(activity.findViewById(R.id.recycler_unit), 1).performClick();
        await(() -> ExamReportTest.errorShown(activity.stateLayout));
    }

    @Test
    public void choosesAllQuestionsOfAPaperForHomework() throws Exception {
        MokaoReportActivity list = openList();
        // The second push button on the first resource opens the question chooser.
        row(list.findViewById(R.id.recycler), 0).findViewById(R.id.mTvPush2).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(PushExamDetailActivity.class.getName(), intent.getComponent().getClassName());
        PushExamDetailActivity activity = Robolectric.buildActivity(PushExamDetailActivity.class, intent).setup().get();
        TextView head = activity.findViewById(R.id.tv_head);
        // The header shows the paper's title only once the paper has loaded.
        await(() -> "九年级英语模拟卷一".contentEquals(head.getText()));

        // With the default selection, Next opens the assign screen in exam-push mode with both
        // questions in the list.
        activity.findViewById(R.id.tv_next).performClick();
        Intent assign = shadowOf(activity).getNextStartedActivity();
        assertEquals(AssignActivity.class.getName(), assign.getComponent().getClassName());
        assertTrue(assign.getBooleanExtra("isExamPush", false));
        assertEquals(2, ((java.util.List<?>) assign.getSerializableExtra("list")).size());
        // After tv_all is clicked no question remains selected, as the toast on the next Next
        // click shows.
        TextView all = activity.findViewById(R.id.tv_all);
        all.performClick();
        activity.findViewById(R.id.tv_next).performClick();
        assertEquals("请选择至少一个小题~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pushesAPaperToAClassWithItsTeachingMaterial() throws Exception {
        MokaoReportActivity list = openList();
        row(list.findViewById(R.id.recycler), 1).findViewById(R.id.mTvMokao).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(PushMiddleExamActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("牛津版", intent.getStringExtra("teachingName"));
        PushMiddleExamActivity activity = Robolectric.buildActivity(PushMiddleExamActivity.class, intent).setup().get();
        RecyclerView classes = activity.findViewById(R.id.rv_layout);
        await(() -> classes.getAdapter() != null && classes.getAdapter().getItemCount() == 2);

        // With no students chosen, Next is refused with a toast, and nothing is recorded on the
        // push.
        activity.findViewById(R.id.tv_next).performClick();
        assertEquals("请选择要推送的学生~", ShadowToast.getTextOfLatestToast());
        assertTrue(resources.items.get(1).push.classIds.isEmpty());

        // Select-all on the second class row picks class 202.
        row(classes, 1).findViewById(R.id.tv_all_select).performClick();
        // Idling re-enables clicks before Next is pressed again.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tv_next).performClick();
        await(() -> !resources.items.get(1).push.classIds.isEmpty());
        assertEquals(Integer.valueOf(202), resources.items.get(1).push.classIds.get(0));
        View dialog = activity.getSupportFragmentManager().getFragments().get(0).getView();
        // The success dialog counts the students the store holds for class 202.
        assertEquals("成功推送给" + backend.store().students(202).size() + "名学生", text(dialog, R.id.content));
        dialog.findViewById(R.id.tv_sure).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareExamDetailActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<ShareExamDetailActivity> share = Robolectric.buildActivity(ShareExamDetailActivity.class, next).setup();
        assertEquals("九年级英语模拟卷二", text(share.get().getWindow().getDecorView(), R.id.tv_examname));
        // Finishing the share screen and destroying it should also finish the push screen behind
        // it.
        share.get().findViewById(R.id.tv_finish).performClick();
        share.destroy();
        assertTrue(activity.isFinishing());
    }
}
