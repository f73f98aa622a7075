/*
 * Shows each grade bean's name in a row, yellow when the bean reports itself selected and black2
 * otherwise. Selection lives in the beans, so a caller moves the highlight by changing the flags
 * and refreshing the adapter.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.GradeBean;

import java.util.List;

public class GradeAdapter extends BaseQuickAdapter<GradeBean, BaseViewHolder> {

    public GradeAdapter(int layoutResId, @Nullable List<GradeBean> data) {
        super(layoutResId,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GradeBean item) {
        TextView tvClassname = helper.getView(R.id.tv_classname);
        tvClassname.setText(item.getName());
        // Both branches set a color, so a recycled row never keeps another row's highlight.
        if (item.isSelect()){
            tvClassname.setTextColor(mContext.getResources().getColor(R.color.yellow));
        }else {
            tvClassname.setTextColor(mContext.getResources().getColor(R.color.black2));
        }
    }
}
