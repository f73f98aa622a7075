/*
 * Lists teaching items and highlights the row at selectedPosition. The highlight sets coloured
 * name text, the layout's selected state and a visible check mark. setSelectedPosition stores the
 * index and redraws the list, and the first row is selected by default.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.graphics.Color;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.SingleArticlesBean;

import java.util.List;

public class TeachSelectAdapter extends BaseQuickAdapter<SingleArticlesBean.TeachsBean, BaseViewHolder> {
    private int selectedPosition = 0;

    public TeachSelectAdapter(int layoutResId, @Nullable List<SingleArticlesBean.TeachsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SingleArticlesBean.TeachsBean item) {
        // Uses the adapter position, so during a pending update it can be -1 and match no
        // selection.
        int position = helper.getAdapterPosition();
        TextView name = helper.getView(R.id.name);
        RelativeLayout layout = helper.getView(R.id.rl);
        name.setText(item.getName());
        if (position == selectedPosition) {
            name.setTextColor(Color.parseColor("#FF4400"));
            // The selected state lets a state-aware background on rl change its look; the
            // background is not set here.
            layout.setSelected(true);
            helper.setVisible(R.id.right_check, true);
        } else {
            name.setTextColor(Color.parseColor("#333333"));
            layout.setSelected(false);
            helper.setVisible(R.id.right_check, false);
        }
    }

    public void setSelectedPosition(int position) {
        // Every row redraws, so the old highlight is cleared in the same pass.
        selectedPosition = position;
        notifyDataSetChanged();
    }
}
