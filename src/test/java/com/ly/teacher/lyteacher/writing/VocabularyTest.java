/*
 * Follows word homework from the vocabulary list, through the practice-mode screen, to
 * AssignActivity, and checks the list's filter rows and paging. open() and pick() keep the last
 * paged-list request from before an action and wait until a different request object appears, then
 * idle the looper. The private fields rvVocabulary, questionList and pageSize are reached through
 * ReflectionHelpers, so renaming them in the activity breaks these tests. The basket is read from
 * writing.wordBaskets under teacherId, and the assignment from the backend's last setHomework
 * request body.
 */
package com.ly.teacher.lyteacher.writing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.WordHomeworkListBean;
import com.ly.teacher.lyteacher.ui.activity.AssignActivity;
import com.ly.teacher.lyteacher.ui.activity.PracticeModeActivity;
import com.ly.teacher.lyteacher.ui.activity.VocabularyListActivity;

import java.util.Arrays;

import backend.Req;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Words into the basket, a practice mode, on to assigning. */
@RunWith(RobolectricTestRunner.class)
public class VocabularyTest extends WritingEnv {

    private VocabularyListActivity open() {
        // Type 1 and article 3001; the assign body later has to carry ArticleId 3001.
        Intent intent = new Intent(app, VocabularyListActivity.class).putExtra("type", 1).putExtra("articleId", "3001");
        // Requests are compared by reference, so a repeat of the same URL still counts as new.
        Req before = backend.lastRequest("WordHomework/PagedList");
        VocabularyListActivity a = Robolectric.buildActivity(VocabularyListActivity.class, intent).setup().get();
        await(() -> backend.lastRequest("WordHomework/PagedList") != before);
        idleSoon();
        return a;
    }

    private static RecyclerView words(VocabularyListActivity a) {
        // The word list is read by its field name rather than by a view id.
        return ReflectionHelpers.getField(a, "rvVocabulary");
    }

    /** The total shown and the words listed, e.g. "1: travel". */
    private static String shown(VocabularyListActivity a) {
        // The total comes first with a colon, then each word after a space, so an empty list gives
        // "0:".
        StringBuilder b = new StringBuilder(((TextView) a.findViewById(R.id.tv_total_count)).getText() + ":");
        // questionList is read by reflection, so every word the activity holds is listed, not just
        // the bound rows.
        for (WordHomeworkListBean.DataBean.ResultDataBean w : ReflectionHelpers.<java.util.List<WordHomeworkListBean.DataBean.ResultDataBean>>getField(a, "questionList")) {
            b.append(" ").append(w.QuestionContent);
        }
        return b.toString();
    }

    /** Taps chip i of a filter row and waits for the list it asks for. */
    private String pick(VocabularyListActivity a, int row, int i) {
        Req before = backend.lastRequest("WordHomework/PagedList");
        // Chip i is the i-th child of the filter row, so the order of chips in the layout decides
        // which filter is picked.
        click(((ViewGroup) a.findViewById(row)).getChildAt(i));
        await(() -> backend.lastRequest("WordHomework/PagedList") != before);
        idleSoon();
        return shown(a);
    }

