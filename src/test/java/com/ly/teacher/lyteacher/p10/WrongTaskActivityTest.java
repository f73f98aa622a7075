package com.ly.teacher.lyteacher.p10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import androidx.recyclerview.widget.RecyclerView;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.ui.activity.WrongTaskActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 65: a class's wrong questions under the filters; one put into the basket and taken out again. */
@RunWith(RobolectricTestRunner.class)
public class WrongTaskActivityTest extends P10Env {

    @Test
    public void listsAndBasketsWrongQuestions() {
        // As ErrorAnalyseFragment opens it from a cause's label.
        Intent intent = new Intent(app, WrongTaskActivity.class).putExtra("classId", 201).putExtra("skillCategory", 0).putExtra("causalName", "词汇");
        WrongTaskActivity a = Robolectric.buildActivity(WrongTaskActivity.class, intent).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_layout);
        await(() -> backend.lastRequest("ErrorBookTeacher/GetErrorQuestionList") != null);
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the loading dialog's delays
            return rows(list) >= p10.wrongTypes.size();
        });
        assertEquals("201", backend.lastRequest("ErrorBookTeacher/GetErrorQuestionList").param("ClassIds"));
        assertEquals("1,2", backend.lastRequest("ErrorBookTeacher/GetErrorQuestionList").param("CausalAnalysisIds"));
        row(list, 0).findViewById(R.id.cb_wrong_task).performClick();
        await(() -> backend.lastRequest("shopping/saveIncrementShopping") != null);
        assertEquals("9100", backend.lastRequest("shopping/saveIncrementShopping").param("QId"));
        // the question's answer time is in seconds
        assertEquals("预计完成时间1分钟", ((android.widget.TextView) a.findViewById(R.id.tv_completeTime)).getText().toString());
        row(list, 0).findViewById(R.id.cb_wrong_task).performClick();
        await(() -> backend.lastRequest("shopping/removeShopping") != null);
        assertTrue(backend.lastRequest("shopping/removeShopping").body.contains("9100"));
    }
}
