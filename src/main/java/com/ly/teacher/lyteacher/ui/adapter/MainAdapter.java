/*
 * Binds the main menu. Each row shows its string as a label and an icon chosen only by its
 * position, so labels and icons stay matched only while the data keeps the same order as the
 * switch below.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;

import java.util.List;

public class MainAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MainAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        int layoutPosition = helper.getLayoutPosition();

        ImageView ivSrc = helper.getView(R.id.iv_src);
        TextView tvName = helper.getView(R.id.tv_name);

        tvName.setText(item);
        // Only positions 0 to 3 have icons. A row at position 4 or later gets no image set and
        // keeps whatever the layout or a recycled view already held.
        switch (layoutPosition) {
            case 0:
                ivSrc.setImageResource(R.mipmap.classmanage);
                break;
            case 1:
                ivSrc.setImageResource(R.mipmap.mokao);
                break;
            case 2:
                ivSrc.setImageResource(R.mipmap.jifen);
                break;
            case 3:
                ivSrc.setImageResource(R.mipmap.feedback);
                break;
        }

    }

}
