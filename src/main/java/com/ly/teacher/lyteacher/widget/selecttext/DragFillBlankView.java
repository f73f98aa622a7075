/*
 * Shows a passage with blanks in a TextView above a flow of option tags, and lets the user fill
 * blanks by tapping a tag, clicking an option button, or dragging one onto a blank. Every fill
 * goes through fillBlank, which rewrites the shared SpannableStringBuilder, records the answer for
 * that blank, and shifts the stored ranges of later blanks by the change in length. The options,
 * answers and blankRanges lists are read and updated by all handlers. pendingOption and
 * dropAccepted carry a drag from its start to its end.
 */
package com.ly.teacher.lyteacher.widget.selecttext;

import android.content.ClipData;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.widget.ChoiceItem;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import static android.content.ClipDescription.MIMETYPE_TEXT_PLAIN;

public class DragFillBlankView extends RelativeLayout implements View.OnDragListener,View.OnLongClickListener, View.OnClickListener {
    /**
     * Index into blankRanges of the blank that a tag tap fills first; the tap handler moves it
     * forward after each fill.
     */
    private int currentBlank;//当前需要填充的位置
    /**
     * Set by startDrag from the dragged button's text and read on drop and on drag end, so only
     * one drag at a time is tracked.
     */
    private int pendingOption;//正在拖动的选项位置
    /**
     * Set true on a successful drop so ACTION_DRAG_ENDED keeps the option selected, then reset
     * there for the next drag.
     */
    private boolean dropAccepted;//drop标志位

    /**
     * An option's selected flag marks it as used by some blank; the adapter redraws from this same
     * list after notifyDataChanged.
     */
    private List<Option> options = new ArrayList<>();
    private OptionTagAdapter optionAdapter;
    /**
     * Indexed by blank and written with set(), so it must already hold one entry per blank.
     */
    private List<BlankAnswer> answers = new ArrayList<>();//每个空填入的答案
    private TextView blankTextView;
    private TagFlowLayout optionLayout;
    private SpannableStringBuilder blankText;//带空位的文本
    /**
     * Each ChoiceItem holds a half-open [index, count) character range in blankText, so count is
     * an end offset, not a length.
     */
    private List<ChoiceItem> blankRanges;//每个空在文本中的区间

    /**
     * When true, tag taps are ignored and fillBlank colours each fill green or red by comparing it
     * with correctAnswers at the same index.
     */
    private boolean showResult;//展示结果  无法继续可以替换了
    private List<String> correctAnswers; //答案,用户判断是否正确
    private AnswerListener answerListener;

    /**
     * Called after a tag tap fills a blank, with the whole answer list and the index of that
     * blank.
     */
    public interface AnswerListener{
        void onAnswersChanged(List<BlankAnswer> answers,int current);//保存答案的接口
    }

    public void setOnTextClickListener(AnswerListener onTextClickListener){
        this.answerListener = onTextClickListener;
    }

    public DragFillBlankView(Context context) {
        this(context, null);
    }

    public DragFillBlankView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragFillBlankView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Inflating with this view as root attaches the layout's children here, so the ids below
        // resolve.
        LayoutInflater.from(getContext()).inflate(R.layout.view_drag_fill_blank,this);
        blankTextView = findViewById(R.id.blank_text);//综合的textView
        optionLayout = findViewById(R.id.option_layout);

        optionAdapter = new OptionTagAdapter(options);
        optionLayout.setAdapter(optionAdapter);
        optionLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (showResult) {
                    //已经展示结果了，仅不允许点击了
                    return true;
                }

                // If the current blank is already filled, falls back to the lowest-index unfilled
                // blank; -1 means every blank is filled and the tap does nothing.
                int blank;
                if (blankRanges.get(currentBlank).getSelected()) {
                    //当前坑已填，寻找第一个未填的坑
                    for (blank = 0; blank < blankRanges.size(); blank++) {
                        if(!blankRanges.get(blank).getSelected()){
                            break;
                        }
                    }
                    if (blank == blankRanges.size()) {
                        //未找到
                        blank = -1;
                    }
                } else {
                    blank = currentBlank;
                }

