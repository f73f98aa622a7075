/*
 * Tests TaskActivity under Robolectric against an in-process backend. The flows covered are:
 * putting a whole train or a whole unit into the basket, the review panel, the unit list and usage
 * note, opening the question chooser, and changing book. For each flow the test checks the local
 * basket under "subjectList", the server's TextbookRoutes state, and the requests sent. The
 * book-change tests go on to reopen TaskActivity and MainActivity to check that the choice
 * persists.
 */
package com.ly.teacher.lyteacher.textbook;

import static com.ly.teacher.lyteacher.textbook.AssignTest.await;
import static com.ly.teacher.lyteacher.textbook.AssignTest.click;
import static com.ly.teacher.lyteacher.textbook.DirectoryTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.ly.teacher.lyteacher.MainActivity;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.TrainNameTypeBean;
import com.ly.teacher.lyteacher.ui.activity.AssignActivity;
import com.ly.teacher.lyteacher.ui.activity.SubjectChooseActivity;
import com.ly.teacher.lyteacher.ui.activity.TaskActivity;
import com.ly.teacher.lyteacher.utils.PrefsHelper;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.Backend;
import backend.TextbookRoutes;

/** Choose textbook content (stage, unit, trains) and go on to assign it. */
@RunWith(RobolectricTestRunner.class)
public class TaskTest {
    /**
     * Started in setUp and stopped in tearDown for every test.
     */
    private Backend backend;
    private TextbookRoutes textbook;
    private Application app;

