/*
 * Connects the views of an ExamDetailAutoFragment's layout to its fields and later disconnects
 * them. The constructor looks up every id in the given source view and stores each result in the
 * matching field of target. unbind sets the same fields to null and drops target. The two calls
 * form a pair: bind once, then unbind once, and a second unbind is rejected.
 */
package com.ly.teacher.lyteacher.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.widget.MyJZVideoPlayerStandard;
import com.ly.teacher.lyteacher.widget.MyProgressBar;

public class ExamDetailAutoFragment_ViewBinding implements Unbinder {
  /**
   * Held only from construction until the first unbind; null marks the bindings as cleared.
   */
  private ExamDetailAutoFragment target;

  /**
   * Must run on the UI thread with a source view that already holds all the listed ids.
   */
  @UiThread
  public ExamDetailAutoFragment_ViewBinding(ExamDetailAutoFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception when the id is missing or the view has a different class,
    // and the string names the field in that message. Lookups run top to bottom, so after a
    // failure the later fields stay unset.
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    target.mIvDesc = Utils.findRequiredViewAsType(source, R.id.iv_desc, "field 'mIvDesc'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    // The class check is against MyProgressBar, so the view under progress_title must be that
    // class or a subclass of it.
    target.mProgressTitle = Utils.findRequiredViewAsType(source, R.id.progress_title, "field 'mProgressTitle'", MyProgressBar.class);
    target.mLlNormal = Utils.findRequiredViewAsType(source, R.id.ll_normal, "field 'mLlNormal'", LinearLayout.class);
    target.mRvType67 = Utils.findRequiredViewAsType(source, R.id.rv_type67, "field 'mRvType67'", RecyclerView.class);
    target.mLlType41 = Utils.findRequiredViewAsType(source, R.id.ll_type41, "field 'mLlType41'", LinearLayout.class);
    target.mTvTextwordType41 = Utils.findRequiredViewAsType(source, R.id.tv_textword_type41, "field 'mTvTextwordType41'", TextView.class);
    target.mRecyclerType42 = Utils.findRequiredViewAsType(source, R.id.recycler_type42, "field 'mRecyclerType42'", RecyclerView.class);
    target.mTvTextword = Utils.findRequiredViewAsType(source, R.id.tv_textword, "field 'mTvTextword'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'mTvAnswer'", TextView.class);
    target.mIvLaba = Utils.findRequiredViewAsType(source, R.id.iv_laba, "field 'mIvLaba'", ImageView.class);
    target.mIvPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'mIvPic'", ImageView.class);
    // Two MyJZVideoPlayerStandard views are bound: this one from jc_player_content, and mJcPlayer
    // below from jc_player.
    target.mJcPlayerContent = Utils.findRequiredViewAsType(source, R.id.jc_player_content, "field 'mJcPlayerContent'", MyJZVideoPlayerStandard.class);
    target.mIvBottomState = Utils.findRequiredViewAsType(source, R.id.iv_bottom_state, "field 'mIvBottomState'", ImageView.class);
    // Id tv_prepare_time feeds the field spelled mTvPreperTime; because the name and id differ,
    // searching for one will not find the other.
    target.mTvPreperTime = Utils.findRequiredViewAsType(source, R.id.tv_prepare_time, "field 'mTvPreperTime'", TextView.class);
    target.mTvBottomDesc = Utils.findRequiredViewAsType(source, R.id.tv_bottom_desc, "field 'mTvBottomDesc'", TextView.class);
    target.mLlText = Utils.findRequiredViewAsType(source, R.id.ll_text, "field 'mLlText'", LinearLayout.class);
    // recyclerView, recycler_pic and recycler are separate ids, each bound to its own RecyclerView
    // field, so renaming one in the layout breaks only that lookup.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvListenerPicContent = Utils.findRequiredViewAsType(source, R.id.tv_listenerPicContent, "field 'mTvListenerPicContent'", TextView.class);
    target.mRecyclerPic = Utils.findRequiredViewAsType(source, R.id.recycler_pic, "field 'mRecyclerPic'", RecyclerView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mLlListener = Utils.findRequiredViewAsType(source, R.id.ll_listener, "field 'mLlListener'", LinearLayout.class);
    target.mLlTopListener = Utils.findRequiredViewAsType(source, R.id.ll_top_listener, "field 'mLlTopListener'", LinearLayout.class);
    target.mTvPart = Utils.findRequiredViewAsType(source, R.id.tv_part, "field 'mTvPart'", TextView.class);
    target.mJcPlayer = Utils.findRequiredViewAsType(source, R.id.jc_player, "field 'mJcPlayer'", MyJZVideoPlayerStandard.class);
    target.mTvPartContent = Utils.findRequiredViewAsType(source, R.id.tv_part_content, "field 'mTvPartContent'", TextView.class);
    target.mLlPart = Utils.findRequiredViewAsType(source, R.id.ll_part, "field 'mLlPart'", LinearLayout.class);
    target.mTvJump = Utils.findRequiredViewAsType(source, R.id.tv_jump, "field 'mTvJump'", TextView.class);
    target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
    // These ids are required like every other, so they must exist in the layout whatever is shown
    // on screen at the time.
    target.mRlWordTiankong = Utils.findRequiredViewAsType(source, R.id.rl_word_tiankong, "field 'mRlWordTiankong'", RelativeLayout.class);
    target.mIvPicListener = Utils.findRequiredViewAsType(source, R.id.iv_pic_listener, "field 'mIvPicListener'", ImageView.class);
    target.mIvDelet = Utils.findRequiredViewAsType(source, R.id.iv_delet, "field 'mIvDelet'", ImageView.class);
    target.mIvType22 = Utils.findRequiredViewAsType(source, R.id.iv_type22, "field 'mIvType22'", ImageView.class);
    target.mRecyclerInputtext = Utils.findRequiredViewAsType(source, R.id.recycler_inputtext, "field 'mRecyclerInputtext'", RecyclerView.class);
    target.mRecyclerInputTableText = Utils.findRequiredViewAsType(source, R.id.recycler_input_table_text, "field 'mRecyclerInputTableText'", RecyclerView.class);
    target.mLlType54 = Utils.findRequiredViewAsType(source, R.id.ll_type54, "field 'mLlType54'", LinearLayout.class);
    target.mIvLabaType54 = Utils.findRequiredViewAsType(source, R.id.iv_laba_type54, "field 'mIvLabaType54'", ImageView.class);
    target.mTvContentType54 = Utils.findRequiredViewAsType(source, R.id.tv_content_type54, "field 'mTvContentType54'", TextView.class);
    target.mTvSmallType54 = Utils.findRequiredViewAsType(source, R.id.tv_small_type54, "field 'mTvSmallType54'", TextView.class);
    // view_type54 is looked up without a class check and comes back as a plain View.
    target.mViewType54 = Utils.findRequiredView(source, R.id.view_type54, "field 'mViewType54'");
    target.mIvType54 = Utils.findRequiredViewAsType(source, R.id.iv_type54, "field 'mIvType54'", ImageView.class);
  }

  /**
   * Releases the view references so the fragment holds no bound views afterward. The annotation
   * requires any override to call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    ExamDetailAutoFragment target = this.target;
    // Calling unbind twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard above rejects any later call.
    this.target = null;

    // Every field set in the constructor is nulled here in the same order. A field added to one
    // list must also be added to the other.
    target.mIvImg = null;
    target.mIvDesc = null;
    target.mTvTitle = null;
    target.mTvCount = null;
    target.mProgressTitle = null;
    target.mLlNormal = null;
    target.mRvType67 = null;
    target.mLlType41 = null;
    target.mTvTextwordType41 = null;
    target.mRecyclerType42 = null;
    target.mTvTextword = null;
    target.mTvName = null;
    target.mTvAnswer = null;
    target.mIvLaba = null;
    target.mIvPic = null;
    // Nulling only drops the references to the video players; nothing here stops their playback.
    target.mJcPlayerContent = null;
    target.mIvBottomState = null;
    target.mTvPreperTime = null;
    target.mTvBottomDesc = null;
    target.mLlText = null;
    target.mRecyclerView = null;
    target.mTvListenerPicContent = null;
    target.mRecyclerPic = null;
    target.mRecycler = null;
    target.mLlListener = null;
    target.mLlTopListener = null;
    target.mTvPart = null;
    target.mJcPlayer = null;
    target.mTvPartContent = null;
    target.mLlPart = null;
    target.mTvJump = null;
    target.mRlHead = null;
    target.mRlWordTiankong = null;
    target.mIvPicListener = null;
    target.mIvDelet = null;
    target.mIvType22 = null;
    target.mRecyclerInputtext = null;
    target.mRecyclerInputTableText = null;
    target.mLlType54 = null;
    target.mIvLabaType54 = null;
    target.mTvContentType54 = null;
    target.mTvSmallType54 = null;
    target.mViewType54 = null;
    target.mIvType54 = null;
  }
}
