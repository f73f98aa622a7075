/*
 * Shows each sub-question as a numbered row whose body is a nested one-item list drawn by
 * ExamInputTextAdapter, and relays answers typed there to one listener. Every bind builds a fresh
 * inner adapter and layout manager, wraps the bound item in its own one-element list, and tags
 * forwarded answers with the row's layout position captured at bind time.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.SubQuestionListBean;

import java.util.ArrayList;
import java.util.List;

public class InputItemAdapter extends BaseQuickAdapter<SubQuestionListBean, BaseViewHolder> {

    private InputItemListener mInputItemListener;

    public InputItemAdapter(int layoutResId, @Nullable List<SubQuestionListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubQuestionListBean item) {

        // Captured once per bind. The callback below reports this value instead of the inner
        // adapter's position argument, so the outer listener learns which row was edited.
        final int p = helper.getLayoutPosition();
        TextView tv_position = helper.getView(R.id.tv_position);
        tv_position.setText(item.questionIndex + ". ");

        RecyclerView recyclerView = helper.getView(R.id.recycler_item);
        List<SubQuestionListBean> mData = new ArrayList<>();
        mData.add(item);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        ExamInputTextAdapter examInputTextAdapter = new ExamInputTextAdapter(R.layout.item_inputtext, mData);
        recyclerView.setAdapter(examInputTextAdapter);

        examInputTextAdapter.setInputTextEnterListener((answers, position) -> {
            if (mInputItemListener != null) {
                mInputItemListener.OnItemListener(answers, p);
            }

        });
    }

    public void setInputItemListener(InputItemListener inputItemListener) {
        mInputItemListener = inputItemListener;
    }

    /**
     * Receives the answers from a row's inner list together with that row's layout position.
     */
    public interface InputItemListener {
        void OnItemListener(List<String> answers, int itemPosition);
    }
}
