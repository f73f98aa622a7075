/*
 * Rebuilds its children on each setContent or setData call, turning start/end character ranges
 * into one horizontal row of alternating labels and single-line inputs. Both entry points convert
 * their ranges to int pairs and share show. The inputs list keeps the blanks in order, so an
 * input's place in it matches its entry in answerList and the position reported by its done key.
 */
package com.ly.teacher.lyteacher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A text with blanks to type in: the text between blanks as labels and each blank as an input.
 * Finishing a blank (the keyboard's done key) tells the listener every blank's answer and that
 * blank's index.
 */
public class FillBlankView extends LinearLayout {

    public interface OnEnterClickListener {
        void onEnterClick(List<String> answers, int position);
    }

    private OnEnterClickListener onEnterClickListener;
    /**
     * Holds the blanks in text order; getAnswers reads them in this order.
     */
    private final List<EditText> inputs = new ArrayList<>();

    public FillBlankView(Context context) {
        super(context);
    }

    public FillBlankView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnEnterClickListener(OnEnterClickListener listener) {
        onEnterClickListener = listener;
    }

    /** Blanks as ChoiceItem(start, end) ranges of text. */
    public void setContent(String text, List<ChoiceItem> blanks, List<String> answerList) {
        // ChoiceItem's index serves as the start and its count as the end.
        List<int[]> ranges = new ArrayList<>();
        for (ChoiceItem blank : blanks) {
            ranges.add(new int[]{blank.index, blank.count});
        }
        show(text, ranges, answerList);
    }

    public void setData(String text, List<AnswerRange> blanks, List<String> answerList) {
        List<int[]> ranges = new ArrayList<>();
        for (AnswerRange blank : blanks) {
            ranges.add(new int[]{blank.start, blank.end});
        }
        show(text, ranges, answerList);
    }

    private void show(String text, List<int[]> ranges, List<String> answerList) {
        // Clearing the views and the inputs means a repeated call leaves no old blanks behind.
        removeAllViews();
        inputs.clear();
        setOrientation(HORIZONTAL);
        int from = 0;
        for (int i = 0; i < ranges.size(); i++) {
            int[] range = ranges.get(i);
            // The clamping turns out-of-order or overlong ranges into empty labels instead of
            // exceptions. For example, for "ab__cd" with range [2,4], the label is "ab", then an
            // input, then from = 4, and the last label is "cd".
            addLabel(text.substring(from, Math.max(from, Math.min(range[0], text.length()))));
            EditText input = new EditText(getContext());
            // A missing or null answer gives an empty blank; any given answer is shown trimmed.
            String answer = answerList != null && i < answerList.size() ? answerList.get(i) : "";
            input.setText(answer == null ? "" : answer.trim());
            input.setSingleLine(true);
            input.setMinEms(3);
            input.setImeOptions(EditorInfo.IME_ACTION_DONE);
            final int position = i;
            input.setOnEditorActionListener((v, actionId, event) -> {
                if (onEnterClickListener != null) {
                    onEnterClickListener.onEnterClick(getAnswers(), position);
                }
                // Returning false leaves the done key to the system's default handling as well.
                return false;
            });
            inputs.add(input);
            addView(input);
            // Clamped so that labels never go backwards or run past the end of the text.
            from = Math.min(Math.max(range[1], from), text.length());
        }
        addLabel(text.substring(from));
    }

    private void addLabel(String text) {
        // Empty text between adjacent blanks adds no view.
        if (!text.isEmpty()) {
            TextView label = new TextView(getContext());
            label.setText(text);
            addView(label);
        }
    }

    /**
     * Returns the current untrimmed text of every blank, in blank order.
     */
    private List<String> getAnswers() {
        List<String> answers = new ArrayList<>();
        for (EditText input : inputs) {
            answers.add(input.getText().toString());
        }
        return answers;
    }
}
