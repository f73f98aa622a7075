/*
 * Shows each sub-question as a FillBlankView with its stored answers written into the blanks, and
 * relays edits to a listener together with the row position. convert reads the answer and content,
 * then fillBlanks splits the answer on '#'. fillBlanks replaces each "___" in the content with the
 * matching padded answer or keeps "___", and records each blank's span as a ChoiceItem. convert
 * must set the shared fillBlankView field before calling fillBlanks, because fillBlanks writes
 * into whatever view that field holds.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.SubQuestionListBean;
import com.ly.teacher.lyteacher.widget.FillBlankView;
import com.ly.teacher.lyteacher.widget.ChoiceItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FillBlankAdapter3 extends BaseQuickAdapter<SubQuestionListBean, BaseViewHolder> {

    private OnBlankFilledListener blankListener;
    /**
     * Set in convert just before fillBlanks runs, so it holds the view of the last bound row.
     */
    private FillBlankView fillBlankView;

    public FillBlankAdapter3(int layoutResId, @Nullable List<SubQuestionListBean> data) {
        super(layoutResId, data);
    }

    private void fillBlanks(String answer, String contentStr) {
        List<String> answers = new ArrayList<>();
        if (!TextUtils.isEmpty(answer)) {
            // Spaces are added around each '#' before splitting. "a##b" becomes "a #  # b", splits
            // into "a ", "  " and " b", and ends as ["a", "", "b"]. A leading or trailing '#'
            // yields a single " " piece, which is also turned into "".
            if (answer.contains("#")) {
                answer = answer.replace("#", " # ");
                String[] splitArr = answer.split("#");
                for (int i = 0; i < splitArr.length; i++) {
                    if (TextUtils.equals(" ", splitArr[i])) {
                        splitArr[i] = "";
                    } else {
                        splitArr[i] = splitArr[i].trim();
                    }
                }
                // Arrays.asList returns a fixed-size list backed by the array, so answers cannot
                // grow in this branch.
                answers = Arrays.asList(splitArr);
            } else {
                // Without '#', the whole answer fills the first blank only.
                answers.add(answer);
            }
        }
        if (!TextUtils.isEmpty(contentStr)) {
            List<ChoiceItem> scopeList = new ArrayList<>();
            //小题干部分，也就是___的位置
            StringBuilder builder = new StringBuilder(contentStr);
            // The first blank is handled before the loop. If the content has none, start stays -1
            // and the loop below ends at once.
            int start = builder.indexOf("___");
            if (start != -1) {
                String replaceStr;
                if (answers.size() > 0) {
                    // Each answer is wrapped in spaces and padded to at least 5 characters, so "a"
                    // becomes " a " and then " a   ". Longer answers keep their length.
                    replaceStr = " " + answers.get(0) + " ";
                    int needLength = 5 - replaceStr.length();
                    if (replaceStr.length() <= 5) {
                        for (int i = 0; i < needLength; i++) {
                            replaceStr += " ";
                        }
                    }
                    // An answer that is empty or only spaces keeps the "___" placeholder, so that
                    // blank stays 3 characters wide.
                    if (!TextUtils.isEmpty(replaceStr.trim())) {
                        builder.replace(start, start + 3, replaceStr);
                        // The range is measured in the rewritten text with an exclusive end. For
                        // example, start 4 with " a   " gives 4 to 9.
                        scopeList.add(new ChoiceItem(start, start + replaceStr.length()));
                    } else {
                        builder.replace(start, start + 3, "___");
                        scopeList.add(new ChoiceItem(start, start + 3));
                    }
                } else {
                    builder.replace(start, start + 3, "___");
                    scopeList.add(new ChoiceItem(start, start + 3));
                }
            }
            int spaceIndex = 0;
            while (start != -1) {
                // The search resumes 3 characters after the previous blank's start. spaceIndex
                // counts blanks, so the second blank takes answers.get(1), and so on.
                start = builder.indexOf("___", start + 3);
                spaceIndex++;
                String replaceStr;
                if (start != -1) {
                    // Blanks beyond the number of answers keep "___" and a 3-character range.
                    if (answers.size() > spaceIndex) {
                        replaceStr = " " + answers.get(spaceIndex) + " ";
                        int i1 = 5 - replaceStr.length();
                        if (replaceStr.length() <= 5) {
                            for (int i = 0; i < i1; i++) {
                                replaceStr += " ";
                            }
                        }
                        if (!TextUtils.isEmpty(replaceStr.trim())) {
                            builder.replace(start, start + 3, replaceStr);
                            scopeList.add(new ChoiceItem(start, start + replaceStr.length()));
                        } else {
                            builder.replace(start, start + 3, "___");
                            scopeList.add(new ChoiceItem(start, start + 3));
                        }
                    } else {
                        builder.replace(start, start + 3, "___");
                        scopeList.add(new ChoiceItem(start, start + 3));
                    }
                }
            }

            // Passes the rewritten text, one range per blank in text order, and the parsed answers
            // to the view.
            fillBlankView.setContent(builder.toString(), scopeList, answers);
        } else {
            // With no content, the view gets empty text and no ranges but still receives the
            // parsed answers.
            fillBlankView.setContent("", new ArrayList<ChoiceItem>(), answers);
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, SubQuestionListBean item) {

        int position = helper.getLayoutPosition();
        fillBlankView = helper.getView(R.id.acet_layout);

        String answer = item.getMyOptionAnswer();
        String contentStr = item.getQuestionContent();
        fillBlanks(answer, contentStr);
        // A new listener is set on each bind and captures this row's layout position. The index
        // argument from the view is not forwarded.
        fillBlankView.setOnEnterClickListener(new FillBlankView.OnEnterClickListener() {
            @Override
            public void onEnterClick(List<String> str, int i) {
                if (blankListener != null) {
                    blankListener.onBlankFilled(str, position);
                }
            }
        });
    }

    public void setBlankListener(OnBlankFilledListener blankListener) {
        this.blankListener = blankListener;
    }

    /**
     * Receives the view's blank texts and the row position each time the view fires its
     * enter-click callback.
     */
    public interface OnBlankFilledListener {
        void onBlankFilled(List<String> blankList, int position);
    }
}
