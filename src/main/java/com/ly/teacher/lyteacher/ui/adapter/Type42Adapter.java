/*
 * Shows a grid of images sized to two per screen width, loading each one either from a local
 * download path (home exams) or straight from its URL. Taps on an image are reported through the
 * adapter's child click listener.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.IconPathListBean;
import com.ly.teacher.lyteacher.utils.ActivityStackManager;
import com.ly.teacher.lyteacher.utils.AppUtils;
import com.ly.teacher.lyteacher.utils.DensityUtils;

import java.util.List;

public class Type42Adapter extends BaseQuickAdapter<IconPathListBean, BaseViewHolder> {
    private final int mScreenWidth;
    private final boolean mIsHomeExam;

    public Type42Adapter(int layoutResId, @Nullable List<IconPathListBean> data, boolean isHomeExam) {
        super(layoutResId, data);
        // The width is read once from the top activity's display, so an activity must be on the
        // stack when the adapter is created.
        mScreenWidth = ActivityStackManager.getInstance().getTopActivity().getWindowManager().getDefaultDisplay().getWidth();
        this.mIsHomeExam=isHomeExam;
    }

    @Override
    protected void convert(BaseViewHolder helper, IconPathListBean item) {
        ImageView imageView = helper.getView(R.id.iv_pic);
        // Half the screen after 30dp of margin; for example, a 1080px screen at density 3 loses
        // 90px, giving (1080 - 90) / 2 = 495px per image.
        imageView.getLayoutParams().width=(mScreenWidth- DensityUtils.dp2px(mContext,30))/2;
        // Home exams load the file that AppUtils.getDownloadPath resolves for the URL; other
        // images load from the URL. Both show a placeholder shape while loading.
        if (mIsHomeExam){
            Glide.with(mContext).load(AppUtils.getDownloadPath(mContext,item.getUrl())).apply(new RequestOptions().placeholder(R.drawable.shape_prepic)).into(imageView);
        }else {
            Glide.with(mContext).load(item.getUrl()).apply(new RequestOptions().placeholder(R.drawable.shape_prepic)).into(imageView);
        }
        helper.addOnClickListener(R.id.iv_pic);
    }
}
