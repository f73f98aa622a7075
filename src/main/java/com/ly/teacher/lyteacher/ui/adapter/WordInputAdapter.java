/*
 * Renders each input token as a key. Selected keys turn grey-blue and enter the selected state
 * while the others stay white, a single-space token shows a label instead of blank text, and text
 * sizes are larger on tablets.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.InputBean;
import com.ly.teacher.lyteacher.utils.AppUtils;

import java.util.List;

public class WordInputAdapter extends BaseQuickAdapter<InputBean, BaseViewHolder> {
    public WordInputAdapter(int layoutResId, @Nullable List<InputBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InputBean item) {
        TextView tvWord = helper.getView(R.id.tv_word);
        // Both branches set the colour and the selected state, because recycled views keep the
        // previous row's values.
        if (item.select){
            tvWord.setTextColor(Color.parseColor("#8999B0"));
            tvWord.setSelected(true);
        }else {
            tvWord.setTextColor(Color.WHITE);
            tvWord.setSelected(false);
        }
        // Only a string of exactly one space matches. Its label "空格" uses the smaller sizes, 26 or
        // 16 sp, while ordinary words use 38 or 24 sp.
        if (TextUtils.equals(" ", item.word)) {
            tvWord.setText("空格");
            if (AppUtils.isTablet(mContext)) {
                tvWord.setTextSize(26);
            } else {
                tvWord.setTextSize(16);
            }
        } else {
            tvWord.setText(item.word);
            if (AppUtils.isTablet(mContext)) {
                tvWord.setTextSize(38);
            } else {
                tvWord.setTextSize(24);
            }
        }
    }
}
