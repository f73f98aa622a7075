/*
 * Binds AssignActivity's btn_enter and ll_preview fields to their views and sends clicks on both
 * to the activity's onViewClicked through debouncing listeners. The two views are kept so unbind
 * can remove those listeners after clearing the fields, and unbind may run only once.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ly.teacher.lyteacher.R;

/**
 * AssignActivity_ViewBinding
 */

public class AssignActivity_ViewBinding implements Unbinder {
    private AssignActivity target;

    private View viewBtnEnter;
    private View viewLlPreview;

    @UiThread
    public AssignActivity_ViewBinding(AssignActivity target) {
        // Looks views up from the window's decor view, so the whole activity layout is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AssignActivity_ViewBinding(final AssignActivity target, View source) {
        this.target = target;

        View view;
        // Each required view must exist and have the expected type; otherwise binding fails with
        // the field name in the message.
        view = Utils.findRequiredView(source, R.id.btn_enter, "field 'btn_enter' and method 'onViewClicked'");
        target.btn_enter = Utils.castView(view, R.id.btn_enter, "field 'btn_enter'", TextView.class);
        viewBtnEnter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_preview, "field 'll_preview' and method 'onViewClicked'");
        target.ll_preview = Utils.castView(view, R.id.ll_preview, "field 'll_preview'", LinearLayout.class);
        viewLlPreview = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AssignActivity target = this.target;
        // Throws on a repeated unbind, because target was nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_enter = null;
        target.ll_preview = null;

        viewBtnEnter.setOnClickListener(null);
        viewBtnEnter = null;
        viewLlPreview.setOnClickListener(null);
        viewLlPreview = null;
    }
}
