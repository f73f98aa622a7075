/*
 * Opens LookVideoActivity for video 601 and waits until its JzvdStd player has a data source. It
 * then checks that the source's URL carries the video id.
 */
package com.ly.teacher.lyteacher.wrongbookandplan;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.jzvd.JzvdStd;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.ui.activity.LookVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A plan video set up in the player through the cache proxy (under the manifest's MyApplication). */
@RunWith(RobolectricTestRunner.class)
public class LookVideoActivityTest extends WrongBookAndPlanEnv {

    @Test
    public void playsThePlanVideo() {
        Intent intent = new Intent(app, LookVideoActivity.class).putExtra("bookId", 601);
        LookVideoActivity a = Robolectric.buildActivity(LookVideoActivity.class, intent).setup().get();
        JzvdStd player = a.findViewById(R.id.jc_player);
        // jzDataSource is set only after the backend's answer is handled, so await polls for it
        // while the main looper runs.
        await(() -> player.jzDataSource != null);
        // String.valueOf turns a null current URL into "null", so the assertion fails instead of
        // throwing.
        assertTrue(String.valueOf(player.jzDataSource.getCurrentUrl()).contains("601"));
    }
}
