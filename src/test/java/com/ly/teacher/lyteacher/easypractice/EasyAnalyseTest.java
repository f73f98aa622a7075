/*
 * Robolectric tests for the screens that read a teacher test once it has been made: the paper
 * preview, the per-sub-question class statistics and one student's answer sheet with its
 * send-back. Each test starts a fake backend with seeded exams and answer records and stores the
 * teacher in prefs. It opens the activity with an "id" extra, polls with await until the lists are
 * filled, and then checks rows, views, toasts and the stored JSON. The static helpers (await,
 * open, rows, dialogView) are also used by CreateEasyTest.
 */
package com.ly.teacher.lyteacher.easypractice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.ui.activity.EasyTotalAnalyseActivity;
import com.ly.teacher.lyteacher.ui.activity.OneselfAnswerActivity;
import com.ly.teacher.lyteacher.ui.activity.PreviewEasyActivity;
import com.ly.teacher.lyteacher.ui.dialogfragment.PictureFragment;
import com.ly.teacher.lyteacher.utils.PrefsHelper;

import java.util.function.BooleanSupplier;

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

/** Preview a teacher test; per-question statistics, one student's sheet, send back. */
@RunWith(RobolectricTestRunner.class)
public class EasyAnalyseTest {
    private Backend backend;
    private EasyPracticeRoutes easy;
    /** The seeded teacher's first paper: pushed to 1班, handed in by 李雷. */
    private int examId;

    @Before
    public void setUp() {
        backend = Backend.start();
        easy = backend.group(EasyPracticeRoutes.class);
        // The first seeded exam's id, read before each test so that tests which edit the exam's
        // JSON still open the same exam.
        examId = easy.exams.get(0).get("id").getAsInt();
        Application app = RuntimeEnvironment.getApplication();
        PrefsHelper.putInt(app, "userId", 10001);
        PrefsHelper.putString(app, "realName", "王老师");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Polls up to 250 times, sleeping 20 ms each time, for about five seconds in all. The main
     * looper is idled after every sleep so that replies posted from network threads reach the
     * views. The final assert fails the test if the condition never came true.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static <T extends FragmentActivity> T open(Class<T> type, int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("id", id);
        // setup() takes the activity through create, start and resume, so its first load request
        // is already on its way when this returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static int rows(FragmentActivity a, int id) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) a.findViewById(id)).getAdapter();
        // A list with no adapter yet counts as 0 rows, so polling can start before the reply
        // arrives.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    static View dialogView(FragmentActivity a, int id) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Returns the view with the given id from the first dialog fragment that has a view,
            // and fails when none is showing.
            if (f instanceof DialogFragment && f.getView() != null) return f.getView().findViewById(id);
        }
        throw new AssertionError("no dialog");
    }

    @Test
    public void previewShowsPaperImagesAndEverySubQuestion() throws Exception {
        PreviewEasyActivity a = open(PreviewEasyActivity.class, examId);
        // header + 3 sub-questions; two paper images
        await(() -> rows(a, R.id.recycler_right) == 4);
        // The first paper has two images in the left list.
        assertEquals(2, rows(a, R.id.recycler_left));
        assertEquals(View.GONE, a.findViewById(R.id.tv_null).getVisibility());
    }

