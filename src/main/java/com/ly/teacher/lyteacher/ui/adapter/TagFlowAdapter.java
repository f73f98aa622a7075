/*
 * Creates a new knowledge-point tag view for each option on every getView call. Text color and
 * background follow the option's select flag, and the arrange icon follows its isArrange flag.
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

public class TagFlowAdapter extends TagAdapter<ListenerQuestionListBean.ListBeanX.ListBean> {
    public TagFlowAdapter(List<ListenerQuestionListBean.ListBeanX.ListBean> datas) {
        super(datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, ListenerQuestionListBean.ListBeanX.ListBean item) {
        View root = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_knowledge_point, parent, false);
        TextView tv = root.findViewById(R.id.tv);
        ImageView ivArrange = root.findViewById(R.id.ivArrange);
        AppUtils.setStyledText(item.getName(), tv);
        if (item.isSelect()) {
            tv.setTextColor(parent.getContext().getResources().getColor(R.color.color_358ce8));
            tv.setBackgroundResource(R.drawable.bg_tag_selected);
        } else {
            tv.setTextColor(parent.getContext().getResources().getColor(R.color.color_8B97AE));
            tv.setBackgroundResource(R.drawable.gb_tag);
        }
        if (item.isArrange) {
            ivArrange.setVisibility(View.VISIBLE);
        } else {
            ivArrange.setVisibility(View.GONE);
        }
        return root;
    }
}
