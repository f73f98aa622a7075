/*
 * Connects the views of UploadWriteResultActivity's layout to its fields and sends clicks on five
 * of them to onViewClicked. The constructor looks up each id in the given root view and fails at
 * once if a required view is absent or has the wrong type. Each clickable view is also kept in its
 * own field so that unbind can detach its listener later. unbind may run only once, because a
 * second call throws.
 */
package com.ly.teacher.lyteacher.ui.activity;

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

public class UploadWriteResultActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and a null value marks the bindings as already released.
     */
    private UploadWriteResultActivity target;

    /**
     * Kept only so unbind can remove the click listeners. The five fields hold the back, continue,
     * refresh, notice and submit views, in that order.
     */
    private View view2131296690;

    private View view2131297695;

    private View view2131297897;

    private View view2131296858;

    private View view2131297945;

    @UiThread
    public UploadWriteResultActivity_ViewBinding(UploadWriteResultActivity target) {
        // Uses the activity's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UploadWriteResultActivity_ViewBinding(final UploadWriteResultActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not found under source, and castView throws if the
        // view has another type. The description string names the field and method in that error
        // message.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131296690 = view;
        // DebouncingOnClickListener filters out rapid repeat clicks before forwarding to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_continue_upload, "field 'tvContinueUpload' and method 'onViewClicked'");
        target.tvContinueUpload = Utils.castView(view, R.id.tv_continue_upload, "field 'tvContinueUpload'", TextView.class);
        view2131297695 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Views that have no click handler are looked up and cast in one step.
        target.tvSuccessCount = Utils.findRequiredViewAsType(source, R.id.tv_success_count, "field 'tvSuccessCount'", TextView.class);
        target.tvFailCount = Utils.findRequiredViewAsType(source, R.id.tv_fail_count, "field 'tvFailCount'", TextView.class);
        target.rvErrorList = Utils.findRequiredViewAsType(source, R.id.rv_error_list, "field 'rvErrorList'", RecyclerView.class);
        target.rvSuccessList = Utils.findRequiredViewAsType(source, R.id.rv_success_list, "field 'rvSuccessList'", RecyclerView.class);
        target.llBannerWarning = Utils.findRequiredView(source, R.id.ll_banner_warning, "field 'llBannerWarning'");
        target.llBannerSuccess = Utils.findRequiredView(source, R.id.ll_banner_success, "field 'llBannerSuccess'");
        view = Utils.findRequiredView(source, R.id.tv_refresh, "field 'tvRefresh' and method 'onViewClicked'");
        target.tvRefresh = Utils.castView(view, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
        view2131297897 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_append_draft_notice, "field 'llAppendDraftNotice' and method 'onViewClicked'");
        // llAppendDraftNotice is declared as a plain View, so no cast is needed.
        target.llAppendDraftNotice = view;
        view2131296858 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvAppendDraftTips = Utils.findRequiredViewAsType(source, R.id.tv_append_draft_tips, "field 'tvAppendDraftTips'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit_append_draft, "field 'tvSubmitAppendDraft' and method 'onViewClicked'");
        target.tvSubmitAppendDraft = Utils.castView(view, R.id.tv_submit_append_draft, "field 'tvSubmitAppendDraft'", TextView.class);
        view2131297945 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.llErrorSection = Utils.findRequiredView(source, R.id.ll_error_section, "field 'llErrorSection'");
        target.llSuccessSection = Utils.findRequiredView(source, R.id.ll_success_section, "field 'llSuccessSection'");
    }

    @Override
    @CallSuper
    public void unbind() {
        UploadWriteResultActivity target = this.target;
        // The first unbind sets target to null, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The field references are cleared so the activity no longer holds these views after
        // unbinding.
        target.ivBack = null;
        target.tvContinueUpload = null;
        target.tvSuccessCount = null;
        target.tvFailCount = null;
        target.rvErrorList = null;
        target.rvSuccessList = null;
        target.llBannerWarning = null;
        target.llBannerSuccess = null;
        target.tvRefresh = null;
        target.llAppendDraftNotice = null;
        target.tvAppendDraftTips = null;
        target.tvSubmitAppendDraft = null;
        target.viewLine = null;
        target.llErrorSection = null;
        target.llSuccessSection = null;

        // Each listener is detached before its view is dropped, so the view no longer points back
        // to the activity through onViewClicked.
        view2131296690.setOnClickListener(null);
        view2131296690 = null;
        view2131297695.setOnClickListener(null);
        view2131297695 = null;
        view2131297897.setOnClickListener(null);
        view2131297897 = null;
        view2131296858.setOnClickListener(null);
        view2131296858 = null;
        view2131297945.setOnClickListener(null);
        view2131297945 = null;
    }
}
