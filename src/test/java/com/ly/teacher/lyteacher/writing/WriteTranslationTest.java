/*
 * Runs the writing/translation question screen, reached from CompositionListActivity's button
 * after a province and city have been saved in prefs. Tests add questions to the basket and watch
 * the tv_count text. They remove one through RemoveWriteTypeDialogFragment, clear the basket
 * through WriteTranslationClearDialogFragment, and go on to AssignActivity, whose
 * SetWritingHomework body is read from the backend. Other tests open a sub-question's analysis and
 * switch region, by saved prefs or through the location panel's three pages, and check the
 * catalogue and question requests that follow. Private fields are read through ReflectionHelpers,
 * and dialog() idles before it searches the fragment manager.
 */
package com.ly.teacher.lyteacher.writing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.ui.activity.AssignActivity;
import com.ly.teacher.lyteacher.ui.activity.CompositionListActivity;
import com.ly.teacher.lyteacher.ui.activity.WriteTranslationActivity;
import com.ly.teacher.lyteacher.ui.dialogfragment.RemoveWriteTypeDialogFragment;
import com.ly.teacher.lyteacher.ui.dialogfragment.WriteTranslationClearDialogFragment;
import com.ly.teacher.lyteacher.utils.PrefsHelper;

import backend.ExamResourceRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Writing/translation questions into the basket, out again, on to assigning. */
@RunWith(RobolectricTestRunner.class)
public class WriteTranslationTest extends WritingEnv {

    /** 上海 is none of the zone's regions, so the screen takes its first, 南京. */
    private WriteTranslationActivity open() {
        // Province and city are both given as the same city name.
        WriteTranslationActivity a = open("上海市", "上海市");
        // This form also waits on the basket route before returning; the region form does not.
        awaitRequest("GeneratePaper/GetShopping");
        return a;
    }

    /** The screen with this saved region, once it has asked for the region's catalogue. */
    private WriteTranslationActivity open(String province, String city) {
        // The region is put in prefs before any screen is built.
        PrefsHelper.putString(app, "ProvName", province);
        PrefsHelper.putString(app, "CityName", city);
        CompositionListActivity list = Robolectric.buildActivity(CompositionListActivity.class).setup().get();
        click(list.findViewById(R.id.tv_write_translation));
        Intent intent = shadowOf(list).getNextStartedActivity();
        // The started intent is replayed into a real activity, which is returned once the
        // catalogue route has been requested.
        WriteTranslationActivity a = Robolectric.buildActivity(WriteTranslationActivity.class, intent).setup().get();
        awaitRequest("api/Directory/GetTwoLevel");
        return a;
    }

    /** The question list (the location pages hold lists of the same id). */
    private static RecyclerView questions(WriteTranslationActivity a) {
        return ReflectionHelpers.getField(a, "mRvLayout");
    }

    private static String count(WriteTranslationActivity a) {
        return ((TextView) a.findViewById(R.id.tv_count)).getText().toString();
    }

    private <T extends DialogFragment> T dialog(WriteTranslationActivity a, Class<T> type) {
        idleSoon();
        // The first fragment of the asked class is returned; findFirst().get() throws if the
        // dialog is not there.
        return type.cast(a.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    @Test
    public void job31_basketAndAssign() {
        WriteTranslationActivity a = open();
        RecyclerView questions = questions(a);
        assertEquals(2, rows(questions));
        // Tapping a question row adds it to the basket, and the count text changes once that is
        // done.
        click(row(questions, 0));
        await(() -> count(a).equals("已选 1 题"));
        assertEquals("试题加入成功", ShadowToast.getTextOfLatestToast());
        click(row(questions, 1));
        await(() -> count(a).equals("已选 2 题"));

        click(a.findViewById(R.id.rl_bottom));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_list).getVisibility());
        RecyclerView basket = a.findViewById(R.id.rv_shop);
        // Basket row 0 shows a count of 1.
        assertEquals("× 1", ((TextView) row(basket, 0).findViewById(R.id.question_num)).getText().toString());
        click(row(basket, 0).findViewById(R.id.delete_btn));
        // Removal takes effect only through the dialog's confirm button.
        click(dialog(a, RemoveWriteTypeDialogFragment.class).getDialog().findViewById(R.id.tv_sure));
        await(() -> count(a).equals("已选 1 题"));
        // The basket is kept per teacher; after the removal its remaining entry is big question
        // 602.
        assertEquals(602, writing.writeBaskets.get(teacherId).get(0).get("BigQuestionId").getAsInt());

        // to_main starts AssignActivity with isWrite set and the basket's totals, 15 points and a
        // time of 10.
        click(a.findViewById(R.id.to_main));
        Intent assign = shadowOf(a).getNextStartedActivity();
        assertEquals(AssignActivity.class.getName(), assign.getComponent().getClassName());
        assertTrue(assign.getBooleanExtra("isWrite", false));
        assertEquals(15f, assign.getFloatExtra("totalScore", 0), 0);
        assertEquals(10, assign.getIntExtra("timeTotal", 0));

        AssignActivity as = Robolectric.buildActivity(AssignActivity.class, assign).setup().get();
        awaitRequest("api/user/getStudentList");
        // tv_topic shows 1道 for the one question left.
        await(() -> ((TextView) as.findViewById(R.id.tv_topic)).getText().toString().equals("1道"));
        click(row(as.findViewById(R.id.recyclerClass), 0).findViewById(R.id.tv_select_all));
        click(as.findViewById(R.id.btn_enter));
        await(() -> backend.lastRequest("teacher/SetWritingHomework") != null);
        JsonObject question = backend.lastRequest("teacher/SetWritingHomework").json().getAsJsonArray("QuestionList").get(0).getAsJsonObject();
        assertEquals(602, question.get("BigQuestionId").getAsInt());
        // Sub-question 6021 is sent under its big question 602.
        assertEquals(6021, question.getAsJsonArray("SubQuestionList").get(0).getAsJsonObject().get("SubQuestionId").getAsInt());
    }

