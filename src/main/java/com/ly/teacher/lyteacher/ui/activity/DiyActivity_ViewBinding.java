/*
 * Connects the views of a DiyActivity layout to the activity's fields and sends their clicks back
 * to it. The two-argument constructor walks a fixed list of ids under a root view: some views only
 * fill a typed field, some fill a field and get a click listener, and two get a listener with no
 * field at all. Every listener forwards to the activity's single onViewClicked method, so that
 * method has to branch on the clicked view's id. unbind clears the thirty view fields on the
 * activity, then removes the fifteen listeners through the views held here, and throws if called a
 * second time.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ly.teacher.lyteacher.R;

public class DiyActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity, kept until unbind; null marks a binding that has already been cleared.
     */
    private DiyActivity target;

    /**
     * One field per view that received a click listener, fifteen in all; unbind needs them because
     * two of the views have no field on the activity and the rest have had their activity fields
     * nulled by then.
     */
    private View viewDiyIvBack;
    private View viewTvAudio;
    private View viewTvVideo;
    private View viewTvPic;
    private View viewTvBeisong;
    private View viewTvRecodTime;
    private View viewTvEnter;
    private View viewTvAnswerTime;
    private View viewTvUseDesc;
    private View viewTvAudioDouble;
    private View viewTvVideoDouble;
    private View viewTvPicDouble;
    private View viewTvLookDouble;
    /**
     * These two keep the add-answer and clear-title views, which are bound for clicks only and are
     * never assigned to the activity.
     */
    private View viewFirstClickTarget;
    private View viewSecondClickTarget;

    /**
     * Uses the decor view as the search root, so it must run after the activity's content view has
     * been set, or the first lookup throws.
     */
    @UiThread
    public DiyActivity_ViewBinding(DiyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binding is all or nothing: any missing id or wrong view type throws partway through, leaving
     * the fields bound before it set and no way to unbind them here.
     */
    @UiThread
    public DiyActivity_ViewBinding(final DiyActivity target, View source) {
        this.target = target;

        View view;
        // The description string appears only in the exception message when the lookup or cast
        // fails.
        view = Utils.findRequiredView(source, R.id.diy_iv_back, "field 'mDiyIvBack' and method 'onViewClicked'");
        target.mDiyIvBack = Utils.castView(view, R.id.diy_iv_back, "field 'mDiyIvBack'", ImageView.class);
        viewDiyIvBack = view;
        // Forwards the clicked view rather than an id, so onViewClicked compares ids itself; the
        // debouncing base class ignores a second click that comes before the first has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Field-only bindings like this one check the type in the same call, so a view of another
        // class under to_main throws instead of being assigned.
        target.mView = Utils.findRequiredViewAsType(source, R.id.to_main, "field 'mView'", RelativeLayout.class);
        target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
        target.mLlTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'mLlTitle'", LinearLayout.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
        target.mEtAnswer = Utils.findRequiredViewAsType(source, R.id.et_answer, "field 'mEtAnswer'", EditText.class);
        // ll_content and ll_answer are typed as RelativeLayout although their ids start with ll,
        // while ll_title and ll_type are LinearLayout; changing a layout tag means changing the
        // matching type here, or binding throws.
        target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_audio, "field 'mTvAudio' and method 'onViewClicked'");
        target.mTvAudio = Utils.castView(view, R.id.tv_audio, "field 'mTvAudio'", TextView.class);
        viewTvAudio = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_video, "field 'mTvVideo' and method 'onViewClicked'");
        target.mTvVideo = Utils.castView(view, R.id.tv_video, "field 'mTvVideo'", TextView.class);
        viewTvVideo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pic, "field 'mTvPic' and method 'onViewClicked'");
        target.mTvPic = Utils.castView(view, R.id.tv_pic, "field 'mTvPic'", TextView.class);
        viewTvPic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_beisong, "field 'mTvBeisong' and method 'onViewClicked'");
        target.mTvBeisong = Utils.castView(view, R.id.tv_beisong, "field 'mTvBeisong'", TextView.class);
        viewTvBeisong = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // From here on, each container field is a plain binding, and the text views beside it are
        // clickable; the order only matters in that a failure stops every binding after it.
        target.mLlType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'mLlType'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_recod_time, "field 'mTvRecodTime' and method 'onViewClicked'");
        target.mTvRecodTime = Utils.castView(view, R.id.tv_recod_time, "field 'mTvRecodTime'", TextView.class);
        viewTvRecodTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mLlRecodTime = Utils.findRequiredViewAsType(source, R.id.ll_recod_time, "field 'mLlRecodTime'", LinearLayout.class);
        target.mLlChooseRecodTime = Utils.findRequiredViewAsType(source, R.id.ll_choose_recod_time, "field 'mLlChooseRecodTime'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_enter, "field 'mTvEnter' and method 'onViewClicked'");
        target.mTvEnter = Utils.castView(view, R.id.tv_enter, "field 'mTvEnter'", TextView.class);
        viewTvEnter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_answer_time, "field 'mTvAnswerTime' and method 'onViewClicked'");
        target.mTvAnswerTime = Utils.castView(view, R.id.tv_answer_time, "field 'mTvAnswerTime'", TextView.class);
        viewTvAnswerTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mLlAnswerTime = Utils.findRequiredViewAsType(source, R.id.ll_answer_time, "field 'mLlAnswerTime'", LinearLayout.class);
        target.mTvChooseClass = Utils.findRequiredViewAsType(source, R.id.tv_choose_class, "field 'mTvChooseClass'", TextView.class);
        // The RecyclerView is only assigned; its adapter and layout manager are left to the
        // activity.
        target.mRecyclerClass = Utils.findRequiredViewAsType(source, R.id.recyclerClass, "field 'mRecyclerClass'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_use_desc, "field 'mTvUseDesc' and method 'onViewClicked'");
        target.mTvUseDesc = Utils.castView(view, R.id.tv_use_desc, "field 'mTvUseDesc'", TextView.class);
        viewTvUseDesc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mLlUseDesc = Utils.findRequiredViewAsType(source, R.id.ll_use_desc, "field 'mLlUseDesc'", LinearLayout.class);
        target.mLlAnswer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'mLlAnswer'", RelativeLayout.class);
        target.mLlAnswerType = Utils.findRequiredViewAsType(source, R.id.ll_answer_type, "field 'mLlAnswerType'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_audio_double, "field 'mTvAudioDouble' and method 'onViewClicked'");
        target.mTvAudioDouble = Utils.castView(view, R.id.tv_audio_double, "field 'mTvAudioDouble'", TextView.class);
        viewTvAudioDouble = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_video_double, "field 'mTvVideoDouble' and method 'onViewClicked'");
        target.mTvVideoDouble = Utils.castView(view, R.id.tv_video_double, "field 'mTvVideoDouble'", TextView.class);
        viewTvVideoDouble = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pic_double, "field 'mTvPicDouble' and method 'onViewClicked'");
        target.mTvPicDouble = Utils.castView(view, R.id.tv_pic_double, "field 'mTvPicDouble'", TextView.class);
        viewTvPicDouble = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_look_double, "field 'mTvLookDouble' and method 'onViewClicked'");
        target.mTvLookDouble = Utils.castView(view, R.id.tv_look_double, "field 'mTvLookDouble'", TextView.class);
        viewTvLookDouble = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Last of the typed fields; the two bindings below add no activity field, so unbind nulls
        // exactly thirty fields.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // The description mentions only the method, so a missing id here reports that
        // onViewClicked has no view to bind to.
        view = Utils.findRequiredView(source, R.id.ll_add_answer, "method 'onViewClicked'");
        viewFirstClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Bound the same way as the view above it, with no cast, since no typed field is needed.
        view = Utils.findRequiredView(source, R.id.tv_clear_title, "method 'onViewClicked'");
        viewSecondClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Overriding subclasses must call super so that these fields and listeners are actually
     * cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        DiyActivity target = this.target;
        // Calling unbind twice throws IllegalStateException here, before anything is touched
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity fields lets the views be collected once the activity drops its
        // layout, even if this binding object is still held.
        target.mDiyIvBack = null;
        target.mView = null;
        target.mEtTitle = null;
        target.mLlTitle = null;
        target.mTvContent = null;
        target.mEtContent = null;
        target.mEtAnswer = null;
        target.mLlContent = null;
        target.mTvAudio = null;
        target.mTvVideo = null;
        target.mTvPic = null;
        target.mTvBeisong = null;
        target.mLlType = null;
        target.mTvRecodTime = null;
        target.mLlRecodTime = null;
        target.mLlChooseRecodTime = null;
        target.mTvEnter = null;
        target.mTvAnswerTime = null;
        target.mLlAnswerTime = null;
        target.mTvChooseClass = null;
        target.mRecyclerClass = null;
        target.mTvUseDesc = null;
        target.mLlUseDesc = null;
        target.mLlAnswer = null;
        target.mLlAnswerType = null;
        target.mTvAudioDouble = null;
        target.mTvVideoDouble = null;
        target.mTvPicDouble = null;
        target.mTvLookDouble = null;
        target.mTvTitle = null;

        // Each listener holds the activity through target, so removing them breaks that reference
        // from the view tree; every view field is non-null here because the constructor either set
        // all fifteen or threw.
        viewDiyIvBack.setOnClickListener(null);
        viewDiyIvBack = null;
        viewTvAudio.setOnClickListener(null);
        viewTvAudio = null;
        viewTvVideo.setOnClickListener(null);
        viewTvVideo = null;
        viewTvPic.setOnClickListener(null);
        viewTvPic = null;
        viewTvBeisong.setOnClickListener(null);
        viewTvBeisong = null;
        viewTvRecodTime.setOnClickListener(null);
        viewTvRecodTime = null;
        viewTvEnter.setOnClickListener(null);
        viewTvEnter = null;
        viewTvAnswerTime.setOnClickListener(null);
        viewTvAnswerTime = null;
        viewTvUseDesc.setOnClickListener(null);
        viewTvUseDesc = null;
        viewTvAudioDouble.setOnClickListener(null);
        viewTvAudioDouble = null;
        viewTvVideoDouble.setOnClickListener(null);
        viewTvVideoDouble = null;
        viewTvPicDouble.setOnClickListener(null);
        viewTvPicDouble = null;
        viewTvLookDouble.setOnClickListener(null);
        viewTvLookDouble = null;
        // The two field-less click targets are cleared last, and only through these fields, since
        // the activity has no reference to them.
        viewFirstClickTarget.setOnClickListener(null);
        viewFirstClickTarget = null;
        viewSecondClickTarget.setOnClickListener(null);
        viewSecondClickTarget = null;
    }
}
