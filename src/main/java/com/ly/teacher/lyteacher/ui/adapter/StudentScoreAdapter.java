/*
 * Renders one student's row in a class score ranking and picks one of three layouts from typeCode.
 * "10" shows score, draft count and an off-topic flag; "19" to "22" show a grade with a
 * teacher-comment marker; anything else shows grade, practice times and wrong-question count. The
 * rank is the layout position plus one, so list order decides ranks. Missing results show as grey
 * dashes and ungraded ones as "?". useLevelLabel and scoreMode can be changed through setters and
 * take effect on the next bind.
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
import java.util.Locale;

public class StudentScoreAdapter extends BaseQuickAdapter<StudentRankBean.DataBean.HomeworkCheckClasslistBean.StudentClassScoreTotolListBean, BaseViewHolder> {


    /**
     * Compared with string equals: "10", "19" to "22", or anything else (including null or empty)
     * each select a different branch in convert.
     */
    private final String typeCode;

    public StudentScoreAdapter(int layoutResId, @Nullable List<StudentRankBean.DataBean.HomeworkCheckClasslistBean.StudentClassScoreTotolListBean> data,String typeCode,boolean useLevelLabel) {
        super(layoutResId, data);
        this.typeCode = typeCode;
        this.useLevelLabel = useLevelLabel;
    }
    /**
     * When true, graded rows show a letter from showLetterGrade in tv_score; when false they show
     * the item's DisplayScore string. The "10" branch does not read it.
     */
    private boolean useLevelLabel;
    /**
     * Stays 0 until setScoreMode is called. Only the "10" branch reads it, and a nonzero value
     * replaces the raw homework score with the sum of ScaleScoreList.
     */
    private int scoreMode;

    /**
     * Maps levels 1 to 4 onto "A" to "D"; any other level gives "-". Convert never calls it for 0
     * or -1, so in practice a level such as 5 shows "-".
     */
    private void showLetterGrade(TextView textView,int level){
        if (level == 1){
            textView.setText("A");
        }else if (level == 2){
            textView.setText("B");
        }else if (level == 3){
            textView.setText("C");
        }else if (level == 4){
            textView.setText("D");
        }else{
            textView.setText("-");
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentRankBean.DataBean.HomeworkCheckClasslistBean.StudentClassScoreTotolListBean item) {
        // Layout position drives both the striped background and the rank number, so a row that
        // moves gets a new rank once it is rebound.
        int position = helper.getLayoutPosition();
        LinearLayout linearLayout = helper.getView(R.id.ll_background);
        helper.setText(R.id.tv_name, item.getRealName());

        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvNum = helper.getView(R.id.tv_num);
        TextView tvScore = helper.getView(R.id.tv_score);
        TextView tvCheckGrand = helper.getView(R.id.tv_check_grand);
        TextView tvCode = helper.getView(R.id.tv_level);
        TextView tvMessage = helper.getView(R.id.tv_message);
        TextView textView = helper.getView(R.id.tv_message_count);
        // Even positions get the f0f0f0 background and odd ones tran. Both are set every time, so
        // recycled rows never keep the wrong stripe.
        if (position % 2 == 0) {
            linearLayout.setBackgroundResource(R.color.f0f0f0);
        } else {
            linearLayout.setBackgroundResource(R.color.tran);
        }
        //类型10：显示分数、草稿次数和是否跑题
        if (!TextUtils.isEmpty(typeCode) && typeCode.equals("10")) {
            tvCheckGrand.setVisibility(View.GONE);
            tvCode.setVisibility(View.GONE);
            textView.setVisibility(View.GONE);
            // A homework score of -1 or less means no result, and all fields become "-" in
            // text_color_16.
            if (item.getHomeworkScore() <= -1){
                tvNum.setText("-");
                tvNum.setTextColor(mContext.getResources().getColor(R.color.text_color_16));
                tvScore.setText("-");
                tvScore.setTextColor(mContext.getResources().getColor(R.color.text_color_16));
                textView.setText("-");
                textView.setTextColor(mContext.getResources().getColor(R.color.text_color_16));
                tvMessage.setText("-");
                tvMessage.setTextColor(mContext.getResources().getColor(R.color.text_color_16));
                tvName.setTextColor(mContext.getResources().getColor(R.color.text_color_16));
            }else{
                tvNum.setText("" + (position + 1));
                tvNum.setTextColor(mContext.getResources().getColor(R.color.text_color_3));
                tvName.setTextColor(mContext.getResources().getColor(R.color.text_color_3));
                // For example, ScaleScoreList scores of 2.5, 3 and 4 sum to 9.5 and show as "9.5";
                // a null or empty list shows "0.0". Locale.US keeps the dot as the decimal
                // separator whatever the device locale.
                if (scoreMode!=0){//修改分制
                    double count = 0;
                    if (item.ScaleScoreList!=null&&!item.ScaleScoreList.isEmpty()){
                        for (int j = 0; j < item.ScaleScoreList.size(); j++) {
                            count+=item.ScaleScoreList.get(j).Score;
                        }
                    }
                    tvScore.setText(String.format(Locale.US,"%.1f",count));
                }else{
                    tvScore.setText(""+item.getHomeworkScore());
                }
                tvScore.setTextColor(mContext.getResources().getColor(R.color.text_color_3));
                tvMessage.setText(""+item.getDraftCount());
                tvMessage.setTextColor(mContext.getResources().getColor(R.color.text_color_3));
                // Only the exact string "1" counts as off-topic and shows "是" in red; every other
                // value shows "否".
                if (item.getOffTopic().equals("1")) {
                    textView.setText("是");
                    textView.setTextColor(mContext.getResources().getColor(R.color.text_red));
                } else{
                    textView.setText("否");
                    textView.setTextColor(mContext.getResources().getColor(R.color.text_color_12));
                }
            }

            return;
        }
         // Types "19" to "22" show tv_level and tv_message_count, and then choose between
         // tv_message and tv_check_grand below.
         if (!TextUtils.isEmpty( typeCode ) && (typeCode.equals( "19" )||typeCode.equals( "20" )||typeCode.equals( "21" )||typeCode.equals( "22" ))) {
                tvCode.setVisibility(View.VISIBLE);
                textView.setVisibility(View.VISIBLE);
                int scoreLevel = item.getScoreLevel();
                // Level 0 means no result: the fields show grey dashes, the comment marker is
                // hidden, and the method returns before the ranked colours are applied.
                if (scoreLevel == 0){
                    tvMessage.setVisibility(View.VISIBLE);
                    tvCheckGrand.setVisibility(View.GONE);
                    tvNum.setText("-");
                    tvNum.setTextColor(mContext.getResources().getColor(R.color.text_color_16));
                    tvScore.setText("-");
                    tvScore.setTextColor(mContext.getResources().getColor(R.color.text_color_16));
                    tvCode.setText("-");
                    tvCode.setTextColor(mContext.getResources().getColor(R.color.text_color_16));
                    textView.setText("-");
                    textView.setTextColor(mContext.getResources().getColor(R.color.text_color_16));
                    tvMessage.setText("-");
                    tvMessage.setTextColor(mContext.getResources().getColor(R.color.text_color_16));
                    tvName.setTextColor(mContext.getResources().getColor(R.color.text_color_16));
                    return;
                }else{
                    // A non-empty TeacherComment replaces tv_message with tv_check_grand;
                    // otherwise tv_message stays shown.
                    if (TextUtils.isEmpty(item.TeacherComment)){
                        tvMessage.setVisibility(View.VISIBLE);
                        tvCheckGrand.setVisibility(View.GONE);
                    }else {
                        tvMessage.setVisibility(View.GONE);
                        tvCheckGrand.setVisibility(View.VISIBLE);
                    }

                }
                 // Level -1 means ungraded: the row still gets a rank but shows "?" and "未评分".
                 if (scoreLevel == -1) {
                     //未评分
                     tvNum.setText(""+ (position + 1));
                     tvScore.setText("?");
                     tvCode.setText("未评分");
                     textView.setText("?");
                     tvMessage.setText("?");
                 }else{
                    tvNum.setText(""+ (position + 1));
                    if (useLevelLabel){
                        // 等级标识
                        showLetterGrade(tvScore,scoreLevel);
                    }else{
                        // 分数
                        tvScore.setText(item.DisplayScore);
                    }

                    // Labels follow the same levels as showLetterGrade: 1 to 4 map to 优秀, 良好, 一般
                    // and 需努力, and anything else maps to "/". For level 3 with useLevelLabel true,
                    // tv_score shows "C" and tv_level shows "一般".
                    if (scoreLevel == 1) {
                        tvCode.setText("优秀");
                    } else if (scoreLevel == 2) {
                        tvCode.setText("良好");
                    } else if (scoreLevel == 3) {
                        tvCode.setText("一般");
                    } else if (scoreLevel == 4) {
                        tvCode.setText("需努力");
                    } else {
                        tvCode.setText("/");
                    }
                    textView.setText(""+item.getPracticeTimes());
                    item.getQuestionWrongCount();
                    // In these types tv_message always shows "-" for graded rows.
                    tvMessage.setText("-");

                 }
                // Graded and ungraded rows in this branch both end with text_color_3, which also
                // replaces grey left from a recycled no-result row.
                tvNum.setTextColor(mContext.getResources().getColor(R.color.text_color_3));
                tvScore.setTextColor(mContext.getResources().getColor(R.color.text_color_3));
                tvCode.setTextColor(mContext.getResources().getColor(R.color.text_color_3));
                textView.setTextColor(mContext.getResources().getColor(R.color.text_color_3));
                tvMessage.setTextColor(mContext.getResources().getColor(R.color.text_color_3));
                tvName.setTextColor(mContext.getResources().getColor(R.color.text_color_3));
                return;

         }
        else {
            // In the default types all four columns are visible and tv_check_grand is hidden,
            // since this branch never shows the teacher-comment marker.
            tvCode.setVisibility(View.VISIBLE);
            tvMessage.setVisibility(View.VISIBLE);
            textView.setVisibility(View.VISIBLE);
            tvCheckGrand.setVisibility(View.GONE);

            int scoreLevel = item.getScoreLevel();
            // The same three states as above apply. 0 gives grey dashes, -1 gives "?" with a rank,
            // and any other level gives score, label, practice times and wrong-question count.
            if (scoreLevel == 0) {
                tvNum.setText("-");
                tvNum.setTextColor(mContext.getResources().getColor(R.color.text_color_16));
                tvScore.setText("-");
                tvScore.setTextColor(mContext.getResources().getColor(R.color.text_color_16));
                tvCode.setText("-");
                tvCode.setTextColor(mContext.getResources().getColor(R.color.text_color_16));
                textView.setText("-");
                textView.setTextColor(mContext.getResources().getColor(R.color.text_color_16));
                tvMessage.setText("-");
                tvMessage.setTextColor(mContext.getResources().getColor(R.color.text_color_16));
                tvName.setTextColor(mContext.getResources().getColor(R.color.text_color_16));
            } else if (scoreLevel == -1) {
                tvNum.setText("" + (position + 1));
                tvScore.setText("?");
                tvCode.setText("未评分");
                textView.setText("?");
                tvMessage.setText("?");

                tvNum.setTextColor(mContext.getResources().getColor(R.color.text_color_3));
                tvScore.setTextColor(mContext.getResources().getColor(R.color.text_color_3));
                tvCode.setTextColor(mContext.getResources().getColor(R.color.text_color_3));
                textView.setTextColor(mContext.getResources().getColor(R.color.text_color_3));
                tvMessage.setTextColor(mContext.getResources().getColor(R.color.text_color_3));
                tvName.setTextColor(mContext.getResources().getColor(R.color.text_color_3));
            } else {
                tvNum.setText("" + (position + 1));
                if (useLevelLabel){
                    // 显示等级标识
                    showLetterGrade(tvScore,scoreLevel);
                }else {
                    // 显示分数
                    tvScore.setText(item.DisplayScore);
                }
                if (scoreLevel == 1) {
                    tvCode.setText("优秀");
                } else if (scoreLevel == 2) {
                    tvCode.setText("良好");
                } else if (scoreLevel == 3) {
                    tvCode.setText("一般");
                } else if (scoreLevel == 4) {
                    tvCode.setText("需努力");
                } else {
                    tvCode.setText("/");
                }
                textView.setText("" + item.getPracticeTimes());
                // Unlike types "19" to "22", tv_message here carries the wrong-question count.
                tvMessage.setText(""+item.getQuestionWrongCount());

                tvNum.setTextColor(mContext.getResources().getColor(R.color.text_color_3));
                tvScore.setTextColor(mContext.getResources().getColor(R.color.text_color_3));
                tvCode.setTextColor(mContext.getResources().getColor(R.color.text_color_3));
                textView.setTextColor(mContext.getResources().getColor(R.color.text_color_3));
                tvMessage.setTextColor(mContext.getResources().getColor(R.color.text_color_3));
                tvName.setTextColor(mContext.getResources().getColor(R.color.text_color_3));
            }
        }

    }

    /**
     * Only the "10" branch reads this value, and rows already on screen change only when they are
     * bound again.
     */
    public void setScoreMode(int scoreMode) {
        this.scoreMode = scoreMode;
    }

    /**
     * Overrides the constructor value; visible rows keep the old rendering until they are rebound.
     */
    public void setUseLevelLabel(boolean useLevelLabel) {
        this.useLevelLabel = useLevelLabel;
    }
}
