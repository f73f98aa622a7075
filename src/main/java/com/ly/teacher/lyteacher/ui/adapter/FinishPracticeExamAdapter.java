/*
 * Turns each graded question of a student's finished practice exam into one RecyclerView row. The
 * constructor maps each question type to a layout, and the library picks the type from every item
 * before calling convert. convert first sets the parts every layout shares: the score mark, the
 * teacher's remark and the question number. It then branches on the row's view type to mark
 * options, show the text answer, load the answer picture or build a nested list of fill-in
 * results. Rows are recycled between items, so each branch resets or overwrites everything it
 * sets; without that, a row would keep marks from the item it showed before.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.MutableWriteBean;
import com.ly.teacher.lyteacher.bean.StudentExamRecorderBean;
import com.ly.teacher.lyteacher.bean.StudentExamRecorderBean.ResultBean.DetailsBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Extends the multi-type adapter from BaseRecyclerViewAdapterHelper, so the element type must
 * carry its own item type; that value decides which layout is inflated and which case of the
 * switch in convert runs.
 */
public class FinishPracticeExamAdapter extends BaseMultiItemQuickAdapter<StudentExamRecorderBean.ResultBean.DetailsBean, BaseViewHolder> {

    /**
     * Takes the question list as given and hands it to the base adapter. Nothing is copied or
     * filtered here, so the order and content of the rows follow the caller's list.
     */
    public FinishPracticeExamAdapter(List<StudentExamRecorderBean.ResultBean.DetailsBean> data) {
        super(data);
        addItemType(DetailsBean.CHOISE, R.layout.item_choise);
        addItemType(DetailsBean.WRITE, R.layout.item_write);
        addItemType(DetailsBean.PICTURE, R.layout.item_picture);
        addItemType(DetailsBean.BOOLEAN_CHOISE, R.layout.item_boolean_choise);
        addItemType(DetailsBean.CHOISE_FISHING, R.layout.item_choise_fishing);
        // Single-answer and multi-answer choice questions share the four-option item_choise
        // layout; only the marking logic in convert tells them apart.
        addItemType(DetailsBean.MUTIPLE_CHOISE, R.layout.item_choise);
        // A type constant without a matching addItemType call would have no layout mapped here, so
        // any new question type needs a line in this list as well as a case in convert.
        addItemType(DetailsBean.MUTIPLE_WRITE, R.layout.item_mutiple_write);
    }

