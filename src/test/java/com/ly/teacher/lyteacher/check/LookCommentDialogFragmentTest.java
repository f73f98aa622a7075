package com.ly.teacher.lyteacher.check;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.ui.dialogfragment.LookCommentDialogFragment;

import org.junit.Test;

/**
 * Job 48, the comments dialog with the arguments that NewDiyActivity's ll_look passes, for an answer
 * that has none (NewDiyActivityTest lists the comments from the screen).
 */
public class LookCommentDialogFragmentTest extends CheckTestBase {

    private View show(int homeworkId, String student) {
        LookCommentDialogFragment dialog = new LookCommentDialogFragment();
        Bundle args = new Bundle();
        args.putInt("homeworkId", homeworkId);
        args.putString("commentUserId", student);
        dialog.setArguments(args);
        Host host = host(new androidx.fragment.app.Fragment());
        dialog.show(host.getSupportFragmentManager(), null);
        return dialogView(host.getSupportFragmentManager());
    }

    @Test
    public void anAnswerWithoutCommentsShowsTheEmptyView() {
        View root = show(302, "10003");
        await(() -> backend.lastRequest("SeeStudentDIYHomework/GetStudentCommentList") != null
                && root.findViewById(R.id.iv_null).getVisibility() == View.VISIBLE);
        assertEquals(0, count(root, R.id.rv_layout));
    }
}
