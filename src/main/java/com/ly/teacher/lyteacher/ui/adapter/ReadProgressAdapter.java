/*
 * Draws a row of segments, one per item, each sized so that all of them fit across the screen. The
 * segment at the position given at construction is white and the others are pale blue.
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

import java.util.List;

public class ReadProgressAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private final int mPosition;
    /**
     * Screen width minus 2 pixels per item, shared equally; 5 items on 1080 pixels gives (1080 -
     * 10) / 5 = 214. The data list must be non-empty at construction.
     */
    private final int mWidth;

    public ReadProgressAdapter(int layoutResId, @Nullable List<String> data, int position) {
        super(layoutResId, data);
        mPosition = position;
        mWidth = (ActivityStackManager.getInstance().getTopActivity().getWindowManager().getDefaultDisplay().getWidth() - mData.size() * 2) / mData.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        View view = helper.getView(R.id.view);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = mWidth;

        // mPosition is fixed, so moving the highlight needs a new adapter.
        if (helper.getAdapterPosition() == mPosition) {
            helper.setBackgroundColor(R.id.view, Color.WHITE);
        } else {
            helper.setBackgroundColor(R.id.view, Color.parseColor("#BED6EE"));
        }
    }
}
