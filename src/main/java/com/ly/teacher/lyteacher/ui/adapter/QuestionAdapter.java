/*
 * Lists sub-questions, each with its index and a nested FillBlankAdapter3 holding only that one
 * question. When a blank is filled, the filled words go to the optional SelectListener together
 * with the row position of the question. The blank's own position is not passed on.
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

public class QuestionAdapter extends BaseQuickAdapter<SubQuestionListBean, BaseViewHolder> {
    private SelectListener selectListener;

    public QuestionAdapter(int layoutResId, @Nullable List<SubQuestionListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubQuestionListBean item) {
        // This position is captured when the row binds. If rows shift without a rebind, the
        // callback still reports this value.
        int position = helper.getLayoutPosition();
        TextView index = helper.getView(R.id.question_index);
        index.setText(item.questionIndex + ". ");
        RecyclerView fillBlankRecycler = helper.getView(R.id.rv_list);

        // The nested list is rebuilt on each bind and wraps only the current item.
        List<SubQuestionListBean> answers = new ArrayList<>();
        answers.add(item);
        fillBlankRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        FillBlankAdapter3 fillBlankAdapter = new FillBlankAdapter3(R.layout.item_fill_blank3, answers);
        fillBlankRecycler.setAdapter(fillBlankAdapter);
        // 回调时带上本题所在位置
        fillBlankAdapter.setBlankListener(new FillBlankAdapter3.OnBlankFilledListener() {
            @Override
            public void onBlankFilled(List<String> result, int blankPosition) {
                // The listener field is read when the blank is filled, not when the row binds. A
                // listener set after binding still receives callbacks, and with none set, fills
                // are ignored.
                if (selectListener != null) {
                    selectListener.onSelect(result, position);
                }
            }
        });
    }
    /**
     * Receives the words filled into a question's blanks and that question's row position.
     */
    public interface SelectListener{
        void onSelect(List<String>words,int position);
    }

    public void setSelectListener(SelectListener listener){
        selectListener = listener;
    }
}
