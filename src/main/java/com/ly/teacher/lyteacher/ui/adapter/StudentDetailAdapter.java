/*
 * Fills one row per student of a class score table, with cells for name, rank, score, level, two
 * count columns and a view link. The homework type passed to the constructor picks one of three
 * layouts: type "10", types "19" to "22", or any other value. Within each layout, the student's
 * score or score level decides between a greyed row of dashes, an unscored row of question marks
 * and a normal row. The rank is not read from the item but taken from the row's position, so the
 * list order supplied by the caller defines the ranks.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.StudentRankBean;

import java.util.List;

public class StudentDetailAdapter extends BaseQuickAdapter<StudentRankBean.DataBean.HomeworkCheckClasslistBean.StudentClassScoreTotolListBean, BaseViewHolder> {
    /**
     * Fixed for the adapter's lifetime; when it is null or empty, every row falls to the last,
     * default layout.
     */
    private final String homeworkType;

    public StudentDetailAdapter(int layoutResId, @Nullable List<StudentRankBean.DataBean.HomeworkCheckClasslistBean.StudentClassScoreTotolListBean> data, String homeworkType) {
        super(layoutResId, data);
        this.homeworkType = homeworkType;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentRankBean.DataBean.HomeworkCheckClasslistBean.StudentClassScoreTotolListBean item) {
        // The layout position drives both the striped background and the displayed rank.
        int position = helper.getLayoutPosition();
        LinearLayout ll_root = helper.getView(R.id.ll_root);
        helper.setText(R.id.tv_name, item.getRealName());

        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_rank = helper.getView(R.id.tv_rank);
        TextView tv_score = helper.getView(R.id.tv_score);
        TextView tv_lever = helper.getView(R.id.tv_lever);
        TextView tv_study_hard = helper.getView(R.id.tv_study_hard);
        TextView tv_errorCount = helper.getView(R.id.tv_errorCount);
        TextView tv_chakan = helper.getView(R.id.tv_chakan);

        // Even positions get white and odd positions the tinted color, so position 4 is white and
        // position 5 is tinted.
        if (position % 2 == 0) {
            ll_root.setBackgroundResource(R.color.white);
        } else {
            ll_root.setBackgroundResource(R.color.color_1Ae6e6e6);
        }
        // Type 10 hides the level and view columns and decides the row state from the numeric
        // score rather than the score level.
        if (!TextUtils.isEmpty(homeworkType) && homeworkType.equals("10")) {
            tv_lever.setVisibility(View.GONE);
            tv_chakan.setVisibility(View.GONE);
            // A score of -1 or below counts as no result: the rank, score, study-hard and
            // error-count cells show a dash, and those cells and the name are greyed.
            if (item.getHomeworkScore() <= -1) {
                tv_rank.setText("-");
                tv_rank.setTextColor(mContext.getResources().getColor(R.color.color_66333333));
                tv_score.setText("-");
                tv_score.setTextColor(mContext.getResources().getColor(R.color.color_66333333));
                tv_study_hard.setText("-");
                tv_study_hard.setTextColor(mContext.getResources().getColor(R.color.color_66333333));
                tv_errorCount.setText("-");
                tv_errorCount.setTextColor(mContext.getResources().getColor(R.color.color_66333333));
                tv_name.setTextColor(mContext.getResources().getColor(R.color.color_66333333));
            } else {
                // The concatenation is evaluated left to right, so position 2 gives "3", not "21".
                tv_rank.setText(position + 1 + "");
                tv_rank.setTextColor(mContext.getResources().getColor(R.color.color_333333));

                tv_score.setText(item.DisplayScore);
                tv_score.setTextColor(mContext.getResources().getColor(R.color.color_333333));

                tv_errorCount.setText(item.getDraftCount() + "");
                tv_errorCount.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                tv_name.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                // When getOffTopic() equals "1", the study-hard column shows the yes label in one
                // color; any other string shows the no label in another.
                if (item.getOffTopic().equals("1")) {
                    tv_study_hard.setText("是");
                    tv_study_hard.setTextColor(mContext.getResources().getColor(R.color.color_f3684e));
                } else {
                    tv_study_hard.setText("否");
                    tv_study_hard.setTextColor(mContext.getResources().getColor(R.color.color_2ed886));
                }
            }
        } else if (!TextUtils.isEmpty(homeworkType) && (homeworkType.equals("19") || homeworkType.equals("20") || homeworkType.equals("21") || homeworkType.equals("22"))) {
            tv_lever.setVisibility(View.VISIBLE);
            int scoreLevel = item.getScoreLevel();
            // Score level 0 means no result: every cell shows a dash, the text is greyed, and the
            // view link is hidden even when a teacher comment exists.
            if (scoreLevel == 0) {
                tv_errorCount.setVisibility(View.VISIBLE);
                tv_chakan.setVisibility(View.GONE);
                tv_rank.setText("-");
                tv_rank.setTextColor(mContext.getResources().getColor(R.color.color_66333333));
                tv_score.setText("-");
                tv_score.setTextColor(mContext.getResources().getColor(R.color.color_66333333));
                tv_lever.setText("-");
                tv_lever.setTextColor(mContext.getResources().getColor(R.color.color_66333333));
                tv_study_hard.setText("-");
                tv_study_hard.setTextColor(mContext.getResources().getColor(R.color.color_66333333));
                tv_errorCount.setText("-");
                tv_errorCount.setTextColor(mContext.getResources().getColor(R.color.color_66333333));
                tv_name.setTextColor(mContext.getResources().getColor(R.color.color_66333333));
            } else {
                // If the teacher left a comment, the view link replaces the error-count cell;
                // without a comment, the count cell stays and the link is hidden.
                if (TextUtils.isEmpty(item.TeacherComment)) {
                    tv_errorCount.setVisibility(View.VISIBLE);
                    tv_chakan.setVisibility(View.GONE);
                } else {
                    tv_errorCount.setVisibility(View.GONE);
                    tv_chakan.setVisibility(View.VISIBLE);
                }
                // Level -1 still gets a rank from its position but shows question marks and the
                // not-scored label in place of values.
                if (scoreLevel == -1) {
                    //未评分
                    tv_rank.setText((position + 1) + "");
                    tv_score.setText("?");
                    tv_lever.setText("未评分");
                    tv_study_hard.setText("?");
                    tv_errorCount.setText("?");
                } else {
                    tv_rank.setText((position + 1) + "");
                    tv_score.setText(item.DisplayScore);

                    // Levels 1 to 4 map to four grade labels; any other nonzero level, such as 5
                    // or -2, falls through to a slash.
                    if (scoreLevel == 1) {
                        tv_lever.setText("优秀");
                    } else if (scoreLevel == 2) {
                        tv_lever.setText("良好");
                    } else if (scoreLevel == 3) {
                        tv_lever.setText("一般");
                    } else if (scoreLevel == 4) {
                        tv_lever.setText("需努力");
                    } else {
                        tv_lever.setText("/");
                    }
                    tv_study_hard.setText(item.getPracticeTimes() + "");
                    int questionWrongCount = item.getQuestionWrongCount();
                    tv_errorCount.setText("-");
                }
                // The unscored and scored cases both end here with normal dark text, which clears
                // any grey left on a recycled no-result row.
                tv_rank.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                tv_score.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                tv_lever.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                tv_study_hard.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                tv_errorCount.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                tv_name.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            }
        } else {
            // Any other type, including a null or empty one, shows the level and error-count cells
            // and hides the view link.
            tv_lever.setVisibility(View.VISIBLE);
            tv_errorCount.setVisibility(View.VISIBLE);
            tv_chakan.setVisibility(View.GONE);
            int scoreLevel = item.getScoreLevel();
            // These are the same three cases as above, keyed on score level, except that a scored
            // row's error-count cell shows getQuestionWrongCount().
            if (scoreLevel == 0) {
                tv_rank.setText("-");
                tv_rank.setTextColor(mContext.getResources().getColor(R.color.color_66333333));
                tv_score.setText("-");
                tv_score.setTextColor(mContext.getResources().getColor(R.color.color_66333333));
                tv_lever.setText("-");
                tv_lever.setTextColor(mContext.getResources().getColor(R.color.color_66333333));
                tv_study_hard.setText("-");
                tv_study_hard.setTextColor(mContext.getResources().getColor(R.color.color_66333333));
                tv_errorCount.setText("-");
                tv_errorCount.setTextColor(mContext.getResources().getColor(R.color.color_66333333));
                tv_name.setTextColor(mContext.getResources().getColor(R.color.color_66333333));
            } else {
                if (scoreLevel == -1) {
                    //未评分
                    tv_rank.setText((position + 1) + "");
                    tv_score.setText("?");
                    tv_lever.setText("未评分");
                    tv_study_hard.setText("?");
                    tv_errorCount.setText("?");
                } else {
                    tv_rank.setText((position + 1) + "");
                    tv_score.setText(item.DisplayScore);

                    if (scoreLevel == 1) {
                        tv_lever.setText("优秀");
                    } else if (scoreLevel == 2) {
                        tv_lever.setText("良好");
                    } else if (scoreLevel == 3) {
                        tv_lever.setText("一般");
                    } else if (scoreLevel == 4) {
                        tv_lever.setText("需努力");
                    } else {
                        tv_lever.setText("/");
                    }
                    tv_study_hard.setText(item.getPracticeTimes() + "");
                    tv_errorCount.setText(item.getQuestionWrongCount() + "");
                }
                tv_rank.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                tv_score.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                tv_lever.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                tv_study_hard.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                tv_errorCount.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                tv_name.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            }
        }

    }
}