    @Test
    public void job31_analysisOpens() {
        WriteTranslationActivity a = open();
        RecyclerView questions = questions(a);
        // The analysis starts hidden in the first sub-question row.
        assertEquals(View.GONE, row(row(questions, 0).findViewById(R.id.rv_write_option), 0).findViewById(R.id.ll_answer_analysis).getVisibility());
        click(row(questions, 0).findViewById(R.id.tv_spread));
        assertEquals("收起解析", ((TextView) row(questions, 0).findViewById(R.id.tv_spread)).getText().toString());
        // The sub row is looked up again after the tap.
        View sub = row(row(questions, 0).findViewById(R.id.rv_write_option), 0);
        assertEquals(View.VISIBLE, sub.findViewById(R.id.ll_answer_analysis).getVisibility());
        String shown = texts(sub);
        // texts collects the row's text, which the assertion message carries. The text must
        // include the question, the analysis and the answer, with no "null" from an empty field.
        assertTrue(shown, shown.contains("1.请以“My Hometown”为题") && shown.contains("【解析】：写出") && shown.contains("【答案】：My hometown") && !shown.contains("null"));
    }

    @Test
    public void job31_anotherRegionListsNothing() {
        WriteTranslationActivity a = open("浙江省", "杭州市");
        // The second region asks for catalogue CATALOG + 1, and its directory item follows as
        // (CATALOG + 1) × 10 + 1, e.g. CATALOG 5 gives 6 and 61.
        assertEquals(ExamResourceRoutes.CATALOG + 1, backend.lastRequest("api/Directory/GetTwoLevel").intParam("catalogId", 0));
        awaitRequest("GeneratePaper/HighSchoolEntranceQuestions");
        assertEquals((ExamResourceRoutes.CATALOG + 1) * 10 + 1, backend.lastRequest("GeneratePaper/HighSchoolEntranceQuestions").intParam("DirectoryItemId", 0));
        // That region has no questions.
        assertEquals(0, rows(questions(a)));
    }

    /** 杭州 picked on the screen's location panel after 南京 has loaded: its own types, no questions, the loading dialog closed. */
    @Test
    public void job31_pickingAnotherRegionReloads() {
        WriteTranslationActivity a = open();
        assertEquals(2, rows(questions(a)));
        // mTvLayout opens the location panel, and fragments holds its pages.
        click(ReflectionHelpers.getField(a, "mTvLayout"));
        java.util.List<androidx.fragment.app.Fragment> pages = ReflectionHelpers.getField(a, "fragments");
        // Each pair is a page index and a row: row 1 on page 0, then row 0 on pages 1 and 2.
        // idleSoon before each tap lets the page fill.
        for (int[] pick : new int[][]{{0, 1}, {1, 0}, {2, 0}}) {
            idleSoon();
            click(row(pages.get(pick[0]).getView().findViewById(R.id.rv_layout), pick[1]));
        }
        // The reload is seen once the catalogue route asks for CATALOG + 1. After it the list
        // empties, the type text is 书面表达, the class label starts with the new city and the loading
        // dialog is closed.
        await(() -> backend.lastRequest("api/Directory/GetTwoLevel").intParam("catalogId", 0) == ExamResourceRoutes.CATALOG + 1);
        await(() -> rows(questions(a)) == 0);
        assertEquals("书面表达", ((TextView) ReflectionHelpers.getField(a, "mTvType")).getText().toString());
        assertTrue(((TextView) ReflectionHelpers.getField(a, "mTvClass")).getText().toString().startsWith("杭州"));
        com.ly.teacher.lyteacher.widget.LoadingDialog loading = ReflectionHelpers.getField(a, "loadingDialog");
        assertTrue(!loading.isShowing());
    }

    @Test
    public void job31_emptyBasketAndClearing() {
        WriteTranslationActivity a = open();
        // With an empty basket, to_main shows a toast.
        click(a.findViewById(R.id.to_main));
        assertEquals("试题篮暂无试题~", ShadowToast.getTextOfLatestToast());
        click(row(questions(a), 0));
        await(() -> count(a).equals("已选 1 题"));
        // Clearing has to be confirmed in WriteTranslationClearDialogFragment, and the count then
        // falls to 0.
        click(a.findViewById(R.id.tv_clear));
        click(dialog(a, WriteTranslationClearDialogFragment.class).getDialog().findViewById(R.id.tv_sure));
        await(() -> count(a).equals("已选 0 题"));
        assertEquals("试题篮已清空", ShadowToast.getTextOfLatestToast());
    }
}
