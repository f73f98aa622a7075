/*
 * Robolectric tests drive the homework preview player against an in-process fake backend. Each
 * test seeds the teacher's basket with choose, opens NewHomeworkActivity (directly, or through
 * TaskActivity and AssignActivity), then clicks through pages, recordings, dialogs and note
 * photos. It checks what the backend's route groups recorded: answers, finished homeworks, notes,
 * record times and score logs. login must run before any activity is built, because it writes the
 * user id, vip flag and token that the player sends to the backend. Asynchronous results are
 * polled with await, and choose is public static so the answer-page tests can seed baskets the
 * same way.
 */
package com.ly.teacher.lyteacher.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.luck.picture.lib.entity.LocalMedia;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.PictureSelectEvent;
import com.ly.teacher.lyteacher.ui.activity.AssignActivity;
import com.ly.teacher.lyteacher.ui.activity.NewHomeworkActivity;
import com.ly.teacher.lyteacher.ui.activity.TaskActivity;
import com.ly.teacher.lyteacher.ui.fragment.Type1Fragment;
import com.ly.teacher.lyteacher.utils.PrefsHelper;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import backend.Backend;
import backend.TextbookRoutes;
import backend.PreviewPlayerRoutes;
import backend.PreviewAnswerRoutes;

/** The homework preview player (host, read-aloud pages, scoring, finishing). */
@RunWith(RobolectricTestRunner.class)
public class PreviewPlayerTest {
    /**
     * A fresh backend is started for every test and stopped in stop, so baskets and recorded
     * answers never leak between tests.
     */
    private Backend backend;
    /**
     * Route group whose recorded state (finished, recordTime, notes) the tests assert on and whose
     * scorerDown flag makes scoring fail.
     */
    private PreviewPlayerRoutes preview;

    @Before
    public void login() {
        // The backend must be up before the token lookup below, which reads the teacher account
        // from its store.
        backend = Backend.start();
        preview = backend.group(PreviewPlayerRoutes.class);
        backendRequests = backend.requests();
        Application app = RuntimeEnvironment.getApplication();
        // 10001 is the user id that choose files baskets under, so the player finds the seeded
        // basket.
        PrefsHelper.putInt(app, "userId", 10001);
        PrefsHelper.putInt(app, "vip", 1);
        PrefsHelper.putString(app, "token", backend.store().account("teacher").token);
        // every question audio, TTS voice and recording plays as a one-second clip
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Granted up front so the permission checks in the recording and note-photo flows pass
        // without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void stop() {
        // ButterKnife's click debounce is re-enabled by a posted runnable (a static flag)
        shadowOf(Looper.getMainLooper()).idle();
        // The looper is idled before the backend stops, so any runnables still posted to the main
        // thread run while the backend is still up.
        backend.stop();
    }

    /**
     * Static because await is static; login fills it, and it is only read to enrich the timeout
     * message.
     */
    private static Object backendRequests;

    /**
     * Polls up to 100 rounds: each round idles the main looper so callbacks posted by background
     * responses run, checks the condition, then sleeps 50 ms, so a test fails after roughly five
     * seconds of sleeping.
     */
    private static void await(BooleanSupplier condition) {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // The message carries the backend's request record, to show which calls were made before
        // the wait gave up.
        throw new AssertionError("timed out " + backendRequests);
    }

    /**
     * Puts the task's first questions of unit 501 into the teacher's basket as TaskActivity saves it
     * (shopping/saveShopping).
     */
    public static void choose(Backend backend, String train, String task, int questions) {
        StringBuilder ids = new StringBuilder();
        // Example: choose(b, "词汇语法", "tk5", 2) builds ids "{QId:'501-tk5-q1'},{QId:'501-tk5-q2'}";
        // a count of 0 leaves the list empty.
        for (int i = 1; i <= questions; i++) ids.append(i > 1 ? "," : "").append("{QId:'501-").append(task).append("-q").append(i).append("'}");
        // Each call appends one train entry (lenient single-quoted JSON parsed by Gson) to user
        // 10001's array, so repeated calls give a multi-train basket in call order.
        backend.group(TextbookRoutes.class).baskets.computeIfAbsent(10001, k -> new JsonArray())
                .add(JsonParser.parseString("{Name:'" + train + "',Count:" + questions + ",List:[{TaskId:'" + task + "',QIds:[" + ids + "]}]}"));
    }

