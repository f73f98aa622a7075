/*
 * Draws one teaching-module option. A chosen module gets orange text, a selected-state status
 * background and a visible save button, while an unchosen one is grey and keeps the button
 * invisible.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.graphics.Color;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.TeacherModuleBean;

import java.util.List;

public class TeacherModuleAdapter extends BaseQuickAdapter<TeacherModuleBean.ResultBean, BaseViewHolder> {
    public TeacherModuleAdapter(int layoutResId, @Nullable List<TeacherModuleBean.ResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TeacherModuleBean.ResultBean resultBean) {
        baseViewHolder.setText(R.id.tv_name,resultBean.name);
        TextView tv_name=baseViewHolder.getView(R.id.tv_name);
        RelativeLayout rl_status=baseViewHolder.getView(R.id.rl_status);
        // With this library's setVisible, false makes the button invisible but it still takes up
        // its space, so the row height stays the same in both states.
        if (resultBean.isChoose){
            tv_name.setTextColor(Color.parseColor("#FF4400"));
            rl_status.setSelected(true);
            baseViewHolder.setVisible(R.id.btn_save_class,true);
        }else{
            tv_name.setTextColor(Color.parseColor("#333333"));
            rl_status.setSelected(false);
            baseViewHolder.setVisible(R.id.btn_save_class,false);
        }
    }
}
