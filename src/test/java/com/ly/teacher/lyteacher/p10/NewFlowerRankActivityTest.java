package com.ly.teacher.lyteacher.p10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.ui.activity.NewFlowerRankActivity;
import com.ly.teacher.lyteacher.ui.activity.PdfHomeworkActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 71: a class's flowers and likes for a video plan; a row opens the student's homework; share opens the share dialog. */
@RunWith(RobolectricTestRunner.class)
public class NewFlowerRankActivityTest extends P10Env {

    @Test
    public void ranksTheClassAndShares() {
        Intent intent = new Intent(app, NewFlowerRankActivity.class).putExtra("picturebookId", 601).putExtra("classId", 201)
                .putExtra("type", 2).putExtra("title", "Phonics 1").putExtra("className", "1班");
        NewFlowerRankActivity a = Robolectric.buildActivity(NewFlowerRankActivity.class, intent).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_layout);
        int students = backend.store().students(201).size();
        await(() -> rows(list) == students);
        assertEquals("201", backend.lastRequest("Easy/PictureBookExam/ClassExamFlowLike").param("ClassId"));
        // A student's row opens that student's homework of the video.
        row(list, 1).findViewById(R.id.tv_flower).performClick();
        assertEquals(PdfHomeworkActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.tv_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(a.getSupportFragmentManager().getFragments().isEmpty() ? null : a.getSupportFragmentManager().getFragments().get(0));
    }
}
