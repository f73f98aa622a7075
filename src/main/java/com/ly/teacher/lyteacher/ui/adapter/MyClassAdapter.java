/*
 * Lists classes by grade plus class name, each with a delete button whose clicks go to the
 * adapter's item-child click listener.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.MyClassBean;

import java.util.List;

public class MyClassAdapter extends BaseQuickAdapter<MyClassBean, BaseViewHolder> {

    public MyClassAdapter(int layoutResId, @Nullable List<MyClassBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyClassBean item) {
        TextView className = helper.getView(R.id.tv_title);
        // Grade and class name are joined with no separator.
        className.setText(item.getGrade() + item.getClassName());
        helper.addOnClickListener(R.id.delete);
    }

}