    /**
     * Called by the base adapter each time a row is bound or rebound. The holder may still show a
     * different question from an earlier bind, which is why every visible state below is set on
     * both branches and never only in one.
     */
    @Override
    protected void convert(BaseViewHolder helper, StudentExamRecorderBean.ResultBean.DetailsBean item) {
        //设置勾
        if (item.finalScore == item.questionScore) {
            // Full marks means finalScore is exactly equal to questionScore; the comparison uses
            // ==, so any difference at all, however small, falls through to the score text instead
            // of the tick.
            helper.setGone(R.id.iv_right, true)
                    .setGone(R.id.tv_score, false);
        } else {
            //得分为负时显示扣除全部分值
            if (item.finalScore < 0) {
                // A negative final score does not show the actual value; it shows the whole
                // question value with a minus sign, so a question worth 5 shows "-5" here whatever
                // the negative amount was.
                helper.setGone(R.id.iv_right, false)
                        .setGone(R.id.tv_score, true)
                        .setText(R.id.tv_score, "-" + item.questionScore);

            } else {
                // Works out how many points were lost. Each float goes through its decimal string
                // into BigDecimal, so the subtraction runs on the printed digits rather than on
                // binary floats, which may carry rounding noise. Example: finalScore 1.5 and
                // questionScore 2 become "1.5" and "2.0", giving -0.5, and the text shown is
                // "-0.5".
                float score = new BigDecimal(Float.toString(item.finalScore)).subtract(new BigDecimal(Float.toString(item.questionScore))).floatValue();

                // The string is built by concatenating the float, so a whole loss such as 0 out of
                // 2 shows as "-2.0", with its trailing ".0".
                helper.setGone(R.id.iv_right, false)
                        .setGone(R.id.tv_score, true)
                        .setText(R.id.tv_score, score + "");
            }
        }
        //设置老师评语
        if (!TextUtils.isEmpty(item.annotations)) {
            // The teacher's remark is shown only when it is non-empty. The else branch hides it
            // again, so a recycled row never keeps an older remark.
            helper.setGone(R.id.tv_evaluate, true)
                    .setText(R.id.tv_evaluate, item.annotations);
        } else {
            helper.setGone(R.id.tv_evaluate, false);
        }
        // The view type read back from the holder is the same value that chose the layout in the
        // constructor, so each case below may safely look up the view ids of its own layout.
        int type = helper.getItemViewType();
        // The question number gets a trailing dot, so questionNum 3 is shown as "3.".
        String number = item.questionNum + ".";
        helper.setText(R.id.tv_index, number);
        switch (type) {
            case DetailsBean.CHOISE:
                // Resets all four options to the neutral background and dark text before anything
                // is marked. Only the options that match the answers are repainted below, so the
                // rest would otherwise keep marks from an earlier item.
                helper.setBackgroundRes(R.id.tv_a, R.drawable.shape_option_bg)
                        .setBackgroundRes(R.id.tv_b, R.drawable.shape_option_bg)
                        .setBackgroundRes(R.id.tv_c, R.drawable.shape_option_bg)
                        .setBackgroundRes(R.id.tv_d, R.drawable.shape_option_bg)
                        .setTextColor(R.id.tv_a, Color.parseColor("#333333"))
                        .setTextColor(R.id.tv_b, Color.parseColor("#333333"))
                        .setTextColor(R.id.tv_c, Color.parseColor("#333333"))
                        .setTextColor(R.id.tv_d, Color.parseColor("#333333"));
                // TextUtils.equals treats two null values as equal and compares text otherwise.
                // When the answer is the right one, only that single option is painted with the
                // right style.
                if (TextUtils.equals(item.rightAnswer, item.answer)) {
                    // An answer that is not one of A to D, such as "AB", matches no case here and
                    // leaves every option neutral.
                    switch (item.answer) {
                        case "A":
                            helper.setBackgroundRes(R.id.tv_a, R.drawable.shape_practice_choise_right).setTextColor(R.id.tv_a, Color.WHITE);
                            break;
                        case "B":
                            helper.setBackgroundRes(R.id.tv_b, R.drawable.shape_practice_choise_right).setTextColor(R.id.tv_b, Color.WHITE);
                            break;
                        case "C":
                            helper.setBackgroundRes(R.id.tv_c, R.drawable.shape_practice_choise_right).setTextColor(R.id.tv_c, Color.WHITE);
                            break;
                        case "D":
                            helper.setBackgroundRes(R.id.tv_d, R.drawable.shape_practice_choise_right).setTextColor(R.id.tv_d, Color.WHITE);
                            break;
                    }
                } else {
                    // A wrong but present answer gets two marks: the chosen option in the wrong
                    // style, then the correct option in the right style. The two switches paint
                    // different options because answer and rightAnswer differ on this branch.
                    if (!TextUtils.isEmpty(item.answer)) {
                        switch (item.answer) {
                            case "A":
                                helper.setBackgroundRes(R.id.tv_a, R.drawable.shape_practice_choise_wrong).setTextColor(R.id.tv_a, Color.WHITE);
                                break;
                            case "B":
                                helper.setBackgroundRes(R.id.tv_b, R.drawable.shape_practice_choise_wrong).setTextColor(R.id.tv_b, Color.WHITE);
                                break;
                            case "C":
                                helper.setBackgroundRes(R.id.tv_c, R.drawable.shape_practice_choise_wrong).setTextColor(R.id.tv_c, Color.WHITE);
                                break;
                            case "D":
                                helper.setBackgroundRes(R.id.tv_d, R.drawable.shape_practice_choise_wrong).setTextColor(R.id.tv_d, Color.WHITE);
                                break;
                        }
                        // Runs after the wrong-answer switch; the two never touch the same view
                        // here, so the order only matters if this branch logic is changed.
                        switch (item.rightAnswer) {
                            case "A":
                                helper.setBackgroundRes(R.id.tv_a, R.drawable.shape_practice_choise_right).setTextColor(R.id.tv_a, Color.WHITE);
                                break;
                            case "B":
                                helper.setBackgroundRes(R.id.tv_b, R.drawable.shape_practice_choise_right).setTextColor(R.id.tv_b, Color.WHITE);
                                break;
                            case "C":
                                helper.setBackgroundRes(R.id.tv_c, R.drawable.shape_practice_choise_right).setTextColor(R.id.tv_c, Color.WHITE);
                                break;
                            case "D":
                                helper.setBackgroundRes(R.id.tv_d, R.drawable.shape_practice_choise_right).setTextColor(R.id.tv_d, Color.WHITE);
                                break;
                        }
                    } else {//未作答
                        // With no answer, the correct option gets the lighter not-answered style
                        // with green text, which sets it apart from an answer that was chosen
                        // correctly.
                        switch (item.rightAnswer) {
                            case "A":
                                helper.setBackgroundRes(R.id.tv_a, R.drawable.shape_practice_choise_right_undo).setTextColor(R.id.tv_a, Color.parseColor("#0DB264"));
                                break;
                            case "B":
                                helper.setBackgroundRes(R.id.tv_b, R.drawable.shape_practice_choise_right_undo).setTextColor(R.id.tv_b, Color.parseColor("#0DB264"));
                                break;
                            case "C":
                                helper.setBackgroundRes(R.id.tv_c, R.drawable.shape_practice_choise_right_undo).setTextColor(R.id.tv_c, Color.parseColor("#0DB264"));
                                break;
                            case "D":
                                helper.setBackgroundRes(R.id.tv_d, R.drawable.shape_practice_choise_right_undo).setTextColor(R.id.tv_d, Color.parseColor("#0DB264"));
                                break;
                        }
                    }
                }
                break;
            case DetailsBean.WRITE:
                /*学生答案单独显示*/
                EditText one = helper.getView(R.id.et_one);
                // Only the first part of a multi-part answer is shown in this single field. An
                // empty or null answer clears the field so a recycled row does not show old text.
                if (!TextUtils.isEmpty(item.answer)) {
                    if (item.answer.contains("[#]")) {
                        // The answer parts are separated by the literal "[#]" marker. Padding the
                        // marker with spaces before splitting keeps split[0] present: "[#]" alone
                        // would otherwise split into an empty array, while " [#] " splits into ["
                        // ", " "]. Example: "cat[#]dog" becomes "cat [#] dog", splits into "cat "
                        // and " dog", and the field shows "cat".
                        String[] split = item.answer.replace("[#]"," [#] ").split("\\[#\\]");
                        // trim removes the padding added just above, so "cat " is shown as "cat",
                        // and an answer that begins with the marker shows as empty.
                        one.setText(split[0].trim());
                    } else {
                        one.setText(item.answer);
                    }
                } else {
                    one.setText("");
                }
                //设置字的颜色
                if (item.finalScore == item.questionScore) {
                    // The text colour follows the same exact-equality rule as the tick: green only
                    // for full marks, and red for every other score, including a partly correct
                    // one.
                    one.setTextColor(Color.parseColor("#2CC77E"));
                } else {
                    one.setTextColor(Color.parseColor("#FF5A36"));
                }

                //设置不可编辑
                one.setEnabled(false);
                break;
            case DetailsBean.PICTURE:
                // Registers the picture as a child view, so taps on it reach the adapter's
                // item-child click listener set by the caller; this adapter itself does nothing
                // with the tap.
                helper.addOnClickListener(R.id.iv_picture);
                // With no picture answer, the image is hidden and a "not answered" label is shown
                // in its place; the text, colour and background are all set each time because the
                // label view is recycled too.
                if (TextUtils.isEmpty(item.answer)) {
                    helper.setGone(R.id.tv_empty, true).setGone(R.id.iv_picture, false);
                    helper.setGone(R.id.tv_empty, true)
                            .setText(R.id.tv_empty, "未做答")
                            .setTextColor(R.id.tv_empty, Color.parseColor("#FFFC6A71"))
                            .setBackgroundColor(R.id.tv_empty, Color.WHITE);
                } else {
                    helper.setGone(R.id.tv_empty, false)
                            .setGone(R.id.iv_picture, true);
                    //覆盖过就显示
                    if (TextUtils.isEmpty(item.reviewAnswer)) {
                        // The answer string is handed straight to Glide as the image source.
                        Glide.with(mContext).load(item.answer).into((ImageView) helper.getView(R.id.iv_picture));
                    } else {
                        // A non-empty reviewAnswer takes priority over the student's own picture,
                        // as the existing note about overwriting says; only one of the two is ever
                        // loaded into the view.
                        Glide.with(mContext).load(item.reviewAnswer).into((ImageView) helper.getView(R.id.iv_picture));
                    }
                }
                break;
            case DetailsBean.BOOLEAN_CHOISE:
                // True/false uses the same three-way marking as single choice, but on two views
                // and with the answer values "T" and "F".
                helper.setBackgroundRes(R.id.tv_true, R.drawable.shape_option_bg)
                        .setBackgroundRes(R.id.tv_false, R.drawable.shape_option_bg)
                        .setTextColor(R.id.tv_true, Color.parseColor("#333333"))
                        .setTextColor(R.id.tv_false, Color.parseColor("#333333"));
                // A matching answer paints only the chosen side as right; any value other than "T"
                // or "F" leaves both sides neutral.
                if (TextUtils.equals(item.rightAnswer, item.answer)) {
                    switch (item.answer) {
                        case "T":
                            helper.setBackgroundRes(R.id.tv_true, R.drawable.shape_practice_choise_right).setTextColor(R.id.tv_true, Color.WHITE);
                            break;
                        case "F":
                            helper.setBackgroundRes(R.id.tv_false, R.drawable.shape_practice_choise_right).setTextColor(R.id.tv_false, Color.WHITE);
                            break;
                    }
                } else {
                    // A present but wrong answer marks the chosen side wrong, and the other side
                    // is then painted as the right one.
                    if (!TextUtils.isEmpty(item.answer)) {
                        switch (item.answer) {
                            case "T":
                                helper.setBackgroundRes(R.id.tv_true, R.drawable.shape_practice_choise_wrong).setTextColor(R.id.tv_true, Color.WHITE);
                                break;
                            case "F":
                                helper.setBackgroundRes(R.id.tv_false, R.drawable.shape_practice_choise_wrong).setTextColor(R.id.tv_false, Color.WHITE);
                                break;
                        }
                        switch (item.rightAnswer) {
                            case "T":
                                helper.setBackgroundRes(R.id.tv_true, R.drawable.shape_practice_choise_right).setTextColor(R.id.tv_true, Color.WHITE);
                                break;
                            case "F":
                                helper.setBackgroundRes(R.id.tv_false, R.drawable.shape_practice_choise_right).setTextColor(R.id.tv_false, Color.WHITE);
                                break;
                        }
                    } else {
                        // Without an answer, the expected side gets the not-answered style with
                        // green text, the same as in the single-choice case.
                        switch (item.rightAnswer) {
                            case "T":
                                helper.setBackgroundRes(R.id.tv_true, R.drawable.shape_practice_choise_right_undo).setTextColor(R.id.tv_true, Color.parseColor("#0DB264"));
                                break;
                            case "F":
                                helper.setBackgroundRes(R.id.tv_false, R.drawable.shape_practice_choise_right_undo).setTextColor(R.id.tv_false, Color.parseColor("#0DB264"));
                                break;
                        }
                    }
                }
                break;
            case DetailsBean.CHOISE_FISHING:
                // Same marking as single choice, extended to eight options A to H; all eight are
                // reset first because a recycled row may carry marks on any of them.
                helper.setBackgroundRes(R.id.tv_a, R.drawable.shape_option_bg)
                        .setBackgroundRes(R.id.tv_b, R.drawable.shape_option_bg)
                        .setBackgroundRes(R.id.tv_c, R.drawable.shape_option_bg)
                        .setBackgroundRes(R.id.tv_d, R.drawable.shape_option_bg)
                        .setBackgroundRes(R.id.tv_e, R.drawable.shape_option_bg)
                        .setBackgroundRes(R.id.tv_f, R.drawable.shape_option_bg)
                        .setBackgroundRes(R.id.tv_g, R.drawable.shape_option_bg)
                        .setBackgroundRes(R.id.tv_h, R.drawable.shape_option_bg)
                        .setTextColor(R.id.tv_a, Color.parseColor("#333333"))
                        .setTextColor(R.id.tv_b, Color.parseColor("#333333"))
                        .setTextColor(R.id.tv_c, Color.parseColor("#333333"))
                        .setTextColor(R.id.tv_d, Color.parseColor("#333333"))
                        .setTextColor(R.id.tv_e, Color.parseColor("#333333"))
                        .setTextColor(R.id.tv_f, Color.parseColor("#333333"))
                        .setTextColor(R.id.tv_g, Color.parseColor("#333333"))
                        .setTextColor(R.id.tv_h, Color.parseColor("#333333"));
                // An exact match paints only that one option; a multi-letter answer does not match
                // any single case and leaves all eight neutral.
                if (TextUtils.equals(item.rightAnswer, item.answer)) {
                    switch (item.answer) {
                        case "A":
                            helper.setBackgroundRes(R.id.tv_a, R.drawable.shape_practice_choise_right).setTextColor(R.id.tv_a, Color.WHITE);
                            break;
                        case "B":
                            helper.setBackgroundRes(R.id.tv_b, R.drawable.shape_practice_choise_right).setTextColor(R.id.tv_b, Color.WHITE);
                            break;
                        case "C":
                            helper.setBackgroundRes(R.id.tv_c, R.drawable.shape_practice_choise_right).setTextColor(R.id.tv_c, Color.WHITE);
                            break;
                        case "D":
                            helper.setBackgroundRes(R.id.tv_d, R.drawable.shape_practice_choise_right).setTextColor(R.id.tv_d, Color.WHITE);
                            break;
                        case "E":
                            helper.setBackgroundRes(R.id.tv_e, R.drawable.shape_practice_choise_right).setTextColor(R.id.tv_e, Color.WHITE);
                            break;
                        case "F":
                            helper.setBackgroundRes(R.id.tv_f, R.drawable.shape_practice_choise_right).setTextColor(R.id.tv_f, Color.WHITE);
                            break;
                        case "G":
                            helper.setBackgroundRes(R.id.tv_g, R.drawable.shape_practice_choise_right).setTextColor(R.id.tv_g, Color.WHITE);
                            break;
                        case "H":
                            helper.setBackgroundRes(R.id.tv_h, R.drawable.shape_practice_choise_right).setTextColor(R.id.tv_h, Color.WHITE);
                            break;
                    }
                } else {
                    // Wrong option first, then the correct one; they are always different views on
                    // this branch.
                    if (!TextUtils.isEmpty(item.answer)) {
                        switch (item.answer) {
                            case "A":
                                helper.setBackgroundRes(R.id.tv_a, R.drawable.shape_practice_choise_wrong).setTextColor(R.id.tv_a, Color.WHITE);
                                break;
                            case "B":
                                helper.setBackgroundRes(R.id.tv_b, R.drawable.shape_practice_choise_wrong).setTextColor(R.id.tv_b, Color.WHITE);
                                break;
                            case "C":
                                helper.setBackgroundRes(R.id.tv_c, R.drawable.shape_practice_choise_wrong).setTextColor(R.id.tv_c, Color.WHITE);
                                break;
                            case "D":
                                helper.setBackgroundRes(R.id.tv_d, R.drawable.shape_practice_choise_wrong).setTextColor(R.id.tv_d, Color.WHITE);
                                break;
                            case "E":
                                helper.setBackgroundRes(R.id.tv_e, R.drawable.shape_practice_choise_wrong).setTextColor(R.id.tv_e, Color.WHITE);
                                break;
                            case "F":
                                helper.setBackgroundRes(R.id.tv_f, R.drawable.shape_practice_choise_wrong).setTextColor(R.id.tv_f, Color.WHITE);
                                break;
                            case "G":
                                helper.setBackgroundRes(R.id.tv_g, R.drawable.shape_practice_choise_wrong).setTextColor(R.id.tv_g, Color.WHITE);
                                break;
                            case "H":
                                helper.setBackgroundRes(R.id.tv_h, R.drawable.shape_practice_choise_wrong).setTextColor(R.id.tv_h, Color.WHITE);
                                break;
                        }
                        switch (item.rightAnswer) {
                            case "A":
                                helper.setBackgroundRes(R.id.tv_a, R.drawable.shape_practice_choise_right).setTextColor(R.id.tv_a, Color.WHITE);
                                break;
                            case "B":
                                helper.setBackgroundRes(R.id.tv_b, R.drawable.shape_practice_choise_right).setTextColor(R.id.tv_b, Color.WHITE);
                                break;
                            case "C":
                                helper.setBackgroundRes(R.id.tv_c, R.drawable.shape_practice_choise_right).setTextColor(R.id.tv_c, Color.WHITE);
                                break;
                            case "D":
                                helper.setBackgroundRes(R.id.tv_d, R.drawable.shape_practice_choise_right).setTextColor(R.id.tv_d, Color.WHITE);
                                break;
                            case "E":
                                helper.setBackgroundRes(R.id.tv_e, R.drawable.shape_practice_choise_right).setTextColor(R.id.tv_e, Color.WHITE);
                                break;
                            case "F":
                                helper.setBackgroundRes(R.id.tv_f, R.drawable.shape_practice_choise_right).setTextColor(R.id.tv_f, Color.WHITE);
                                break;
                            case "G":
                                helper.setBackgroundRes(R.id.tv_g, R.drawable.shape_practice_choise_right).setTextColor(R.id.tv_g, Color.WHITE);
                                break;
                            case "H":
                                helper.setBackgroundRes(R.id.tv_h, R.drawable.shape_practice_choise_right).setTextColor(R.id.tv_h, Color.WHITE);
                                break;
                        }
                    } else {
                        // An unanswered question shows only the expected option, in the
                        // not-answered style.
                        switch (item.rightAnswer) {
                            case "A":
                                helper.setBackgroundRes(R.id.tv_a, R.drawable.shape_practice_choise_right_undo).setTextColor(R.id.tv_a, Color.parseColor("#0DB264"));
                                break;
                            case "B":
                                helper.setBackgroundRes(R.id.tv_b, R.drawable.shape_practice_choise_right_undo).setTextColor(R.id.tv_b, Color.parseColor("#0DB264"));
                                break;
                            case "C":
                                helper.setBackgroundRes(R.id.tv_c, R.drawable.shape_practice_choise_right_undo).setTextColor(R.id.tv_c, Color.parseColor("#0DB264"));
                                break;
                            case "D":
                                helper.setBackgroundRes(R.id.tv_d, R.drawable.shape_practice_choise_right_undo).setTextColor(R.id.tv_d, Color.parseColor("#0DB264"));
                                break;
                            case "E":
                                helper.setBackgroundRes(R.id.tv_e, R.drawable.shape_practice_choise_right_undo).setTextColor(R.id.tv_e, Color.parseColor("#0DB264"));
                                break;
                            case "F":
                                helper.setBackgroundRes(R.id.tv_f, R.drawable.shape_practice_choise_right_undo).setTextColor(R.id.tv_f, Color.parseColor("#0DB264"));
                                break;
                            case "G":
                                helper.setBackgroundRes(R.id.tv_g, R.drawable.shape_practice_choise_right_undo).setTextColor(R.id.tv_g, Color.parseColor("#0DB264"));
                                break;
                            case "H":
                                helper.setBackgroundRes(R.id.tv_h, R.drawable.shape_practice_choise_right_undo).setTextColor(R.id.tv_h, Color.parseColor("#0DB264"));
                                break;
                        }
                    }
                }
                break;
            case DetailsBean.MUTIPLE_CHOISE:
                // Multi-answer questions reuse the four-option layout, so the same four views are
                // reset first.
                helper.setBackgroundRes(R.id.tv_a, R.drawable.shape_option_bg)
                        .setBackgroundRes(R.id.tv_b, R.drawable.shape_option_bg)
                        .setBackgroundRes(R.id.tv_c, R.drawable.shape_option_bg)
                        .setBackgroundRes(R.id.tv_d, R.drawable.shape_option_bg)
                        .setTextColor(R.id.tv_a, Color.parseColor("#333333"))
                        .setTextColor(R.id.tv_b, Color.parseColor("#333333"))
                        .setTextColor(R.id.tv_c, Color.parseColor("#333333"))
                        .setTextColor(R.id.tv_d, Color.parseColor("#333333"));
                //正确选项：选中的标对，漏选的标未做答
                char[] rights = item.rightAnswer.toCharArray();
                // Starts as all four option letters; each correct letter is removed in the loop
                // below, so what remains afterwards is the set of wrong options.
                String others = "ABCD";
                // Walks the correct letters one by one. Example: rightAnswer "AC" with answer "AB"
                // marks A as right because it was chosen and C as not answered because it was
                // missed, leaving "BD" in others.
                for (int i = 0; i < rights.length; i++) {
                    // replace removes every copy of the letter, so a letter that appears twice in
                    // rightAnswer is still removed once and for all, and the second pass changes
                    // nothing.
                    others = others.replace("" + rights[i], "");
                    // contains checks single letters, so any separators or letter order in the
                    // answer do not matter; "BA" and "A,B" both count as choosing A. An empty
                    // answer contains no letter, so every correct option gets the not-answered
                    // style.
                    if (item.answer.contains("" + rights[i])) {
                        switch (rights[i]) {
                            case 'A':
                                helper.setBackgroundRes(R.id.tv_a, R.drawable.shape_practice_choise_right).setTextColor(R.id.tv_a, Color.WHITE);
                                break;
                            case 'B':
                                helper.setBackgroundRes(R.id.tv_b, R.drawable.shape_practice_choise_right).setTextColor(R.id.tv_b, Color.WHITE);
                                break;
                            case 'C':
                                helper.setBackgroundRes(R.id.tv_c, R.drawable.shape_practice_choise_right).setTextColor(R.id.tv_c, Color.WHITE);
                                break;
                            case 'D':
                                helper.setBackgroundRes(R.id.tv_d, R.drawable.shape_practice_choise_right).setTextColor(R.id.tv_d, Color.WHITE);
                                break;
                        }
                    } else {
                        // Letters outside A to D in rightAnswer match no case, so they paint
                        // nothing, but they were still passed to replace above.
                        switch (rights[i]) {
                            case 'A':
                                helper.setBackgroundRes(R.id.tv_a, R.drawable.shape_practice_choise_right_undo).setTextColor(R.id.tv_a, Color.parseColor("#0DB264"));
                                break;
                            case 'B':
                                helper.setBackgroundRes(R.id.tv_b, R.drawable.shape_practice_choise_right_undo).setTextColor(R.id.tv_b, Color.parseColor("#0DB264"));
                                break;
                            case 'C':
                                helper.setBackgroundRes(R.id.tv_c, R.drawable.shape_practice_choise_right_undo).setTextColor(R.id.tv_c, Color.parseColor("#0DB264"));
                                break;
                            case 'D':
                                helper.setBackgroundRes(R.id.tv_d, R.drawable.shape_practice_choise_right_undo).setTextColor(R.id.tv_d, Color.parseColor("#0DB264"));
                                break;
                        }
                    }
                }
                //错误选项：选中的标错
                char[] wrongs = others.toCharArray();
                // Only wrong options the student actually picked are painted; in the "AC" and "AB"
                // example, B is marked wrong and D stays neutral from the reset above.
                for (int i = 0; i < wrongs.length; i++) {
                    // The check is the same per-letter contains as above, so the answer string is
                    // searched once for each remaining wrong letter.
                    if (item.answer.contains("" + wrongs[i])) {
                        switch (wrongs[i]) {
                            case 'A':
                                helper.setBackgroundRes(R.id.tv_a, R.drawable.shape_practice_choise_wrong).setTextColor(R.id.tv_a, Color.WHITE);
                                break;
                            case 'B':
                                helper.setBackgroundRes(R.id.tv_b, R.drawable.shape_practice_choise_wrong).setTextColor(R.id.tv_b, Color.WHITE);
                                break;
                            case 'C':
                                helper.setBackgroundRes(R.id.tv_c, R.drawable.shape_practice_choise_wrong).setTextColor(R.id.tv_c, Color.WHITE);
                                break;
                            case 'D':
                                helper.setBackgroundRes(R.id.tv_d, R.drawable.shape_practice_choise_wrong).setTextColor(R.id.tv_d, Color.WHITE);
                                break;
                        }
                    }
                }
                break;
            case DetailsBean.MUTIPLE_WRITE:
                // Type 7 holds answer and rightAnswer as JSON arrays, one entry per blank,
                // compared position by position. An empty answer leaves the list empty.
                if (!TextUtils.isEmpty(item.answer)) {
                    // The whole block runs inside one try: any parse or index failure skips
                    // building the list, and the JSONException is only printed.
                    JSONArray jsonArray = null;
                    try {
                        // Both strings must be JSON arrays; if either one is not, the JSONArray
                        // constructor throws and no list is built.
                        jsonArray = new JSONArray(item.answer);
                        JSONArray jsonArrayRight = new JSONArray(item.rightAnswer);
                        ArrayList<MutableWriteBean> lists = new ArrayList<>();

                        // The loop runs over the student's entries, so right answers beyond the
                        // student's count are ignored. If the right array is shorter, get throws
                        // JSONException, which is caught below.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Both values are compared by their text form, so a number 3 and a
                            // string "3" count as equal. Example: answer ["3","5"] against right
                            // ["3","6"] gives the pairs ("3", true) and ("5", false).
                            if (TextUtils.equals(jsonArray.get(i).toString(), jsonArrayRight.get(i).toString())) {
                                lists.add(new MutableWriteBean(jsonArray.get(i).toString(), true));
                            } else {
                                lists.add(new MutableWriteBean(jsonArray.get(i).toString(), false));
                            }
                        }
                        RecyclerView recyclerView = helper.getView(R.id.recyclerView_test);
                        // A new layout manager and a new child adapter are created on every bind,
                        // so the nested list always shows the entries of the current item only.
                        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                        // The child adapter gets the per-blank results built above and draws one
                        // row for each blank from the child layout.
                        MutipleWriteAdapter adapter = new MutipleWriteAdapter(R.layout.item_child_mutiple_write, lists, true);
                        recyclerView.setAdapter(adapter);
                    } catch (JSONException e) {
                        // On failure the nested RecyclerView is left untouched, so it keeps
                        // whatever adapter it had before this bind.
                        e.printStackTrace();
                    }
                } else {
                    ((RecyclerView) helper.getView(R.id.recyclerView_test)).setAdapter(null);
                }
                // For an empty answer, the else branch above clears the nested adapter, so no
                // blanks from an earlier item are shown.
                break;
        }
    }
}
