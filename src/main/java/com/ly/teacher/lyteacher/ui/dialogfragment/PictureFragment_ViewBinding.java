/*
 * Wires the picture dialog's choose, camera and cancel views to PictureFragment.onViewClicked when
 * constructed over the dialog's root view, and removes that wiring in unbind. Each view gets a
 * DebouncingOnClickListener, and the three views are kept in fields so unbind can clear their
 * listeners.
 */
package com.ly.teacher.lyteacher.ui.dialogfragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ly.teacher.lyteacher.R;

public class PictureFragment_ViewBinding implements Unbinder {
    private PictureFragment target;

    private View view7f09006d;

    private View view7f09006b;

    private View view7f09006c;

    @UiThread
    public PictureFragment_ViewBinding(final PictureFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks this view; the description string names the
        // bound method in that error.
        view = Utils.findRequiredView(source, R.id.choose, "method 'onViewClicked'");
        view7f09006d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on so onViewClicked can tell the three buttons apart
                // by id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.camera, "method 'onViewClicked'");
        view7f09006b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
        view7f09006c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Unbinding twice throws, because target is nulled on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // Clearing each listener drops the reference from the views back to the fragment.
        view7f09006d.setOnClickListener(null);
        view7f09006d = null;
        view7f09006b.setOnClickListener(null);
        view7f09006b = null;
        view7f09006c.setOnClickListener(null);
        view7f09006c = null;
    }
}
