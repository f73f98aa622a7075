/*
 * Lists child levels by name. Levels whose IsChoose is true get orange text, a selected background
 * state and a visible check icon. The others get dark text and a hidden icon.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.graphics.Color;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.WriteLevelsBean;

import java.util.List;

public class WriteLevelAdapter extends BaseQuickAdapter<WriteLevelsBean.DataBean.ChildrenBean, BaseViewHolder> {
    public WriteLevelAdapter(int layoutResId, @Nullable List<WriteLevelsBean.DataBean.ChildrenBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WriteLevelsBean.DataBean.ChildrenBean item) {
        helper.setText(R.id.tv_name, item.Name);
        TextView tvName = helper.getView(R.id.tv_name);
        RelativeLayout ivMore = helper.getView(R.id.rl_bg_more);
        if (item.IsChoose) {
            tvName.setTextColor(Color.parseColor("#FF4400"));
            // setSelected toggles the layout's selected state, which a state-list background can
            // react to.
            ivMore.setSelected(true);
            helper.setVisible(R.id.iv_select_more, true);
        } else {
            tvName.setTextColor(Color.parseColor("#333333"));
            ivMore.setSelected(false);
            // setVisible(false) in BaseViewHolder makes the icon INVISIBLE rather than GONE, so it
            // keeps its space and the row layout does not shift between states.
            helper.setVisible(R.id.iv_select_more, false);
        }
    }
}
