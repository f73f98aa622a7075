/*
 * Draws a numbered answer-sheet cell for each question. Graded questions show a right or wrong
 * mark in place of the number; other questions show a filled style once answered and an outlined
 * style when not. Grade marks are skipped when the adapter's type is 41, so those cells only
 * reflect whether an answer exists.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.ItemDetailBean;
import com.ly.teacher.lyteacher.utils.AppUtils;

import java.util.List;

public class Type34Adapter extends BaseQuickAdapter<ItemDetailBean.ListBean, BaseViewHolder> {
    private final int mType;

    public Type34Adapter(int layoutResId, @Nullable List<ItemDetailBean.ListBean> data,int type) {
        super(layoutResId, data);
        this.mType=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemDetailBean.ListBean item) {
        helper.setText(R.id.tv_num, helper.getAdapterPosition()+1+"");

        try {
            // A checked item with score 1 gets the right mark and score 0 the wrong mark, using
            // the larger images on tablets. Any other score leaves both the background and the
            // number untouched.
            if (item.getIsCheck()==1&&mType!=41){
                if (item.getScore()==1){
                    helper.setBackgroundRes(R.id.tv_num, AppUtils.isTablet(mContext)?R.mipmap.read_right_large:R.mipmap.read_right);
                    helper.setText(R.id.tv_num,"");//隐藏题号
                }else if (item.getScore()==0){
                    helper.setBackgroundRes(R.id.tv_num,AppUtils.isTablet(mContext)?R.mipmap.read_wrong_large: R.mipmap.read_wrong);
                    helper.setText(R.id.tv_num,"");//隐藏题号
                }
            }else if (TextUtils.isEmpty(item.getAnswer())&& TextUtils.isEmpty(item.localAnswer)){
                helper.setBackgroundRes(R.id.tv_num, R.drawable.shape_type34_normal)
                        .setTextColor(R.id.tv_num, Color.parseColor("#437EA6"));
            } else {
                helper.setBackgroundRes(R.id.tv_num, R.drawable.shape_type34_select)
                        .setTextColor(R.id.tv_num,Color.WHITE);
            }
        }catch (Throwable ex){

        }
    }
}
