/*
 * Lists students by name with a selection icon. A student who is already arranged always shows the
 * disabled icon, and the others show chosen or not chosen from isChoose.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.ClassListBean;

import java.util.List;

public class StudentAdapter extends BaseQuickAdapter<ClassListBean.ClassesBean.GroupsBean.StudentsBean, BaseViewHolder> {


    public StudentAdapter(int layoutResId, @Nullable List<ClassListBean.ClassesBean.GroupsBean.StudentsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassListBean.ClassesBean.GroupsBean.StudentsBean item) {

        helper.setText(R.id.tv_name, item.Name);
        // IsArrange is checked first, so an arranged student shows the disabled icon even if
        // isChoose is true.
        if (item.IsArrange) {
            helper.setImageResource(R.id.iv_select_choose, R.mipmap.choose_not_able);
        } else {
            helper.setImageResource(R.id.iv_select_choose, item.isChoose ? R.mipmap.choose_st : R.mipmap.choose_nt);
        }


    }
}
