/*
 * Walks the teacher's textbook flows against a fresh Backend: the HomeworkDirectoryActivity
 * directory, its double-new teaching modules, DoubleNewTaskActivity's paper and video lists, and
 * pushing a paper through AssignActivity. Screens are chained by reading the intent the previous
 * activity started and building the next activity from it. setUp copies the teacher account's
 * permissions into permission_list, and the tests that replace it with a single code check the
 * refusal paths. Rows are reached through row, which lays a RecyclerView out before fetching a
 * view holder. Asynchronous loads are awaited with the helpers shared from AssignTest.
 */
package com.ly.teacher.lyteacher.textbook;

import static com.ly.teacher.lyteacher.textbook.AssignTest.await;
import static com.ly.teacher.lyteacher.textbook.AssignTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.ui.activity.AssignActivity;
import com.ly.teacher.lyteacher.ui.activity.DoubleNewTaskActivity;
import com.ly.teacher.lyteacher.ui.activity.FileShowActivity;
import com.ly.teacher.lyteacher.ui.dialogfragment.ChangeTypeDialogFragment;
import com.ly.teacher.lyteacher.ui.activity.HomeworkDirectoryActivity;
import com.ly.teacher.lyteacher.ui.activity.TaskActivity;
import com.ly.teacher.lyteacher.utils.PrefsHelper;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.TextbookRoutes;
import backend.ExamPlayerRoutes;
import backend.Store;

/** The textbook directory and its teaching modules; a double-new module's papers. */
@RunWith(RobolectricTestRunner.class)
public class DirectoryTest {
    private Backend backend;
    private Application app;

