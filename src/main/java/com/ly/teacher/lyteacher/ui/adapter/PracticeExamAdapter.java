/*
 * Binds a list of exam sub-questions to a RecyclerView, giving each row the layout for its
 * question type and restoring the answer stored in the item's localAnswer. Choice, true/false and
 * picture rows only register child click listeners, so selecting or uploading is handled by
 * whoever listens to this adapter, and that code must update localAnswer and refresh the row. Text
 * rows write each edit straight back into the item, so the data list itself holds the answers.
 * Multi-blank rows build a nested MutipleWriteAdapter on each bind and keep localAnswer as a JSON
 * array string.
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

public class PracticeExamAdapter extends BaseMultiItemQuickAdapter<EasyPracticeBean.ResultBean.OnlineQuestionListBean.OnlineSubQuestionListBean, BaseViewHolder> {

    /**
     * Each type constant is paired with its row layout. MUTIPLE_CHOISE reuses item_choise with
     * CHOISE, so that layout must serve both the single-letter and the multi-letter highlighting
     * below.
     */
    public PracticeExamAdapter(List<EasyPracticeBean.ResultBean.OnlineQuestionListBean.OnlineSubQuestionListBean> data) {
        super(data);
        addItemType(OnlineSubQuestionListBean.CHOISE, R.layout.item_choise);
        addItemType(OnlineSubQuestionListBean.WRITE, R.layout.item_write);
        addItemType(OnlineSubQuestionListBean.PICTURE, R.layout.item_picture);
        addItemType(OnlineSubQuestionListBean.BOOLEAN_CHOISE, R.layout.item_boolean_choise);
        addItemType(OnlineSubQuestionListBean.CHOISE_FISHING, R.layout.item_choise_fishing);
        addItemType(OnlineSubQuestionListBean.MUTIPLE_CHOISE, R.layout.item_choise);
        addItemType(OnlineSubQuestionListBean.MUTIPLE_WRITE, R.layout.item_mutiple_write);
    }

    @Override
    protected void convert(BaseViewHolder helper, EasyPracticeBean.ResultBean.OnlineQuestionListBean.OnlineSubQuestionListBean item) {
        // The index and tip steps run for every type, so every registered layout needs tv_index
        // and tv_tip views.
        int itemViewType = helper.getItemViewType();
        // For example, questionNum 3 is shown as "3.".
        helper.setText(R.id.tv_index, item.questionNum + ".");
        if (!TextUtils.isEmpty(item.annotations)) {
            // In this library setGone(id, true) makes the view visible and false makes it GONE, so
            // the tip takes no space when annotations is null or empty.
            helper.setGone(R.id.tv_tip, true).setText(R.id.tv_tip, item.annotations);
        } else {
            helper.setGone(R.id.tv_tip, false);
        }
        switch (itemViewType) {
            case OnlineSubQuestionListBean.CHOISE://单选题
                // Rows are recycled, so all four options are first reset to the unselected
                // background and accent text colour. Without this reset, a highlight from the
                // previous item bound to this view would stay on screen.
                helper.addOnClickListener(R.id.tv_a)
                        .addOnClickListener(R.id.tv_b)
                        .addOnClickListener(R.id.tv_c)
                        .addOnClickListener(R.id.tv_d)
                        .setBackgroundRes(R.id.tv_a, R.mipmap.choise_bg)
                        .setBackgroundRes(R.id.tv_b, R.mipmap.choise_bg)
                        .setBackgroundRes(R.id.tv_c, R.mipmap.choise_bg)
                        .setBackgroundRes(R.id.tv_d, R.mipmap.choise_bg)
                        .setTextColor(R.id.tv_a, Color.parseColor("#FF846A"))
                        .setTextColor(R.id.tv_b, Color.parseColor("#FF846A"))
                        .setTextColor(R.id.tv_c, Color.parseColor("#FF846A"))
                        .setTextColor(R.id.tv_d, Color.parseColor("#FF846A"));
                // Only an exact single letter "A" to "D" is highlighted. A value such as "AB" or
                // "a" matches no case and leaves all four options unselected.
                if (!TextUtils.isEmpty(item.localAnswer)) {
                    switch (item.localAnswer) {
                        case "A":
                            helper.setBackgroundRes(R.id.tv_a, R.drawable.shape_practice_choise_normal)
                                    .setTextColor(R.id.tv_a, Color.WHITE);
                            break;
                        case "B":
                            helper.setBackgroundRes(R.id.tv_b, R.drawable.shape_practice_choise_normal)
                                    .setTextColor(R.id.tv_b, Color.WHITE);
                            break;
                        case "C":
                            helper.setBackgroundRes(R.id.tv_c, R.drawable.shape_practice_choise_normal)
                                    .setTextColor(R.id.tv_c, Color.WHITE);
                            break;
                        case "D":
                            helper.setBackgroundRes(R.id.tv_d, R.drawable.shape_practice_choise_normal)
                                    .setTextColor(R.id.tv_d, Color.WHITE);
                            break;
                    }
                }
                break;
            case OnlineSubQuestionListBean.WRITE://填空题
                EditText editText = helper.getView(R.id.et_one);
                // The watcher from the previous bind is kept in the view's tag. It is removed
                // before setText, because otherwise setting this item's text would fire it and
                // overwrite the previous item's answer, and watchers would pile up on the recycled
                // EditText.
                Object oldWatcher = editText.getTag(R.id.et_one);
                if (oldWatcher instanceof TextWatcher) {
                    editText.removeTextChangedListener((TextWatcher) oldWatcher);
                }
                if (!TextUtils.isEmpty(item.localAnswer)) {//本地作答不为空
                    // If the stored answer holds "[#]"-separated parts, only the text before the
                    // first separator is shown and the delete icon is made visible. Padding the
                    // separator with spaces stops split from returning an empty array: "[#]" alone
                    // becomes " [#] ", which splits to [" ", " "], whereas the bare "[#]" would
                    // split to no elements. For "cat[#]dog", " [#] " gives "cat " and trim turns
                    // it into "cat".
                    if (item.localAnswer.contains("[#]")) {//回显
                        int index = item.localAnswer.indexOf("[#]");
                        helper.setGone(R.id.iv_delete, true);
                        editText.setText(item.localAnswer.replace("[#]", " [#] ")
                                .split("\\[#\\]")[0].trim());
                    } else {//直接填
                        editText.setText(item.localAnswer);
                    }
                } else {
                    helper.setGone(R.id.iv_delete, false);
                    editText.setText("");
                }
                // The new watcher is attached only after setText, so restoring the saved text does
                // not count as an edit. It captures this row's item, which is why it must be
                // swapped on every bind.
                TextWatcher textWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        String string = s.toString();
                        // The whole field text replaces localAnswer. Once the user types, an
                        // answer that held "[#]" parts is stored as the edited text only.
                        item.localAnswer = string;
                    }
                };
                editText.addTextChangedListener(textWatcher);
                // Stored under the same id so the next bind can find and remove this watcher.
                editText.setTag(R.id.et_one, textWatcher);
                break;
            case OnlineSubQuestionListBean.PICTURE://图片题
                // With no answer, the upload area shows and the image is hidden. With an answer,
                // localAnswer is treated as an image source that Glide loads, such as a path or
                // URL string.
                helper.addOnClickListener(R.id.ll_upload)
                        .addOnClickListener(R.id.iv_pic);
                if (TextUtils.isEmpty(item.localAnswer)) {
                    helper.setGone(R.id.ll_upload, true)
                            .setGone(R.id.iv_pic, false);
                } else {
                    helper.setGone(R.id.ll_upload, false)
                            .setGone(R.id.iv_pic, true);
                    Glide.with(mContext).load(item.localAnswer).into((ImageView) helper.getView(R.id.iv_pic));
                }
                break;
            case OnlineSubQuestionListBean.BOOLEAN_CHOISE://判断题
                // Same reset-then-highlight pattern as the single choice, with "T" and "F" as the
                // only answers that highlight an option.
                helper.addOnClickListener(R.id.tv_true)
                        .addOnClickListener(R.id.tv_false)
                        .setBackgroundRes(R.id.tv_true, R.mipmap.choise_bg)
                        .setBackgroundRes(R.id.tv_false, R.mipmap.choise_bg)
                        .setTextColor(R.id.tv_true, Color.parseColor("#FF846A"))
                        .setTextColor(R.id.tv_false, Color.parseColor("#FF846A"));
                if (!TextUtils.isEmpty(item.localAnswer)) {
                    switch (item.localAnswer) {
                        case "T":
                            helper.setBackgroundRes(R.id.tv_true, R.drawable.shape_practice_choise_normal)
                                    .setTextColor(R.id.tv_true, Color.WHITE);
                            break;
                        case "F":
                            helper.setBackgroundRes(R.id.tv_false, R.drawable.shape_practice_choise_normal)
                                    .setTextColor(R.id.tv_false, Color.WHITE);
                            break;
                    }
                }
                break;
            case OnlineSubQuestionListBean.CHOISE_FISHING://A-H 单选
                // Eight options, A to H, are reset on every bind for the same recycling reason.
                // Only a single exact letter is then highlighted.
                helper.addOnClickListener(R.id.tv_a)
                        .addOnClickListener(R.id.tv_b)
                        .addOnClickListener(R.id.tv_c)
                        .addOnClickListener(R.id.tv_d)
                        .addOnClickListener(R.id.tv_e)
                        .addOnClickListener(R.id.tv_f)
                        .addOnClickListener(R.id.tv_g)
                        .addOnClickListener(R.id.tv_h)
                        .setBackgroundRes(R.id.tv_a, R.mipmap.choise_bg)
                        .setBackgroundRes(R.id.tv_b, R.mipmap.choise_bg)
                        .setBackgroundRes(R.id.tv_c, R.mipmap.choise_bg)
                        .setBackgroundRes(R.id.tv_d, R.mipmap.choise_bg)
                        .setBackgroundRes(R.id.tv_e, R.mipmap.choise_bg)
                        .setBackgroundRes(R.id.tv_f, R.mipmap.choise_bg)
                        .setBackgroundRes(R.id.tv_g, R.mipmap.choise_bg)
                        .setBackgroundRes(R.id.tv_h, R.mipmap.choise_bg)
                        .setTextColor(R.id.tv_a, Color.parseColor("#FF846A"))
                        .setTextColor(R.id.tv_b, Color.parseColor("#FF846A"))
                        .setTextColor(R.id.tv_c, Color.parseColor("#FF846A"))
                        .setTextColor(R.id.tv_d, Color.parseColor("#FF846A"))
                        .setTextColor(R.id.tv_e, Color.parseColor("#FF846A"))
                        .setTextColor(R.id.tv_f, Color.parseColor("#FF846A"))
                        .setTextColor(R.id.tv_g, Color.parseColor("#FF846A"))
                        .setTextColor(R.id.tv_h, Color.parseColor("#FF846A"));
                if (!TextUtils.isEmpty(item.localAnswer)) {
                    switch (item.localAnswer) {
                        case "A":
                            helper.setBackgroundRes(R.id.tv_a, R.drawable.shape_practice_choise_normal)
                                    .setTextColor(R.id.tv_a, Color.WHITE);
                            break;
                        case "B":
                            helper.setBackgroundRes(R.id.tv_b, R.drawable.shape_practice_choise_normal)
                                    .setTextColor(R.id.tv_b, Color.WHITE);
                            break;
                        case "C":
                            helper.setBackgroundRes(R.id.tv_c, R.drawable.shape_practice_choise_normal)
                                    .setTextColor(R.id.tv_c, Color.WHITE);
                            break;
                        case "D":
                            helper.setBackgroundRes(R.id.tv_d, R.drawable.shape_practice_choise_normal)
                                    .setTextColor(R.id.tv_d, Color.WHITE);
                            break;
                        case "E":
                            helper.setBackgroundRes(R.id.tv_e, R.drawable.shape_practice_choise_normal)
                                    .setTextColor(R.id.tv_e, Color.WHITE);
                            break;
                        case "F":
                            helper.setBackgroundRes(R.id.tv_f, R.drawable.shape_practice_choise_normal)
                                    .setTextColor(R.id.tv_f, Color.WHITE);
                            break;
                        case "G":
                            helper.setBackgroundRes(R.id.tv_g, R.drawable.shape_practice_choise_normal)
                                    .setTextColor(R.id.tv_g, Color.WHITE);
                            break;
                        case "H":
                            helper.setBackgroundRes(R.id.tv_h, R.drawable.shape_practice_choise_normal)
                                    .setTextColor(R.id.tv_h, Color.WHITE);
                            break;
                    }
                }

                break;
            case OnlineSubQuestionListBean.MUTIPLE_CHOISE:
                //选择题
                helper.addOnClickListener(R.id.tv_a)
                        .addOnClickListener(R.id.tv_b)
                        .addOnClickListener(R.id.tv_c)
                        .addOnClickListener(R.id.tv_d)
                        .setBackgroundRes(R.id.tv_a, R.mipmap.choise_bg)
                        .setBackgroundRes(R.id.tv_b, R.mipmap.choise_bg)
                        .setBackgroundRes(R.id.tv_c, R.mipmap.choise_bg)
                        .setBackgroundRes(R.id.tv_d, R.mipmap.choise_bg)
                        .setTextColor(R.id.tv_a, Color.parseColor("#FF846A"))
                        .setTextColor(R.id.tv_b, Color.parseColor("#FF846A"))
                        .setTextColor(R.id.tv_c, Color.parseColor("#FF846A"))
                        .setTextColor(R.id.tv_d, Color.parseColor("#FF846A"));
                // Each character of the answer is checked on its own, so "ACD" highlights A, C and
                // D. Characters outside A to D are ignored, and a repeated letter only sets the
                // same look again.
                if (!TextUtils.isEmpty(item.localAnswer)) {
                    char[] chars = item.localAnswer.toCharArray();
                    for (int i = 0; i < chars.length; i++) {
                        switch (chars[i]) {
                            case 'A':
                                helper.setBackgroundRes(R.id.tv_a, R.drawable.shape_practice_choise_normal)
                                        .setTextColor(R.id.tv_a, Color.WHITE);
                                break;
                            case 'B':
                                helper.setBackgroundRes(R.id.tv_b, R.drawable.shape_practice_choise_normal)
                                        .setTextColor(R.id.tv_b, Color.WHITE);
                                break;
                            case 'C':
                                helper.setBackgroundRes(R.id.tv_c, R.drawable.shape_practice_choise_normal)
                                        .setTextColor(R.id.tv_c, Color.WHITE);
                                break;
                            case 'D':
                                helper.setBackgroundRes(R.id.tv_d, R.drawable.shape_practice_choise_normal)
                                        .setTextColor(R.id.tv_d, Color.WHITE);
                                break;
                        }
                    }
                }
                break;
            case OnlineSubQuestionListBean.MUTIPLE_WRITE:
                try {
                    // A fresh layout manager, list and nested adapter are created on every bind.
                    // Any earlier nested state in the recycled view is replaced.
                    RecyclerView recyclerView = helper.getView(R.id.rv_mutiple_write);
                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                    ArrayList<MutableWriteBean> mutableWriteBeans = new ArrayList<>();

                    // Before any answer exists, the number of blanks comes from the length of the
                    // rightAnswer JSON array. For example, a three-element array gives three empty
                    // blanks, and the correct values themselves are never shown.
                    if (TextUtils.isEmpty(item.localAnswer)) {//本地作答为空
                        //正确答案
                        JSONArray jsonArray1 = new JSONArray(item.rightAnswer);
                        for (int i = 0; i < jsonArray1.length(); i++) {
                            mutableWriteBeans.add(new MutableWriteBean("", false));
                        }
                    } else {//本地作答不为空
                        // A saved answer restores one blank per array element. Each element is
                        // cast to String, so a non-string element throws ClassCastException, which
                        // the JSONException handler does not catch.
                        JSONArray jsonArray = new JSONArray(item.localAnswer);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            mutableWriteBeans.add(new MutableWriteBean((String) jsonArray.get(i), false));

                        }
                    }
                    final MutipleWriteAdapter mutipleWriteAdapter = new MutipleWriteAdapter(R.layout.item_child_mutiple_write, mutableWriteBeans, false);
                    recyclerView.setAdapter(mutipleWriteAdapter);
                    // On each edit, the entry at that position is replaced and every entry is put
                    // into a new JSONArray. Its string form becomes localAnswer, so the item
                    // always holds the full set of blanks, not only the changed one.
                    mutipleWriteAdapter.setOnTextChangeListener((text, position) -> {
                        mutableWriteBeans.set(position, new MutableWriteBean(text, false));
                        JSONArray jsonArray = new JSONArray();

                        for (int i = 0; i < mutableWriteBeans.size(); i++) {
                            jsonArray.put(mutableWriteBeans.get(i));
                        }
                        item.localAnswer = jsonArray.toString();
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

        }
    }

}
