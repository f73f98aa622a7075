/*
 * Binds each question entry into a tag view for a flow layout: a new view is inflated on every
 * call, its name is set through AppUtils.setStyledText, and two flags on the entry decide how it
 * looks.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.ListenerQuestionListBean;
import com.ly.teacher.lyteacher.utils.AppUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class MyTagAdapter extends TagAdapter<ListenerQuestionListBean.ListBeanX.ListBean> {

    public MyTagAdapter(List<ListenerQuestionListBean.ListBeanX.ListBean> dataSet) {
        super(dataSet);
    }

    @Override
    public android.view.View getView(com.zhy.view.flowlayout.FlowLayout parent, int position, ListenerQuestionListBean.ListBeanX.ListBean o) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_flower,
                parent, false);
        TextView tv =  view.findViewById(R.id.tv_name);
        ImageView iv = view.findViewById(R.id.iv_arrange);
        AppUtils.setStyledText(o.getName(), tv);
        // The select flag sets the text colour and the background together, so a selected tag
        // differs from an unselected one in both.
        if (o.isSelect()) {
            tv.setTextColor(parent.getContext().getResources().getColor(R.color.color_ff7d4e));
            tv.setBackgroundResource(R.drawable.shape_flow_selects);
        } else {
            tv.setTextColor(parent.getContext().getResources().getColor(R.color.color_666666));
            tv.setBackgroundResource(R.drawable.shape_flow_nomarls);
        }
        // The arrange flag only shows or hides the arrow icon; GONE frees its space, so the tag
        // shrinks to fit the text.
        if (o.isArrange) {
            iv.setVisibility(View.VISIBLE);
        } else {
            iv.setVisibility(View.GONE);
        }
        return view;
    }


}
