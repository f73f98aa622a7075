/*
 * Renders each next-level tag as "name(count)" and styles it by its isSelect flag. For example,
 * name "Unit 1" with containerCount 4 shows "Unit 1(4)".
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.MiddleTagBean;

import java.util.List;

/**
 * Describe：中Z的适配器
 */
public class MiddleTagAdapter2 extends BaseQuickAdapter<MiddleTagBean.ResultBean.NextLevelsBean,BaseViewHolder> {


    public MiddleTagAdapter2(int layoutResId, @Nullable List<MiddleTagBean.ResultBean.NextLevelsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MiddleTagBean.ResultBean.NextLevelsBean item) {

        helper.setText(R.id.tv_question_title, item.name + "(" + item.containerCount + ")");

        // 是否选中
        if (item.isSelect) {
            // 选中颜色
            helper.setTextColor(R.id.tv_question_title,Color.parseColor("#FF4908")).setBackgroundColor(R.id.ll_top_tag_content,Color.parseColor("#F8F4F8"))
                    .setGone(R.id.iv_top_tag_select,true);
        } else {
            helper.setTextColor(R.id.tv_question_title,Color.parseColor("#333333")).setBackgroundColor(R.id.ll_top_tag_content,Color.parseColor("#FFFFFF"))
                    .setGone(R.id.iv_top_tag_select,false);
        }

    }



}