    @Before
    public void setUp() {
        backend = Backend.start();
        textbook = backend.group(TextbookRoutes.class);
        app = RuntimeEnvironment.getApplication();
        // 10001 is the key the tests use for textbook.baskets.
        PrefsHelper.putInt(app, "userId", 10001);
        PrefsHelper.putString(app, "schoolId", "1001");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** As DirectoryAdapter opens it for the stage "同步练习". */
    private TaskActivity open() throws Exception {
        TaskActivity a = Robolectric.buildActivity(TaskActivity.class, new Intent(app, TaskActivity.class).putExtra("jump", "同步练习")).setup().get();
        RecyclerView trains = a.findViewById(R.id.recycler_subject);
        // Waits for the five trains and for the stage list request. Idling the main looper
        // afterwards lets queued UI updates land before labels are read.
        await(() -> trains.getAdapter().getItemCount() == 5 && backend.lastRequest("teacher/getArticleTeachStageList") != null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return a;
    }

    @Test
    public void wholeTrainGoesIntoTheBasketAndOnToAssign() throws Exception {
        TaskActivity a = open();
        // The unit label starts on the first unit of book 3001.
        assertEquals("Unit 1 My name's Gina.", ((TextView) a.findViewById(R.id.tv_stage)).getText().toString());
        assertEquals("3001", backend.lastRequest("teacher/getArticleSearchextend").param("ArticleId"));
        RecyclerView trains = a.findViewById(R.id.recycler_subject);
        // task_select takes a whole train: train 0 adds one "听力训练" group of 3 questions.
        click(row(trains, 0).findViewById(R.id.task_select));
        await(() -> textbook.baskets.containsKey(10001));

        List<TrainNameTypeBean> basket = PrefsHelper.getList(app, "subjectList");
        assertEquals(1, basket.size());
        assertEquals("听力训练", basket.get(0).getName());
        assertEquals(3, basket.get(0).getCount());
        JsonArray saved = textbook.baskets.get(10001);
        assertEquals(3, saved.get(0).getAsJsonObject().get("Count").getAsInt());
        // The counter reads from the same basket, 3 here.
        assertEquals("已选3题", ((TextView) a.findViewById(R.id.tv_choose_num)).getText().toString());
        // 查看已选 opens the basket panel, its 关闭 row closes it
        click(a.findViewById(R.id.tv_review));
        assertEquals(android.view.View.VISIBLE, a.findViewById(R.id.ll_list).getVisibility());
        // The panel's ll_close2 row hides the panel again.
        click(a.findViewById(R.id.ll_close2));
        assertEquals(android.view.View.GONE, a.findViewById(R.id.ll_list).getVisibility());

        click(a.findViewById(R.id.tv_enter));
        assertEquals(AssignActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unitLabelOpensTheUnitList() throws Exception {
        TaskActivity a = open();
        // The unit label opens a panel titled "更换单元". Choosing row 1 closes the panel and switches
        // the label to the second unit.
        click(a.findViewById(R.id.tv_stage));
        android.view.View panel = a.findViewById(R.id.ll_stage_list);
        assertEquals(android.view.View.VISIBLE, panel.getVisibility());
        assertEquals("更换单元", ((TextView) panel.findViewById(R.id.mTv_listHeadText)).getText().toString());
        click(row(panel.findViewById(R.id.mRv_SecondList), 1));
        assertEquals(android.view.View.GONE, panel.getVisibility());
        assertEquals("Unit 2 This is my sister.", ((TextView) a.findViewById(R.id.tv_stage)).getText().toString());
    }

    @Test
    public void theUsageNoteOpensAndClosesFromItsButton() throws Exception {
        TaskActivity a = open();
        // The same button both opens and closes the usage note.
        click(a.findViewById(R.id.tv_use_desc));
        assertEquals(android.view.View.VISIBLE, a.findViewById(R.id.ll_use_desc).getVisibility());
        click(a.findViewById(R.id.tv_use_desc));
        assertEquals(android.view.View.GONE, a.findViewById(R.id.ll_use_desc).getVisibility());
    }

    @Test
    public void wholeUnitChosenThenResetByTheToggle() throws Exception {
        TaskActivity a = open();
        // Choosing the whole unit needs confirmation. The positive button is clicked directly, and
        // the basket on the server must then be non-empty.
        click(a.findViewById(R.id.tv_choose_all));
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> textbook.baskets.containsKey(10001) && textbook.baskets.get(10001).size() > 0);
        TextView toggle = a.findViewById(R.id.tv_choose);
        // Once everything is chosen, the toggle reads "取消全选". Tapping it asks to reset, and
        // confirming empties the server basket and turns the label back to "全选".
        assertEquals("取消全选", toggle.getText().toString());
        click(toggle);
        assertEquals(true, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("确定要重置"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> textbook.baskets.get(10001).size() == 0);
        assertEquals("全选", toggle.getText().toString());
    }

    @Test
    public void taskOpensTheQuestionChooser() throws Exception {
        TaskActivity a = open();
        RecyclerView trains = a.findViewById(R.id.recycler_subject);
        // Train 1's first task sends its train id tr2 and unit id 501 to the chooser.
        RecyclerView tasks = row(trains, 1).findViewById(R.id.rv_list);
        click(row(tasks, 0));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SubjectChooseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("tr2", next.getStringExtra("TrainId"));
        assertEquals("501", next.getStringExtra("UnitId"));
    }

    @Test
    public void emptyBasketOnlyTips() throws Exception {
        TaskActivity a = open();
        click(a.findViewById(R.id.tv_enter));
        assertNull(shadowOf(a).getNextStartedActivity());
        // An empty basket shows a dialog, either an AlertDialog or a plain Dialog, instead of
        // moving on.
        assertEquals(true, ShadowAlertDialog.getLatestAlertDialog() != null || org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
    }

    @Test
    public void reviewPanelRemovesAGroup() throws Exception {
        TaskActivity a = open();
        RecyclerView trains = a.findViewById(R.id.recycler_subject);
        // Train 1 goes in as one "口语训练" group of 2 questions.
        click(row(trains, 1).findViewById(R.id.task_select));
        await(() -> textbook.baskets.containsKey(10001));
        click(a.findViewById(R.id.tv_review));
        RecyclerView groups = a.findViewById(R.id.rv_homework);
        assertEquals(android.view.View.VISIBLE, a.findViewById(R.id.ll_list).getVisibility());
        assertEquals("口语训练", ((TextView) row(groups, 0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("2题", ((TextView) row(groups, 0).findViewById(R.id.tv_count)).getText().toString());
        // Removing the only group empties both the server and the local basket, and the panel
        // hides once nothing is left.
        click(row(groups, 0).findViewById(R.id.tv_remove));
        await(() -> textbook.baskets.get(10001).size() == 0);
        assertEquals(android.view.View.GONE, a.findViewById(R.id.ll_list).getVisibility());
        assertEquals(0, PrefsHelper.<TrainNameTypeBean>getList(app, "subjectList").size());
    }

    /** 更换教材 to the double-new 高一上册 (3101); returns once its units are asked for. */
    private void changeBook(TaskActivity a) throws Exception {
        // Version row 1 is the double-new version, and it offers one book.
        click(a.findViewById(R.id.tv_change));
        // the second version is a double-new one; its book
        RecyclerView versions = a.findViewById(R.id.ll_bookList).findViewById(R.id.mRv_firstList);
        assertEquals("沪教（双新）", ((TextView) row(versions, 1).findViewById(R.id.tv_title)).getText().toString());
        click(row(versions, 1));
        RecyclerView books = a.findViewById(R.id.ll_bookList).findViewById(R.id.mRv_SecondList);
        assertEquals(1, books.getAdapter().getItemCount());
        click(row(books, 0));
        // the new book's units are in once its questions are asked for
        await(() -> backend.requests().stream().anyMatch(r -> r.path.endsWith("getArticleTeachStageList") && "3101".equals(r.param("ArticleId"))));
        assertEquals("3101", backend.lastRequest("teacher/getArticleSearchextend").param("ArticleId"));
    }

    @Test
    public void changedBookIsRememberedWithoutAUnit() throws Exception {
        changeBook(open());
        // The changed book is saved with VerId 12 and LevelId 10 even though no unit was picked.
        await(() -> "3101".equals(textbook.articleId));
        com.google.gson.JsonObject record = backend.lastRequest("teacher/saveArticleIndentation").json().getAsJsonObject("Record");
        assertEquals("12", record.get("VerId").getAsString());
        assertEquals("10", record.get("LevelId").getAsString());
        // reopened, TaskActivity is on the new book
        TaskActivity again = Robolectric.buildActivity(TaskActivity.class, new Intent(app, TaskActivity.class)).setup().get();
        await(() -> "沪教（双新） 高一上册".equals(((TextView) again.findViewById(R.id.tv_title)).getText().toString()));
        assertEquals("3101", backend.lastRequest("teacher/getArticleSearchextend").param("ArticleId"));
        // and the home screen opens the directory of the double-new book
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        // openHomeworkDirectory is called again on each check until its intent carries article
        // 3101, with the saved VerId 12 as teachMaterialId.
        await(() -> {
            m.openHomeworkDirectory();
            Intent directory = shadowOf(m).getNextStartedActivity();
            return "3101".equals(directory.getStringExtra("articleId")) && "12".equals(directory.getStringExtra("teachMaterialId"));
        });
    }

    @Test
    public void changedBookAndUnitAreRemembered() throws Exception {
        TaskActivity a = open();
        changeBook(a);
        // The new book has two units. Picking row 1 saves UnitId 502 together with VerId 12.
        RecyclerView units = a.findViewById(R.id.ll_stage_list).findViewById(R.id.mRv_SecondList);
        await(() -> units.getAdapter().getItemCount() == 2);
        click(row(units, 1));
        await(() -> "502".equals(textbook.unitId));
        com.google.gson.JsonObject record = backend.lastRequest("teacher/saveArticleIndentation").json().getAsJsonObject("Record");
        assertEquals("502", record.get("UnitId").getAsString());
        assertEquals("12", record.get("VerId").getAsString());
    }
}
