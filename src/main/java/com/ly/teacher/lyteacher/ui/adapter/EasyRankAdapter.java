/*
 * Draws one leaderboard row showing rank, class, final score, time taken and an underlined,
 * clickable student name.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.EasyRankListBean;

import java.util.List;

public class EasyRankAdapter extends BaseQuickAdapter<EasyRankListBean.ResultBean.DataBean, BaseViewHolder> {
    public EasyRankAdapter(int layoutResId, @Nullable List<EasyRankListBean.ResultBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, EasyRankListBean.ResultBean.DataBean dataBean) {
        // The rank is the adapter position plus one. duration is split by 60 into a minute part
        // and a remainder, so an integer duration of 135 shows "2分15秒". Taps on tv_name are handed
        // to the outer item-child listener.
        baseViewHolder.setText(R.id.tv_rank_num, "" + (baseViewHolder.getAdapterPosition() + 1))
                .setText(R.id.tv_class, dataBean.className)
                .setText(R.id.tv_score, dataBean.finalScore + "")
                .setText(R.id.tv_time, dataBean.duration / 60 + "分" + dataBean.duration % 60 + "秒")
                .addOnClickListener(R.id.tv_name);
        // The underline covers the whole name, from 0 to its length. studentName must be non-null,
        // or building the span fails.
        SpannableString spannableString = new SpannableString(dataBean.studentName);
        UnderlineSpan underlineSpan = new UnderlineSpan();
        spannableString.setSpan(underlineSpan, 0, dataBean.studentName.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        baseViewHolder.setText(R.id.tv_name, spannableString);
    }
}
