/*
 * Drives StudyPlanActivity under Robolectric against the backend and logged-in teacher that
 * WrongBookAndPlanEnv sets up. Each test seeds plans, joins or the stored class list, builds the
 * activity, then polls the main looper until rows or a request appear. It then checks which
 * activity a row click starts, the GradeIds parameter sent to Easy/StudyPlan, or the error view.
 * The plans helper finds a tab's list through its fragment's type argument, so it works only once
 * that fragment's view exists.
 */
package com.ly.teacher.lyteacher.wrongbookandplan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.NewLoginBean;
import com.ly.teacher.lyteacher.ui.activity.JoinPlanActivity;
import com.ly.teacher.lyteacher.ui.activity.PlanDetailActivity;
import com.ly.teacher.lyteacher.ui.activity.StudyPlanActivity;
import com.ly.teacher.lyteacher.ui.fragment.StudyPlanFragment;
import com.ly.teacher.lyteacher.utils.PrefsHelper;

import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static backend.Backend.obj;

/** The video and picture-book plans of the teacher's grades; a joined plan opens its details, another the join screen. */
@RunWith(RobolectricTestRunner.class)
public class StudyPlanActivityTest extends WrongBookAndPlanEnv {

    /** The plan list of the tab with this type (2 videos, 1 picture books). */
    static RecyclerView plans(StudyPlanActivity a, int type) {
        // Both tab fragments may be attached. The view check skips a fragment whose view has not
        // been created yet, since findViewById would have nothing to search.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof StudyPlanFragment && f.getArguments().getInt("type") == type && f.getView() != null) return f.getView().findViewById(R.id.mRvLayout);
        }
        // await does not catch this error, so a missing tab fails the test at once instead of
        // being retried.
        throw new AssertionError("no tab of type " + type);
    }

    @Test
    public void videoPlansOpenJoinOrDetails() {
        // Plan 3 is of type 2 and grade 9 (初一), which the default class list in the environment
        // covers, so the video tab offers it.
        wrongBookAndPlans.plans.add(obj("id", 3, "planName", "暑假视频计划", "planDescription", "", "beginDate", "2026-07-01", "endDate", "2026-08-30",
                "planState", 0, "planType", 2, "studyPlanGrades", Arrays.asList(obj("gradeId", 9, "gradeName", "初一")), "studyPlanDetails", new ArrayList<>()));
        // Plan 2 must already be in the backend, because the tab is expected to show two rows.
        // This join record for it makes that plan count as joined.
        wrongBookAndPlans.joins.add(obj("id", 99, "planId", 2, "teacherId", 10001, "classId", 201));
        StudyPlanActivity a = Robolectric.buildActivity(StudyPlanActivity.class).setup().get();
        // Waits until the video tab shows both plans, the seeded plan 3 and the existing plan 2.
        await(() -> rows(plans(a, 2)) == 2);
        // Sorted by plan state: the not yet started plan 3 first, then the joined plan 2.
        row(plans(a, 2), 0).performClick();
        // getNextStartedActivity takes the intent off Robolectric's queue, so the later call sees
        // only the intent started by the second click.
        Intent join = shadowOf(a).getNextStartedActivity();
        assertEquals(JoinPlanActivity.class.getName(), join.getComponent().getClassName());
        row(plans(a, 2), 1).performClick();
        assertEquals(PlanDetailActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Replacing the stored class list changes which grade ids the activity sends to the server.
     */
    @Test
    public void onlyPlansOfTheTeachersGrades() {
        // A teacher with only a 初二 class is offered the 初二 plan, not the seeded 初一 one.
        PrefsHelper.putList(app, "classList", new Gson().fromJson("[{ClassId:203,ClassName:'3班',GradeId:10,GradeName:'初二'}]",
                new TypeToken<ArrayList<NewLoginBean.UserClassListBean>>() {}.getType()));
        wrongBookAndPlans.plans.add(obj("id", 3, "planName", "初二视频计划", "planDescription", "", "beginDate", "2026-03-01", "endDate", "2026-06-30", "planState", 1, "planType", 2,
                "studyPlanGrades", Arrays.asList(obj("gradeId", 10, "gradeName", "初二")), "studyPlanDetails", new ArrayList<>()));
        StudyPlanActivity a = Robolectric.buildActivity(StudyPlanActivity.class).setup().get();
        // Exactly one row means the 初一 plan that the backend already holds is filtered out by
        // grade.
        await(() -> rows(plans(a, 2)) == 1);
        // With one class of grade 10, the request carries just "10".
        assertEquals("10", backend.lastRequest("Easy/StudyPlan").param("GradeIds"));
    }

    @Test
    public void aGradeWithNoServerMatchAddsNoComma() {
        // The teacher's last class is of a grade the server does not list.
        PrefsHelper.putList(app, "classList", new Gson().fromJson("[{ClassId:201,ClassName:'1班',GradeId:9,GradeName:'初一'},{ClassId:299,ClassName:'9班',GradeId:99,GradeName:'高九'}]",
                new TypeToken<ArrayList<NewLoginBean.UserClassListBean>>() {}.getType()));
        Robolectric.buildActivity(StudyPlanActivity.class).setup().get();
        await(() -> backend.lastRequest("Easy/StudyPlan") != null);
        // Grade 99 is dropped from the parameter, and the value is exactly "9", with no trailing
        // comma.
        assertEquals("9", backend.lastRequest("Easy/StudyPlan").param("GradeIds"));
    }

    @Test
    public void failedListShowsTheErrorView() {
        // Every plan list request now fails with HTTP 500.
        backend.route("Easy/StudyPlan", r -> new MockResponse().setResponseCode(500));
        StudyPlanActivity a = Robolectric.buildActivity(StudyPlanActivity.class).setup().get();
        await(() -> shows(a.getWindow().getDecorView(), "加载失败，点击重试"));
        // The list stays hidden while the error layout shows its retry text.
        assertEquals(false, plans(a, 2).isShown());
    }
}
