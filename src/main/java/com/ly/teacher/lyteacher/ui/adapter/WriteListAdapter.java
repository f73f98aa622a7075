/*
 * Shows each writing question with its title, an optional subtitle, part name and content, an
 * expand/collapse toggle for the analysis, and a nested list of sub-questions. The item's isOpen
 * flag drives both the toggle text and the SubQuestionAdapter2 built for the row. isChoose picks
 * the row background. Clicks on a sub-question are relayed through OnAnswerClickListener with the
 * parent item and the sub-question's position.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.WriteListBean;

import java.util.List;

public class WriteListAdapter extends BaseQuickAdapter<WriteListBean.DataBean.ResultDataBean, BaseViewHolder> {

    private OnAnswerClickListener answerListener;

    public WriteListAdapter(int layoutResId, @Nullable List<WriteListBean.DataBean.ResultDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WriteListBean.DataBean.ResultDataBean item) {
        // Each optional text is shown only when non-empty, because setGone takes a visible flag.
        // The toggle reads "收起解析" when open and "展开解析" when closed. Its click goes to the base
        // adapter's child-click listener, so flipping isOpen takes effect only after the row is
        // rebound.
        helper.setText(R.id.tv_write_type, item.QuestionTitle)
                .setText(R.id.tv_spread, item.isOpen ? "收起解析" : "展开解析")
                .addOnClickListener(R.id.tv_spread)
                .setText(R.id.tv_write_subtitle, item.SubTitle)
                .setGone(R.id.tv_write_subtitle, !TextUtils.isEmpty(item.SubTitle))
                .setText(R.id.tv_write_subname, item.PartSubName)
                .setGone(R.id.tv_write_subname, !TextUtils.isEmpty(item.PartSubName))
                .setText(R.id.tv_write_content, item.SubQuestionContent)
                .setGone(R.id.tv_write_content, !TextUtils.isEmpty(item.SubQuestionContent))
                .setBackgroundRes(R.id.ll_parent,
                        item.isChoose ? R.drawable.bg_question_item_select : R.color.white);

        RecyclerView rvChild = helper.getView(R.id.rv_write_option);
        // A new inner adapter is built on each bind with the current isOpen, so the analysis
        // display follows the item's flag.
        SubQuestionAdapter2 subQuestionAdapter = new SubQuestionAdapter2(R.layout.item_write_option, item.SubQuestionList, item.isOpen);
        rvChild.setLayoutManager(new LinearLayoutManager(mContext));
        rvChild.setAdapter(subQuestionAdapter);

        subQuestionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (answerListener != null) {
                    answerListener.onAnswerClick(item, position);
                }
            }
        });
    }

    public void setAnswerListener(OnAnswerClickListener answerListener) {
        this.answerListener = answerListener;
    }

    /**
     * The receiver gets the whole parent item and the index of the clicked sub-question in the
     * inner list.
     */
    public interface OnAnswerClickListener {
        void onAnswerClick(WriteListBean.DataBean.ResultDataBean item, int subPosition);
    }
}
