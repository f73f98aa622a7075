/*
 * Shows the 1-based position of each exam sub-question in a list. Its background comes from the
 * system score once submitted, or is a single "enable" drawable before that.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.SubQuestionExamListBean;

import java.util.List;

public class PdfReadAdapter extends BaseQuickAdapter<SubQuestionExamListBean, BaseViewHolder> {
    /**
     * Fixed at construction. When true, the background depends on the score; when false, every
     * item gets the same background.
     */
    private final boolean isSubmit;

    public PdfReadAdapter(int layoutResId, @Nullable List<SubQuestionExamListBean> data,boolean isSubmit) {
        super(layoutResId, data);
        this.isSubmit=isSubmit;
    }

    @Override
    protected void convert(BaseViewHolder helper, SubQuestionExamListBean item) {
        // The adapter position is 0-based, so the first item shows "1".
        helper.setText(R.id.tv_num, ""+(helper.getAdapterPosition()+1));
        // In the submitted branch, getSystemScore() is called directly, so it must be non-null.
        if (isSubmit){
            // This is an exact string match. Only "100.00" gets the right background and only
            // "0.00" gets the wrong one. Other scores, such as "50.00", have their background
            // cleared here.
            if (item.getSystemScore().equals("100.00")){
                helper.setBackgroundRes(R.id.tv_num,R.drawable.shape_read_right);
            }else if (item.getSystemScore().equals("0.00")){
                helper.setBackgroundRes(R.id.tv_num,R.drawable.shape_read_wrong);
            }else {
                helper.setBackgroundRes(R.id.tv_num,0);
            }
        }else {
            helper.setBackgroundRes(R.id.tv_num,R.drawable.shape_read_enable);
        }
    }
}
