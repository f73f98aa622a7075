/*
 * Lists writing prompts, showing each item's name and requirements as styled text under fixed
 * labels. Rows whose bean reports isSelect show a selection marker view on a grey background. All
 * other rows hide the marker and use a white background.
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

public class ListenerQuestionAdapter3 extends BaseQuickAdapter<ListenerQuestionListBean.ListBeanX.ListBean, BaseViewHolder> {

    public ListenerQuestionAdapter3(int layoutResId, @Nullable List<ListenerQuestionListBean.ListBeanX.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListenerQuestionListBean.ListBeanX.ListBean item) {
        TextView nameView = helper.getView(R.id.tvTitleName);
        TextView optionView = helper.getView(R.id.tvOption);
        LinearLayout llLayout = helper.getView(R.id.llLayout);
        View selectView = helper.getView(R.id.select_view);
        // The two labels read "essay title:" and "writing requirements:". They are concatenated in
        // front of the bean values before styling.
        AppUtils.setStyledText("作文题目：" + item.getName(), nameView);
        AppUtils.setStyledText("写作要求：" + item.getOption(), optionView);
        // Both branches set the marker and background, so recycled rows never keep the selection
        // look of an earlier item.
        if(item.isSelect()){
            selectView.setVisibility(View.VISIBLE);
            llLayout.setBackgroundResource(R.color.color_E0E0E0);
        }else{
            selectView.setVisibility(View.GONE);
            llLayout.setBackgroundResource(R.color.white);
        }
    }

}
