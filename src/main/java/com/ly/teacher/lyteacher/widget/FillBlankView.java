package com.ly.teacher.lyteacher.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A text with blanks: each blank range is underlined, and tapping one tells the listener the
 * answers and the blank's index (the page then takes the input).
 */
public class FillBlankView extends AppCompatTextView {

    public interface OnEnterClickListener {
        void onEnterClick(List<String> answers, int position);
    }

    private OnEnterClickListener onEnterClickListener;
    private List<String> answers = new ArrayList<>();

    public FillBlankView(Context context) {
        super(context);
    }

    public FillBlankView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnEnterClickListener(OnEnterClickListener listener) {
        onEnterClickListener = listener;
    }

    /** Ranges as ChoiceItem(start, end). */
    public void setContent(String text, List<ChoiceItem> blanks, List<String> answerList) {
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
        answers = answerList != null ? answerList : new ArrayList<>();
        SpannableString span = new SpannableString(text);
        for (int i = 0; i < ranges.size(); i++) {
            int[] range = ranges.get(i);
            if (range[0] < 0 || range[1] > text.length() || range[0] >= range[1]) {
                continue;
            }
            final int position = i;
            span.setSpan(new UnderlineSpan(), range[0], range[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (onEnterClickListener != null) {
                        onEnterClickListener.onEnterClick(answers, position);
                    }
                }
            }, range[0], range[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(span);
    }
}