    @Before
    public void setUp() {
        backend = Backend.start();
        app = RuntimeEnvironment.getApplication();
        PrefsHelper.putInt(app, "userId", 10001);
        PrefsHelper.putString(app, "schoolId", "1001");
        // the teacher's module codes, as MainActivity stores them at start
        PrefsHelper.putList(app, "permission_list", new ArrayList<>(backend.store().account(Store.TEACHER).permissions));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The row at position, after laying the list out. */
    static View row(RecyclerView list, int position) {
        // Exact 1000 by 4000 specs give the list a real size, so rows are bound for the positions
        // these tests read. A row that was not laid out has no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void directoryStagesOpenTheTextbookContent() throws Exception {
        // Opened without extras, the activity shows the plain directory.
        HomeworkDirectoryActivity a = Robolectric.buildActivity(HomeworkDirectoryActivity.class, new Intent(app, HomeworkDirectoryActivity.class)).setup().get();
        RecyclerView groups = a.findViewById(R.id.rv_layout);
        await(() -> groups.getAdapter().getItemCount() == 1);
        // Without book extras the double-new section stays hidden.
        assertEquals(View.GONE, a.findViewById(R.id.ll_double_new).getVisibility());
        RecyclerView stages = row(groups, 0).findViewById(R.id.rv_list_item_directory);
        // The single group's nested list holds two stages. The second one opens TaskActivity with
        // the jump extra checked below.
        assertEquals(2, stages.getAdapter().getItemCount());
        click(row(stages, 1));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(TaskActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("教材跟读", next.getStringExtra("jump"));
    }

    private HomeworkDirectoryActivity openBook() throws Exception {
        // as MainActivity.openHomeworkDirectory opens it for the double-new book of 更换教材 (VerId, LevelId, UnitId, ArticleId)
        Intent intent = new Intent(app, HomeworkDirectoryActivity.class).putExtra("teachMaterialId", "12").putExtra("gradeId", "10")
                .putExtra("semesterName", (String) null).putExtra("unitId", "501").putExtra("type", 0).putExtra("articleId", "3101");
        HomeworkDirectoryActivity a = Robolectric.buildActivity(HomeworkDirectoryActivity.class, intent).setup().get();
        RecyclerView modules = a.findViewById(R.id.rv_double_new);
        // The module list's adapter can be absent until the load finishes, so it is null-checked
        // before the four modules are counted.
        await(() -> modules.getAdapter() != null && modules.getAdapter().getItemCount() == 4);
        return a;
    }

    @Test
    public void moduleWithoutPermissionIsRefused() throws Exception {
        // Replaces the account permissions with one code, which the test expects not to cover
        // module 1.
        PrefsHelper.putList(app, "permission_list", new ArrayList<>(Arrays.asList("100_10")));
        HomeworkDirectoryActivity a = openBook();
        click(row(a.findViewById(R.id.rv_double_new), 1));
        assertEquals("暂无权限", ShadowToast.getTextOfLatestToast());
        // No activity was started, so the refusal stopped navigation.
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void doubleNewPaperIsPushedToAClass() throws Exception {
        HomeworkDirectoryActivity a = openBook();
        // The unitId extra reaches the module list request as UnitId.
        assertEquals("501", backend.lastRequest("Easy/TeachingModule/List").param("UnitId"));
        click(row(a.findViewById(R.id.rv_double_new), 0));
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(DoubleNewTaskActivity.class.getName(), intent.getComponent().getClassName());

        DoubleNewTaskActivity d = Robolectric.buildActivity(DoubleNewTaskActivity.class, intent).setup().get();
        RecyclerView papers = d.findViewById(R.id.rvExam);
        await(() -> papers.getAdapter().getItemCount() == 2);
        assertEquals("双新作业", ((TextView) d.findViewById(R.id.tv_module)).getText().toString());
        assertEquals("Unit 1 My name's Gina.", ((TextView) d.findViewById(R.id.tv_unitName)).getText().toString());
        click(row(papers, 1).findViewById(R.id.tv_push));
        // AssignActivity starts only after an asynchronous step, so the test waits for the start
        // instead of reading it at once.
        await(() -> shadowOf(d).peekNextStartedActivity() != null);
        Intent push = shadowOf(d).getNextStartedActivity();
        assertEquals(AssignActivity.class.getName(), push.getComponent().getClassName());
        assertTrue(push.getBooleanExtra("isExamPush", false));
        // Paper 1's score and time come through as extras, and the test expects 30 and 60.
        assertEquals(30f, push.getFloatExtra("totalScore", 0), 0.01);
        assertEquals(60, push.getIntExtra("timeTotal", 0));

        AssignActivity assign = Robolectric.buildActivity(AssignActivity.class, push).setup().get();
        RecyclerView classes = assign.findViewById(R.id.recyclerClass);
        await(() -> classes.getAdapter().getItemCount() == 2);
        click(row(classes, 0).findViewById(R.id.tv_select_all));
        click(assign.findViewById(R.id.btn_enter));
        TextbookRoutes textbook = backend.group(TextbookRoutes.class);
        await(() -> !textbook.homeworks.isEmpty());
        // The assign is recorded as an exam homework, and the request body's ArticleId is checked
        // as 702.
        assertEquals("exam", textbook.homeworks.get(0).kind);
        assertEquals(702, backend.lastRequest("teacher/SetEasyExamHomework").json().get("ArticleId").getAsInt());
    }

    @Test
    public void papersWithoutPermissionShowTheHint() throws Exception {
        PrefsHelper.putList(app, "permission_list", new ArrayList<>(Arrays.asList("100_10")));
        HomeworkDirectoryActivity a = openBook();
        click(row(a.findViewById(R.id.rv_double_new), 0));
        // With restricted permissions the module still opens, and the refusal shows as the paper
        // hint instead of a toast.
        Activity d = Robolectric.buildActivity(DoubleNewTaskActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        TextView hint = d.findViewById(R.id.tvHint);
        await(() -> "试卷作业暂无权限".equals(hint.getText().toString()));
    }

    private DoubleNewTaskActivity openModule() throws Exception {
        HomeworkDirectoryActivity a = openBook();
        click(row(a.findViewById(R.id.rv_double_new), 0));
        DoubleNewTaskActivity d = Robolectric.buildActivity(DoubleNewTaskActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        RecyclerView papers = d.findViewById(R.id.rvExam);
        await(() -> papers.getAdapter().getItemCount() == 2);
        return d;
    }

    @Test
    public void unknownPaperShowsTheServerMessage() throws Exception {
        // Removing the entry under key 501 from the exam routes makes the first paper's push fail
        // with the server's message.
        backend.group(ExamPlayerRoutes.class).questions.remove(501);
        DoubleNewTaskActivity d = openModule();
        click(row(d.findViewById(R.id.rvExam), 0).findViewById(R.id.tv_push));
        await(() -> "试卷不存在".equals(ShadowToast.getTextOfLatestToast()));
        // No AssignActivity is started after the failure.
        assertEquals(null, shadowOf(d).getNextStartedActivity());
    }

    /** Chooses 视频作业 in the type dialog. */
    private static void chooseVideos(DoubleNewTaskActivity d) {
        click(d.findViewById(R.id.tv_type));
        // The type dialog is found by scanning fragments for its class, then row 1 of its list is
        // tapped.
        ChangeTypeDialogFragment types = null;
        for (Object f : d.getSupportFragmentManager().getFragments()) if (f instanceof ChangeTypeDialogFragment) types = (ChangeTypeDialogFragment) f;
        click(row(types.getView().findViewById(R.id.rv_layout), 1));
    }

    @Test
    public void videoHomeworkPlaysOrGoesToDiy() throws Exception {
        DoubleNewTaskActivity d = openModule();
        chooseVideos(d);
        RecyclerView videos = d.findViewById(R.id.rvVideo);
        await(() -> videos.getAdapter().getItemCount() == 1);
        assertEquals("视频作业", ((TextView) d.findViewById(R.id.tv_type)).getText().toString());
        // tv_play opens FileShowActivity. tv_push starts DiyActivity, which is compared by class
        // name only, and its extras are checked as question id 91 and answer type 71.
        click(row(videos, 0).findViewById(R.id.tv_play));
        assertEquals(FileShowActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
        click(row(videos, 0).findViewById(R.id.tv_push));
        Intent diy = shadowOf(d).getNextStartedActivity();
        assertEquals("com.ly.teacher.lyteacher.ui.activity.DiyActivity", diy.getComponent().getClassName());
        assertEquals(91, diy.getIntExtra("questionId", 0));
        assertEquals(71, diy.getIntExtra("answerType", 0));

        // Unit 2's modules have none of Unit 1's papers and video
        click(d.findViewById(R.id.tv_nextUnit));
        TextView hint = d.findViewById(R.id.tvHint);
        await(() -> "暂无试卷作业".equals(hint.getText().toString()));
        // Both lists are empty for the new unit, and each shows its own hint text.
        assertEquals(0, ((RecyclerView) d.findViewById(R.id.rvExam)).getAdapter().getItemCount());
        chooseVideos(d);
        await(() -> "暂无视频作业".equals(hint.getText().toString()));
        assertEquals(0, videos.getAdapter().getItemCount());
    }

    @Test
    public void aFailedUnitChangeKeepsTheUnit() throws Exception {
        DoubleNewTaskActivity d = openModule();
        TextView unit = d.findViewById(R.id.tv_unitName);
        String before = unit.getText().toString();
        // With the backend stopped, the unit change request fails.
        backend.stop();
        click(d.findViewById(R.id.tv_nextUnit));
        await(() -> "网络异常，请检查网络~".equals(ShadowToast.getTextOfLatestToast()));
        // The unit name stays as it was, and tv_nextUnit is enabled so the unit change can be
        // tried again.
        assertEquals(before, unit.getText().toString());
        assertTrue(d.findViewById(R.id.tv_nextUnit).isEnabled());
    }

    @Test
    public void unreachableServerShowsTheRetryView() throws Exception {
        // The server is down from the start, so the directory load fails.
        backend.stop();
        HomeworkDirectoryActivity a = Robolectric.buildActivity(HomeworkDirectoryActivity.class, new Intent(app, HomeworkDirectoryActivity.class)).setup().get();
        await(() -> {
            // Searches mStateLayout's children for a visible TextView that shows the retry text.
            for (int i = 0; i < a.mStateLayout.getChildCount(); i++) {
                View v = a.mStateLayout.getChildAt(i);
                if (v instanceof TextView && "加载失败，点击重试".contentEquals(((TextView) v).getText()) && v.getVisibility() == View.VISIBLE) return true;
            }
            return false;
        });
    }
}
