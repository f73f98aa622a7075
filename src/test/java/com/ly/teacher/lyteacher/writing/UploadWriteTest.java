/*
 * Covers the photo upload of handwritten compositions and the result screen where matches are
 * fixed by hand. pickTwo opens UploadWriteActivity with the extras that the completion screen
 * passes, then picks photos whose names carry a title and maybe a student name. upload submits
 * them and builds UploadWriteResultActivity from the intent that was started. The tests read the
 * test backend's objects, photos and batches after a normal upload, an object-store failure, a
 * deleted photo, manual matching, removal, deletion and completing the draft. The @Before step
 * grants storage and camera permissions and reads the teacher's first class.
 */
package com.ly.teacher.lyteacher.writing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.StudentRankBean.DataBean.HomeworkCheckClasslistBean.StudentClassScoreTotolListBean;
import com.ly.teacher.lyteacher.ui.activity.UploadWriteActivity;
import com.ly.teacher.lyteacher.ui.activity.UploadWriteResultActivity;
import com.ly.teacher.lyteacher.ui.dialogfragment.ManualMatchDialogFragment;

import java.io.IOException;
import java.util.ArrayList;

import backend.WritingRoutes;
import backend.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Handwritten compositions uploaded by photo, then their matches fixed by hand. */
@RunWith(RobolectricTestRunner.class)
public class UploadWriteTest extends WritingEnv {
    /**
     * The homework id sent in every upload intent.
     */
    private static final int HOMEWORK = 501;
    private int classId;

