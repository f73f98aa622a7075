/*
 * Loads each string item as an image with Glide and displays it with rounded corners.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.widget.RoundedCornersTransform;

import java.util.List;

/**
 * Shows each image source in iv_pic with rounded corners from RoundedCornersTransform, created with
 * the value 2.
 */
public class DiyPicThreeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public DiyPicThreeAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The instance built here is unused; the options Glide applies come from the static
        // bitmapTransform call on the next line.
        new RequestOptions();
        Glide.with(mContext).load(item).apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(mContext, 2)))
                .into((ImageView) helper.getView(R.id.iv_pic));

    }

}