                // A tag whose option already fills another blank is ignored.
                if (blank != -1 && !options.get(position).isSelected()) {
                    String text = options.get(position).getText();
                    options.get(position).setSelected(true);
                    optionAdapter.notifyDataChanged();
                    fillBlank(text, blank, position);

                    // The listener receives the blank that was just filled.
                    if (answerListener != null) {
                        answerListener.onAnswersChanged(getAnswerList(),blank);
                    }
                    // Moves currentBlank to the first unfilled blank after it: with three blanks,
                    // currentBlank 0 and blank 1 empty, it becomes 1. When currentBlank is the
                    // last blank the else branch keeps it there, and when every later blank is
                    // filled it stays unchanged.
                    for (int i = 0; i < blankRanges.size(); i++) {
                        if(i > currentBlank){//从当前位置之后开始判断
                            if (!blankRanges.get(i).getSelected()){
                                currentBlank = i;
                                break;
                            }
                        }else if(i == blankRanges.size() - 1){
                            currentBlank = blankRanges.size() - 1;
                        }
                    }


                    //设置选中颜色
                    ChoiceItem selectedRange = blankRanges.get(currentBlank);
                    // The range is read after fillBlank has shifted later ranges, so its offsets
                    // match the rewritten text.
                    BackgroundColorSpan colorSpan = new BackgroundColorSpan(Color.parseColor("#DADEE3"));
                    blankText.setSpan(colorSpan, selectedRange.index, selectedRange.count, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    blankTextView.setText(blankText);
                }
                return true;
            }
        });
    }

    /**
     * The option index is looked up by button text, so two options with the same text both map to
     * the first one.
     */
    private void startDrag(View view) {
        String text = ((Button) view).getText().toString();
        pendingOption = indexOfOption(text);
        view.setVisibility(View.INVISIBLE);

        // Create a new ClipData. This is what's being "dragged"
        ClipData.Item item = new ClipData.Item(text);

        // The plain-text MIME type is what onDrag checks in ACTION_DRAG_STARTED; the text itself
        // is read back from this ClipData on drop.
        ClipData clipData = new ClipData(null, new String[]{MIMETYPE_TEXT_PLAIN}, item);
        View.DragShadowBuilder dragShadowBuilder = new View.DragShadowBuilder(view);
        view.startDrag(clipData, dragShadowBuilder,null,0);
    }

    /**
     * Scales by the display density and truncates, e.g. 5dp at density 2.0 gives 10px.
     */
    private int dpToPx(float dp){
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dp, getResources().getDisplayMetrics());
    }

    /**
     * Replaces the blank's whole current range with text: a range [10,14) filled with "apple"
     * becomes [10,15) and is marked selected.
     */
    private void fillBlank(String text, int index, int option) {
        ChoiceItem range = blankRanges.get(index);
        blankText.replace(range.index, range.count, text);
        ChoiceItem newRange = new ChoiceItem(range.index, range.index + text.length());
        newRange.setSelected(true);
        blankRanges.set(index, newRange);

        // Before results are shown every fill gets the neutral highlight; afterwards the highlight
        // depends on whether text matches the correct answer for this blank.
        if(!showResult){
            BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(Color.parseColor("#DADEE3"));
            blankText.setSpan(backgroundColorSpan, newRange.index, newRange.count, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (text.equals(correctAnswers.get(index))) {
            BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(Color.parseColor("#6ddd93"));
            blankText.setSpan(backgroundColorSpan, newRange.index, newRange.count, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(Color.parseColor("#ec668d"));
            blankText.setSpan(backgroundColorSpan, newRange.index, newRange.count, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // The option index is stored with the text so a later drop onto this blank can free that
        // option.
        answers.set(index, new BlankAnswer(text,option));
        blankTextView.setText(blankText);

        //后面的range位置变更了，要重新在前一个range位移，以保证更新前一个range的位置
        for (int i = 0; i < blankRanges.size(); i++) {
            if(i > index){
                ChoiceItem oldRange = blankRanges.get(i);
                boolean isSelected = oldRange.getSelected();
                ChoiceItem newItem = new ChoiceItem(oldRange.index + newRange.count - range.count,
                        oldRange.index + newRange.count - range.count + (oldRange.count - oldRange.index));
                newItem.setSelected(isSelected);
                blankRanges.set(i, newItem);
            }
        }
    }

    /**
     * Returns the first option whose text matches, or 0 when none does.
     */
    private int indexOfOption(String text) {
        for (int i=0;i<options.size();i++) {
            if(options.get(i).getText().equals(text)){
                return i;
            }
        }
        return 0;
    }

    public List<BlankAnswer> getAnswerList(){
        return answers;
    }

    @Override
    public boolean onLongClick(View view) {
        startDrag(view);
        return true;
    }

    @Override
    public void onClick(View v) {
        // Targets the lowest-index unfilled blank; if the loop reaches the last blank with all of
        // them filled, the click is dropped.
        int blankIndex = 0;
        for (int i = 0; i < blankRanges.size(); i++) {
            if(!blankRanges.get(i).getSelected()){
                blankIndex = i;
                break;
            }else if(i == blankRanges.size() - 1){
                return;
            }
        }
        String text = ((Button) v).getText().toString();
        // Unlike a tag tap, this path neither calls notifyDataChanged nor informs the answer
        // listener.
        v.setVisibility(View.INVISIBLE);
        options.get(indexOfOption(text)).setSelected(true);
        fillBlank(text, blankIndex, indexOfOption(text));
    }

    @Override
    public boolean onDrag(View view, DragEvent event) {
        switch (event.getAction()) {
            // Returning false here stops this view from getting further events for the current
            // drag.
            case DragEvent.ACTION_DRAG_STARTED:
                // Determines if this View can accept the dragged data 如果这个view可以接收拖动的时候  返回开启
                return event.getClipDescription().hasMimeType(MIMETYPE_TEXT_PLAIN);

            case DragEvent.ACTION_DRAG_ENTERED:
                return true;

            case DragEvent.ACTION_DRAG_LOCATION:
                return true;

            case DragEvent.ACTION_DRAG_EXITED:
                return true;

            case DragEvent.ACTION_DROP:
                // Turns each blank's range into a box from the top of its first line to the bottom
                // of its last line and from its start x to its end x, padded by 5dp on every side,
                // and picks the first blank that contains the drop point. The event coordinates
                // are compared directly with layout coordinates.
                Layout layout = blankTextView.getLayout();
                float x = event.getX();
                float y = event.getY();

                int theBlank = 0;//判断进入的是哪个区间

                boolean isLocationOK = false;//是否落在某个空内
                for (int i = 0; i < blankRanges.size(); i++) {
                    ChoiceItem range = blankRanges.get(i);
                    int topY = 0;
                    int bottomY = 0;
                    float rangeLeft = 0;
                    float rangeRight = 0;

                    Rect startLineBounds = new Rect();
                    int startLine = layout.getLineForOffset(range.index);
                    layout.getLineBounds(startLine, startLineBounds);

                    Rect endLineBounds = new Rect();
                    int endLine = layout.getLineForOffset(range.count);
                    layout.getLineBounds(endLine, endLineBounds);

                    topY = startLineBounds.top - dpToPx(5);
                    bottomY = endLineBounds.bottom + dpToPx(5);
                    rangeLeft = layout.getPrimaryHorizontal(range.index) - dpToPx(5);
                    rangeRight = layout.getSecondaryHorizontal(range.count) + dpToPx(5);
                    //找到手指所在的区间阈值
                    if (endLineBounds.bottom - startLineBounds.top <= startLineBounds.bottom - startLineBounds.top) {
                        //区间在同一行内
                        if (x > rangeLeft && x < rangeRight && y < bottomY && y > topY) {
                            theBlank = i;
                            isLocationOK = true;
                            break;
                        }
                    } else {
                        if ((x > rangeLeft || x < rangeRight) && y < bottomY && y > topY) {
                            theBlank = i;
                            isLocationOK = true;
                            break;
                        }
                    }
                }

                // A drop outside every blank still returns true but leaves dropAccepted false, so
                // ACTION_DRAG_ENDED frees the pending option.
                if(!isLocationOK){
                    //未拖动到预期位置
                    return true;
                }


                // Gets the item containing the dragged data
                ClipData.Item item = event.getClipData().getItemAt(0);
                String text = item.getText().toString();

                // If the target blank already holds an answer, its option is freed before the new
                // text replaces it, so each option stays tied to at most one blank.
                if (!TextUtils.isEmpty(answers.get(theBlank).getText())) {
                    options.get(answers.get(theBlank).getIndex()).setSelected(false);
                    optionAdapter.notifyDataChanged();//释放该空原先占用的选项
                }

                options.get(pendingOption).setSelected(true);
                optionAdapter.notifyDataChanged();
                // fillBlank replaces the blank's whole current range, whether it holds the
                // placeholder or an earlier answer.
                fillBlank(text,theBlank,pendingOption);
                dropAccepted = true;
                return true;

            case DragEvent.ACTION_DRAG_ENDED:
                // Without an accepted drop the dragged option is released; after a drop the flag
                // is cleared so the next drag starts from false.
                if (!dropAccepted) {
                    //没命中
                    options.get(pendingOption).setSelected(false);
                    optionAdapter.notifyDataChanged();
                } else {
                    dropAccepted = false;
                }
                return true;

            // An unknown action type was received.
            default:
                break;
        }
        // Unknown actions fall through to false.
        return false;
    }
}
