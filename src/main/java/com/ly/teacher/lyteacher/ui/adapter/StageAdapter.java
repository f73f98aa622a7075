/*
 * Renders a list of units, each row showing the unit's name, and highlights exactly one row by
 * comparing the holder's adapter position with a stored index. The selection changes only through
 * setSelectPosition, which redraws all rows so the old row loses its highlight and the new one
 * gains it.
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

public class StageAdapter extends BaseQuickAdapter<SingleArticlesBean.TeachsBean.UnitsBean, BaseViewHolder> {
    /**
     * Index of the highlighted row; it starts at 0, so the first unit shows as selected until a
     * caller picks another.
     */
    private int selectPosition = 0;

    public StageAdapter(int layoutResId, @Nullable List<SingleArticlesBean.TeachsBean.UnitsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SingleArticlesBean.TeachsBean.UnitsBean item) {
        int position = helper.getAdapterPosition();
        TextView tv_name = helper.getView(R.id.tv_name);
        RelativeLayout rl_right = helper.getView(R.id.rl_right);
        tv_name.setText(item.getName());
        // Both branches set the text color, the selected state and the check-mark visibility,
        // because a recycled holder keeps whatever the previous row left on it.
        if (position == selectPosition) {
            tv_name.setTextColor(Color.parseColor("#FF4400"));
            rl_right.setSelected(true);
            helper.setVisible(R.id.iv_gou,true);
        } else {
            tv_name.setTextColor(Color.parseColor("#333333"));
            rl_right.setSelected(false);
            helper.setVisible(R.id.iv_gou,false);
        }
    }

    public void setSelectPosition(int position) {
        selectPosition = position;
        notifyDataSetChanged();
    }
}
