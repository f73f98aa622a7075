/*
 * Builds one notice sentence per pushed homework from the grade, class and student count. The
 * sentence ends with either a deadline or a begin-to-expire window for entering the exam. Both
 * times arrive as "yyyy-MM-dd HH:mm:ss" strings and are reformatted to month, day, hour and
 * minute.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.EasyPracticeListBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ExamNoticeAdapter extends BaseQuickAdapter<EasyPracticeListBean.ResultBean.DataBean.PushHomeworksBean, BaseViewHolder> {
    public ExamNoticeAdapter(int layoutResId, @Nullable List<EasyPracticeListBean.ResultBean.DataBean.PushHomeworksBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EasyPracticeListBean.ResultBean.DataBean.PushHomeworksBean item) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdf1 = new SimpleDateFormat("MM月dd日 HH:mm");
        try {
            // An empty beginTime picks the deadline-only wording; otherwise both ends are parsed
            // and joined with "至".
            if (TextUtils.isEmpty(item.beginTime)){
                Date parse2 = simpleDateFormat.parse(item.expireTime);
                helper.setText(R.id.tv_content, item.gradeName+item.className+item.studentCount+"名学生，"+sdf1.format(parse2) + "之前进入考试");
            }else {
                Date parse1 = simpleDateFormat.parse(item.beginTime);
                Date parse2 = simpleDateFormat.parse(item.expireTime);
                helper.setText(R.id.tv_content, item.gradeName+item.className+item.studentCount+"名学生，"+sdf1.format(parse1) + "至" + sdf1.format(parse2) + "进入考试");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
