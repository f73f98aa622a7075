/*
 * Lists composition topics, showing each item's name after "作文题目：" and its writing requirements
 * after "写作要求：". The item flagged as selected shows the divider line and a tinted background,
 * while others hide the line and use a white background. Selection is read from each bean, so the
 * caller changes the flag and rebinds the row.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.ListenerQuestionListBean;
import com.ly.teacher.lyteacher.utils.AppUtils;

import java.util.List;

public class CompsitionAdapter extends BaseQuickAdapter<ListenerQuestionListBean.ListBeanX.ListBean,BaseViewHolder> {

    public CompsitionAdapter(int layoutResId, @Nullable List<ListenerQuestionListBean.ListBeanX.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListenerQuestionListBean.ListBeanX.ListBean item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvOption = helper.getView(R.id.tv_option);
        LinearLayout llBackground= helper.getView(R.id.ll_background);
        View line = helper.getView(R.id.line);
        AppUtils.setStyledText("作文题目："+item.getName(),tvTitle);
        AppUtils.setStyledText("写作要求："+item.getOption(),tvOption);
        // Both branches set the line visibility and the background, so a recycled view never keeps
        // the look of its previous item.
        if (item.isSelect()) {
            line.setVisibility(View.VISIBLE);
            llBackground.setBackgroundResource(R.color.color_1aff7d4e);
        } else {
            line.setVisibility(View.GONE);
            llBackground.setBackgroundResource(R.color.white);
        }
    }
}
