/*
 * Binds each large question of an exam into a row showing a position marker, the styled question
 * title and how many sub-questions it has. convert takes the row's layout position and asks
 * getPosition for a fixed marker. When getPosition returns an empty string, convert shows the
 * one-based number instead.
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

public class TopAdapter extends BaseQuickAdapter<ExamByIdBean.DataBean.BigQuestionlistBean, BaseViewHolder> {



    public TopAdapter(int layoutResId, @Nullable List<ExamByIdBean.DataBean.BigQuestionlistBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamByIdBean.DataBean.BigQuestionlistBean item) {
        // Layout position is used, so markers follow the on-screen order of rows.
        int position = helper.getLayoutPosition();
        TextView tvPosition = helper.getView(R.id.tv_position);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvCount = helper.getView(R.id.tv_count);
        AppUtils.setStyledText(item.getQuestionTitle(),tvTitle);
        // The count is the size of the sub-question list, so that list must not be null. The ""
        // prefix turns the int into text, because setText(int) would treat it as a resource id.
        tvCount.setText(""+item.getSubQuestionList().size());

        String position1 = getPosition(position);
        // Example: position 2 gets its fixed marker, while position 12 gets "" from getPosition
        // and so shows "13".
        if (TextUtils.isEmpty(position1)) {
            tvPosition.setText(""+(position+1));
        } else {
            tvPosition.setText(position1);
        }

    }

    /**
     * Maps positions 0 through 11 to fixed marker strings and returns an empty string for every
     * other value, negatives included; convert reads the empty string as "show the number".
     */
    private String getPosition(int position) {


        return position == 0 ? "|" : (position == 1 ? "||" : (position == 2 ? "|||" : (position == 3 ?
                "\u2163" : (position == 4 ? "\u2164" : (position == 5 ? "\u2165" : (position ==
                6 ? "\u2166" : (position == 7 ? "\u2167" : (position == 8 ? "\u2168" : (position == 9 ? "\u2169" : (position == 10 ? "\u216a" : (position == 11 ? "\u216b" : "")))))))))));


    }

}
