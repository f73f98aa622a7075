/*
 * Binds each class entry to a row that shows its grade followed by its name, and highlights one
 * row as selected. The selection is a single layout position kept in selectedPosition, which
 * starts at 0, and convert compares each row's position against it. setSelectedPosition only
 * stores the new value, so the caller has to trigger a rebind, for example with
 * notifyDataSetChanged, before the highlight moves.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.ClassListBean;

import java.util.List;

public class ClassListAdapter extends BaseQuickAdapter<ClassListBean.ClassesBean, BaseViewHolder> {

    private int selectedPosition = 0;
    public ClassListAdapter(int layoutResId, @Nullable List<ClassListBean.ClassesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassListBean.ClassesBean item) {
        String grade = item.getGrade();
        String name = item.getName();
        TextView tv = helper.getView(R.id.tv_item_resource_type);
        tv.setText(grade + name);
        // Layout position is compared rather than the item, so the highlight stays on a place in
        // the list: inserting a row above it moves the highlight onto another class.
        int adapterPosition = helper.getLayoutPosition();
        if (selectedPosition == adapterPosition) {
            tv.setTextColor(Color.parseColor("#FF4908"));
            helper.setBackgroundColor(R.id.ll_all_class, Color.parseColor("#F8F4F8"))
                    .setVisible(R.id.iv_class_right, true);
        } else {
            // Every style set in the selected branch is reset here, so a recycled row does not
            // keep the previous row's highlight.
            tv.setTextColor(mContext.getResources().getColor(R.color.text_666666));
            helper.setBackgroundColor(R.id.ll_all_class, Color.parseColor("#FFFFFF"))
                    .setVisible(R.id.iv_class_right, false);
        }
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }
}
