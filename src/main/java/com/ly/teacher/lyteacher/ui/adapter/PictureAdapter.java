/*
 * Shows a grid of picture entries where the string "ADD_BUTTON" marks the add-picture tile and
 * every other string is an image source loaded with Glide. Picture rows register a child click on
 * their delete control, so deletes reach the adapter's child-click listener.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;

import java.util.List;

public class PictureAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PictureAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The second argument of setGone is visibility: true shows the view and false removes it
        // from layout.
        if ("ADD_BUTTON".equals(item)) {
            // 显示添加按钮，隐藏图片项
            helper.setGone(R.id.rl_add_img, true);
            helper.setGone(R.id.rl_this_img, false);
        } else {
            // 显示图片项，隐藏添加按钮
            helper.setGone(R.id.rl_add_img, false);
            helper.setGone(R.id.rl_this_img, true);

            // 加载图片
            ImageView imageView = helper.getView(R.id.iv_add_img);
            Glide.with(mContext).load(item).into(imageView);

            // 添加删除按钮点击事件
            helper.addOnClickListener(R.id.tv_delete);
        }
    }
}
