/*
 * Binds twenty-one views of CheckWriteAssignmentActivity to its fields by id and routes three of
 * them, iv_back, tv_switch_student and tv_toggle_draft_print, to its onViewClicked(View). For each
 * of those three, the found view is also kept in a ...Bound field so the listener can be removed
 * later. unbind() first nulls every activity field and then detaches the three listeners through
 * those kept references, after which the binding cannot be used again.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.utils.X5WebView;

public class CheckWriteAssignmentActivity_ViewBinding implements Unbinder {
    private CheckWriteAssignmentActivity target;

    /**
     * These references are held separately from the activity's fields, so unbind() can still clear
     * the listeners after those fields are nulled.
     */
    private View ivBackBound;
    private View tvSwitchStudentBound;
    private View tvToggleDraftPrintBound;

    @UiThread
    public CheckWriteAssignmentActivity_ViewBinding(CheckWriteAssignmentActivity target) {
        // Uses the decor view as the lookup root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckWriteAssignmentActivity_ViewBinding(final CheckWriteAssignmentActivity target, View source) {
        this.target = target;

        // This variable is reused for each clickable view: found untyped, cast to the field's
        // type, stored in its Bound field, then given a listener.
        View view;
        // The message names both the field and the method, so the error identifies both bindings
        // that depend on iv_back.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackBound = view;
        // ButterKnife's DebouncingOnClickListener ignores a click that comes before the previous
        // one has been posted through, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three clickable views call the same method, so onViewClicked must tell them
                // apart by the view it receives.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_switch_student, "field 'tvSwitchStudent' and method 'onViewClicked'");
        target.tvSwitchStudent = Utils.castView(view, R.id.tv_switch_student, "field 'tvSwitchStudent'", TextView.class);
        tvSwitchStudentBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views are assigned without listeners. A wrong id or type here throws while
        // binding.
        target.tvWritingTitle = Utils.findRequiredViewAsType(source, R.id.tv_writing_title, "field 'tvWritingTitle'", TextView.class);
        target.tvWritingRequirement = Utils.findRequiredViewAsType(source, R.id.tv_writing_requirement, "field 'tvWritingRequirement'", TextView.class);
        target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_realName, "field 'tvRealName'", TextView.class);
        target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_className, "field 'tvClassName'", TextView.class);
        target.tvStudentNo = Utils.findRequiredViewAsType(source, R.id.tv_student_no, "field 'tvStudentNo'", TextView.class);
        target.tvTimeLimit = Utils.findRequiredViewAsType(source, R.id.tv_time_limit, "field 'tvTimeLimit'", TextView.class);
        target.ivRankStamp = Utils.findRequiredViewAsType(source, R.id.iv_rank_stamp, "field 'ivRankStamp'", ImageView.class);
        target.tvTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'tvTotalScore'", TextView.class);
        target.tvTotalMaxScore = Utils.findRequiredViewAsType(source, R.id.tv_total_max_score, "field 'tvTotalMaxScore'", TextView.class);
        target.llDimensionContainer = Utils.findRequiredViewAsType(source, R.id.ll_dimension_container, "field 'llDimensionContainer'", LinearLayout.class);
        target.llDraftsTabContainer = Utils.findRequiredViewAsType(source, R.id.ll_drafts_tab_container, "field 'llDraftsTabContainer'", LinearLayout.class);
        target.tvCurrentDraftTitle = Utils.findRequiredViewAsType(source, R.id.tv_current_draft_title, "field 'tvCurrentDraftTitle'", TextView.class);
        target.tvDraftScoreDetail = Utils.findRequiredViewAsType(source, R.id.tv_draft_score_detail, "field 'tvDraftScoreDetail'", TextView.class);
        // The third clickable view follows the same steps as iv_back.
        view = Utils.findRequiredView(source, R.id.tv_toggle_draft_print, "field 'tvToggleDraftPrint' and method 'onViewClicked'");
        target.tvToggleDraftPrint = Utils.castView(view, R.id.tv_toggle_draft_print, "field 'tvToggleDraftPrint'", TextView.class);
        tvToggleDraftPrintBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvDraftWritingTitle = Utils.findRequiredViewAsType(source, R.id.tv_draft_writing_title, "field 'tvDraftWritingTitle'", TextView.class);
        target.tvDraftWritingContent = Utils.findRequiredViewAsType(source, R.id.tv_draft_writing_content, "field 'tvDraftWritingContent'", TextView.class);
        // The draft content web view is an X5WebView from the app's utils package, cast like any
        // other view.
        target.webDraftWritingContent = Utils.findRequiredViewAsType(source, R.id.web_draft_writing_content, "field 'webDraftWritingContent'", X5WebView.class);
        target.llStarsContainer = Utils.findRequiredViewAsType(source, R.id.ll_stars_container, "field 'llStarsContainer'", LinearLayout.class);
        target.tvMarkdownContent = Utils.findRequiredViewAsType(source, R.id.tv_markdown_content, "field 'tvMarkdownContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckWriteAssignmentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Activity fields are cleared first. The listeners are removed afterwards through the
        // Bound references, which do not depend on these fields.
        target.ivBack = null;
        target.tvSwitchStudent = null;
        target.tvWritingTitle = null;
        target.tvWritingRequirement = null;
        target.tvRealName = null;
        target.tvClassName = null;
        target.tvStudentNo = null;
        target.tvTimeLimit = null;
        target.ivRankStamp = null;
        target.tvTotalScore = null;
        target.tvTotalMaxScore = null;
        target.llDimensionContainer = null;
        target.llDraftsTabContainer = null;
        target.tvCurrentDraftTitle = null;
        target.tvDraftScoreDetail = null;
        target.tvToggleDraftPrint = null;
        target.tvDraftWritingTitle = null;
        target.tvDraftWritingContent = null;
        target.webDraftWritingContent = null;
        target.llStarsContainer = null;
        target.tvMarkdownContent = null;

        // Detaching each listener also releases the anonymous listener's reference to the
        // activity.
        ivBackBound.setOnClickListener(null);
        ivBackBound = null;
        tvSwitchStudentBound.setOnClickListener(null);
        tvSwitchStudentBound = null;
        tvToggleDraftPrintBound.setOnClickListener(null);
        tvToggleDraftPrintBound = null;
    }
}
