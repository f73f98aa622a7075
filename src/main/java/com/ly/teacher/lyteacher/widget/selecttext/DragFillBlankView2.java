/*
 * Fill-in-the-blank view: a passage with blanks sits above a flow of option tags, and tapping a
 * tag, clicking an option button or dragging one onto a blank writes its text into a blank.
 * setAnswerKey should run first; setContent then strips <u> tags into underline spans, shifts
 * blank offsets to match, styles each blank and applies any saved answers. Blank offsets live in
 * blankRanges, options carry a selected flag and answers holds one entry per blank; fillBlank
 * keeps all three in step and moves later blanks when the text length changes. Tapping a blank
 * goes through BlankLinkMovementMethod to BlankClickSpan, which clears or focuses it and then
 * rebuilds the view through applyAnswers. In read-only mode, filled blanks are colored against the
 * answer key.
 */
package com.ly.teacher.lyteacher.widget.selecttext;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.UnderLineBean;
import com.ly.teacher.lyteacher.utils.AppUtils;
import com.ly.teacher.lyteacher.widget.ChoiceItem;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 拖动填空控件
 */
public class DragFillBlankView2 extends RelativeLayout implements View.OnDragListener, View.OnLongClickListener, View.OnClickListener{
    /**
     * The order sets each option's letter: position 0 is "A", position 1 is "B", and read-only
     * grading compares against these letters.
     */
    private List<Option> options = new ArrayList<>(); // 选项
    /**
     * Each ChoiceItem's index and count are used as the start and end character offsets of a blank
     * in spannable, and selected marks a filled blank. fillBlank replaces entries as the text
     * length changes.
     */
    private List<ChoiceItem> blankRanges; // 填空位置
    /**
     * Snapshot of the ranges taken in setContent before any fill. It holds the same ChoiceItem
     * objects as the list it was copied from.
     */
    private List<ChoiceItem> originalRanges; // 原始填空位置
    private List<BlankAnswer> answers = new ArrayList<>(); // 记录每个填空格所选项的值和选项位置
    private TagFlowLayout optionsLayout;
    private TextView passageView;
    private OptionTagAdapter optionAdapter;
    /**
     * The blank highlighted in #DADEE3; a tag click fills it while it is still empty.
     */
    private int currentBlank = 0; // 正在填空的位置 默认第一个空位置
    private boolean readOnly;
    /**
     * Set by startDragOption and read by the drop and end cases of onDrag.
     */
    private int dragSourceIndex; // 拖动选项的原位置
    /**
     * True between a drop into a blank and the following DRAG_ENDED, so the end handler leaves the
     * dragged option selected.
     */
    private boolean dropped;
    private List<String> correctAnswers;
    private OnAnswerChangeListener answerListener;
    /**
     * The passage with its <u> tags still in it. setContent strips the tags only in a local copy,
     * so each rebuild parses them again.
     */
    private String passage;
    /**
     * Guards the one-time shift of blank offsets for stripped tags. The shift changes the
     * ChoiceItem objects themselves, which originalRanges also holds, so a second pass would shift
     * them twice.
     */
    private boolean offsetsAdjusted = false;
    /**
     * Working text: the tag-stripped passage with blank, underline and color spans. fillBlank
     * edits it in place, and it is pushed to passageView after each change.
     */
    private android.text.SpannableStringBuilder spannable;

    public DragFillBlankView2(Context context) {
        this(context, null);
    }

