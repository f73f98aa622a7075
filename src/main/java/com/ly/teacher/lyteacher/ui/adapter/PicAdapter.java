/*
 * Binds image items for a picture list. Each bind loads the item's image URL with Glide and shows
 * or hides an arrange marker. The caption is set through AppUtils.setStyledText, and the card and
 * caption styling follow the item's select flag. Each bind sets every property in both states, so
 * a recycled row never keeps the previous item's look.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.ListenerQuestionListBean;
import com.ly.teacher.lyteacher.utils.AppUtils;

import java.util.List;

public class PicAdapter extends BaseQuickAdapter<ListenerQuestionListBean.ListBeanX.ListBean, BaseViewHolder> {

    public PicAdapter(int layoutResId, @Nullable List<ListenerQuestionListBean.ListBeanX.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListenerQuestionListBean.ListBeanX.ListBean item) {
        // BaseViewHolder.setGone shows the view when passed true and sets it to GONE when passed
        // false, so the marker appears only for arranged items.
        if (item.isArrange) {
            helper.setGone(R.id.iv_arrange,true);
        } else {
            helper.setGone(R.id.iv_arrange,false);
        }
        String srcUrl = item.getImgUrl();
        ImageView imageView = helper.getView(R.id.iv_src);
        // The image is requested again on every bind, so a recycled ImageView gets the current
        // item's picture.
        Glide.with(mContext).load(srcUrl).into(imageView);
        LinearLayout linearLayout = helper.getView(R.id.ll_root);
        TextView textView = helper.getView(R.id.tv_text);
        AppUtils.setStyledText(item.getName(),textView);
        // Both branches set background, text color and text background together. Dropping one
        // would let a recycled row keep a stale selected or unselected style.
        if (item.isSelect()) {
            linearLayout.setBackgroundResource(R.drawable.shape_pic_bg_select);
            textView.setTextColor(mContext.getResources().getColor(R.color.color_ff7c4e));
            textView.setBackgroundResource(R.drawable.shape_pic_text_select);
        }else {
            linearLayout.setBackgroundResource(R.drawable.shape_pic_bg);
            textView.setTextColor(mContext.getResources().getColor(R.color.color_a5a5a5));
            textView.setBackgroundResource(R.drawable.shape_pic_text);
        }
    }
}
