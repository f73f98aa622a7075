/*
 * Inflates one text tag per month entry for a flow layout and joins the Level2 labels like a
 * sentence. Every tag except the last ends in "、", and the last ends in "。", so three entries read
 * "x、", "y、", "z。".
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

/**
 * Describe： 月Ｚｈ适配器
 */
public class MonthTagAdapter extends TagAdapter<MonthTagBean.DataBean> {

    /**
     * Kept only to read the list size when deciding which tag is the last one.
     */
    private final List<MonthTagBean.DataBean> items;

    public MonthTagAdapter(List<MonthTagBean.DataBean> items) {
        super(items);
        this.items = items;
    }

    @Override
    public View getView(FlowLayout parent, int position, MonthTagBean.DataBean data) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.week_tag_item_layout,
                parent, false);
        TextView textView = view.findViewById(R.id.tv_question_title);
        if (position == items.size() - 1) {
            textView.setText(data.Level2 + "。");
        } else {
            textView.setText(data.Level2 + "、");
        }
        return view;
    }

}
