package com.ly.teacher.lyteacher.p10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.PlanListBean;
import com.ly.teacher.lyteacher.ui.activity.PlanDetailActivity;
import com.ly.teacher.lyteacher.ui.fragment.DeletePlanDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static backend.Backend.obj;

/** Job 70: a joined plan's classes; a row's delete leaves the plan for that class; back closes. */
@RunWith(RobolectricTestRunner.class)
public class PlanDetailActivityTest extends P10Env {

    @Test
    public void leavingRemovesTheJoin() {
        p10.joins.add(obj("id", 99, "planId", 2, "teacherId", 10001, "classId", 201));
        p10.joins.add(obj("id", 100, "planId", 2, "teacherId", 10001, "classId", 202));
        PlanListBean.ResultBean.DataBean plan = new Gson().fromJson(new Gson().toJson(p10.plans.get(1)), PlanListBean.ResultBean.DataBean.class);
        plan.planJoinSummary = new PlanListBean.ResultBean.DataBean.PlanJoinSummaryBean();
        Intent intent = new Intent(app, PlanDetailActivity.class).putExtra("data", plan).putExtra("type", 2);
        PlanDetailActivity a = Robolectric.buildActivity(PlanDetailActivity.class, intent).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_layout);
        await(() -> rows(list) == 2);
        // The delete button of the 1班 row opens the dialog with the join's id.
        row(list, 0).findViewById(R.id.tv_del).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        a.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof DeletePlanDialogFragment).findFirst().get().getView().findViewById(R.id.tv_sure).performClick();
        await(() -> rows(list) == 1);
        assertEquals("DELETE", backend.lastRequest("Easy/StudyPlanJoin/99").method);
        assertEquals(1, p10.joins.size());
        a.findViewById(R.id.iv_back).performClick();
        assertTrue(a.isFinishing());
    }
}
