/*
 * Same numbered option list as CheckOptionAdapter, except that two spaces follow the period. Each
 * row's text is passed to AppUtils.setStyledText for tv_position.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.ListenerQuestionListBean;
import com.ly.teacher.lyteacher.utils.AppUtils;

import java.util.List;

class CheckOptionType12Adapter extends BaseQuickAdapter<ListenerQuestionListBean.ListBeanX.ListBean, BaseViewHolder> {
    public CheckOptionType12Adapter(int layoutResId, @Nullable List<ListenerQuestionListBean.ListBeanX.ListBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ListenerQuestionListBean.ListBeanX.ListBean item) {
        final TextView tv_position = helper.getView(R.id.tv_position);
        // The position comes from the adapter, so row 2 reads "3.  " followed by the option name.
        int question_selection = helper.getAdapterPosition();
        AppUtils.setStyledText((question_selection + 1) + ".  " + item.getName(),tv_position);
    }
}
