/*
 * Tests SubjectChooseActivity under Robolectric against an in-process backend. Each test reaches
 * the chooser the way a user does: it opens TaskActivity on the "同步练习" stage, taps a task row, and
 * builds the chooser from the intent TaskActivity started. The tests compare three things: the
 * local basket stored under "subjectList" in PrefsHelper, the server basket in
 * TextbookRoutes.baskets keyed by user id, and the requests the backend recorded. Some tests
 * replace the question-list route before opening, to supply DisplayType 4 groups or an empty list.
 */
package com.ly.teacher.lyteacher.textbook;

import static backend.Backend.obj;
import static com.ly.teacher.lyteacher.textbook.AssignTest.await;
import static com.ly.teacher.lyteacher.textbook.AssignTest.click;
import static com.ly.teacher.lyteacher.textbook.DirectoryTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.TrainNameTypeBean;
import com.ly.teacher.lyteacher.ui.activity.AssignActivity;
import com.ly.teacher.lyteacher.ui.activity.CreatCompsitionActivity;
import com.ly.teacher.lyteacher.ui.activity.SubjectChooseActivity;
import com.ly.teacher.lyteacher.ui.activity.TaskActivity;
import com.ly.teacher.lyteacher.ui.dialogfragment.QuestionDetailDialogFragment;
import com.ly.teacher.lyteacher.utils.PrefsHelper;
import com.ly.teacher.lyteacher.widget.ImageDialog;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.TextbookRoutes;

/** Single questions of a task into and out of the basket, then on to assign. */
@RunWith(RobolectricTestRunner.class)
public class SubjectChooseTest {
    /**
     * Started in setUp and stopped in tearDown for every test.
     */
    private Backend backend;
    /**
     * Route group whose state (baskets, compositions, homeworks) the tests read and seed directly.
     */
    private TextbookRoutes textbook;
    private Application app;

