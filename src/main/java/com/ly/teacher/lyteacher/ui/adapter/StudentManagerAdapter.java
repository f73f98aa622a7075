/*
 * Binds one student per row. It shows the name, "账号：" followed by the login name, and a state icon
 * that is the success image when the student is already in the group and a plus sign otherwise.
 * The avatar is picked from HeadImage.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.StudentManagerBean;

import java.util.List;

/**
 * Describe：学生管理adapter
 */
public class StudentManagerAdapter extends BaseQuickAdapter<StudentManagerBean.DataBean, BaseViewHolder> {

    public StudentManagerAdapter(int layoutResId, @Nullable List<StudentManagerBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentManagerBean.DataBean item) {

        // 学生姓名、账号，是否在分组中，头像信息
        helper.setText(R.id.tv_student_title, item.getName()).setText(R.id.tv_student_content, "账号：" + item.getLoginName())
                .setImageResource(R.id.iv_student_state, item.isIsInGroup() ? R.drawable.success : R.drawable.plus_sign);

        ImageView imageView = helper.getView(R.id.iv_student_photo);
        // HeadImage 1 selects the orange avatar and 2 selects the girl avatar. A value of 0, a
        // negative value or any other number falls back to the blue one.
        int headImage = item.HeadImage;
        if (headImage == 1) {
            imageView.setImageResource(R.drawable.student_orange);
        } else if (headImage == 2) {
            imageView.setImageResource(R.drawable.student_girl);
        } else {
            imageView.setImageResource(R.drawable.student_blue);
        }

    }
}
