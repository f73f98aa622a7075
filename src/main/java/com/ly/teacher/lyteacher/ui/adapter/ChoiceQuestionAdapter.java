/*
 * Renders each choice sub-question as a stem image, numbered stem text and a nested list of
 * options parsed from a "#"-separated string. Answer letters become zero-based indices through
 * letterToIndex, and indices become letters again through toLetter. While showAnswer is false,
 * tapping an option reports the row position and the chosen letter to the listener, unless that
 * letter is already the stored answer. A busy flag shared by all rows, cleared one second later by
 * a Handler, throttles taps and shows a dialog on a repeated tap.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.app.AlertDialog;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.SubQuestionListBean;
import com.ly.teacher.lyteacher.utils.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChoiceQuestionAdapter extends BaseQuickAdapter<SubQuestionListBean, BaseViewHolder> {

    /**
     * Overwritten on every convert call, so it holds the answer index of the row bound last.
     */
    public int selectedIndex = -1; // 当前选中项（为 -1 表示未选）
    private int rightAnswerIndex; // 正确答案项
    private boolean showAnswer; // 是否显示正确答案
    /**
     * While it is -1, every row applies its stored selection; otherwise only the row whose layout
     * position equals it does.
     */
    private int lastClickedIndex = -1;
    /**
     * Rebuilt in each convert call, so it refers to the option adapter of the most recently bound
     * row.
     */
    private ChoiceAdapter optionAdapter;

    private OnOptionSelectedListener optionSelectedListener;

    public void setOnOptionSelectedListener(OnOptionSelectedListener optionSelectedListener) {
        this.optionSelectedListener = optionSelectedListener;
    }

    public interface OnOptionSelectedListener {
        /**
         * position is the outer row's layout position; option is an upper-case letter such as "A".
         */
        void onOptionSelected(int position, String option);
    }

    public ChoiceQuestionAdapter(@LayoutRes int layoutResId, @Nullable List<SubQuestionListBean> data) {
        super(layoutResId, data);
    }
    /**
     * Adds 65, the code of 'A', so 0 gives "A" and 2 gives "C".
     */
    private String toLetter(int index) {
        char letter = (char) (index + 65);
        return letter + "";
    }

    private void showDialog(String title, String s) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(title);
        builder.setMessage(s);
        builder.setCancelable(true);
        builder.setPositiveButton("确定", (dialog, which) -> dialog.dismiss());
        AlertDialog dialog = builder.create();
        // Any exception from show() is swallowed, so a dialog that fails to appear does not break
        // click handling.
        try {
            dialog.show();
        } catch (Exception e) {
            // 忽略弹窗显示失败
        }
    }

    /**
     * Set on a tap and cleared by handler after 1000 ms. It is shared by all rows, so any option
     * tap within that second is rejected.
     */
    private boolean busy = false;
    private Handler handler = new Handler();

    @Override
    protected void convert(BaseViewHolder holder, SubQuestionListBean item) {

        List<String> options = new ArrayList<>();

        String questionIamge = item.getQuestionIamge();
        ImageView img=holder.getView(R.id.iv_questionImage);
        Glide.with(mContext)
                .load(questionIamge)
                .into(img);

        // Lets the outer adapter's child-click listener receive taps on the stem image.
        holder.addOnClickListener(R.id.iv_questionImage);

        String optionalAnswer = item.getOptionalAnswer();
        // With no options, the stem is still bound and the option list is left empty.
        if (TextUtils.isEmpty(optionalAnswer)) {
            optionalAnswer = "";
        }
        // For example, "A. red##B. blue" splits into "A. red", "" and "B. blue", and the empty
        // entry is dropped below. An empty string splits into a single empty entry, so the option
        // list stays empty.
        String[] split = optionalAnswer.split("#");
        List<String> split1 = Arrays.asList(split);
        for (int i = 0; i < split1.size(); i++) {

            String s = split1.get(i);

            if (!TextUtils.isEmpty(s)) {
                options.add(s);
            }
        }

        String myOptionAnswer = item.getMyOptionAnswer();
        // "c" is upper-cased to 'C', giving 'C' - 'A' = 2. A null or empty answer gives -1,
        // meaning no option is marked.
        selectedIndex = letterToIndex(myOptionAnswer);
        rightAnswerIndex = letterToIndex(item.getRightAnswer());
        int pos = holder.getLayoutPosition();
        if (!TextUtils.isEmpty(item.getQuestionContent())) {
            TextView textView = holder.getView(R.id.tv_question);
            // The stem is prefixed with the question number, for example "3. " followed by the
            // content.
            AppUtils.setStyledText(item.questionIndex + ". " + item.getQuestionContent(), textView);
        }else holder.setText(R.id.tv_question,item.questionIndex + ". ");
        RecyclerView rlAnswer = holder.getView(R.id.rv_answer);

        // A new options adapter for each bind, owning only this row's parsed options.
        optionAdapter = new ChoiceAdapter(R.layout.item_choice_option, options);

        String key = optionalAnswer;
        // key is never null here. Picture options also switch the list to a two-column grid below.
        if (questionType==21||(key.length()>=4 && TextUtils.equals("pic:", key.substring(0, 4)))){

            optionAdapter.setPictureMode(true);
        } else optionAdapter.setPictureMode(false);
        // In answer mode, the student's pick and the correct option are both marked on the options
        // adapter.
        if (showAnswer) {

            optionAdapter.setSelectedPosition(selectedIndex); // 学生的选项
            optionAdapter.setHighlightPosition(rightAnswerIndex); // 正确答案标绿
        } else {
            // When lastClickedIndex is neither -1 nor this row's position, no selection is set on
            // the new options adapter.
            if (lastClickedIndex==-1){
                optionAdapter.setSelectedPosition(selectedIndex);
            } else if (lastClickedIndex == pos) {
                optionAdapter.setSelectedPosition(selectedIndex);
            }
        }
        // The same picture test as above picks a two-column grid; text options get a vertical
        // list.
        if (questionType==21||(key.length()>=4 && TextUtils.equals("pic:", key.substring(0, 4)))) {
            rlAnswer.setLayoutManager(new GridLayoutManager(mContext,2));
        } else {
            rlAnswer.setLayoutManager(new LinearLayoutManager(mContext));
        }
        rlAnswer.setAdapter(optionAdapter);

       // Click handling is only attached while answers are hidden, so the answer view cannot
       // change a choice.
       if (!showAnswer){
            optionAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (busy) {
                    showDialog("提示", "请勿频繁操作");
                    return;
                }
                // The lock is taken before the comparison below, so even a tap on the already
                // chosen option starts the one-second wait.
                busy = true;
                handler.postDelayed(() -> busy = false, 1000);
                // Reads the item's answer at click time, so re-tapping the current choice sends
                // nothing to the listener.
                if (!TextUtils.equals(item.getMyOptionAnswer(), toLetter(position))) {
                    String optionAnswer = toLetter(position);
                    if (optionSelectedListener != null) {
                        // pos was captured at bind time and is the outer row's position, not the
                        // option index.
                        optionSelectedListener.onOptionSelected(pos, optionAnswer);
                    }
                }
            });
        }
    }

    /**
     * Uses only the first character, upper-cased: "b" gives 1 and "Bx" gives 1, while null or
     * empty gives -1.
     */
    public int letterToIndex(String letter) {
        if (TextUtils.isEmpty(letter)) return -1;
        char letter1 = letter.toUpperCase().charAt(0);
        return letter1 - 'A';
    }

    /**
     * Type 21 forces picture mode and the grid layout whatever the option text holds; it is set by
     * the caller before binding.
     */
    private int questionType;
    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }
}
