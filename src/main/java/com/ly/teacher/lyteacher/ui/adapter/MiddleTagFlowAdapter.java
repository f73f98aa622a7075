/*
 * Supplies tag views for a flow layout from a list of beans, one inflated item per bean. Each item
 * shows its Level2 text followed by a Chinese enumeration comma, or by a full stop for the last
 * entry, so the tags read as one sentence.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.MonthTagBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class MiddleTagFlowAdapter extends TagAdapter<MonthTagBean.DataBean> {

    /**
     * The same list that is passed to super; only its size is read, to find the last position.
     */
    private final List<MonthTagBean.DataBean> mData;

    public MiddleTagFlowAdapter(List<MonthTagBean.DataBean> data) {
        super(data);
        this.mData = data;
    }

    @Override
    public View getView(FlowLayout parent, int position, MonthTagBean.DataBean dataBean) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_middle_tagflow, parent, false);

        TextView textView = v.findViewById(R.id.tv_name);
        if (position == mData.size() - 1) {
            textView.setText(dataBean.Level2 + "。");
        } else {
            textView.setText(dataBean.Level2 + "、");
        }

        return v;
    }
}
