/*
 * Opens WrongListActivity and checks its per-category summary of wrong-question types from
 * GetQuestionTypeSummary. Each category row holds a nested list of its types. A row with more than
 * six types shows six and an expand control until it is expanded. The later tests cover a teacher
 * whose class has no students, a user id with no account, and an HTTP 500 reply. They tell the
 * empty outcome from the error outcome by the visibility of the state layout's first child.
 */
package com.ly.teacher.lyteacher.wrongbookandplan;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.ui.activity.WrongListActivity;
import com.ly.teacher.lyteacher.utils.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static backend.Backend.obj;

import backend.Store;

import okhttp3.mockwebserver.MockResponse;

/** The wrong-question type summary, per category, with more than six types folded. */
@RunWith(RobolectricTestRunner.class)
public class WrongListActivityTest extends WrongBookAndPlanEnv {

    /**
     * Builds the activity through setup, so its first request has already been sent when this
     * returns.
     */
    private WrongListActivity open() {
        return Robolectric.buildActivity(WrongListActivity.class).setup().get();
    }

    @Test
    public void showsEachCategoryWithItsTypes() {
        WrongListActivity a = open();
        RecyclerView list = a.findViewById(R.id.rv_layout);
        // The backend's data gives two categories, 听说 and 读写.
        await(() -> rows(list) == 2);
        View listen = row(list, 0), write = row(list, 1);
        assertEquals("听说", ((TextView) listen.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("共7题", ((TextView) listen.findViewById(R.id.tv_question_type_question_count)).getText().toString());
        // The nested list is read through its adapter, so the count is known without laying it
        // out.
        assertEquals(2, rows(listen.findViewById(R.id.rv_question_type)));
        assertEquals("读写", ((TextView) write.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(3, rows(write.findViewById(R.id.rv_question_type)));
        // Three types is within the limit of six, so the "more" bar stays hidden.
        assertEquals(View.GONE, write.findViewById(R.id.ll_question_more).getVisibility());
    }

    @Test
    public void moreThanSixTypesShowSixUntilExpanded() {
        for (int i = 0; i < 5; i++) {
            // Five more 读写 types bring that category to 3 + 5 = 8, which is over the limit of six.
            wrongBookAndPlans.wrongTypes.add(obj("QuestionCategory", 2, "QuestionCategoryName", "读写", "QuestionCount", 1, "QuestionTypeOrder", 10 + i,
                    "TypeId", 200 + i, "TypeName", "题型" + i, "ErrorRate", 0.5));
        }
        WrongListActivity a = open();
        RecyclerView list = a.findViewById(R.id.rv_layout);
        await(() -> rows(list) == 2);
        View write = row(list, 1);
        assertEquals(6, rows(write.findViewById(R.id.rv_question_type)));
        assertEquals(View.VISIBLE, write.findViewById(R.id.ll_question_more).getVisibility());
        write.findViewById(R.id.iv_expand).performClick();
        // The row is fetched again after the click, so the count comes from the view that is
        // currently bound to position 1.
        assertEquals(8, rows(row(list, 1).findViewById(R.id.rv_question_type)));
    }

    @Test
    public void teacherWithoutStudentsHasNoWrongQuestions() {
        // A new teacher account with no students, linked to a fresh class in school 1001, grade
        // 10.
        Store.Account t = backend.store().account(0, "new", Store.PASSWORD, "新老师", null, "T");
        t.classIds.add(backend.store().classFor(1001, 10, "1班").id);
        // The stored user id is what the request sends, so the activity asks as this teacher.
        PrefsHelper.putInt(app, "userId", t.id);
        WrongListActivity a = open();
        await(() -> a.mStateLayout.getChildAt(0).getVisibility() == View.VISIBLE);
        assertEquals(0, rows(a.findViewById(R.id.rv_layout)));
    }

    @Test
    public void refusedReplyLeavesTheListEmpty() {
        // No account has this id, so the backend refuses the request.
        PrefsHelper.putInt(app, "userId", 424242);
        WrongListActivity a = open();
        await(() -> backend.lastRequest("api/ErrorBookTeacher/GetQuestionTypeSummary") != null);
        RecyclerView list = a.findViewById(R.id.rv_layout);
        await(() -> a.mStateLayout.getChildAt(0).getVisibility() == View.VISIBLE);
        assertEquals(0, rows(list));
    }

    @Test
    public void failedRequestShowsTheErrorView() {
        backend.route("ErrorBookTeacher/GetQuestionTypeSummary", r -> new MockResponse().setResponseCode(500));
        WrongListActivity a = open();
        await(() -> shows(a.mStateLayout, "加载失败，点击重试"));
        // On failure the first child stays INVISIBLE, while in the empty cases above it becomes
        // VISIBLE.
        assertEquals(View.INVISIBLE, a.mStateLayout.getChildAt(0).getVisibility());
    }
}
