/*
 * Binds per-question answer statistics to a RecyclerView, choosing each row's layout from the
 * item's type and filling it in convert. The constructor registers which layout each item type
 * gets, and the multi-item base class uses that map when it creates rows. convert first writes the
 * parts every row shares (right-answer percentage, question number, annotation), then branches on
 * the view type. The choice-style branches reset every option to the neutral style, write
 * per-option percentages from item.items, and then highlight the right answer. The fill-in branch
 * splits the right answer into two read-only fields, and the multi-blank branch hands item.items
 * to a nested AnswerPercentAdapter.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.ClassTotalBean;
import com.ly.teacher.lyteacher.bean.ClassTotalBean.ResultBean.AnswerListBean;

import java.util.List;

/**
 * 类描述：答案统计adapter
 */
public class AnswerStatAdapter extends BaseMultiItemQuickAdapter<ClassTotalBean.ResultBean.AnswerListBean, BaseViewHolder> {


    /**
     * Maps each item type to its row layout. Single choice and multiple choice share item_choice,
     * so both branches in convert rely on the same view ids (answer_A to answer_D and tv_a to
     * tv_d). Any new item type needs a line here as well as a case in convert. Otherwise its rows
     * have no registered layout and fall to the empty default branch.
     */
    public AnswerStatAdapter(List<ClassTotalBean.ResultBean.AnswerListBean> data) {
        super(data);
        addItemType(AnswerListBean.CHOISE, R.layout.item_choice);
        addItemType(AnswerListBean.WRITE, R.layout.item_fill_blank);
        addItemType(AnswerListBean.PICTURE, R.layout.item_picture);
        addItemType(AnswerListBean.BOOLEAN_CHOISE, R.layout.item_judge);
        addItemType(AnswerListBean.CHOISE_FISHING, R.layout.item_multiple);
        addItemType(AnswerListBean.MUTIPLE_CHOISE, R.layout.item_choice);
        addItemType(AnswerListBean.MUTIPLE_WRITE, R.layout.item_page);
    }

