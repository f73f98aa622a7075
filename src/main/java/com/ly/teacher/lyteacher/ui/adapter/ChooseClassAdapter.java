/*
 * Shows class names as selectable chips, switching each chip's background on the item's isSelect
 * flag. Selection state lives in the ClassBean items, so callers change the flag and refresh the
 * list to update the look.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.ClassBean;

import java.util.List;

public class ChooseClassAdapter extends BaseQuickAdapter<ClassBean, BaseViewHolder> {
    public ChooseClassAdapter(int layoutResId, @Nullable List<ClassBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassBean item) {
        int layoutPosition = helper.getLayoutPosition();
        TextView tvName = helper.getView(R.id.tvName);
        tvName.setText(item.getName());
        // Both branches set a background, so a recycled chip never keeps the previous row's
        // selected look.
        if (item.isSelect()) {
            tvName.setBackgroundResource(R.drawable.shape_choose_class_select);
        } else {
            tvName.setBackgroundResource(R.drawable.shape_choose_class);
        }
    }
}
