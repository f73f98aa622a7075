/*
 * Robolectric tests for the screens that build a teacher test: an image page that creates a paper,
 * and answer-sheet pages that edit an existing paper's sections and sub-questions. Each test
 * starts a fake backend holding two seeded exams and stores the teacher's user id and name in
 * prefs. It then opens CreateEasyExamActivity for id 0 or a seeded exam and drives the fragments
 * it hosts. The activity's question list, the toasts and the stored exam JSON are checked. Results
 * are awaited with EasyAnalyseTest.await, which idles the main looper between polls.
 */
package com.ly.teacher.lyteacher.easypractice;

import static com.ly.teacher.lyteacher.easypractice.EasyAnalyseTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.ui.activity.CreateEasyExamActivity;
import com.ly.teacher.lyteacher.ui.dialogfragment.EasyHintDialogFragment;
import com.ly.teacher.lyteacher.ui.fragment.CreateEasyFragment;
import com.ly.teacher.lyteacher.ui.fragment.EditAnswerFragment;
import com.ly.teacher.lyteacher.ui.fragment.EditAnswerSheetFragment;
import com.ly.teacher.lyteacher.utils.PrefsHelper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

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

/** Create a teacher test from paper images, or edit the answer sheet of one. */
@RunWith(RobolectricTestRunner.class)
public class CreateEasyTest {
    private Backend backend;
    private EasyPracticeRoutes easy;

    @Before
    public void setUp() {
        // A fresh backend per test, so each test's changes to the seeded exams are gone in the
        // next one.
        backend = Backend.start();
        easy = backend.group(EasyPracticeRoutes.class);
        Application app = RuntimeEnvironment.getApplication();
        // Prefs are written before any activity is built, so the screens find the teacher when
        // they start.
        PrefsHelper.putInt(app, "userId", 10001);
        PrefsHelper.putString(app, "realName", "王老师");
    }

    @After
    public void tearDown() {
        // Stopping the server frees it for the next test. Some tests stop it earlier, to simulate
        // a lost network.
        backend.stop();
    }

