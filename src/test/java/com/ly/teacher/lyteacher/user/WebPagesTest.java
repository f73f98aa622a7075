/*
 * Opens the lessons page and summer-check page activities with no extras and checks the URL each
 * loads into its embedded web view, built from prefs that UserTestBase or the test stores. Each
 * test then calls a bridge method directly, as the page's script would, settles the looper and
 * checks that the matching share sheet fragment was added; the summer-check test also calls goBack
 * and expects the activity to finish.
 */
package com.ly.teacher.lyteacher.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.ui.activity.ClickShellActivity;
import com.ly.teacher.lyteacher.ui.activity.SummerCheckActivity;
import com.ly.teacher.lyteacher.ui.dialogfragment.ClickShareDialogFragment;
import com.ly.teacher.lyteacher.ui.dialogfragment.SummerCheckShareDialogFragment;
import com.ly.teacher.lyteacher.utils.PrefsHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The lessons page for this teacher and the summer-check page, with their share bridges. */
public class WebPagesTest extends UserTestBase {

    @Test
    public void job81_lessonsPageOpensForTheTeacherAndItsShareOpensTheSheet() {
        ClickShellActivity a = Robolectric.buildActivity(ClickShellActivity.class).setup().get();
        com.tencent.smtt.sdk.WebView x5 = a.findViewById(R.id.click_webview);
        // The platform WebView under the embedded one is shadowed so the loaded URL can be read
        // without network.
        String url = shadowOf((WebView) x5.getView()).getLastLoadedUrl();
        // Only the prefix is checked, so parameters after from=app may vary; userId 10001 is the
        // one UserTestBase stores.
        assertTrue(url, url.startsWith("https://web.example/lyactivity/#/lessonList?userId=10001&from=app"));
        a.shareWeChat(); // the page's "AndroidWebView" bridge
        settle();
        boolean shown = false;
        // Scans every fragment, since the manager may hold others besides the sheet; |= keeps true
        // once any match is found.
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) shown |= f instanceof ClickShareDialogFragment;
        assertTrue(shown);
    }

    @Test
    public void job81_summerCheckPageLogsInWithTheTokenAndItsBridgeSharesAndCloses() {
        // The auth pref becomes the userToken parameter in the loaded URL.
        PrefsHelper.putString(RuntimeEnvironment.getApplication(), "auth", "auth-10001"); // stored at login
        SummerCheckActivity a = Robolectric.buildActivity(SummerCheckActivity.class).setup().get();
        com.tencent.smtt.sdk.WebView x5 = a.findViewById(R.id.summer_check_webview);
        assertEquals("https://www.h5-portal.example/#/autoLogin?userToken=auth-10001&routePath=/h5/summerCheckActivity",
                shadowOf((WebView) x5.getView()).getLastLoadedUrl());
        a.goShare(); // the page's "app" / "AndroidWebView" bridge
        settle();
        // Assumes the sheet is the first fragment in the activity's manager.
        assertTrue(a.getSupportFragmentManager().getFragments().get(0) instanceof SummerCheckShareDialogFragment);
        // goBack ends the activity; settle lets the finish run before isFinishing is checked.
        a.goBack();
        settle();
        assertTrue(a.isFinishing());
    }
}
