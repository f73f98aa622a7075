/*
 * Lists units by name and marks chosen ones. A unit whose IsChoose is true gets a highlight text
 * color, the selected background state and a visible right-hand icon. Any other unit gets the
 * normal color and a hidden icon. Several units can be marked at once, since each row reads only
 * its own flag.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.graphics.Color;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.UnitListBean;

import java.util.List;

public class UnitListAdapter extends BaseQuickAdapter<UnitListBean.DataBean, BaseViewHolder> {
    public UnitListAdapter(int layoutResId, @Nullable List<UnitListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UnitListBean.DataBean item) {
        helper.setText(R.id.tv_unit_name, item.Name);
        TextView tvName = helper.getView(R.id.tv_unit_name);
        RelativeLayout layoutBg = helper.getView(R.id.rl_cotent);

        // Both branches set all three properties, so a recycled row never keeps the previous
        // unit's highlight.
        if (item.IsChoose) {
            tvName.setTextColor(Color.parseColor("#FF4400"));
            layoutBg.setSelected(true);
            // setVisible hides with INVISIBLE rather than GONE, so the icon keeps its space and
            // the row layout does not shift.
            helper.setVisible(R.id.iv_right, true);
        } else {
            tvName.setTextColor(Color.parseColor("#333333"));
            layoutBg.setSelected(false);
            helper.setVisible(R.id.iv_right, false);
        }
    }
}
