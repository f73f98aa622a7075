/*
 * Draws a horizontal row of segments, one per integer in the data, sized so that together with 3dp
 * gaps they fill the screen width; each value picks its segment's colour.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.utils.ActivityStackManager;
import com.ly.teacher.lyteacher.utils.DensityUtils;

import java.util.List;

public class LineAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    private final int mWidth;
    public LineAdapter(int layoutResId, @Nullable List<Integer> data) {
        super(layoutResId, data);
        // The width is read once from the top activity's display when the adapter is built, so it
        // stays fixed for the adapter's lifetime.
        mWidth = ActivityStackManager.getInstance().getTopActivity().getWindowManager().getDefaultDisplay().getWidth();
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        View line = helper.getView(R.id.line);
        int toDP = DensityUtils.dp2px(ActivityStackManager.getInstance().getTopActivity(), 3.0F);
        ViewGroup.LayoutParams lineParam = line.getLayoutParams();
        // screen width minus the 3dp gaps, shared equally among the segments
        lineParam.width = (mWidth - toDP * (mData.size() - 1)) / mData.size();
        if (helper.getAdapterPosition() == mData.size() - 1) {
            helper.setGone(R.id.view, false);
        } else {
            helper.setGone(R.id.view, true);
        }
        // 0 and 1 get distinct colours; every other value falls back to a third.
        if (item == 0) {
            line.setBackgroundColor(Color.parseColor("#FFDFC1"));
        } else if (item == 1) {
            line.setBackgroundColor(Color.parseColor("#FE9430"));
        } else {
            line.setBackgroundColor(Color.parseColor("#E2E7F0"));
        }
    }

}