    @Before
    public void grant() {
        // The teacher account's first class, passed as classId.
        classId = backend.store().account(Store.TEACHER).classIds.get(0);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /** The upload screen as the class's completion screen opens it (append mode, type 2), with two photos picked. */
    private UploadWriteActivity pickTwo(String... photos) throws IOException {
        // A two-student class list with ids 10002 and 10003, parsed by Gson into the bean list
        // that the screen takes as classList; these are the students that photos can match.
        ArrayList<StudentClassScoreTotolListBean> students = new Gson().fromJson("[{RealName:'李雷',UserId:10002,StudentNo:'01'},"
                + "{RealName:'韩梅梅',UserId:10003,StudentNo:'02'}]", new TypeToken<ArrayList<StudentClassScoreTotolListBean>>() { }.getType());
        // uploadWriteType 2 with appendBatchNoPlusOne true is the append mode, and the first test
        // reads back batch number 1.
        Intent intent = new Intent(app, UploadWriteActivity.class).putExtra("studentCount", 2).putExtra("homeworkId", HOMEWORK)
                .putExtra("classId", classId).putExtra("classList", students).putExtra("uploadWriteType", 2).putExtra("appendBatchNoPlusOne", true);
        UploadWriteActivity a = Robolectric.buildActivity(UploadWriteActivity.class, intent).setup().get();
        // Row 0 of rv_images is the add tile that opens the picker.
        click(row(a.findViewById(R.id.rv_images), 0));
        pickPictures(a, photos);
        return a;
    }

    private UploadWriteResultActivity upload() throws IOException {
        // One photo name carries a listed student and one carries none, so the result screen shows
        // one success and one failure.
        UploadWriteActivity a = pickTwo("My Hometown — 李雷", "My Hometown — (no name)");
        assertEquals("已选择 2 张图片", ((TextView) a.findViewById(R.id.tv_selected_count)).getText().toString());
        click(a.findViewById(R.id.tv_submit));
        await(a::isFinishing);
        // A successful submit finishes the upload screen and starts the result screen, whose
        // intent is replayed here.
        Intent result = shadowOf(a).getNextStartedActivity();
        return Robolectric.buildActivity(UploadWriteResultActivity.class, result).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void job36_uploadPhotosAndMatchByName() throws IOException {
        UploadWriteResultActivity r = upload();
        // There is one stored object and one photo record for each picture, all in batch 1.
        assertEquals(2, writing.objects.size());
        assertEquals(2, writing.photos.size());
        assertEquals(1, writing.batches.get(0).batchNo);
        assertEquals("1", text(r, R.id.tv_success_count));
        assertEquals("1", text(r, R.id.tv_fail_count));
        assertEquals("李雷", ((TextView) row(r.findViewById(R.id.rv_success_list), 0).findViewById(R.id.tvStudentName)).getText().toString());
    }

    @Test
    public void job36_failedUploadKeepsThePhotos() throws IOException {
        UploadWriteActivity a = pickTwo("My Hometown — 李雷", "My Hometown — (no name)");
        // The objects are cleared and the object-store host now answers 500, so the first picture
        // fails and no photo record is written.
        writing.objects.clear();
        backend.hostRoute(WritingRoutes.OSS_HOST, req -> new okhttp3.mockwebserver.MockResponse().setResponseCode(500));
        click(a.findViewById(R.id.tv_submit));
        await(() -> "第1张图片上传失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        // The picked photos stay on screen for another attempt.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_content).getVisibility());
        assertTrue(writing.photos.isEmpty());
    }

    @Test
    public void job36_deletedPhotoIsNotUploaded() throws IOException {
        UploadWriteActivity a = pickTwo("My Hometown — 李雷", "My Hometown — (no name)");
        // Deleting row 0 leaves one photo, so exactly one photo record is written.
        click(row(a.findViewById(R.id.rv_images), 0).findViewById(R.id.tv_delete));
        assertEquals("已选择 1 张图片", text(a, R.id.tv_selected_count));
        click(a.findViewById(R.id.tv_submit));
        await(a::isFinishing);
        assertEquals(1, writing.photos.size());
    }

    @Test
    public void job37_matchRemoveDeleteAndComplete() throws IOException {
        UploadWriteResultActivity r = upload();
        RecyclerView unmatched = r.findViewById(R.id.rv_error_list), matched = r.findViewById(R.id.rv_success_list);
        // Manual match on the unmatched photo opens a dialog that lists one student, the one with
        // no photo yet.
        click(row(unmatched, 0).findViewById(R.id.tvManualMatch));
        // idleSoon lets the dialog be added before it is looked up by its tag.
        idleSoon();
        DialogFragment d = (DialogFragment) r.getSupportFragmentManager().findFragmentByTag("ManualMatchDialog");
        RecyclerView choices = d.getDialog().findViewById(R.id.rv_students);
        assertEquals(1, rows(choices));
        click(row(choices, 0).findViewById(R.id.tv_match));
        await(() -> "0".equals(text(r, R.id.tv_fail_count)));
        assertEquals("匹配成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, rows(matched));
        // The second photo now belongs to student 10003.
        assertEquals(10003, writing.photos.get(1).studentId);

        // Removing the first match moves its photo back to unmatched, so the fail count returns to
        // 1.
        click(row(matched, 0).findViewById(R.id.tvRemove));
        await(() -> "1".equals(text(r, R.id.tv_fail_count)));
        assertEquals("移除成功", ShadowToast.getTextOfLatestToast());
        // Deleting the unmatched photo also drops its record, leaving one.
        click(row(unmatched, 0).findViewById(R.id.ivDelete));
        await(() -> rows(unmatched) == 0);
        assertEquals(1, writing.photos.size());

        // Completing the draft sets the batch's status to 1.
        click(r.findViewById(R.id.tv_submit_append_draft));
        await(r::isFinishing);
        assertEquals(1, writing.batches.get(0).status);
    }

    @Test
    public void job37_studentWithAPhotoCannotTakeAnother() throws IOException {
        // Both names match here, so each student already has a photo.
        UploadWriteActivity a = pickTwo("My Hometown — 李雷", "My Hometown — 韩梅梅");
        click(a.findViewById(R.id.tv_submit));
        await(a::isFinishing);
        UploadWriteResultActivity r = Robolectric.buildActivity(UploadWriteResultActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        click(row(r.findViewById(R.id.rv_success_list), 0).findViewById(R.id.tvChange));
        idleSoon();
        DialogFragment d = (DialogFragment) r.getSupportFragmentManager().findFragmentByTag("ManualMatchDialog");
        // Row 1 is the other student, who already has a photo. The match is refused, the first
        // photo keeps 10002 and the dialog stays open.
        click(row(d.getDialog().findViewById(R.id.rv_students), 1).findViewById(R.id.tv_match));
        await(() -> "该学生已有匹配的照片".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10002, writing.photos.get(0).studentId);
        assertNotNull(d.getDialog());
    }
}
