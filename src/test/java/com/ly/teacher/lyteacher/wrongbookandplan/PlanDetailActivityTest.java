package com.ly.teacher.lyteacher.wrongbookandplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.ui.activity.JoinPlanActivity;
import com.ly.teacher.lyteacher.ui.activity.NewFlowerRankActivity;
import com.ly.teacher.lyteacher.ui.activity.PlanDetailActivity;
import com.ly.teacher.lyteacher.ui.activity.StudyPlanActivity;
import com.ly.teacher.lyteacher.ui.fragment.DeletePlanDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A joined plan's classes; its pushed video opens the ranking; a row's delete leaves the plan for that class; back closes. */
@RunWith(RobolectricTestRunner.class)
public class PlanDetailActivityTest extends WrongBookAndPlanEnv {

    @Test
    public void leavingRemovesTheJoin() {
        // The video plan joined with both classes on the join screen, which then opens the details.
        StudyPlanActivity plans = Robolectric.buildActivity(StudyPlanActivity.class).setup().get();
        await(() -> rows(StudyPlanActivityTest.plans(plans, 2)) == 1);
        row(StudyPlanActivityTest.plans(plans, 2), 0).performClick();
        JoinPlanActivity join = Robolectric.buildActivity(JoinPlanActivity.class, shadowOf(plans).getNextStartedActivity()).setup().get();
        row(join.findViewById(R.id.rv_class), 0).performClick();
        row(join.findViewById(R.id.rv_class), 1).performClick();
        join.findViewById(R.id.tv_join).performClick();
        await(join::isFinishing);
        PlanDetailActivity a = Robolectric.buildActivity(PlanDetailActivity.class, shadowOf(join).getNextStartedActivity()).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_layout);
        await(() -> rows(list) == 2);
        // The plan's one video, pushed already, opens the class's ranking.
        assertEquals("推送进度  1/1", ((TextView) row(list, 0).findViewById(R.id.tv_plan_push)).getText().toString());
        row(row(list, 0).findViewById(R.id.rv_flower), 0).performClick();
        assertEquals(NewFlowerRankActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The delete button of the 1班 row opens the dialog with the join's id.
        Object first = wrongBookAndPlans.joins.get(0).get("id");
        row(list, 0).findViewById(R.id.tv_del).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        a.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof DeletePlanDialogFragment).findFirst().get().getView().findViewById(R.id.tv_sure).performClick();
        await(() -> rows(list) == 1);
        assertEquals("DELETE", backend.lastRequest("Easy/StudyPlanJoin/" + first).method);
        assertEquals(1, wrongBookAndPlans.joins.size());
        a.findViewById(R.id.iv_back).performClick();
        assertTrue(a.isFinishing());
    }
}
