package com.ly.teacher.lyteacher.ui.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;

import java.util.List;

public class InoutItemAdapter extends BaseQuickAdapter<String, BaseViewHolder>  {

    public InoutItemAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tv_left = helper.getView(R.id.tv_left);
        TextView tv_right = helper.getView(R.id.tv_right);
        // Items read "left|right", and the pipe is escaped because split takes a regex. Without a
        // right part, tv_right is cleared.
        String[] split = item.split("\\|");
        if (split.length>0){
            tv_left.setText(split[0]);
        }
        if (split.length>1){
            tv_right.setText(split[1]);
        } else {
            tv_right.setText("");
        }
    }
}
