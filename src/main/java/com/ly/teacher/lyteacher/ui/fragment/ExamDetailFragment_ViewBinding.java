/*
 * Connects an ExamDetailFragment to the views of an already inflated layout and later releases
 * them again. The constructor looks up each required child of the given root view by resource id,
 * casts it to the declared widget type and writes it straight into a matching field of the
 * fragment. unbind() reverses this by nulling the same fields, so the fragment stops holding view
 * references after its view is gone. The two calls are paired: construct once after inflation,
 * then unbind at most once, because a second unbind fails rather than being ignored.
 */
package com.ly.teacher.lyteacher.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.carlos.voiceline.mylibrary.VoiceLineView;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.utils.X5WebView;
import com.ly.teacher.lyteacher.widget.FillBlankView;
import com.ly.teacher.lyteacher.widget.MyJZVideoPlayerStandard;
import com.ly.teacher.lyteacher.widget.MyProgressBar;
import com.ly.teacher.lyteacher.widget.selecttext.DragFillBlankView;

/**
 * Implements the ButterKnife Unbinder contract, so whoever creates this object keeps it and calls
 * unbind() when the views must be dropped.
 */
public class ExamDetailFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind() runs; null afterwards, which is how a repeated unbind
   * is detected.
   */
  private ExamDetailFragment target;

  /**
   * Must run on the main thread, since it touches views; source is the root whose descendants
   * carry every id looked up below.
   */
  @UiThread
  public ExamDetailFragment_ViewBinding(ExamDetailFragment target, View source) {
    // The target is stored before any lookup. If a later lookup throws, the constructor does not
    // complete and no Unbinder is returned, though fields already assigned on the fragment stay
    // set.
    this.target = target;

    // Each lookup is required. If the id is missing from source, or the found view is not of the
    // given class, ButterKnife throws an exception whose message uses the quoted description to
    // name the fragment field. Layout ids and the classes passed here must therefore stay in step
    // with the XML.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mIvSrc = Utils.findRequiredViewAsType(source, R.id.iv_src, "field 'mIvSrc'", ImageView.class);
    target.mIvType43 = Utils.findRequiredViewAsType(source, R.id.iv_type_43, "field 'mIvType43'", ImageView.class);
    target.mIvType35 = Utils.findRequiredViewAsType(source, R.id.iv_type_35, "field 'mIvType35'", ImageView.class);
    target.mLlHaspic = Utils.findRequiredViewAsType(source, R.id.ll_haspic, "field 'mLlHaspic'", LinearLayout.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    target.mLlListener = Utils.findRequiredViewAsType(source, R.id.ll_listener, "field 'mLlListener'", LinearLayout.class);
    target.mTvPlayRecoder = Utils.findRequiredViewAsType(source, R.id.tv_play_recoder, "field 'mTvPlayRecoder'", TextView.class);
    target.mTvRecoder = Utils.findRequiredViewAsType(source, R.id.tv_recoder, "field 'mTvRecoder'", TextView.class);
    // Custom video player widget; the class passed must match the tag used in the layout, or the
    // typed lookup fails at bind time.
    target.mJcPlayerContent = Utils.findRequiredViewAsType(source, R.id.jc_player_content, "field 'mJcPlayerContent'", MyJZVideoPlayerStandard.class);
    target.mRecyclerType42 = Utils.findRequiredViewAsType(source, R.id.recyclerType_42, "field 'mRecyclerType42'", RecyclerView.class);
    target.mLlContentHaspic = Utils.findRequiredViewAsType(source, R.id.ll_content_haspic, "field 'mLlContentHaspic'", LinearLayout.class);
    target.mLlText = Utils.findRequiredViewAsType(source, R.id.ll_text, "field 'mLlText'", LinearLayout.class);
    target.mIvPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'mIvPlay'", ImageView.class);
    target.mSeekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'mSeekbar'", SeekBar.class);
    target.mTvPlayTime = Utils.findRequiredViewAsType(source, R.id.tv_play_time, "field 'mTvPlayTime'", TextView.class);
    target.mTvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'mTvTotalTime'", TextView.class);
    target.mIvRePlay = Utils.findRequiredViewAsType(source, R.id.iv_re_play, "field 'mIvRePlay'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mIvReplayText = Utils.findRequiredViewAsType(source, R.id.iv_replay_text, "field 'mIvReplayText'", ImageView.class);
    target.mIvReplayTextBottom = Utils.findRequiredViewAsType(source, R.id.iv_replay_text_bottom, "field 'mIvReplayTextBottom'", ImageView.class);
    target.mLlRecoderAgain = Utils.findRequiredViewAsType(source, R.id.ll_recoder_again, "field 'mLlRecoderAgain'", LinearLayout.class);
    target.mLlRecoderAgainBottom = Utils.findRequiredViewAsType(source, R.id.ll_recoder_again_bottom, "field 'mLlRecoderAgainBottom'", LinearLayout.class);
    target.mLlPlay = Utils.findRequiredViewAsType(source, R.id.ll_play, "field 'mLlPlay'", LinearLayout.class);
    target.mIvRecoderAgain = Utils.findRequiredViewAsType(source, R.id.iv_recoder_again, "field 'mIvRecoderAgain'", ImageView.class);
    target.mIvRecoderAgainBottom = Utils.findRequiredViewAsType(source, R.id.iv_recoder_again_bottom, "field 'mIvRecoderAgainBottom'", ImageView.class);
    target.mLlReplay = Utils.findRequiredViewAsType(source, R.id.ll_replay, "field 'mLlReplay'", LinearLayout.class);
    target.mLlReplayBottom = Utils.findRequiredViewAsType(source, R.id.ll_replay_bottom, "field 'mLlReplayBottom'", LinearLayout.class);
    target.mIvRecoderText = Utils.findRequiredViewAsType(source, R.id.iv_recoder_text, "field 'mIvRecoderText'", ImageView.class);
    target.mIvRecoderTextBottom = Utils.findRequiredViewAsType(source, R.id.iv_recoder_text_bottom, "field 'mIvRecoderTextBottom'", ImageView.class);
    // The recording and replay progress views are bound as the project's own progress bar class,
    // not as the platform ProgressBar, so the layout must declare that class.
    target.mProgressRecodeTime = Utils.findRequiredViewAsType(source, R.id.progress_recode_time, "field 'mProgressRecodeTime'", MyProgressBar.class);
    target.mProgressRecodeTimeBottom = Utils.findRequiredViewAsType(source, R.id.progress_recode_time_bottom, "field 'mProgressRecodeTimeBottom'", MyProgressBar.class);
    target.mProgressReplay = Utils.findRequiredViewAsType(source, R.id.progress_replay, "field 'mProgressReplay'", MyProgressBar.class);
    target.mProgressReplayBottom = Utils.findRequiredViewAsType(source, R.id.progress_replay_bottom, "field 'mProgressReplayBottom'", MyProgressBar.class);
    target.mLlRecoder = Utils.findRequiredViewAsType(source, R.id.ll_recoder, "field 'mLlRecoder'", LinearLayout.class);
    target.mLlRecoderBottom = Utils.findRequiredViewAsType(source, R.id.ll_recoder_bottom, "field 'mLlRecoderBottom'", LinearLayout.class);
    target.mIvHaveAudioHaspic = Utils.findRequiredViewAsType(source, R.id.iv_have_audio_haspic, "field 'mIvHaveAudioHaspic'", ImageView.class);
    // Bound as a plain ScrollView, whereas the next field expects the AndroidX NestedScrollView.
    // Swapping either widget in the layout requires changing the class named here.
    target.mRlWordTiankong = Utils.findRequiredViewAsType(source, R.id.rl_word_tiankong, "field 'mRlWordTiankong'", ScrollView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mRecyclerInputtext = Utils.findRequiredViewAsType(source, R.id.recycler_inputtext, "field 'mRecyclerInputtext'", RecyclerView.class);
    target.mRecyclerInputTableText = Utils.findRequiredViewAsType(source, R.id.recycler_input_table_text, "field 'mRecyclerInputTableText'", RecyclerView.class);
    target.mIvPicListener = Utils.findRequiredViewAsType(source, R.id.iv_pic_listener, "field 'mIvPicListener'", ImageView.class);
    target.mTvListenerPicContent = Utils.findRequiredViewAsType(source, R.id.tv_listener_pic_content, "field 'mTvListenerPicContent'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRecyclerBottom = Utils.findRequiredViewAsType(source, R.id.recycler_bottom, "field 'mRecyclerBottom'", RecyclerView.class);
    target.mLlContentType41 = Utils.findRequiredViewAsType(source, R.id.ll_content_type_41, "field 'mLlContentType41'", LinearLayout.class);
    target.mIvHaveAudioType41 = Utils.findRequiredViewAsType(source, R.id.iv_have_audio_type_41, "field 'mIvHaveAudioType41'", ImageView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mTvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'mTvAnswer'", TextView.class);
    target.mIvLaba = Utils.findRequiredViewAsType(source, R.id.iv_laba, "field 'mIvLaba'", ImageView.class);
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvDelet = Utils.findRequiredViewAsType(source, R.id.iv_delet, "field 'mIvDelet'", ImageView.class);
    target.mRlComprehension = Utils.findRequiredViewAsType(source, R.id.rl_comprehension, "field 'mRlComprehension'", RelativeLayout.class);
    target.mTvComprehension = Utils.findRequiredViewAsType(source, R.id.tv_comprehension, "field 'mTvComprehension'", TextView.class);
    target.mTvComprehensionTitle = Utils.findRequiredViewAsType(source, R.id.tv_comprehension_title, "field 'mTvComprehensionTitle'", TextView.class);
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    target.mLlOption = Utils.findRequiredViewAsType(source, R.id.ll_option, "field 'mLlOption'", LinearLayout.class);
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollview'", ScrollView.class);
    target.mRecyclerOption = Utils.findRequiredViewAsType(source, R.id.recycler_option, "field 'mRecyclerOption'", RecyclerView.class);
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    target.mTvQuestionComprehension = Utils.findRequiredViewAsType(source, R.id.tv_question_comprehension, "field 'mTvQuestionComprehension'", TextView.class);
    // Drag-to-fill and fill-blank widgets come from the app's own widget packages; the fragment
    // receives them already typed and needs no cast.
    target.mDfbvContent = Utils.findRequiredViewAsType(source, R.id.dfbv_content, "field 'mDfbvContent'", DragFillBlankView.class);
    target.mFbvContent = Utils.findRequiredViewAsType(source, R.id.fbv_content, "field 'mFbvContent'", FillBlankView.class);
    target.mEtType36 = Utils.findRequiredViewAsType(source, R.id.et_type_36, "field 'mEtType36'", EditText.class);
    target.mIvType37 = Utils.findRequiredViewAsType(source, R.id.iv_type_37, "field 'mIvType37'", ImageView.class);
    target.mLlType54 = Utils.findRequiredViewAsType(source, R.id.ll_type_54, "field 'mLlType54'", LinearLayout.class);
    target.mIvLabaBottom = Utils.findRequiredViewAsType(source, R.id.iv_laba_bottom, "field 'mIvLabaBottom'", ImageView.class);
    target.mIvType54 = Utils.findRequiredViewAsType(source, R.id.iv_type_54, "field 'mIvType54'", ImageView.class);
    target.mRlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mRlBottom'", RelativeLayout.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    // Voice level display from the voiceline library, found by the camel-case id voiceLineView.
    target.mVoiceLineView = Utils.findRequiredViewAsType(source, R.id.voiceLineView, "field 'mVoiceLineView'", VoiceLineView.class);
    // Last lookup. Only after every lookup above succeeds does the constructor return, leaving all
    // fields on the fragment non-null.
    target.mClozeWebView = Utils.findRequiredViewAsType(source, R.id.cloze_webview, "field 'mClozeWebView'", X5WebView.class);
  }

  /**
   * Subclasses that override this must call super.unbind(), or the fragment keeps its view
   * references.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so that the field can be cleared first while the nulling below still
    // reaches the fragment.
    ExamDetailFragment target = this.target;
    // Guards against a second call. After the first unbind the field is null, so a repeated call
    // throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so even a caller that catches an error part way
    // through cannot unbind the same fragment twice.
    this.target = null;

    // Each view field set by the constructor is reset to null here, in the same order. Code in the
    // fragment that runs after unbind, such as late callbacks, sees null and must check before
    // using these views.
    target.mTvContent = null;
    target.mIvSrc = null;
    target.mIvType43 = null;
    target.mIvType35 = null;
    target.mLlHaspic = null;
    target.mTvDesc = null;
    target.mContent = null;
    target.mLlListener = null;
    target.mTvPlayRecoder = null;
    target.mTvRecoder = null;
    // Only the field reference to the player is dropped here. Stopping playback or releasing
    // player resources is not done by this method.
    target.mJcPlayerContent = null;
    target.mRecyclerType42 = null;
    target.mLlContentHaspic = null;
    target.mLlText = null;
    target.mIvPlay = null;
    target.mSeekbar = null;
    target.mTvPlayTime = null;
    target.mTvTotalTime = null;
    target.mIvRePlay = null;
    target.mRecyclerView = null;
    target.mIvReplayText = null;
    target.mIvReplayTextBottom = null;
    target.mLlRecoderAgain = null;
    target.mLlRecoderAgainBottom = null;
    target.mLlPlay = null;
    target.mIvRecoderAgain = null;
    target.mIvRecoderAgainBottom = null;
    target.mLlReplay = null;
    target.mLlReplayBottom = null;
    target.mIvRecoderText = null;
    target.mIvRecoderTextBottom = null;
    target.mProgressRecodeTime = null;
    target.mProgressRecodeTimeBottom = null;
    target.mProgressReplay = null;
    target.mProgressReplayBottom = null;
    target.mLlRecoder = null;
    target.mLlRecoderBottom = null;
    target.mIvHaveAudioHaspic = null;
    target.mRlWordTiankong = null;
    target.mNestedScrollView = null;
    target.mRecyclerInputtext = null;
    target.mRecyclerInputTableText = null;
    target.mIvPicListener = null;
    target.mTvListenerPicContent = null;
    target.mTvTitle = null;
    target.mRecyclerBottom = null;
    target.mLlContentType41 = null;
    target.mIvHaveAudioType41 = null;
    target.mRecycler = null;
    target.mTvAnswer = null;
    target.mIvLaba = null;
    target.mIvImg = null;
    target.mTvName = null;
    target.mIvDelet = null;
    target.mRlComprehension = null;
    target.mTvComprehension = null;
    target.mTvComprehensionTitle = null;
    target.mLlBottom = null;
    target.mLlOption = null;
    target.mScrollview = null;
    target.mRecyclerOption = null;
    target.mIvClose = null;
    target.mTvQuestionComprehension = null;
    target.mDfbvContent = null;
    target.mFbvContent = null;
    target.mEtType36 = null;
    target.mIvType37 = null;
    target.mLlType54 = null;
    target.mIvLabaBottom = null;
    target.mIvType54 = null;
    target.mRlBottom = null;
    target.mTvTime = null;
    target.mVoiceLineView = null;
    // Final field cleared. A new binding for the fragment requires constructing a fresh instance
    // against a newly inflated view.
    target.mClozeWebView = null;
  }
}
