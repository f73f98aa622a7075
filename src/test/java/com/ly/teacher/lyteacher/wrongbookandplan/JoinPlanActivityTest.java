/*
 * Drives JoinPlanActivity against the backend the base class starts. open builds the intent the
 * screen reads: the first recorded plan, type 1 and a joined list that holds class 201. Each test
 * then clicks rows or the join button. Results are read from the backend's recorded joins and
 * requests, from the toast, and from the activity the screen starts next.
 */
package com.ly.teacher.lyteacher.wrongbookandplan;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.JoinListBean;
import com.ly.teacher.lyteacher.bean.PlanListBean;
import com.ly.teacher.lyteacher.ui.activity.JoinPlanActivity;
import com.ly.teacher.lyteacher.ui.activity.LookPictureBookActivity;
import com.ly.teacher.lyteacher.ui.activity.PlanDetailActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** Join a plan with the classes not yet in it; none chosen sends nothing. */
@RunWith(RobolectricTestRunner.class)
public class JoinPlanActivityTest extends WrongBookAndPlanEnv {

    private JoinPlanActivity open() {
        // The recorded plan is serialized and parsed again so that it becomes the DataBean type
        // the screen reads from its "data" extra.
        PlanListBean.ResultBean.DataBean plan = new Gson().fromJson(new Gson().toJson(wrongBookAndPlans.plans.get(0)), PlanListBean.ResultBean.DataBean.class);
        // Class 201 counts as already in the plan, so its row is locked and only the second class,
        // 202, can be chosen.
        ArrayList<JoinListBean.ResultBean.DataBean> joined = new Gson().fromJson("[{classId:201}]",
                new com.google.gson.reflect.TypeToken<ArrayList<JoinListBean.ResultBean.DataBean>>() {}.getType());
        Intent intent = new Intent(app, JoinPlanActivity.class).putExtra("data", plan).putExtra("type", 1).putExtra("list", joined);
        return Robolectric.buildActivity(JoinPlanActivity.class, intent).setup().get();
    }

    @Test
    public void joinsTheChosenClass() {
        JoinPlanActivity a = open();
        RecyclerView classes = a.findViewById(R.id.rv_class);
        // There are two class rows: 201 first, then 202, as the joined classId asserted below
        // shows.
        assertEquals(2, rows(classes));
        row(classes, 0).performClick(); // 1班 is in the plan already: locked
        row(classes, 1).performClick();
        a.findViewById(R.id.tv_join).performClick();
        // The join request is answered off the main thread, so await keeps running the looper
        // until the backend has recorded exactly one join.
        await(() -> wrongBookAndPlans.joins.size() == 1);
        assertEquals(202, wrongBookAndPlans.joins.get(0).get("classId"));
        // After the join is answered the screen finishes itself and starts the plan details, so
        // the next started activity is PlanDetailActivity.
        await(() -> a.isFinishing());
        assertEquals(PlanDetailActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPlanItemOpensItsBook() {
        JoinPlanActivity a = open();
        // The first plan row carries book 501, which reaches the book screen as a string extra and
        // not as an int.
        row(a.findViewById(R.id.rv_plan), 0).findViewById(R.id.ll_plan_item).performClick();
        Intent book = shadowOf(a).getNextStartedActivity();
        assertEquals(LookPictureBookActivity.class.getName(), book.getComponent().getClassName());
        assertEquals("501", book.getStringExtra("bookId"));
    }

    @Test
    public void noClassChosenSendsNothing() {
        JoinPlanActivity a = open();
        // No class row was clicked, so the button only shows a toast and sends no request; the
        // null last request proves no join went out.
        a.findViewById(R.id.tv_join).performClick();
        assertEquals("请选择需添加的班级~", ShadowToast.getTextOfLatestToast());
        assertEquals(null, backend.lastRequest("Easy/StudyPlanJoin"));
    }
}
