/*
 * Shows one student per row, with the student's name and an icon that reflects the student's
 * flags. The icon is recomputed from IsArrange and isChoose every time a row is bound.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.ClassListBean;

import java.util.List;

public class StudentItemAdapter extends BaseQuickAdapter<ClassListBean.ClassesBean.GroupsBean.StudentsBean, BaseViewHolder> {
    public StudentItemAdapter(int layoutResId, @Nullable List<ClassListBean.ClassesBean.GroupsBean.StudentsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassListBean.ClassesBean.GroupsBean.StudentsBean item) {
        helper.setText(R.id.tv_name, item.Name);
        // IsArrange takes precedence: an arranged student always gets the arranged icon, whatever
        // isChoose holds, and only unarranged students toggle between the chosen and unchosen
        // icons.
        if (item.IsArrange) {
            helper.setImageResource(R.id.iv_choose, R.mipmap.usechoose);
        } else {
            helper.setImageResource(R.id.iv_choose, item.isChoose ? R.mipmap.choose : R.mipmap.unchoose);
        }
    }
}
