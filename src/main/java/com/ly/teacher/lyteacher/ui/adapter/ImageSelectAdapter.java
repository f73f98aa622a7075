/*
 * Shows each ImageBean as a rounded preview loaded through Glide, with a light-blue border when
 * its select flag is set and a translucent one otherwise. When encryptedUrl is true, each URL
 * first goes through AppUtils.getDownloadPath before loading; otherwise it is loaded as given.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.ImageBean;
import com.ly.teacher.lyteacher.utils.AppUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class ImageSelectAdapter extends BaseQuickAdapter<ImageBean, BaseViewHolder> {
    private final boolean encryptedUrl;

    public ImageSelectAdapter(@LayoutRes int layoutResId, @Nullable List<ImageBean> data, boolean encryptedUrl) {
        super(layoutResId, data);
        this.encryptedUrl = encryptedUrl;
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageBean item) {
        LinearLayout llLayout = helper.getView(R.id.llLayout);
        RoundedImageView imgPreview = helper.getView(R.id.imgPreview);
        String url = item.getImgUrl();
        if (encryptedUrl) {
            Glide.with(mContext).load(AppUtils.getDownloadPath(mContext, url)).into(imgPreview);
        } else {
            Glide.with(mContext).load(url).into(imgPreview);
        }

        // Both branches set the border colour so a recycled view never keeps the previous item's
        // highlight.
        if (item.isSelect()) {
            imgPreview.setBorderColor(mContext.getResources().getColor(R.color.light_blue));
        } else {
            imgPreview.setBorderColor(mContext.getResources().getColor(R.color.translucent));
        }
    }
}
