/*
 * Connects the views of a CustomPropositionActivity layout to the activity's fields and sends
 * their clicks back to it. The constructor looks up each view by id in a root view, using the
 * Butter Knife helper Utils, and stores it in the matching field of the activity. Seven of those
 * views also get a debouncing click listener that forwards to the activity's single onViewClicked
 * handler. unbind reverses this: it clears the activity's view fields and removes every listener
 * it installed, so it can run only once per binding.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ly.teacher.lyteacher.R;

public class CustomPropositionActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in; it stays non-null until unbind, which uses null to
     * detect a second call.
     */
    private CustomPropositionActivity target;

    /**
     * These fields keep each clickable view so that unbind can remove its listener, even after the
     * activity's own field for that view is cleared.
     */
    private View viewIvBack;
    private View viewTvLiteraryForm;
    private View viewTvGrade;
    private View viewTvLanguage;
    private View viewTvUploadImage;
    private View viewTvCancel;
    private View viewTvConfirm;

    /**
     * Binds against the window's decor view, so it only finds the views once the activity's
     * content view is set; calling it earlier makes the first required lookup throw.
     */
    @UiThread
    public CustomPropositionActivity_ViewBinding(CustomPropositionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root searched for every id; all ten ids must be present under it, because each
     * lookup is "required".
     */
    @UiThread
    public CustomPropositionActivity_ViewBinding(final CustomPropositionActivity target, View source) {
        this.target = target;

        View view;
        // When the id is missing, findRequiredView throws IllegalStateException, and the
        // description string names the field and method in the message; castView then throws if
        // the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // Every listener forwards the clicked view itself, so onViewClicked must tell the views
        // apart by id; the debouncing base class drops a rapid repeat click before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_literary_form, "field 'tvLiteraryForm' and method 'onViewClicked'");
        target.tvLiteraryForm = Utils.castView(view, R.id.tv_literary_form, "field 'tvLiteraryForm'", TextView.class);
        viewTvLiteraryForm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_grade, "field 'tvGrade' and method 'onViewClicked'");
        target.tvGrade = Utils.castView(view, R.id.tv_grade, "field 'tvGrade'", TextView.class);
        viewTvGrade = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_language, "field 'tvLanguage' and method 'onViewClicked'");
        target.tvLanguage = Utils.castView(view, R.id.tv_language, "field 'tvLanguage'", TextView.class);
        viewTvLanguage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // These three views are only assigned, with no listener, so unbind only nulls their fields
        // and has no view field to clear for them.
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
        target.etRequirement = Utils.findRequiredViewAsType(source, R.id.et_requirement, "field 'etRequirement'", EditText.class);
        target.llImageContainer = Utils.findRequiredViewAsType(source, R.id.ll_image_container, "field 'llImageContainer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_upload_image, "field 'tvUploadImage' and method 'onViewClicked'");
        target.tvUploadImage = Utils.castView(view, R.id.tv_upload_image, "field 'tvUploadImage'", TextView.class);
        viewTvUploadImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        viewTvCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        viewTvConfirm = view;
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
        CustomPropositionActivity target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvLiteraryForm = null;
        target.tvGrade = null;
        target.tvLanguage = null;
        target.etTitle = null;
        target.etRequirement = null;
        target.llImageContainer = null;
        target.tvUploadImage = null;
        target.tvCancel = null;
        target.tvConfirm = null;

        // Removing the listeners drops the anonymous classes' hold on the activity, since each one
        // refers to target; all seven are non-null here because the constructor either set them
        // all or threw.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvLiteraryForm.setOnClickListener(null);
        viewTvLiteraryForm = null;
        viewTvGrade.setOnClickListener(null);
        viewTvGrade = null;
        viewTvLanguage.setOnClickListener(null);
        viewTvLanguage = null;
        viewTvUploadImage.setOnClickListener(null);
        viewTvUploadImage = null;
        viewTvCancel.setOnClickListener(null);
        viewTvCancel = null;
        viewTvConfirm.setOnClickListener(null);
        viewTvConfirm = null;
    }
}
