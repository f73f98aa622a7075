/*
 * Shows a ranking list in which each row carries the row's rank, class, score and time spent, and
 * an underlined student name. Taps on the name reach the parent adapter's child-click listener.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.EasyRankListBean;

import java.util.List;

public class AnalyseEasyAdapter extends BaseQuickAdapter<EasyRankListBean.ResultBean.DataBean, BaseViewHolder> {

    public AnalyseEasyAdapter(int layoutResId, @Nullable List<EasyRankListBean.ResultBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EasyRankListBean.ResultBean.DataBean item) {
        // The rank comes from the adapter position plus one. The duration is taken as seconds and
        // split into minutes and seconds, so 125 shows as "2分5秒".
        helper.setText(R.id.tv_number, (helper.getAdapterPosition() + 1) + "")
                .setText(R.id.tv_class, item.className)
                .setText(R.id.tv_score, item.finalScore + "")
                .setText(R.id.tv_time, (item.duration / 60) + "分" + (item.duration % 60) + "秒")
                .addOnClickListener(R.id.tv_name);

        SpannableString content = new SpannableString(item.studentName);
        // The underline covers the whole name. The end index is read from studentName, so the name
        // must not be null.
        content.setSpan(new UnderlineSpan(), 0, item.studentName.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        helper.setText(R.id.tv_name, content);
    }
}
