/*
 * Shows each item as a numbered title in the form "n. name", with n being the holder's adapter
 * position plus one, so the first row starts with "1. ". AppUtils.setStyledText then applies
 * styling to the whole title.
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

class ListenerQuestionAdapter7 extends BaseQuickAdapter<ListenerQuestionListBean.ListBeanX.ListBean, BaseViewHolder> {

    public ListenerQuestionAdapter7(int layoutResId, @Nullable List<ListenerQuestionListBean.ListBeanX.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListenerQuestionListBean.ListBeanX.ListBean item) {
        TextView tvDay = helper.getView(R.id.tvIndex);
        String title = (helper.getAdapterPosition() + 1) + ". " + item.getName();
        AppUtils.setStyledText(title, tvDay);
    }


}
