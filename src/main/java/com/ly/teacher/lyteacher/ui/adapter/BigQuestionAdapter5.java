/*
 * Binds each big question to a row with its title and a nested five-column grid of its
 * sub-questions. Tapping a sub-question posts an AnswerSheetEvent carrying that sub-question's id
 * on the default EventBus, so any subscriber to that event can react; the adapter keeps no state
 * of its own.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.AnswerSheetEvent;
import com.ly.teacher.lyteacher.bean.ExamByIdBean;
import com.ly.teacher.lyteacher.bean.SubQuestionListBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BigQuestionAdapter5 extends BaseQuickAdapter<ExamByIdBean.DataBean.BigQuestionlistBean, BaseViewHolder> {
    public BigQuestionAdapter5(int layoutResId, @Nullable List<ExamByIdBean.DataBean.BigQuestionlistBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ExamByIdBean.DataBean.BigQuestionlistBean question) {
        helper.setText(R.id.tv_unit_name, question.getQuestionTitle());
        // A new grid adapter and layout manager are set on every bind, so a recycled row never
        // keeps the previous question's sub-questions.
        RecyclerView recyclerView = helper.getView(R.id.rv_index);
        BaseQuickAdapter<SubQuestionListBean, BaseViewHolder> subQuestionAdapter = new SubQuestionIndexAdapter(R.layout.item_index3, question.getSubQuestionList());
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
        recyclerView.setAdapter(subQuestionAdapter);
        subQuestionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position indexes the same list that was handed to the inner adapter,
                // so it picks the sub-question that was tapped.
                int questionId = question.getSubQuestionList().get(position).getId();

                AnswerSheetEvent answerSheetEvent = new AnswerSheetEvent(questionId);
                EventBus.getDefault().post(answerSheetEvent);
            }
        });
    }
}
