/*
 * Binds each question-type row: its name, a progress bar whose style depends on the row's
 * position, and a percent label derived from the item's rank score. The bar drawable cycles
 * through six styles, so neighbouring rows differ and the pattern repeats every six rows.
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

public class TypeListAdapter extends BaseQuickAdapter<TypesBean.ResultBean, BaseViewHolder> {
    public TypeListAdapter(int layoutResId, @Nullable List<TypesBean.ResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TypesBean.ResultBean item) {
        int layoutPosition = helper.getLayoutPosition();
        ProgressBar progressBar = helper.getView(R.id.progressBar);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvScale = helper.getView(R.id.tv_scale);
        tvName.setText(item.getBigQuestionName());
        Drawable pic;
        // Row position modulo 6 picks one of six progress drawables. For example, row 7 gives 1
        // and gets progress_two. Any result other than 0 to 4, including a negative one, falls to
        // progress_six.
        switch (layoutPosition % 6) {
            case 0:
                pic = mContext.getResources().getDrawable(R.drawable.progress_one);
                // The new drawable copies the old one's bounds so it draws at the same size. Every
                // row sets its own drawable because recycled views keep whatever the previous row
                // used.
                pic.setBounds(progressBar.getProgressDrawable().getBounds());
                progressBar.setProgressDrawable(pic);
                break;
            case 1:
                pic = mContext.getResources().getDrawable(R.drawable.progress_two);
                pic.setBounds(progressBar.getProgressDrawable().getBounds());
                progressBar.setProgressDrawable(pic);
                break;
            case 2:
                pic = mContext.getResources().getDrawable(R.drawable.progress_three);
                pic.setBounds(progressBar.getProgressDrawable().getBounds());
                progressBar.setProgressDrawable(pic);
                break;
            case 3:
                pic = mContext.getResources().getDrawable(R.drawable.progress_four);
                pic.setBounds(progressBar.getProgressDrawable().getBounds());
                progressBar.setProgressDrawable(pic);
                break;
            case 4:
                pic = mContext.getResources().getDrawable(R.drawable.progress_five);
                pic.setBounds(progressBar.getProgressDrawable().getBounds());
                progressBar.setProgressDrawable(pic);
                break;
            default:
                pic = mContext.getResources().getDrawable(R.drawable.progress_six);
                pic.setBounds(progressBar.getProgressDrawable().getBounds());
                progressBar.setProgressDrawable(pic);
                break;
        }
        // The rank score is treated as a fraction. For example, 0.456 times 100 is 45.6, which
        // rounds to 46; that value becomes both the bar progress out of 100 and the label "46%".
        int i = (int) Math.round(item.getRankScore() * 100.0);
        progressBar.setProgress(i);
        progressBar.setMax(100);
        tvScale.setText(i + "%");
    }
}
