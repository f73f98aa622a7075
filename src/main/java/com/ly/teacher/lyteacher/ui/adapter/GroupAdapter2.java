/*
 * Lists groups with their name in tv_name and their member count in tv_number.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.ClassesUserListBean;

import java.util.List;

public class GroupAdapter2 extends BaseQuickAdapter<ClassesUserListBean.GroupListBean, BaseViewHolder> {

    public GroupAdapter2(int layoutResId, @Nullable List<ClassesUserListBean.GroupListBean> data) {
        super(layoutResId, data);
    }



    @Override
    protected void convert(BaseViewHolder helper, ClassesUserListBean.GroupListBean item) {
        // setText returns the holder, so the calls chain; a Count of 12 shows as "共12人".
        helper.setText(R.id.tv_name, item.GroupName)
        .setText(R.id.tv_number,"共" + item.Count  + "人");
    }


}
