/*
 * Opens each viewer activity directly with a "path" extra that points at a file served by the
 * backend and checks what it shows or loads. The image test waits for the backend to see the image
 * fetch; the file and video checks read back the URL handed to the web view or the video player
 * right after setup, and an "isVideo" extra switches the same activity to the player.
 */
package com.ly.teacher.lyteacher.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.ui.activity.BigPicActivity;
import com.ly.teacher.lyteacher.ui.activity.FileShowActivity;
import com.ly.teacher.lyteacher.widget.MyJZVideoPlayer;

import org.junit.Test;
import org.robolectric.Robolectric;

/** An image full screen, a file or a video. */
public class ViewerTest extends UserTestBase {

    @Test
    public void job84_imageFullScreen() {
        // backend.url turns a relative path into an absolute URL on the running backend.
        String url = backend.url("img/banner1.png");
        BigPicActivity a = Robolectric.buildActivity(BigPicActivity.class, new Intent().putExtra("path", url)).setup().get();
        // The image loads asynchronously, so the view is checked only after the backend has served
        // it.
        waitFor(() -> backend.lastRequest("img/banner1.png") != null);
        assertTrue(a.findViewById(R.id.iv_pic).isShown());
    }

    @Test
    public void job84_fileInTheWebViewAndVideoInThePlayer() {
        String file = backend.url("files/plan.pdf");
        FileShowActivity f = Robolectric.buildActivity(FileShowActivity.class, new Intent().putExtra("path", file)).setup().get();
        // The embedded web view wraps a platform WebView; getView exposes it so Robolectric's
        // shadow can report the last URL loaded.
        com.tencent.smtt.sdk.WebView x5 = f.findViewById(R.id.webView);
        assertEquals(View.VISIBLE, x5.getVisibility());
        assertEquals(file, shadowOf((WebView) x5.getView()).getLastLoadedUrl());

        Intent video = new Intent().putExtra("path", backend.url("files/lesson.mp4")).putExtra("isVideo", true);
        FileShowActivity v = Robolectric.buildActivity(FileShowActivity.class, video).setup().get();
        MyJZVideoPlayer player = v.findViewById(R.id.jz_player);
        assertEquals(View.VISIBLE, player.getVisibility());
        // The player's data source URL is compared as text against the same backend URL.
        assertEquals(backend.url("files/lesson.mp4"), player.jzDataSource.getCurrentUrl().toString());
    }
}