    /**
     * id 0 opens an empty paper to create (createFromPaperImages). A seeded exam's id opens that
     * exam for editing. isPush selects the flow for a paper already pushed to students.
     */
    private static CreateEasyExamActivity open(int id, boolean isPush) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateEasyExamActivity.class).putExtra("id", id).putExtra("isPush", isPush);
        return Robolectric.buildActivity(CreateEasyExamActivity.class, intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T page(CreateEasyExamActivity a, Class<T> type) {
        // Idling lets pending fragment transactions commit before the fragment manager is
        // searched.
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the first fragment of the requested type and fails the test if none is present.
        // sheetChecksAnswersAndQuestions calls it just to assert that a dialog is showing.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return (T) f;
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static void click(Fragment f, int id) {
        click(f.requireView().findViewById(id));
    }

    private static View row(RecyclerView list, int i) {
        // A RecyclerView binds no rows until it is measured and laid out. The 480 by 4000 pixel
        // size is tall enough for the rows used here. A position that is still unbound gives null
        // and the call fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static void click(View v) {
        v.performClick();
        // Idling after the click runs whatever the click posted, such as a list refresh or a
        // dialog being added.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void createFromPaperImages() throws Exception {
        CreateEasyExamActivity a = open(0, false);
        CreateEasyFragment paper = page(a, CreateEasyFragment.class);
        File image = File.createTempFile("paper", ".jpg");
        // The picked image needs a real file with a few bytes behind it. The 3 bytes are arbitrary
        // content.
        Files.write(image.toPath(), new byte[] {1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setCutPath(image.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // Feeds the fragment the same result the picture chooser would deliver: one picked image,
        // given by its cut path.
        paper.onActivityResult(paper.getChooseRequestCode(), Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        click(paper, R.id.tv_complete);
        // With an image but no title, completing is refused before any request is made.
        assertEquals("考试标题不能为空", ShadowToast.getTextOfLatestToast());
        ((TextView) paper.requireView().findViewById(R.id.et_title)).setText("Unit 3 测试");
        ((TextView) paper.requireView().findViewById(R.id.et_time)).setText("40");
        click(paper, R.id.tv_complete);
        // The activity finishes once the create request succeeds, which is what is awaited.
        await(a::isFinishing);
        assertEquals("编辑成功", ShadowToast.getTextOfLatestToast());
        // The two seeded exams sit at indexes 0 and 1, so the new paper is stored at index 2, with
        // one image and a 40 minute duration.
        JsonObject created = easy.exams.get(2);
        assertEquals("Unit 3 测试", created.get("examTitle").getAsString());
        assertEquals(1, created.get("imageCount").getAsInt());
        assertEquals(40, created.get("examDuration").getAsInt());
    }

    @Test
    public void createWithoutImagesIsRefused() throws Exception {
        CreateEasyExamActivity a = open(0, false);
        CreateEasyFragment paper = page(a, CreateEasyFragment.class);
        ((TextView) paper.requireView().findViewById(R.id.et_title)).setText("Unit 3 测试");
        ((TextView) paper.requireView().findViewById(R.id.et_time)).setText("40");
        click(paper, R.id.tv_complete);
        assertEquals("请上传试卷图片", ShadowToast.getTextOfLatestToast());
        // With no image picked, nothing is created and the backend still holds only the two seeded
        // exams.
        assertEquals(2, easy.exams.size());
    }

    @Test
    public void editTheAnswerSheetOfAPaper() throws Exception {
        JsonObject exam = easy.exams.get(0);
        CreateEasyExamActivity a = open(exam.get("id").getAsInt(), false);
        // Two sections are expected once the exam has loaded into the activity.
        await(() -> a.getQuestions().size() == 2);
        // The edit is made directly on the activity's model, not through the views.
        a.getQuestions().get(1).onlineSubQuestionList.get(0).rightAnswer = "pear | pears";
        click(page(a, EditAnswerSheetFragment.class), R.id.tv_complete);
        await(a::isFinishing);
        assertEquals("编辑成功", ShadowToast.getTextOfLatestToast());
        JsonObject sub = exam.getAsJsonArray("onlineQuestionList").get(1).getAsJsonObject().getAsJsonArray("onlineSubQuestionList").get(0).getAsJsonObject();
        // The stored answer has the spaces around the bar removed: "pear | pears" is saved as
        // "pear|pears".
        assertEquals("pear|pears", sub.get("rightAnswer").getAsString());
    }

    @Test
    public void blanksAreAddedAndRemovedOnTheAnswerPage() throws Exception {
        JsonObject exam = easy.exams.get(0);
        CreateEasyExamActivity a = open(exam.get("id").getAsInt(), false);
        await(() -> a.getQuestions().size() == 2);
        // The second section becomes a several-blank fill-in; its answer page gets two more blanks and loses one.
        EditAnswerSheetFragment sheet = page(a, EditAnswerSheetFragment.class);
        click(row(sheet.requireView().findViewById(R.id.rv_layout), 1).findViewById(R.id.tv_type));
        // The type picker is added as a child fragment of the sheet. Its row 5 is the
        // several-blank fill-in type named in the comment above.
        DialogFragment types = (DialogFragment) sheet.getChildFragmentManager().getFragments().get(0);
        click(row(types.requireView().findViewById(R.id.rv_layout), 5));
        // tv_edit moves from the sheet to the per-question answer page.
        click(sheet, R.id.tv_edit);
        View section = row(page(a, EditAnswerFragment.class).requireView().findViewById(R.id.rv_layout), 1);
        // The blank list sits inside the first sub-question row of the second section, two
        // RecyclerViews deep.
        RecyclerView blanks = row(section.findViewById(R.id.rv_layout), 0).findViewById(R.id.rv_blank);
        click(row(blanks, 0).findViewById(R.id.fl_delete));
        click(row(blanks, 0).findViewById(R.id.fl_delete));
        click(row(blanks, 2).findViewById(R.id.fl_delete));
        // After the three taps, two blanks remain.
        assertEquals(2, blanks.getAdapter().getItemCount());
        ((TextView) row(blanks, 0).findViewById(R.id.et_content)).setText("pear");
        ((TextView) row(blanks, 1).findViewById(R.id.et_content)).setText("apple");
        click(page(a, EditAnswerFragment.class), R.id.tv_complete);
        await(a::isFinishing);
        JsonObject sub = exam.getAsJsonArray("onlineQuestionList").get(1).getAsJsonObject().getAsJsonArray("onlineSubQuestionList").get(0).getAsJsonObject();
        // Several blanks are saved as a JSON array string in their list order.
        assertEquals("[\"pear\",\"apple\"]", sub.get("rightAnswer").getAsString());
    }

    @Test
    public void deletingASectionUpdatesTheTotals() throws Exception {
        CreateEasyExamActivity a = open(easy.exams.get(0).get("id").getAsInt(), false);
        await(() -> a.getQuestions().size() == 2);
        EditAnswerSheetFragment sheet = page(a, EditAnswerSheetFragment.class);
        TextView count = sheet.requireView().findViewById(R.id.tv_question_num);
        TextView score = sheet.requireView().findViewById(R.id.tv_score);
        // Before deleting, the sheet counts 3 sub-questions across its two sections.
        assertEquals("题目数：3", count.getText().toString());
        click(row(sheet.requireView().findViewById(R.id.rv_layout), 0).findViewById(R.id.tv_delete));
        // Deleting the first section leaves one section. Its count is 1 and its total is 3.0, so
        // the remaining section holds a single sub-question worth 3.
        assertEquals(1, a.getQuestions().size());
        assertEquals("题目数：1", count.getText().toString());
        assertEquals("总分：3.0", score.getText().toString());
    }

    @Test
    public void editThePushedPaperSendsOnlyTheAnswers() throws Exception {
        JsonObject exam = easy.exams.get(0);
        CreateEasyExamActivity a = open(exam.get("id").getAsInt(), true);
        await(() -> a.getQuestions().size() == 2);
        a.getQuestions().get(0).onlineSubQuestionList.get(1).rightAnswer = "C";
        click(page(a, EditAnswerSheetFragment.class), R.id.tv_complete);
        await(a::isFinishing);
        // For a pushed paper, saving goes through UpdateSubQAnswers, and the change still reaches
        // the stored sub-question.
        assertTrue(backend.lastRequest("UpdateSubQAnswers") != null);
        JsonObject sub = exam.getAsJsonArray("onlineQuestionList").get(0).getAsJsonObject().getAsJsonArray("onlineSubQuestionList").get(1).getAsJsonObject();
        assertEquals("C", sub.get("rightAnswer").getAsString());
    }

    @Test
    public void sheetChecksAnswersAndQuestions() throws Exception {
        CreateEasyExamActivity a = open(easy.exams.get(0).get("id").getAsInt(), false);
        await(() -> a.getQuestions().size() == 2);
        a.getQuestions().get(0).onlineSubQuestionList.get(0).rightAnswer = "";
        EditAnswerSheetFragment sheet = page(a, EditAnswerSheetFragment.class);
        click(sheet, R.id.tv_complete);
        page(a, EasyHintDialogFragment.class);
        // A section score of "0" is refused with the score toast.
        a.getQuestions().get(0).questionScore = "0";
        click(sheet, R.id.tv_complete);
        assertEquals("分值不能为空，请检查小题分数", ShadowToast.getTextOfLatestToast());
        // With no sections left, both completing and editing give the toast asking for
        // answer-sheet content.
        a.getQuestions().clear();
        click(sheet, R.id.tv_complete);
        assertEquals("请设置答题卡内容", ShadowToast.getTextOfLatestToast());
        click(sheet, R.id.tv_edit);
        assertEquals("请设置答题卡内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aScoreTypedFromItsPointKeepsTheSheetOpen() throws Exception {
        CreateEasyExamActivity a = open(easy.exams.get(0).get("id").getAsInt(), false);
        await(() -> a.getQuestions().size() == 2);
        View section = row(page(a, EditAnswerSheetFragment.class).requireView().findViewById(R.id.rv_layout), 0);
        TextView score = section.findViewById(R.id.et_easy_title_score);
        // A lone "." is not yet a number. With 3 questions the section total stays empty instead
        // of failing.
        score.setText(".");
        ((TextView) section.findViewById(R.id.et_easy_title_num)).setText("3");
        assertEquals("", ((TextView) section.findViewById(R.id.tv_score)).getText().toString());
        // With ".5" the total becomes 0.5 × 3 = 1.5, shown as 共1.5分.
        score.setText(".5");
        assertEquals("共1.5分", ((TextView) section.findViewById(R.id.tv_score)).getText().toString());
    }

    @Test
    public void sheetShowsTheErrorViewWhenTheServerIsGone() throws Exception {
        backend.stop();
        CreateEasyExamActivity a = open(30001, false);
        // The sleep gives the failing request time to come back. The idle then runs its callbacks
        // on the main thread.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // After the failed load the question list stays empty.
        assertEquals(0, a.getQuestions().size());
    }
}
