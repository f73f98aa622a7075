/*
 * Binds each reading passage row. The title is shown as styled text, and the body goes in an
 * ExpandableTextView whose expanded state is kept on the item. A fresh QuestionAdapter lists the
 * passage's questions. Inner item clicks, the inner extra click callback and taps on the row
 * background all report the outer row's position to one listener, which the host sets through
 * setOnMyItemClickListener.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.ListenerQuestionListBean;
import com.ly.teacher.lyteacher.utils.AppUtils;
import com.ly.teacher.lyteacher.widget.ExpandableTextView;

import java.util.List;

public class ReadAdapter extends BaseQuickAdapter<ListenerQuestionListBean.ListBeanX, BaseViewHolder> {

    public ReadAdapter(int layoutId, @Nullable List<ListenerQuestionListBean.ListBeanX> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListenerQuestionListBean.ListBeanX item) {
        // Reads isArrange from the first question only, so getList() must be non-empty here, or
        // get(0) throws.
        if(item.getList().get(0).isArrange){
            helper.setGone(R.id.iv_arrange,true);
        }else{
            helper.setGone(R.id.iv_arrange,false);
        }
        // This is captured once per bind and used by all three click callbacks below. Each one
        // reports this row position, never the index of the clicked question.
        int layoutPosition = helper.getLayoutPosition();
        TextView content = helper.getView(R.id.title);
        AppUtils.setStyledText(item.getTitle(),content);
        ExpandableTextView expandableTextView = helper.getView(R.id.expandable_text);
        String text = item.getContent();
        // Empty or null content is shown as an empty string instead of going through toStyledText.
        // The expanded argument is the inverse of the item's collapsed flag.
        if (!TextUtils.isEmpty(text)) {
            expandableTextView.setContent(AppUtils.toStyledText(text), !item.isCollapsed());
        } else {
            expandableTextView.setContent("", !item.isCollapsed());
        }
        // Writes each state change back onto the item, so a rebound or recycled row restores it
        // through setContent above.
        expandableTextView.setListener(new ExpandableTextView.OnCollapseListener() {
            @Override
            public void onCollapsedChanged(boolean isExpanded) {
                item.setCollapsed(isExpanded);
            }
        });
        List<ListenerQuestionListBean.ListBeanX.ListBean> list = item.getList();
        RecyclerView itemRy = helper.getView(R.id.recycler_item);
        // A new adapter and layout manager are built on every bind, each wrapping this item's own
        // question list.
        QuestionAdapter questionAdapter = new QuestionAdapter(R.layout.item_question, list);
        itemRy.setLayoutManager(new LinearLayoutManager(mContext));
        itemRy.setAdapter(questionAdapter);
        questionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mOnMyItemClickListener != null) {
                    mOnMyItemClickListener.onItemClick(layoutPosition);
                }
            }
        });
       questionAdapter.setOnThreeItemClickListener(new QuestionAdapter.OnThreeItemClickListener() {
           @Override
           public void onItemclick() {
               if (mOnMyItemClickListener != null) {
                   mOnMyItemClickListener.onItemClick(layoutPosition);
               }
           }
       });
        LinearLayout llBackground = helper.getView(R.id.ll_background);
        llBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnMyItemClickListener != null) {
                    mOnMyItemClickListener.onItemClick(layoutPosition);
                }
            }
        });
        if (item.isSelect()) {
            llBackground.setBackgroundResource(R.color.color_1aff7d4e);
        } else {
            llBackground.setBackgroundResource(R.color.white);
        }
    }

    /**
     * This is null until setOnMyItemClickListener is called. Every click callback checks for null,
     * so clicks before then do nothing.
     */
    private ListenerAdapter.OnMyItemClickListener mOnMyItemClickListener;

    public void setOnMyItemClickListener(ListenerAdapter.OnMyItemClickListener onMyItemClickListener) {
        this.mOnMyItemClickListener = onMyItemClickListener;
    }

    public interface OnMyItemClickListener {
        void onItemClick(int position);
    }
}
