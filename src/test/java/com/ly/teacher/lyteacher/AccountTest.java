/*
 * Robolectric tests drive the account screens against a local Backend whose Store each test seeds
 * and then inspects. A test opens an activity, types into fields and clicks views through the
 * open, next, type and click helpers. Of these, open, next and click end with settle(), so the
 * backend's answers and the main-looper work they cause are finished before anything is asserted.
 * A flow crosses screens by taking the intent an activity started and building the next activity
 * from it. setUp clears PrefsHelper's static prefs field and starts a fresh backend for each test,
 * and tearDown stops it.
 */
package com.ly.teacher.lyteacher;

import static com.ly.teacher.lyteacher.StartTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ly.teacher.lyteacher.service.DownAPKService;
import com.ly.teacher.lyteacher.ui.activity.BindPhoneActivity;
import com.ly.teacher.lyteacher.ui.activity.ChooseClassActivity;
import com.ly.teacher.lyteacher.ui.activity.ClassManagerActivity;
import com.ly.teacher.lyteacher.ui.activity.CompositionListActivity;
import com.ly.teacher.lyteacher.ui.activity.FindPasswordActivity;
import com.ly.teacher.lyteacher.ui.activity.ForgetPwdActivity;
import com.ly.teacher.lyteacher.ui.activity.HomeworkDirectoryActivity;
import com.ly.teacher.lyteacher.ui.activity.LoginActivity;
import com.ly.teacher.lyteacher.ui.activity.RegistActivity;
import com.ly.teacher.lyteacher.ui.activity.RegistAgainActivity;
import com.ly.teacher.lyteacher.ui.activity.SchoolActivity;
import com.ly.teacher.lyteacher.ui.fragment.MineFragment;
import com.ly.teacher.lyteacher.utils.PrefsHelper;

import java.lang.reflect.Field;

import androidx.test.platform.app.InstrumentationRegistry;

import backend.Backend;
import backend.TextbookRoutes;
import backend.ProjectionSocket;
import backend.Store;

