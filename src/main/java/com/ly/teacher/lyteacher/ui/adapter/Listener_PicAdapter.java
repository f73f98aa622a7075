/*
 * Shows picture choices. Each image is loaded with Glide and framed with a highlight border when
 * its bean is marked selected. Selection lives in ImageBean.isSelect, so a caller changes the bean
 * and rebinds instead of calling a setter here.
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

public class Listener_PicAdapter extends BaseQuickAdapter<ImageBean, BaseViewHolder> {

    private int position = -1;
    private boolean mShowPic;
    private final boolean mIsHomeExam;

    public Listener_PicAdapter(@LayoutRes int layoutResId, @Nullable List<ImageBean> data, boolean mIsHomeExam) {
        super(layoutResId, data);
        this.mIsHomeExam = mIsHomeExam;
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageBean item) {
        LinearLayout ll_root = helper.getView(R.id.ll_root);
        RoundedImageView ivPic = helper.getView(R.id.iv_pic);

        String imgUrl = item.getImgUrl();
        // Home exam images are resolved through AppUtils.getDownloadPath, and other images load
        // straight from the stored address.
        if (mIsHomeExam) {
            Glide.with(mContext).load(AppUtils.getDownloadPath(mContext, imgUrl)).into(ivPic);
        } else {
            Glide.with(mContext).load(imgUrl).into(ivPic);
        }
        // Unselected items get a white border, so a recycled view loses the previous highlight.
        if (item.isSelect()) {
            ivPic.setBorderColor(mContext.getResources().getColor(R.color.color_ff9531));
        } else {
            ivPic.setBorderColor(mContext.getResources().getColor(R.color.white));
        }
    }

}
