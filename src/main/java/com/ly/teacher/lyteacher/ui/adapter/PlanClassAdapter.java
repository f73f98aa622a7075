/*
 * Lists a user's classes, showing the grade name joined directly to the class name. An icon is
 * picked from the item's integer type, and only the values 0, 1 and 2 are mapped.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.NewLoginBean;

import java.util.List;

public class PlanClassAdapter extends BaseQuickAdapter<NewLoginBean.UserClassListBean, BaseViewHolder> {
    public PlanClassAdapter(int layoutResId, @Nullable List<NewLoginBean.UserClassListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewLoginBean.UserClassListBean item) {
        helper.setText(R.id.tv_content, item.getGradeName()+item.getClassName());
        // 0 maps to plan_normal, 1 to plan_select and 2 to plan_enable. Any other value leaves
        // iv_type untouched, so a recycled holder keeps the icon from its previous item.
        int type = item.type;
        switch (type){
            case 0:
                helper.setImageResource(R.id.iv_type,R.mipmap.plan_normal);
                break;
            case 1:
                helper.setImageResource(R.id.iv_type,R.mipmap.plan_select);
                break;
            case 2:
                helper.setImageResource(R.id.iv_type,R.mipmap.plan_enable);
                break;
                default:
                    break;
        }
    }
}
