/*
 * Shows question options with a name and an optional image icon. The icon is registered as a child
 * click target, so taps on it reach the adapter's item-child-click listener.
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

public class QuestionImageAdapter extends BaseQuickAdapter<ListenerQuestionListBean.ListBeanX.ListBean, BaseViewHolder> {

    public QuestionImageAdapter(int layoutResId, @Nullable List<ListenerQuestionListBean.ListBeanX.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListenerQuestionListBean.ListBeanX.ListBean item) {
        helper.addOnClickListener(R.id.iv_icon);
        AppUtils.setStyledText(item.getName(), (TextView) helper.getView(R.id.tv_name));
        ImageView imageView = helper.getView(R.id.iv_icon);
        // The icon is hidden when imgUrl is empty and shown otherwise; only its visibility is set
        // here. Both branches set it, so a recycled row always gets the state of its new item.
        if (TextUtils.isEmpty(item.getImgUrl())){
            imageView.setVisibility(View.GONE);
        }else {
            imageView.setVisibility(View.VISIBLE);
        }
    }
}
