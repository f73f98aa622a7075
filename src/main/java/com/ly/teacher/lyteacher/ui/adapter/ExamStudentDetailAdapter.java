/*
 * Renders one ranking row per student: the rank, the name, and up to three score columns taken in
 * order from scoreLevelDetails. A scored entry shows "score/rankScoreType" underlined, and an
 * unscored one shows its score state text. Rows alternate background colours. The three columns
 * are registered as child click targets, so the host's item child click listener receives taps on
 * them. When isExamHw is true, the second and third columns are hidden.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.RankListBean;

import java.util.List;

public class ExamStudentDetailAdapter extends BaseQuickAdapter<RankListBean.ResultBean, BaseViewHolder> {
    /**
     * Set only in the constructor, so every row of one adapter shows the same columns.
     */
    private boolean mIsExamHw = false;

    public ExamStudentDetailAdapter(int layoutResId, @Nullable List<RankListBean.ResultBean> data,boolean isExamHw) {
        super(layoutResId, data);
        this.mIsExamHw = isExamHw;
    }

    @Override
    protected void convert(BaseViewHolder helper, RankListBean.ResultBean item) {
        int adapterPosition = helper.getLayoutPosition();
        LinearLayout ll_root = helper.getView(R.id.ll_root);
        helper.setText(R.id.tv_name, item.getStudentName());
        TextView tv_rank = helper.getView(R.id.tv_rank);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_first = helper.getView(R.id.tv_first);
        TextView tv_two = helper.getView(R.id.tv_two);
        TextView tv_three = helper.getView(R.id.tv_three);
        // BaseQuickAdapter forwards taps on these ids to its item child click listener, which
        // tells the host which column of which row was tapped.
        helper.addOnClickListener(R.id.tv_first);
        helper.addOnClickListener(R.id.tv_two);
        helper.addOnClickListener(R.id.tv_three);
        // The columns are only hidden here and never shown again, which holds because the flag
        // cannot change after construction.
        if (mIsExamHw) {
            tv_two.setVisibility(View.GONE);
            tv_three.setVisibility(View.GONE);
        }
        // Even positions are white and odd ones are tinted; for example, rows 0 and 2 are white
        // and row 1 is tinted.
        if (adapterPosition % 2 == 0) {
            ll_root.setBackgroundResource(R.color.white);
        } else {
            ll_root.setBackgroundResource(R.color.color_3350acff);
        }
        tv_name.setText(item.getStudentName());
        // The rank is the layout position plus one, so it follows the list order given by the
        // caller rather than any field of the item.
        tv_rank.setText(adapterPosition + 1 + "");
        // getScoreLevelDetails() must not be null. Each column is filled only if its entry exists,
        // so with fewer entries the remaining columns are left empty.
        List<RankListBean.ResultBean.ScoreLevelDetailsBean> scoreLevelDetails = item.getScoreLevelDetails();
        // Cleared first because a recycled row may still hold another student's scores.
        tv_first.setText("");
        tv_two.setText("");
        tv_three.setText("");
        if (scoreLevelDetails.size()>0){
            RankListBean.ResultBean.ScoreLevelDetailsBean scoreLevelDetailsBean = scoreLevelDetails.get(0);
            if (scoreLevelDetailsBean.isIsScored()){
                // For example, a score of 85 with a rank score type of 100 shows "85/100",
                // underlined over its full length.
                String str=scoreLevelDetailsBean.getScore()+"/"+scoreLevelDetailsBean.getRankScoreType();
                SpannableString spannableString = new SpannableString(str);
                UnderlineSpan underlineSpan = new UnderlineSpan();
                spannableString.setSpan(underlineSpan,0,spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_first.setText(spannableString);
            }else {
                tv_first.setText(scoreLevelDetailsBean.getScoreState());
            }
        }
        // The second and third columns follow the same rule as the first.
        if (scoreLevelDetails.size()>1){
            RankListBean.ResultBean.ScoreLevelDetailsBean scoreLevelDetailsBean = scoreLevelDetails.get(1);
            if (scoreLevelDetailsBean.isIsScored()){
                String str=scoreLevelDetailsBean.getScore()+"/"+scoreLevelDetailsBean.getRankScoreType();
                SpannableString spannableString = new SpannableString(str);
                UnderlineSpan underlineSpan = new UnderlineSpan();
                spannableString.setSpan(underlineSpan,0,spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_two.setText(spannableString);
            }else {
                tv_two.setText(scoreLevelDetailsBean.getScoreState());
            }
        }
        if (scoreLevelDetails.size()>2){
            RankListBean.ResultBean.ScoreLevelDetailsBean scoreLevelDetailsBean = scoreLevelDetails.get(2);
            if (scoreLevelDetailsBean.isIsScored()){
                String str=scoreLevelDetailsBean.getScore()+"/"+scoreLevelDetailsBean.getRankScoreType();
                SpannableString spannableString = new SpannableString(str);
                UnderlineSpan underlineSpan = new UnderlineSpan();
                spannableString.setSpan(underlineSpan,0,spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_three.setText(spannableString);
            }else {
                tv_three.setText(scoreLevelDetailsBean.getScoreState());
            }
        }
    }
}
