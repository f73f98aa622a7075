/*
 * Binds province/city rows in which position 0 acts as an index header. That row shows the item's
 * name in the header text and hides the normal name row, while every later position does the
 * reverse. The selection flag then sets the icon visibility and name color for each row.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.ProvListBean;

import java.util.List;

/**
 * Describe：省市区adapter
 */
public class ProvinceAdapter extends BaseQuickAdapter<ProvListBean.ListBean, BaseViewHolder> {


    public ProvinceAdapter(int layoutResId, @Nullable List<ProvListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProvListBean.ListBean item) {

        // 设置分组的tag
        final int position = helper.getLayoutPosition();
        TextView tag = helper.getView(R.id.tv_name_tag); // 作为索引头
        LinearLayout content = helper.getView(R.id.ll_city_name_content); // 每个姓名的地方
        ImageView icon = helper.getView(R.id.iv_city_selecter); // 选择图标
        TextView name = helper.getView(R.id.tv_student_title); // 数据

        if (position == 0) {
            // 第一行作为索引头显示名称
            tag.setVisibility(View.VISIBLE);
            content.setVisibility(View.GONE);
            tag.setText(item.getName());
        } else {
            tag.setVisibility(View.GONE);
            content.setVisibility(View.VISIBLE);
            name.setText(item.getName());
        }
        // 设置选中效果
        if (item.isSelect()) {
            icon.setVisibility(View.VISIBLE);
            name.setTextColor(mContext.getResources().getColor(R.color.txt_orange));
        } else {
            icon.setVisibility(View.GONE);
            name.setTextColor(mContext.getResources().getColor(R.color.txt_comm_h5));
        }


    }


}
