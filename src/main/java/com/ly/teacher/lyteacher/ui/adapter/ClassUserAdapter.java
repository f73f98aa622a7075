/*
 * Binds one student per row with name, login name, an optional group label and an avatar chosen by
 * HeadImage. Clicks on ll_change and cb_select go to BaseQuickAdapter's child-click listener for
 * the host to handle.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.ClassesUserListBean;

import java.util.List;

public class ClassUserAdapter extends BaseQuickAdapter<ClassesUserListBean.ListBean, BaseViewHolder> {

    public ClassUserAdapter(int layoutResId, @Nullable List<ClassesUserListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassesUserListBean.ListBean item) {
        helper.setText(R.id.tv_name, item.getName());

        helper.setText(R.id.tv_id, item.getLoginName());
        String groupName = item.GroupName;
        // The group label is hidden only for the exact text "未分组", and any other value is shown.
        // setVisible(false) makes it INVISIBLE, so it keeps its space in the layout.
        if (TextUtils.equals("未分组", groupName)) {
            helper.setVisible(R.id.tv_group_name, false);
        } else {
            helper.setVisible(R.id.tv_group_name, true);
            helper.setText(R.id.tv_group_name, groupName);
        }
        helper.addOnClickListener(R.id.ll_change).addOnClickListener(R.id.cb_select);

        ImageView imageView = helper.getView(R.id.iv_user);
        // HeadImage 1 picks the male avatar and 2 the female one. Any other value, such as 0, gets
        // the default avatar.
        if (item.HeadImage == 1) {
            imageView.setImageResource(R.drawable.male);
        } else if (item.HeadImage == 2) {
            imageView.setImageResource(R.drawable.icon_female);
        } else {
            imageView.setImageResource(R.drawable.default_user);
        }
    }
}
