/*
 * Shows one picture, given by the "pic" argument, in a zoomable PhotoView inside a centred dialog
 * that a tap on the picture or outside it dismisses.
 */
package com.ly.teacher.lyteacher.ui.dialogfragment;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.photoview.PhotoView;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseDialogFragment;

public class PicDialogFragment extends BaseDialogFragment {

    @BindView(R.id.mIvPic)
    PhotoView mIvPic;

    @Override
    protected void initViews() {
        Bundle bundle = getArguments();
        if(bundle!=null){
            String pic = bundle.getString("pic");
            if(!TextUtils.isEmpty(pic)){
                // A missing bundle or empty "pic" skips loading entirely; otherwise the same plain
                // background drawable serves as placeholder while loading and as fallback on
                // error.
                Glide.with(activity).load(pic)
                        .apply(new RequestOptions().error(R.drawable.bg_f8f8f8).placeholder(R.drawable.bg_f8f8f8))
                        .into(mIvPic);
            }
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pic_layout;
    }

    @Override
    public boolean isCenterGravity() {
        return true;
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    @OnClick({R.id.mIvPic})
    public void onViewClicked() {
        dismiss();
    }
}
