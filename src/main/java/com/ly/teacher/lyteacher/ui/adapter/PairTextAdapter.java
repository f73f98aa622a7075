/*
 * Shows each string as a pair of texts split on "|". The part before the first bar goes into
 * text1, the next part into text2, and any further parts are not shown.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;

import java.util.List;

/**
 * 关联文本adapter
 */
public class PairTextAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public PairTextAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView text1 = helper.getView(R.id.text1);
        TextView text2 = helper.getView(R.id.text2);
        // split takes a regular expression, so the bar must be escaped. "cat|dog|x" gives three
        // parts: text1 "cat" and text2 "dog". Input made only of bars gives no parts, and text1 is
        // then left as it was.
        String[] s = item.split("\\|");
        if (s.length > 0) {
            text1.setText(s[0]);
        }
        // Trailing empty parts are dropped, so "a|" gives one part. text2 is then cleared.
        if (s.length > 1) {
            text2.setText(s[1]);
        } else {
            text2.setText("");
        }
    }
}
