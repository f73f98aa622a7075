/*
 * Connects VoiceCommentFragment's view fields to views in the inflated layout and routes their
 * clicks. The constructor looks up each id in source, casts the view to the field's type and
 * stores it on the target. Five clickable views get a debouncing listener that forwards to
 * onViewClicked, and they are also kept in fields here. unbind reverses this by clearing the
 * target's fields and those listeners, and it may be called only once.
 */
package com.ly.teacher.lyteacher.ui.dialogfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ly.teacher.lyteacher.R;

public class VoiceCommentFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value marks the bindings as already
     * cleared.
     */
    private VoiceCommentFragment target;

    /**
     * Holds the iv_recoder_again view so unbind can remove its listener; the next four fields do
     * the same for tv_luyin, ll_recoder, iv_start and tv_comment.
     */
    private View view7f0901ff;

    private View view7f090612;

    private View view7f0902d1;

    private View view7f090215;

    private View view7f090590;

    @UiThread
    public VoiceCommentFragment_ViewBinding(final VoiceCommentFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is missing from source or the view has another
        // type, and the quoted text names the field in the error.
        target.mViewTop = Utils.findRequiredViewAsType(source, R.id.view_top, "field 'mViewTop'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_recoder_again, "field 'mIvRecoderAgain' and method 'onViewClicked'");
        target.mIvRecoderAgain = Utils.castView(view, R.id.iv_recoder_again, "field 'mIvRecoderAgain'", ImageView.class);
        view7f0901ff = view;
        // DebouncingOnClickListener drops a click that follows another too closely, so a quick
        // double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_luyin, "field 'mTvLuyin' and method 'onViewClicked'");
        target.mTvLuyin = Utils.castView(view, R.id.tv_luyin, "field 'mTvLuyin'", TextView.class);
        view7f090612 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mIvRecoding = Utils.findRequiredViewAsType(source, R.id.iv_recoding, "field 'mIvRecoding'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_recoder, "field 'mLlRecoder' and method 'onViewClicked'");
        target.mLlRecoder = Utils.castView(view, R.id.ll_recoder, "field 'mLlRecoder'", LinearLayout.class);
        view7f0902d1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_start, "field 'mIvStart' and method 'onViewClicked'");
        target.mIvStart = Utils.castView(view, R.id.iv_start, "field 'mIvStart'", ImageView.class);
        view7f090215 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mSbComment = Utils.findRequiredViewAsType(source, R.id.sb_comment, "field 'mSbComment'", SeekBar.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_comment, "field 'mTvComment' and method 'onViewClicked'");
        target.mTvComment = Utils.castView(view, R.id.tv_comment, "field 'mTvComment'", TextView.class);
        view7f090590 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
        target.mRlRecode = Utils.findRequiredViewAsType(source, R.id.rl_recode, "field 'mRlRecode'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VoiceCommentFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so a second call hits the check above.
        this.target = null;

        target.mViewTop = null;
        target.mIvRecoderAgain = null;
        target.mTvLuyin = null;
        target.mIvRecoding = null;
        target.mLlRecoder = null;
        target.mIvStart = null;
        target.mSbComment = null;
        target.mTvTime = null;
        target.mTvComment = null;
        target.mLlBottom = null;
        target.mRlRecode = null;

        // Removing the listeners drops their references to the fragment together with the held
        // views.
        view7f0901ff.setOnClickListener(null);
        view7f0901ff = null;
        view7f090612.setOnClickListener(null);
        view7f090612 = null;
        view7f0902d1.setOnClickListener(null);
        view7f0902d1 = null;
        view7f090215.setOnClickListener(null);
        view7f090215 = null;
        view7f090590.setOnClickListener(null);
        view7f090590 = null;
    }
}
