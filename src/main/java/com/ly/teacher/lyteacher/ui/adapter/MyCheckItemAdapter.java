/*
 * Builds flow-layout tags from plain strings. Each tag shows the text beside a colour marker
 * chosen by the string's leading grade word.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ly.teacher.lyteacher.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class MyCheckItemAdapter extends TagAdapter<String> {


    public MyCheckItemAdapter(List<String> datas) {
        super(datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_check_flower, parent, false);

        TextView textView = v.findViewById(R.id.tv_class);
        View viewColor = v.findViewById(R.id.view_color);
        textView.setText(s);

        // Prefixes are checked in order, and 未提交 and 未评分 share one neutral shape. For example, "良好
        // 3人" gets shape_second. A string that matches none leaves view_color with the background
        // from the layout.
        if (s.startsWith("优秀")) {
            viewColor.setBackgroundResource(R.drawable.shape_first);
        } else if (s.startsWith("良好")) {
            viewColor.setBackgroundResource(R.drawable.shape_second);
        } else if (s.startsWith("一般")) {
            viewColor.setBackgroundResource(R.drawable.shape_third);
        } else if (s.startsWith("需努力")) {
            viewColor.setBackgroundResource(R.drawable.shape_fourth);
        } else if (s.startsWith("未提交")) {
            viewColor.setBackgroundResource(R.drawable.shape_nomarl);
        } else if (s.startsWith("未评分")) {
            viewColor.setBackgroundResource(R.drawable.shape_nomarl);
        }

        return v;
    }
}
