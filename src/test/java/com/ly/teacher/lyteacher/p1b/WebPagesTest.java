package com.ly.teacher.lyteacher.p1b;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.ui.activity.ClickShellActivity;
import com.ly.teacher.lyteacher.ui.dialogfragment.ClickShareDialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 81: the lessons page for this teacher, and its share bridge. */
public class WebPagesTest extends P1bTest {

    @Test
    public void job81_lessonsPageOpensForTheTeacherAndItsShareOpensTheSheet() {
        ClickShellActivity a = Robolectric.buildActivity(ClickShellActivity.class).setup().get();
        com.tencent.smtt.sdk.WebView x5 = a.findViewById(R.id.click_webview);
        String url = shadowOf((WebView) x5.getView()).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://web.example/lyactivity/#/lessonList?userId=10001&from=app"));
        a.shareWeChat(); // the page's "AndroidWebView" bridge
        settle();
        boolean shown = false;
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) shown |= f instanceof ClickShareDialogFragment;
        assertTrue(shown);
    }
}
