/*
 * Connects a tap anywhere on the legend dialog's root_layout to
 * PracticeLegendDialogFragment.onViewClicked through a debounced listener, and unbind clears it.
 * The clicked view is not passed on because the target method takes no argument.
 */
package com.ly.teacher.lyteacher.ui.dialogfragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ly.teacher.lyteacher.R;

public class PracticeLegendDialogFragment_ViewBinding implements Unbinder {
    private PracticeLegendDialogFragment target;

    private View view7f0901b2;

    @UiThread
    public PracticeLegendDialogFragment_ViewBinding(final PracticeLegendDialogFragment target,
                                                    View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.root_layout, "method 'onViewClicked'");
        view7f0901b2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws because target is nulled on the first call; the stored root view
        // is then released together with its listener.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        view7f0901b2.setOnClickListener(null);
        view7f0901b2 = null;
    }
}
