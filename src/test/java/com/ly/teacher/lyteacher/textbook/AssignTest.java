/*
 * Runs AssignActivity against an in-process Backend whose TextbookRoutes group holds server
 * baskets, created homeworks and an optional forced refusal. setUp stores the teacher's user id,
 * name and school in PrefsHelper, and puts the same BASKET both into the local subjectList
 * preference and into the server basket for user 10001, so tests can check either copy for being
 * cleared or kept. open waits for the class list to load and lays it out, so selectAll can reach a
 * row; btn_enter then submits. await and click are static so DirectoryTest can reuse them.
 */
package com.ly.teacher.lyteacher.textbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.TrainNameTypeBean;
import com.ly.teacher.lyteacher.ui.activity.AssignActivity;
import com.ly.teacher.lyteacher.ui.activity.HwDetailActivity;
import com.ly.teacher.lyteacher.ui.dialogfragment.ShareDialogFragment;
import com.ly.teacher.lyteacher.utils.PrefsHelper;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.TextbookRoutes;

/** Assign the basket to classes; the summary and sharing it. */
@RunWith(RobolectricTestRunner.class)
public class AssignTest {
    /**
     * One training group with Count 3 and Times 120, whose two tasks hold three question ids in
     * all. The assertions expect 3 questions and a two-minute estimate from it.
     */
    static final String BASKET = "[{\"Name\":\"单元训练\",\"Count\":3,\"Times\":120,\"List\":[{\"TaskId\":\"t1\",\"QIds\":[{\"QId\":\"q1\",\"ArticleId\":\"3001\"},{\"QId\":\"q2\",\"ArticleId\":\"3001\"}]},"
            + "{\"TaskId\":\"t2\",\"QIds\":[{\"QId\":\"q3\",\"ArticleId\":\"3001\"}]}]}]";
    private Backend backend;
    private TextbookRoutes textbook;
    private Application app;

