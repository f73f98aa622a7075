/*
 * Binds practice sub-questions of several kinds, choosing each row's layout from the item's type
 * as registered in the constructor. convert first fills the question number and optional
 * annotation shared by all kinds. It then branches on the view type to reset option styles and
 * highlight the stored localAnswer. Option views are registered as child click targets, so their
 * clicks go to the adapter's item-child click listener rather than being handled here. Fill-in
 * rows copy each edit straight into item.localAnswer, and multi-blank rows pass their list and
 * item to an OptionAnswerCallback.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.EasyPracticeBean;
import com.ly.teacher.lyteacher.bean.EasyPracticeBean.ResultBean.OnlineQuestionListBean.OnlineSubQuestionListBean;
import com.ly.teacher.lyteacher.bean.MutableWriteBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Describe：随堂 ／ 练习下的题目适配器
 */
public class PracticeQuestionAdapter extends BaseMultiItemQuickAdapter<EasyPracticeBean.ResultBean.OnlineQuestionListBean.OnlineSubQuestionListBean, BaseViewHolder> {

    /**
     * Each item supplies its own type through the multi-item contract, and each type maps to one
     * layout below. Single choice and multiple choice share item_select_one_question.
     */
    public PracticeQuestionAdapter(List<EasyPracticeBean.ResultBean.OnlineQuestionListBean.OnlineSubQuestionListBean> list) {
        super(list);

        // 注册
        addItemType(OnlineSubQuestionListBean.CHOISE, R.layout.item_select_one_question);
        addItemType(OnlineSubQuestionListBean.WRITE, R.layout.item_fill_question);
        addItemType(OnlineSubQuestionListBean.PICTURE, R.layout.item_calculation_question);
        addItemType(OnlineSubQuestionListBean.BOOLEAN_CHOISE, R.layout.item_jugle_question);
        addItemType(OnlineSubQuestionListBean.CHOISE_FISHING, R.layout.item_practice_question);
        addItemType(OnlineSubQuestionListBean.MUTIPLE_CHOISE, R.layout.item_select_one_question);
        addItemType(OnlineSubQuestionListBean.MUTIPLE_WRITE, R.layout.item_write_questin);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final EasyPracticeBean.ResultBean.OnlineQuestionListBean.OnlineSubQuestionListBean item) {
        // 获取具体条目的类型
        int itemViewType = helper.getItemViewType();
        // The question number gets a trailing dot, so questionNum 3 shows "3.".
        helper.setText(R.id.tv_question_id, item.questionNum + ".");
        // The annotation view is shown only when text is present and is removed from the layout
        // otherwise. This keeps a recycled row from showing the previous item's note.
        if (!TextUtils.isEmpty(item.annotations)) {
            helper.setGone(R.id.tv_question_analyze, true).setText(R.id.tv_question_analyze, item.annotations);
        } else {
            helper.setGone(R.id.tv_question_analyze, false);
        }

        switch (itemViewType) {

            case OnlineSubQuestionListBean.CHOISE:
                // Every option is reset to the unselected background and color before
                // highlighting, because a recycled holder may still carry the previous question's
                // highlight.
                helper.addOnClickListener(R.id.tv_select_a).addOnClickListener(R.id.tv_select_b)
                        .addOnClickListener(R.id.tv_select_c).addOnClickListener(R.id.tv_select_d)
                        .setBackgroundRes(R.id.tv_select_a, R.drawable.oval_background).setBackgroundRes(R.id.tv_select_b, R.drawable.oval_background)
                        .setBackgroundRes(R.id.tv_select_c, R.drawable.oval_background).setBackgroundRes(R.id.tv_select_d, R.drawable.oval_background)
                        .setTextColor(R.id.tv_select_a, Color.parseColor("#FF846A")).setTextColor(R.id.tv_select_b, Color.parseColor("#FF846A"))
                        .setTextColor(R.id.tv_select_c, Color.parseColor("#FF846A")).setTextColor(R.id.tv_select_d, Color.parseColor("#FF846A"));
                // An empty or null answer leaves all four options in the reset style.
                if (!TextUtils.isEmpty(item.localAnswer)) {
                    // Single choice matches the whole answer string, so only exactly "A" to "D"
                    // highlights an option. A value like "AB" or "a" leaves all four unselected.
                    switch (item.localAnswer) {
                        case "A":
                            helper.setBackgroundRes(R.id.tv_select_a, R.drawable.orange_text).setTextColor(R.id.tv_select_a, Color.WHITE);
                            break;
                        case "B":
                            helper.setBackgroundRes(R.id.tv_select_b, R.drawable.orange_text).setTextColor(R.id.tv_select_b, Color.WHITE);
                            break;
                        case "C":
                            helper.setBackgroundRes(R.id.tv_select_c, R.drawable.orange_text).setTextColor(R.id.tv_select_c, Color.WHITE);
                            break;
                        case "D":
                            helper.setBackgroundRes(R.id.tv_select_d, R.drawable.orange_text).setTextColor(R.id.tv_select_d, Color.WHITE);
                            break;
                    }
                }
                break;
            //　多选
            case OnlineSubQuestionListBean.MUTIPLE_CHOISE:
                // This is the same reset as single choice, since both types share one layout.
                helper.addOnClickListener(R.id.tv_select_a).addOnClickListener(R.id.tv_select_b)
                        .addOnClickListener(R.id.tv_select_c).addOnClickListener(R.id.tv_select_d)
                        .setBackgroundRes(R.id.tv_select_a, R.drawable.oval_background).setBackgroundRes(R.id.tv_select_b, R.drawable.oval_background)
                        .setBackgroundRes(R.id.tv_select_c, R.drawable.oval_background).setBackgroundRes(R.id.tv_select_d, R.drawable.oval_background)
                        .setTextColor(R.id.tv_select_a, Color.parseColor("#FF846A")).setTextColor(R.id.tv_select_b, Color.parseColor("#FF846A"))
                        .setTextColor(R.id.tv_select_c, Color.parseColor("#FF846A")).setTextColor(R.id.tv_select_d, Color.parseColor("#FF846A"));
                // Multiple choice highlights each letter on its own, so "AC" highlights A and C.
                // Characters other than uppercase A to D fall through the switch and are skipped.
                if (!TextUtils.isEmpty(item.localAnswer)) {
                    char[] chars = item.localAnswer.toCharArray();
                    for (int i = 0; i < chars.length; i++) {
                        switch (chars[i]) {
                            case 65: //A
                                helper.setBackgroundRes(R.id.tv_select_a, R.drawable.orange_text).setTextColor(R.id.tv_select_a, Color.WHITE);
                                break;
                            case 66: //B
                                helper.setBackgroundRes(R.id.tv_select_b, R.drawable.orange_text).setTextColor(R.id.tv_select_b, Color.WHITE);
                                break;
                            case 67: //C
                                helper.setBackgroundRes(R.id.tv_select_c, R.drawable.orange_text).setTextColor(R.id.tv_select_c, Color.WHITE);
                                break;
                            case 68: //D
                                helper.setBackgroundRes(R.id.tv_select_d, R.drawable.orange_text).setTextColor(R.id.tv_select_d, Color.WHITE);
                                break;
                        }
                    }
                }

                break;

            case OnlineSubQuestionListBean.CHOISE_FISHING:
                // This eight-option variant registers clicks on A to H and resets all eight
                // options before highlighting.
                helper.addOnClickListener(R.id.tv_select_a).addOnClickListener(R.id.tv_select_b)
                        .addOnClickListener(R.id.tv_select_c).addOnClickListener(R.id.tv_select_d)
                        .addOnClickListener(R.id.tv_select_e).addOnClickListener(R.id.tv_select_f)
                        .addOnClickListener(R.id.tv_select_g).addOnClickListener(R.id.tv_select_h)
                        .setBackgroundRes(R.id.tv_select_a, R.drawable.oval_background).setBackgroundRes(R.id.tv_select_b, R.drawable.oval_background)
                        .setBackgroundRes(R.id.tv_select_c, R.drawable.oval_background).setBackgroundRes(R.id.tv_select_d, R.drawable.oval_background)
                        .setBackgroundRes(R.id.tv_select_e, R.drawable.oval_background).setBackgroundRes(R.id.tv_select_f, R.drawable.oval_background)
                        .setBackgroundRes(R.id.tv_select_g, R.drawable.oval_background).setBackgroundRes(R.id.tv_select_h, R.drawable.oval_background)
                        .setTextColor(R.id.tv_select_a, Color.parseColor("#FF846A")).setTextColor(R.id.tv_select_b, Color.parseColor("#FF846A"))
                        .setTextColor(R.id.tv_select_c, Color.parseColor("#FF846A")).setTextColor(R.id.tv_select_d, Color.parseColor("#FF846A"))
                        .setTextColor(R.id.tv_select_e, Color.parseColor("#FF846A")).setTextColor(R.id.tv_select_f, Color.parseColor("#FF846A"))
                        .setTextColor(R.id.tv_select_g, Color.parseColor("#FF846A")).setTextColor(R.id.tv_select_h, Color.parseColor("#FF846A"));

                if (!TextUtils.isEmpty(item.localAnswer)) {
                    // As with single choice, only an exact single letter from "A" to "H" is
                    // highlighted. Empty, multi-letter or lowercase values select nothing.
                    switch (item.localAnswer) {
                        case "A":
                            helper.setBackgroundRes(R.id.tv_select_a, R.drawable.orange_text).setTextColor(R.id.tv_select_a, Color.WHITE);
                            break;
                        case "B":
                            helper.setBackgroundRes(R.id.tv_select_b, R.drawable.orange_text).setTextColor(R.id.tv_select_b, Color.WHITE);
                            break;
                        case "C":
                            helper.setBackgroundRes(R.id.tv_select_c, R.drawable.orange_text).setTextColor(R.id.tv_select_c, Color.WHITE);
                            break;
                        case "D":
                            helper.setBackgroundRes(R.id.tv_select_d, R.drawable.orange_text).setTextColor(R.id.tv_select_d, Color.WHITE);
                            break;
                        case "E":
                            helper.setBackgroundRes(R.id.tv_select_e, R.drawable.orange_text).setTextColor(R.id.tv_select_e, Color.WHITE);
                            break;
                        case "F":
                            helper.setBackgroundRes(R.id.tv_select_f, R.drawable.orange_text).setTextColor(R.id.tv_select_f, Color.WHITE);
                            break;
                        case "G":
                            helper.setBackgroundRes(R.id.tv_select_g, R.drawable.orange_text).setTextColor(R.id.tv_select_g, Color.WHITE);
                            break;
                        case "H":
                            helper.setBackgroundRes(R.id.tv_select_h, R.drawable.orange_text).setTextColor(R.id.tv_select_h, Color.WHITE);
                            break;
                    }
                }
                break;

            case OnlineSubQuestionListBean.BOOLEAN_CHOISE:
                helper.addOnClickListener(R.id.tv_right).addOnClickListener(R.id.tv_error)
                        .setBackgroundRes(R.id.tv_error, R.drawable.oval_background).setBackgroundRes(R.id.tv_right, R.drawable.oval_background)
                        .setTextColor(R.id.tv_right, Color.parseColor("#FF846A")).setTextColor(R.id.tv_error, Color.parseColor("#FF846A"));
                // "T" highlights the right option and "F" the wrong one. Any other value
                // highlights neither.
                if (!TextUtils.isEmpty(item.localAnswer)) {
                    switch (item.localAnswer) {
                        case "T":
                            helper.setBackgroundRes(R.id.tv_right, R.drawable.orange_text).setTextColor(R.id.tv_right, Color.WHITE);
                            break;
                        case "F":
                            helper.setBackgroundRes(R.id.tv_error, R.drawable.orange_text).setTextColor(R.id.tv_error, Color.WHITE);
                            break;
                    }
                }

                break;

            case OnlineSubQuestionListBean.WRITE:

                EditText editText = helper.getView(R.id.et_question_anwser);
                // The watcher added by the previous bind of this recycled EditText is stored as a
                // view tag. Removing it before setText stops this bind's text from being written
                // into the earlier item's bean.
                TextWatcher oldWatcher = (TextWatcher) editText.getTag(R.id.et_question_anwser);
                if (oldWatcher != null) {
                    editText.removeTextChangedListener(oldWatcher);
                }
                // The image row starts hidden and is shown only when the stored answer contains
                // the [#] marker.
                helper.setGone(R.id.ll_question_image, false);
                if (!TextUtils.isEmpty(item.localAnswer)) {
                    if (item.localAnswer.contains("[#]")) { // 填空标识
                        // 有填空标识
                        int index = item.localAnswer.indexOf("[#]");
                        helper.setGone(R.id.ll_question_image, true);
                        // Padding the marker with spaces keeps split from returning an empty array
                        // when the answer is only "[#]". For example, "abc[#]def" becomes "abc [#]
                        // def", splits into "abc " and " def", and the box shows "abc".
                        String[] split = item.localAnswer.replace("[#]", " [#] ").split("\\[#\\]");
                        editText.setText(split[0].trim());
                    } else {
                        editText.setText(item.localAnswer);
                    }
                } else {
                    editText.setText("");
                }
                // A new watcher is created on each bind so that it captures this row's item.
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // The whole box text replaces localAnswer. Once the user edits, a stored
                        // [#] marker and anything after it are no longer kept.
                        String result = s.toString();
                        // 设置结果到相应的bean中
                        item.localAnswer = result;
                    }
                };
                // The watcher is attached only after setText and then tagged, so the next bind of
                // this view can find and remove it.
                editText.addTextChangedListener(watcher);
                editText.setTag(R.id.et_question_anwser, watcher);

