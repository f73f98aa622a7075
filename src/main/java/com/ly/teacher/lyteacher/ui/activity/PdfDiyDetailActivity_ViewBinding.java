/*
 * Connects PdfDiyDetailActivity's layout to its view fields and sends clicks on seven views to the
 * activity's onViewClicked method. The constructor looks up each view id under the source view. It
 * stores each view in a target field, and throws if an id is missing or the view has the wrong
 * class. Every clickable view is also kept in a private field so that unbind can later detach its
 * listener. The constructor must run on the UI thread after the layout exists. unbind may run
 * once: it nulls every bound field, clears the seven listeners, and throws on a second call.
 */
package com.ly.teacher.lyteacher.ui.activity;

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

import cn.iwgang.countdownview.CountdownView;
import cn.jzvd.JzvdStd;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.widget.MyProgressBar;

/**
 * Holds the activity and its clickable views between construction and unbind; a null target marks
 * the binding as cleared.
 */
public class PdfDiyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first thing in unbind, so a repeated unbind fails its null
   * check.
   */
  private PdfDiyDetailActivity target;

  /**
   * This field and the six View fields below keep the clickable views only so unbind can remove
   * their listeners; view2131296701 is the only reference to ib_img, which has no field on the
   * activity.
   */
  private View view2131296690;

  private View view2131296401;

  private View view2131296755;

  private View view2131296766;

  private View view2131297363;

  private View view2131296747;

  private View view2131296701;

  @UiThread
  public PdfDiyDetailActivity_ViewBinding(PdfDiyDetailActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set, or the
    // first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PdfDiyDetailActivity_ViewBinding(final PdfDiyDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if iv_back is absent; the description string
    // names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    // castView checks the class, so a layout element that is not an ImageView fails here instead
    // of at first use.
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131296690 = view;
    // DebouncingOnClickListener drops rapid repeated clicks. The anonymous class captures target,
    // which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same method, so the clicked view p0 is the only thing that
        // tells the click sources apart.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does lookup and cast in one step; it is used for views that only need
    // a field and no click handler.
    target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnEnter, "field 'mBtnEnter' and method 'onViewClicked'");
    target.mBtnEnter = Utils.castView(view, R.id.btnEnter, "field 'mBtnEnter'", TextView.class);
    view2131296401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvRecoderTime = Utils.findRequiredViewAsType(source, R.id.tv_recoderTime, "field 'mTvRecoderTime'", TextView.class);
    target.mTvNaverRecoder = Utils.findRequiredViewAsType(source, R.id.tv_naverRecoder, "field 'mTvNaverRecoder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_play_listener, "field 'mIvPlayListener' and method 'onViewClicked'");
    target.mIvPlayListener = Utils.castView(view, R.id.iv_play_listener, "field 'mIvPlayListener'", ImageView.class);
    view2131296755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'mSeekBar'", SeekBar.class);
    target.mTvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tvCurrentTime, "field 'mTvCurrentTime'", TextView.class);
    target.mTvTotalTime = Utils.findRequiredViewAsType(source, R.id.tvTotalTime, "field 'mTvTotalTime'", TextView.class);
    target.mLlHasRecoder = Utils.findRequiredViewAsType(source, R.id.llHasRecoder, "field 'mLlHasRecoder'", LinearLayout.class);
    target.ll_paragraph = Utils.findRequiredViewAsType(source, R.id.ll_paragraph, "field 'll_paragraph'", LinearLayout.class);
    target.mRlNoRecoder = Utils.findRequiredViewAsType(source, R.id.rl_no_recoder, "field 'mRlNoRecoder'", RelativeLayout.class);
    target.mTvRecoderText = Utils.findRequiredViewAsType(source, R.id.tvRecoderText, "field 'mTvRecoderText'", TextView.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivRecoder, "field 'mIvRecoder' and method 'onViewClicked'");
    target.mIvRecoder = Utils.castView(view, R.id.ivRecoder, "field 'mIvRecoder'", ImageView.class);
    view2131296766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name and the id differ here; the element with id llRecoderOption must be a
    // RelativeLayout.
    target.mLlRecoderBotom = Utils.findRequiredViewAsType(source, R.id.llRecoderOption, "field 'mLlRecoderBotom'", RelativeLayout.class);
    target.countTime = Utils.findRequiredViewAsType(source, R.id.countTime, "field 'countTime'", CountdownView.class);
    // mIvRecoding binds to ivRecoder1, a separate view from mIvRecoder, which binds to ivRecoder.
    target.mIvRecoding = Utils.findRequiredViewAsType(source, R.id.ivRecoder1, "field 'mIvRecoding'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlRecoding, "field 'mRlRecoding' and method 'onViewClicked'");
    target.mRlRecoding = Utils.castView(view, R.id.rlRecoding, "field 'mRlRecoding'", RelativeLayout.class);
    view2131297363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_comment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rl_comment'", RelativeLayout.class);
    target.iv_type = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'iv_type'", ImageView.class);
    target.iv_xx3 = Utils.findRequiredViewAsType(source, R.id.iv_xx3, "field 'iv_xx3'", ImageView.class);
    target.iv_xx2 = Utils.findRequiredViewAsType(source, R.id.iv_xx2, "field 'iv_xx2'", ImageView.class);
    target.iv_xx1 = Utils.findRequiredViewAsType(source, R.id.iv_xx1, "field 'iv_xx1'", ImageView.class);
    target.iv_complete = Utils.findRequiredViewAsType(source, R.id.iv_complete, "field 'iv_complete'", ImageView.class);
    target.ll_tijiao = Utils.findRequiredViewAsType(source, R.id.ll_tijiao, "field 'll_tijiao'", LinearLayout.class);
    target.ll_video_voice = Utils.findRequiredViewAsType(source, R.id.ll_video_voice, "field 'll_video_voice'", LinearLayout.class);
    target.ll_daan = Utils.findRequiredViewAsType(source, R.id.ll_daan, "field 'll_daan'", LinearLayout.class);
    target.tv_daan = Utils.findRequiredViewAsType(source, R.id.tv_daan, "field 'tv_daan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'iv_pic' and method 'onViewClicked'");
    target.iv_pic = Utils.castView(view, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    view2131296747 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The element must be a JzvdStd video player view or a subclass of it, or the cast check
    // throws.
    target.jcPlayer = Utils.findRequiredViewAsType(source, R.id.jc_player, "field 'jcPlayer'", JzvdStd.class);
    // The three progress bars below must be the app's MyProgressBar widget, each paired with the
    // TextView bound after it.
    target.mProgressLeft = Utils.findRequiredViewAsType(source, R.id.progress_left, "field 'mProgressLeft'", MyProgressBar.class);
    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    target.mProgressMiddle = Utils.findRequiredViewAsType(source, R.id.progress_middle, "field 'mProgressMiddle'", MyProgressBar.class);
    target.mTvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'mTvMiddle'", TextView.class);
    target.mProgressRight = Utils.findRequiredViewAsType(source, R.id.progress_right, "field 'mProgressRight'", MyProgressBar.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    // ib_img is only a click target: nothing is assigned to the activity and no cast is done, so
    // any View type passes.
    view = Utils.findRequiredView(source, R.id.ib_img, "method 'onViewClicked'");
    view2131296701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PdfDiyDetailActivity target = this.target;
    // A second unbind, or one after the target was cleared, fails here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views; the order among these
    // assignments does not matter.
    target.mIvBack = null;
    target.mTvHead = null;
    target.mBtnEnter = null;
    target.mRlHead = null;
    target.mTvTitle = null;
    target.mTvRecoderTime = null;
    target.mTvNaverRecoder = null;
    target.mIvPlayListener = null;
    target.mTvCreateTime = null;
    target.mSeekBar = null;
    target.mTvCurrentTime = null;
    target.mTvTotalTime = null;
    target.mLlHasRecoder = null;
    target.ll_paragraph = null;
    target.mRlNoRecoder = null;
    target.mTvRecoderText = null;
    target.tv_comment = null;
    target.mIvRecoder = null;
    target.mLlRecoderBotom = null;
    target.countTime = null;
    target.mIvRecoding = null;
    target.mRlRecoding = null;
    target.rl_comment = null;
    target.iv_type = null;
    target.iv_xx3 = null;
    target.iv_xx2 = null;
    target.iv_xx1 = null;
    target.iv_complete = null;
    target.ll_tijiao = null;
    target.ll_video_voice = null;
    target.ll_daan = null;
    target.tv_daan = null;
    target.iv_pic = null;
    target.jcPlayer = null;
    target.mProgressLeft = null;
    target.mTvLeft = null;
    target.mProgressMiddle = null;
    target.mTvMiddle = null;
    target.mProgressRight = null;
    target.mTvRight = null;

    // Listeners are cleared through the saved views because the anonymous listeners hold the
    // activity; leaving them attached would keep it reachable from the views.
    view2131296690.setOnClickListener(null);
    view2131296690 = null;
    view2131296401.setOnClickListener(null);
    view2131296401 = null;
    view2131296755.setOnClickListener(null);
    view2131296755 = null;
    view2131296766.setOnClickListener(null);
    view2131296766 = null;
    view2131297363.setOnClickListener(null);
    view2131297363 = null;
    view2131296747.setOnClickListener(null);
    view2131296747 = null;
    view2131296701.setOnClickListener(null);
    view2131296701 = null;
  }
}
