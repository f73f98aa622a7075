/*
 * Tag adapter that inflates one item view per option, shows the option's text and picks a
 * background drawable from its selected flag. The view calls notifyDataChanged after changing
 * flags, so the tags redraw.
 */
package com.ly.teacher.lyteacher.widget.selecttext;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ly.teacher.lyteacher.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class OptionTagAdapter extends TagAdapter<Option> {


    public OptionTagAdapter(List<Option> datas) {
        super(datas);
    }

    @Override
    public View getView(FlowLayout flowLayout, int position, Option option) {
        View view = LayoutInflater.from(flowLayout.getContext()).inflate(R.layout.item_bottom_option, flowLayout, false);
        TextView selectTv = view.findViewById(R.id.content);
        selectTv.setText(option.getText());
        // Only the background differs between the two states; the text is white in both.
        if (option.isSelected()) {
            selectTv.setTextColor(Color.parseColor("#ffffff"));
            selectTv.setBackgroundResource(R.drawable.shape_bg_default_blue_9);
        } else {
            selectTv.setTextColor(Color.parseColor("#ffffff"));
            selectTv.setBackgroundResource(R.drawable.shape_bg_default_blue_4);
        }
        return view;
    }
}
