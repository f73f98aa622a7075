/*
 * Binds homework exercise cards, choosing which answer, analysis, video and score views appear
 * from the exercise type, the submit and scored state, and the showAnswer and teacherMode flags.
 * The common parts run first: title and content, the reference-answer block, the like button and
 * its color, and child-click registration for the host screen. The switch then sets per-type
 * visibility, and a last step removes the answer-video block whenever answers are shown. Here
 * setGone(id, true) makes a view visible and false removes it from layout, while setVisible(id,
 * false) only hides it and keeps its space.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.PdfHomeworkBean;
import com.ly.teacher.lyteacher.widget.BlurTransformation;

import java.util.List;

public class PdfHomeworkAdapter extends BaseQuickAdapter<PdfHomeworkBean.ResultBean.DataBean, BaseViewHolder> {

    /**
     * Decides whether prompt icons replace the answer areas and whether the cover is clickable. It
     * is forced on in teacher mode.
     */
    private boolean showAnswer;

    /**
     * When true, the like button is removed and showAnswer is on regardless of the constructor
     * argument.
     */
    private final boolean teacherMode;

    public PdfHomeworkAdapter(int layoutResId, @Nullable List<PdfHomeworkBean.ResultBean.DataBean> data, boolean showAnswer, boolean teacherMode) {
        super(layoutResId, data);
        this.showAnswer = showAnswer;
        this.teacherMode = teacherMode;
        // This overrides the passed showAnswer, so new PdfHomeworkAdapter(id, data, false, true)
        // still shows answers.
        if (teacherMode) {
            this.showAnswer = true;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, PdfHomeworkBean.ResultBean.DataBean item) {
        // The scan icon is removed on every card, and taps on the answer video, like and share
        // views are forwarded as child clicks.
        helper.setText(R.id.tv_title, item.getExerciseName())
                .setText(R.id.tv_question, item.getExerciseContent())
                .setGone(R.id.iv_scan, false)
                .addOnClickListener(R.id.iv_answer_video)
                .addOnClickListener(R.id.tv_like)
                .addOnClickListener(R.id.iv_share);
        // The reference answer block with its toggle and play clicks exists only when the exercise
        // has a reference answer.
        if (TextUtils.isEmpty(item.referenceAnswer)) {
            helper.setGone(R.id.ll_reference_answer, false);
        } else {
            helper.setGone(R.id.ll_reference_answer, true).addOnClickListener(R.id.updata).addOnClickListener(R.id.iv_start);
            // isLookCankao is the expanded state. The toggle shows the upsatte icon and the
            // analysis area, and the parsing video appears only when referenceAnswerPath is
            // non-empty. When collapsed, the load icon is shown and both areas are removed.
            if (item.isLookCankao) {
                helper.setImageResource(R.id.updata, R.mipmap.upsatte).setGone(R.id.rl_analysis, true);
                if (TextUtils.isEmpty(item.referenceAnswerPath)) {
                    helper.setGone(R.id.parsing_video, false);
                } else {
                    helper.setGone(R.id.parsing_video, true);
                }
            } else {
                helper.setImageResource(R.id.updata, R.mipmap.load).setGone(R.id.parsing_video, false).setGone(R.id.rl_analysis, false);
            }
        }
        if(teacherMode){
            helper.setGone(R.id.tv_like, false);
        }
        // This sets the like button's final visibility: shown only for submitted exercises outside
        // teacher mode, and removed in every other case.
        if (item.isSubmit && !teacherMode) {
            helper.setGone(R.id.tv_like, true);
        } else {
            helper.setGone(R.id.tv_like, false);
        }
        // The cover tap is registered only when answers are shown, so otherwise the host gets no
        // child click for it.
        if (showAnswer) {
            helper.addOnClickListener(R.id.iv_cover);
        }

        TextView tvLike = helper.getView(R.id.tv_like);
        // Color and icon are set in both branches, so a recycled card doesn't keep another card's
        // liked state. Only the value 1 counts as liked.
        if (item.theacherLiked == 1) {
            helper.setTextColor(R.id.tv_like, Color.parseColor("#FFA60E"));
            tvLike.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.like_selected), null, null, null);
        } else {
            helper.setTextColor(R.id.tv_like, Color.parseColor("#99A7B7"));
            tvLike.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.like_normal), null, null, null);
        }
        int exerciseType = item.getExerciseType();
        // Types 1, 2 to 4 and 5 are handled. Any other type leaves the per-type views as the view
        // already had them.
        switch (exerciseType) {
            case 1:
                if (!item.isSubmit) {
                    // For an unsubmitted card with answers shown, a prompt icon stands in for the
                    // answer, analysis and video areas, and the score view is made invisible.
                    if (showAnswer) {
                        helper.setGone(R.id.tv_answer, false)
                                .setGone(R.id.analysis, false)
                                .setGone(R.id.iv_score_icon, true)
                                .setImageResource(R.id.iv_score_icon, R.mipmap.prompt)
                                .setVisible(R.id.tv_score, false)
                                .setGone(R.id.ll_sub_question, false)
                                .setGone(R.id.video, false);
                    } else {
                        helper.setGone(R.id.tv_answer, true)
                                .setGone(R.id.analysis, false)
                                .setGone(R.id.iv_score_icon, false)
                                .setVisible(R.id.tv_score, false)
                                .setGone(R.id.ll_sub_question, false)
                                .setGone(R.id.video, false);
                        // For an unsubmitted card without answers shown, the answer video path
                        // chooses between the plain answer text and the analysis plus answer-video
                        // block. For example, a non-empty path removes tv_answer and shows
                        // ll_answer_video.
                        if (TextUtils.isEmpty(item.getAnswerVideoPath())) {
                            helper.setGone(R.id.tv_answer, true)
                                    .setGone(R.id.analysis, false)
                                    .setGone(R.id.ll_answer_video, false)
                                    .setGone(R.id.iv_score_icon, false);
                        } else {
                            helper.setGone(R.id.tv_answer, false)
                                    .setGone(R.id.analysis, true)
                                    .setGone(R.id.ll_answer_video, true)
                                    .setGone(R.id.iv_score_icon, false);
                        }
                    }
                } else if (item.getScored() != 1) {
                    // A submitted card whose scored value is anything but 1 shows the submit time
                    // after a prefix, marks the card with the prompt_2 icon and clears the error
                    // and time texts.
                    String time = item.getSubmitTime();
                    if (!TextUtils.isEmpty(time)) {
                        helper.setText(R.id.start_time, "创建时间:" + time);
                    } else {
                        helper.setText(R.id.start_time, "");
                    }
                    helper.setGone(R.id.tv_answer, false)
                            .setGone(R.id.analysis, true)
                            .setGone(R.id.ll_answer_video, false)
                            .setGone(R.id.iv_score_icon, true)
                            .setImageResource(R.id.iv_score_icon, R.mipmap.prompt_2)
                            .setVisible(R.id.tv_score, false)
                            .setGone(R.id.ll_sub_question, false)
                            .setGone(R.id.video, false)
                            .setText(R.id.tv_error_num, "")
                            .setText(R.id.tv_tack_time, "");
                } else {
                    // A scored card uses the same layout but shows the score image instead of the
                    // icon. The prefix here uses a full-width colon.
                    String time = item.getSubmitTime();
                    if (!TextUtils.isEmpty(time)) {
                        try {
                            helper.setText(R.id.start_time, "创建时间：" + time);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        helper.setText(R.id.start_time, "");
                    }
                    helper.setGone(R.id.tv_answer, false)
                            .setGone(R.id.analysis, true)
                            .setGone(R.id.ll_answer_video, false)
                            .setGone(R.id.iv_score_icon, false)
                            .setVisible(R.id.tv_score, true)
                            .setGone(R.id.ll_sub_question, false)
                            .setGone(R.id.video, false)
                            .setText(R.id.tv_error_num, "")
                            .setText(R.id.tv_tack_time, "");
                    float score = item.systemScore;
                    ImageView imageView = helper.getView(R.id.tv_score);
                    // systemScore picks the badge by range: below 0.6 laji, 0.6 to under 0.8 df,
                    // 0.8 to under 0.95 hg, and 0.95 or above wm. For example, 0.85 gives hg. NaN
                    // fails every comparison and ends in the last branch.
                    if (score < 0.6) {
                        imageView.setImageResource(R.mipmap.laji);
                    } else if (score >= 0.6 && score < 0.8) {
                        imageView.setImageResource(R.mipmap.df);
                    } else if (score >= 0.8 && score < 0.95) {
                        imageView.setImageResource(R.mipmap.hg);
                    } else {
                        imageView.setImageResource(R.mipmap.wm);
                    }
                }
                break;
            case 2:
            case 3:
            case 4:
                // Image-based types share one thumbnail view. iv_cover is removed for type 2 and
                // shown over a blurred copy for types 3 and 4.
                ImageView image = helper.getView(R.id.iv_thumbnail);
                if (!item.isSubmit) {
                    // With answers shown, an unsubmitted card gets the prompt icon and both the
                    // cover and the video area are removed.
                    if (showAnswer) {
                        helper.setGone(R.id.tv_answer, false)
                                .setGone(R.id.analysis, false)
                                .setGone(R.id.iv_score_icon, true)
                                .setImageResource(R.id.iv_score_icon, R.mipmap.prompt)
                                .setVisible(R.id.tv_score, false)
                                .setGone(R.id.ll_sub_question, false)
                                .setGone(R.id.iv_cover, false)
                                .setGone(R.id.video, false);
                    } else {
                        // Without answers shown, the video area is visible.
                        helper.setGone(R.id.tv_answer, false)
                                .setGone(R.id.analysis, false)
                                .setGone(R.id.iv_score_icon, false)
                                .setVisible(R.id.tv_score, false)
                                .setGone(R.id.ll_sub_question, false)
                                .setGone(R.id.iv_cover, false)
                                .setGone(R.id.ll_answer_video, false)
                                .setGone(R.id.video, true);
                        // An empty answer video path puts the default image in the thumbnail and
                        // starts no load.
                        if (TextUtils.isEmpty(item.getAnswerVideoPath())) {
                            image.setImageResource(R.mipmap.default_roundedimage);
                        } else {
                            // Type 2 loads the path center-cropped with no overlay. Types 3 and 4
                            // load it blurred through BlurTransformation(mContext, 14, 3) and load
                            // the unblurred path into iv_cover on top.
                            if (exerciseType == 2) {
                                helper.setGone(R.id.iv_cover, false);
                                Glide.with(mContext).load(item.getAnswerVideoPath()).apply(new RequestOptions().centerCrop()).into(image);
                            } else {
                                helper.setGone(R.id.iv_cover, true);
                                Glide.with(mContext).load(item.getAnswerVideoPath()).apply(RequestOptions.bitmapTransform(new BlurTransformation(mContext, 14, 3))).into(image);
                                Glide.with(mContext).load(item.getAnswerVideoPath()).into((ImageView) helper.getView(R.id.iv_cover));
                            }
                        }
                    }
                } else {
                    // Submitted cards load the thumbnail the same way without first checking
                    // whether the path is empty.
                    if (exerciseType == 2) {
                        helper.setGone(R.id.iv_cover, false);
                        Glide.with(mContext).load(item.getAnswerVideoPath()).apply(new RequestOptions().centerCrop()).into(image);
                    } else {
                        helper.setGone(R.id.iv_cover, true);
                        Glide.with(mContext).load(item.getAnswerVideoPath()).apply(RequestOptions.bitmapTransform(new BlurTransformation(mContext, 14, 3))).into(image);
                        Glide.with(mContext).load(item.getAnswerVideoPath()).into((ImageView) helper.getView(R.id.iv_cover));
                    }
                    // Unlike type 1, both submitted states keep the video area visible and the
                    // analysis removed. Scored cards then take the same score badge ranges.
                    if (item.getScored() != 1) {
                        helper.setGone(R.id.tv_answer, false)
                                .setGone(R.id.analysis, false)
                                .setGone(R.id.ll_answer_video, false)
                                .setGone(R.id.iv_score_icon, true)
                                .setImageResource(R.id.iv_score_icon, R.mipmap.prompt_2)
                                .setVisible(R.id.tv_score, false)
                                .setGone(R.id.ll_sub_question, false)
                                .setGone(R.id.video, true)
                                .setText(R.id.tv_error_num, "")
                                .setText(R.id.tv_tack_time, "");
                    } else {
                        helper.setGone(R.id.tv_answer, false)
                                .setGone(R.id.analysis, false)
                                .setGone(R.id.ll_answer_video, false)
                                .setGone(R.id.iv_score_icon, false)
                                .setVisible(R.id.tv_score, true)
                                .setGone(R.id.ll_sub_question, false)
                                .setGone(R.id.video, true)
                                .setText(R.id.tv_error_num, "")
                                .setText(R.id.tv_tack_time, "");
                        float score = item.systemScore;
                        ImageView imageView = helper.getView(R.id.tv_score);
                        // Same thresholds as type 1, so 0.6 gives df and 0.5 gives laji.
                        if (score < 0.6) {
                            imageView.setImageResource(R.mipmap.laji);
                        } else if (score >= 0.6 && score < 0.8) {
                            imageView.setImageResource(R.mipmap.df);
                        } else if (score >= 0.8 && score < 0.95) {
                            imageView.setImageResource(R.mipmap.hg);
                        } else {
                            imageView.setImageResource(R.mipmap.wm);
                        }
                    }
                }
                break;

            case 5:
                // A new SubQuestionScoreAdapter is built on every bind from subQuestionExamList
                // and the submit flag, and laid out in a five-column grid.
                RecyclerView subRecyclerview = helper.getView(R.id.sub_recyclerview);
                SubQuestionScoreAdapter subQuestionScoreAdapter = new SubQuestionScoreAdapter(R.layout.item_score_sub_question, item.subQuestionExamList, item.isSubmit);
                subRecyclerview.setLayoutManager(new GridLayoutManager(mContext, 5));
                subRecyclerview.setAdapter(subQuestionScoreAdapter);
                helper.setText(R.id.tv_question_name, item.qTitle);
                // The question name's background is gray for unsubmitted cards without answers
                // shown and green once submitted. The answers-shown case leaves it unchanged.
                if (!item.isSubmit) {
                    if (showAnswer) {
                        helper.setGone(R.id.tv_answer, false)
                                .setGone(R.id.analysis, false)
                                .setGone(R.id.iv_score_icon, true)
                                .setImageResource(R.id.iv_score_icon, R.mipmap.prompt)
                                .setVisible(R.id.tv_score, false)
                                .setGone(R.id.ll_sub_question, true)
                                .setGone(R.id.video, false);
                    } else {
                        helper.setGone(R.id.tv_answer, false)
                                .setGone(R.id.analysis, false)
                                .setGone(R.id.iv_score_icon, false)
                                .setVisible(R.id.tv_score, false)
                                .setGone(R.id.ll_sub_question, true)
                                .setGone(R.id.ll_answer_video, false)
                                .setGone(R.id.video, false);
                        helper.setBackgroundRes(R.id.tv_question_name, R.drawable.rectangle123_gray);
                    }
                } else {
                    helper.setGone(R.id.tv_answer, false)
                            .setGone(R.id.analysis, false)
                            .setGone(R.id.ll_answer_video, false)
                            .setGone(R.id.iv_score_icon, false)
                            .setVisible(R.id.tv_score, false)
                            .setGone(R.id.ll_sub_question, true)
                            .setGone(R.id.video, false)
                            .setText(R.id.tv_error_num, "")
                            .setText(R.id.tv_tack_time, "");
                    helper.setBackgroundRes(R.id.tv_question_name, R.drawable.rectanglegreen);
                }
                break;
        }
        // Runs after the switch, so the answer-video block is removed for every exercise type when
        // answers are shown, including types the switch does not handle and branches that never
        // set it.
        if (showAnswer) {
            helper.setGone(R.id.ll_answer_video, false);
        }

    }

}
