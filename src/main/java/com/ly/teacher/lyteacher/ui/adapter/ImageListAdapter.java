/*
 * Binds image strings into cells, loading each through Glide, except that a trailing "add" entry
 * shows the upload icon.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;

import java.util.List;

public class ImageListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private final List<String> images;

    public ImageListAdapter(int layoutResId, @Nullable List<String> images) {
        super(layoutResId, images);

        this.images = images;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        int position = helper.getLayoutPosition();
        ImageView image = helper.getView(R.id.image_view);

        // The icon is used only when the list holds four or fewer entries and "add" sits at the
        // last position; for ["a.jpg","add"], position 1 gets the icon.
        if (images.size() <= 4 && images.size() - 1 == position && item.equals("add")) {
            image.setImageResource(R.mipmap.icon_upload_img);
        } else {
            Glide.with(mContext).load(item).into(image);
        }
    }
}