    public DragFillBlankView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragFillBlankView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Writes option text into a blank, styles it, records the answer and moves later blanks by the
     * length change. Entries after blankPosition must still hold their offsets from before this
     * fill. Example: a blank at 10..14 filled with a 2-character option becomes 10..12, and a
     * later blank at 20..24 moves by 12 - 14 = -2 to 18..22.
     */
    private void fillBlank(String option, int blankPosition, int optionPosition) {
        // 填空
        ChoiceItem blankItem = blankRanges.get(blankPosition);
        // replace takes a start and an end offset, so count serves as the end here.
        spannable.replace(blankItem.index, blankItem.count, option);
        // 更新当前填空位置 选中
        ChoiceItem newBlankItem = new ChoiceItem(blankItem.index, blankItem.index + option.length());
        // Selected marks the blank as filled; the tag-click and button-click searches for an empty
        // blank rely on this flag.
        newBlankItem.setSelected(true);
        blankRanges.set(blankPosition, newBlankItem);

        // 获取选项内容的字符区间 设置背景样式
        BackgroundColorSpan backgroundColorSpan;
        // Editable mode uses a neutral gray. Read-only mode grades the fill against
        // correctAnswers, which setAnswerKey must have supplied with one entry per blank.
        if (!readOnly) {
            backgroundColorSpan = new BackgroundColorSpan(Color.parseColor("#DADEE3"));
            spannable.setSpan(backgroundColorSpan, newBlankItem.index, newBlankItem.count, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            String correctAnswer = correctAnswers.get(blankPosition);
            // The key is a letter by option position: position 0 matches "A" and position 2
            // matches "C". A match is colored green, anything else red.
            if (TextUtils.equals(correctAnswer, String.valueOf((char) ('A' + optionPosition)))) {
                backgroundColorSpan = new BackgroundColorSpan(Color.parseColor("#6ddd93"));
                spannable.setSpan(backgroundColorSpan, newBlankItem.index, newBlankItem.count,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                backgroundColorSpan = new BackgroundColorSpan(Color.parseColor("#ec668d"));
                spannable.setSpan(backgroundColorSpan, newBlankItem.index, newBlankItem.count,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        // 记录答案
        answers.set(blankPosition, new BlankAnswer(option, optionPosition));
        passageView.setText(spannable);
        // 后移后面的填空位置
        for (int i = 0; i < blankRanges.size(); i++) {
            // Only blanks after the filled one move; the replace does not change any earlier
            // offset.
            if (i > blankPosition) {
                ChoiceItem item = blankRanges.get(i);
                boolean tempSelected = item.getSelected();
                // Because the start is unchanged, the change in end offset equals the new length
                // minus the old length.
                int moveDist = newBlankItem.count - blankItem.count;
                int tempEnd = item.count;
                int tempStart = item.index;
                int distance = tempEnd - tempStart;
                ChoiceItem newItem = new ChoiceItem(tempStart + moveDist, tempStart + moveDist + distance);
                // Each moved blank keeps its filled flag.
                newItem.setSelected(tempSelected);
                blankRanges.set(i, newItem);
            }
        }
    }

    /**
     * Returns the first option whose text equals the given text, so duplicate texts resolve to the
     * earliest option. When nothing matches, the result is 0.
     */
    private int indexOfOption(String option) {
        for (int i = 0; i < options.size(); i++) {
            Option opt = options.get(i);
            if (opt.getText().equals(option)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Inflates the passage and tag layouts and wires tag clicks. This first adapter wraps the
     * empty initial list, and setContent replaces it.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_drag_fill_blank2, this);
        passageView = findViewById(R.id.content);
        optionsLayout = findViewById(R.id.options);
        optionAdapter = new OptionTagAdapter(options);
        optionsLayout.setAdapter(optionAdapter);
        optionsLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (readOnly) return true;
                // 确定当前填空格
                boolean selected = blankRanges.get(currentBlank).getSelected();
                int blankPosition;
                // If the current blank is already filled, the first empty blank from the start is
                // used instead; -1 means every blank is filled.
                if (selected) {
                    int notSelectedIndex = -1;
                    for (int i = 0; i < blankRanges.size(); i++) {
                        boolean hasSelected = blankRanges.get(i).getSelected();
                        if (!hasSelected) {
                            notSelectedIndex = i;
                            break;
                        }
                    }
                    blankPosition = notSelectedIndex;
                } else {
                    blankPosition = currentBlank;
                }

                if (blankPosition == -1) return true;
                // 选项已选不能重复填写
                Option curOption = options.get(position);
                if (curOption.isSelected()) {
                    return true;
                }

                String optionContent = options.get(position).getText();
                // The option is marked as used before filling, so the adapter redraws it as
                // selected and a second click on it is ignored.
                options.get(position).setSelected(true);
                optionAdapter.notifyDataChanged();
                fillBlank(optionContent, blankPosition, position);
                if (answerListener != null) {
                    // The listener receives the blank that was just filled.
                    answerListener.onAnswerChanged(getAnswerList(), blankPosition);
                }
                // 移动到下一个未填写的填空格
                for (int i = 0; i < blankRanges.size(); i++) {
                    // Moves currentBlank to the first empty blank after it; if none is found, it
                    // stays where it is. The else branch only fires when currentBlank is the last
                    // index, and it leaves currentBlank there. Example: three blanks with current
                    // 0, where blank 0 is now filled and blank 1 is empty, give current 1.
                    if (i > currentBlank) {
                        boolean blankSelected = blankRanges.get(i).getSelected();
                        if (!blankSelected) {
                            currentBlank = i;
                            break;
                        }
                    } else {
                        if (i == blankRanges.size() - 1) {
                            currentBlank = blankRanges.size() - 1;
                        }
                    }
                }

                // The gray highlight is laid over the current blank's range even if that blank is
                // already filled.
                ChoiceItem blankItem = blankRanges.get(currentBlank);
                BackgroundColorSpan span1 = new BackgroundColorSpan(Color.parseColor("#DADEE3"));
                spannable.setSpan(span1, blankItem.index, blankItem.count, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                passageView.setText(spannable);
                return true;
            }
        });
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        final int action = event.getAction();
        switch (action) {
            case DragEvent.ACTION_DRAG_STARTED:
                // Returning true only for plain-text clips keeps this listener receiving the rest
                // of the drag's events; startDragOption builds such a clip.
                return event.getClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN);
            case DragEvent.ACTION_DRAG_ENTERED:
                return true;
            case DragEvent.ACTION_DRAG_LOCATION:
                return true;
            case DragEvent.ACTION_DRAG_EXITED:
                return true;
            case DragEvent.ACTION_DROP:
                Layout layout = passageView.getLayout();
                float touchX = event.getX();
                float touchY = event.getY();
                // 获取填空位置的字符区间
                int blankPosition = 0;
                boolean selected = false;
                // The first blank whose widened box contains the point wins.
                for (int i = 0; i < blankRanges.size(); i++) {
                    ChoiceItem blankItem = blankRanges.get(i);
                    Rect startRect = new Rect();
                    Rect endRect = new Rect();
                    int startLine = layout.getLineForOffset(blankItem.index);
                    int endLine = layout.getLineForOffset(blankItem.count);
                    layout.getLineBounds(startLine, startRect);
                    layout.getLineBounds(endLine, endRect);

                    // 算上5dp以内的误差范围
                    int top = startRect.top - dpToPx(5f);
                    int bottom = endRect.bottom + dpToPx(5f);
                    // The left edge comes from the start offset's primary position and the right
                    // edge from the end offset's secondary position, each widened by 5dp.
                    float left = layout.getPrimaryHorizontal(blankItem.index) - dpToPx(5f);
                    float right = layout.getSecondaryHorizontal(blankItem.count) + dpToPx(5f);
                    // 同一行时需落在左右边界之间 跨行时在左边界右侧或右边界左侧即可
                    boolean is_in_quad = false;
                    // The single-line case is chosen when the blank's height, from the top of its
                    // first line to the bottom of its last, is no more than one line's height.
                    if (endRect.bottom - startRect.top <= startRect.bottom - startRect.top) {
                        is_in_quad = touchX > left && touchX < right && touchY < bottom && touchY > top;
                    } else {
                        is_in_quad = (touchX > left || touchX < right) && touchY < bottom && touchY > top;
                    }
                    if (is_in_quad) {
                        blankPosition = i;
                        selected = true;
                        break;
                    }
                }
                // A drop outside every blank is still consumed. dropped stays false, so DRAG_ENDED
                // unselects the option.
                if (!selected) return true;
                ClipData data = event.getClipData();
                // Only the first clip item is read; it carries the option text set by
                // startDragOption.
                String content = data.getItemAt(0).getText().toString();

                // 该填空已有答案时 先取消原选项的选中状态
                if (!TextUtils.isEmpty(answers.get(blankPosition).getText())) {
                    options.get(answers.get(blankPosition).getIndex()).setSelected(false);
                    optionAdapter.notifyDataChanged();
                }

                // dragSourceIndex, not the dropped text, picks the option to mark, so it must
                // still belong to the drag that startDragOption began.
                options.get(dragSourceIndex).setSelected(true);
                optionAdapter.notifyDataChanged();
                fillBlank(content, blankPosition, dragSourceIndex);
                // Tells the following DRAG_ENDED that the option was placed.
                dropped = true;
                return true;
            case DragEvent.ACTION_DRAG_ENDED:
                // With no drop into a blank, the dragged option is unselected again. After a drop,
                // the flag is reset for the next drag.
                if (!dropped) {
                    options.get(dragSourceIndex).setSelected(false);
                    optionAdapter.notifyDataChanged();
                } else {
                    dropped = false;
                }
                return true;
            default:
                break;
        }
        return false;
    }

    /**
     * Starts a drag for an option button. The button's text picks dragSourceIndex through
     * indexOfOption, the button is hidden, and the text travels as a plain-text clip that onDrag
     * accepts.
     */
    private void startDragOption(View view) {
        String option = ((Button)view).getText().toString();
        dragSourceIndex = indexOfOption(option);

        view.setVisibility(View.INVISIBLE);

        // 创建拖拽传输的ClipData对象
        ClipData.Item item = new ClipData.Item(option);
        ClipData dragData = new ClipData(null, new String[]{ClipDescription.MIMETYPE_TEXT_PLAIN}, item);

        view.startDrag(
                dragData,  // ClipData
                new View.DragShadowBuilder(view),  // drag shadow
                null,  // Local data about the drag and drop operation
                0  // Flags
        );
    }

    @Override
    public boolean onLongClick(View v) {
        startDragOption(v);
        return true;
    }

    @Override
    public void onClick(View v) {
        // 填空
        int blankPosition = 0;
        boolean selected = false;
        for (int i = 0; i < blankRanges.size(); i++) {
            ChoiceItem blankItem = blankRanges.get(i);
            if (!blankItem.getSelected()) {
                blankPosition = i;
                selected = false;
                break;
            }

            // Reaching the last index here means that no empty blank was found.
            if (i == blankRanges.size() - 1) {
                selected =  true;
                break;
            }
        }

        if (selected) {
            return;
        }

        String option = ((Button)v).getText().toString();
        v.setVisibility(View.INVISIBLE);
        int optionIndex = indexOfOption(option);
        options.get(optionIndex).setSelected(true);
        fillBlank(option, blankPosition, optionIndex);
    }

    /**
     * 设置信息(包含应用答案)
     * @param passage 题目文本信息
     * @param options 选项信息 每项包含文本和是否被选中
     * @param blankRanges 每个填空位置所对应的字符区间
     * @param answers 空选项位置和答案
     *
     */
    public void setContent(String passage, List<Option> options, List<ChoiceItem> blankRanges, List<BlankAnswer> answers) {
        // An empty passage, or empty options or ranges, leaves the view unchanged.
        if (TextUtils.isEmpty(passage) || options == null || options.isEmpty() || blankRanges == null || blankRanges.isEmpty()) {
            return;
        }
        this.passage = passage;
        // The copy is made before fillBlank replaces any entry, so it keeps the unfilled offsets
        // that applyAnswers rebuilds from.
        originalRanges = new ArrayList<>();
        originalRanges.addAll(blankRanges);

        // The caller's lists become the view's state and are changed in place from here on.
        this.options = options;
        this.blankRanges = blankRanges;

        if (!TextUtils.isEmpty(passage)) {
            // 设置下划线样式
            String regex_google = "<u>(.*?)</u>";
            // Each matched tag pair is stripped from the local passage, and its inner text is
            // recorded for an underline span.
            ArrayList<String> valueList_google = AppUtils.matchRegex(passage, regex_google);
            if (valueList_google.size() == 0) {
                spannable = new SpannableStringBuilder(passage);
            } else {
                // 下划线/选词 记录下划线/选词位置
                ArrayList<UnderLineBean> lineIndexList = new ArrayList();
                for (int i = 0; i < valueList_google.size(); i++) {
                    String temp = valueList_google.get(i);
                    // indexOf runs on the partly stripped passage, so lin_index is already in
                    // stripped coordinates.
                    int lin_index = passage.indexOf(temp);
                    // Cuts 3 leading and 4 trailing characters, the lengths of <u> and </u>.
                    String text = temp.substring(3, temp.length() - 4);
                    // Only this occurrence is stripped, so a repeated identical tag is found again.
                    passage = passage.substring(0, lin_index) + text + passage.substring(lin_index + temp.length());
                    lineIndexList.add(new UnderLineBean(1, lin_index, lin_index + text.length()));
                }
                spannable = new SpannableStringBuilder(passage);
                for (int i = 0; i < lineIndexList.size(); i++) {
                    android.text.style.UnderlineSpan underline = new UnderlineSpan();
                    // With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the start of a span joins
                    // the underline, but text inserted at its end does not.
                    spannable.setSpan(underline, lineIndexList.get(i).start, lineIndexList.get(i).end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                // 去掉标签后blankRanges的下标需要前移 置一个标记开关来判断是否已调整过 否则会重复处理
                if (!offsetsAdjusted) {
                    for (int i = 0; i < blankRanges.size(); i++) {
                        ChoiceItem choiceItem = blankRanges.get(i);
                        for (int j = 0; j < lineIndexList.size(); j++) {
                            UnderLineBean lineIndex = lineIndexList.get(j);
                            // lineIndex.start + 7 * j turns underline j's stripped start back into
                            // its tagged position, the coordinates in which the incoming blank
                            // offsets are given. A blank at or before that point follows j
                            // underlines. Example: with underlines at tagged 10 and 30 (stripped
                            // 10 and 23), a blank at 20 fails at j=0, passes 20 <= 30 at j=1, and
                            // moves to 13.
                            if (choiceItem.index <= lineIndex.start + 7 * j) {
                                choiceItem.index -= 7 * j;
                                choiceItem.count -= 7 * j;
                                break;
                            } else {
                                // Past every underline start, the blank shifts by all of them; in
                                // the example above, a blank at 40 moves by 14 to 26.
                                if (j == lineIndexList.size() - 1) {
                                    // 7 is the length of one "<u>" plus "</u>". A blank is shifted
                                    // by 7 for every underline that starts before it.
                                    choiceItem.index -= 7 * (j + 1);
                                    choiceItem.count -= 7 * (j + 1);
                                }
                            }
                        }
                    }
                    offsetsAdjusted = true;
                }
            }
        }

        // 获取每个空的字符区间 添加响应点击事件 在当前填空位置更新背景
        for (int i = 0; i < this.blankRanges.size(); i++) {
            ChoiceItem blankItem = this.blankRanges.get(i);
            BlankClickSpan blankSpan = new BlankClickSpan(i);
            spannable.setSpan(blankSpan, blankItem.index, blankItem.count, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 获取选项内容的字符区间 设置背景样式
            BackgroundColorSpan backgroundColorSpan;
            if (!readOnly) {
                if (i == currentBlank) {
                    backgroundColorSpan = new BackgroundColorSpan(Color.parseColor("#DADEE3"));
                } else {
                    backgroundColorSpan = new BackgroundColorSpan(Color.parseColor("#F7F7F7"));
                }
                spannable.setSpan(backgroundColorSpan, blankItem.index, blankItem.count, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF671A"));
            spannable.setSpan(span, blankItem.index, blankItem.count, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // 初始化 answers 所有blank位置空答案值 和选项位置-1
        this.answers = new ArrayList<>();
        // A non-empty list is copied as it is. fillBlank sets entries by blank position, so the
        // list needs one entry per blank.
        if (answers.size() > 0) {
            this.answers.addAll(answers);
        } else {
            for (int i = 0; i < this.blankRanges.size(); i++) {
                this.answers.add(new BlankAnswer("", -1));
            }
        }

        // 应用答案 更新选项状态 更新passage文本信息 底部选项位置
        for (int i = 0; i < this.answers.size(); i++) {
            // Answers are applied in blank order, so each fill moves the offsets of the blanks not
            // yet filled before they are reached.
            BlankAnswer item = this.answers.get(i); // 答案选项内容和所在选项的下标
            String content = item.getText();
            if (!TextUtils.isEmpty(content)) {
                // 更新对应选项的选择状态
                int index = item.getIndex();
                // When the text is non-empty, getIndex must be a valid option position.
                this.options.get(index).setSelected(true);
                // 让回答填写到对应的填空位置
                fillBlank(content, i, index);
            }
        }

        // A fresh adapter is built because this.options may be a different list from the one the
        // old adapter wraps.
        optionAdapter = new OptionTagAdapter(this.options);
        optionsLayout.setAdapter(optionAdapter);
        // 处理填空的点击
        passageView.setMovementMethod(new BlankLinkMovementMethod());
        passageView.setText(spannable);
    }

    /**
     * Rebuilds the view from the tagged passage, the unfilled range snapshot and the given
     * answers, then writes each non-empty answer again with fillBlank. The options list is reused,
     * so selected flags set earlier stay set.
     */
    public void applyAnswers(List<BlankAnswer> answers) {
        setContent(passage, options, originalRanges, answers);
        // 回填答案
        if (answers != null && !answers.isEmpty()) {
            for (int i = 0; i < answers.size(); i++) {
                BlankAnswer item = answers.get(i);
                String content = item.getText();
                if (!TextUtils.isEmpty(content)) {
                    fillBlank(content, i, item.getIndex());
                }
            }
        }
    }

    /**
     * Returns the live list, not a copy; its entries are replaced as blanks are filled and
     * cleared.
     */
    public List<BlankAnswer> getAnswerList() {
        return answers;
    }

    // 设置是否只读及正确答案
    public void setAnswerKey(boolean isReadOnly, List<String> correctAnswers) {
        this.readOnly = isReadOnly;
        this.correctAnswers = correctAnswers;
    }

    /**
     * The listener hears about fills made by tag clicks and about cleared blanks, along with the
     * affected blank index.
     */
    public void setOnTextClickListener(OnAnswerChangeListener listener) {
        this.answerListener = listener;
    }

    public interface OnAnswerChangeListener {
        void onAnswerChanged(List<BlankAnswer> answers, int blankIndex);
    }

    // 点击填空事件
    class BlankClickSpan extends ClickableSpan {
        private int index;

        public BlankClickSpan(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View view) {
            // Tapping a filled blank clears it, and tapping an empty one makes it current. Both
            // paths rebuild through applyAnswers, so offsets and highlights are redone from the
            // snapshot.
            if (readOnly) return;
            BlankAnswer blankAnswer = answers.get(index);
            String content = blankAnswer.getText();
            if (!TextUtils.isEmpty(content)) {
                // 取消选中
                int optIndex = answers.get(index).getIndex();
                options.get(optIndex).setSelected(false);
                optionAdapter.notifyDataChanged();
                // 清除当前答案
                answers.set(index, new BlankAnswer("", -1));
                applyAnswers(answers);
                if (answerListener != null) {
                    answerListener.onAnswerChanged(getAnswerList(), index);
                }
            } else {
                currentBlank = index;
                // 更新界面
                applyAnswers(answers);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Skipping super keeps ClickableSpan's default link color and underline off the blank
            // text.
            ds.setUnderlineText(false);
        }
    }
}
