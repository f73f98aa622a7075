/*
 * Tests the start of the app against a fresh Backend: the splash and consent dialog, log in by
 * password, by phone code and from saved credentials, the profile, and log-out. settle() is the
 * shared wait these tests and AccountTest use after every action. It sleeps and idles the main
 * looper so that background requests finish and their callbacks run. setUp clears PrefsHelper's
 * static prefs field and starts the backend, and tearDown stops it.
 */
package com.ly.teacher.lyteacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.ly.teacher.lyteacher.ui.activity.LoginActivity;
import com.ly.teacher.lyteacher.ui.activity.SplashActivity;
import com.ly.teacher.lyteacher.ui.fragment.MineFragment;
import com.ly.teacher.lyteacher.utils.PrefsHelper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The start, consent, log in (password, phone code, saved), the profile and log-out. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Clears what an earlier test left in the static prefs field, so the saved-credential
        // tests start from the values they set themselves.
        Field prefs = PrefsHelper.class.getDeclaredField("prefs");
        prefs.setAccessible(true);
        prefs.set(null, null);
        backend = Backend.start();
        backend.store().appVersion = "1.0";
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * 30 rounds of a 40 ms sleep and an idle, about 1.2 s in all. This gives backend threads time
     * to answer and runs the callbacks they post to the main looper.
     */
    static void settle() throws Exception {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(40);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static LoginActivity login(Intent intent) throws Exception {
        LoginActivity l = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        settle();
        return l;
    }

    /**
     * The button's raw id is tapped only if enabled. So with the box unticked nothing is sent, and
     * the caller checks that no screen started.
     */
    private static void typeLogin(LoginActivity l, String user, String password, boolean agree) throws Exception {
        ((EditText) l.findViewById(R.id.et_username)).setText(user);
        ((EditText) l.findViewById(R.id.et_password)).setText(password);
        ((CheckBox) l.findViewById(R.id.checkbox)).setChecked(agree);
        // a person can only tap the button while it is enabled
        if (l.findViewById(2131296401).isEnabled()) l.findViewById(2131296401).performClick();
        settle();
    }

    @Test
    public void splashConsentLoginProfileAndLogOut() throws Exception {
        // The application built from the manifest must be MyApplication.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        SplashActivity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settle();
        // Moving the clock 2100 ms ahead runs the splash's delayed steps. The settle after it lets
        // the consent DialogFragment attach.
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        settle();
        DialogFragment consent = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) consent = (DialogFragment) f;
        }
        // Agreeing in the consent dialog must store isShowSplash as false. The default given to
        // getBoolean2 is true, so nothing stored fails the check.
        consent.getDialog().findViewById(R.id.tv_agree).performClick();
        settle();
        assertFalse(PrefsHelper.getBoolean2(a, "isShowSplash", true));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        LoginActivity l = login(next);
        typeLogin(l, "teacher", "123456", true);
        Intent main = shadowOf(l).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        MainActivity m = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        settle();
        // Tab 3 holds MineFragment, and its view shows the teacher's real name from the store.
        m.mViewPager.setCurrentItem(3);
        settle();
        View mine = null;
        for (Fragment f : m.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) mine = f.getView();
        }
        assertEquals(backend.store().account("teacher").realName, ((TextView) mine.findViewById(R.id.tv_name)).getText().toString());
        // The login saved a permission list, and "60" must be in it.
        assertTrue(PrefsHelper.getList(m, "permission_list").contains("60"));
        // btn_enter on the main screen logs out: login is started again and the saved password
        // becomes "".
        m.findViewById(R.id.btn_enter).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", PrefsHelper.getString2(m, "password"));
    }

    @Test
    public void savedCredentialsLogInFromTheSplash() throws Exception {
        // With consent already given, typeLogin's ticked login saves the credentials. A new splash
        // then goes straight to MainActivity.
        PrefsHelper.putBoolean(RuntimeEnvironment.getApplication(), "isShowSplash", false);
        LoginActivity l = login(new Intent());
        typeLogin(l, "teacher", "123456", true);
        SplashActivity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settle();
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        settle();
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void savedStudentCredentialsGoBackToLoginFromTheSplash() throws Exception {
        // Saved student credentials are refused at the splash with the same toast as a student
        // login, and the splash sends the user back to login.
        PrefsHelper.putBoolean(RuntimeEnvironment.getApplication(), "isShowSplash", false);
        PrefsHelper.putString(RuntimeEnvironment.getApplication(), "username", "student");
        PrefsHelper.putString(RuntimeEnvironment.getApplication(), "password", "123456");
        SplashActivity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settle();
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        settle();
        assertEquals("请用老师账号登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordStudentAndUntickedAgreementAreRefused() throws Exception {
        LoginActivity l = login(new Intent());
        // A wrong password shows a non-empty error text and starts nothing.
        typeLogin(l, "teacher", "000000", true);
        assertNull(shadowOf(l).getNextStartedActivity());
        assertFalse(((TextView) l.findViewById(R.id.tv_error)).getText().toString().isEmpty());

        typeLogin(l, "student", "123456", true);
        assertNull(shadowOf(l).getNextStartedActivity());
        assertEquals("请用老师账号登录", ShadowToast.getTextOfLatestToast());

        // With the box unticked the button is disabled, so typeLogin does not click and no screen
        // starts.
        typeLogin(l, "teacher", "123456", false);
        assertFalse(l.findViewById(2131296401).isEnabled());
        assertNull(shadowOf(l).getNextStartedActivity());
    }

    @Test
    public void phoneAndSmsCodeLogIn() throws Exception {
        LoginActivity l = login(new Intent());
        // tv_type switches the login to phone and code.
        l.findViewById(R.id.tv_type).performClick();
        String phone = backend.store().account("teacher").phone;
        ((EditText) l.findViewById(R.id.et_phone)).setText(phone);
        l.findViewById(R.id.tv_getcode).performClick();
        settle();
        // After a code is requested, tv_getcode stays disabled. The code stored for the phone then
        // logs in to MainActivity.
        assertFalse(l.findViewById(R.id.tv_getcode).isEnabled());
        ((EditText) l.findViewById(R.id.et_yzm)).setText(backend.store().verifyCodes.get(phone));
        ((CheckBox) l.findViewById(R.id.checkbox)).setChecked(true);
        l.findViewById(2131296401).performClick();
        settle();
        assertEquals(MainActivity.class.getName(), shadowOf(l).getNextStartedActivity().getComponent().getClassName());
    }
}