    /**
     * Called for every row bind, including rows reused by the RecyclerView. Every view that one
     * item type changes must be set again for each item, or a reused row keeps the values of the
     * question it showed before.
     */
    @Override
    protected void convert(BaseViewHolder helper, ClassTotalBean.ResultBean.AnswerListBean item) {
        // rightPercentage is a fraction of 1, and the int cast truncates rather than rounds. For
        // example, 0.756 becomes 75.6 and then the text "75%". The color uses the first value when
        // the fraction is 0.6 or more and the second value below that, so 0.6 gets the first color
        // and 0.59 gets the second.
        float num = item.rightPercentage * 100;
        helper.setText(R.id.tv_total, (int) num + "%").setVisible(R.id.tv_total, true)
                .setTextColor(R.id.tv_total, Color.parseColor(item.rightPercentage >= 0.6 ? "#1FB66F" : "#FF5A36"));
        // This is the type registered in the constructor for this item, and it selects the branch
        // below.
        int i = helper.getItemViewType();

        // Shows the question number followed by a period, for example 7 becomes "7.".
        helper.setText(R.id.question_num, item.questionNum + ".");
        // In this adapter library the boolean passed to setGone means "visible". The annotation
        // row is shown only when the text is non-empty, and it is removed from layout (GONE, not
        // just invisible) when there is no text.
        if (!TextUtils.isEmpty(item.annotations)) {
            helper.setGone(R.id.tv_res, true).setText(R.id.tv_res, item.annotations);
        } else {
            helper.setGone(R.id.tv_res, false);
        }

        switch (i) {
            case AnswerListBean.CHOISE:
                // Every option gets the neutral background and dark text before the right answer
                // is highlighted below. Without this reset, a reused row would keep the highlight
                // from the question it showed before.
                helper.setBackgroundRes(R.id.answer_A, R.drawable.bg_rect_4_f2f2f2)
                        .setBackgroundRes(R.id.answer_B, R.drawable.bg_rect_4_f2f2f2)
                        .setBackgroundRes(R.id.answer_C, R.drawable.bg_rect_4_f2f2f2)
                        .setBackgroundRes(R.id.answer_D, R.drawable.bg_rect_4_f2f2f2)
                        .setTextColor(R.id.answer_A, Color.parseColor("#333333"))
                        .setTextColor(R.id.answer_B, Color.parseColor("#333333"))
                        .setTextColor(R.id.answer_C, Color.parseColor("#333333"))
                        .setTextColor(R.id.answer_D, Color.parseColor("#333333"));
                // Only letters present in items get a percentage written. A letter missing from
                // items is left blank.
                helper.setText(R.id.tv_a, "").setText(R.id.tv_b, "").setText(R.id.tv_c, "").setText(R.id.tv_d, "");
                // Each entry's answer letter picks the label that receives its percentage,
                // truncated the same way as the total: 0.333 for "B" shows "33%" under B. Entries
                // with an empty answer or a letter outside A to D are ignored. If two entries
                // carry the same letter, the later one overwrites the earlier.
                for (int i1 = 0; i1 < item.items.size(); i1++) {
                    ClassTotalBean.ResultBean.AnswerListBean.ItemsBean itemsBean = item.items.get(i1);
                    if (!TextUtils.isEmpty(itemsBean.answer)) {
                        switch (itemsBean.answer) {
                            case "A":
                                helper.setText(R.id.tv_a, (int) (itemsBean.percentage * 100) + "%");
                                break;
                            case "B":
                                helper.setText(R.id.tv_b, (int) (itemsBean.percentage * 100) + "%");
                                break;
                            case "C":
                                helper.setText(R.id.tv_c, (int) (itemsBean.percentage * 100) + "%");
                                break;

                            case "D":
                                helper.setText(R.id.tv_d, (int) (itemsBean.percentage * 100) + "%");
                                break;
                            default:
                                break;
                        }
                    }

                }
                // The right answer is compared as a whole string, so only a single letter A to D
                // highlights an option. A value such as "AB" matches no case, and all four options
                // stay neutral.
                if (!TextUtils.isEmpty(item.rightAnswer)) {
                    switch (item.rightAnswer) {
                        case "A":
                            helper.setBackgroundRes(R.id.answer_A, R.drawable.bg_rect_4_84a3d0).setTextColor(R.id.answer_A, Color.WHITE);
                            break;
                        case "B":
                            helper.setBackgroundRes(R.id.answer_B, R.drawable.bg_rect_4_84a3d0).setTextColor(R.id.answer_B, Color.WHITE);
                            break;
                        case "C":
                            helper.setBackgroundRes(R.id.answer_C, R.drawable.bg_rect_4_84a3d0).setTextColor(R.id.answer_C, Color.WHITE);
                            break;
                        case "D":
                            helper.setBackgroundRes(R.id.answer_D, R.drawable.bg_rect_4_84a3d0).setTextColor(R.id.answer_D, Color.WHITE);
                            break;

                        default:
                            break;
                    }
                }
                break;
            // Hides the second line and the similarity icon for this type, then clears both fields
            // so a reused row starts empty.
            case AnswerListBean.WRITE:
                helper.setGone(R.id.ll_two, false).setGone(R.id.iv_answer_similar, false);
                EditText ed_one = helper.getView(R.id.ed_one_fill);
                EditText ed_two = helper.getView(R.id.ed_two_fill);
                ed_one.setText("");
                ed_two.setText("");
                if (!TextUtils.isEmpty(item.rightAnswer)) {
                    // "[#]" separates two blanks in the right answer. Only the first two parts are
                    // shown: "a[#]b[#]c" fills "a" and "b" and drops "c".
                    if (item.rightAnswer.contains("[#]")) {//说明有空
                        int indexFriend = item.rightAnswer.indexOf("[#]");
                        ed_two.setVisibility(View.VISIBLE);
                        // Padding the marker with spaces keeps an empty part at the end from being
                        // dropped by split, which discards trailing empty strings. For example,
                        // "3[#]" becomes "3 [#] ", which splits into "3 " and " ", giving two
                        // parts. The unpadded "3[#]" would split into one part. The trim calls
                        // below then remove the added spaces, so "3[#]5" fills "3" and "5".
                        String tempReplace = item.rightAnswer.replace("[#]", " [#] ");
                        String[] arrayStr = tempReplace.split("\\[#\\]");

                        ed_one.setText(arrayStr[0].trim());
                        if (arrayStr.length > 1) {
                            ed_two.setText(arrayStr[1].trim());
                        }
                    } else {
                        // With no marker, the whole right answer goes into the first field, and
                        // the second field keeps the empty text set above.
                        ed_one.setText(item.rightAnswer);
                    }
                }
                // Both fields are disabled and colored the same, so they only display the right
                // answer and cannot be edited.
                ed_one.setEnabled(false);
                ed_two.setEnabled(false);
                ed_one.setTextColor(Color.parseColor("#0BB044"));
                ed_two.setTextColor(Color.parseColor("#0BB044"));
                break;
            // Picture questions show no per-option statistics. Only the off_choice label is shown,
            // on a white background, with the text meaning "picture question".
            case AnswerListBean.PICTURE:
                helper.setGone(R.id.off_choice, true).setText(R.id.off_choice, "图片题")
                        .setBackgroundColor(R.id.off_choice, Color.WHITE);
                break;
            // True/false rows use the keys "T" and "F". Here answer_F and tv_f are the true/false
            // views of the item_judge layout, not the sixth choice option used further down.
            case AnswerListBean.BOOLEAN_CHOISE:
                helper.setBackgroundRes(R.id.answer_true, R.drawable.bg_rect_4_f2f2f2)
                        .setBackgroundRes(R.id.answer_F, R.drawable.bg_rect_4_f2f2f2)
                        .setTextColor(R.id.answer_true, Color.parseColor("#333333"))
                        .setTextColor(R.id.answer_F, Color.parseColor("#333333"));
                helper.setText(R.id.tv_true, "").setText(R.id.tv_f, "");
                // Works like the single-choice loop. Entries whose answer is not exactly "T" or
                // "F" are ignored, and a repeated key overwrites the earlier percentage.
                for (int i1 = 0; i1 < item.items.size(); i1++) {
                    ClassTotalBean.ResultBean.AnswerListBean.ItemsBean itemsBean = item.items.get(i1);
                    if (!TextUtils.isEmpty(itemsBean.answer)) {
                        switch (itemsBean.answer) {
                            case "T":
                                helper.setText(R.id.tv_true, (int) (itemsBean.percentage * 100) + "%");
                                break;
                            case "F":
                                helper.setText(R.id.tv_f, (int) (itemsBean.percentage * 100) + "%");
                                break;
                            default:
                                break;
                        }
                    }

                }
                // Compared as a whole string, so only "T" or "F" highlights a button. Any other
                // value leaves both neutral.
                if (!TextUtils.isEmpty(item.rightAnswer)) {
                    switch (item.rightAnswer) {
                        case "T":
                            helper.setBackgroundRes(R.id.answer_true, R.drawable.bg_rect_4_84a3d0).setTextColor(R.id.answer_true, Color.WHITE);
                            break;
                        case "F":
                            helper.setBackgroundRes(R.id.answer_F, R.drawable.bg_rect_4_84a3d0).setTextColor(R.id.answer_F, Color.WHITE);
                            break;

                        default:
                            break;
                    }
                }

                break;
            // This type uses item_multiple with eight options, A to H. Each bind starts by
            // resetting all eight backgrounds and text colors and clearing all eight percentage
            // labels.
            case AnswerListBean.CHOISE_FISHING:
                helper.setBackgroundRes(R.id.answer_A, R.drawable.bg_rect_4_f2f2f2)
                        .setBackgroundRes(R.id.answer_B, R.drawable.bg_rect_4_f2f2f2)
                        .setBackgroundRes(R.id.answer_C, R.drawable.bg_rect_4_f2f2f2)
                        .setBackgroundRes(R.id.answer_D, R.drawable.bg_rect_4_f2f2f2)
                        .setBackgroundRes(R.id.answer_E, R.drawable.bg_rect_4_f2f2f2)
                        .setBackgroundRes(R.id.answer_F, R.drawable.bg_rect_4_f2f2f2)
                        .setBackgroundRes(R.id.answer_G, R.drawable.bg_rect_4_f2f2f2)
                        .setBackgroundRes(R.id.answer_H, R.drawable.bg_rect_4_f2f2f2)
                        .setTextColor(R.id.answer_A, Color.parseColor("#333333"))
                        .setTextColor(R.id.answer_B, Color.parseColor("#333333"))
                        .setTextColor(R.id.answer_C, Color.parseColor("#333333"))
                        .setTextColor(R.id.answer_D, Color.parseColor("#333333"))
                        .setTextColor(R.id.answer_E, Color.parseColor("#333333"))
                        .setTextColor(R.id.answer_F, Color.parseColor("#333333"))
                        .setTextColor(R.id.answer_G, Color.parseColor("#333333"))
                        .setTextColor(R.id.answer_H, Color.parseColor("#333333"));
                helper.setText(R.id.tv_a, "").setText(R.id.tv_b, "").setText(R.id.tv_c, "").setText(R.id.tv_d, "")
                        .setText(R.id.tv_e, "").setText(R.id.tv_f, "").setText(R.id.tv_g, "").setText(R.id.tv_h, "");
                // Fills the percentage label for each letter A to H that appears in items. Letters
                // that never appear keep the empty text set just above.
                for (int i1 = 0; i1 < item.items.size(); i1++) {
                    ClassTotalBean.ResultBean.AnswerListBean.ItemsBean itemsBean = item.items.get(i1);
                    if (!TextUtils.isEmpty(itemsBean.answer)) {
                        switch (itemsBean.answer) {
                            case "A":
                                helper.setText(R.id.tv_a, (int) (itemsBean.percentage * 100) + "%");
                                break;
                            case "B":
                                helper.setText(R.id.tv_b, (int) (itemsBean.percentage * 100) + "%");
                                break;
                            case "C":
                                helper.setText(R.id.tv_c, (int) (itemsBean.percentage * 100) + "%");
                                break;

                            case "D":
                                helper.setText(R.id.tv_d, (int) (itemsBean.percentage * 100) + "%");
                                break;
                            case "E":
                                helper.setText(R.id.tv_e, (int) (itemsBean.percentage * 100) + "%");
                                break;
                            case "F":
                                helper.setText(R.id.tv_f, (int) (itemsBean.percentage * 100) + "%");
                                break;
                            case "G":
                                helper.setText(R.id.tv_g, (int) (itemsBean.percentage * 100) + "%");
                                break;
                            case "H":
                                helper.setText(R.id.tv_h, (int) (itemsBean.percentage * 100) + "%");
                                break;
                            default:
                                break;
                        }
                    }

                }
                // As with single choice, the whole string must be one letter, A to H, to highlight
                // an option. Multi-letter values highlight nothing in this branch.
                if (!TextUtils.isEmpty(item.rightAnswer)) {
                    switch (item.rightAnswer) {
                        case "A":
                            helper.setBackgroundRes(R.id.answer_A, R.drawable.bg_rect_4_84a3d0).setTextColor(R.id.answer_A, Color.WHITE);
                            break;
                        case "B":
                            helper.setBackgroundRes(R.id.answer_B, R.drawable.bg_rect_4_84a3d0).setTextColor(R.id.answer_B, Color.WHITE);
                            break;
                        case "C":
                            helper.setBackgroundRes(R.id.answer_C, R.drawable.bg_rect_4_84a3d0).setTextColor(R.id.answer_C, Color.WHITE);
                            break;
                        case "D":
                            helper.setBackgroundRes(R.id.answer_D, R.drawable.bg_rect_4_84a3d0).setTextColor(R.id.answer_D, Color.WHITE);
                            break;
                        case "E":
                            helper.setBackgroundRes(R.id.answer_E, R.drawable.bg_rect_4_84a3d0).setTextColor(R.id.answer_E, Color.WHITE);
                            break;
                        case "F":
                            helper.setBackgroundRes(R.id.answer_F, R.drawable.bg_rect_4_84a3d0).setTextColor(R.id.answer_F, Color.WHITE);
                            break;
                        case "G":
                            helper.setBackgroundRes(R.id.answer_G, R.drawable.bg_rect_4_84a3d0).setTextColor(R.id.answer_G, Color.WHITE);
                            break;
                        case "H":
                            helper.setBackgroundRes(R.id.answer_H, R.drawable.bg_rect_4_84a3d0).setTextColor(R.id.answer_H, Color.WHITE);
                            break;

                        default:
                            break;
                    }
                }
                break;
            // Multiple choice reuses the item_choice views and resets and fills them exactly as
            // single choice does. It differs only in how the right answer is highlighted.
            case AnswerListBean.MUTIPLE_CHOISE:
                helper.setBackgroundRes(R.id.answer_A, R.drawable.bg_rect_4_f2f2f2)
                        .setBackgroundRes(R.id.answer_B, R.drawable.bg_rect_4_f2f2f2)
                        .setBackgroundRes(R.id.answer_C, R.drawable.bg_rect_4_f2f2f2)
                        .setBackgroundRes(R.id.answer_D, R.drawable.bg_rect_4_f2f2f2)
                        .setTextColor(R.id.answer_A, Color.parseColor("#333333"))
                        .setTextColor(R.id.answer_B, Color.parseColor("#333333"))
                        .setTextColor(R.id.answer_C, Color.parseColor("#333333"))
                        .setTextColor(R.id.answer_D, Color.parseColor("#333333"));
                helper.setText(R.id.tv_a, "").setText(R.id.tv_b, "").setText(R.id.tv_c, "").setText(R.id.tv_d, "");
                for (int i1 = 0; i1 < item.items.size(); i1++) {
                    ClassTotalBean.ResultBean.AnswerListBean.ItemsBean itemsBean = item.items.get(i1);
                    if (!TextUtils.isEmpty(itemsBean.answer)) {
                        switch (itemsBean.answer) {
                            case "A":
                                helper.setText(R.id.tv_a, (int) (itemsBean.percentage * 100) + "%");
                                break;
                            case "B":
                                helper.setText(R.id.tv_b, (int) (itemsBean.percentage * 100) + "%");
                                break;
                            case "C":
                                helper.setText(R.id.tv_c, (int) (itemsBean.percentage * 100) + "%");
                                break;

                            case "D":
                                helper.setText(R.id.tv_d, (int) (itemsBean.percentage * 100) + "%");
                                break;
                            default:
                                break;
                        }
                    }

                }
                if (!TextUtils.isEmpty(item.rightAnswer)) {
                    // The right answer is scanned one character at a time, so "ACD" highlights A,
                    // C and D. Any other character, such as a comma, a space or a lowercase
                    // letter, is skipped.
                    char[] rightAnswChars = item.rightAnswer.toCharArray();
                    for (char rightChar : rightAnswChars) {
                        switch (rightChar) {
                            case 'A':
                                helper.setBackgroundRes(R.id.answer_A, R.drawable.bg_rect_4_84a3d0).setTextColor(R.id.answer_A, Color.WHITE);
                                break;
                            case 'B':
                                helper.setBackgroundRes(R.id.answer_B, R.drawable.bg_rect_4_84a3d0).setTextColor(R.id.answer_B, Color.WHITE);
                                break;
                            case 'C':
                                helper.setBackgroundRes(R.id.answer_C, R.drawable.bg_rect_4_84a3d0).setTextColor(R.id.answer_C, Color.WHITE);
                                break;
                            case 'D':
                                helper.setBackgroundRes(R.id.answer_D, R.drawable.bg_rect_4_84a3d0).setTextColor(R.id.answer_D, Color.WHITE);
                                break;

                            default:
                                break;
                        }
                    }
                }
                break;
            // Multi-blank rows show their per-answer statistics in a nested list. A new layout
            // manager and a new AnswerPercentAdapter over item.items are created on each bind, so
            // a reused row is always rebuilt for the current question.
            case AnswerListBean.MUTIPLE_WRITE:
                RecyclerView rl_answer_list = helper.getView(R.id.rl_answer_list);
                rl_answer_list.setLayoutManager(new LinearLayoutManager(mContext));
                AnswerPercentAdapter answerPercentAdapter = new AnswerPercentAdapter(R.layout.item_answer_percent, item.items);
                rl_answer_list.setAdapter(answerPercentAdapter);
                break;
            default:
                break;
        }
    }
}
