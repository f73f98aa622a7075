/*
 * Binds one student row of a ranking list: the name, a submitted or not-submitted label, and the
 * error count, drawn in grey for completed states and orange for pending ones.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.Type25StudentBean;

import java.util.List;

public class Type25RankAdapter extends BaseQuickAdapter<Type25StudentBean.ResultBean.DataBean, BaseViewHolder> {

    public Type25RankAdapter(int layoutResId, @Nullable List<Type25StudentBean.ResultBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Type25StudentBean.ResultBean.DataBean item) {
        // The two flags act independently. studentCompleted equal to 1 marks the work as
        // submitted, while isErrSubmit decides whether the error count or 未提交 appears, so
        // completed 1 with isErrSubmit false shows 已提交 next to 未提交.
        helper.setText(R.id.tv_name, item.getStudentName())
        .setText(R.id.tv_state, item.getStudentCompleted()==1?"已提交":"未提交")
        .setTextColor(R.id.tv_state, item.getStudentCompleted()==1? Color.parseColor("#666666") :Color.parseColor("#FF7D4E"))
        .setText(R.id.tv_wroung, item.isErrSubmit()?item.getErrCount()+"":"未提交")
        .setTextColor(R.id.tv_wroung, item.isErrSubmit()? Color.parseColor("#666666") :Color.parseColor("#FF7D4E"));
    }
}
