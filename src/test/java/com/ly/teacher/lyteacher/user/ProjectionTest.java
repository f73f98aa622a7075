/*
 * Tests photos uploaded and projected to a classroom PC, then viewed and drawn on, by recording
 * each SendSocketEvent and CloseWebSocketEvent posted on the default EventBus. The Outbox is
 * registered before any screen starts and unregistered in finally, so it is gone even when an
 * assertion fails. pick builds picker results from real JPEG files and delivers them to an
 * activity, and stroke sends a three-point touch path to the canvas. The main test also checks
 * that the PC side receives exactly the messages posted, in the same order, and that a message
 * from the PC brings up a dialog in the viewer.
 */
package com.ly.teacher.lyteacher.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.ly.teacher.lyteacher.MainActivity;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.ui.activity.DrawPictureActivity;
import com.ly.teacher.lyteacher.ui.activity.LookPictureActivity;
import com.ly.teacher.lyteacher.ui.activity.PictureUploadActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import backend.ProjectionSocket;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Photos uploaded for the classroom PC, then shown and annotated. The screens post
 * SendSocketEvent; MainActivity, the socket's owner, sends them on to the PC (ProjectionSocket).
 */
public class ProjectionTest extends UserTestBase {

    /**
     * EventBus subscriber that keeps each send event's JSON in posting order and counts close
     * events; the tests read sent by index, so the order of posting is part of what they check.
     */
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

    /**
     * Writes a 40 by 30 JPEG for each name into the activity's cache dir and lists it as a
     * LocalMedia with only its compress path set. onActivityResult is protected on Activity, so it
     * is invoked by reflection with request code 902 and the picker's result intent.
     */
    private static void pick(Activity a, String... paths) throws Exception {
        ArrayList<LocalMedia> list = new ArrayList<>();
        for (String p : paths) {
            File f = new File(a.getCacheDir(), p);
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", f);
            LocalMedia m = new LocalMedia();
            m.setCompressPath(f.getAbsolutePath());
            list.add(m);
        }
        Method result = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        result.invoke(a, 902, Activity.RESULT_OK, PictureSelector.putIntentResult(list));
    }

    /** A finger stroke from (10,20) to (30,20). */
    private static void stroke(View canvas) {
        // Down, move and up at x 10, 20 and 30, all at y 20, give the three points STROKE lists.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, actions[i], 10 * (i + 1), 20, 0));
    }

    /**
     * The two %d placeholders take the canvas width and height, read after layout, so the expected
     * JSON carries the size the canvas really had.
     */
    private static final String STROKE = "{\"action\":\"drawDoodle\",\"paintColor\":\"#FF0000\",\"shapType\":0,\"paintSize\":6.0,\"isEraser\":false,"
            + "\"pointList\":[{\"x\":10.0,\"y\":20.0},{\"x\":20.0,\"y\":20.0},{\"x\":30.0,\"y\":20.0}],\"width\":%d.0,\"height\":%d.0}";

