/*
 * Looks up the views of NewDiyActivity's layout by id, stores each one in the matching field of
 * the activity, and attaches click handling to twenty of them; unbind later reverses all of it.
 * The two-argument constructor does all of the binding in one pass. Each clickable view is cast,
 * assigned to the activity, kept in one of this class's own view fields and given a
 * DebouncingOnClickListener that forwards to the activity's single onViewClicked method. Those
 * private view fields and the target reference are the only state shared between the constructor
 * and unbind. Construct the binding once with the layout already inflated, then call unbind
 * exactly once.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bluemobi.dylan.photoview.library.PhotoView;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.widget.MyJZVideoPlayer;
import com.ly.teacher.lyteacher.widget.MyProgressBar;
import com.ly.teacher.lyteacher.widget.ScrollPdfView;

import pl.droidsonroids.gif.GifImageView;

/**
 * Implements ButterKnife's Unbinder, so whoever creates the binding keeps this object and calls
 * unbind when the activity's views are no longer needed.
 */
public class NewDiyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses a null value here as its sign that
   * the bindings were already cleared.
   */
  private NewDiyActivity target;

  /**
   * Each of the twenty view fields below holds a view that received a click listener in the
   * constructor. Keeping them here lets unbind detach the listeners even after the activity's own
   * fields have been nulled.
   */
  private View view7f0901b2;

  private View view7f0902d6;

  private View view7f0902c6;

  private View view7f090313;

  private View view7f0901d7;

  private View view7f0902f0;

  private View view7f090283;

  private View view7f0901ef;

  private View view7f0901fb;

  private View view7f09072f;

  private View view7f090269;

  private View view7f0901c0;

  private View view7f09044c;

  private View view7f09044d;

  private View view7f0902f2;

  private View view7f0902af;

  private View view7f0901f1;

  private View view7f0901fc;

  private View view7f090668;

  private View view7f09057b;

  /**
   * Uses the window's decor view as the search root, so every id anywhere in the activity's
   * content can be found. setContentView must already have run, otherwise the first required
   * lookup finds nothing and throws.
   */
  @UiThread
  public NewDiyActivity_ViewBinding(NewDiyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs the lookups strictly in source order. Utils.findRequiredView throws IllegalStateException
   * when an id is absent, and the cast helpers throw when the view has a different class. A
   * failure part way through leaves the earlier fields already assigned on the target and no
   * binding object returned. The target parameter is final because the anonymous listeners capture
   * it.
   */
  @UiThread
  public NewDiyActivity_ViewBinding(final NewDiyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the cast in one call; it is used for views that
    // only need a field and no listener.
    target.mRvLayout = Utils.findRequiredViewAsType(source, R.id.rv_layout, "field 'mRvLayout'", RecyclerView.class);
    // Clickable views take two steps: first a plain lookup into the local view variable, then a
    // cast for the typed field. The same untyped reference is cached below, so the later listener
    // detach needs no cast.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view7f0901b2 = view;
    // The debouncing listener drops clicks that arrive while an earlier click is still being
    // handled before the main thread re-enables clicks. A fast double tap on the back button
    // therefore calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls this same method, so NewDiyActivity has to
        // branch on v.getId() to tell the twenty clickable views apart.
        target.onViewClicked(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    // The recorder, picture and video rows are bound in the same three steps as the back button:
    // typed field, cached reference, forwarding listener.
    view = Utils.findRequiredView(source, R.id.ll_recorder, "field 'mLlRecorder' and method 'onViewClicked'");
    target.mLlRecorder = Utils.castView(view, R.id.ll_recorder, "field 'mLlRecorder'", LinearLayout.class);
    view7f0902d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pic, "field 'mLlPic' and method 'onViewClicked'");
    target.mLlPic = Utils.castView(view, R.id.ll_pic, "field 'mLlPic'", LinearLayout.class);
    view7f0902c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_video, "field 'mLlVideo' and method 'onViewClicked'");
    target.mLlVideo = Utils.castView(view, R.id.ll_video, "field 'mLlVideo'", LinearLayout.class);
    view7f090313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hide, "field 'mIvHide' and method 'onViewClicked'");
    target.mIvHide = Utils.castView(view, R.id.iv_hide, "field 'mIvHide'", ImageView.class);
    view7f0901d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two views are typed as GifImageView. A layout element of another class under this id
    // makes the cast helper throw while the activity is being created.
    target.mIvRecorder = Utils.findRequiredViewAsType(source, R.id.iv_recorder, "field 'mIvRecorder'", GifImageView.class);
    target.mTvRecorder = Utils.findRequiredViewAsType(source, R.id.tv_recorder, "field 'mTvRecorder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_start, "field 'mLlStart' and method 'onViewClicked'");
    target.mLlStart = Utils.castView(view, R.id.ll_start, "field 'mLlStart'", LinearLayout.class);
    view7f0902f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    target.mTvDetailName = Utils.findRequiredViewAsType(source, R.id.tv_detail_name, "field 'mTvDetailName'", TextView.class);
    // The photo, video player and PDF views are third-party or custom widget classes. Their layout
    // tags must match these exact types for the type-checked lookup to succeed.
    target.mPvImg = Utils.findRequiredViewAsType(source, R.id.pv_img, "field 'mPvImg'", PhotoView.class);
    target.mJzPlayer = Utils.findRequiredViewAsType(source, R.id.jz_player, "field 'mJzPlayer'", MyJZVideoPlayer.class);
    target.mPdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'mPdfView'", ScrollPdfView.class);
    // The detail row, and the play and replay icons that follow, share the one onViewClicked
    // handler with the other clickable views.
    view = Utils.findRequiredView(source, R.id.ll_detail, "field 'mLlDetail' and method 'onViewClicked'");
    target.mLlDetail = Utils.castView(view, R.id.ll_detail, "field 'mLlDetail'", LinearLayout.class);
    view7f090283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'mIvPlay' and method 'onViewClicked'");
    target.mIvPlay = Utils.castView(view, R.id.iv_play, "field 'mIvPlay'", ImageView.class);
    view7f0901ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'mSeekBar'", SeekBar.class);
    target.mTvPlayTime = Utils.findRequiredViewAsType(source, R.id.tv_play_time, "field 'mTvPlayTime'", TextView.class);
    target.mTvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'mTvTotalTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_re_play, "field 'mIvRePlay' and method 'onViewClicked'");
    target.mIvRePlay = Utils.castView(view, R.id.iv_re_play, "field 'mIvRePlay'", ImageView.class);
    view7f0901fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlAudio = Utils.findRequiredViewAsType(source, R.id.ll_audio, "field 'mLlAudio'", LinearLayout.class);
    target.mRvFile = Utils.findRequiredViewAsType(source, R.id.rv_file, "field 'mRvFile'", RecyclerView.class);
    target.mLlRecording = Utils.findRequiredViewAsType(source, R.id.ll_recording, "field 'mLlRecording'", LinearLayout.class);
    // This view is stored as a plain View with no castView step, so the field on the activity
    // accepts any view class in the layout.
    view = Utils.findRequiredView(source, R.id.view_hide_jz, "field 'mViewHideJz' and method 'onViewClicked'");
    target.mViewHideJz = view;
    view7f09072f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The camera row is clickable and its reference is kept in view7f090269 for unbind.
    view = Utils.findRequiredView(source, R.id.ll_camera, "field 'mLlCamera' and method 'onViewClicked'");
    target.mLlCamera = Utils.castView(view, R.id.ll_camera, "field 'mLlCamera'", LinearLayout.class);
    view7f090269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mRlBottom'", RelativeLayout.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", LinearLayout.class);
    target.mSvBottom = Utils.findRequiredViewAsType(source, R.id.sv_bottom, "field 'mSvBottom'", NestedScrollView.class);
    target.mRlQuestion = Utils.findRequiredViewAsType(source, R.id.rl_question, "field 'mRlQuestion'", RelativeLayout.class);
    // mView1 is checked as a RelativeLayout. mView2, mView5, mView6 and mView9 are fetched with
    // findRequiredView alone, so only their presence is checked, not their class.
    target.mView1 = Utils.findRequiredViewAsType(source, R.id.view1, "field 'mView1'", RelativeLayout.class);
    target.mView2 = Utils.findRequiredView(source, R.id.view2, "field 'mView2'");
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    view7f0901c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mView4 = Utils.findRequiredViewAsType(source, R.id.view4, "field 'mView4'", LinearLayout.class);
    target.mView5 = Utils.findRequiredView(source, R.id.view5, "field 'mView5'");
    target.mTvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'mTvAnswer'", TextView.class);
    target.mRvAnswer = Utils.findRequiredViewAsType(source, R.id.rv_answer, "field 'mRvAnswer'", RecyclerView.class);
    target.mView6 = Utils.findRequiredView(source, R.id.view6, "field 'mView6'");
    // Opening the answer panel goes through onViewClicked like every other click. Its reference is
    // kept in view7f09044c, next to view7f09044d, which is used for the question panel further
    // down.
    view = Utils.findRequiredView(source, R.id.rl_open_answer, "field 'mRlOpenAnswer' and method 'onViewClicked'");
    target.mRlOpenAnswer = Utils.castView(view, R.id.rl_open_answer, "field 'mRlOpenAnswer'", RelativeLayout.class);
    view7f09044c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlSelf = Utils.findRequiredViewAsType(source, R.id.rl_self, "field 'mRlSelf'", RelativeLayout.class);
    target.mView8 = Utils.findRequiredViewAsType(source, R.id.view8, "field 'mView8'", LinearLayout.class);
    target.mView9 = Utils.findRequiredView(source, R.id.view9, "field 'mView9'");
    target.mTvRightAnswer = Utils.findRequiredViewAsType(source, R.id.tv_right_answer, "field 'mTvRightAnswer'", TextView.class);
    // The three MyProgressBar views and the TextViews beside them are bound as a left, middle and
    // right group. Each of them is required, so removing one from the layout breaks binding for
    // the whole activity.
    target.mProgressLeft = Utils.findRequiredViewAsType(source, R.id.progress_left, "field 'mProgressLeft'", MyProgressBar.class);
    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    target.mProgressMiddle = Utils.findRequiredViewAsType(source, R.id.progress_middle, "field 'mProgressMiddle'", MyProgressBar.class);
    target.mTvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'mTvMiddle'", TextView.class);
    target.mProgressRight = Utils.findRequiredViewAsType(source, R.id.progress_right, "field 'mProgressRight'", MyProgressBar.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mLlParagraph = Utils.findRequiredViewAsType(source, R.id.ll_paragraph, "field 'mLlParagraph'", LinearLayout.class);
    target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", TextView.class);
    target.mRlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'mRlComment'", RelativeLayout.class);
    target.mRlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'mRlRight'", RelativeLayout.class);
    target.mSvTop = Utils.findRequiredViewAsType(source, R.id.sv_top, "field 'mSvTop'", NestedScrollView.class);
    // The open-question row repeats the three-step clickable pattern, with its reference held in
    // view7f09044d.
    view = Utils.findRequiredView(source, R.id.rl_open_question, "field 'mRlOpenQuestion' and method 'onViewClicked'");
    target.mRlOpenQuestion = Utils.castView(view, R.id.rl_open_question, "field 'mRlOpenQuestion'", RelativeLayout.class);
    view7f09044d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvBottomDesc = Utils.findRequiredViewAsType(source, R.id.tv_bottom_desc, "field 'mTvBottomDesc'", TextView.class);
    target.mIvComplete = Utils.findRequiredViewAsType(source, R.id.iv_complete, "field 'mIvComplete'", ImageView.class);
    target.mIvType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'mIvType'", ImageView.class);
    // The three ImageViews are bound in reverse numeric order (3, 2, 1). Only the field each id
    // lands in matters, not the order of the calls.
    target.mIvXx3 = Utils.findRequiredViewAsType(source, R.id.iv_xx3, "field 'mIvXx3'", ImageView.class);
    target.mIvXx2 = Utils.findRequiredViewAsType(source, R.id.iv_xx2, "field 'mIvXx2'", ImageView.class);
    target.mIvXx1 = Utils.findRequiredViewAsType(source, R.id.iv_xx1, "field 'mIvXx1'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvCommentRecorder = Utils.findRequiredViewAsType(source, R.id.iv_comment_recorder, "field 'mIvCommentRecorder'", GifImageView.class);
    target.mTvCommentRecorder = Utils.findRequiredViewAsType(source, R.id.tv_comment_recorder, "field 'mTvCommentRecorder'", TextView.class);
    // The comment recorder's start control, and the look, play-comment and replay-comment views
    // after it, each get their own cached reference so unbind can detach them one by one.
    view = Utils.findRequiredView(source, R.id.ll_start_comment, "field 'mLlStartComment' and method 'onViewClicked'");
    target.mLlStartComment = Utils.castView(view, R.id.ll_start_comment, "field 'mLlStartComment'", LinearLayout.class);
    view7f0902f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlStudent = Utils.findRequiredViewAsType(source, R.id.rl_student, "field 'mRlStudent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_look, "field 'mLlLook' and method 'onViewClicked'");
    target.mLlLook = Utils.castView(view, R.id.ll_look, "field 'mLlLook'", LinearLayout.class);
    view7f0902af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvCommentDesc = Utils.findRequiredViewAsType(source, R.id.tv_comment_desc, "field 'mTvCommentDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_play_comment, "field 'mIvPlayComment' and method 'onViewClicked'");
    target.mIvPlayComment = Utils.castView(view, R.id.iv_play_comment, "field 'mIvPlayComment'", ImageView.class);
    view7f0901f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSeekbarComment = Utils.findRequiredViewAsType(source, R.id.seekbar_comment, "field 'mSeekbarComment'", SeekBar.class);
    target.mTvPlayTimeComment = Utils.findRequiredViewAsType(source, R.id.tv_play_time_comment, "field 'mTvPlayTimeComment'", TextView.class);
    target.mTvTotalTimeComment = Utils.findRequiredViewAsType(source, R.id.tv_total_time_comment, "field 'mTvTotalTimeComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_re_play_comment, "field 'mIvRePlayComment' and method 'onViewClicked'");
    target.mIvRePlayComment = Utils.castView(view, R.id.iv_re_play_comment, "field 'mIvRePlayComment'", ImageView.class);
    view7f0901fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlAudioComment = Utils.findRequiredViewAsType(source, R.id.ll_audio_comment, "field 'mLlAudioComment'", LinearLayout.class);
    // The redo and change-enter TextViews are the last clickable views. Any new clickable view
    // needs a field, an assignment here and a detach line in unbind.
    view = Utils.findRequiredView(source, R.id.tv_redo, "field 'mTvRedo' and method 'onViewClicked'");
    target.mTvRedo = Utils.castView(view, R.id.tv_redo, "field 'mTvRedo'", TextView.class);
    view7f090668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_enter, "field 'mTvChangeEnter' and method 'onViewClicked'");
    target.mTvChangeEnter = Utils.castView(view, R.id.tv_change_enter, "field 'mTvChangeEnter'", TextView.class);
    view7f09057b = view;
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
    // Copies target into a local and nulls the field before doing any clearing. A second call,
    // even one made from inside this method, then fails the null check instead of running the
    // clearing again.
    NewDiyActivity target = this.target;
    // Calling unbind twice is treated as a usage error and throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is nulled, so the activity keeps no references to the
    // old view tree. Any later use of these fields in NewDiyActivity throws NullPointerException,
    // so callers must not touch views after unbinding.
    target.mRvLayout = null;
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mRlHead = null;
    target.mTvTime = null;
    target.mTvContent = null;
    target.mEtContent = null;
    target.mLlRecorder = null;
    target.mLlPic = null;
    target.mLlVideo = null;
    target.mIvHide = null;
    target.mIvRecorder = null;
    target.mTvRecorder = null;
    target.mLlStart = null;
    target.mLlBottom = null;
    target.mTvDetailName = null;
    target.mPvImg = null;
    target.mJzPlayer = null;
    target.mPdfView = null;
    target.mLlDetail = null;
    target.mIvPlay = null;
    target.mSeekBar = null;
    target.mTvPlayTime = null;
    target.mTvTotalTime = null;
    target.mIvRePlay = null;
    target.mLlAudio = null;
    target.mRvFile = null;
    target.mLlRecording = null;
    target.mViewHideJz = null;
    target.mLlCamera = null;
    target.mRlBottom = null;
    target.mRootView = null;
    target.mSvBottom = null;
    target.mRlQuestion = null;
    target.mView1 = null;
    target.mView2 = null;
    target.mIvClose = null;
    target.mView4 = null;
    target.mView5 = null;
    target.mTvAnswer = null;
    target.mRvAnswer = null;
    target.mView6 = null;
    target.mRlOpenAnswer = null;
    target.mRlSelf = null;
    target.mView8 = null;
    target.mView9 = null;
    target.mTvRightAnswer = null;
    target.mProgressLeft = null;
    target.mTvLeft = null;
    target.mProgressMiddle = null;
    target.mTvMiddle = null;
    target.mProgressRight = null;
    target.mTvRight = null;
    target.mLlParagraph = null;
    target.mTvComment = null;
    target.mRlComment = null;
    target.mRlRight = null;
    target.mSvTop = null;
    target.mRlOpenQuestion = null;
    target.mTvBottomDesc = null;
    target.mIvComplete = null;
    target.mIvType = null;
    target.mIvXx3 = null;
    target.mIvXx2 = null;
    target.mIvXx1 = null;
    target.mTvName = null;
    target.mIvCommentRecorder = null;
    target.mTvCommentRecorder = null;
    target.mLlStartComment = null;
    target.mRlStudent = null;
    target.mLlLook = null;
    target.mTvCommentDesc = null;
    target.mIvPlayComment = null;
    target.mSeekbarComment = null;
    target.mTvPlayTimeComment = null;
    target.mTvTotalTimeComment = null;
    target.mIvRePlayComment = null;
    target.mLlAudioComment = null;
    target.mTvRedo = null;
    target.mTvChangeEnter = null;

    // Removing each listener matters because the anonymous listener captured the activity through
    // the final target parameter. Without this step, a view that outlives the binding would still
    // reference the activity and forward clicks to it.
    view7f0901b2.setOnClickListener(null);
    // Nulling the cached field after detaching releases this binding's own hold on the view as
    // well.
    view7f0901b2 = null;
    view7f0902d6.setOnClickListener(null);
    view7f0902d6 = null;
    view7f0902c6.setOnClickListener(null);
    view7f0902c6 = null;
    view7f090313.setOnClickListener(null);
    view7f090313 = null;
    view7f0901d7.setOnClickListener(null);
    view7f0901d7 = null;
    view7f0902f0.setOnClickListener(null);
    view7f0902f0 = null;
    view7f090283.setOnClickListener(null);
    view7f090283 = null;
    view7f0901ef.setOnClickListener(null);
    view7f0901ef = null;
    view7f0901fb.setOnClickListener(null);
    view7f0901fb = null;
    // The hidden-player view is detached here the same way as the typed views, because its
    // listener was attached to the same cached reference.
    view7f09072f.setOnClickListener(null);
    view7f09072f = null;
    view7f090269.setOnClickListener(null);
    view7f090269 = null;
    view7f0901c0.setOnClickListener(null);
    view7f0901c0 = null;
    view7f09044c.setOnClickListener(null);
    view7f09044c = null;
    view7f09044d.setOnClickListener(null);
    view7f09044d = null;
    view7f0902f2.setOnClickListener(null);
    view7f0902f2 = null;
    view7f0902af.setOnClickListener(null);
    view7f0902af = null;
    view7f0901f1.setOnClickListener(null);
    view7f0901f1 = null;
    view7f0901fc.setOnClickListener(null);
    view7f0901fc = null;
    view7f090668.setOnClickListener(null);
    view7f090668 = null;
    // The last detach pairs with the last listener set in the constructor. The lists in both
    // methods must stay in step, or a listener stays attached or a null field is dereferenced.
    view7f09057b.setOnClickListener(null);
    view7f09057b = null;
  }
}
