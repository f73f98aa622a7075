/*
 * Binds one row per graded exam question in a RecyclerView, comparing the student's recorded
 * answer with the right answer. The constructor ties each question type to a row layout. `convert`
 * then fills a row in two stages: a shared header (full-mark icon or points lost, annotation,
 * question number), then a body chosen by the row's view type. Choice-style bodies first reset
 * every option view of that layout to a neutral look and then recolour options as right, wrong or
 * missed, because row views are recycled between questions. Picture answers load through Glide,
 * fill-in answers show in a disabled field, and multi-blank answers feed a nested list built from
 * two parallel JSON arrays.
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
 * Each row is one DetailsBean. The multi-item base adapter picks the row layout from the item's
 * type value, using the pairs registered in the constructor.
 */
public class ExamAnswerAdapter extends BaseMultiItemQuickAdapter<StudentExamRecorderBean.ResultBean.DetailsBean, BaseViewHolder> {
    /**
     * Hands the list to the base adapter, then registers a layout per question type. The switch in
     * `convert` reads view ids that exist only in the matching layout, so a type and its layout
     * must stay paired here.
     */
    public ExamAnswerAdapter(List<StudentExamRecorderBean.ResultBean.DetailsBean> data) {
        super(data);
        // Single choice uses the radio layout with four option views, `tv_answer_one` to
        // `tv_answer_four`, which map to A to D.
        addItemType(DetailsBean.CHOISE, R.layout.item_start_answer_radio);
        addItemType(DetailsBean.WRITE, R.layout.item_start_answer_write);
        addItemType(DetailsBean.PICTURE, R.layout.item_start_answer_pic);
        // True/false uses its own layout with two option views, `tv_start_answer_judge_one` for T
        // and `tv_start_answer_judge_two` for F.
        addItemType(DetailsBean.BOOLEAN_CHOISE, R.layout.item_start_answer_judge);
        // This type's layout carries eight option views, `tv_answer_one` to `tv_answer_eight`,
        // which map to the letters A to H.
        addItemType(DetailsBean.CHOISE_FISHING, R.layout.item_start_answer_muti);
        // Multiple choice shares the radio layout with single choice, so both bodies drive the
        // same four option views and the multiple-choice body can only colour A to D.
        addItemType(DetailsBean.MUTIPLE_CHOISE, R.layout.item_start_answer_radio);
        // This layout holds the nested RecyclerView that lists one result per blank.
        addItemType(DetailsBean.MUTIPLE_WRITE, R.layout.item_start_answer_write_mutable);
    }