    @Test
    public void job83_uploadTwoPhotosShowThemAnnotateAndCloseTheProjection() throws Exception {
        Outbox outbox = new Outbox();
        EventBus.getDefault().register(outbox);
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            ProjectionSocket pc = backend.group(ProjectionSocket.class);
            // MainActivity opens the socket; waiting for pc.open before the upload means the PC is
            // connected when the messages go out.
            waitFor(() -> pc.open);
            PictureUploadActivity a = Robolectric.buildActivity(PictureUploadActivity.class).setup().get();
            pick(a, "a.jpg", "b.jpg");
            a.findViewById(R.id.tv_upload).performClick();
            waitFor(a::isFinishing);
            // One UploadFile request per photo; the first message joins the two returned URLs with
            // "|" in upload order.
            assertEquals(2, backend.requests().stream().filter(r -> r.path.endsWith("score/UploadFile")).count());
            assertEquals("{\"action\":\"uploadImage\",\"data\":\"" + backend.url("upload/1.jpg") + "|" + backend.url("upload/2.jpg") + "\"}", outbox.sent.get(0));

            Intent look = shadowOf(a).getNextStartedActivity();
            assertEquals(LookPictureActivity.class.getName(), look.getComponent().getClassName());
            LookPictureActivity l = Robolectric.buildActivity(LookPictureActivity.class, look).setup().get();
            // Tapping the first photo sends isBeginDraw with index 0 and starts
            // DrawPictureActivity.
            l.findViewById(R.id.iv_one).performClick();
            assertEquals("{\"action\":\"openImage\",\"subAction\":\"isBeginDraw\",\"data\":0}", outbox.sent.get(1));
            Intent draw = shadowOf(l).getNextStartedActivity();
            assertEquals(DrawPictureActivity.class.getName(), draw.getComponent().getClassName());

            // paint on, a stroke, undo, clear, rotate, paint off, swipe to the second photo, back
            DrawPictureActivity d = Robolectric.buildActivity(DrawPictureActivity.class, draw).setup().get();
            d.findViewById(R.id.iv_paint).performClick();
            stroke(d.findViewById(R.id.pv_canvas));
            for (int id : new int[]{R.id.iv_repeal, R.id.iv_clear, R.id.iv_rotate}) d.findViewById(id).performClick();
            settle(); // the rotation is sent when its animation ends
            d.findViewById(R.id.iv_paint).performClick();
            ViewPager pager = d.findViewById(R.id.vp_layout);
            // A fake drag leftwards by 70% of the pager's width moves to the second photo, shown
            // as "2" and sent as isBeginDrag with data 1.
            pager.beginFakeDrag();
            pager.fakeDragBy(-pager.getWidth() * 0.7f);
            pager.endFakeDrag();
            settle();
            assertEquals("2", ((TextView) d.findViewById(R.id.tv_num)).getText().toString());
            d.findViewById(R.id.iv_back).performClick();
            assertTrue(d.isFinishing());
            View canvas = d.findViewById(R.id.pv_canvas);
            // Messages 2 to 9 must follow in exactly this order: paint on, the stroke, undo,
            // clear, rotate, paint off, the page change, back.
            assertEquals(Arrays.asList("{\"action\":\"opImage\",\"subAction\":\"canUsePaint\",\"data\":1}", String.format(STROKE, canvas.getWidth(), canvas.getHeight()),
                    "{\"action\":\"opImage\",\"subAction\":\"cancelDoodle\"}", "{\"action\":\"opImage\",\"subAction\":\"clearDoodle\"}",
                    "{\"action\":\"opImage\",\"subAction\":\"rotatingDoodle\"}", "{\"action\":\"opImage\",\"subAction\":\"canUsePaint\",\"data\":0}",
                    "{\"action\":\"openImage\",\"subAction\":\"isBeginDrag\",\"data\":1}", "{\"action\":\"backActivity\"}"), outbox.sent.subList(2, 10));

            // the PC minimises its window: the viewer says so, and 展开图片 asks it to restore
            pc.socket.send("{\"action\":\"minimize\"}");
            // A minimize message from the PC shows an alert in the viewer; confirming it sends
            // restore as message 10.
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            assertEquals("电脑端展示窗口已被收起", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            settle();
            assertEquals("{\"action\":\"restore\"}", outbox.sent.get(10));

            // Closing the viewer after confirming sends closeActivity last and posts one
            // CloseWebSocketEvent; once pc.closed is set, pc.received must equal every message
            // sent, in order.
            l.findViewById(R.id.iv_close).performClick();
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            settle();
            assertEquals("{\"action\":\"closeActivity\"}", outbox.sent.get(outbox.sent.size() - 1));
            assertEquals(1, outbox.closed);
            assertTrue(l.isFinishing());
            waitFor(() -> pc.closed);
            assertEquals(outbox.sent, pc.received);
        } finally {
            EventBus.getDefault().unregister(outbox);
        }
    }

    @Test
    public void strokesNeedThePaintBackWhilePaintingSavesThePageAndCloseEndsTheProjection() throws Exception {
        Outbox outbox = new Outbox();
        EventBus.getDefault().register(outbox);
        try {
            File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "one.jpg");
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", photo);
            // a single photo opens the editor straight from the viewer
            Intent look = new Intent().putExtra("filePath", photo.getPath()).putExtra("imgUrl", backend.url("upload/1.jpg"));
            Intent draw = shadowOf(Robolectric.buildActivity(LookPictureActivity.class, look).setup().get()).getNextStartedActivity();
            DrawPictureActivity d = Robolectric.buildActivity(DrawPictureActivity.class, draw).setup().get();
            assertEquals("/1", ((TextView) d.findViewById(R.id.tv_all)).getText().toString());
            // With the paint off, a stroke sends nothing.
            stroke(d.findViewById(R.id.pv_canvas));
            assertTrue(outbox.sent.isEmpty());
            // Turning the paint on sends the first message; going back then sends backActivity as
            // the second and saves the drawn page as one file in the downloads subfolder.
            d.findViewById(R.id.iv_paint).performClick();
            d.onBackPressed();
            assertEquals("{\"action\":\"backActivity\"}", outbox.sent.get(1));
            assertEquals(1, new File(d.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "Boohee").list().length);
            assertTrue(d.isFinishing());

            // A second editor built from the same intent sends closeActivity once its close is
            // confirmed, then starts MainActivity.
            DrawPictureActivity again = Robolectric.buildActivity(DrawPictureActivity.class, draw).setup().get();
            again.findViewById(R.id.iv_close).performClick();
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            settle();
            assertEquals("{\"action\":\"closeActivity\"}", outbox.sent.get(2));
            assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        } finally {
            EventBus.getDefault().unregister(outbox);
        }
    }

    @Test
    public void uploadNeedsAPhotoAndAFailedUploadOffersARetry() throws Exception {
        PictureUploadActivity a = Robolectric.buildActivity(PictureUploadActivity.class).setup().get();
        // With no photo picked, upload only shows a toast. Once the backend is stopped, a failed
        // upload shows a toast and a retry dialog, and the backend is then restarted and
        // reassigned.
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
