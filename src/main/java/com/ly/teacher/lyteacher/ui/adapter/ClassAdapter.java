/*
 * Shows each class name in a list and marks whether it is selected by swapping the name's
 * background drawable according to the bean's select flag.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.ClassBean;

import java.util.List;

public class ClassAdapter extends BaseQuickAdapter<ClassBean, BaseViewHolder> {

    public ClassAdapter(int layoutResId, @Nullable List<ClassBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassBean item) {

        int position = helper.getLayoutPosition();
        TextView iv = helper.getView(R.id.tv_name);
        iv.setText(item.getName());
        // Both branches set a background, so a reused row never keeps the selected look of an
        // earlier class.
        if (item.isSelect()) {
            iv.setBackgroundResource(R.drawable.bg_rect_14_stored);
        } else {
            iv.setBackgroundResource(R.drawable.bg_rect_14_submit);
        }
    }
}
