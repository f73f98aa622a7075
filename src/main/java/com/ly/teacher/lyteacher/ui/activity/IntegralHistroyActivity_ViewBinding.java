/*
 * Binds IntegralHistroyActivity's back icon, title, list and empty-state text to views under a
 * source root, and clears all four in unbind. Each lookup throws, naming the field, when the id is
 * missing or the view has another type; unbind throws if it is called a second time.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ly.teacher.lyteacher.R;

public class IntegralHistroyActivity_ViewBinding implements Unbinder {

    private IntegralHistroyActivity target;

    @UiThread
    public IntegralHistroyActivity_ViewBinding(IntegralHistroyActivity target) {
        // The one-argument form searches the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntegralHistroyActivity_ViewBinding(IntegralHistroyActivity target, View source) {
        this.target = target;

        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", ImageView.class);
        target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IntegralHistroyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes a repeat call throw.
        this.target = null;

        target.tvBack = null;
        target.tvHead = null;
        target.recycler = null;
        target.tvEmpty = null;
    }
}
