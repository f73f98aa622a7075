package com.ly.teacher.lyteacher.ui.adapter;

import android.text.Html;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.ClassInforBean;

import java.util.List;

public class ClassInfoAdapter extends BaseQuickAdapter<ClassInforBean.DataBean, BaseViewHolder> {
    private final boolean showDetail;

    public ClassInfoAdapter(int layoutResId, @Nullable List<ClassInforBean.DataBean> data, boolean showDetail) {
        super(layoutResId, data);
        this.showDetail = showDetail;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassInforBean.DataBean item) {
        helper.setText(R.id.class_name, item.getGradeName() + item.getClassName());
        // The class code is shown only when showDetail is false and ClassNumber is non-empty;
        // setGone with true shows the view. The share button (icon and word) likewise appears only
        // when showDetail is false.
        if (!showDetail && !TextUtils.isEmpty(item.ClassNumber)) {
            helper.setGone(R.id.class_number, true).setText(R.id.class_number, Html.fromHtml("<font color='#A0A7B2'>班级码：</font><font color='#FB983A'>" + item.ClassNumber + "</font>"));
        }else {
            helper.setGone(R.id.class_number, false);
        }
        helper.setText(R.id.students_num, "班级人数：" + item.getStudentCount())
                .setGone(R.id.iv_share, !showDetail)
                .addOnClickListener(R.id.iv_share);
    }
}