    @Before
    public void setUp() {
        backend = Backend.start();
        textbook = backend.group(TextbookRoutes.class);
        app = RuntimeEnvironment.getApplication();
        // 10001 is also the key used for textbook.baskets and for Homework.teachId below, so these
        // values must stay in step.
        PrefsHelper.putInt(app, "userId", 10001);
        PrefsHelper.putString(app, "schoolId", "1001");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** TaskActivity's first task of the first train, then the chooser it opens. */
    private SubjectChooseActivity open() throws Exception {
        // The default fixture gives this task two questions. Tests that override the route, or
        // whose list lives in another RecyclerView, call open(int) and wait on their own
        // condition.
        SubjectChooseActivity a = open(0);
        await(() -> questions(a) != null && questions(a).getAdapter() != null && questions(a).getAdapter().getItemCount() == 2);
        return a;
    }

    private SubjectChooseActivity open(int train) throws Exception {
        // The "jump" extra selects the 同步练习 stage, whose fixture has five trains.
        TaskActivity t = Robolectric.buildActivity(TaskActivity.class, new Intent(app, TaskActivity.class).putExtra("jump", "同步练习")).setup().get();
        RecyclerView trains = t.findViewById(R.id.recycler_subject);
        await(() -> trains.getAdapter().getItemCount() == 5);
        // Each train row nests its tasks in rv_list, and tapping task 0 makes TaskActivity start
        // the chooser.
        click(row((RecyclerView) row(trains, train).findViewById(R.id.rv_list), 0));
        // Building from the started intent passes TrainId and UnitId exactly as TaskActivity set
        // them.
        return Robolectric.buildActivity(SubjectChooseActivity.class, shadowOf(t).getNextStartedActivity()).setup().get();
    }

    /**
     * The list lives inside the view pager's page and is null until that page is inflated, so wait
     * conditions check for null first.
     */
    private static RecyclerView questions(SubjectChooseActivity a) {
        View pager = a.findViewById(R.id.view_pager);
        return pager == null ? null : pager.findViewById(R.id.recycler);
    }

    private static int basketCount(Application app) {
        int n = 0;
        // Sums Count over every saved group. For example, one "听力训练" group with Count 2 gives 2,
        // and an empty list gives 0.
        for (TrainNameTypeBean b : PrefsHelper.<TrainNameTypeBean>getList(app, "subjectList")) n += b.getCount();
        return n;
    }

    @Test
    public void questionsGoIntoTheBasketAndOut() throws Exception {
        SubjectChooseActivity a = open();
        // Unit id 501 reaches the question request through the intent built in open(int).
        assertEquals("501", backend.lastRequest("teacher/getArticleQuestionList").param("UnitId"));
        click(row(questions(a), 0));
        click(row(questions(a), 1));
        // Each tap is saved on its own, so two taps must produce two saveIncrementShopping
        // requests.
        await(() -> textbook.baskets.containsKey(10001) && backend.requests().stream().filter(r -> r.path.endsWith("saveIncrementShopping")).count() == 2);
        assertEquals(2, basketCount(app));
        // Both questions fall into a single group named after the train, with Count 2.
        JsonObject group = textbook.baskets.get(10001).get(0).getAsJsonObject();
        assertEquals("听力训练", group.get("Name").getAsString());
        assertEquals(2, group.get("Count").getAsInt());
        // The basket panel shows one row per group, not per question, so two questions give one
        // row.
        click(a.findViewById(R.id.ll_bottom));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_list).getVisibility());
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.rv_homework)).getAdapter().getItemCount());

        // Tapping a chosen question again takes it out, which lowers Count from 2 to 1 on the
        // server and locally.
        click(row(questions(a), 0));
        await(() -> textbook.baskets.get(10001).get(0).getAsJsonObject().get("Count").getAsInt() == 1);
        assertEquals(1, basketCount(app));

        // With one question still chosen, the enter button moves on to AssignActivity.
        click(a.findViewById(R.id.tv_enter));
        assertEquals(AssignActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // 清空 empties the basket here and on the server
        click(a.findViewById(R.id.tv_preview));
        // 清空 asks for confirmation first, and only the positive button clears the basket.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        // The basket is empty only after saveShopping has run and the server's list for 10001 has
        // no groups.
        await(() -> backend.lastRequest("shopping/saveShopping") != null && textbook.baskets.get(10001).size() == 0);
        assertEquals(0, basketCount(app));
    }

    @Test
    public void aGroupQuestionsPictureOpensBig() throws Exception {
        // The task is one group of questions (DisplayType 4); its question has a picture.
        Object question = obj("Id", "501-tk1-q1", "Name", "What is it?", "ImgUrl", "http://img.example/q1.jpg", "Answers", Arrays.asList(obj("Content", "A cat.")));
        // The route is replaced before open(0), because opening triggers the fetch. The one
        // DisplayType 4 group holds a single question with an ImgUrl.
        backend.route("teacher/getArticleQuestionList", r -> obj("Code", "0000", "Message", "查询成功", "CurPage", 1, "PageSize", 20, "TotalNum", 1, "List",
                Arrays.asList(obj("Title", "看图回答", "DisplayType", 4, "Examples", Arrays.asList(), "List", Arrays.asList(question)))));
        SubjectChooseActivity a = open(0);
        // DisplayType 4 groups render in recycler_type4 rather than recycler, so open() with its
        // wait on recycler cannot be used here.
        RecyclerView groups = a.findViewById(R.id.view_pager).findViewById(R.id.recycler_type4);
        await(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() == 1);
        // The tap goes from the group row to its rv_img list, then to the first image's iv_icon.
        click(row((RecyclerView) row(groups, 0).findViewById(R.id.rv_img), 0).findViewById(R.id.iv_icon));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ImageDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    /** Two groups (DisplayType 4): with the first group's answers open, the second's 展开 opens its own on the first tap. */
    @Test
    public void eachGroupOpensItsOwnAnswers() throws Exception {
        // Each question sits in its own DisplayType 4 group, which yields two group rows.
        Object q1 = obj("Id", "501-tk1-q1", "Name", "What is it?", "Answers", Arrays.asList(obj("Content", "A cat.")));
        Object q2 = obj("Id", "501-tk1-q2", "Name", "Where is it?", "Answers", Arrays.asList(obj("Content", "In the box.")));
        backend.route("teacher/getArticleQuestionList", r -> obj("Code", "0000", "Message", "查询成功", "CurPage", 1, "PageSize", 20, "TotalNum", 2, "List",
                Arrays.asList(obj("Title", "看图回答", "DisplayType", 4, "Examples", Arrays.asList(), "List", Arrays.asList(q1)),
                        obj("Title", "看图回答", "DisplayType", 4, "Examples", Arrays.asList(), "List", Arrays.asList(q2)))));
        SubjectChooseActivity a = open(0);
        RecyclerView groups = a.findViewById(R.id.view_pager).findViewById(R.id.recycler_type4);
        await(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() == 2);
        // The first group's answers are opened first, so the second tap checks that its answer
        // view opens on its own row.
        click(row(groups, 0).findViewById(R.id.tv_expand));
        assertEquals(View.VISIBLE, row(groups, 0).findViewById(R.id.llyt_answer).getVisibility());
        click(row(groups, 1).findViewById(R.id.tv_expand));
        assertEquals(View.VISIBLE, row(groups, 1).findViewById(R.id.llyt_answer).getVisibility());
    }

    @Test
    public void nothingChosenOnlyTips() throws Exception {
        SubjectChooseActivity a = open();
        click(a.findViewById(R.id.tv_enter));
        // With nothing chosen, enter starts no activity and the basket stays empty.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals(0, basketCount(app));
    }

    @Test
    public void taskTitleListClosesOnItsBackground() throws Exception {
        SubjectChooseActivity a = open();
        // The header opens the task title list. In the fixture, row 1 of that list is "听后应答".
        click(a.findViewById(R.id.tv_head));
        View titles = a.findViewById(R.id.ll_titlelist);
        assertEquals(View.VISIBLE, titles.getVisibility());
        assertEquals("听后应答", ((TextView) row(a.findViewById(R.id.rv_title), 1).findViewById(R.id.name)).getText().toString());
        // Tapping the panel itself, outside its rows, hides it.
        click(titles);
        assertEquals(View.GONE, titles.getVisibility());
    }

    /** The composition titles on the list, and its add-question footer. */
    private static List<String> titles(RecyclerView list, View[] footer) {
        // Collects the tvTitleName text of every row, skipping rows that have none. As it goes, it
        // stores the last row holding mTvAddQuestion into footer[0], which acts as an
        // out-parameter.
        List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            TextView title = row.findViewById(R.id.tvTitleName);
            if (title != null) out.add(title.getText().toString());
            if (row.findViewById(R.id.mTvAddQuestion) != null) footer[0] = row.findViewById(R.id.mTvAddQuestion);
        }
        return out;
    }

    @Test
    public void newCompositionShowsInTheWritingTask() throws Exception {
        // Train 2 is the writing train, and its task tk4 lists compositions.
        SubjectChooseActivity a = open(2);
        RecyclerView list = a.findViewById(R.id.view_pager).findViewById(R.id.recycler_composition);
        View[] add = new View[1];
        // Waits for the existing "My family" composition; the same pass captures the add-question
        // footer.
        await(() -> list.getAdapter() != null && titles(list, add).contains("作文题目：My family"));
        click(add[0]);
        Intent create = shadowOf(a).getNextStartedActivity();
        assertEquals("tk4", create.getStringExtra("TaskId"));
        CreatCompsitionActivity c = Robolectric.buildActivity(CreatCompsitionActivity.class, create).setup().get();
        // The header joins stage, unit, train and task names with "-".
        assertEquals("同步练习-Unit 1 My name's Gina.-写作训练-书面表达", ((TextView) c.findViewById(R.id.tv_head)).getText().toString());
        click(c.findViewById(R.id.tv_confirm));
        // Confirming with an empty title only shows this toast.
        assertEquals("请填写作文题目", ShadowToast.getTextOfLatestToast());

        ((TextView) c.findViewById(R.id.et_title)).setText("My school");
        ((TextView) c.findViewById(R.id.et_requirement)).setText("介绍你的学校。");
        click(c.findViewById(R.id.tv_confirm));
        // The new title appears in the chooser's list without reopening the activity.
        await(() -> titles(list, add).contains("作文题目：My school"));
        // Condition is the stage, unit, train and task ids joined by commas, and the server now
        // holds the fixture's composition plus the new one.
        assertEquals("s1,501,tr3,tk4", backend.lastRequest("teacher/saveWritingProposition").param("Condition"));
        assertEquals(2, textbook.compositions.size());
    }

    @Test
    public void subjectiveQuestionShowsItsReferenceAnswer() throws Exception {
        // Train 1's first task holds subjective questions. Two rows are expected, so the same wait
        // as open() follows.
        SubjectChooseActivity a = open(1);
        await(() -> questions(a) != null && questions(a).getAdapter() != null && questions(a).getAdapter().getItemCount() == 2);
        click(row(questions(a), 1).findViewById(R.id.mImgSee));
        QuestionDetailDialogFragment detail = null;
        // The detail dialog is a child fragment of a pager page, so the search walks each page's
        // child fragment manager.
        for (androidx.fragment.app.Fragment page : a.getSupportFragmentManager().getFragments()) {
            for (Object f : page.getChildFragmentManager().getFragments()) if (f instanceof QuestionDetailDialogFragment) detail = (QuestionDetailDialogFragment) f;
        }
        assertEquals("朗读句子 第2题", ((TextView) detail.getView().findViewById(R.id.tv_content)).getText().toString());
        RecyclerView answers = detail.getView().findViewById(R.id.rv_layout);
        await(() -> answers.getAdapter() != null && answers.getAdapter().getItemCount() == 1);
        assertEquals("I am fine, thank you.", ((TextView) row(answers, 0).findViewById(R.id.tv_item_topic)).getText().toString());
        // The reference answer is fetched by the id of the tapped second question.
        assertEquals("501-tk3-q2", backend.lastRequest("Student/GetQuestionAnswers").param("questionId"));
    }

    @Test
    public void anEmptyRefetchLeavesNoStaleRows() throws Exception {
        SubjectChooseActivity a = open();
        // Reading row 1 makes sure two rows are laid out before the refetch.
        row(questions(a), 1);
        // From now on the question list comes back empty.
        backend.route("teacher/getArticleQuestionList", r -> obj("Code", "0000", "Message", "查询成功", "CurPage", 1, "PageSize", 20, "TotalNum", 0, "List", Arrays.asList()));
        // Posting "saveCompsitionSuccess" makes the chooser fetch its questions again.
        org.greenrobot.eventbus.EventBus.getDefault().post("saveCompsitionSuccess");
        // No child views may remain after the empty result.
        await(() -> questions(a).getChildCount() == 0);
    }

    @Test
    public void questionsAssignedBeforeAreMarked() throws Exception {
        // Seeds a homework by user 10001 that already contains the first question.
        TextbookRoutes.Homework done = new TextbookRoutes.Homework();
        done.teachId = 10001;
        done.questionIds.add("501-tk1-q1");
        textbook.homeworks.add(done);
        SubjectChooseActivity a = open();
        // tv_layout becomes visible once the question statuses have been loaded.
        await(() -> a.findViewById(R.id.tv_layout).getVisibility() == View.VISIBLE);
        // Both shown question ids are sent comma-joined, in list order.
        assertEquals("501-tk1-q1,501-tk1-q2", backend.lastRequest("teacher/GetQuestionStatus").param("questionIds"));
        // Only the question in the seeded homework is marked as already assigned.
        assertEquals(View.VISIBLE, row(questions(a), 0).findViewById(R.id.yet_arrange_image).getVisibility());
        assertEquals(View.GONE, row(questions(a), 1).findViewById(R.id.yet_arrange_image).getVisibility());
    }
}
