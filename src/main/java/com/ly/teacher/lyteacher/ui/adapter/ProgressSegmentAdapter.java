/*
 * Draws a row of equal-width colored segments, one per integer in the data, sized to fill the
 * screen width. The value 0, the value 1 and any other value each pick one fixed background color.
 * Every segment except the last shows a divider.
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

public class ProgressSegmentAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    /**
     * Read once, when the adapter is built, from the top activity's display, so an activity must
     * be on the stack at that moment.
     */
    private final int screenWidth = ActivityStackManager.getInstance().getTopActivity().getWindowManager().getDefaultDisplay().getWidth();

    public ProgressSegmentAdapter(int layoutResId, @Nullable List<Integer> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        View rlBox = helper.getView(R.id.rl_box);
        ViewGroup.LayoutParams layoutParams = rlBox.getLayoutParams();
        // Each segment's width subtracts one 3dp gap for each of the size-1 gaps. With a 1080 px
        // screen, 3dp = 9 px and 5 segments, the width is (1080 - 36) / 5 = 208 px, and integer
        // division drops the remainder.
        layoutParams.width = (screenWidth - DensityUtils.dp2px(ActivityStackManager.getInstance().getTopActivity(), 3) * (mData.size() - 1)) / mData.size();

        // The last segment hides its divider, matching the size-1 gaps counted in the width.
        if (helper.getAdapterPosition() == mData.size() - 1) {
            helper.setGone(R.id.ivDivider, false);
        } else {
            helper.setGone(R.id.ivDivider, true);
        }

        if (item == 0) {
            rlBox.setBackgroundColor(Color.parseColor("#FFDFC1"));
        } else if (item == 1) {
            rlBox.setBackgroundColor(Color.parseColor("#FE9430"));
        } else {
            rlBox.setBackgroundColor(Color.parseColor("#E2E7F0"));
        }


    }
}
