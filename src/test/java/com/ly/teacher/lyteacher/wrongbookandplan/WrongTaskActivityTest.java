/*
 * Opens WrongTaskActivity the way the cause analysis page does, with a class, a skill category and
 * a cause name. It then checks the question list fetched from GetErrorQuestionList. Row checkboxes
 * add questions to the basket and take them out, and the 全选 button removes all chosen ones. The
 * skill and time filter panels each resend the list request with new CategoryIds or recentDays.
 * Every list change is awaited with awaitRows, which advances the looper clock so delayed dialog
 * work runs.
 */
package com.ly.teacher.lyteacher.wrongbookandplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import androidx.recyclerview.widget.RecyclerView;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.ui.activity.WrongTaskActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A class's wrong questions under the filters; one put into the basket and taken out again; skill and days narrow them. */
@RunWith(RobolectricTestRunner.class)
public class WrongTaskActivityTest extends WrongBookAndPlanEnv {

    @Test
    public void listsAndBasketsWrongQuestions() {
        // As ErrorAnalyseFragment opens it from a cause's label.
        Intent intent = new Intent(app, WrongTaskActivity.class).putExtra("classId", 202).putExtra("skillCategory", 0).putExtra("causalName", "词汇");
        WrongTaskActivity a = Robolectric.buildActivity(WrongTaskActivity.class, intent).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_layout);
        await(() -> backend.lastRequest("ErrorBookTeacher/GetErrorQuestionList") != null);
        awaitRows(list, 3); // 听力选择, 完形填空 and 阅读理解 have causes 1 or 2
        assertEquals("202", backend.lastRequest("ErrorBookTeacher/GetErrorQuestionList").param("ClassIds"));
        // The cause name is sent to the server as its ids, joined by a comma.
        assertEquals("1,2", backend.lastRequest("ErrorBookTeacher/GetErrorQuestionList").param("CausalAnalysisIds"));
        assertEquals("练习人数：1人", ((TextView) row(list, 0).findViewById(R.id.tv_list_item_wrong_task_pass_student)).getText().toString());
        row(list, 0).findViewById(R.id.cb_wrong_task).performClick();
        await(() -> backend.lastRequest("shopping/saveIncrementShopping") != null);
        // Checking the first row sends its question id, 9100.
        assertEquals("9100", backend.lastRequest("shopping/saveIncrementShopping").param("QId"));
        // the question's answer time is in seconds
        assertEquals("预计完成时间1分钟", ((android.widget.TextView) a.findViewById(R.id.tv_completeTime)).getText().toString());
        row(list, 0).findViewById(R.id.cb_wrong_task).performClick();
        // Unchecking a row uses removeShopping with the id in the body.
        await(() -> backend.lastRequest("shopping/removeShopping") != null);
        assertTrue(backend.lastRequest("shopping/removeShopping").body.contains("9100"));
        // 听力 (its panel drops the cause): 听力选择 (2 days ago) and 朗读句子 (30 days ago); then 近7天 keeps the first
        a.findViewById(R.id.tv_jn).performClick();
        // The first row of the skill panel is 听力, so the request's CategoryIds becomes "1".
        row(a.findViewById(R.id.rv_jn), 0).performClick();
        a.findViewById(R.id.tv_sure).performClick();
        awaitRows(list, 2);
        assertEquals("1", backend.lastRequest("ErrorBookTeacher/GetErrorQuestionList").param("CategoryIds"));
        a.findViewById(R.id.tv_time).performClick();
        // The first row of the time panel is 近7天, which sends recentDays 7.
        row(a.findViewById(R.id.rv_time), 0).performClick();
        a.findViewById(R.id.tv_sure).performClick();
        awaitRows(list, 1);
        assertEquals("7", backend.lastRequest("ErrorBookTeacher/GetErrorQuestionList").param("recentDays"));
        assertEquals("听力选择", ((TextView) row(list, 0).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void selectAllAfterChoosingEveryRowTakesThemOut() {
        Intent intent = new Intent(app, WrongTaskActivity.class).putExtra("classId", 202).putExtra("skillCategory", 0).putExtra("causalName", "词汇");
        WrongTaskActivity a = Robolectric.buildActivity(WrongTaskActivity.class, intent).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_layout);
        awaitRows(list, 3);
        // All three rows are checked one by one before 全选 is pressed.
        for (int i = 0; i < 3; i++) row(list, i).findViewById(R.id.cb_wrong_task).performClick();
        // Every row is chosen, so 全选 now takes them all out.
        a.findViewById(R.id.tv_allchoose).performClick();
        await(() -> backend.lastRequest("shopping/removeShopping") != null);
        // The counter reads zero once 全选 has taken every row out.
        assertEquals("已选0题", ((TextView) a.findViewById(R.id.tv_chooseNum)).getText().toString());
    }

    private static void awaitRows(RecyclerView list, int n) {
        await(() -> {
            // idle only runs tasks that are already due. Moving the clock on 100 ms each poll lets
            // delayed posts run as well.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the loading dialog's delays
            return rows(list) == n;
        });
    }
}
