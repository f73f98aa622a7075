/*
 * Draws one ranking row: a zebra-striped background, the rank number, the student name and up to
 * three score cells. A scored cell shows an underlined "score/rankScoreType", and an unscored cell
 * shows the bean's state text. When the adapter is built for history, the second and third score
 * cells are hidden. The three score cells pass their taps to the outer item-child listener.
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

public class RankAdapter extends BaseQuickAdapter<RankListBean.ResultBean, BaseViewHolder> {
    /**
     * Set once from isFromHistory in the constructor, so every row of this adapter hides the same
     * cells.
     */
    private boolean hideScores = false;
    public RankAdapter(int layoutResId, @Nullable List<RankListBean.ResultBean> data, boolean isFromHistory) {
        super(layoutResId, data);
        hideScores = isFromHistory;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RankListBean.ResultBean resultBean) {
        // Layout position drives both the stripe (even rows white, odd rows line_bg) and the
        // displayed rank, position + 1.
        int layoutPosition = baseViewHolder.getLayoutPosition();
        LinearLayout ll_item=baseViewHolder.getView(R.id.ll_item);
        baseViewHolder.setText(R.id.tv_name,resultBean.getStudentName());
        TextView tv_rank=baseViewHolder.getView(R.id.tv_rank);
        TextView tv_student=baseViewHolder.getView(R.id.tv_name);
        TextView tv_score1=baseViewHolder.getView(R.id.tv_score1);
        TextView tv_score2=baseViewHolder.getView(R.id.tv_score2);
        TextView tv_score3=baseViewHolder.getView(R.id.tv_score3);
        // Click listeners are registered on all three cells even when a cell is hidden or left
        // blank.
        baseViewHolder.addOnClickListener(R.id.tv_score1);
        baseViewHolder.addOnClickListener(R.id.tv_score2);
        baseViewHolder.addOnClickListener(R.id.tv_score3);
        if(hideScores){
            tv_score2.setVisibility(View.GONE);
            tv_score3.setVisibility(View.GONE);
        }
        if(layoutPosition%2==0){
            ll_item.setBackgroundResource(R.color.white);
        }else{
            ll_item.setBackgroundResource(R.color.line_bg);
        }
        tv_student.setText(resultBean.getStudentName());
        tv_rank.setText((1+layoutPosition)+"");
        List<RankListBean.ResultBean.ScoreLevelDetailsBean> scoreLevelDetails = resultBean.getScoreLevelDetails();
        // All three cells are cleared first, so a recycled row does not keep an earlier student's
        // scores when this student has fewer details.
        tv_score1.setText("");
        tv_score2.setText("");
        tv_score3.setText("");
        // Each cell is filled only if the detail list is long enough; with two details, tv_score3
        // stays blank. getScoreLevelDetails must return a non-null list.
        if (scoreLevelDetails.size()>0){
            RankListBean.ResultBean.ScoreLevelDetailsBean bean= scoreLevelDetails.get(0);
            boolean isScored = bean.isIsScored();
            if (isScored){
                // Values 85 and 100 would give "85/100", underlined across its full length.
                String score=bean.getScore()+"/"+bean.getRankScoreType();
                SpannableString spannableString=new SpannableString(score);
                UnderlineSpan underlineSpan=new UnderlineSpan();
                spannableString.setSpan(underlineSpan,0,spannableString.length(),Spanned.SPAN_MARK_MARK);
                tv_score1.setText(spannableString);
            }else{
                tv_score1.setText(bean.getScoreState());
            }
        }
        if(scoreLevelDetails.size()>1){
            RankListBean.ResultBean.ScoreLevelDetailsBean bean= scoreLevelDetails.get(1);
            boolean isScored = bean.isIsScored();
            if (isScored){
                String score=bean.getScore()+"/"+bean.getRankScoreType();
                SpannableString spannableString=new SpannableString(score);
                UnderlineSpan underlineSpan=new UnderlineSpan();
                spannableString.setSpan(underlineSpan,0,spannableString.length(),Spanned.SPAN_MARK_MARK);
                tv_score2.setText(spannableString);
            }else{
                tv_score2.setText(bean.getScoreState());
            }
        }
        if(scoreLevelDetails.size()>2){
            RankListBean.ResultBean.ScoreLevelDetailsBean bean= scoreLevelDetails.get(2);
            boolean isScored = bean.isIsScored();
            if (isScored){
                String score=bean.getScore()+"/"+bean.getRankScoreType();
                SpannableString spannableString=new SpannableString(score);
                UnderlineSpan underlineSpan=new UnderlineSpan();
                spannableString.setSpan(underlineSpan,0,spannableString.length(),Spanned.SPAN_MARK_MARK);
                tv_score3.setText(spannableString);
            }else{
                tv_score3.setText(bean.getScoreState());
            }
        }

    }
}
