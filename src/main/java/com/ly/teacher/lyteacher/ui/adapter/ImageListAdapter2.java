/*
 * Shows a list of image URLs, loading each with Glide into the row's image view with a
 * RoundedCornersTransform (argument 2) applied as the bitmap transform.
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

public class ImageListAdapter2 extends BaseQuickAdapter<String, BaseViewHolder> {

    public ImageListAdapter2(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // into() replaces any earlier request on the recycled image view, so a fast scroll does
        // not leave a stale picture in the row.
        Glide.with(mContext).load(item)
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(mContext, 2)))
                .into((ImageView) helper.getView(R.id.iv_img));
    }
}
