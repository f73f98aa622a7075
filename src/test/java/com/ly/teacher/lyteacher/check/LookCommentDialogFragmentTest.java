/*
 * Shows LookCommentDialogFragment on its own with a homework id and a commenting student's id as
 * arguments, hosted over an empty fragment, and checks the comments it loads. One test covers the
 * empty view for a student with no comments. The other makes the comment audio fail in
 * ShadowMediaPlayer and checks the message and the play button's state.
 */
package com.ly.teacher.lyteacher.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.ui.dialogfragment.LookCommentDialogFragment;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/**
 * The comments dialog with the arguments that NewDiyActivity's ll_look passes, for an answer
 * with or without comments (NewDiyActivityTest lists the comments from the screen).
 */
public class LookCommentDialogFragmentTest extends CheckTestBase {

    private View show(int homeworkId, String student) {
        LookCommentDialogFragment dialog = new LookCommentDialogFragment();
        Bundle args = new Bundle();
        args.putInt("homeworkId", homeworkId);
        args.putString("commentUserId", student);
        dialog.setArguments(args);
        // The empty fragment only brings up a Host activity whose fragment manager can show the
        // dialog.
        Host host = host(new androidx.fragment.app.Fragment());
        dialog.show(host.getSupportFragmentManager(), null);
        return dialogView(host.getSupportFragmentManager());
    }

    @Test
    public void anAnswerWithoutCommentsShowsTheEmptyView() {
        View root = show(302, "10003");
        // Requiring the request to have reached the backend means the empty view is judged only
        // once the comment list has been asked for.
        await(() -> backend.lastRequest("SeeStudentDIYHomework/GetStudentCommentList") != null
                && root.findViewById(R.id.iv_null).getVisibility() == View.VISIBLE);
        assertEquals(0, count(root, R.id.rv_layout));
    }

    /** A comment whose audio the server has let expire says so, and the row stops playing. */
    @Test
    public void anExpiredCommentAudioSaysSo() {
        // The media info gives the comment audio a 1000 ms duration and a 10 ms preparation delay.
        // The scheduled error then makes playback fail 10 ms in, with MEDIA_ERROR_UNKNOWN and the
        // extra value shown.
        ShadowMediaPlayer.MediaInfo expired = new ShadowMediaPlayer.MediaInfo(1000, 10);
        expired.scheduleErrorAtOffset(10, MediaPlayer.MEDIA_ERROR_UNKNOWN, -1005);
        // ShadowMediaPlayer serves this info only to a player whose data source is this exact URL.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://res.example/comment/501.mp3"), expired);
        View root = show(302, "10002");
        await(() -> count(root, R.id.rv_layout) == 2);
        row(root, R.id.rv_layout, 0).findViewById(R.id.play_comment).performClick();
        // Moving the main looper's clock one second ahead gets playback past the 10 ms offset, so
        // the scheduled error fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        await(() -> "音频文件已过期".equals(ShadowToast.getTextOfLatestToast()));
        // play_comment is no longer selected once the error has fired, which is how this test
        // checks that the row stopped playing.
        assertFalse(row(root, R.id.rv_layout, 0).findViewById(R.id.play_comment).isSelected());
    }
}
