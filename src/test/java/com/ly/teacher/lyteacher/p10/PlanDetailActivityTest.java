package com.ly.teacher.lyteacher.p10;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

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

/** Job 70: a joined plan's details; leaving it from the delete dialog removes the class from the plan. */
@RunWith(RobolectricTestRunner.class)
public class PlanDetailActivityTest extends P10Env {

    @Test
    public void leavingRemovesTheJoin() {
        p10.joins.add(obj("id", 99, "planId", 2, "teacherId", 10001, "classId", 201));
        PlanListBean.ResultBean.DataBean plan = new Gson().fromJson(new Gson().toJson(p10.plans.get(1)), PlanListBean.ResultBean.DataBean.class);
        plan.planJoinSummary = new PlanListBean.ResultBean.DataBean.PlanJoinSummaryBean();
        Intent intent = new Intent(app, PlanDetailActivity.class).putExtra("data", plan).putExtra("type", 2);
        PlanDetailActivity a = Robolectric.buildActivity(PlanDetailActivity.class, intent).setup().get();
        await(() -> backend.lastRequest("Easy/StudyPlanJoin") != null);
        // The delete button of the 1班 row opens this dialog with the join's id.
        DeletePlanDialogFragment dialog = new DeletePlanDialogFragment();
        Bundle args = new Bundle();
        args.putInt("id", 99);
        dialog.setArguments(args);
        dialog.show(a.getSupportFragmentManager(), null);
        shadowOf(Looper.getMainLooper()).idle();
        dialog.getView().findViewById(R.id.tv_sure).performClick();
        await(() -> p10.joins.isEmpty());
        assertEquals("DELETE", backend.lastRequest("Easy/StudyPlanJoin/99").method);
    }
}
