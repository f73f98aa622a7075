/*
 * Looks up the question detail dialog's close icon, picture, content text, answer header and
 * answer list and stores them in the fragment's fields. Close and picture taps go to the shared
 * onViewClicked(View), which tells them apart by id. unbind reverses this by nulling the fields
 * and clearing both click listeners, and throws if called twice.
 */
package com.ly.teacher.lyteacher.ui.dialogfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ly.teacher.lyteacher.R;

public class QuestionDetailDialogFragment_ViewBinding implements Unbinder {
    private QuestionDetailDialogFragment target;

    private View view7f0901c0;

    private View view7f0901eb;

    @UiThread
    public QuestionDetailDialogFragment_ViewBinding(final QuestionDetailDialogFragment target,
                                                    View source) {
        this.target = target;

        View view;
        // A view that is both a field and a click target is found once with findRequiredView,
        // checked as an ImageView with castView, and kept in view7f0901c0 so unbind can clear its
        // listener.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method " + "'onViewClicked'");
        target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        view7f0901c0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'",
                TextView.class);
        // mView1 must be a TextView in the layout, otherwise binding fails with an error naming
        // the field.
        target.mView1 = Utils.findRequiredViewAsType(source, R.id.view1, "field 'mView1'", TextView.class);
        // The picture uses the same pattern as the close icon, and its view is kept in
        // view7f0901eb.
        view = Utils.findRequiredView(source, R.id.iv_pic, "field 'mIvPic' and method 'onViewClicked'");
        target.mIvPic = Utils.castView(view, R.id.iv_pic, "field 'mIvPic'", ImageView.class);
        view7f0901eb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRvLayout = Utils.findRequiredViewAsType(source, R.id.rv_layout, "field 'mRvLayout'",
                RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Working from a local copy lets the fields be cleared after this.target is nulled, which
        // also makes a second call throw.
        QuestionDetailDialogFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mIvClose = null;
        target.mTvContent = null;
        target.mView1 = null;
        target.mIvPic = null;
        target.mRvLayout = null;

        // Clearing both listeners drops the views' references back to the fragment once the fields
        // are released.
        view7f0901c0.setOnClickListener(null);
        view7f0901c0 = null;
        view7f0901eb.setOnClickListener(null);
        view7f0901eb = null;
    }
}
