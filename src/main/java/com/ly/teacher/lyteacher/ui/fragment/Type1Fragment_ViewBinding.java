/*
 * Binds the views of the Type1Fragment layout to the fragment's fields and routes their clicks, in
 * Butter Knife's Unbinder form. The constructor looks up each id under the source view, casts it
 * to the field's type and stores it on the target. Nine clickable views also keep a private
 * reference and get a debouncing listener that forwards to target.onViewClicked. unbind reverses
 * this: it clears the target's view fields, removes each listener and drops the kept references,
 * and it may run only once per binding.
 */
package com.ly.teacher.lyteacher.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.carlos.voiceline.mylibrary.VoiceLineView;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.widget.MyProgressBar;

public class Type1Fragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value also marks this binding as already cleared.
   */
  private Type1Fragment target;

  /**
   * The private View fields exist only so unbind can later remove the click listener set on each
   * of those views.
   */
  private View mTvNextView;

  private View mIvPlayView;

  private View mRlLongView;

  private View mTvNotesView;

  private View mTvNotes1View;

  private View mVoiceLineView;

  private View mTvStartView;

  private View mTvLookView;

  /**
   * Holds tv_7, which is bound for clicks only and has no matching field on the fragment.
   */
  private View mClickView;

  /**
   * Must run on the UI thread, after the fragment's layout is inflated under source. A missing id
   * makes the Butter Knife lookup throw IllegalStateException, with the quoted description in its
   * message.
   */
  @UiThread
  public Type1Fragment_ViewBinding(final Type1Fragment target, View source) {
    this.target = target;

    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    // Reused for each clickable view: the raw View is kept for listener removal, and a cast copy
    // goes to the fragment's field.
    View view;
    // Lookup and cast are separate steps here, unlike findRequiredViewAsType, because the uncast
    // view is also needed for the click listener and the saved reference.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    mTvNextView = view;
    // Butter Knife's debouncing listener ignores further clicks until the main thread runs its
    // reset, which blocks double taps on any debounced view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable view calls the same handler, so onViewClicked has to tell them apart by
        // the clicked view's id.
        target.onViewClicked(clickedView);
      }
    });
    target.mTvWait = Utils.findRequiredViewAsType(source, R.id.tv_wait, "field 'mTvWait'", TextView.class);
    target.mIvLaba = Utils.findRequiredViewAsType(source, R.id.iv_laba, "field 'mIvLaba'", ImageView.class);
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'mIvPlay' and method 'onViewClicked'");
    target.mIvPlay = Utils.castView(view, R.id.iv_play, "field 'mIvPlay'", ImageView.class);
    mIvPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvLongContent = Utils.findRequiredViewAsType(source, R.id.tv_long_content, "field 'mTvLongContent'", TextView.class);
    target.mTvShortContent = Utils.findRequiredViewAsType(source, R.id.tv_short_content, "field 'mTvShortContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_long, "field 'mRlLong' and method 'onViewClicked'");
    target.mRlLong = Utils.castView(view, R.id.rl_long, "field 'mRlLong'", RelativeLayout.class);
    mRlLongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_notes, "field 'mTvNotes' and method 'onViewClicked'");
    target.mTvNotes = Utils.castView(view, R.id.tv_notes, "field 'mTvNotes'", TextView.class);
    mTvNotesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_notes1, "field 'mTvNotes1' and method 'onViewClicked'");
    target.mTvNotes1 = Utils.castView(view, R.id.tv_notes1, "field 'mTvNotes1'", TextView.class);
    mTvNotes1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The waveform view from the voice-line library is bound as a click target, like the buttons
    // above.
    view = Utils.findRequiredView(source, R.id.voice_line, "field 'mVoiceLine' and method 'onViewClicked'");
    target.mVoiceLine = Utils.castView(view, R.id.voice_line, "field 'mVoiceLine'", VoiceLineView.class);
    mVoiceLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mIvGif = Utils.findRequiredViewAsType(source, R.id.iv_gif, "field 'mIvGif'", ImageView.class);
    target.mRlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mRlBottom'", RelativeLayout.class);
    target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", TextView.class);
    target.mIvStar2 = Utils.findRequiredViewAsType(source, R.id.iv_star2, "field 'mIvStar2'", ImageView.class);
    target.mIvStar1 = Utils.findRequiredViewAsType(source, R.id.iv_star1, "field 'mIvStar1'", ImageView.class);
    target.mIvStar3 = Utils.findRequiredViewAsType(source, R.id.iv_star3, "field 'mIvStar3'", ImageView.class);
    target.mRlStar = Utils.findRequiredViewAsType(source, R.id.rl_star, "field 'mRlStar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'mTvStart' and method 'onViewClicked'");
    target.mTvStart = Utils.castView(view, R.id.tv_start, "field 'mTvStart'", TextView.class);
    mTvStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mLlBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'mLlBtn'", LinearLayout.class);
    target.mIvStarBg = Utils.findRequiredViewAsType(source, R.id.iv_star_bg, "field 'mIvStarBg'", ImageView.class);
    target.mIvNovip = Utils.findRequiredViewAsType(source, R.id.iv_novip, "field 'mIvNovip'", ImageView.class);
    target.mIvPerfect = Utils.findRequiredViewAsType(source, R.id.iv_perfect, "field 'mIvPerfect'", ImageView.class);
    // The cast type is ConstraintLayout, so the layout's rl_perfect must be a ConstraintLayout or
    // a subclass, or castView throws.
    target.mRlPerfect = Utils.findRequiredViewAsType(source, R.id.rl_perfect, "field 'mRlPerfect'", ConstraintLayout.class);
    target.mIvPerfectNum = Utils.findRequiredViewAsType(source, R.id.iv_perfect_num, "field 'mIvPerfectNum'", ImageView.class);
    target.mTvComments = Utils.findRequiredViewAsType(source, R.id.tv_comments, "field 'mTvComments'", TextView.class);
    target.mTvPhonogram = Utils.findRequiredViewAsType(source, R.id.tv_phonogram, "field 'mTvPhonogram'", TextView.class);
    target.mRlUnfinish = Utils.findRequiredViewAsType(source, R.id.rl_unfinish, "field 'mRlUnfinish'", RelativeLayout.class);
    target.mLlParagraph = Utils.findRequiredViewAsType(source, R.id.ll_paragraph, "field 'mLlParagraph'", LinearLayout.class);
    // The three MyProgressBar/TextView pairs (left, middle, right) are all required, so the layout
    // must contain all six ids.
    target.mProgressLeft = Utils.findRequiredViewAsType(source, R.id.progress_left, "field 'mProgressLeft'", MyProgressBar.class);
    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    target.mProgressMiddle = Utils.findRequiredViewAsType(source, R.id.progress_middle, "field 'mProgressMiddle'", MyProgressBar.class);
    target.mTvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'mTvMiddle'", TextView.class);
    target.mProgressRight = Utils.findRequiredViewAsType(source, R.id.progress_right, "field 'mProgressRight'", MyProgressBar.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_look, "field 'mTvLook' and method 'onViewClicked'");
    target.mTvLook = Utils.castView(view, R.id.tv_look, "field 'mTvLook'", TextView.class);
    mTvLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    // The description names only the method, since tv_7 sets no fragment field.
    view = Utils.findRequiredView(source, R.id.tv_7, "method 'onViewClicked'");
    mClickView = view;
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
    Type1Fragment target = this.target;
    // A second unbind call fails here instead of dereferencing the already-cleared view references
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are released, so a second call fails at the check
    // above even if the code below throws.
    this.target = null;

    // Nulling the fields lets the old view tree be collected while the fragment instance lives on,
    // for example on its back stack.
    target.mTvNum = null;
    target.mTvNext = null;
    target.mTvWait = null;
    target.mIvLaba = null;
    target.mIvImg = null;
    target.mIvPlay = null;
    target.mTvLongContent = null;
    target.mTvShortContent = null;
    target.mRlLong = null;
    target.mTvTime = null;
    target.mTvNotes = null;
    target.mTvNotes1 = null;
    target.mVoiceLine = null;
    target.mIvGif = null;
    target.mRlBottom = null;
    target.mTvComment = null;
    target.mIvStar2 = null;
    target.mIvStar1 = null;
    target.mIvStar3 = null;
    target.mRlStar = null;
    target.mTvStart = null;
    target.mLlBtn = null;
    target.mIvStarBg = null;
    target.mIvNovip = null;
    target.mIvPerfect = null;
    target.mRlPerfect = null;
    target.mIvPerfectNum = null;
    target.mTvComments = null;
    target.mTvPhonogram = null;
    target.mRlUnfinish = null;
    target.mLlParagraph = null;
    target.mProgressLeft = null;
    target.mTvLeft = null;
    target.mProgressMiddle = null;
    target.mTvMiddle = null;
    target.mProgressRight = null;
    target.mTvRight = null;
    target.mTvLook = null;
    target.mTvDesc = null;

    // Each anonymous listener captures the fragment, so clearing it breaks the link from the views
    // back to the fragment. Every saved view must be non-null here, which holds only because the
    // constructor set all of them.
    mTvNextView.setOnClickListener(null);
    mTvNextView = null;
    mIvPlayView.setOnClickListener(null);
    mIvPlayView = null;
    mRlLongView.setOnClickListener(null);
    mRlLongView = null;
    mTvNotesView.setOnClickListener(null);
    mTvNotesView = null;
    mTvNotes1View.setOnClickListener(null);
    mTvNotes1View = null;
    mVoiceLineView.setOnClickListener(null);
    mVoiceLineView = null;
    mTvStartView.setOnClickListener(null);
    mTvStartView = null;
    mTvLookView.setOnClickListener(null);
    mTvLookView = null;
    mClickView.setOnClickListener(null);
    mClickView = null;
  }
}
