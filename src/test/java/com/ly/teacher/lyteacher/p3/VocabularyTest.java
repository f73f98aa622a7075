package com.ly.teacher.lyteacher.p3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.ui.activity.AssignActivity;
import com.ly.teacher.lyteacher.ui.activity.PracticeModeActivity;
import com.ly.teacher.lyteacher.ui.activity.VocabularyListActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Job 25: words into the basket, a practice mode, on to assigning. */
@RunWith(RobolectricTestRunner.class)
public class VocabularyTest extends P3Env {

    private VocabularyListActivity open() {
        Intent intent = new Intent(app, VocabularyListActivity.class).putExtra("type", 1).putExtra("articleId", "3001");
        VocabularyListActivity a = Robolectric.buildActivity(VocabularyListActivity.class, intent).setup().get();
        awaitRequest("WordHomework/PagedList");
        return a;
    }

    private static RecyclerView words(VocabularyListActivity a) {
        return ReflectionHelpers.getField(a, "rvVocabulary");
    }

    @Test
    public void job25_wordsIntoBasketThenPracticeMode() {
        VocabularyListActivity a = open();
        RecyclerView words = words(a);
        assertEquals(3, ((java.util.List<?>) ReflectionHelpers.getField(a, "questionList")).size());
        click(row(words, 0).findViewById(R.id.ll_checkbox));
        await(() -> p3.wordBaskets.containsKey(teacherId) && p3.wordBaskets.get(teacherId).size() == 1);
        idleSoon();
        click(row(words, 2).findViewById(R.id.ll_checkbox));
        await(() -> p3.wordBaskets.get(teacherId).size() == 2);
        idleSoon();
        assertEquals(Arrays.asList(901, 903), p3.wordBaskets.get(teacherId));

        click(a.findViewById(R.id.tv_submit));
        Intent modes = shadowOf(a).getNextStartedActivity();
        PracticeModeActivity p = Robolectric.buildActivity(PracticeModeActivity.class, modes).setup().get();
        click(p.findViewById(R.id.tvSubmit));
        assertEquals("请至少选择一种练习模式", ShadowToast.getTextOfLatestToast());
        click(p.findViewById(R.id.cardBasicMemory));
        click(p.findViewById(R.id.tvSubmit));
        Intent assign = shadowOf(p).getNextStartedActivity();
        assertEquals(AssignActivity.class.getName(), assign.getComponent().getClassName());
        assertTrue(assign.getBooleanExtra("isWordHomework", false));

        AssignActivity as = Robolectric.buildActivity(AssignActivity.class, assign).setup().get();
        awaitRequest("api/user/getStudentList");
        await(() -> ((TextView) as.findViewById(R.id.tv_topic)).getText().toString().equals("2道"));
        click(row(as.findViewById(R.id.recyclerClass), 0).findViewById(R.id.tv_select_all));
        click(as.findViewById(R.id.btn_enter));
        await(() -> backend.lastRequest("WordHomework/setHomework") != null);
        JsonObject body = backend.lastRequest("WordHomework/setHomework").json();
        assertEquals(3001, body.get("ArticleId").getAsInt());
        JsonArray ids = body.getAsJsonArray("QList").get(0).getAsJsonObject().getAsJsonArray("QIds");
        assertEquals(901, ids.get(0).getAsJsonObject().get("Id").getAsInt());
        assertEquals(903, ids.get(1).getAsJsonObject().get("Id").getAsInt());
    }

    @Test
    public void job25_nothingChosen() {
        VocabularyListActivity a = open();
        click(a.findViewById(R.id.tv_submit));
        assertEquals("请先选择词汇加入试题篮", ShadowToast.getTextOfLatestToast());
    }
}
