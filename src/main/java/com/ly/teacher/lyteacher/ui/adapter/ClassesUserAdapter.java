/*
 * Fills each row of a class member list with the member's name, login name, group label and an
 * avatar chosen from a numeric code. It also registers two child views as click targets so the
 * host can act on that row.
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

public class ClassesUserAdapter extends BaseQuickAdapter<ClassesUserListBean.ListBean, BaseViewHolder> {
    public ClassesUserAdapter(int layoutResId, @Nullable List<ClassesUserListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassesUserListBean.ListBean item) {
        helper.setText(R.id.name, item.getName());
        helper.setText(R.id.tv_english_name, item.getLoginName());
        String groupName = item.GroupName;
        // TextUtils.equals accepts null, so a null group name does not match and the label is
        // shown with empty text.
        if (TextUtils.equals("未分组", groupName)) {
            helper.setVisible(R.id.tv_group,false);
        } else  {
            helper.setVisible(R.id.tv_group,true);
            helper.setText(R.id.tv_group, groupName);
        }
        // Taps on these two views go to the adapter's item-child click listener, not the row click
        // listener.
        helper.addOnClickListener(R.id.tv_reversion_password)
                .addOnClickListener(R.id.tv_delete);
        ImageView iv_head = helper.getView(R.id.iv_head);
        // A code of 1 or 2 picks one of the two gendered avatars; any other value, such as 0,
        // falls back to the default avatar.
        if (item.HeadImage==1){
            iv_head.setImageResource(R.mipmap.boy_avatar);
        }else if (item.HeadImage==2){
            iv_head.setImageResource(R.mipmap.girl_avatar);
        }else {
            iv_head.setImageResource(R.mipmap.default_avatar);
        }

    }
}