    @Before
    public void setUp() {
        // Each test starts its own Backend and stops it in tearDown, so route state such as
        // homeworks starts empty.
        backend = Backend.start();
        textbook = backend.group(TextbookRoutes.class);
        app = RuntimeEnvironment.getApplication();
        PrefsHelper.putInt(app, "userId", 10001);
        PrefsHelper.putString(app, "realName", "王老师");
        PrefsHelper.putString(app, "schoolId", "1001");
        ArrayList<TrainNameTypeBean> basket = new Gson().fromJson(BASKET, new TypeToken<ArrayList<TrainNameTypeBean>>() {}.getType());
        PrefsHelper.putList(app, "subjectList", basket);
        // Keyed by 10001, the same id stored as userId above. The later check for an emptied
        // server basket reads this key.
        textbook.baskets.put(10001, new Gson().fromJson(BASKET, JsonArray.class));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Polls up to 250 times with 20 ms sleeps, about five seconds, and idles the main looper each
     * round so callbacks posted to it run. The final assert fails the test if the condition never
     * held.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** ButterKnife lets one click through until the main looper runs its re-enable. */
    static void click(android.view.View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private AssignActivity open() throws InterruptedException {
        // The activity loads its classes asynchronously, and two rows are expected from the
        // backend before layout.
        AssignActivity a = Robolectric.buildActivity(AssignActivity.class, new Intent(app, AssignActivity.class)).setup().get();
        RecyclerView classes = a.findViewById(R.id.recyclerClass);
        await(() -> classes.getAdapter().getItemCount() == 2);
        classes.measure(0, 0);
        // Layout binds view holders for the rows, which selectAll then reads by adapter position.
        classes.layout(0, 0, 1000, 2000);
        return a;
    }

    private static void selectAll(AssignActivity a, int position) {
        RecyclerView classes = a.findViewById(R.id.recyclerClass);
        // Taps the row's tv_select_all view, the way these tests choose students.
        click(classes.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_select_all));
    }

    @Test
    public void basketGoesToTheChosenClassAndTheSummaryShares() throws Exception {
        AssignActivity a = open();
        assertEquals("3道", ((TextView) a.findViewById(R.id.tv_topic)).getText().toString());
        assertEquals("预计2分钟", ((TextView) a.findViewById(R.id.tv_time)).getText().toString());
        selectAll(a, 0);
        click(a.findViewById(R.id.btn_enter));
        // The submit is asynchronous, so the test waits until the homework is recorded and the
        // activity is finishing.
        await(() -> !textbook.homeworks.isEmpty() && a.isFinishing());

        TextbookRoutes.Homework h = textbook.homeworks.get(0);
        assertEquals("textbook", h.kind);
        // 3 matches the basket's Count. There is one class id because only row 0 was selected.
        assertEquals(3, h.questions);
        assertEquals(1, h.classIds.size());
        assertTrue(h.title.startsWith("同步作业 "));
        // After a successful assign the local basket is empty.
        assertTrue(PrefsHelper.<TrainNameTypeBean>getList(app, "subjectList").isEmpty());
        // and the server's copy, which the next TaskActivity reloads
        await(() -> textbook.baskets.get(10001).size() == 0);

        // The summary screen is the next activity started, and it is built here from that same
        // intent.
        Intent summary = shadowOf(a).getNextStartedActivity();
        assertEquals(HwDetailActivity.class.getName(), summary.getComponent().getClassName());
        HwDetailActivity d = Robolectric.buildActivity(HwDetailActivity.class, summary).setup().get();
        assertEquals("3道", ((TextView) d.findViewById(R.id.tv_topic)).getText().toString());
        assertEquals("王老师", ((TextView) d.findViewById(R.id.tv_name)).getText().toString());
        click(d.findViewById(R.id.tv_share));
        shadowOf(Looper.getMainLooper()).idle();
        ShareDialogFragment share = null;
        // The share dialog is found by scanning the fragment manager for its type.
        for (Object f : d.getSupportFragmentManager().getFragments()) if (f instanceof ShareDialogFragment) share = (ShareDialogFragment) f;
        assertNotNull(share);
        assertEquals("我布置了一次训练任务，请家长督促完成。", share.getArguments().getString("shareContent"));
        // the summary shares without a class: the teacher's share info, then the record
        click(share.requireView().findViewById(R.id.tv_wechat));
        await(() -> backend.lastRequest("Easy/H5ShareRecord") != null);
        assertNull(backend.lastRequest("api/user/getShareInfoByTeacherId").param("ClassId"));
    }

    @Test
    public void noStudentChosenIsRefused() throws Exception {
        AssignActivity a = open();
        click(a.findViewById(R.id.btn_enter));
        // Submitting with no class selected is refused with a toast, and no homework reaches the
        // server.
        assertEquals("请选择要布置的学生！", ShadowToast.getTextOfLatestToast());
        assertTrue(textbook.homeworks.isEmpty());
    }

    @Test
    public void emptyTitleIsRefused() throws Exception {
        AssignActivity a = open();
        ((TextView) a.findViewById(R.id.et_title)).setText(" ");
        click(a.findViewById(R.id.btn_enter));
        assertEquals("请填写作业标题", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serverRefusalShowsItsMessageAndKeepsTheBasket() throws Exception {
        // failAssign makes the server reject the assign with this message. It is set before open
        // so it applies to the first submit.
        textbook.failAssign = "作业标题重复";
        AssignActivity a = open();
        selectAll(a, 1);
        click(a.findViewById(R.id.btn_enter));
        await(() -> "作业标题重复".equals(ShadowToast.getTextOfLatestToast()));
        // The local basket still holds its one group.
        assertEquals(1, PrefsHelper.<TrainNameTypeBean>getList(app, "subjectList").size());
    }

    @Test
    public void pushingAgainAddsStudentsToTheHomework() throws Exception {
        AssignActivity first = open();
        selectAll(first, 0);
        click(first.findViewById(R.id.btn_enter));
        await(() -> !textbook.homeworks.isEmpty());
        int id = textbook.homeworks.get(0).id;
        // isNextPush, with the id of the homework just made, opens the screen for pushing that
        // homework again.
        Intent again = new Intent(app, AssignActivity.class).putExtra("isNextPush", true).putExtra("id", id);
        AssignActivity a = Robolectric.buildActivity(AssignActivity.class, again).setup().get();
        RecyclerView classes = a.findViewById(R.id.recyclerClass);
        // Only one class row is expected in this mode, against two on a first assign.
        await(() -> classes.getAdapter().getItemCount() == 1);
        classes.measure(0, 0);
        classes.layout(0, 0, 1000, 2000);
        assertEquals(textbook.homeworks.get(0).title, ((TextView) a.findViewById(R.id.et_title)).getText().toString());
        selectAll(a, 0);
        click(a.findViewById(R.id.btn_enter));
        // The test expects this submit after choosing that row to end with the same no-student
        // toast.
        assertEquals("请选择要布置的学生！", ShadowToast.getTextOfLatestToast());
    }
}
