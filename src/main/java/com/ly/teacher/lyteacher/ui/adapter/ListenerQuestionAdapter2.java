/*
 * Binds listening-question rows, each with a styled title, optional collapsible content and a
 * nested option list. Three click paths, the row container, a tap on an option item and the option
 * adapter's own callback, all report the row's layout position to the single listener set through
 * setListener. The collapse state is written back to the item, so a rebound row keeps its expanded
 * or collapsed state. A selected item gets a gray-blue background instead of white.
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

public class ListenerQuestionAdapter2 extends BaseQuickAdapter<ListenerQuestionListBean.ListBeanX, BaseViewHolder> {

    private QuestionAdapter2.OnQuestionClickListener listener;

    public ListenerQuestionAdapter2(int layoutResId, @Nullable List<ListenerQuestionListBean.ListBeanX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ListenerQuestionListBean.ListBeanX item) {
        // Reads the first option, so the item's list must hold at least one entry; its arrange
        // flag decides whether ivArrange is shown.
        if (item.getList().get(0).isArrange) {
            helper.setGone(R.id.ivArrange, true);
        } else {
            helper.setGone(R.id.ivArrange, false);
        }
        // Captured at bind time; each listener reports this value until the row is bound again.
        final int layoutPosition = helper.getLayoutPosition();
        TextView tv = helper.getView(R.id.tvTitle);
        AppUtils.setStyledText(item.getTitle(), tv);
        final ExpandableTextView etv = helper.getView(R.id.etv);
        String content = item.getContent();
        // With empty content, etv is hidden so no text from a previous binding shows.
        if (!TextUtils.isEmpty(content)) {
            etv.setVisibility(View.VISIBLE);
            // The second argument is the expanded state, the inverse of the item's collapsed flag.
            etv.setContent(AppUtils.toStyledText(content), !item.isCollapsed());
        } else {
            etv.setVisibility(View.GONE);
        }
        // Writing the state back to the item lets the next bind of this row call setContent with
        // the same expansion.
        etv.setListener(new ExpandableTextView.OnCollapseListener() {
            @Override
            public void onCollapsedChanged(boolean isCollapsed) {
                item.setCollapsed(isCollapsed);
            }
        });
        List<ListenerQuestionListBean.ListBeanX.ListBean> list = item.getList();
        RecyclerView rv = helper.getView(R.id.rvOptions);
        // A new option adapter is created on every bind over the item's own list, so options
        // always match the bound item.
        final QuestionOptionAdapter questionOptionAdapter = new QuestionOptionAdapter(R.layout.item_question_options2, list);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(questionOptionAdapter);
        questionOptionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (listener != null) {
                    listener.onQuestionClick(layoutPosition);
                }
            }
        });
        questionOptionAdapter.setOptionClickListener(new QuestionOptionAdapter.OptionClickListener() {
            @Override
            public void onOptionClick() {
                if (listener != null) {
                    listener.onQuestionClick(layoutPosition);
                }
            }
        });
        final LinearLayout itemContainer = helper.getView(R.id.itemContainer);
        itemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onQuestionClick(layoutPosition);
                }
            }
        });
        if (item.isSelect()) {
            itemContainer.setBackgroundResource(R.color.color_F0F3F6);
        } else {
            itemContainer.setBackgroundResource(R.color.colorWhite);
        }
    }

    public void setListener(QuestionAdapter2.OnQuestionClickListener listener) {
        this.listener = listener;
    }
}
