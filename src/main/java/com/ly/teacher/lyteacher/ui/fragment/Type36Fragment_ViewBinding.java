/*
 * Binds the seven view fields of Type36Fragment from its layout and routes clicks on the speaker
 * and the next button to onViewClicked. The constructor finds each id with Butterknife's required
 * finders, which throw if a view is missing or of the wrong type. unbind reverses this by nulling
 * the fields and detaching the two click listeners.
 */
package com.ly.teacher.lyteacher.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.widget.selecttext.DragFillBlankView2;

public class Type36Fragment_ViewBinding implements Unbinder {
    private Type36Fragment target;

    /**
     * The two clickable views are kept so unbind can remove their listeners.
     */
    private View tvNextView;
    private View ivLabaView;

    @UiThread
    public Type36Fragment_ViewBinding(final Type36Fragment fragment, View source) {
        target = fragment;

        fragment.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
        fragment.mDfbvContent = Utils.findRequiredViewAsType(source, R.id.dfbv_content, "field 'mDfbvContent'", DragFillBlankView2.class);

        View view;
        // The description string names the field and method in the exception thrown if the id is
        // absent.
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");

        fragment.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
        tvNextView = view;
        // DebouncingOnClickListener drops clicks that arrive too quickly after a previous one, so
        // the action does not run twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                fragment.onViewClicked(clicked);
            }
        });

        fragment.mRlUnfinish = Utils.findRequiredViewAsType(source, R.id.rl_unfinish, "field 'mRlUnfinish'", RelativeLayout.class);

        view = Utils.findRequiredView(source, R.id.iv_laba, "field 'mIvLaba' and method 'onViewClicked'");

        fragment.mIvLaba = Utils.castView(view, R.id.iv_laba, "field 'mIvLaba'", ImageView.class);
        ivLabaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                fragment.onViewClicked(clicked);
            }
        });

        fragment.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
        fragment.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Type36Fragment target = this.target;
        // A second call throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvNum = null;
        target.mDfbvContent = null;
        target.mTvNext = null;
        target.mRlUnfinish = null;
        target.mIvLaba = null;
        target.mIvImg = null;
        target.mTvDesc = null;

        // Detaching the listeners drops the references from these views back to the fragment.
        tvNextView.setOnClickListener(null);
        tvNextView = null;

        ivLabaView.setOnClickListener(null);
        ivLabaView = null;
    }
}
