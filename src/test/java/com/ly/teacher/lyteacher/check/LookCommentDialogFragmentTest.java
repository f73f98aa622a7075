package com.ly.teacher.lyteacher.check;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.ui.dialogfragment.LookCommentDialogFragment;

import org.junit.Test;

/**
 * Job 48, the comments part: the classmates' comments on one DIY answer, with the arguments that
 * NewDiyActivity passes (NewDiyActivity itself stays out of the build: its getDiyDetail has no
 * declared endpoint).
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
    public void listsTheCommentsOnTheAnswer() {
        View root = show(302, "10002");
        await(() -> count(root, R.id.rv_layout) == 2);
        assertEquals("韩梅梅", text(row(root, R.id.rv_layout, 0), R.id.tv_name));
        assertEquals(View.GONE, root.findViewById(R.id.iv_null).getVisibility());
    }

    @Test
    public void anAnswerWithoutCommentsShowsTheEmptyView() {
        View root = show(302, "10003");
        await(() -> backend.lastRequest("SeeStudentDIYHomework/GetStudentCommentList") != null
                && root.findViewById(R.id.iv_null).getVisibility() == View.VISIBLE);
        assertEquals(0, count(root, R.id.rv_layout));
    }
}
