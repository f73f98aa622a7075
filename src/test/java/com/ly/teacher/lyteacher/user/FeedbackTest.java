/*
 * Tests the feedback screen and its history, and the problem-report dialogs opened from a homework
 * page, under Robolectric with a test backend. list lays out a RecyclerView under any root view so
 * its rows exist, while openReportForm and shown find dialog fragments through the host's fragment
 * manager once they are shown. Photo picking is driven by taking the started activity-for-result
 * intent and feeding a made-up result back through receiveResult or onActivityResult, with the
 * picker's static double-click timestamp reset so repeated taps are not dropped. Assertions check
 * the toasts as well as the requests and records the backend kept.
 */
package com.ly.teacher.lyteacher.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.ui.activity.IdeaActivity;
import com.ly.teacher.lyteacher.ui.activity.IdeaHistroyActivity;
import com.ly.teacher.lyteacher.ui.activity.KefuActivity;
import com.ly.teacher.lyteacher.ui.activity.NewHomeworkActivity;
import com.ly.teacher.lyteacher.ui.activity.SubmitSuccessActivity;
import com.ly.teacher.lyteacher.ui.dialogfragment.FeedbackDialogFragment;
import com.ly.teacher.lyteacher.ui.dialogfragment.FeedbackMsgDialogFragment;
import com.ly.teacher.lyteacher.ui.dialogfragment.PictureFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import backend.UserRoutes;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/** Feedback with photos and its history; report a problem from a homework page. */
public class FeedbackTest extends UserTestBase {

