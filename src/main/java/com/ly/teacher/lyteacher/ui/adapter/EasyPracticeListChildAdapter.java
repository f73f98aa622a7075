/*
 * Renders one line per homework push, naming the grade, class and student count with the time
 * window for entering the exam. Times arrive as "yyyy-MM-dd HH:mm:ss" and are shown as month and
 * day with hour and minute.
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

public class EasyPracticeListChildAdapter extends BaseQuickAdapter<EasyPracticeListBean.ResultBean.DataBean.PushHomeworksBean,BaseViewHolder> {

    public EasyPracticeListChildAdapter(int layoutResId, @Nullable List<EasyPracticeListBean.ResultBean.DataBean.PushHomeworksBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EasyPracticeListBean.ResultBean.DataBean.PushHomeworksBean item) {
        SimpleDateFormat formatRaw = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat formatResult = new SimpleDateFormat("MM月dd日 HH:mm");
        try {
            // Without a begin time only the deadline is shown ("…之前进入考试"). Otherwise the start and
            // end are joined by "至".
            if (TextUtils.isEmpty(item.beginTime)){
                Date expireTime = formatRaw.parse(item.expireTime);
                helper.setText(R.id.tv_target,item.gradeName+item.className+item.studentCount+"名学生，"+formatResult.format(expireTime)+"之前进入考试");
            }else {
                Date beginTime = formatRaw.parse(item.beginTime);
                Date expireTime = formatRaw.parse(item.expireTime);
                helper.setText(R.id.tv_target,item.gradeName+item.className+item.studentCount+"名学生，"+formatResult.format(beginTime)+"至"+formatResult.format(expireTime)+"进入考试");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