import me.alnerix.imaging.CloseWebSocketEvent;
import me.alnerix.imaging.ReceiveSocketEvent;
import me.alnerix.imaging.SendSocketEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Update, register, region and school, classes (also from my classes), forgotten password, bound phone, bind a phone, my classes, the homework-type overlay; the projection socket. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Started in setUp and stopped in tearDown, so each test gets its own store.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Setting the static prefs field to null drops whatever an earlier test left in it.
        // setAccessible lets the reflective write work whatever the field's access is.
        Field prefs = PrefsHelper.class.getDeclaredField("prefs");
        prefs.setAccessible(true);
        prefs.set(null, null);
        backend = Backend.start();
        // This is the default version. The tests that expect the update dialog raise it to "9.9.9"
        // before the screen checks.
        backend.store().appVersion = "1.0";
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * setup() runs the activity through create, start and resume. settle() then lets the screen's
     * first requests be answered before the caller asserts.
     */
    private static <T extends Activity> T open(Class<T> c, Intent intent) throws Exception {
        T a = Robolectric.buildActivity(c, intent).setup().get();
        settle();
        return a;
    }

    /** The activity the given one started next, built from its intent. */
    private static <T extends Activity> T next(Activity from, Class<T> c) throws Exception {
        // getNextStartedActivity takes the recorded intent off the queue. If the screen started
        // nothing, i is null and the test fails on getComponent.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return open(c, i);
    }

    /**
     * This only sets the text, with no settle. Whatever the screen does with the text happens on a
     * later click.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) throws Exception {
        // The screen's reaction may go through the backend, so every click waits for it with
        // settle().
        a.findViewById(id).performClick();
        settle();
    }

    @Test
    public void updateDownloadsAndOpensTheInstaller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The storage permission is granted first, so the update check shows its dialog directly
        // instead of asking for the permission.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        backend.store().appVersion = "9.9.9";
        open(LoginActivity.class, new Intent());
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("有新的版本可以更新了!", shadowOf(d).getMessage().toString());
        // The dialog's positive button is expected to start DownAPKService, which is checked on
        // the next intent.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(DownAPKService.class.getName(), service.getComponent().getClassName());
        // The service is built from the intent the app started and runs one start command with
        // flags 0 and startId 1.
        ServiceController<DownAPKService> down = Robolectric.buildService(DownAPKService.class, service).create().startCommand(0, 1);
        Intent install = null;
        // The download runs in the background. The loop polls up to 20 times, each settle being 30
        // rounds of 40 ms, so about 24 s in all, until an activity is started. If none is started,
        // install stays null and the next assertion fails.
        for (int i = 0; i < 20 && install == null; i++) {
            settle();
            install = shadowOf(app).getNextStartedActivity();
        }
        // The installer is a VIEW intent on a content URI from the app's FileProvider authority,
        // not a file path.
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("content", install.getData().getScheme());
        assertEquals("com.ly.teacher.lyteacher.Fileprovider", install.getData().getAuthority());
        // This shows the APK really came from the backend route.
        assertNotNull(backend.lastRequest("downLoad/LYteacher.apk"));
        // A second start adds no second receiver (a second installer), and stopping unregisters it.
        down.startCommand(0, 2);
        // Receivers are counted by the "dwj.reciver" action in their intent filter.
        assertEquals(1, shadowOf(app).getRegisteredReceivers().stream().filter(r -> r.getIntentFilter().hasAction("dwj.reciver")).count());
        down.destroy();
        assertFalse(shadowOf(app).getRegisteredReceivers().stream().anyMatch(r -> r.getIntentFilter().hasAction("dwj.reciver")));
    }

    @Test
    public void updateIsOfferedWhenStoragePermissionIsRefused() throws Exception {
        backend.store().appVersion = "9.9.9";
        LoginActivity l = open(LoginActivity.class, new Intent());
        // the user refuses the storage permission that the update check asks for
        int code = shadowOf(l).getLastRequestedPermission().requestCode;
        // The refusal is fed straight to the activity with the request code it used itself.
        l.onRequestPermissionsResult(code, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        settle();
        // Even after the refusal, the update dialog is expected to show.
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(d);
        assertEquals("有新的版本可以更新了!", shadowOf(d).getMessage().toString());
    }

    @Test
    public void registerOpensRegionAndSchool() throws Exception {
        LoginActivity l = open(LoginActivity.class, new Intent());
        // A raw resource id on the login screen. next() asserts that the click starts
        // RegistActivity.
        click(l, 2131297898);
        RegistActivity r = next(l, RegistActivity.class);
        String phone = "13900000009";
        type(r, R.id.mEtPhone, phone);
        // Asking for a code makes the backend store one in verifyCodes under this phone.
        click(r, R.id.mTvGetcode);
        // A made-up code is tried first, and it must be refused with a toast before the stored
        // code is typed.
        type(r, R.id.mEtAuthCode, "000000");
        type(r, R.id.mEtPsw, "abc123");
        type(r, R.id.mEtPswAgain, "abc123");
        type(r, R.id.mEtName, "赵老师");
        click(r, R.id.mBtnEnter);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        type(r, R.id.mEtAuthCode, backend.store().verifyCodes.get(phone));
        click(r, R.id.mBtnEnter);
        // The account now exists in the store under the phone, with the typed name.
        Store.Account a = backend.store().account(phone);
        assertEquals("赵老师", a.realName);
        Intent again = shadowOf(r).getNextStartedActivity();
        assertEquals(RegistAgainActivity.class.getName(), again.getComponent().getClassName());
        // RegistAgainActivity receives the password as an extra. userId is saved with a default of
        // -1, so a missing value fails the check.
        assertEquals("abc123", again.getStringExtra("password"));
        assertEquals(a.id, PrefsHelper.getInt2(r, "userId", -1));
    }

    /** Clicks the row of a list that shows this text. */
    private static void clickRow(Activity a, int listId, String text) throws Exception {
        ViewGroup list = a.findViewById(listId);
        // the rows of a list that has not been laid out yet
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // The list is measured and laid out exactly at 1080×1920, so it creates its children
        // before they are searched.
        list.layout(0, 0, 1080, 1920);
        // Only the list's current children are searched. The first one whose subtree shows the
        // text is clicked, and if no child shows it the method throws AssertionError.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                list.getChildAt(i).performClick();
                settle();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * The search is depth-first and needs an exact match on the whole text. So "上海市" matches the
     * province row but not a "上海市第一中学" row.
     */
    private static boolean shows(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void regionSchoolAndClassesCompleteTheRegistration() throws Exception {
        // This seeds an account and saves its id as userId, as the register screen does (checked
        // in the test above).
        Store.Account a = backend.store().account(0, "13900000007", "abc123", "钱老师", "13900000007", "T");
        PrefsHelper.putInt(RuntimeEnvironment.getApplication(), "userId", a.id);
        Intent intent = new Intent().putExtra("username", a.userName).putExtra("password", "abc123");
        RegistAgainActivity r = open(RegistAgainActivity.class, intent);
        click(r, R.id.ll_school);
        // Picking a school before a region is refused with a toast.
        assertEquals("请先选择所在地区！", ShadowToast.getTextOfLatestToast());
        click(r, R.id.ll_loacation);
        // Province, city and district are picked in turn. Each list is filled only after the click
        // before it, and clickRow settles after every click.
        clickRow(r, R.id.recycler_province, "上海市");
        clickRow(r, R.id.recycler_city, "上海市");
        clickRow(r, R.id.recycler_district, "浦东新区");
        // The three picks are shown joined with "/".
        assertEquals("上海市/上海市/浦东新区", ((TextView) r.findViewById(R.id.tv_location)).getText().toString());
        click(r, R.id.ll_school);
        // The school picker is started for a result. Its intent is kept so the result can be
        // handed back at the receiveResult call.
        Intent schoolIntent = shadowOf(r).getNextStartedActivityForResult().intent;
        SchoolActivity s = open(SchoolActivity.class, schoolIntent);
        // The district picked above reaches the school-list request as its DistId parameter.
        assertEquals("310115", backend.lastRequest("api/ht/getSchoolList").param("DistId"));
        clickRow(s, R.id.recycler_view, "上海海事大学");
        // This school cannot register: the picker stays open and shows a dialog instead.
        assertFalse(s.isFinishing());
        assertEquals("该学校无法注册用户，请拨打客服电话 400-555-0123", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        clickRow(s, R.id.recycler_view, "上海市第一中学");
        // The two activities were built separately, so the picker's result code and intent are
        // delivered to r by hand.
        shadowOf(r).receiveResult(schoolIntent, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
        assertEquals("上海市第一中学", ((TextView) r.findViewById(R.id.tv_school)).getText().toString());
        click(r, R.id.btn_enter);

        ChooseClassActivity c = next(r, ChooseClassActivity.class);
        click(c, R.id.btn_enter);
        assertEquals("请选择您的班级！", ShadowToast.getTextOfLatestToast());
        // The first grade row and then the first class row are taken. The class list is read only
        // after the grade click has settled.
        click(c, R.id.tv_choose_grade);
        ViewGroup grades = c.findViewById(R.id.recycler_grade);
        grades.getChildAt(0).performClick();
        settle();
        ((ViewGroup) c.findViewById(R.id.recycler_class)).getChildAt(0).performClick();
        settle();
        click(c, R.id.btn_enter);
        assertEquals("注册成功！", ShadowToast.getTextOfLatestToast());
        // The store shows the school picked, exactly one class, and the saved password.
        assertEquals(1001, a.schoolId);
        assertEquals(1, a.classIds.size());
        assertEquals(LoginActivity.class.getName(), shadowOf(c).getNextStartedActivity().getComponent().getClassName());
        assertEquals("abc123", PrefsHelper.getString2(c, "password"));
    }

    @Test
    public void forgottenPasswordIsResetByPhoneAndTheBoundPhoneIsFound() throws Exception {
        LoginActivity l = open(LoginActivity.class, new Intent());
        // A raw resource id on the login screen. The click must start FindPasswordActivity.
        click(l, 2131297749);
        FindPasswordActivity f = next(l, FindPasswordActivity.class);
        // The seeded "teacher" account's phone is used, so the reset changes that account.
        String phone = backend.store().account("teacher").phone;
        type(f, R.id.et_phone, phone);
        click(f, R.id.tv_getcode);
        type(f, R.id.et_AuthCode, "000000");
        type(f, R.id.et_password, "newpass");
        click(f, R.id.btn_enter);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A wrong code leaves the screen open. The correct stored code then changes the password
        // and finishes the screen.
        assertFalse(f.isFinishing());
        type(f, R.id.et_AuthCode, backend.store().verifyCodes.get(phone));
        click(f, R.id.btn_enter);
        assertEquals("newpass", backend.store().account("teacher").password);
        assertTrue(f.isFinishing());

        // The finishing screen's tv_forget still starts ForgetPwdActivity.
        click(f, R.id.tv_forget);
        ForgetPwdActivity p = next(f, ForgetPwdActivity.class);
        // The username goes into a field found by raw id, and the bound phone must appear in
        // another raw-id view.
        type(p, 2131296567, "teacher");
        click(p, 2131297748);
        assertEquals(phone, ((TextView) p.findViewById(2131297859)).getText().toString());
    }

    /** Logs in as the seeded teacher and opens the main screen on the given tab. */
    private static MainActivity main(int tab) throws Exception {
        LoginActivity l = open(LoginActivity.class, new Intent());
        type(l, R.id.et_username, "teacher");
        type(l, R.id.et_password, "123456");
        ((CheckBox) l.findViewById(R.id.checkbox)).setChecked(true);
        // This is the same raw id StartTest taps to log in. The checkbox is ticked first, because
        // StartTest shows the button is disabled without it.
        click(l, 2131296401);
        MainActivity m = next(l, MainActivity.class);
        // mViewPager is read directly to switch tabs. The tests use tab 3 for the profile and tab
        // 0 for home.
        m.mViewPager.setCurrentItem(tab);
        settle();
        return m;
    }

    @Test
    public void bindAPhoneFromTheProfile() throws Exception {
        // The teacher starts with no phone on the account.
        backend.store().account("teacher").phone = null;
        MainActivity m = main(3);
        click(m, R.id.ll_bindPhone);
        BindPhoneActivity b = next(m, BindPhoneActivity.class);
        // A phone already held by the seeded student is refused when the code is requested.
        type(b, R.id.et_phone, backend.store().account("student").phone);
        click(b, R.id.tv_getcode);
        assertEquals("该手机号已被绑定", ShadowToast.getTextOfLatestToast());
        String phone = "13900000008";
        type(b, R.id.et_phone, phone);
        click(b, R.id.tv_getcode);
        // The code stored for the new phone binds it to the teacher.
        type(b, R.id.et_auth_code, backend.store().verifyCodes.get(phone));
        click(b, R.id.btn_enter);
        assertEquals(phone, backend.store().account("teacher").phone);
    }

    @Test
    public void myClassesListWithStudentCountsAndAddAClass() throws Exception {
        MainActivity m = main(3);
        // CheckFragment's tab holds an ll_class too
        for (Fragment f : m.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) f.requireView().findViewById(R.id.ll_class).performClick();
        }
        settle();
        ClassManagerActivity c = next(m, ClassManagerActivity.class);
        Store.SchoolClass c201 = backend.store().classById(201);
        // Each class row shows the grade name followed directly by the class name.
        clickRow(c, R.id.recycler, c201.gradeName + c201.name);
        click(c, R.id.tv_addClass);
        ChooseClassActivity add = next(c, ChooseClassActivity.class);
        click(add, R.id.tv_choose_grade);
        ((ViewGroup) add.findViewById(R.id.recycler_grade)).getChildAt(0).performClick();
        settle();
        ((ViewGroup) add.findViewById(R.id.recycler_class)).getChildAt(0).performClick();
        settle();
        // Adding takes the first grade and class, and it finishes the screen. The store then holds
        // 3 classes for the teacher.
        click(add, R.id.btn_enter);
        assertEquals("添加班级成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        assertEquals(3, backend.store().account("teacher").classIds.size());
    }

    @Test
    public void homeworkTypeOverlayOpensFromTheHomeTab() throws Exception {
        MainActivity m = main(0);
        click(m, R.id.iv_homework_home_fragment);
        View overlay = m.findViewById(R.id.homework_type_container);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        TextView book = m.findViewById(R.id.tv_book_homework_type);
        // The book label holds two parts separated by two spaces.
        assertEquals("人教版  七年级上册", book.getText().toString());
        // TaskActivity's 更换教材 saves another book while the main screen waits below
        backend.group(TextbookRoutes.class).articleId = "3002";
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(m);
        settle();
        assertEquals("人教版  七年级下册", book.getText().toString());
        // Each entry in the overlay starts its own screen, checked by the next started activity.
        click(m, R.id.tv_db_homework_type);
        assertEquals(HomeworkDirectoryActivity.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
        click(m, R.id.tv_db);
        assertEquals(CompositionListActivity.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
        // 设置 runs the update check
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        backend.store().appVersion = "9.9.9";
        // With the permission granted and the version raised, the settings icon brings up the
        // update dialog.
        click(m, R.id.iv_settings_homework_type);
        assertEquals("有新的版本可以更新了!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        click(m, R.id.iv_back_homework_type);
        // Back hides the overlay with GONE, not INVISIBLE.
        assertEquals(View.GONE, overlay.getVisibility());
    }

    public static class Inbox {
        public String action;

        @Subscribe
        public void onEvent(ReceiveSocketEvent e) {
            action = e.getAction();
        }
    }

    @Test
    public void mainScreenOwnsTheProjectionSocket() throws Exception {
        MainActivity m = main(0);
        ProjectionSocket pc = backend.group(ProjectionSocket.class);
        // This waits up to 50 × 40 ms = 2 s for the main screen's socket to reach the projection
        // group.
        for (int i = 0; i < 50 && !pc.open; i++) Thread.sleep(40);
        // A SendSocketEvent posted on the bus must reach the server; the first message the server
        // recorded is checked below.
        EventBus.getDefault().post(new SendSocketEvent("{\"action\":\"open\"}"));
        Inbox inbox = new Inbox();
        // The inbox is registered only around the server's send, then unregistered, so it does not
        // outlive this test.
        EventBus.getDefault().register(inbox);
        pc.socket.send("{\"action\":\"minimize\"}");
        // Each settle lets the socket's message reach the bus. The loop stops after 50 tries or
        // once the action arrives.
        for (int i = 0; i < 50 && inbox.action == null; i++) settle();
        EventBus.getDefault().unregister(inbox);
        assertEquals("minimize", inbox.action);
        assertEquals("{\"action\":\"open\"}", pc.received.get(0));
        // A CloseWebSocketEvent must close the connection, and the test waits up to 2 s for the
        // server to see that.
        EventBus.getDefault().post(new CloseWebSocketEvent());
        for (int i = 0; i < 50 && !pc.closed; i++) Thread.sleep(40);
        assertTrue(pc.closed);
    }
}
