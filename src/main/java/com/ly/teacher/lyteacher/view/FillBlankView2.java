/*
 * A RelativeLayout that inflates one TextView and shows question text with colored answer ranges.
 * setBlankText strips <u>...</u> tags from the text, underlines what they enclosed, and moves each
 * ChoiceItem range left by 7 for every tag start before it. It then colors each range with
 * #4DB6AC, or red where isFinish is set and the matching result is false, and resets the answer
 * list to the given strings or to one empty string per range. setData turns AnswerRange objects
 * into ChoiceItems and hands them to setBlankText.
 */
package com.ly.teacher.lyteacher.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.UnderLineBean;
import com.ly.teacher.lyteacher.utils.AppUtils;
import com.ly.teacher.lyteacher.widget.AnswerRange;
import com.ly.teacher.lyteacher.widget.ChoiceItem;

import java.util.ArrayList;
import java.util.List;

public class FillBlankView2 extends RelativeLayout {

    /**
     * Kept for inflating the layout and loading the font asset.
     */
    private Context context;
    private SpannableStringBuilder spannableText;
    private TextView textView;
    private List<ChoiceItem> blankViews;
    /**
     * Reused across calls: it is cleared on each setBlankText, and getAnswerList hands out this
     * same instance, so a holder sees later refills.
     */
    private List<String> answers = new ArrayList<>();

    public FillBlankView2(Context context) {
        this(context, null);
    }

    public FillBlankView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FillBlankView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        // Attaching to this adds the layout's views as children; the layout must contain
        // text_view.
        LayoutInflater.from(context).inflate(R.layout.have_blank_view2, this);

        textView = findViewById(R.id.text_view);
    }

    /**
     * Clears the text and returns if the text is empty or choiceItems is null. stringItems must be
     * non-null, and resultList must be non-null when isFinish. ChoiceItem positions are changed in
     * place when tags exist.
     */
    public void setBlankText(String allText, List<ChoiceItem> choiceItems, List<String> stringItems, boolean isFinish, ArrayList<Boolean> resultList) {
        if (TextUtils.isEmpty(allText) || choiceItems == null) {
            textView.setText("");
            return;
        }

        spannableText = new SpannableStringBuilder(allText);

        this.blankViews = choiceItems;


        //-------处理下划线----------
        ArrayList<String> units = AppUtils.matchRegex(allText, "<u>(.*?)</u>");

        this.blankViews = choiceItems;

        if (units.size() == 0) {//没有下划线
            spannableText = new SpannableStringBuilder(allText);
        } else {//有下线线

            //转为下划线bean的集合
            ArrayList<UnderLineBean> underLinelist = new ArrayList<>();

            // Each unit must start with <u> and end with </u>, since 3 and 4 characters are cut
            // from its ends.
            for (int i = 0; i < units.size(); i++) {
                // The lookup runs on text whose earlier tags are already stripped, so each start
                // is in stripped coordinates. Each pass strips only the first occurrence, so a
                // repeated identical tag is found again on the next pass.
                int index = allText.indexOf(units.get(i));//下划线的开始索引
                String unit = units.get(i).substring(3, units.get(i).length() - 4);
                allText = allText.substring(0, index) + unit + allText.substring(index + units.get(i).length());

                // Example: "a <u>cat</u> b" gives index 2 and unit "cat", leaving "a cat b" with
                // an underline over 2 to 5.
                UnderLineBean underLineBean = new UnderLineBean(1, index, index + unit.length());
                underLinelist.add(underLineBean);
            }

            spannableText = new SpannableStringBuilder(allText);

            for (int i = 0; i < underLinelist.size(); i++) {
                UnderlineSpan underlineSpan = new UnderlineSpan();
                // Because the start is inclusive, text inserted at the start is underlined too.
                spannableText.setSpan(underlineSpan, underLinelist.get(i).start, underLinelist.get(i).end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            //修改选择选项的位置
            for (int i = 0; i < blankViews.size(); i++) {//遍历选择题
                // The ChoiceItems are the caller's own objects, so passing the same list again
                // shifts them a second time.
                ChoiceItem blankView = blankViews.get(i);
                for (int j = 0; j < underLinelist.size(); j++) {//遍历下划线
                    // An item at or before this underline start keeps its current position.
                    if (blankView.index <= underLinelist.get(j).start) {//在下滑线之前
                        blankView.index = blankView.index - 0;
                        blankView.count = blankView.count - 0;
                        break;
                    } else {
                        // Each underline start passed shifts the item by 7, the length of one
                        // tag pair. Example: index 20 past one tag becomes 13.
                        blankView.index = blankView.index - 7;
                        blankView.count = blankView.count - 7;
                    }
                }
            }
        }

        //设置 _______ 颜色为颜色
        try {
            // Any exception here, such as a range outside the text or a resultList shorter than
            // blankViews, is caught without notice, and the remaining ranges stay uncolored.
            for (int i = 0; i < blankViews.size(); i++) {

                ChoiceItem blankView = blankViews.get(i);
                if (isFinish) {
                    // resultList pairs with blankViews by index: true keeps the #4DB6AC color also
                    // used while unfinished, and false uses red.
                    if (resultList.get(i)) {//correct
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#4DB6AC"));
                        // count is passed to setSpan as the exclusive end offset, not as a length.
                        spannableText.setSpan(colorSpan, blankView.index, blankView.count, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
                        spannableText.setSpan(colorSpan, blankView.index, blankView.count, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                } else {
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#4DB6AC"));
                    spannableText.setSpan(colorSpan, blankView.index, blankView.count, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

            }

        } catch (Throwable throwable) {

        }

        answers.clear();


        // The given answers are copied as they are, even if their count differs from blankViews;
        // only an empty list gives one "" per range.
        if (stringItems.size() > 0) {
            answers.addAll(stringItems);
        } else {
            //初始化集合
            for (int i = 0; i < blankViews.size(); i++) {
                answers.add("");
            }
        }


        // LinkMovementMethod lets clickable spans in the text react to taps, and the font is
        // loaded from assets again on each call. When finished, whatever movement method and
        // typeface were set before stay in place.
        if(!isFinish) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "sapism.TTF");
            textView.setTypeface(typeface);
        }

        textView.setText(spannableText);
    }

    /**
     * setBlankText with each blank given as a text range.
     */
    public void setData(String allText, List<AnswerRange> ranges, List<String> stringItems, boolean isFinish, ArrayList<Boolean> resultList) {
        // One ChoiceItem is made per range in list order, so resultList and stringItems must line
        // up with ranges by index.
        List<ChoiceItem> items = new ArrayList<>();
        for (AnswerRange range : ranges) {
            items.add(new ChoiceItem(range.start, range.end));
        }
        setBlankText(allText, items, stringItems, isFinish, resultList);
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<String> getAnswerList() {
        return answers;
    }


    public void setFinished(boolean isFinish) {

    }

    /**
     * onClick has an empty default body, so implementers need not override it.
     */
    public interface OnEnterClickListener {
        default void onClick(List<String> list, int po) {
        }
    }


    public interface OnEditHaveListener {
    }

    public void setOnEnterClickListener(FillBlankView2.OnEnterClickListener onEnterClickListener) {

    }

    public void setOnEditHaveListener(FillBlankView2.OnEditHaveListener onEditHaveListener) {

    }
}