    @Test
    public void job25_wordsIntoBasketThenPracticeMode() {
        VocabularyListActivity a = open();
        RecyclerView words = words(a);
        assertEquals(3, ((java.util.List<?>) ReflectionHelpers.getField(a, "questionList")).size());
        // Each checkbox tap adds one word to the teacher's basket on the backend. Awaiting the
        // basket size makes the next tap follow the stored result of this one.
        click(row(words, 0).findViewById(R.id.ll_checkbox));
        await(() -> writing.wordBaskets.containsKey(teacherId) && writing.wordBaskets.get(teacherId).size() == 1);
        idleSoon();
        click(row(words, 2).findViewById(R.id.ll_checkbox));
        await(() -> writing.wordBaskets.get(teacherId).size() == 2);
        idleSoon();
        // Rows 0 and 2 are words 901 and 903, stored in the order they were tapped.
        assertEquals(Arrays.asList(901, 903), writing.wordBaskets.get(teacherId));

        click(a.findViewById(R.id.tv_submit));
        Intent modes = shadowOf(a).getNextStartedActivity();
        PracticeModeActivity p = Robolectric.buildActivity(PracticeModeActivity.class, modes).setup().get();
        click(p.findViewById(R.id.tvSubmit));
        // Submitting with no practice mode chosen is refused.
        assertEquals("请至少选择一种练习模式", ShadowToast.getTextOfLatestToast());
        click(p.findViewById(R.id.cardBasicMemory));
        click(p.findViewById(R.id.tvSubmit));
        Intent assign = shadowOf(p).getNextStartedActivity();
        assertEquals(AssignActivity.class.getName(), assign.getComponent().getClassName());
        assertTrue(assign.getBooleanExtra("isWordHomework", false));

        AssignActivity as = Robolectric.buildActivity(AssignActivity.class, assign).setup().get();
        awaitRequest("api/user/getStudentList");
        // tv_topic shows the two basket words as 2道.
        await(() -> ((TextView) as.findViewById(R.id.tv_topic)).getText().toString().equals("2道"));
        // Select-all on the first class row supplies the students to assign to.
        click(row(as.findViewById(R.id.recyclerClass), 0).findViewById(R.id.tv_select_all));
        click(as.findViewById(R.id.btn_enter));
        await(() -> backend.lastRequest("WordHomework/setHomework") != null);
        JsonObject body = backend.lastRequest("WordHomework/setHomework").json();
        assertEquals(3001, body.get("ArticleId").getAsInt());
        // QIds keep basket order, 901 then 903.
        JsonArray ids = body.getAsJsonArray("QList").get(0).getAsJsonObject().getAsJsonArray("QIds");
        assertEquals(901, ids.get(0).getAsJsonObject().get("Id").getAsInt());
        assertEquals(903, ids.get(1).getAsJsonObject().get("Id").getAsInt());

        // A fresh list after assigning lets the fifth filter row split the words by whether they
        // were in the assigned homework.
        VocabularyListActivity again = open();
        assertEquals("2: hometown memory", pick(again, R.id.ll_filter5, 2)); // 已测: in the assigned homework
        assertEquals("1: travel", pick(again, R.id.ll_filter5, 1)); // 未测
    }

    @Test
    public void job25_filtersPagesAndNoClassRate() {
        VocabularyListActivity a = open();
        // With no class rate, the label shows with nothing after it.
        assertEquals("班级掌握率: ", ((TextView) row(words(a), 0).findViewById(R.id.tv_class_score_rate)).getText().toString());
        // A page size of 2 makes the three words span two pages.
        ReflectionHelpers.setField(a, "pageSize", 2);
        assertEquals("3: hometown travel", pick(a, R.id.ll_filter2, 0));
        // Binding row 2, the load-more row, asks for page 2, and the third word then joins the
        // list.
        row(words(a), 2); // the load-more row asks for page 2
        await(() -> shown(a).equals("3: hometown travel memory"));
        assertEquals("1: travel", pick(a, R.id.ll_filter2, 20)); // T
        // Each filter row goes back to chip 0 before the next row is tried, so every count
        // reflects one filter.
        pick(a, R.id.ll_filter2, 0);
        assertEquals("1: memory", pick(a, R.id.ll_filter3, 2)); // 选修
        pick(a, R.id.ll_filter3, 0);
        assertEquals("1: travel", pick(a, R.id.ll_filter4, 2)); // 动词
        assertEquals("0:", pick(a, R.id.ll_filter1, 2)); // 自定义词汇
        assertFalse(a.findViewById(R.id.ll_filter3).isShown() || a.findViewById(R.id.ll_filter4).isShown()); // no level or part-of-speech row for it
    }

    @Test
    public void job25_nothingChosen() {
        VocabularyListActivity a = open();
        // The submit needs at least one word in the basket.
        click(a.findViewById(R.id.tv_submit));
        assertEquals("请先选择词汇加入试题篮", ShadowToast.getTextOfLatestToast());
    }
}
