/*
 * Draws each on-screen input key as a text cell. The item's select flag sets the text colour and
 * the view's selected state, and the text size depends on whether AppUtils reports a tablet.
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

public class InputWordAdapter extends BaseQuickAdapter<InputBean, BaseViewHolder> {
    public InputWordAdapter(int layoutResId, @Nullable List<InputBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InputBean item) {
        TextView word = helper.getView(R.id.word);
        if (item.select) {
            word.setTextColor(Color.parseColor("#8999B0"));
            word.setSelected(true);
        } else {
            word.setTextColor(Color.WHITE);
            word.setSelected(false);
        }
        // A single space has no visible glyph, so it is labelled "空格". That label uses a smaller
        // size (26 on tablets, 16 otherwise) than ordinary words (38 or 24). Sizes go through
        // setTextSize's default unit, scaled pixels.
        if (TextUtils.equals(" ", item.word)) {
            word.setText("空格");
            if (AppUtils.isTablet(mContext)) {
                word.setTextSize(26);
            } else {
                word.setTextSize(16);
            }
        } else {
            word.setText(item.word);
            if (AppUtils.isTablet(mContext)) {
                word.setTextSize(38);
            } else {
                word.setTextSize(24);
            }
        }
    }
}
