/*
 * Binds one row per top-level exam question, drawn from the exam bean's question list. Each row
 * shows the styled question title, the number of its sub-questions, and an index marker. convert
 * gets the marker for the row's layout position from indexToMarker and falls back to a plain
 * 1-based number when indexToMarker returns an empty string.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.ExamByIdBean;
import com.ly.teacher.lyteacher.utils.AppUtils;

import java.util.List;

public class BigQuestionAdapter4 extends BaseQuickAdapter<ExamByIdBean.DataBean.BigQuestionlistBean, BaseViewHolder> {

    public BigQuestionAdapter4(int layoutResId, @Nullable List<ExamByIdBean.DataBean.BigQuestionlistBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamByIdBean.DataBean.BigQuestionlistBean item) {
        int index        = helper.getLayoutPosition();
        TextView indexView  = helper.getView(R.id.tvIndex);
        TextView contentTv  = helper.getView(R.id.tvTitle);
        TextView countTv    = helper.getView(R.id.count);
        AppUtils.setStyledText(item.getQuestionTitle(), contentTv);
        // The count is the size of the item's sub-question list, turned into text by concatenating
        // it with an empty string.
        countTv.setText(item.getSubQuestionList().size() + "");
        String marker = indexToMarker(index);
        // Positions 0 to 11 have a fixed marker, so only rows from position 12 onward take this
        // branch. For example, position 12 gives "" and the row shows "13".
        if (TextUtils.isEmpty(marker)){
            indexView.setText((index+1)+"");
        }else{
            indexView.setText(marker);
        }
    }

    /**
     * Maps a zero-based position to a fixed marker string for positions 0 to 11. Every other
     * position, including negative ones, returns the empty string, which tells convert to use the
     * numeric fallback.
     */
    private String indexToMarker(int position) {
        String string = "";
        if (position == 0) {
            string = "|";
        } else if (position == 1) {
            string = "||";
        } else if (position == 2) {
            string = "|||";
        } else if (position == 3) {
            string = "Ⅳ";
        } else if (position == 4) {
            string = "Ⅴ";
        } else if (position == 5) {
            string = "Ⅵ";
        } else if (position == 6) {
            string = "Ⅶ";
        } else if (position == 7) {
            string = "Ⅷ";
        } else if (position == 8) {
            string = "Ⅸ";
        } else if (position == 9) {
            string = "Ⅹ";
        } else if (position == 10) {
            string = "Ⅺ";
        } else if (position == 11) {
            string = "Ⅻ";
        }
        return string;
    }

}
