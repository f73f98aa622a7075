/*
 * Draws one table cell as fill-in-the-blank text. Every "___" in the cell's question is replaced
 * by the matching stored answer, padded with spaces, and the span each blank then occupies is
 * recorded as an AnswerRange. The rewritten text, the ranges and the answers go to a
 * FillBlankView, whose enter clicks are relayed with this cell's position and the blank index. The
 * view found during convert is kept in a field that setInputTextData writes to, so the field must
 * be assigned before that call.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.TableBean;
import com.ly.teacher.lyteacher.widget.AnswerRange;
import com.ly.teacher.lyteacher.widget.FillBlankView;

import java.util.ArrayList;
import java.util.List;

class InputTableItemAdapter extends BaseQuickAdapter<TableBean, BaseViewHolder> {

    private InputTextEnterListener mInputTextEnterListener;
    /**
     * Holds the view of the cell currently binding; setInputTextData writes through it, so it is
     * only meaningful during convert.
     */
    private FillBlankView fbv_content;

    public InputTableItemAdapter(int layoutResId, @Nullable List<TableBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TableBean item) {

        // This cell's layout position, sent as q_position so the parent can tell which cell's
        // answers changed.
        final int p = helper.getLayoutPosition();
        fbv_content = helper.getView(R.id.fbv_content);

        String substring = item.getQuestionContent();
        List<String> myAnswer = item.getMyAnswer();

        setInputTextData(myAnswer, substring);

        fbv_content.setOnEnterClickListener(new FillBlankView.OnEnterClickListener() {
            @Override
            public void onEnterClick(List<String> answers, int a_position) {
                if (mInputTextEnterListener != null) {
                    mInputTextEnterListener.onInputTextEnter(answers, p, a_position);
                }

            }
        });
    }

    /**
     * Blank n (counting from 0) takes answer n; blanks with no answer or a blank answer stay
     * "___". A filled answer becomes " answer " padded on the right to at least five characters,
     * so "x ___ y" with answer "9" becomes "x  9    y" with range (2, 7).
     */
    private void setInputTextData(List<String> myAnswer, String substring) {
        // Empty content clears the view.
        if (!TextUtils.isEmpty(substring)) {
            List<AnswerRange> list = new ArrayList<>();
            // 答案空格替换问答
            StringBuilder sb = new StringBuilder(substring);
            String str_position = "___";
            // 找到字符串中第一个匹配的子字符串
            int startIndex = sb.indexOf(str_position);
            // Only the first blank is handled here; the loop below handles the rest, using count
            // as the answer index.
            if (startIndex != -1) {
                // 找到了匹配的子字符串
                if (myAnswer.size() > 0) {
                    String s = " " + myAnswer.get(0) + " ";
                    if (s.length() <= 5) {
                        int i1 = 5 - s.length();
                        for (int j = 0; j < i1; j++) {
                            s += " ";
                        }
                    }
                    if (!TextUtils.isEmpty(s.trim())) {
                        // Ranges are positions in the rewritten builder, so each one already
                        // allows for the length changes made by earlier replacements.
                        sb.replace(startIndex, startIndex + 3, s);
                        list.add(new AnswerRange(startIndex, startIndex + s.length()));
                    } else {
                        // Replacing "___" with itself leaves the text unchanged but still records
                        // a three-character range, so the view knows where the empty slot is.
                        sb.replace(startIndex, startIndex + 3, "___");
                        list.add(new AnswerRange(startIndex, startIndex + 3));
                    }
                } else {
                    sb.replace(startIndex, startIndex + 3, "___");
                    list.add(new AnswerRange(startIndex, startIndex + 3));
                }
            }
            int count = 0;
            while (startIndex != -1) {
                // 找到下一个子字符串，从上一个子字符串结束位置开始寻找
                int nextIndex = sb.indexOf(str_position, startIndex + str_position.length());
                startIndex = nextIndex;
                count += 1;
                if (startIndex != -1) {
                    // 找到了匹配的子字符串
                    if (myAnswer.size() > count) {
                        String s = " " + myAnswer.get(count) + " ";
                        if (s.length() <= 5) {
                            int i1 = 5 - s.length();
                            for (int j = 0; j < i1; j++) {
                                s += " ";
                            }
                        }

                        if (!TextUtils.isEmpty(s.trim())) {
                            sb.replace(startIndex, startIndex + 3, s);
                            list.add(new AnswerRange(startIndex, startIndex + s.length()));
                        } else {
                            sb.replace(startIndex, startIndex + 3, "___");
                            list.add(new AnswerRange(startIndex, startIndex + 3));
                        }
                    } else {
                        sb.replace(startIndex, startIndex + 3, "___");
                        list.add(new AnswerRange(startIndex, startIndex + 3));
                    }
                }
            }
            fbv_content.setData(sb.toString(), list, myAnswer);
        } else {
            // With no content there are no blanks, so the view gets empty text and an empty range
            // list along with the answers.
            fbv_content.setData("", new ArrayList<AnswerRange>(), myAnswer);
        }
    }

    public void setInputTextEnterListener(InputTextEnterListener inputTextEnterListener) {
        mInputTextEnterListener = inputTextEnterListener;
    }

    public interface InputTextEnterListener {
        void onInputTextEnter(List<String> text, int q_position, int a_position);
    }
}
