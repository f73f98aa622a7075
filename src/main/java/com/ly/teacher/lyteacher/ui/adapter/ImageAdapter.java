/*
 * Shows a list of image locations, passing each string unchanged to Glide's load(String) and
 * putting the result into the row's one image view.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;

import java.util.List;

/**
 * Describe：图片适配器
 */
public class ImageAdapter extends BaseQuickAdapter<String,BaseViewHolder> {


    public ImageAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        ImageView view = helper.getView(R.id.iv_question_restart);
        Glide.with(mContext).load(item).into(view);

    }



}
