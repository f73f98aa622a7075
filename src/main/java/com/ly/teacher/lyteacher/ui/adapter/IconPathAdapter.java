package com.ly.teacher.lyteacher.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.IconPathListBean;
import com.ly.teacher.lyteacher.utils.AppUtils;

import java.io.File;
import java.util.List;

/**
 * The pictures of a type 42 question, two a row. With downloaded set (the auto player of a home
 * exam), each picture is read from its downloaded file.
 */
public class IconPathAdapter extends BaseQuickAdapter<IconPathListBean, BaseViewHolder> {

    private final boolean downloaded;

    public IconPathAdapter(int layoutResId, @Nullable List<IconPathListBean> data, boolean downloaded) {
        super(layoutResId, data);
        this.downloaded = downloaded;
    }

    @Override
    protected void convert(BaseViewHolder helper, IconPathListBean item) {
        ImageView ivPic = helper.getView(R.id.iv_pic);
        if (downloaded) {
            Glide.with(mContext).load(new File(AppUtils.getDownloadPath(mContext, item.getUrl()))).into(ivPic);
        } else {
            Glide.with(mContext).load(item.getUrl()).into(ivPic);
        }
        helper.addOnClickListener(R.id.iv_pic);
    }
}
