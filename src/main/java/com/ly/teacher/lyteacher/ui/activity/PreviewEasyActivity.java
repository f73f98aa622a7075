/*
 * Shows a practice preview screen. The practice id passed to launch drives one network fetch in
 * initView, and its result fills a left list of page images and a right list of sub-questions. The
 * right list sits under a header that holds an audio button and a legend link. Taps in the right
 * list go through one child-click listener that edits each question's localAnswer and redraws only
 * that row. Photo answers go through a permission request, a picture dialog and onActivityResult,
 * tied together by selectedPosition. The audio button feeds playAudio, which reuses or rebuilds a
 * single MediaPlayer that onDestroy releases.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseGuActivity;
import com.ly.teacher.lyteacher.bean.EasyPracticeBean;
import com.ly.teacher.lyteacher.network.ActivityObserver;
import com.ly.teacher.lyteacher.network.RxSchedulers;
import com.ly.teacher.lyteacher.ui.adapter.ImageAdapter;
import com.ly.teacher.lyteacher.ui.adapter.PracticeQuestionAdapter;
import com.ly.teacher.lyteacher.ui.dialogfragment.PictureFragment;
import com.ly.teacher.lyteacher.ui.dialogfragment.PracticeLegendDialogFragment;
import com.ly.teacher.lyteacher.utils.AppUtils;
import com.ly.teacher.lyteacher.utils.StatusBarUtils2;
import com.ly.teacher.lyteacher.widget.MaxRecyclerView;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.PermissionBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import qiu.niorgai.StatusBarCompat;

public class PreviewEasyActivity extends BaseGuActivity {
    @BindView(R.id.recycler_left)
    RecyclerView mRecyclerLeft;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.recycler_right)
    MaxRecyclerView mRecyclerRight;
    @BindView(R.id.scrollview)
    ScrollView mScrollview;
    @BindView(R.id.tv_null)
    TextView tv_null;
    /**
     * Backing list for the left image adapter; it is filled in onResult from the returned image
     * count, and the adapter is told to redraw afterwards.
     */
    List<String> imageUrls = new ArrayList<>();
    /**
     * Flattened sub-questions from every question group, in server order. The right adapter is
     * built on this list, and each item's localAnswer holds the current answer, written here and
     * redrawn with notifyItemChanged.
     */
    private List<EasyPracticeBean.ResultBean.OnlineQuestionListBean.OnlineSubQuestionListBean> subQuestions = new ArrayList<>();
    private PracticeQuestionAdapter rightAdapter;
    private int practiceId;
    /**
     * One player shared across taps: created lazily in playAudio, replaced when it reports an
     * illegal state, and released in onDestroy.
     */
    private MediaPlayer mediaPlayer;
    private Handler handler = new Handler();
    private LinearLayout audioButton;
    private ImageView playIcon;
    private TextView audioHintText;
    private String audioUrl;
    private ImageView playingIcon;
    /**
     * Data index, not adapter position, of the row whose photo is being taken; it is set on tap
     * and read in onActivityResult, which adds the header count itself.
     */
    private int selectedPosition;
    /**
     * Escaped form of audioUrl that is actually handed to the player.
     */
    private String audioPath;
    private PictureFragment pictureFragment;

    @Override
    public boolean needScreen() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_preview_easy;
    }

    /**
     * Must run after rightAdapter exists and after audioUrl is set. An empty URL leaves the audio
     * button with the plain background and no click listener, so playback cannot be started from
     * it.
     */
    private void initHeaderView() {
        View headerView = LayoutInflater.from(this).inflate(R.layout.include_top, null);
        rightAdapter.setHeaderView(headerView);
        audioButton = headerView.findViewById(R.id.audio_button);
        playIcon = headerView.findViewById(R.id.ic_play);
        audioHintText = headerView.findViewById(R.id.tv_hint);
        playingIcon = headerView.findViewById(R.id.img_gif);
        LinearLayout LegendView = headerView.findViewById(R.id.ll_legend);
        if (TextUtils.isEmpty(audioUrl)) {
            audioButton.setBackgroundResource(R.drawable.bg_bd);
        } else {
            audioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    playAudio(audioUrl);
                    // Disabling right after the tap blocks a second start; no code in this class
                    // enables the button again, including the error and completion callbacks.
                    audioButton.setEnabled(false);
                }
            });
        }

        LegendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PracticeLegendDialogFragment legendDialogFragment = new PracticeLegendDialogFragment();
                legendDialogFragment.show(getSupportFragmentManager(), null);
            }
        });
    }


    /**
     * Records a tap on selectedOption in question.localAnswer and redraws the row at adapter
     * position position. For questionType 6 the answer is a string of letters toggled in tap
     * order: from "AC", tapping "B" gives "ACB" and tapping "C" gives "A". An empty or null answer
     * simply becomes the tapped letter. Other types hold one letter; a repeat tap leaves it
     * unchanged, but the row is still redrawn.
     */
    private void updateAnswer(int position, EasyPracticeBean.ResultBean.OnlineQuestionListBean.OnlineSubQuestionListBean question, String selectedOption) {
        if (question.questionType == 6) {
            if (!TextUtils.isEmpty(question.localAnswer) && !question.localAnswer.contains(selectedOption)) {
                question.localAnswer += selectedOption;
            } else if (!TextUtils.isEmpty(question.localAnswer) && question.localAnswer.contains(selectedOption)) {
                question.localAnswer = question.localAnswer.replace(selectedOption, "");
            } else {
                question.localAnswer = selectedOption;
            }
        } else {
            if (!TextUtils.equals(selectedOption, question.localAnswer)) {
                question.localAnswer = selectedOption;
            }
        }
        rightAdapter.notifyItemChanged(position);
    }

    /**
     * Asks for storage and camera permissions, showing a reason dialog first and a settings prompt
     * for denials the library forwards there. Only when all three are granted does it open the
     * picture dialog; otherwise a long toast says photos cannot be taken.
     */
    private void requestPermissionsAndCapture() {
        //请求存储权限以保存照片
        PermissionBuilder builder = PermissionX.init(this)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        builder.explainReasonBeforeRequest();
        builder.onExplainRequestReason(new ExplainReasonCallback() {
            @Override
            public void onExplainReason(@NonNull ExplainScope scope, @NonNull List<String> deniedList) {
                scope.showRequestReasonDialog(deniedList, "请允许使用存储文件权限，以便保存拍照图片。\n请允许使用拍照权限，以便拍照上传。", "去开启", "取消");
            }
        });
        builder.onForwardToSettings((scope, deniedList) -> scope.showForwardToSettingsDialog(deniedList, "请前往设备设置页面开启拍照存储权限", "去开启", "取消"));
        builder.request((allGranted, grantedList, deniedList) -> {
            if (allGranted) {
                // The dialog instance is reused across requests, and its arguments are replaced
                // before every show.
                if (pictureFragment == null) {
                    pictureFragment = new PictureFragment();
                }
                Bundle bundle = new Bundle();
                // 902 and 903 are the same values onActivityResult handles together, and it reads
                // only the first returned item.
                bundle.putInt("choose", 902);
                bundle.putInt("camera", 903);
                bundle.putInt("number", 1);
                pictureFragment.setArguments(bundle);
                pictureFragment.show(getSupportFragmentManager(), null);
            } else {
                Toast.makeText(this, "您未给予拍照和存储权限无法拍照", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Starts this screen for one practice. initView reads the id back under the same "id" key and
     * falls back to 0 when the extra is absent.
     */
    public static void launch(Context context, int practiceId) {
        Intent intent = new Intent(context, PreviewEasyActivity.class);
        intent.putExtra("id", practiceId);
        context.startActivity(intent);
    }


    /**
     * Sets up the window and both lists, installs the answer click handling, then fetches the
     * practice. Everything that depends on the response (header, list contents, empty notice)
     * happens in onResult.
     */
    @Override
    public void initView() {
        mStateLayout.showSuccessView();
        StatusBarCompat.translucentStatusBar(this, true);
        StatusBarUtils2.setLightStatusBar(this, true);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ImageAdapter leftAdapter = new ImageAdapter(R.layout.item_img, imageUrls);
        mRecyclerLeft.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerLeft.setAdapter(leftAdapter);
        rightAdapter = new PracticeQuestionAdapter(subQuestions);
        mRecyclerRight.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerRight.setAdapter(rightAdapter);
        rightAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks arrive with position as a data index into subQuestions, while
                // getViewByPosition and notifyItemChanged need adapter positions. With one header,
                // data index 0 becomes pos 1.
                int pos = position + adapter.getHeaderLayoutCount();
                EasyPracticeBean.ResultBean.OnlineQuestionListBean.OnlineSubQuestionListBean mQuestionBean = subQuestions.get(position);
                // These lookups return null when the row's view is not currently bound; the focus
                // block below checks for that.
                EditText etInput = (EditText) rightAdapter.getViewByPosition(mRecyclerRight, pos, R.id.et_input);
                ImageView mIvDelete = (ImageView) rightAdapter.getViewByPosition(mRecyclerRight, pos, R.id.iv_delete);
                LinearLayout etGroup = (LinearLayout) rightAdapter.getViewByPosition(mRecyclerRight, pos, R.id.et_group);
                RelativeLayout etPicGroup = (RelativeLayout) rightAdapter.getViewByPosition(mRecyclerRight, pos, R.id.et_pic_group);
                //触发失焦
                if (etGroup != null) {
                    // Giving focus to the row's container pulls it off any text field inside
                    // before the tap is handled.
                    etGroup.setFocusable(true);
                    etGroup.setFocusableInTouchMode(true);
                    etGroup.requestFocus();
                }
                if (etPicGroup != null) {
                    etPicGroup.setFocusable(true);
                    etPicGroup.setFocusableInTouchMode(true);
                    etPicGroup.requestFocus();
                }

                // Each branch either toggles the text-input views, starts the photo flow, or
                // writes a new answer. Single-letter branches return early when the answer is
                // unchanged, so no redraw happens.
                switch (view.getId()) {
                    case R.id.id_1ac:
                        // This branch only reveals the input and its delete icon; iv_delete hides
                        // both again, and neither branch touches localAnswer.
                        if (mIvDelete.getVisibility() != View.VISIBLE) {
                            mIvDelete.setVisibility(View.VISIBLE);
                            etInput.setVisibility(View.VISIBLE);
                        }
                        break;
                    case R.id.iv_delete:
                        mIvDelete.setVisibility(View.GONE);
                        etInput.setVisibility(View.GONE);
                        break;
                    case R.id.iv_question_restart:
                    case R.id.iv_question_image:
                        // Saved before the asynchronous permission and picture flow so the result
                        // can find its row later.
                        selectedPosition = position;
                        requestPermissionsAndCapture();
                        break;
                    case R.id.tv_select_a:
                        updateAnswer(pos, mQuestionBean, "A");
                        break;
                    case R.id.tv_select_b:
                        updateAnswer(pos, mQuestionBean, "B");
                        break;
                    case R.id.tv_select_c:
                        updateAnswer(pos, mQuestionBean, "C");
                        break;
                    case R.id.tv_select_d:
                        updateAnswer(pos, mQuestionBean, "D");
                        break;
                    case R.id.tv_select_e:
                        // E through H and T are stored as a single letter whatever the
                        // questionType, unlike A to D, which go through updateAnswer.
                        if (TextUtils.equals("E", mQuestionBean.localAnswer)) {
                            return;
                        }
                        mQuestionBean.localAnswer = "E";
                        rightAdapter.notifyItemChanged(pos);
                        break;
                    case R.id.tv_select_f:
                        if (TextUtils.equals("F", mQuestionBean.localAnswer)) {
                            return;
                        }
                        mQuestionBean.localAnswer = "F";
                        rightAdapter.notifyItemChanged(pos);
                        break;
                    case R.id.tv_error:
                        if (TextUtils.equals("F", mQuestionBean.localAnswer)) {
                            return;
                        }
                        mQuestionBean.localAnswer = "F";
                        rightAdapter.notifyItemChanged(pos);
                        break;
                    case R.id.tv_select_g:
                        if (TextUtils.equals("G", mQuestionBean.localAnswer)) {
                            return;
                        }
                        mQuestionBean.localAnswer = "G";
                        rightAdapter.notifyItemChanged(pos);
                        break;
                    case R.id.tv_select_h:
                        if (TextUtils.equals("H", mQuestionBean.localAnswer)) {
                            return;
                        }
                        mQuestionBean.localAnswer = "H";
                        rightAdapter.notifyItemChanged(pos);
                        break;
                    case R.id.tv_right:
                        // A tap on tv_right stores "T".
                        if (TextUtils.equals("T", mQuestionBean.localAnswer)) {
                            return;
                        }
                        mQuestionBean.localAnswer = "T";
                        rightAdapter.notifyItemChanged(pos);
                        break;
                }
            }
        });
        // Turning off change animations keeps notifyItemChanged from cross-fading the row after
        // each tap. The cast is guarded because the animator may be absent or of another type.
        try {
            ((SimpleItemAnimator) mRecyclerRight.getItemAnimator()).setSupportsChangeAnimations(false);
        } catch (Throwable t) {

        }


        // A missing extra yields 0, which is still sent to the server as "0".
        practiceId = getIntent().getIntExtra("id", 0);
        sSharedApi.getEasyPractice(practiceId + "")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<EasyPracticeBean>(this) {
                    @Override
                    public void onResult(EasyPracticeBean mBean) {
                        // Any code other than 200 is ignored, leaving both lists empty and the
                        // empty notice in its layout state.
                        if (mBean.code == 200) {
                            // URLs are built from a base and a count: base "p" with imageCount 2
                            // gives "p/image_1.jpg" and "p/image_2.jpg".
                            for (int i = 0; i < mBean.result.imageCount; i++) {
                                imageUrls.add(mBean.result.imageUrl + "/image_" + (i + 1) + ".jpg");
                            }
                            // Set before the header is built, because initHeaderView decides from
                            // it whether the audio button gets a click listener.
                            audioUrl = mBean.result.audioUrl;
                            //头部的音频内容
                            initHeaderView();
                            leftAdapter.notifyDataSetChanged();
                            // Groups are flattened into subQuestions; a group whose sub-list is
                            // null adds nothing.
                            for (int j = 0; j < mBean.result.onlineQuestionList.size(); j++) {
                                EasyPracticeBean.ResultBean.OnlineQuestionListBean sub = mBean.result.onlineQuestionList.get(j);
                                if (sub.onlineSubQuestionList != null) {
                                    if (!sub.onlineSubQuestionList.isEmpty()) {
                                        // The group's annotations are copied onto its first
                                        // sub-question only, so they appear once per group in the
                                        // flattened list.
                                        sub.onlineSubQuestionList.get(0).annotations = sub.annotations;
                                    }
                                    subQuestions.addAll(sub.onlineSubQuestionList);
                                }
                            }
                            rightAdapter.notifyDataSetChanged();
                            // The empty notice shows when no group contributed any sub-question.
                            if (subQuestions.size() == 0) {
                                tv_null.setVisibility(View.VISIBLE);
                            } else {
                                tv_null.setVisibility(View.GONE);
                            }

                        }
                    }
                });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both picture request codes are handled alike. The first returned item's compressed path
        // becomes the answer of the row in selectedPosition, which is redrawn at data index plus
        // header count. Results other than RESULT_OK leave the answer unchanged.
        switch (requestCode) {
            case 903://相机
            case 902://选择相册
                if (resultCode == RESULT_OK) {
                    List<LocalMedia> medians = PictureSelector.obtainSelectorList(data);
                    subQuestions.get(selectedPosition).localAnswer = medians.get(0).getCompressPath();
                    rightAdapter.notifyItemChanged(selectedPosition + rightAdapter.getHeaderLayoutCount());
                }
                break;
            default:

                break;
        }
    }

    /**
     * Escapes the URL into audioPath and plays it through the shared player; an empty URL only
     * shows the expired-audio toast. One trailing space is dropped, then spaces, double quotes and
     * braces become percent codes before AppUtils.encodeNonAscii runs: "my song.mp3 " becomes
     * "my%20song.mp3".
     */
    private void playAudio(String urlPath) {
        if (TextUtils.isEmpty(urlPath)) {
            Toast.makeText(this, "音频文件已过期", Toast.LENGTH_SHORT).show();
            return;
        }
        audioPath = urlPath;
        if (audioPath.contains(" ")) {
            if (audioPath.substring(audioPath.length() - 1).equals(" ")) {
                audioPath = audioPath.substring(0, audioPath.length() - 1);
            }
            audioPath = audioPath.replace(" ", "%20");
        }
        if (audioPath.contains("\"")) {
            audioPath = audioPath.replace("\"", "%22");
        }
        if (audioPath.contains("{")) {
            audioPath = audioPath.replace("{", "%7B");
        }
        if (audioPath.contains("}")) {
            audioPath = audioPath.replace("}", "%7D");
        }
        audioPath = AppUtils.encodeNonAscii(audioPath);

        // If isPlaying throws, the old player is unusable and a fresh one takes its place; a
        // player that is playing is stopped before reset.
        if (mediaPlayer != null) {
            boolean playing = false;
            try {
                playing = mediaPlayer.isPlaying();
            } catch (IllegalStateException e) {
                mediaPlayer = null;
                mediaPlayer = new MediaPlayer();
            }
            if (playing) {
                mediaPlayer.stop();
            }
        }
        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            // reset returns the player to idle, so setDataSource is allowed even when it already
            // held a source.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(audioPath);
            mediaPlayer.setVolume(1.0f, 1.0f);
            // Preparation is asynchronous; playback and the playing look start only in onPrepared.
            mediaPlayer.prepareAsync();

            // Returning true marks the error as handled, so the completion listener is not also
            // called. The header goes back to the idle look with the button still disabled, and
            // the expired-audio toast is shown.
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    try {
                        audioButton.setBackgroundResource(R.drawable.bg_bd);
                        audioButton.setEnabled(false);
                        playIcon.setVisibility(View.VISIBLE);
                        playingIcon.setVisibility(View.GONE);
                        audioHintText.setVisibility(View.VISIBLE);
                        Toast.makeText(PreviewEasyActivity.this, "音频文件已过期", Toast.LENGTH_SHORT).show();
                    } catch (Throwable e) {
                    }
                    return true;
                }
            });
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    try {
                        mediaPlayer.start();
                        playingIcon.setVisibility(View.VISIBLE);
                        audioButton.setBackgroundResource(R.drawable.bg_bd_playing);
                        // While audio plays, Glide loads the animated indicator into playingIcon,
                        // which replaces the play icon and hint.
                        Glide.with(PreviewEasyActivity.this).asGif().load(R.mipmap.practice_gif).into(playingIcon);
                        playIcon.setVisibility(View.GONE);
                        audioHintText.setVisibility(View.GONE);
                    } catch (Throwable t) {

                    }

                }
            });
            // On completion the header returns to the idle look, and the button stays disabled.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    try {
                        audioButton.setBackgroundResource(R.drawable.bg_bd);
                        audioButton.setEnabled(false);
                        audioHintText.setVisibility(View.VISIBLE);
                        playIcon.setVisibility(View.VISIBLE);
                        playingIcon.setVisibility(View.GONE);
                    } catch (Throwable t) {
                    }

                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            // When setDataSource fails, the player is released and cleared, so the next call
            // builds a new one.
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the shared player when the screen goes away, and the handler's pending messages
        // are dropped below.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        handler.removeCallbacksAndMessages(null);
    }
}
