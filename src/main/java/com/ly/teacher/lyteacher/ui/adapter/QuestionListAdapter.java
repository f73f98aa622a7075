/*
 * Binds each question entry to a list row. It shows or hides the arrange icon from the entry's
 * isArrange flag, renders the name as styled text, and switches the row between a highlighted and
 * a plain look from isSelect. Clicks on iv_src go to the adapter's item-child click listener.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.ListenerQuestionListBean;
import com.ly.teacher.lyteacher.utils.AppUtils;

import java.util.List;

public class QuestionListAdapter extends BaseQuickAdapter<ListenerQuestionListBean.ListBeanX.ListBean, BaseViewHolder> {

    public QuestionListAdapter(int layoutId, @Nullable List<ListenerQuestionListBean.ListBeanX.ListBean> data) {
        super(layoutId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ListenerQuestionListBean.ListBeanX.ListBean item) {
        // isArrange is passed straight to setGone as its flag for iv_arrange, so the icon follows
        // the entry on every bind, recycled rows included.
        if(item.isArrange){
            helper.setGone(R.id.iv_arrange,true);
        }else{
            helper.setGone(R.id.iv_arrange,false);
        }
        TextView name = helper.getView(R.id.name);
        AppUtils.setStyledText(item.getName(),name);
        // This is the same view as name above, so the colour set below applies to the styled name.
        TextView titleTv = helper.getView(R.id.name);
        View view = helper.getView(R.id.line);
        LinearLayout llBackground = helper.getView(R.id.ll_background);
        helper.addOnClickListener(R.id.iv_src);
        // Both branches set text colour, line visibility and background, because a recycled row
        // may still show the other state.
        if (!item.isSelect()) {
            titleTv.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            view.setVisibility(View.INVISIBLE);
            llBackground.setBackgroundResource(R.color.white);
        } else {
            titleTv.setTextColor(mContext.getResources().getColor(R.color.color_ff7d4e));
            view.setVisibility(View.VISIBLE);
            llBackground.setBackgroundResource(R.color.color_1aff7d4e);
        }
    }
}
