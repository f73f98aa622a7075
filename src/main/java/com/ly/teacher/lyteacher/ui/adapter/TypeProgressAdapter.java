/*
 * Shows each question type with a horizontal progress bar and a percentage derived from its
 * rankScore. The bar drawable cycles through six styles by row position, so neighbouring rows look
 * different.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.TypesBean;

import java.util.List;

/**
 * Describe： 条目
 */
public class TypeProgressAdapter extends BaseQuickAdapter<TypesBean.ResultBean, BaseViewHolder> {


    public TypeProgressAdapter(int layoutResId, @Nullable List<TypesBean.ResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TypesBean.ResultBean item) {

        // The layout position decides only the bar style, so a row's style shifts when items above
        // it are inserted or removed.
        final int position = helper.getLayoutPosition();
        ProgressBar progressBar = helper.getView(R.id.pd_horizontal);
        TextView title = helper.getView(R.id.tv_student_title);
        TextView content = helper.getView(R.id.tv_type_percent);
        title.setText(item.getBigQuestionName());

        // 按位置轮换六种进度条样式
        switch (position % 6) {
            case 0:
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.progress_background);
                // The new drawable copies the current drawable's bounds, so it draws at the bar's
                // existing size right away instead of waiting for a new layout pass.
                drawable.setBounds(progressBar.getProgressDrawable().getBounds());
                progressBar.setProgressDrawable(drawable);
                break;
            case 1:
                Drawable drawable2 = mContext.getResources().getDrawable(R.drawable.porgress2_background);
                drawable2.setBounds(progressBar.getProgressDrawable().getBounds());
                progressBar.setProgressDrawable(drawable2);
                break;
            case 2:
                Drawable drawable3 = mContext.getResources().getDrawable(R.drawable.progress3_background);
                drawable3.setBounds(progressBar.getProgressDrawable().getBounds());
                progressBar.setProgressDrawable(drawable3);
                break;
            case 3:
                Drawable drawable4 = mContext.getResources().getDrawable(R.drawable.progress4_background);
                drawable4.setBounds(progressBar.getProgressDrawable().getBounds());
                progressBar.setProgressDrawable(drawable4);
                break;
            case 4:
                Drawable drawable5 = mContext.getResources().getDrawable(R.drawable.progress5_background);
                drawable5.setBounds(progressBar.getProgressDrawable().getBounds());
                progressBar.setProgressDrawable(drawable5);
                break;
            default:
                Drawable drawable6 = mContext.getResources().getDrawable(R.drawable.progress6_background);
                drawable6.setBounds(progressBar.getProgressDrawable().getBounds());
                progressBar.setProgressDrawable(drawable6);
                break;
        }

        // rankScore is read as a fraction. A score of 0.456 becomes 45.6 and rounds to 46, so the
        // row shows "46%", and a score of 1 gives 100. Math.round on a double returns long, which
        // is why the result is cast to int.
        int number = (int) Math.round(item.getRankScore() * 100.0);
        progressBar.setProgress(number); //设置已完成进度
        progressBar.setMax(100); //设置进度条最大进度为100
        // The percentage text uses the same rounded number as the bar, so the label and the bar
        // always agree.
        content.setText(number + "%");

    }
}
