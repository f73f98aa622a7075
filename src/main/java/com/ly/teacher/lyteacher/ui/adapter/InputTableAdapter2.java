/*
 * Splits each TableBean2 row into left and right cells like InputTableAdapter, and also hands both
 * cells the row's answerContent string and the finished flag, drawing them with
 * InputTableItemAdapter2. Edits in either cell are merged into one left-then-right answer list and
 * passed to the listener. Here the listener's second argument is the edited cell's index within
 * the row (q_position), not the row's position.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.TableBean2;

import java.util.ArrayList;
import java.util.List;

public class InputTableAdapter2 extends BaseQuickAdapter<TableBean2, BaseViewHolder> {
    /**
     * Blank marker counted in each half to decide how many answers each cell owns.
     */
    String linetext = "___";
    private InputTableItemListener mInputItemListener;
    private boolean mFinish;

    public InputTableAdapter2(int layoutResId, @Nullable List<TableBean2> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TableBean2 item) {

        RecyclerView recyclerView = helper.getView(R.id.recycler_item_table);
        List<String> answers = item.getMyAnswer();


        String questionContent = item.getQuestionContent();
        int isindex = questionContent.indexOf("|");

        String substring = questionContent.substring(0, isindex);  // 左
        String substring1 = questionContent.substring(isindex + 1, questionContent.length()); // 右

        int blankCount = 0;
        int blankCount_R = 0;
        int startIndex = substring.indexOf(linetext);
        // Each pass searches from just after the previous match, so "___ ___" counts 2 and no
        // marker is counted twice.
        while (startIndex != -1) {
            startIndex = substring.indexOf(linetext, startIndex + linetext.length());
            blankCount++;
        }

        int startIndex_r = substring1.indexOf(linetext);
        while (startIndex_r != -1) {
            startIndex_r = substring1.indexOf(linetext, startIndex_r + linetext.length());
            blankCount_R++;
        }


        List<TableBean2> mData = new ArrayList<>();

        TableBean2 bean;
        // With answers [a, b, c] and one left blank, the left cell gets [a] and the right [b, c];
        // both are subList views of the original list.
        if (blankCount > 0) {
            // 答案
            bean = new TableBean2(substring, answers.subList(0, blankCount), item.answerContent);
            // Reassigned so the right cell below sees only the answers after the left cell's
            // slots.
            answers = answers.subList(blankCount, answers.size());
        } else {
            bean = new TableBean2(substring, new ArrayList<String>(), item.answerContent);
        }
        mData.add(bean);

        TableBean2 bean2;
        if (blankCount_R > 0) {
            bean2 = new TableBean2(substring1, answers, item.answerContent);
        } else {
            bean2 = new TableBean2(substring1, new ArrayList<String>(), item.answerContent);
        }
        mData.add(bean2);

        InputTableItemAdapter2 tableItemAdapter = new InputTableItemAdapter2(R.layout.item_table_item2, mData);
        // Set before the adapter is attached, so its first bind already sees the flag.
        tableItemAdapter.setFinish(mFinish);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView.setAdapter(tableItemAdapter);

        tableItemAdapter.setInputTextEnterListener(new InputTableItemAdapter2.InputTextEnterListener() {
            @Override
            public void onInputTextEnter(List<String> answers, int q_position, int a_position) {
                List<String> myanswer = new ArrayList<>();
                // Rebuilds the whole answer list, taking the new answers for the edited cell and
                // the stored answers for the other.
                for (int i = 0; i < mData.size(); i++) {
                    TableBean2 bean1 = mData.get(i);

                    if (i == q_position) {
                        myanswer.addAll(answers);
                    } else {
                        myanswer.addAll(bean1.getMyAnswer());
                    }
                }

                if (mInputItemListener != null) {
                    // The cell index is forwarded as is, so these arguments alone do not tell the
                    // listener which row changed.
                    mInputItemListener.OnTableItemListener(myanswer, q_position, a_position);
                }
            }
        });
    }

    public void setFinish(boolean mFinish) {
        this.mFinish = mFinish;
    }

    public void setInputItemListener(InputTableItemListener inputItemListener) {
        mInputItemListener = inputItemListener;
    }

    public interface InputTableItemListener {
        void OnTableItemListener(List<String> answers, int q_position, int a_position);
    }
}