                break;
            case OnlineSubQuestionListBean.PICTURE:
                // The placeholder image and the answer image are both click targets. Which one is
                // visible depends on whether an answer is stored.
                helper.addOnClickListener(R.id.iv_question_image).addOnClickListener(R.id.iv_question_restart);

                // With no answer, only the placeholder is shown. Otherwise the placeholder is
                // removed and localAnswer is loaded with Glide into the answer image.
                if (TextUtils.isEmpty(item.localAnswer)) {
                    helper.setGone(R.id.iv_question_image, true).setGone(R.id.iv_question_restart, false);
                } else {
                    helper.setGone(R.id.iv_question_image, false).setGone(R.id.iv_question_restart, true);
                    ImageView view = helper.getView(R.id.iv_question_restart);
                    Glide.with(mContext).load(item.localAnswer).into(view);
                }
                break;

            case OnlineSubQuestionListBean.MUTIPLE_WRITE:
                // Both JSON parses below can throw JSONException, so building the nested list sits
                // inside this try.
                try {
                    RecyclerView recyclerView = helper.getView(R.id.rv_write_content_2);
                    // A new layout manager and adapter are set on each bind, so the nested list is
                    // built from this item's values.
                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                    ArrayList<MutableWriteBean> data = new ArrayList<>();
                    // Without a stored answer, the number of blanks comes from rightAnswer's JSON
                    // array length, so two elements give two empty blanks. With a stored answer,
                    // localAnswer is parsed as a JSON array and each element becomes one prefilled
                    // blank.
                    if (TextUtils.isEmpty(item.localAnswer)) {
                        JSONArray jsonArray = new JSONArray(item.rightAnswer);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            data.add(new MutableWriteBean("", false)); // 无结果
                        }
                    } else {
                        JSONArray jsonArray = new JSONArray(item.localAnswer);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Each element is cast to String, so the stored array is expected to
                            // hold strings.
                            data.add(new MutableWriteBean((String) jsonArray.get(i), false));
                        }
                    }
                    final WriteResultAdapter writeResultAdapter = new WriteResultAdapter(R.layout.item_write_question, data, false);
                    recyclerView.setAdapter(writeResultAdapter);
                    //接口回调
                    writeResultAdapter.setOnContentChangedListener(new OptionAnswerCallback(data, item));
                } catch (JSONException e) {
                    // Malformed JSON in either field is only logged, and the steps after the
                    // failing parse are skipped for this row.
                    e.printStackTrace();
                }

                break;
        }

    }
}
