/*
 * Wires a Type32DialogFragment to its inflated layout. The constructor looks up each required
 * child of the source view, casts it to the declared widget type and stores it in the fragment's
 * field. It also attaches click listeners, and every one of them forwards to the fragment's
 * onViewClicked. unbind reverses this: it clears every stored field and detaches each listener, so
 * the fragment keeps no view references. The constructor is marked for the UI thread and must run
 * before the fragment touches any bound field, and unbind may be called only once.
 */
package com.ly.teacher.lyteacher.ui.dialogfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.carlos.voiceline.mylibrary.VoiceLineView;
import com.ly.teacher.lyteacher.R;

public class Type32DialogFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, and that null also marks the binding as already
   * cleared.
   */
  private Type32DialogFragment target;

  /**
   * Each View field in this class holds one clickable view only so that unbind can remove its
   * listener later; all six are assigned in the constructor and nulled in unbind.
   */
  private View view2131297932;

  private View view2131298120;

  private View view2131296751;

  private View view2131297903;

  private View view2131297833;

  private View view2131298071;

  @UiThread
  public Type32DialogFragment_ViewBinding(final Type32DialogFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs a click listener, with or without a field.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
    // absent or the view has another type, so a layout mismatch fails at bind time rather than as
    // a later null field.
    target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mRvProgress = Utils.findRequiredViewAsType(source, R.id.rv_progress, "field 'mRvProgress'", RecyclerView.class);
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
    // For a clickable field the view is found once, cast in a separate step, then kept for its
    // listener; the quoted text names both the field and the method so a failure message points at
    // either use.
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'mIvPlay' and method 'onViewClicked'");
    target.mIvPlay = Utils.castView(view, R.id.iv_play, "field 'mIvPlay'", ImageView.class);
    view2131296751 = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.voic_line, "field 'mVoicLine' and method 'onViewClicked'");
    target.mVoicLine = Utils.castView(view, R.id.voic_line, "field 'mVoicLine'", VoiceLineView.class);
    view2131298120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvGif = Utils.findRequiredViewAsType(source, R.id.iv_gif, "field 'mIvGif'", ImageView.class);
    target.mRlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mRlBottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'mTvStart' and method 'onViewClicked'");
    target.mTvStart = Utils.castView(view, R.id.tv_start, "field 'mTvStart'", TextView.class);
    view2131297932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlStar = Utils.findRequiredViewAsType(source, R.id.rl_star, "field 'mRlStar'", RelativeLayout.class);
    target.mLlBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'mLlBtn'", LinearLayout.class);
    target.iv_novip = Utils.findRequiredViewAsType(source, R.id.iv_novip, "field 'iv_novip'", ImageView.class);
    target.mIvStar2 = Utils.findRequiredViewAsType(source, R.id.iv_star2, "field 'mIvStar2'", ImageView.class);
    target.mIvStar1 = Utils.findRequiredViewAsType(source, R.id.iv_star1, "field 'mIvStar1'", ImageView.class);
    target.mIvStar3 = Utils.findRequiredViewAsType(source, R.id.iv_star3, "field 'mIvStar3'", ImageView.class);
    target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", TextView.class);
    target.iv_star_bg = Utils.findRequiredViewAsType(source, R.id.iv_star_bg, "field 'iv_star_bg'", ImageView.class);
    target.iv_perfect = Utils.findRequiredViewAsType(source, R.id.iv_perfect, "field 'iv_perfect'", ImageView.class);
    target.rl_perfect = Utils.findRequiredViewAsType(source, R.id.rl_perfect, "field 'rl_perfect'", ConstraintLayout.class);
    target.tv_comments = Utils.findRequiredViewAsType(source, R.id.tv_comments, "field 'tv_comments'", TextView.class);
    target.iv_perfect_num = Utils.findRequiredViewAsType(source, R.id.iv_perfect_num, "field 'iv_perfect_num'", ImageView.class);
    target.mIvLaba = Utils.findRequiredViewAsType(source, R.id.iv_laba, "field 'mIvLaba'", ImageView.class);
    target.rl_unfinish = Utils.findRequiredViewAsType(source, R.id.rl_unfinish, "field 'rl_unfinish'", RelativeLayout.class);
    // These three views get listeners only and have no field in the fragment, so onViewClicked
    // must tell all six clickable views apart by v.getId().
    view = Utils.findRequiredView(source, R.id.try_again, "method 'onViewClicked'");
    view2131297903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.see_analysis, "method 'onViewClicked'");
    view2131297833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_main, "method 'onViewClicked'");
    view2131298071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling the field before anything else makes a second unbind throw
    // instead of clearing the fields again.
    Type32DialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same set the constructor filled; a field added there needs a
    // matching null here.
    target.mRlHead = null;
    target.mTvContent = null;
    target.mRvProgress = null;
    target.mIvImage = null;
    target.mIvPlay = null;
    target.mTvTime = null;
    target.mVoicLine = null;
    target.mIvGif = null;
    target.mRlBottom = null;
    target.mTvStart = null;
    target.mRlStar = null;
    target.mLlBtn = null;
    target.iv_novip = null;
    target.mIvStar2 = null;
    target.mIvStar1 = null;
    target.mIvStar3 = null;
    target.mTvComment = null;
    target.iv_star_bg = null;
    target.iv_perfect = null;
    target.rl_perfect = null;
    target.tv_comments = null;
    target.iv_perfect_num = null;
    target.mIvLaba = null;
    target.rl_unfinish = null;

    // Removing each listener means the views no longer hold the anonymous listener objects, which
    // capture the fragment.
    view2131296751.setOnClickListener(null);
    view2131296751 = null;
    view2131298120.setOnClickListener(null);
    view2131298120 = null;
    view2131297932.setOnClickListener(null);
    view2131297932 = null;
    view2131297903.setOnClickListener(null);
    view2131297903 = null;
    view2131297833.setOnClickListener(null);
    view2131297833 = null;
    view2131298071.setOnClickListener(null);
    view2131298071 = null;
  }
}