    /**
     * Takes a root View rather than an Activity so it serves both activity decor views and dialog
     * fragments' views; the 3000-pixel height lets taller lists lay out more rows.
     */
    private static RecyclerView list(android.view.View root, int id) {
        RecyclerView rv = root.findViewById(id);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 3000);
        return rv;
    }

    @Test
    public void job79_feedbackWithAPhotoThenItsHistory() throws Exception {
        // Granting camera and storage permissions up front keeps the activity from stopping at a
        // permission request before it starts the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        IdeaActivity a = Robolectric.buildActivity(IdeaActivity.class).setup().get();
        // At first the only grid item is the add cell; tapping it shows a chooser dialog whose
        // left button starts the camera.
        list(a.getWindow().getDecorView(), R.id.mRecycler).getChildAt(0).performClick();
        android.app.Dialog choose = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        choose.findViewById(R.id.leftButton).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The activity is expected to have created a file with the "output" prefix in the external
        // cache; writing a 4 by 4 PNG into it gives the captured photo real image data before the
        // result is delivered.
        File[] shots = a.getExternalCacheDir().listFiles((d, n) -> n.startsWith("output"));
        try (FileOutputStream out = new FileOutputStream(shots[0])) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        // After one photo the grid holds two items: the photo and the add cell.
        assertEquals(2, list(a.getWindow().getDecorView(), R.id.mRecycler).getAdapter().getItemCount());
        // 相册: two more photos from the album
        ((RecyclerView) a.findViewById(R.id.mRecycler)).scrollToPosition(1); // a tile is as wide as the list
        list(a.getWindow().getDecorView(), R.id.mRecycler).findViewHolderForAdapterPosition(1).itemView.performClick();
        // Zeroing lastClickTime and advancing the clock by one second puts the next tap outside
        // the picker's double-click window, so it is not dropped as following the earlier tap too
        // closely.
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L); // the picker's own double-click guard
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.rightButton).performClick();
        ShadowActivity.IntentForResult album = shadowOf(a).getNextStartedActivityForResult();
        ArrayList<LocalMedia> picked = new ArrayList<>();
        // Two temp PNG files become LocalMedia entries, and putIntentResult packs them into the
        // result the picker would return, taking the grid from 2 items to 4: three photos and the
        // add cell.
        for (int i = 0; i < 2; i++) picked.add(LocalMedia.generateLocalMedia(a, File.createTempFile("album", ".png").getAbsolutePath()));
        shadowOf(a).receiveResult(album.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        assertEquals(4, list(a.getWindow().getDecorView(), R.id.mRecycler).getAdapter().getItemCount());

        ((EditText) a.findViewById(R.id.mEtCntent)).setText("作业页面加载慢");
        a.findViewById(R.id.mBtnEnter).performClick();
        waitFor(() -> users.feedbacks.size() == 1);
        UserRoutes.Feedback f = users.feedbacks.get(0);
        assertEquals("作业页面加载慢", f.message);
        // imgPath joins the uploaded photo paths with "|", so three pieces means all three photos
        // reached the backend.
        assertEquals(3, f.imgPath.split("\\|").length);
        waitFor(a::isFinishing);
        assertEquals(SubmitSuccessActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The success screen is only set up, not asserted on; the test fails if its creation
        // throws.
        Robolectric.buildActivity(SubmitSuccessActivity.class).setup();

        IdeaHistroyActivity h = Robolectric.buildActivity(IdeaHistroyActivity.class).setup().get();
        waitFor(() -> list(h.getWindow().getDecorView(), R.id.mRecycler).getAdapter().getItemCount() >= 1);
        // The history request must carry the signed-in user's id, 10001, as UserId.
        assertEquals(10001, backend.lastRequest("api/user/GetFeedbackList").intParam("UserId", 0));
    }

    @Test
    public void emptyFeedbackIsRefusedAndAFailedSubmitSaysSo() {
        IdeaActivity a = Robolectric.buildActivity(IdeaActivity.class).setup().get();
        a.findViewById(R.id.mBtnEnter).performClick();
        assertEquals("请填写需要反馈的内容", ShadowToast.getTextOfLatestToast());
        // Stopping the backend makes the submit fail so the failure toast appears; start returns a
        // new backend, assigned back to the field so later steps find a running one.
        backend.stop();
        ((EditText) a.findViewById(R.id.mEtCntent)).setText("x");
        a.findViewById(R.id.mBtnEnter).performClick();
        waitFor(() -> "提交作业失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        backend = backend.start();
    }

    /**
     * Shows FeedbackDialogFragment for question 88, taps its tv_message entry, then searches the
     * host's fragments for the FeedbackMsgDialogFragment that tap opens, failing with an
     * AssertionError if none is there.
     */
    private FeedbackMsgDialogFragment openReportForm(FragmentActivity host) {
        Bundle b = new Bundle();
        b.putInt("questionId", 88);
        b.putString("title", "第1题");
        FeedbackDialogFragment sheet = new FeedbackDialogFragment();
        sheet.setArguments(b);
        sheet.show(host.getSupportFragmentManager(), null);
        // The sheet's view must exist before requireView is called on it.
        settle();
        sheet.requireView().findViewById(R.id.tv_message).performClick();
        settle();
        for (androidx.fragment.app.Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof FeedbackMsgDialogFragment) return (FeedbackMsgDialogFragment) f;
        }
        throw new AssertionError("no report form");
    }

    @Test
    public void job82_reportAProblemFromAHomeworkPage() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FeedbackMsgDialogFragment form = openReportForm(host);
        waitFor(() -> list(form.requireView(), R.id.rv_option).getAdapter().getItemCount() == 4);
        // with no type chosen the submit button is off, and a tap on it sends nothing
        android.view.View submit = form.requireView().findViewById(R.id.tv_submit);
        // Real touch events are used instead of performClick, which calls the click listener even
        // on a disabled view; a disabled view takes the touch without clicking, so no SaveFeedback
        // request may be recorded.
        assertFalse(submit.isEnabled());
        submit.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        submit.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        settle();
        assertNull(backend.lastRequest("Feedback/SaveFeedback"));
        // Choosing the option row at index 1 enables submit; the saved feedback's first category
        // is expected to be 2 for that row.
        list(form.requireView(), R.id.rv_option).getChildAt(1).performClick();
        ((EditText) form.requireView().findViewById(R.id.et_content)).setText("答案不对");
        form.requireView().findViewById(R.id.tv_submit).performClick();
        waitFor(() -> "提交成功，谢谢您的反馈!".equals(ShadowToast.getTextOfLatestToast()));
        UserRoutes.Feedback f = users.feedbacks.get(0);
        assertEquals("答案不对", f.message);
        assertEquals(2, (int) f.categories.get(0));
        assertEquals(88, backend.lastRequest("Feedback/SaveFeedback").intParam("QuestionId", 0));
    }

    @Test
    public void job82_aPhotoDeletedFromAFullReportFormBringsBackTheAddCell() throws Exception {
        FeedbackMsgDialogFragment form = openReportForm(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        ArrayList<LocalMedia> four = new ArrayList<>();
        for (int i = 0; i < 4; i++) four.add(LocalMedia.generateLocalMedia(RuntimeEnvironment.getApplication(), File.createTempFile("shot", ".png").getAbsolutePath()));
        // Four photos arrive under request code 921, the code the homework preview test also sees
        // on the picker; with four photos the grid shows no add cell, so the starting count is 4.
        form.onActivityResult(921, Activity.RESULT_OK, PictureSelector.putIntentResult(four));
        RecyclerView pics = list(form.requireView(), R.id.rv_pic);
        int[] told = {pics.getAdapter().getItemCount()}; // four photos, no add cell
        // The observer keeps a running count from the insert and remove notifications the adapter
        // sends, starting from its current size; if the adapter changed its data without the
        // matching notification, this count would no longer match what RecyclerView shows.
        pics.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onItemRangeInserted(int start, int count) { told[0] += count; }
            @Override public void onItemRangeRemoved(int start, int count) { told[0] -= count; }
        });
        // Deleting the first photo should remove one item and insert the add cell again, so the
        // count returns to 4: three photos plus the add cell at position 3, whose delete button
        // stays invisible.
        pics.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete_layout).performClick();
        settle();
        // three photos and the add cell; RecyclerView keeps its count from the notifications
        assertEquals(android.view.View.INVISIBLE, list(form.requireView(), R.id.rv_pic).findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.delete_layout).getVisibility());
        assertEquals(4, told[0]);
    }

    /**
     * Returns the first fragment of the given type among the host's fragments, or fails naming the
     * type's simple name.
     */
    private static <T> T shown(FragmentActivity host, Class<T> type) {
        for (androidx.fragment.app.Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("not shown: " + type.getSimpleName());
    }

    @Test
    public void job82_reportFromTheHomeworkPreviewNamesItsQuestionWithAPhoto() throws Exception {
        // Reuses another test's helper to seed the backend with a chosen basket, so the homework
        // preview has questions to load.
        com.ly.teacher.lyteacher.preview.PreviewPlayerTest.choose(backend, "词汇语法", "tk9", 1); // the basket chosen in TaskActivity
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Waiting until items is non-empty makes sure the question id asserted at the end exists.
        NewHomeworkActivity hw = Robolectric.buildActivity(NewHomeworkActivity.class, new Intent()).setup().get(); // AssignActivity's preview
        waitFor(() -> !hw.items.isEmpty());
        hw.findViewById(R.id.tv_feedback).performClick();
        settle();
        shown(hw, FeedbackDialogFragment.class).requireView().findViewById(R.id.tv_message).performClick();
        settle();
        FeedbackMsgDialogFragment form = shown(hw, FeedbackMsgDialogFragment.class);
        waitFor(() -> list(form.requireView(), R.id.rv_option).getAdapter().getItemCount() == 4);
        list(form.requireView(), R.id.rv_option).getChildAt(0).performClick();
        // 相册 in the picture sheet starts the picker from the homework page, which hands the photo on
        list(form.requireView(), R.id.rv_pic).getChildAt(0).findViewById(R.id.image).performClick();
        settle();
        // With the clock at 0 or later, now minus -600 is at least 600 ms, so this tap is not
        // inside the picker's window.
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", -600L); // the picker ignores a tap within 600 ms of the last
        ((PictureFragment) form.getChildFragmentManager().getFragments().get(0)).requireView().findViewById(R.id.choose).performClick();
        // The picker is started from hw rather than from the form, with request code 921; the
        // result goes to hw, which is expected to hand it on to the form.
        ShadowActivity.IntentForResult picker = shadowOf(hw).getNextStartedActivityForResult();
        assertEquals(921, picker.requestCode);
        File photo = File.createTempFile("shot", ".png");
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setCompressPath(photo.getPath());
        // Both the path and the compress path name the same temp file, so an imgPath ending with
        // its name holds whichever of the two the form uploads.
        shadowOf(hw).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Arrays.asList(media))));
        assertEquals(2, list(form.requireView(), R.id.rv_pic).getAdapter().getItemCount()); // the photo and the add cell
        form.requireView().findViewById(R.id.tv_submit).performClick();
        waitFor(() -> backend.lastRequest("Feedback/SaveFeedback") != null);
        // QuestionId must equal the first preview item's id, showing the form took its question
        // from the homework page.
        assertEquals(hw.items.get(0).getId(), backend.lastRequest("Feedback/SaveFeedback").intParam("QuestionId", 0));
        assertTrue(users.feedbacks.get(0).imgPath.endsWith(photo.getName()));
    }

    @Test
    public void serviceOptionOpensTheWebChat() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FeedbackDialogFragment sheet = new FeedbackDialogFragment();
        // An empty argument bundle is enough to show the sheet for the service option.
        sheet.setArguments(new Bundle());
        sheet.show(host.getSupportFragmentManager(), null);
        settle();
        sheet.requireView().findViewById(R.id.tv_service).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        // The loop skips any other started intents, including ones with no component, until one
        // targets KefuActivity; next is null only if none did.
        while (next != null && !KefuActivity.class.getName().equals(next.getComponent() == null ? null : next.getComponent().getClassName())) {
            next = shadowOf(host).getNextStartedActivity();
        }
        assertTrue(next != null);
    }
}
