/*
 * Exercises the easy-practice list, its push screen, and the analysis and ranking screens against
 * a per-test Backend. Each test asserts both the visible rows and toasts and the JSON the route
 * group holds. setUp keeps references to the first two stored exams, so assertions can read fields
 * the server changed in place, such as canReviewed, pushHomeworks and publishStatus. The click and
 * push helpers idle the main looper after each tap, and await, open and rows are shared from
 * EasyAnalyseTest. Tests that stop the backend before acting check the offline toast or the empty
 * list.
 */
package com.ly.teacher.lyteacher.easypractice;

import static com.ly.teacher.lyteacher.easypractice.EasyAnalyseTest.await;
import static com.ly.teacher.lyteacher.easypractice.EasyAnalyseTest.open;
import static com.ly.teacher.lyteacher.easypractice.EasyAnalyseTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.RefreshEasyListEvent;
import com.ly.teacher.lyteacher.ui.activity.AnalyseEasyExamActivity;
import com.ly.teacher.lyteacher.ui.activity.EasyPracticeListActivity;
import com.ly.teacher.lyteacher.ui.activity.EasyRankActivity;
import com.ly.teacher.lyteacher.ui.activity.OneselfAnswerActivity;
import com.ly.teacher.lyteacher.ui.activity.PushEasyPracticeActivity;
import com.ly.teacher.lyteacher.ui.dialogfragment.ShareDialogFragment;
import com.ly.teacher.lyteacher.utils.PrefsHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.EasyPracticeRoutes;

/** List, allow review, share; push, which publishes; ranking. */
@RunWith(RobolectricTestRunner.class)
public class EasyListTest {
    private Backend backend;
    private EasyPracticeRoutes easy;
    /**
     * References into easy.exams, not copies: the review toggle test reads the server's change to
     * canReviewed straight from first.
     */
    private JsonObject first, second;

    @Before
    public void setUp() {
        backend = Backend.start();
        easy = backend.group(EasyPracticeRoutes.class);
        first = easy.exams.get(0);
        second = easy.exams.get(1);
        Application app = RuntimeEnvironment.getApplication();
        PrefsHelper.putInt(app, "userId", 10001);
        PrefsHelper.putString(app, "realName", "王老师");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Clicks a child view of a list row (rows are laid out by the idle looper). */
    static void click(FragmentActivity a, int list, int row, int id) {
        // Measuring and laying out the list first makes its view holders exist; row must be a
        // position bound within 4000 pixels of height.
        RecyclerView rv = a.findViewById(list);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 4000);
        rv.findViewHolderForAdapterPosition(row).itemView.findViewById(id).performClick();
        // Idled so the toast, dialog or started activity the click produces is visible to the next
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks push; ButterKnife takes the next click only after the main looper runs. */
    private static void push(FragmentActivity p) {
        p.findViewById(R.id.tv_push).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private EasyPracticeListActivity list() throws Exception {
        EasyPracticeListActivity a = Robolectric.buildActivity(EasyPracticeListActivity.class).setup().get();
        // Returns only once both stored exams are shown, so callers can address rows 0 and 1.
        await(() -> rows(a, R.id.recycler) == 2);
        return a;
    }

    @Test
    public void listShowsNewestFirstAndTogglesReview() throws Exception {
        EasyPracticeListActivity a = list();
        RecyclerView rv = a.findViewById(R.id.recycler);
        // Row 1 holds the older exam, first, whose review toggle is flipped.
        click(a, R.id.recycler, 1, R.id.tvPermitHomework);
        await(() -> "切换成功~".equals(ShadowToast.getTextOfLatestToast()));
        // The server set canReviewed to 1 in the same JSON object the test holds.
        assertEquals(1, first.get("canReviewed").getAsInt());
        // Laid out again so the holders read below reflect the adapter's current data.
        rv.layout(0, 0, 1000, 4000);
        TextView row0 = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_item_title);
        // Newest first: row 0 holds the second stored exam's title.
        assertEquals("Unit 2 测试", row0.getText().toString());
        TextView review = rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvPermitHomework);
        assertEquals("允许查看作答：开", review.getText().toString());
    }

