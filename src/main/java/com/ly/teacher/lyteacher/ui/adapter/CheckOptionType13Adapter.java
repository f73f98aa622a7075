/*
 * Numbered list over the same option items that shows each item's answer instead of its name, with
 * two spaces after the number. The text is passed to AppUtils.setStyledText for tv_position.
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

class CheckOptionType13Adapter extends BaseQuickAdapter<ListenerQuestionListBean.ListBeanX.ListBean, BaseViewHolder> {
    public CheckOptionType13Adapter(int layoutResId, @Nullable List<ListenerQuestionListBean.ListBeanX.ListBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ListenerQuestionListBean.ListBeanX.ListBean item) {
        final TextView tv_position = helper.getView(R.id.tv_position);
        int question_selection = helper.getAdapterPosition();
        // Example: position 0 with answer text X yields "1.  X".
        AppUtils.setStyledText((question_selection + 1) + ".  " + item.getAnswer(),tv_position);
    }
}