    /**
     * The library calls this for every row it binds, often onto a holder last used for a different
     * question. For that reason each branch sets the views it owns to a definite state on every
     * call instead of only changing them when a condition holds.
     */
    @Override
    protected void convert(BaseViewHolder helper, StudentExamRecorderBean.ResultBean.DetailsBean item) {
        // Header, first case: an exact float match of earned and full score shows only the mark
        // icon and hides the score text. Any other value falls through to the two branches below.
        if(item.finalScore==item.questionScore){
            // In this adapter's view holder, `setGone(id, true)` makes the view visible and
            // `setGone(id, false)` sets it to GONE, so it takes no space in the row.
            helper.setGone(R.id.cv_finial_score_icon,true);
            helper.setGone(R.id.tv_finial_score,false);
        }else if(item.finalScore>=0){
            helper.setGone(R.id.cv_finial_score_icon,false);
            helper.setGone(R.id.tv_finial_score,true);
            // Both floats go through their decimal string form before subtracting, so the shown
            // difference has no binary rounding noise. For example, finalScore 3.5 and
            // questionScore 5 give -1.5, displayed as "-1.5"; a score above the mark would show a
            // positive number.
            float finalScore = new BigDecimal(Float.toString(item.finalScore)).subtract(new BigDecimal(Float.toString(item.questionScore))).floatValue();
            helper.setText(R.id.tv_finial_score,finalScore+"");
        }else{
            // A negative finalScore is shown as losing the whole question score.
            helper.setGone(R.id.cv_finial_score_icon,false);
            helper.setGone(R.id.tv_finial_score,true);
            // The float is concatenated in its Java string form, so questionScore 5 shows as
            // "-5.0".
            helper.setText(R.id.tv_finial_score,"-"+item.questionScore);//减成负数
        }
        // The annotation is shown only when non-empty. Hiding it otherwise keeps a recycled row
        // from showing an earlier question's note.
        if (!TextUtils.isEmpty(item.annotations)) {
            helper.setGone(R.id.tv_exam_answer_record_tips, true);
            helper.setText(R.id.tv_exam_answer_record_tips, item.annotations);
        }else{
            helper.setGone(R.id.tv_exam_answer_record_tips, false);
        }

        // The view type was fixed by the library from the item's type when the holder was created,
        // so switching on it guarantees the body ids below exist in the inflated layout.
        int itemViewType = helper.getItemViewType();
        // A question number of 7 is shown as "7.".
        helper.setText(R.id.tv_exam_record_question_num, item.questionNum+".");
        // Each of the seven registered types has a case here. There is no default, so a row of any
        // other type gets only the header.
        switch (itemViewType) {
            // True/false: both options are reset to the default background and dark text before
            // any recolouring, since a recycled row may still carry an earlier question's colours.
            case DetailsBean.BOOLEAN_CHOISE:
                helper.setBackgroundRes(R.id.tv_start_answer_judge_one, R.drawable.text_view_subject_default);
                helper.setBackgroundRes(R.id.tv_start_answer_judge_two, R.drawable.text_view_subject_default);
                helper.setTextColor(R.id.tv_start_answer_judge_one, Color.parseColor("#333333"));
                helper.setTextColor(R.id.tv_start_answer_judge_two, Color.parseColor("#333333"));
                // When the student's answer equals the right one, only that option gets the
                // selected style. A value other than T or F matches no case and leaves both
                // options in the default look.
                if (TextUtils.equals(item.rightAnswer, item.answer)) {
                    switch (item.answer) {
                        case "T":
                            helper.setBackgroundRes(R.id.tv_start_answer_judge_one, R.drawable.text_view_subject_selected);
                            helper.setTextColor(R.id.tv_start_answer_judge_one, Color.WHITE);
                            break;
                        case "F":
                            helper.setBackgroundRes(R.id.tv_start_answer_judge_two, R.drawable.text_view_subject_selected);
                            helper.setTextColor(R.id.tv_start_answer_judge_two, Color.WHITE);
                            break;
                    }
                } else {
                    // Answered but wrong: the student's pick is painted with the error style
                    // first, then the right option with the selected style. For example, answer F
                    // with right answer T gives the second view the error style and the first view
                    // the selected style.
                    if (!TextUtils.isEmpty(item.answer)  ) {
                        switch (item.answer) {
                            case "T":
                                helper.setBackgroundRes(R.id.tv_start_answer_judge_one, R.drawable.text_view_subject_error);
                                helper.setTextColor(R.id.tv_start_answer_judge_one, Color.WHITE);
                                break;
                            case "F":
                                helper.setBackgroundRes(R.id.tv_start_answer_judge_two, R.drawable.text_view_subject_error);
                                helper.setTextColor(R.id.tv_start_answer_judge_two, Color.WHITE);
                                break;
                        }
                        // This second switch runs after the first, so the right option always ends
                        // up in the selected style.
                        switch (item.rightAnswer) {
                            case "T":
                                helper.setBackgroundRes(R.id.tv_start_answer_judge_one, R.drawable.text_view_subject_selected);
                                helper.setTextColor(R.id.tv_start_answer_judge_one, Color.WHITE);
                                break;
                            case "F":
                                helper.setBackgroundRes(R.id.tv_start_answer_judge_two, R.drawable.text_view_subject_selected);
                                helper.setTextColor(R.id.tv_start_answer_judge_two, Color.WHITE);
                                break;
                        }


                    } else {
                        // Unanswered: only the right option is marked, using the "right"
                        // background and green text. This keeps a missed answer visually distinct
                        // from one the student picked correctly.
                        switch (item.rightAnswer) {
                            case "T":
                                helper.setBackgroundRes(R.id.tv_start_answer_judge_one, R.drawable.text_view_subject_right);
                                helper.setTextColor(R.id.tv_start_answer_judge_one, Color.parseColor("#0DB264"));
                                break;
                            case "F":
                                helper.setBackgroundRes(R.id.tv_start_answer_judge_two, R.drawable.text_view_subject_right);
                                helper.setTextColor(R.id.tv_start_answer_judge_two, Color.parseColor("#0DB264"));
                                break;
                        }
                    }
                }


                break;
            // Picture answer: taps on the image are registered as child clicks, so they reach
            // whatever item-child click listener is set on the adapter, with this row's position.
            case DetailsBean.PICTURE:
                helper.addOnClickListener(R.id.iv_start_subject_answer_set_pic);
                // With no image answer, the image view is hidden and the text view shows the
                // not-answered label in red on white.
                if (TextUtils.isEmpty(item.answer)) {
                    helper.setGone(R.id.tv_answer_no, true);
                    helper.setGone(R.id.iv_start_subject_answer_set_pic, false);
                    helper.setGone(R.id.tv_answer_no, true).
                            setText(R.id.tv_answer_no, "未做答")
                            .setTextColor(R.id.tv_answer_no, Color.parseColor("#FFFC6A71"))
                            .setBackgroundColor(R.id.tv_answer_no, Color.WHITE);
                } else {
                    // With an answer present, the label is hidden and the image view is shown
                    // before the load starts.
                    helper.setGone(R.id.tv_answer_no, false);
                    helper.setGone(R.id.iv_start_subject_answer_set_pic, true);
                    // A non-empty `reviewAnswer` is loaded in place of the student's own `answer`,
                    // so the review image, when there is one, is what the row shows.
                    Glide.with(mContext)
                            .load(TextUtils.isEmpty(item.reviewAnswer) ? item.answer : item.reviewAnswer)
                            .into((ImageView) helper.getView(R.id.iv_start_subject_answer_set_pic));
                }



                break;
            // Single choice: all four option views are reset before recolouring, following the
            // same three-way scheme as true/false, with A to D mapped to views one to four.
            case DetailsBean.CHOISE:
                helper.setBackgroundRes(R.id.tv_answer_one, R.drawable.text_view_subject_default);
                helper.setBackgroundRes(R.id.tv_answer_two, R.drawable.text_view_subject_default);
                helper.setBackgroundRes(R.id.tv_answer_three, R.drawable.text_view_subject_default);
                helper.setBackgroundRes(R.id.tv_answer_four, R.drawable.text_view_subject_default);

                helper.setTextColor(R.id.tv_answer_one, Color.parseColor("#333333"));
                helper.setTextColor(R.id.tv_answer_two, Color.parseColor("#333333"));
                helper.setTextColor(R.id.tv_answer_three, Color.parseColor("#333333"));
                helper.setTextColor(R.id.tv_answer_four, Color.parseColor("#333333"));
                // Correct answer: only the chosen letter gets the selected style. A letter outside
                // A to D leaves all four options in the default look.
                if (TextUtils.equals(item.rightAnswer, item.answer)) {
                    switch (item.answer) {
                        case "A":
                            helper.setBackgroundRes(R.id.tv_answer_one, R.drawable.text_view_subject_selected);
                            helper.setTextColor(R.id.tv_answer_one, Color.WHITE);
                            break;
                        case "B":
                            helper.setBackgroundRes(R.id.tv_answer_two, R.drawable.text_view_subject_selected);
                            helper.setTextColor(R.id.tv_answer_two, Color.WHITE);
                            break;
                        case "C":
                            helper.setBackgroundRes(R.id.tv_answer_three, R.drawable.text_view_subject_selected);
                            helper.setTextColor(R.id.tv_answer_three, Color.WHITE);
                            break;
                        case "D":
                            helper.setBackgroundRes(R.id.tv_answer_four, R.drawable.text_view_subject_selected);
                            helper.setTextColor(R.id.tv_answer_four, Color.WHITE);
                            break;
                    }
                } else {
                    // Answered but wrong: the student's letter takes the error style, then the
                    // right letter takes the selected style. For example, answer B with right
                    // answer D makes view two an error and view four selected.
                    if (!TextUtils.isEmpty(item.answer)  ) {
                        switch (item.answer) {
                            case "A":
                                helper.setBackgroundRes(R.id.tv_answer_one, R.drawable.text_view_subject_error);
                                helper.setTextColor(R.id.tv_answer_one, Color.WHITE);
                                break;
                            case "B":
                                helper.setBackgroundRes(R.id.tv_answer_two, R.drawable.text_view_subject_error);
                                helper.setTextColor(R.id.tv_answer_two, Color.WHITE);
                                break;
                            case "C":
                                helper.setBackgroundRes(R.id.tv_answer_three, R.drawable.text_view_subject_error);
                                helper.setTextColor(R.id.tv_answer_three, Color.WHITE);
                                break;
                            case "D":
                                helper.setBackgroundRes(R.id.tv_answer_four, R.drawable.text_view_subject_error);
                                helper.setTextColor(R.id.tv_answer_four, Color.WHITE);
                                break;
                        }
                        switch (item.rightAnswer) {
                            case "A":
                                helper.setBackgroundRes(R.id.tv_answer_one, R.drawable.text_view_subject_selected);
                                helper.setTextColor(R.id.tv_answer_one, Color.WHITE);
                                break;
                            case "B":
                                helper.setBackgroundRes(R.id.tv_answer_two, R.drawable.text_view_subject_selected);
                                helper.setTextColor(R.id.tv_answer_two, Color.WHITE);
                                break;
                            case "C":
                                helper.setBackgroundRes(R.id.tv_answer_three, R.drawable.text_view_subject_selected);
                                helper.setTextColor(R.id.tv_answer_three, Color.WHITE);
                                break;
                            case "D":
                                helper.setBackgroundRes(R.id.tv_answer_four, R.drawable.text_view_subject_selected);
                                helper.setTextColor(R.id.tv_answer_four, Color.WHITE);
                                break;
                        }
                    } else {
                        // Unanswered: the right letter alone is shown with the "right" background
                        // and green text.
                        switch (item.rightAnswer) {
                            case "A":
                                helper.setBackgroundRes(R.id.tv_answer_one, R.drawable.text_view_subject_right);
                                helper.setTextColor(R.id.tv_answer_one, Color.parseColor("#0DB264"));
                                break;
                            case "B":
                                helper.setBackgroundRes(R.id.tv_answer_two, R.drawable.text_view_subject_right);
                                helper.setTextColor(R.id.tv_answer_two, Color.parseColor("#0DB264"));
                                break;
                            case "C":
                                helper.setBackgroundRes(R.id.tv_answer_three, R.drawable.text_view_subject_right);
                                helper.setTextColor(R.id.tv_answer_three, Color.parseColor("#0DB264"));
                                break;
                            case "D":
                                helper.setBackgroundRes(R.id.tv_answer_four, R.drawable.text_view_subject_right);
                                helper.setTextColor(R.id.tv_answer_four, Color.parseColor("#0DB264"));
                                break;
                        }
                    }
                }
                break;
            // Fill-in answer: shown in an EditText that is only used for display here.
            case DetailsBean.WRITE:
                EditText editText = helper.getView(R.id.set_answer_edter);
                // When answer is empty, the field text is cleared.
                if (!TextUtils.isEmpty(item.answer)) {
                    // Only the text before the first "[#]" separator is shown. Padding the
                    // separator with spaces keeps the pieces non-empty, so `split` never drops
                    // them and index 0 always exists. For example, "abc[#]def" becomes "abc [#]
                    // def", which splits into "abc " and " def" and shows "abc". A bare "[#]"
                    // becomes " [#] ", which splits into two single spaces and shows "" rather
                    // than yielding an empty array.
                    if (item.answer.contains("[#]")) {
                        String[] split = item.answer.replace("[#]", " [#] ").split("\\[#\\]");
                        editText.setText(split[0].trim());
                    } else {
                        editText.setText(item.answer);
                    }
                } else {
                    editText.setText("");
                }
                // The text colour uses the same exact float match as the header: a full score is
                // green, and anything else, including partial credit, is orange-red.
                if (item.finalScore == item.questionScore) {
                    editText.setTextColor(Color.parseColor("#2CC77E"));
                } else {
                    editText.setTextColor(Color.parseColor("#FF5A36"));
                }
                // Disabling the field keeps the recorded answer from being edited on this screen.
                editText.setEnabled(false);


                break;
            // Eight-option choice: all eight option views are reset before recolouring, with A to
            // H mapped to views one to eight.
            case DetailsBean.CHOISE_FISHING:
                helper.setBackgroundRes(R.id.tv_answer_one, R.drawable.text_view_subject_default);
                helper.setBackgroundRes(R.id.tv_answer_two, R.drawable.text_view_subject_default);
                helper.setBackgroundRes(R.id.tv_answer_three, R.drawable.text_view_subject_default);
                helper.setBackgroundRes(R.id.tv_answer_four, R.drawable.text_view_subject_default);
                helper.setBackgroundRes(R.id.tv_answer_five, R.drawable.text_view_subject_default);
                helper.setBackgroundRes(R.id.tv_answer_six, R.drawable.text_view_subject_default);
                helper.setBackgroundRes(R.id.tv_answer_seven, R.drawable.text_view_subject_default);
                helper.setBackgroundRes(R.id.tv_answer_eight, R.drawable.text_view_subject_default);

                helper.setTextColor(R.id.tv_answer_one, Color.parseColor("#333333"));
                helper.setTextColor(R.id.tv_answer_two, Color.parseColor("#333333"));
                helper.setTextColor(R.id.tv_answer_three, Color.parseColor("#333333"));
                helper.setTextColor(R.id.tv_answer_four, Color.parseColor("#333333"));
                helper.setTextColor(R.id.tv_answer_five, Color.parseColor("#333333"));
                helper.setTextColor(R.id.tv_answer_six, Color.parseColor("#333333"));
                helper.setTextColor(R.id.tv_answer_seven, Color.parseColor("#333333"));
                helper.setTextColor(R.id.tv_answer_eight, Color.parseColor("#333333"));
                // This uses the same three-way scheme as single choice. Each switch matches only
                // one letter, so an answer string like "AB" matches no case and colours nothing.
                if (TextUtils.equals(item.rightAnswer, item.answer)) {
                    switch (item.answer) {
                        case "A":
                            helper.setBackgroundRes(R.id.tv_answer_one, R.drawable.text_view_subject_selected);
                            helper.setTextColor(R.id.tv_answer_one, Color.WHITE);
                            break;
                        case "B":
                            helper.setBackgroundRes(R.id.tv_answer_two, R.drawable.text_view_subject_selected);
                            helper.setTextColor(R.id.tv_answer_two, Color.WHITE);
                            break;
                        case "C":
                            helper.setBackgroundRes(R.id.tv_answer_three, R.drawable.text_view_subject_selected);
                            helper.setTextColor(R.id.tv_answer_three, Color.WHITE);
                            break;
                        case "D":
                            helper.setBackgroundRes(R.id.tv_answer_four, R.drawable.text_view_subject_selected);
                            helper.setTextColor(R.id.tv_answer_four, Color.WHITE);
                            break;
                        case "E":
                            helper.setBackgroundRes(R.id.tv_answer_five, R.drawable.text_view_subject_selected);
                            helper.setTextColor(R.id.tv_answer_five, Color.WHITE);
                            break;
                        case "F":
                            helper.setBackgroundRes(R.id.tv_answer_six, R.drawable.text_view_subject_selected);
                            helper.setTextColor(R.id.tv_answer_six, Color.WHITE);
                            break;
                        case "G":
                            helper.setBackgroundRes(R.id.tv_answer_seven, R.drawable.text_view_subject_selected);
                            helper.setTextColor(R.id.tv_answer_seven, Color.WHITE);
                            break;
                        case "H":
                            helper.setBackgroundRes(R.id.tv_answer_eight, R.drawable.text_view_subject_selected);
                            helper.setTextColor(R.id.tv_answer_eight, Color.WHITE);
                            break;

                    }
                } else {
                    // Answered but wrong: the student's letter is painted as an error first, then
                    // the right letter as selected.
                    if (!TextUtils.isEmpty(item.answer) ) {
                        switch (item.answer) {
                            case "A":
                                helper.setBackgroundRes(R.id.tv_answer_one, R.drawable.text_view_subject_error);
                                helper.setTextColor(R.id.tv_answer_one, Color.WHITE);
                                break;
                            case "B":
                                helper.setBackgroundRes(R.id.tv_answer_two, R.drawable.text_view_subject_error);
                                helper.setTextColor(R.id.tv_answer_two, Color.WHITE);
                                break;
                            case "C":
                                helper.setBackgroundRes(R.id.tv_answer_three, R.drawable.text_view_subject_error);
                                helper.setTextColor(R.id.tv_answer_three, Color.WHITE);
                                break;
                            case "D":
                                helper.setBackgroundRes(R.id.tv_answer_four, R.drawable.text_view_subject_error);
                                helper.setTextColor(R.id.tv_answer_four, Color.WHITE);
                                break;
                            case "E":
                                helper.setBackgroundRes(R.id.tv_answer_five, R.drawable.text_view_subject_error);
                                helper.setTextColor(R.id.tv_answer_five, Color.WHITE);
                                break;
                            case "F":
                                helper.setBackgroundRes(R.id.tv_answer_six, R.drawable.text_view_subject_error);
                                helper.setTextColor(R.id.tv_answer_six, Color.WHITE);
                                break;
                            case "G":
                                helper.setBackgroundRes(R.id.tv_answer_seven, R.drawable.text_view_subject_error);
                                helper.setTextColor(R.id.tv_answer_seven, Color.WHITE);
                                break;
                            case "H":
                                helper.setBackgroundRes(R.id.tv_answer_eight, R.drawable.text_view_subject_error);
                                helper.setTextColor(R.id.tv_answer_eight, Color.WHITE);
                                break;

                        }
                        // Run second, so the right letter always ends up in the selected style.
                        switch (item.rightAnswer) {
                            case "A":
                                helper.setBackgroundRes(R.id.tv_answer_one, R.drawable.text_view_subject_selected);
                                helper.setTextColor(R.id.tv_answer_one, Color.WHITE);
                                break;
                            case "B":
                                helper.setBackgroundRes(R.id.tv_answer_two, R.drawable.text_view_subject_selected);
                                helper.setTextColor(R.id.tv_answer_two, Color.WHITE);
                                break;
                            case "C":
                                helper.setBackgroundRes(R.id.tv_answer_three, R.drawable.text_view_subject_selected);
                                helper.setTextColor(R.id.tv_answer_three, Color.WHITE);
                                break;
                            case "D":
                                helper.setBackgroundRes(R.id.tv_answer_four, R.drawable.text_view_subject_selected);
                                helper.setTextColor(R.id.tv_answer_four, Color.WHITE);
                                break;
                            case "E":
                                helper.setBackgroundRes(R.id.tv_answer_five, R.drawable.text_view_subject_selected);
                                helper.setTextColor(R.id.tv_answer_five, Color.WHITE);
                                break;
                            case "F":
                                helper.setBackgroundRes(R.id.tv_answer_six, R.drawable.text_view_subject_selected);
                                helper.setTextColor(R.id.tv_answer_six, Color.WHITE);
                                break;
                            case "G":
                                helper.setBackgroundRes(R.id.tv_answer_seven, R.drawable.text_view_subject_selected);
                                helper.setTextColor(R.id.tv_answer_seven, Color.WHITE);
                                break;
                            case "H":
                                helper.setBackgroundRes(R.id.tv_answer_eight, R.drawable.text_view_subject_selected);
                                helper.setTextColor(R.id.tv_answer_eight, Color.WHITE);
                                break;

                        }
                    } else {
                        // Unanswered: only the right letter is marked, with the "right" background
                        // and green text.
                        switch (item.rightAnswer) {
                            case "A":
                                helper.setBackgroundRes(R.id.tv_answer_one, R.drawable.text_view_subject_right);
                                helper.setTextColor(R.id.tv_answer_one, Color.parseColor("#0DB264"));
                                break;
                            case "B":
                                helper.setBackgroundRes(R.id.tv_answer_two, R.drawable.text_view_subject_right);
                                helper.setTextColor(R.id.tv_answer_two, Color.parseColor("#0DB264"));
                                break;
                            case "C":
                                helper.setBackgroundRes(R.id.tv_answer_three, R.drawable.text_view_subject_right);
                                helper.setTextColor(R.id.tv_answer_three, Color.parseColor("#0DB264"));
                                break;
                            case "D":
                                helper.setBackgroundRes(R.id.tv_answer_four, R.drawable.text_view_subject_right);
                                helper.setTextColor(R.id.tv_answer_four, Color.parseColor("#0DB264"));
                                break;
                            case "E":
                                helper.setBackgroundRes(R.id.tv_answer_five, R.drawable.text_view_subject_right);
                                helper.setTextColor(R.id.tv_answer_five, Color.parseColor("#0DB264"));
                                break;
                            case "F":
                                helper.setBackgroundRes(R.id.tv_answer_six, R.drawable.text_view_subject_right);
                                helper.setTextColor(R.id.tv_answer_six, Color.parseColor("#0DB264"));
                                break;
                            case "G":
                                helper.setBackgroundRes(R.id.tv_answer_seven, R.drawable.text_view_subject_right);
                                helper.setTextColor(R.id.tv_answer_seven, Color.parseColor("#0DB264"));
                                break;
                            case "H":
                                helper.setBackgroundRes(R.id.tv_answer_eight, R.drawable.text_view_subject_right);
                                helper.setTextColor(R.id.tv_answer_eight, Color.parseColor("#0DB264"));
                                break;

                        }
                    }
                }
                break;
            // Multiple choice: `rightAnswer` and `answer` are strings of letters. Each option's
            // look depends on whether it is correct and whether the student chose it.
            case DetailsBean.MUTIPLE_CHOISE:
                helper.setBackgroundRes(R.id.tv_answer_one, R.drawable.text_view_subject_default);
                helper.setBackgroundRes(R.id.tv_answer_two, R.drawable.text_view_subject_default);
                helper.setBackgroundRes(R.id.tv_answer_three, R.drawable.text_view_subject_default);
                helper.setBackgroundRes(R.id.tv_answer_four, R.drawable.text_view_subject_default);

                helper.setTextColor(R.id.tv_answer_one, Color.parseColor("#333333"));
                helper.setTextColor(R.id.tv_answer_two, Color.parseColor("#333333"));
                helper.setTextColor(R.id.tv_answer_three, Color.parseColor("#333333"));
                helper.setTextColor(R.id.tv_answer_four, Color.parseColor("#333333"));
                // Each correct letter is removed from "ABCD", leaving only the incorrect letters
                // in `str` for the second loop. For example, right answer "AC" leaves "BD".
                char[] chars = item.rightAnswer.toCharArray();
                String str = "ABCD";
                for (int i = 0; i < chars.length; i++) {
                    str = str.replace(chars[i] + "", "");
                    // Membership is tested with `contains`, so letter order in the student's
                    // answer does not matter: "CA" counts the same as "AC". A chosen correct
                    // letter gets the selected style.
                    if (item.answer.contains(chars[i] + "")) {//正确的被选中
                        switch (chars[i]) {
                            case 'A':
                                helper.setBackgroundRes(R.id.tv_answer_one, R.drawable.text_view_subject_selected);
                                helper.setTextColor(R.id.tv_answer_one, Color.WHITE);
                                break;
                            case 'B':
                                helper.setBackgroundRes(R.id.tv_answer_two, R.drawable.text_view_subject_selected);
                                helper.setTextColor(R.id.tv_answer_two, Color.WHITE);
                                break;
                            case 'C':
                                helper.setBackgroundRes(R.id.tv_answer_three, R.drawable.text_view_subject_selected);
                                helper.setTextColor(R.id.tv_answer_three, Color.WHITE);
                                break;
                            case 'D':
                                helper.setBackgroundRes(R.id.tv_answer_four, R.drawable.text_view_subject_selected);
                                helper.setTextColor(R.id.tv_answer_four, Color.WHITE);
                                break;
                        }
                    } else {//正确的没被点击
                        switch (chars[i]) {
                            case 'A':
                                helper.setBackgroundRes(R.id.tv_answer_one, R.drawable.text_view_subject_right);
                                helper.setTextColor(R.id.tv_answer_one, Color.parseColor("#0DB264"));
                                break;
                            case 'B':
                                helper.setBackgroundRes(R.id.tv_answer_two, R.drawable.text_view_subject_right);
                                helper.setTextColor(R.id.tv_answer_two, Color.parseColor("#0DB264"));
                                break;
                            case 'C':
                                helper.setBackgroundRes(R.id.tv_answer_three, R.drawable.text_view_subject_right);
                                helper.setTextColor(R.id.tv_answer_three, Color.parseColor("#0DB264"));
                                break;
                            case 'D':
                                helper.setBackgroundRes(R.id.tv_answer_four, R.drawable.text_view_subject_right);
                                helper.setTextColor(R.id.tv_answer_four, Color.parseColor("#0DB264"));
                                break;
                        }
                    }
                }
                // Only letters left in `str` are checked here. Chosen ones become errors, and
                // unchosen ones keep the default look. Worked example: right answer "AC" with
                // student answer "AB" gives A selected, C right (missed), B error and D default.
                char[] chars2 = str.toCharArray();
                for (int i = 0; i < chars2.length; i++) {//剩下的如果被选中显示为错误
                    if (item.answer.contains(chars2[i] + "")) {
                        switch (chars2[i]) {
                            case 'A':
                                helper.setBackgroundRes(R.id.tv_answer_one, R.drawable.text_view_subject_error);
                                helper.setTextColor(R.id.tv_answer_one, Color.WHITE);
                                break;
                            case 'B':
                                helper.setBackgroundRes(R.id.tv_answer_two, R.drawable.text_view_subject_error);
                                helper.setTextColor(R.id.tv_answer_two, Color.WHITE);
                                break;
                            case 'C':
                                helper.setBackgroundRes(R.id.tv_answer_three, R.drawable.text_view_subject_error);
                                helper.setTextColor(R.id.tv_answer_three, Color.WHITE);
                                break;
                            case 'D':
                                helper.setBackgroundRes(R.id.tv_answer_four, R.drawable.text_view_subject_error);
                                helper.setTextColor(R.id.tv_answer_four, Color.WHITE);
                                break;
                        }

                    }
                }

                break;
            // Multi-blank answer: `answer` and `rightAnswer` are parsed as parallel JSON arrays,
            // with entry i holding blank i.
            case DetailsBean.MUTIPLE_WRITE:
                // An empty answer skips this block, and the nested list's adapter is removed.
                if (!TextUtils.isEmpty(item.answer)) {
                    try {
                        JSONArray answerJsonArray = new JSONArray(item.answer);
                        JSONArray rightJsonArray = new JSONArray(item.rightAnswer);
                        ArrayList<MutableWriteBean> list = new ArrayList<>();
                        // The loop is bounded by the student's array but also reads index i from
                        // the right-answer array. If that array is shorter, `get(i)` throws a
                        // JSONException, which the catch below handles.
                        for (int i = 0; i < answerJsonArray.length(); i++) {
                            // Entries are compared by their string forms, so a JSON number 1 and
                            // the string "1" count as equal. The flag stored in each
                            // MutableWriteBean records that match.
                            if (TextUtils.equals(answerJsonArray.get(i).toString(), rightJsonArray.get(i).toString())) {
                                list.add(new MutableWriteBean(answerJsonArray.get(i).toString(), true));
                            } else {
                                list.add(new MutableWriteBean(answerJsonArray.get(i).toString(), false));
                            }
                        }
                        RecyclerView recyclerView = helper.getView(R.id.rv_exam_answer_record_times_write_reuslt);
                        // A new layout manager and adapter are set on every bind, replacing
                        // whatever the recycled row's nested list held before.
                        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                        recyclerView.setAdapter(new WriteResultAdapter(R.layout.item_write_result, list, true));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Clearing the adapter matters on a recycled row, whose nested list could
                    // otherwise still show another question's blanks.
                    RecyclerView emptyRecyclerView = helper.getView(R.id.rv_exam_answer_record_times_write_reuslt);
                    emptyRecyclerView.setAdapter(null);
                }
        }
    }
}