    /** Opens the player on two words and two sentences. */
    private NewHomeworkActivity open() {
        choose(backend, "词汇语法", "tk5", 2);
        choose(backend, "口语训练", "tk3", 2);
        return player();
    }

    /** Opens the player as AssignActivity's preview does (no extras) on the basket. */
    private NewHomeworkActivity player() {
        // No extras are passed, as the preview path that AssignActivity starts also passes none.
        NewHomeworkActivity a = Robolectric.buildActivity(NewHomeworkActivity.class, new Intent()).setup().get();
        // Waits for at least one page, so tests that expect an empty player (see
        // unknownTeacherGetsNoPages) must not use this helper or they time out.
        await(() -> !a.items.isEmpty());
        return a;
    }

    private static Fragment page(NewHomeworkActivity a, int position) {
        // Only fragments currently in the manager are searched, so a ViewPager page that was never
        // created must be scrolled to first; -1 keeps fragments without the argument from matching
        // position 0.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("position", -1) == position) return f;
        }
        throw new AssertionError("no page " + position);
    }

    /** Taps the start button, speaks for millis, taps it again. */
    private static void record(View page, long millis) throws InterruptedException {
        page.findViewById(R.id.tv_start).performClick();
        // Real time passes so the recorder's wall-clock length grows, and idleFor advances the
        // looper by the same amount so its timers fire; tooShortRecordingIsNotScored skips both.
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        page.findViewById(R.id.tv_start).performClick();
    }

    private static View row(RecyclerView list, int position) {
        // Without an exact measure and layout the RecyclerView binds no rows and
        // findViewHolderForAdapterPosition returns null; rows beyond the 4000 px height stay
        // unbound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void assignScreensPreviewPlaysTheChosenBasketAndSubmits() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PrefsHelper.putString(app, "schoolId", "1001");
        TaskActivity task = Robolectric.buildActivity(TaskActivity.class, new Intent(app, TaskActivity.class).putExtra("jump", "同步练习")).setup().get();
        RecyclerView trains = task.findViewById(R.id.recycler_subject);
        // Waits for all five trains and the stage-list request, so the tap below lands on a loaded
        // row.
        await(() -> trains.getAdapter().getItemCount() == 5 && backend.lastRequest("teacher/getArticleTeachStageList") != null);
        row(trains, 1).findViewById(R.id.task_select).performClick(); // 口语训练: its two sentences
        // The tap saves the basket through the backend asynchronously; the basket key appearing
        // means the save arrived.
        await(() -> backend.group(TextbookRoutes.class).baskets.containsKey(10001));
        shadowOf(Looper.getMainLooper()).idle();
        task.findViewById(R.id.tv_enter).performClick();
        // AssignActivity is built from the exact intent TaskActivity started, so it carries
        // whatever extras TaskActivity put on it.
        AssignActivity assign = Robolectric.buildActivity(AssignActivity.class, shadowOf(task).getNextStartedActivity()).setup().get();
        assign.findViewById(R.id.ll_preview).performClick();
        Intent started = shadowOf(assign).getNextStartedActivity();
        assertEquals(NewHomeworkActivity.class.getName(), started.getComponent().getClassName());
        NewHomeworkActivity a = Robolectric.buildActivity(NewHomeworkActivity.class, started).setup().get();
        // Only one train was chosen, so exactly one page is expected.
        await(() -> a.items.size() == 1);
        assertEquals("口语训练", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        View page = page(a, 0).getView();
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.rv_bottom)).getAdapter().getItemCount());

        // the last page's 完成 submits the preview homework
        page.findViewById(R.id.tv_commit).performClick();
        // Both the backend record and the activity closing are required, so a submit that fails
        // and stays open does not pass.
        await(() -> preview.finished.contains("3/10001") && a.isFinishing());
        assertEquals("作业提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void previewPlaysPagesScoresAndMovesOn() throws Exception {
        NewHomeworkActivity a = open();
        // two read-aloud words as pages, the sentence group as one page
        assertEquals(3, a.items.size());
        assertEquals("词汇语法", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        View first = page(a, 0).getView();
        assertEquals("单词跟读  1/2", ((TextView) first.findViewById(R.id.tv_num)).getText().toString());

        // 700 ms is long enough to be scored, unlike the two immediate taps in
        // tooShortRecordingIsNotScored.
        record(first, 700);
        PreviewAnswerRoutes saved = backend.group(PreviewAnswerRoutes.class);
        // Status 1 marks the item as answered, which is what lets the next button move on below.
        await(() -> saved.answers.containsKey("3/5010501") && a.items.get(0).getStatus() == 1);
        assertEquals(View.VISIBLE, first.findViewById(R.id.rl_star).getVisibility());
        assertEquals("apple", saved.answers.get("3/5010501"));
        assertTrue(preview.recordTime.containsKey("10001"));

        first.findViewById(R.id.tv_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Moves from 0 to 1 only because page 0 was answered; unfinishedPageBlocksTheNextOne shows
        // the same click staying at 0.
        assertEquals(1, ((ViewPager) a.findViewById(R.id.vp_layout)).getCurrentItem());
    }

    @Test
    public void repeatPageScoresEachSentence() throws Exception {
        NewHomeworkActivity a = open();
        ((ViewPager) a.findViewById(R.id.vp_layout)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment repeat = page(a, 2);
        RecyclerView grid = repeat.getView().findViewById(R.id.rv_bottom);
        assertEquals(2, grid.getAdapter().getItemCount());
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 2000);
        grid.getLayoutManager().findViewByPosition(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The sentence dialog is the page's only child fragment right after the tap.
        DialogFragment dialog = (DialogFragment) repeat.getChildFragmentManager().getFragments().get(0);

        // A longer recording than on the word page, since a full sentence is read.
        record(dialog.getView(), 2500);
        PreviewAnswerRoutes saved = backend.group(PreviewAnswerRoutes.class);
        await(() -> saved.answers.containsKey("3/5010302"));
        assertEquals("I am fine, thank you.", saved.answers.get("3/5010302"));
        assertEquals(View.VISIBLE, dialog.getView().findViewById(R.id.rl_star).getVisibility());
    }

    @Test
    public void notePageUploadsPhotoNotes() throws Exception {
        // The writing train is chosen before open adds its two trains, so the note page is page 0.
        choose(backend, "写作训练", "tk4", 1);
        NewHomeworkActivity a = open();
        Fragment notePage = page(a, 0);
        notePage.getView().findViewById(R.id.tv_notes1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) notePage.getChildFragmentManager().getFragments().get(0);
        // 提交 is off until a photo is picked
        assertFalse(dialog.getView().findViewById(R.id.tv_commit).isEnabled());
        File photo = File.createTempFile("note", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setCompressPath(photo.getPath());
        // The same photo is posted twice as the picker result, giving two notes; the backend
        // stores them joined with "|", hence two parts below.
        EventBus.getDefault().post(new PictureSelectEvent(new ArrayList<>(Arrays.asList(media, media))));
        dialog.getView().findViewById(R.id.tv_commit).performClick();
        await(() -> preview.notes.containsKey("3/5010401"));
        assertEquals(2, preview.notes.get("3/5010401").split("\\|").length);
        await(() -> "笔记上传成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("拍照上传笔记(2)", ((TextView) notePage.getView().findViewById(R.id.tv_notes)).getText().toString());

        // the preview opened again shows the notes uploaded
        assertEquals("拍照上传笔记(2)", ((TextView) page(player(), 0).getView().findViewById(R.id.tv_notes1)).getText().toString());
    }

    /** Opens the note dialog of a writing page and lists the given photos in it. */
    private RecyclerView notes(NewHomeworkActivity a, LocalMedia... photos) {
        Fragment notePage = page(a, 0);
        notePage.getView().findViewById(R.id.tv_notes1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Photos arrive as the picker's EventBus event, just as a real selection would.
        EventBus.getDefault().post(new PictureSelectEvent(new ArrayList<>(Arrays.asList(photos))));
        RecyclerView list = ((DialogFragment) notePage.getChildFragmentManager().getFragments().get(0)).getView().findViewById(R.id.rv_layout);
        // Lays out the list so its rows are bound before callers click into them.
        row(list, 0);
        return list;
    }

    private static LocalMedia photo() throws Exception {
        LocalMedia media = new LocalMedia();
        // Only the path and real path are set and the compress path stays unset, which is the
        // uncompressed case the two tests below cover.
        media.setPath(File.createTempFile("note", ".jpg").getPath());
        media.setRealPath(media.getPath());
        return media;
    }

    @Test
    public void aNoteDeletedFromAFullListBringsBackTheAddCell() throws Exception {
        choose(backend, "写作训练", "tk4", 1);
        // Four photos fill the list, so no add cell is shown.
        RecyclerView list = notes(player(), photo(), photo(), photo(), photo());
        int[] told = {list.getAdapter().getItemCount()}; // four notes, no add cell
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onItemRangeInserted(int start, int count) { told[0] += count; }
            @Override public void onItemRangeRemoved(int start, int count) { told[0] -= count; }
        });
        // Deleting one leaves three notes; the observer counts 4 - 1 removed + 1 inserted add cell
        // = 4.
        row(list, 0).findViewById(R.id.delete_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // three notes and the add cell; RecyclerView keeps its count from the notifications
        assertEquals(View.INVISIBLE, row(list, 3).findViewById(R.id.delete_layout).getVisibility());
        assertEquals(4, told[0]);
    }

    @Test
    public void aNotePhotoThatWasNotCompressedOpensFromItsOwnPath() throws Exception {
        choose(backend, "写作训练", "tk4", 1);
        NewHomeworkActivity a = player();
        LocalMedia media = photo();
        row(notes(a, media), 0).findViewById(R.id.image).performClick();
        // With no compress path, the viewer must be started with the photo's own path.
        assertEquals(media.getPath(), shadowOf(a).getNextStartedActivity().getStringExtra("path"));
    }

    @Test
    public void aNotePhotoThatWasNotCompressedIsUploadedFromItsOwnFile() throws Exception {
        choose(backend, "写作训练", "tk4", 1);
        // getRootView reaches the dialog's commit button from the list inside it.
        notes(player(), photo()).getRootView().findViewById(R.id.tv_commit).performClick();
        await(() -> preview.notes.containsKey("3/5010401"));
    }

    /** A passage read aloud shows its three dimensions as percentages; reopened, it has its stars and dimensions again. */
    @Test
    public void passagePageShowsItsScoresAgainWhenReopened() throws Exception {
        choose(backend, "阅读训练", "tk17", 1);
        View page = page(player(), 0).getView();
        // The passage is read for 1.5 s before scoring.
        record(page, 1500);
        await(() -> backend.group(PreviewAnswerRoutes.class).answers.containsKey("3/5011701"));
        assertEquals(Arrays.asList("100", "100", "100"), Arrays.asList(((TextView) page.findViewById(R.id.tv_left)).getText().toString(),
                ((TextView) page.findViewById(R.id.tv_middle)).getText().toString(), ((TextView) page.findViewById(R.id.tv_right)).getText().toString()));

        // Reopening builds a new player, so the stars and percentages must be restored from the
        // saved answer.
        View reopened = page(player(), 0).getView();
        assertEquals(R.mipmap.hw_star_yellow, shadowOf(((ImageView) reopened.findViewById(R.id.iv_star3)).getDrawable()).getCreatedFromResId());
        assertEquals(Arrays.asList("100", "100", "100"), Arrays.asList(((TextView) reopened.findViewById(R.id.tv_left)).getText().toString(),
                ((TextView) reopened.findViewById(R.id.tv_middle)).getText().toString(), ((TextView) reopened.findViewById(R.id.tv_right)).getText().toString()));
    }

    /** 查看答案 on a scored sentence page shows that question's reference answer. */
    @Test
    public void lookAnswerShowsTheQuestionsReferenceAnswer() throws Exception {
        choose(backend, "听力训练", "tk2", 1);
        Fragment page = page(player(), 0);
        record(page.getView(), 700);
        await(() -> backend.group(PreviewAnswerRoutes.class).answers.containsKey("3/5010201"));
        page.getView().findViewById(R.id.tv_look).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView answers = ((DialogFragment) page.getChildFragmentManager().getFragments().get(0)).getView().findViewById(R.id.rv_layout);
        await(() -> answers.getAdapter().getItemCount() == 1);
        assertEquals("My name is Gina.", ((TextView) row(answers, 0).findViewById(R.id.tv_item_topic)).getText().toString());
        // The answer dialog must ask the backend about this question, not another one.
        assertEquals("5010201", backend.lastRequest("Student/GetQuestionAnswers").param("questionId"));
    }

    /** An answered last page with a reference answer keeps 完成 on its next button and shows 查看答案 on the look button. */
    @Test
    public void answeredLastPageKeepsItsFinishButton() {
        choose(backend, "听力训练", "tk2", 1);
        // Saving an answer before opening makes the single page open already answered; being the
        // last page, it shows 完成.
        backend.group(PreviewAnswerRoutes.class).answers.put("3/5010201", "My name is Gina.");
        View v = page(player(), 0).getView();
        assertEquals("完成", ((TextView) v.findViewById(R.id.tv_next)).getText().toString());
        assertEquals(View.VISIBLE, v.findViewById(R.id.tv_look).getVisibility());
    }

    @Test
    public void tooShortRecordingIsNotScored() throws Exception {
        NewHomeworkActivity a = open();
        View first = page(a, 0).getView();
        // The two taps have only a looper idle between them and no real time, so the recording is
        // too short.
        first.findViewById(R.id.tv_start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        first.findViewById(R.id.tv_start).performClick();
        assertEquals("录音时间过短，请重新录制~", ShadowToast.getTextOfLatestToast());
        assertEquals("点击开始录音", ((TextView) first.findViewById(R.id.tv_start)).getText().toString());
        // No score request may reach the backend for a recording that was rejected.
        assertEquals(null, backend.lastRequest("score/scoreone"));
    }

    @Test
    public void scorerDownResetsThePageAndLogsTheError() throws Exception {
        // Set before the player opens, so the first scoring call fails.
        preview.scorerDown = true;
        NewHomeworkActivity a = open();
        View first = page(a, 0).getView();
        record(first, 700);
        await(() -> backend.lastRequest("score/logscore") != null);
        assertEquals("点击开始录音", ((TextView) first.findViewById(R.id.tv_start)).getText().toString());
        assertEquals("500", backend.lastRequest("score/logscore").param("Message"));
        // The submitting flag must be cleared after the failure, or the page would stay blocked.
        assertTrue(((Type1Fragment) page(a, 0)).isSubmitting == false);
    }

    @Test
    public void unfinishedPageBlocksTheNextOne() {
        NewHomeworkActivity a = open();
        // Page 0 is unanswered, so next must leave the pager where it is.
        page(a, 0).getView().findViewById(R.id.tv_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((ViewPager) a.findViewById(R.id.vp_layout)).getCurrentItem());
    }

    @Test
    public void unknownTeacherGetsNoPages() {
        // No basket was filed under 424242, so the backend has no questions for this teacher.
        PrefsHelper.putInt(RuntimeEnvironment.getApplication(), "userId", 424242);
        NewHomeworkActivity a = Robolectric.buildActivity(NewHomeworkActivity.class, new Intent()).setup().get();
        // The helper player() cannot be used because it waits for items, so the test waits for the
        // request instead, then idles to deliver the empty response.
        await(() -> backend.lastRequest("teacher/GetPreviewHomeworkQuestion") != null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, a.items.size());
    }
}
