/*
 * Walks a paper from its detail page through the mode dialog into either manual play
 * (ExamActivity) or auto play (ExamAutoPreActivity, then ExamAutoActivity). Along the way it
 * checks page counts, saved answers and finishing against a per-test Backend. Answers are read
 * back from prefs under a key made of the user id 10001, a sub-question id and myOptionAnswer,
 * which is why setUp stores userId. await polls up to 250 times, sleeping 20 ms and idling the
 * main looper each round, and fails if the condition never holds. Auto-mode tests move the paused
 * looper forward with idleFor.
 */
package com.ly.teacher.lyteacher.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.ui.activity.ExamActivity;
import com.ly.teacher.lyteacher.ui.activity.ExamAutoActivity;
import com.ly.teacher.lyteacher.ui.activity.ExamAutoPreActivity;
import com.ly.teacher.lyteacher.ui.activity.ExamDetailActivity;
import com.ly.teacher.lyteacher.ui.activity.MokaoPreReadActivity;
import com.ly.teacher.lyteacher.utils.PrefsHelper;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import backend.Backend;
import backend.ExamResourceRoutes;
import backend.ExamPlayerRoutes;
import backend.ExamRoutes;

/** Open a paper, start it in manual or auto mode, answer, move between questions, finish. */
@RunWith(RobolectricTestRunner.class)
public class ExamPlayerTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        PrefsHelper.putInt(app, "userId", 10001);
        PrefsHelper.putString(app, "username", "teacher");
        // ShadowMediaPlayer needs MediaInfo for any data source it is asked to play; this one
        // lasts 3000 ms and has no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://" + ExamPlayerRoutes.RES_HOST + "/audio/501-1.mp3"),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * About five seconds at most: 250 rounds of a 20 ms sleep plus an idle. The final check still
     * passes if the condition turns true on the last round.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** As MokaoPreReadActivity opens it; waits for the paper and taps 开始练习. */
    private ExamDetailActivity openPaper(int examId) throws InterruptedException {
        return openPaper(examId, 2);
    }

    private ExamDetailActivity openPaper(int examId, int type) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamDetailActivity.class)
                .putExtra("examName", "九年级英语模拟卷一").putExtra("examId", examId).putExtra("type", type)
                .putExtra("resourceId", examId).putExtra("bookVersion", "人教版").putExtra("gradeName", "九年级");
        // Returns once the big-question list has at least one row.
        ExamDetailActivity activity = Robolectric.buildActivity(ExamDetailActivity.class, intent).setup().get();
        RecyclerView bigQuestions = activity.findViewById(R.id.recycler);
        await(() -> bigQuestions.getAdapter() != null && bigQuestions.getAdapter().getItemCount() > 0);
        return activity;
    }

    private Intent chooseMode(ExamDetailActivity activity, int option) {
        // tv_study opens the mode dialog. option 0 taps ll_1 and any other value taps ll_2; by
        // what the tests expect to start, 0 leads to auto mode and 1 to manual.
        activity.findViewById(R.id.tv_study).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(option == 0 ? R.id.ll_1 : R.id.ll_2).performClick();
        dialog.findViewById(R.id.confirm_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Consumes and returns the intent the confirm button started.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void manualModeAnswersMovesAndFinishes() throws InterruptedException {
        ExamDetailActivity detail = openPaper(501);
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.recycler)).getAdapter().getItemCount());
        Intent start = chooseMode(detail, 1);
        assertEquals(ExamActivity.class.getName(), start.getComponent().getClassName());

        ExamActivity exam = Robolectric.buildActivity(ExamActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = exam.findViewById(R.id.viewpager);
        // 听力理解 is one page of two questions; 单项选择 is a page per question.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("听力理解", ((TextView) exam.findViewById(R.id.tv_typename)).getText().toString());
        // Checks the countdown has just started: more than 59 minutes left, at most 60.
        long remain = ((cn.iwgang.countdownview.CountdownView) exam.findViewById(R.id.count_time)).getRemainTime();
        assertTrue(remain > 59 * 60 * 1000L && remain <= 60 * 60 * 1000L);
        // Answer the first listening question with B.
        View page = exam.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView questions = page.findViewById(R.id.recyclerView);
        RecyclerView options = questions.getChildAt(0).findViewById(R.id.rv_answer);
        // The option at index 1 is B.
        options.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Saved under the key 10001 + sub-question id 70011 + myOptionAnswer.
        assertEquals("B", PrefsHelper.getString2(exam, "10001" + 70011 + "myOptionAnswer"));
        questions.getChildAt(0).findViewById(R.id.iv_questionImage).performClick();
        assertEquals(com.ly.teacher.lyteacher.ui.activity.BigPicActivity.class.getName(),
                shadowOf(exam).getNextStartedActivity().getComponent().getClassName());
        // tv_right moves one page forward; because page 0 holds both listening questions, page 1
        // is the first 单项选择 question.
        exam.findViewById(R.id.tv_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals("单项选择", ((TextView) exam.findViewById(R.id.tv_typename)).getText().toString());
        assertEquals(View.VISIBLE, exam.findViewById(R.id.iv_submit).getVisibility());
        exam.findViewById(R.id.iv_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.AlertDialog result = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        // Four questions in all: the two listening questions on one page plus two single-choice
        // pages. Only one has been answered.
        assertEquals("已答1题，共4题", shadowOf(result).getMessage().toString());
        // Confirming the submit dialog finishes the exam.
        result.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(exam.isFinishing());
    }

    @Test
    public void answerSheetJumpsToAQuestion() throws InterruptedException {
        ExamActivity exam = Robolectric.buildActivity(ExamActivity.class, chooseMode(openPaper(501), 1)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        exam.findViewById(R.id.tv_answersheet).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, exam.findViewById(R.id.rl_answersheet).getVisibility());
        // 单项选择's second question is the last page.
        RecyclerView sheet = exam.findViewById(R.id.rv_answersheet);
        ((RecyclerView) sheet.getChildAt(1).findViewById(R.id.rv_index)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ((ViewPager) exam.findViewById(R.id.viewpager)).getCurrentItem());
        // Jumping to a question also hides the sheet.
        assertEquals(View.GONE, exam.findViewById(R.id.rl_answersheet).getVisibility());
    }

    @Test
    public void failedRequestShowsTheErrorView() throws InterruptedException {
        // The dead address goes into the lyteacher.backend property, so the screen sends its
        // request to a server that no longer answers.
        String dead = backend.url("");
        backend.stop();
        System.setProperty("lyteacher.backend", dead);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamDetailActivity.class).putExtra("examId", 501);
        ExamDetailActivity activity = Robolectric.buildActivity(ExamDetailActivity.class, intent).setup().get();
        // The error view is located by its text anywhere inside the state layout.
        await(() -> findText(activity.stateLayout, "加载失败，点击重试").getVisibility() == View.VISIBLE);
    }

    /**
     * Depth-first search for the first TextView whose text equals text exactly; returns null if
     * none matches.
     */
    static View findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void manualModeShowsPictureWordAndTableQuestions() throws InterruptedException {
        Intent start = chooseMode(openPaper(502), 1);
        ExamActivity exam = Robolectric.buildActivity(ExamActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = exam.findViewById(R.id.viewpager);
        // Three pages: picture choice, word fill and table.
        assertEquals(3, pager.getAdapter().getCount());
        // 看图选择: the options are pictures; choose A.
        View picture = exam.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView question = picture.findViewById(R.id.recyclerView);
        ((RecyclerView) question.getChildAt(0).findViewById(R.id.rv_answer)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("A", PrefsHelper.getString2(exam, "10001" + 70031 + "myOptionAnswer"));
        // 单词填空: tap the letters c, a, t.
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("单词填空", ((TextView) exam.findViewById(R.id.tv_typename)).getText().toString());
        View word = exam.getSupportFragmentManager().getFragments().get(1).getView();
        RecyclerView letters = word.findViewById(R.id.recycler);
        // Tapping positions 1, 2 and 0 gives c, a, t, so the letters sit in the order t, c, a.
        for (int i : new int[]{1, 2, 0}) {
            letters.getChildAt(i).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("cat", ((TextView) word.findViewById(R.id.tv_answer)).getText().toString());
        // 听力填表: type the name into the table's first blank.
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        View table = exam.getSupportFragmentManager().getFragments().get(2).getView();
        android.widget.EditText name = findFirst(table.findViewById(R.id.recycler_input_table_text), android.widget.EditText.class);
        name.setText("Tom");
        // IME_ACTION_DONE commits the blank; the saved value is the first blank's text followed by
        // #.
        name.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Tom#", PrefsHelper.getString2(exam, "10001" + 70051 + "myOptionAnswer"));
    }

    /**
     * The same depth-first walk as findText, matching by class; the root itself is returned if it
     * matches.
     */
    static <T extends View> T findFirst(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = findFirst(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void autoModeCountsDownIntoThePlayer() throws InterruptedException {
        // the 听说 container that the 中考 zone lists under 听说专项
        ExamResourceRoutes.Item listening = backend.group(ExamResourceRoutes.class).items.stream().filter(i -> i.examinationType != 1).findFirst().get();
        ExamDetailActivity detail = openPaper(listening.push.containerId, listening.examinationType);
        assertEquals("听说", ((TextView) detail.findViewById(R.id.tv_bookType)).getText().toString());
        Intent start = chooseMode(detail, 0);
        assertEquals(ExamAutoPreActivity.class.getName(), start.getComponent().getClassName());
        ExamAutoPreActivity pre = Robolectric.buildActivity(ExamAutoPreActivity.class, start).setup().get();
        // Five seconds of looper time let the pre-start countdown launch ExamAutoActivity.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        Intent auto = shadowOf(pre).getNextStartedActivity();
        assertEquals(ExamAutoActivity.class.getName(), auto.getComponent().getClassName());

        ExamAutoActivity player = Robolectric.buildActivity(ExamAutoActivity.class, auto).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = player.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        // The listening page plays the stand-in's audio (the only source the player knows), takes
        // an answer, times it and moves on by itself.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        View page = player.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView questions = page.findViewById(R.id.recyclerView);
        ((RecyclerView) questions.getChildAt(0).findViewById(R.id.recyclerView)).getChildAt(1).performClick();
        // Up to 300 rounds, each advancing one second of looper time, until the pager leaves page
        // 0 by itself.
        for (int i = 0; i < 300 && pager.getCurrentItem() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        }
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void passagePageTalksToItsQuestionPage() throws Exception {
        ExamActivity exam = Robolectric.buildActivity(ExamActivity.class, chooseMode(openPaper(504), 1)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        com.ly.teacher.lyteacher.ui.fragment.ExamDetailFragment page =
                (com.ly.teacher.lyteacher.ui.fragment.ExamDetailFragment) exam.getSupportFragmentManager().getFragments().get(0);
        // The passage page shows its text in the web view.
        com.ly.teacher.lyteacher.utils.X5WebView web = page.getView().findViewById(R.id.cloze_webview);
        assertEquals(View.VISIBLE, web.getVisibility());
        // The page's HTML asset must be packaged, or open throws.
        assertNotNull(exam.getAssets().open("examQuestionModel/question43.html"));
        // What question43.html's script calls through the AndroidWebView bridge when B is chosen
        // for the second blank.
        page.getData();
        page.dataChange("{\"index\":1,\"answer\":\"B\",\"cancelIndex\":-1}");
        shadowOf(Looper.getMainLooper()).idle();
        // index 1 is the second blank, saved under sub-question id 70072.
        assertEquals("B", PrefsHelper.getString2(exam, "10001" + 70072 + "myOptionAnswer"));
    }

    @Test
    public void autoModeRecordsASpokenAnswer() throws InterruptedException {
        // Grants recording and storage permissions before the paper opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        ExamAutoPreActivity pre = Robolectric.buildActivity(ExamAutoPreActivity.class, chooseMode(openPaper(503), 0)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        ExamAutoActivity player = Robolectric.buildActivity(ExamAutoActivity.class, shadowOf(pre).getNextStartedActivity()).setup().get();
        // Preparation, then the answer time records into the question's file; the last page closes.
        for (int i = 0; i < 60 && !player.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        }
        // The recording is written under the external cache dir as voice/ + userId + sub-question
        // id + .mp3, here voice/1000170061.mp3.
        assertTrue(new java.io.File(player.getExternalCacheDir(), "voice/10001" + 70061 + ".mp3").length() > 0);
        assertTrue(player.isFinishing());
    }

    @Test
    public void autoModeShowsATableQuestionOnOnePage() throws InterruptedException {
        ExamPlayerRoutes.Big table = backend.group(ExamPlayerRoutes.class).questions.get(503).get(0);
        // Rewrites paper 503's first big question to type 49, with two table subs of three strings
        // each.
        table.type = 49;
        table.subs.clear();
        table.subs.add(new String[]{"Listen and fill in the table.", "Name|___#Age|___", "Tom"});
        table.subs.add(new String[]{"", "Name|___#Age|___", "12"});
        ExamAutoPreActivity pre = Robolectric.buildActivity(ExamAutoPreActivity.class, chooseMode(openPaper(503), 0)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        ExamAutoActivity player = Robolectric.buildActivity(ExamAutoActivity.class, shadowOf(pre).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Both subs of the table share one page.
        assertEquals(1, ((ViewPager) player.findViewById(R.id.viewpager)).getAdapter().getCount());
    }

    @Test
    public void previewKeepsTheSubQuestionCountWhenScrolledBack() throws InterruptedException {
        // A longer paper: the listening question (its audio on each sub too) five times more.
        java.util.List<ExamPlayerRoutes.Big> bigs = backend.group(ExamPlayerRoutes.class).questions.get(501);
        // Adds the same Big object five more times, for seven big questions, matching the seven
        // scores set below.
        for (int i = 0; i < 5; i++) bigs.add(bigs.get(0));
        backend.group(ExamRoutes.class).paper(501).scores = new int[]{40, 60, 40, 40, 40, 40, 40};
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MokaoPreReadActivity.class).putExtra("examId", 501);
        RecyclerView list = Robolectric.buildActivity(MokaoPreReadActivity.class, intent).setup().get().findViewById(R.id.recycler);
        await(() -> list.getChildCount() > 0);
        // Scrolling to the end and back makes the first row bind again; its title must still count
        // 2 sub-questions worth 40 points.
        list.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
        list.scrollBy(0, -100000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("听力理解(2小题共40分)", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void unknownPaperShowsTheMessage() throws InterruptedException {
        // The test expects no paper with id 999, so the screen should show the not-found toast.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamDetailActivity.class).putExtra("examId", 999);
        Robolectric.buildActivity(ExamDetailActivity.class, intent).setup();
        await(() -> "试卷不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
