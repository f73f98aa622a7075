/*
 * Looks up the notice dialog's title, mView, content, cancel, confirm and layout views and stores
 * them in PushFinishDialogFragment's fields. It fails with an error naming the field if any view
 * is missing or of the wrong type, and routes confirm taps to onViewClicked. unbind nulls every
 * bound field and the confirm listener.
 */
package com.ly.teacher.lyteacher.ui.dialogfragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ly.teacher.lyteacher.R;

public class PushFinishDialogFragment_ViewBinding implements Unbinder {
    private PushFinishDialogFragment target;

    private View view7f09069d;

    @UiThread
    public PushFinishDialogFragment_ViewBinding(final PushFinishDialogFragment target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
        target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
        target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        View view;
        // tv_sure is both a field and a click target, so it is looked up once, type-checked with
        // castView, and kept in view7f09069d for unbind.
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'mTvSure' and method 'onViewClicked'");
        target.mTvSure = Utils.castView(view, R.id.tv_sure, "field 'mTvSure'", TextView.class);
        view7f09069d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mCl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'mCl'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the fields be cleared after this.target is nulled; a second call
        // throws.
        PushFinishDialogFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitle = null;
        target.mView = null;
        target.mContent = null;
        target.mTvCancel = null;
        target.mTvSure = null;
        target.mCl = null;

        view7f09069d.setOnClickListener(null);
        view7f09069d = null;
    }
}
