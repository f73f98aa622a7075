/*
 * Opens NewFlowerRankActivity for video plan 601 in class 201 and checks that the class id travels
 * through each request the screen makes: the ranking load, the share-info lookup and the share
 * record. There is one row for each of the backend's students of class 201, and a row's flower
 * count opens PdfHomeworkActivity. The share sheet's WeChat button starts the share chain, which
 * is awaited through its last request.
 */
package com.ly.teacher.lyteacher.wrongbookandplan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.ui.activity.NewFlowerRankActivity;
import com.ly.teacher.lyteacher.ui.activity.PdfHomeworkActivity;
import com.ly.teacher.lyteacher.ui.dialogfragment.ShareDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A class's flowers and likes for a video plan; a row opens the student's homework; sharing records the class's ranking with its class id. */
@RunWith(RobolectricTestRunner.class)
public class NewFlowerRankActivityTest extends WrongBookAndPlanEnv {

    @Test
    public void ranksTheClassAndShares() {
        Intent intent = new Intent(app, NewFlowerRankActivity.class).putExtra("picturebookId", 601).putExtra("classId", 201)
                .putExtra("type", 2).putExtra("title", "Phonics 1").putExtra("className", "1班");
        NewFlowerRankActivity a = Robolectric.buildActivity(NewFlowerRankActivity.class, intent).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_layout);
        // The expected row count is taken from the backend's own student list, so the test follows
        // whatever students class 201 holds.
        int students = backend.store().students(201).size();
        await(() -> rows(list) == students);
        // The int extra 201 is sent as the request parameter "201", so the comparison is with a
        // string.
        assertEquals("201", backend.lastRequest("Easy/PictureBookExam/ClassExamFlowLike").param("ClassId"));
        // A student's row opens that student's homework of the video.
        row(list, 1).findViewById(R.id.tv_flower).performClick();
        assertEquals(PdfHomeworkActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.tv_share).performClick();
        // Running the looper lets the fragment transaction that shows the share sheet commit
        // before the sheet is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // Index 0 relies on the share sheet being the only fragment attached at this point.
        ShareDialogFragment sheet = (ShareDialogFragment) a.getSupportFragmentManager().getFragments().get(0);
        sheet.requireView().findViewById(R.id.tv_wechat).performClick();
        // The share record is the last request of the chain, so waiting for it also covers the
        // share-info request checked next.
        await(() -> backend.lastRequest("Easy/H5ShareRecord") != null);
        assertEquals("201", backend.lastRequest("api/user/getShareInfoByTeacherId").param("ClassId"));
        // shareData is a JSON string nested inside the request body, so it is parsed a second time
        // to read ClassId.
        JSONObject data = JSONObject.parseObject(JSONObject.parseObject(backend.lastRequest("Easy/H5ShareRecord").body).getString("shareData"));
        assertEquals("201", data.getString("ClassId"));
    }
}