    @Test
    public void previewOfAPaperWithoutQuestionsShowsTheEmptyText() throws Exception {
        PreviewEasyActivity a = open(PreviewEasyActivity.class, easy.exams.get(1).get("id").getAsInt());
        // The second seeded exam has one image but no sub-questions, so the empty text is shown.
        await(() -> rows(a, R.id.recycler_left) == 1);
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_null).getVisibility());
    }

    @Test
    public void previewMarksTheOptionsTappedAndTakesAPhotoAnswer() throws Exception {
        // The paper's second sub-question is true/false and its third a photo answer.
        JsonArray sections = easy.exams.get(0).getAsJsonArray("onlineQuestionList");
        // Edits the stored JSON before opening, so the preview loads the changed question types.
        sections.get(0).getAsJsonObject().getAsJsonArray("onlineSubQuestionList").get(1).getAsJsonObject().addProperty("questionType", 4);
        sections.get(1).getAsJsonObject().getAsJsonArray("onlineSubQuestionList").get(0).getAsJsonObject().addProperty("questionType", 3);
        // The permissions are granted up front so that tapping the photo answer goes on to the
        // picker instead of a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        PreviewEasyActivity a = open(PreviewEasyActivity.class, examId);
        await(() -> rows(a, R.id.recycler_right) == 4);
        RecyclerView rv = a.findViewById(R.id.recycler_right);
        // A zero measure spec is UNSPECIFIED, and the layout then gives the list room to bind all
        // four rows. Position 0 is the header, and positions 1 to 3 are the three sub-questions in
        // paper order.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 4000);
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_select_b).performClick();
        rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_error).performClick();
        rv.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.iv_question_image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the taps the list is laid out again, so the rebound rows show the selected state.
        rv.layout(0, 0, 1000, 4000);
        // A tapped option is marked by white text, both for option B of the first sub-question and
        // for the true/false 错 of the second.
        assertEquals(Color.WHITE, ((TextView) rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_select_b)).getCurrentTextColor());
        assertEquals(Color.WHITE, ((TextView) rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_error)).getCurrentTextColor());
        assertTrue(a.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof PictureFragment));
    }

    @Test
    public void totalAnalyseListsTheShareOfEachSubQuestion() throws Exception {
        EasyTotalAnalyseActivity a = open(EasyTotalAnalyseActivity.class, examId);
        await(() -> rows(a, R.id.rv_layout) == 3);
        // The summary request is sent for the class the paper was pushed to.
        assertEquals("1班", backend.lastRequest("OnlineStudentExam/ClassSummary").param("ClassNameList"));
        assertEquals(View.GONE, a.findViewById(R.id.tv_null).getVisibility());
    }

    @Test
    public void totalAnalyseOfAPaperPushedNowhereShowsTheEmptyText() throws Exception {
        // The second seeded exam has no class to summarise, so the screen ends up showing the
        // empty text with no rows.
        EasyTotalAnalyseActivity a = open(EasyTotalAnalyseActivity.class, easy.exams.get(1).get("id").getAsInt());
        await(() -> a.findViewById(R.id.tv_null).getVisibility() == View.VISIBLE);
        assertEquals(0, rows(a, R.id.rv_layout));
    }

    @Test
    public void oneStudentsSheetCanBeSentBack() throws Exception {
        JsonObject record = easy.records.get(0);
        OneselfAnswerActivity a = open(OneselfAnswerActivity.class, record.get("id").getAsInt());
        await(() -> rows(a, R.id.rv_layout) == 3);
        assertEquals("李雷的答题卡", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        // The student scored 5.0 of a possible 7.0 on the three sub-questions.
        assertEquals("5.0/7.0", ((TextView) a.findViewById(R.id.tv_score)).getText().toString());

        a.findViewById(R.id.tv_redo).performClick();
        // Idling lets the confirmation dialog fragment attach before its button is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        dialogView(a, R.id.tv_sure).performClick();
        await(a::isFinishing);
        assertEquals("退回成功", ShadowToast.getTextOfLatestToast());
        // Sending back rewrites the stored record's examStatus to 1.
        assertEquals(1, record.get("examStatus").getAsInt());
    }

    @Test
    public void aPhotoAnswerOpensBig() throws Exception {
        JsonObject sub = easy.exams.get(0).getAsJsonArray("onlineQuestionList").get(1).getAsJsonObject()
                .getAsJsonArray("onlineSubQuestionList").get(0).getAsJsonObject();
        sub.addProperty("questionType", 3);
        // The photo answer is stored under the sub-question's id as an image address.
        easy.records.get(0).getAsJsonObject("answers").addProperty(sub.get("id").getAsString(), "http://img.example/answer.jpg");
        OneselfAnswerActivity a = open(OneselfAnswerActivity.class, easy.records.get(0).get("id").getAsInt());
        await(() -> rows(a, R.id.rv_layout) == 3);
        RecyclerView rv = a.findViewById(R.id.rv_layout);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 4000);
        // Here the list has no header, so position 2 is the third sub-question, the one made a
        // photo answer above.
        rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_start_subject_answer_set_pic).performClick();
        // Tapping the photo starts an activity whose "path" extra carries the answer's image
        // address.
        assertEquals("http://img.example/answer.jpg", shadowOf(a).getNextStartedActivity().getStringExtra("path"));
    }

    @Test
    public void sendBackFailsWhenTheServerIsGone() throws Exception {
        OneselfAnswerActivity a = open(OneselfAnswerActivity.class, easy.records.get(0).get("id").getAsInt());
        await(() -> rows(a, R.id.rv_layout) == 3);
        a.findViewById(R.id.tv_redo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The server is stopped only after the sheet has loaded and the dialog is up, so only the
        // send-back request fails.
        backend.stop();
        dialogView(a, R.id.tv_sure).performClick();
        await(() -> "退回失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void sheetShowsTheNetworkErrorWhenTheServerIsGone() throws Exception {
        // Stopping the server before opening makes the sheet's first load fail and shows the
        // network toast.
        backend.stop();
        open(OneselfAnswerActivity.class, 1);
        await(() -> "网络异常，请检查网络~".equals(ShadowToast.getTextOfLatestToast()));
    }
}
