/*
 * Binds RegistAgainActivity's views by id into its fields and sends taps on the location and
 * school rows to its onViewClicked. The constructor looks up each required view and casts it to
 * the field's type. The two clickable rows are kept so that unbind can detach their listeners.
 * unbind clears every field and listener and may be called only once.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ly.teacher.lyteacher.R;

public class RegistAgainActivity_ViewBinding implements Unbinder {
    private RegistAgainActivity target;
    private View locationClickTarget;
    private View schoolClickTarget;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set.
     */
    @UiThread
    public RegistAgainActivity_ViewBinding(RegistAgainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegistAgainActivity_ViewBinding(final RegistAgainActivity target, View source) {
        this.target = target;

        target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTvBack'",
                ImageView.class);
        target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'",
                TextView.class);
        target.mBtnEnter = Utils.findRequiredViewAsType(source, R.id.btn_enter, "field 'mBtnEnter'",
                Button.class);
        target.ll_chooseLocation = Utils.findRequiredViewAsType(source, R.id.ll_choose_location,
                "field 'll_chooseLocation'", LinearLayout.class);
        target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'",
                RelativeLayout.class);
        target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'",
                TextView.class);

        // The location row is looked up once and serves as both the field and the click source.
        // The description names both, so an error for a missing view says which field and method
        // needed it.
        View locationView = Utils.findRequiredView(source, R.id.ll_loacation,
                "field 'mLlLoacation' and method 'onViewClicked'");
        target.mLlLoacation = Utils.castView(locationView, R.id.ll_loacation,
                "field 'mLlLoacation'", LinearLayout.class);
        locationClickTarget = locationView;
        // DebouncingOnClickListener ignores a second tap that arrives before the first has been
        // handled, so a quick double tap does not open the picker and then close it again.
        locationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.mTvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'mTvSchool'",
                TextView.class);

        View schoolView = Utils.findRequiredView(source, R.id.ll_school,
                "field 'mLlSchool' and method 'onViewClicked'");
        target.mLlSchool = Utils.castView(schoolView, R.id.ll_school,
                "field 'mLlSchool'", LinearLayout.class);
        schoolClickTarget = schoolView;
        schoolView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'",
                LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RegistAgainActivity target = this.target;
        // A second call throws, because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvBack = null;
        target.mTvHead = null;
        target.mBtnEnter = null;
        target.ll_chooseLocation = null;
        target.mRlHead = null;
        target.mTvLocation = null;
        target.mLlLoacation = null;
        target.mTvSchool = null;
        target.mLlSchool = null;
        target.mLlRoot = null;

        // Removing the listeners drops their reference to the activity.
        locationClickTarget.setOnClickListener(null);
        locationClickTarget = null;
        schoolClickTarget.setOnClickListener(null);
        schoolClickTarget = null;
    }
}
