/*
 * Draws one TableBean2 table cell as fill-in-the-blank text in a FillBlankView2, filling blanks
 * with padded stored answers and recording their spans. When the finished flag is set, each stored
 * answer is also marked as matching or not matching the accepted answers in answerContent. convert
 * assigns the view field before calling setInputTextData, which writes into it, and relays enter
 * clicks with this cell's layout position and the blank index. A static helper also turns simple
 * HTML into plain text with line breaks.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.TableBean2;
import com.ly.teacher.lyteacher.view.FillBlankView2;
import com.ly.teacher.lyteacher.widget.AnswerRange;

import java.util.ArrayList;
import java.util.List;

class InputTableItemAdapter2 extends BaseQuickAdapter<TableBean2, BaseViewHolder> {

    private InputTextEnterListener mInputTextEnterListener;
    private FillBlankView2 fbv_content;
    /**
     * Read while binding, so it must be set before cells bind; it switches on answer marking and
     * is passed to the view.
     */
    private boolean mFinish;

    public InputTableItemAdapter2(int layoutResId, @Nullable List<TableBean2> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TableBean2 item) {

        // Layout position within this cell grid, reported as q_position to the parent table
        // adapter.
        final int p = helper.getLayoutPosition();
        fbv_content = helper.getView(R.id.fbv_content);

        String substring = item.getQuestionContent();
        List<String> myAnswer = item.getMyAnswer();

        setInputTextData(myAnswer, substring, item.answerContent);

        fbv_content.setOnEnterClickListener(new FillBlankView2.OnEnterClickListener() {
            @Override
            public void onClick(List<String> answers, int a_position) {
                if (mInputTextEnterListener != null) {
                    mInputTextEnterListener.onInputTextEnter(answers, p, a_position);
                }

            }
        });

    }

    /**
     * Blank n takes answer n, padded as " answer " to at least five characters; missing or blank
     * answers leave "___". For "___ + ___" with answers ["12"], the text becomes " 12   + ___"
     * with ranges (0, 5) and (8, 11).
     */
    private void setInputTextData(List<String> myAnswer, String substring, String answerContent) {
        // Empty content clears the view.
        if (!TextUtils.isEmpty(substring)) {
            List<AnswerRange> list = new ArrayList<>();
            // 答案空格替换问答
            StringBuilder sb = new StringBuilder(substring);
            String str_position = "___";
            // 找到字符串中第一个匹配的子字符串
            int startIndex = sb.indexOf(str_position);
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
                    // trim() is empty only when the answer itself is empty or whitespace; that
                    // slot is then shown unfilled.
                    if (!TextUtils.isEmpty(s.trim())) {
                        sb.replace(startIndex, startIndex + 3, s);
                        // Ranges are positions in the rewritten text, so later blanks are located
                        // after earlier replacements have changed its length.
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

            ArrayList<Boolean> isMatch = new ArrayList<>();

            // Marking runs only when finished and when accepted answers are present; otherwise
            // isMatch stays empty.
            if (mFinish && !TextUtils.isEmpty(answerContent)) {
                for (int i = 0; i < myAnswer.size(); i++) {
                    String s = myAnswer.get(i);
                    // The pipe is escaped because split takes a regex. Each answer is compared
                    // with every accepted option, not only the one for its blank: with
                    // answerContent "3|three" and answers ["three", "4"], isMatch is [true,
                    // false].
                    String[] answers = answerContent.split("\\|");
                    for (int j = 0; j < answers.length; j++) {
                        if (TextUtils.equals(s, answers[j])) {
                            isMatch.add(true);
                            break;
                        } else {
                            // false is added only after the last option fails, so each answer adds
                            // at most one entry.
                            if (j == answers.length - 1) {
                                isMatch.add(false);
                            }
                        }
                    }
                }
            }

            // isMatch follows the order of myAnswer, with one entry per checked answer.
            fbv_content.setData(sb.toString(), list, myAnswer, mFinish, isMatch);
        } else {
            fbv_content.setData("", new ArrayList<AnswerRange>(), myAnswer, mFinish, new ArrayList<Boolean>());
        }
    }


    /**
     * Paragraph tags with attributes such as <p class=x>, and <br> or <br/>, become line breaks
     * before the general rule deletes everything between angle brackets; a bare <p> has no space
     * after p and is simply removed. For example "<p class=x>Hi&nbsp;there<br/>" becomes "\r\nHi
     * there\r\n".
     */
    public static String stripHtml(String content) {
        // <p>段落替换为换行
        content = content.replaceAll("<p .*?>", "\r\n");
        // <br><br/>替换为换行
        content = content.replaceAll("<br\\s*/?>", "\r\n");
        // 去掉其它的<>之间的东西
        content = content.replaceAll("\\<.*?>", "");
        // 替换引号和空格实体
        content = content.replaceAll("&.dquo;", "\"");
        // "&.dquo;" matches one character before "dquo;", covering both "&ldquo;" and "&rdquo;".
        content = content.replaceAll("&nbsp;", " ");
        return content;
    }


    public void setFinish(boolean mFinish) {
        this.mFinish = mFinish;
    }

    public void setInputTextEnterListener(InputTextEnterListener inputTextEnterListener) {
        mInputTextEnterListener = inputTextEnterListener;
    }

    public interface InputTextEnterListener {
        void onInputTextEnter(List<String> text, int q_position, int a_position);
    }
}
