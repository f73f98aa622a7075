/*
 * Binds one sub-item of a listening question: its styled name, plus an image button that is shown
 * only when the item has an image URL. Taps on that button are reported through the adapter's
 * child click listener.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.ListenerQuestionListBean;
import com.ly.teacher.lyteacher.utils.AppUtils;

import java.util.List;

public class Type4ItemAdapter extends BaseQuickAdapter<ListenerQuestionListBean.ListBeanX.ListBean, BaseViewHolder> {
    public Type4ItemAdapter(int layoutResId, @Nullable List<ListenerQuestionListBean.ListBeanX.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListenerQuestionListBean.ListBeanX.ListBean item) {
        helper.addOnClickListener(R.id.iv_src);
        AppUtils.setStyledText(item.getName(), helper.<TextView>getView(R.id.tv_name));
        ImageView iv_src = helper.getView(R.id.iv_src);
        // No picture is loaded into the button here; only its visibility follows imgUrl, and it is
        // reset on every bind so a recycled row never keeps a stale state.
        if (TextUtils.isEmpty(item.getImgUrl())) {
            iv_src.setVisibility(View.GONE);
        } else {
            iv_src.setVisibility(View.VISIBLE);
        }
    }
}
