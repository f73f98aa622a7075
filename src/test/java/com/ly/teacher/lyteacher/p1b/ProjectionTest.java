package com.ly.teacher.lyteacher.p1b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.ui.activity.DrawPictureActivity;
import com.ly.teacher.lyteacher.ui.activity.LookPictureActivity;
import com.ly.teacher.lyteacher.ui.activity.PictureUploadActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 83: photos uploaded for the classroom PC, then shown and annotated. The socket owner
 * (MainActivity) is not in the build yet, so the socket's traffic is read at its EventBus side:
 * SendSocketEvent is what goes out to the PC.
 */
public class ProjectionTest extends P1bTest {

    public static class Outbox {
        public final List<String> sent = new ArrayList<>();
        public int closed;

        @Subscribe
        public void onEvent(me.alnerix.imaging.SendSocketEvent e) {
            sent.add(e.getJson());
        }

        @Subscribe
        public void onEvent(me.alnerix.imaging.CloseWebSocketEvent e) {
            closed++;
        }
    }

    private static void pick(Activity a, String... paths) throws Exception {
        ArrayList<LocalMedia> list = new ArrayList<>();
        for (String p : paths) {
            File f = new File(a.getCacheDir(), p);
            try (FileOutputStream out = new FileOutputStream(f)) {
                out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
            }
            LocalMedia m = new LocalMedia();
            m.setCompressPath(f.getAbsolutePath());
            list.add(m);
        }
        Method result = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        result.invoke(a, 902, Activity.RESULT_OK, PictureSelector.putIntentResult(list));
    }

    @Test
    public void job83_uploadTwoPhotosShowThemAndCloseTheProjection() throws Exception {
        Outbox outbox = new Outbox();
        EventBus.getDefault().register(outbox);
        try {
            PictureUploadActivity a = Robolectric.buildActivity(PictureUploadActivity.class).setup().get();
            pick(a, "a.jpg", "b.jpg");
            a.findViewById(R.id.tv_upload).performClick();
            waitFor(a::isFinishing);
            assertEquals(2, backend.requests().stream().filter(r -> r.path.endsWith("score/UploadFile")).count());
            assertEquals("{\"action\":\"uploadImage\",\"data\":\"" + backend.url("upload/1.jpg") + "|" + backend.url("upload/2.jpg") + "\"}", outbox.sent.get(0));

            Intent look = shadowOf(a).getNextStartedActivity();
            assertEquals(LookPictureActivity.class.getName(), look.getComponent().getClassName());
            LookPictureActivity l = Robolectric.buildActivity(LookPictureActivity.class, look).setup().get();
            l.findViewById(R.id.iv_one).performClick();
            assertEquals("{\"action\":\"openImage\",\"subAction\":\"isBeginDraw\",\"data\":0}", outbox.sent.get(1));
            Intent draw = shadowOf(l).getNextStartedActivity();
            assertEquals(DrawPictureActivity.class.getName(), draw.getComponent().getClassName());

            l.findViewById(R.id.iv_close).performClick();
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            settle();
            assertEquals("{\"action\":\"closeActivity\"}", outbox.sent.get(outbox.sent.size() - 1));
            assertEquals(1, outbox.closed);
            assertTrue(l.isFinishing());
        } finally {
            EventBus.getDefault().unregister(outbox);
        }
    }

    @Test
    public void uploadNeedsAPhotoAndAFailedUploadOffersARetry() throws Exception {
        PictureUploadActivity a = Robolectric.buildActivity(PictureUploadActivity.class).setup().get();
        a.findViewById(R.id.tv_upload).performClick();
        assertEquals("请选择上传图片", ShadowToast.getTextOfLatestToast());
        pick(a, "c.jpg");
        backend.stop();
        a.findViewById(R.id.tv_upload).performClick();
        waitFor(() -> "上传失败，请检查网络情况后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("网络故障，请稍后重试", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        backend = backend.start();
    }
}
