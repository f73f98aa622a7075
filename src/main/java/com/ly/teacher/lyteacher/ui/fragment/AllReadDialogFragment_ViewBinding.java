/*
 * Butterknife binding for AllReadDialogFragment. The constructor looks up each annotated view in
 * the inflated source view, assigns it to the fragment's field and routes clicks on both buttons
 * to onViewClicked. unbind reverses this by clearing the fields and detaching the listeners, and a
 * second call throws.
 */
package com.ly.teacher.lyteacher.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ly.teacher.lyteacher.R;

public class AllReadDialogFragment_ViewBinding implements Unbinder {
    private AllReadDialogFragment target;

    private View tvCancelView;
    private View tvSureView;

    @UiThread
    public AllReadDialogFragment_ViewBinding(final AllReadDialogFragment target, View source) {
        this.target = target;

        // The required lookups throw if the id is absent from the layout, and the quoted text
        // names the field in that error.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mView = Utils.findRequiredView(source, R.id.v, "field 'mView'");
        target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
        target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        // The button is kept here so unbind can later remove its click listener.
        tvCancelView = view;
        // The debouncing listener drops rapid repeated taps, which keeps one quick double tap on a
        // button from running onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'mTvSure' and method 'onViewClicked'");
        target.mTvSure = Utils.castView(view, R.id.tv_sure, "field 'mTvSure'", TextView.class);
        tvSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mCl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'mCl'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllReadDialogFragment target = this.target;
        // A null target marks bindings that were already cleared, so unbind may only run once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mView = null;
        target.mContent = null;
        target.mTvCancel = null;
        target.mTvSure = null;
        target.mCl = null;

        // Removing the listeners drops the views' references to the fragment through the anonymous
        // click handlers.
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvSureView.setOnClickListener(null);
        tvSureView = null;
    }
}