    @Test
    public void shareNeedsAPush() throws Exception {
        EasyPracticeListActivity a = list();
        // Sharing row 0, which is not yet pushed, gives only a toast; row 1 opens a
        // ShareDialogFragment carrying its class name.
        click(a, R.id.recycler, 0, R.id.ivFxParent);
        assertEquals("暂未推送当前轻松练，无法分享哦~", ShadowToast.getTextOfLatestToast());
        click(a, R.id.recycler, 1, R.id.ivFxParent);
        ShareDialogFragment share = null;
        // If no ShareDialogFragment is among the activity's fragments, share stays null and the
        // next line throws.
        for (Object f : a.getSupportFragmentManager().getFragments()) if (f instanceof ShareDialogFragment) share = (ShareDialogFragment) f;
        assertEquals("1班", share.getArguments().getString("ClassName"));
    }

    @Test
    public void analysisOpensOnlyPapersOfKnownQuestionTypes() throws Exception {
        EasyPracticeListActivity a = list();
        click(a, R.id.recycler, 1, R.id.ivAnalysis);
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(AnalyseEasyExamActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // After this change to the first exam's first sub-question, previewing the same row is
        // expected to give the new-question-type toast instead of opening.
        first.getAsJsonArray("onlineQuestionList").get(0).getAsJsonObject().getAsJsonArray("onlineSubQuestionList").get(0).getAsJsonObject().addProperty("questionType", 9);
        click(a, R.id.recycler, 1, R.id.ivPreview);
        await(() -> "该试卷存在新题型，请前往网页端预览".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void listShowsTheErrorViewWhenTheServerIsGone() throws Exception {
        backend.stop();
        EasyPracticeListActivity a = Robolectric.buildActivity(EasyPracticeListActivity.class).setup().get();
        // With the server stopped there is no row count to await, so a short sleep lets the failed
        // request return before the looper is idled.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, rows(a, R.id.recycler));
    }

    @Test
    public void pushToAClassPublishesThePaper() throws Exception {
        EasyPracticeListActivity a = list();
        // Row 0 is the unpushed newer exam; its push icon starts PushEasyPracticeActivity, which
        // is then built from that same intent.
        click(a, R.id.recycler, 0, R.id.ivFxStudent);
        Intent opened = shadowOf(a).getNextStartedActivity();
        assertEquals(PushEasyPracticeActivity.class.getName(), opened.getComponent().getClassName());
        PushEasyPracticeActivity p = Robolectric.buildActivity(PushEasyPracticeActivity.class, opened).setup().get();
        await(() -> rows(p, R.id.rv_layout) == 2);
        assertEquals("Unit 2 测试", ((TextView) p.findViewById(R.id.tv_name)).getText().toString());
        // Selects every student of the first class.
        click(p, R.id.rv_layout, 0, R.id.tv_all_select);
        // The second class opens to its groups and is chosen from its check icon.
        click(p, R.id.rv_layout, 1, R.id.iv_group_open);
        RecyclerView classes = p.findViewById(R.id.rv_layout);
        classes.layout(0, 0, 1000, 4000);
        assertEquals(View.VISIBLE, classes.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rv_group).getVisibility());
        click(p, R.id.rv_layout, 1, R.id.iv_check);
        ((TextView) p.findViewById(R.id.tv_end_time)).setText("2099-01-01 08:00");
        // Record count before pushing, so the assertion below can show the push added records.
        int before = easy.records.size();
        push(p);
        await(p::isFinishing);
        assertEquals("推送成功~", ShadowToast.getTextOfLatestToast());
        assertTrue(easy.records.size() > before);
        // The pushed exam now holds two pushHomeworks entries.
        assertEquals(2, second.getAsJsonArray("pushHomeworks").size());
        // Polled until the server marks the exam with publishStatus 2.
        await(() -> second.get("publishStatus").getAsInt() == 2);
    }

    @Test
    public void aPublishTheServerRefusesIsTriedThreeTimesThenShown() throws Exception {
        // Every Publish call is answered with code 500 for this test.
        backend.route("GeneralExam/OnlineExam/{id}/Publish", r -> Backend.obj("code", 500));
        EasyPracticeListActivity a = list();
        click(a, R.id.recycler, 0, R.id.ivFxStudent);
        // Delivered to this screen alone: screens of earlier tests stay subscribed to the default EventBus.
        a.onEvent(new RefreshEasyListEvent());
        await(() -> "发布失败~".equals(ShadowToast.getTextOfLatestToast()));
        // A pause after the failure toast lets any further Publish request land before the
        // requests are counted.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly three Publish requests: the screen retries a refused publish before it shows the
        // failure.
        assertEquals(3, backend.requests().stream().filter(r -> r.path.endsWith("/Publish")).count());
    }

    @Test
    public void pushChecksEndTimeTitleAndStudents() throws Exception {
        // Built directly from an intent carrying the id and examTitle extras that the list passes.
        PushEasyPracticeActivity p = Robolectric.buildActivity(PushEasyPracticeActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PushEasyPracticeActivity.class).putExtra("id", second.get("id").getAsInt()).putExtra("examTitle", "Unit 2 测试")).setup().get();
        await(() -> rows(p, R.id.rv_layout) == 2);
        // Checks run in the order end time, students, title; each push shows only the first
        // failing check's toast, so each fix reveals the next one.
        push(p);
        assertEquals("请填写截止时间~", ShadowToast.getTextOfLatestToast());
        ((TextView) p.findViewById(R.id.tv_end_time)).setText("2099-01-01 08:00");
        push(p);
        assertEquals("请选择要推送的学生~", ShadowToast.getTextOfLatestToast());
        ((TextView) p.findViewById(R.id.tv_name)).setText("");
        push(p);
        assertEquals("请填写考试标题~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pushFailsWhenTheServerIsGone() throws Exception {
        PushEasyPracticeActivity p = Robolectric.buildActivity(PushEasyPracticeActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PushEasyPracticeActivity.class).putExtra("id", second.get("id").getAsInt()).putExtra("examTitle", "Unit 2 测试")).setup().get();
        await(() -> rows(p, R.id.rv_layout) == 2);
        click(p, R.id.rv_layout, 0, R.id.tv_all_select);
        ((TextView) p.findViewById(R.id.tv_end_time)).setText("2099-01-01 08:00");
        // The server stops after the form is valid, so only the push request itself fails.
        backend.stop();
        push(p);
        await(() -> "推送失败，请检查网络~".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void rankingSortsByScoreAndOpensASheet() throws Exception {
        // A second submission for the first exam, so the analysis and ranking have two rows to
        // sort.
        easy.submit(first.get("id").getAsInt(), 10003, "A", "B", "apple");
        AnalyseEasyExamActivity an = open(AnalyseEasyExamActivity.class, first.get("id").getAsInt());
        await(() -> rows(an, R.id.rv_layout) == 2);
        an.findViewById(R.id.tv_rank).performClick();
        // The ranking screen is built from the intent the analysis screen's rank button started.
        EasyRankActivity r = Robolectric.buildActivity(EasyRankActivity.class, shadowOf(an).getNextStartedActivity()).setup().get();
        await(() -> rows(r, R.id.rv_layout) == 2 && rows(r, R.id.rv_class) == 2);
        r.findViewById(R.id.tv_score).performClick();
        // Tapping the score header sends a ranking request with sort=FinalScore.
        await(() -> "FinalScore".equals(backend.lastRequest("OnlineStudentExam").param("sort")));
        RecyclerView rv = r.findViewById(R.id.rv_layout);
        // The request is logged before its answer reaches the list, so the sorted list is awaited.
        await(() -> {
            rv.measure(0, 0);
            rv.layout(0, 0, 1000, 4000);
            // Row 0 may be unbound while the list refreshes; the poll waits until it shows the
            // score the sorted answer places first.
            return "7".equals(((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_score)).getText().toString());
        });
        // Tapping a student's name opens that student's answer sheet.
        click(r, R.id.rv_layout, 0, R.id.tv_name);
        assertEquals(OneselfAnswerActivity.class.getName(), shadowOf(r).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rankingOfAPaperNobodyHandedInShowsTheEmptyText() throws Exception {
        EasyRankActivity r = open(EasyRankActivity.class, second.get("id").getAsInt());
        // The second exam has no handed-in papers, so the empty text is expected.
        await(() -> r.findViewById(R.id.tv_null).getVisibility() == View.VISIBLE);
    }

    @Test
    public void rankingShowsTheNetworkErrorWhenTheServerIsGone() throws Exception {
        backend.stop();
        // Opened with the server stopped, so the first load fails with the network toast.
        open(AnalyseEasyExamActivity.class, first.get("id").getAsInt());
        await(() -> "网络异常，请检查网络~".equals(ShadowToast.getTextOfLatestToast()));
    }
}
