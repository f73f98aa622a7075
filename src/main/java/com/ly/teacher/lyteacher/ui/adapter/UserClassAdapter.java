/*
 * Lists the user's classes by grade and class name, with an icon chosen by the item's type.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.NewLoginBean;

import java.util.List;

public class UserClassAdapter extends BaseQuickAdapter<NewLoginBean.UserClassListBean, BaseViewHolder> {


    public UserClassAdapter(int layoutResId, @Nullable List<NewLoginBean.UserClassListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewLoginBean.UserClassListBean  item) {
        helper.setText(R.id.tv_name, item.getGradeName()+item.getClassName());
        // Type 0 gets classification_ico, type 1 own_system_ico and type 2 own_system_ico2. Any
        // other nonzero type sets no icon in this bind, so the view keeps whatever image it last
        // held.
        if (item.type != 0){
            switch(item.type){
                case 1:
                    helper.setImageResource(R.id.iv_class_icon,R.drawable.own_system_ico);
                    break;
                case 2:
                    helper.setImageResource(R.id.iv_class_icon,R.drawable.own_system_ico2);
                    break;
            }
        }else{
            helper.setImageResource(R.id.iv_class_icon,R.drawable.classification_ico);
        }
    }
}
