/*
 * Binds one row per sub-question. Each row shows the right answer with the words judged wrong in
 * red, and for question type 6 also a bracketed syllable string in tvUserAnswer with the wrong
 * syllables in red. Both kinds of highlighting come from the JSON returned by getBingString. That
 * JSON is read either as a top-level array or as an object that holds a "WordList" or
 * "WordSegmentList" array. The parse methods rebuild the span-map fields, and convert reads those
 * maps right afterwards within the same bind. Two play icons per row reflect the side and position
 * stored by updateSelection.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.ExamCompleteListBean;
import com.ly.teacher.lyteacher.bean.ExamDetailBean;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class HighlightQuestionAdapter extends BaseQuickAdapter<ExamDetailBean.DataBean.BigQuestionlistBean.SubQuestionListBean, BaseViewHolder> {
    private int questionType;
    private SpannableString answerSpannable, segmentedSpannable;
    private String segmentedText = "";
    private String segmentBuilder;
    /**
     * Maps a start offset in the right answer to the length of a word whose flag is false; convert
     * turns each entry into a red span.
     */
    private HashMap<Integer, Integer> wordSpanMap = new HashMap<>();
    private HashMap<Integer, Integer> syllableSpanMap = new HashMap<>();
    /**
     * selectedSide 0 marks the left icon and 1 the right icon; selectedPosition is compared with
     * each row's layout position.
     */
    private int selectedSide, selectedPosition;

    public HighlightQuestionAdapter(@LayoutRes int layoutResId, @Nullable List<ExamDetailBean.DataBean.BigQuestionlistBean.SubQuestionListBean> data) {
        super(layoutResId, data);
    }

    /**
     * json 高亮选中 flase的单词
     */
    private void highlightWrongWords(String json, String rightAnswer) {
        wordSpanMap = new HashMap<>();
        // Words are searched in a lowercased copy, so a Word is found only if its text appears in
        // the lowercased answer.
        String lowerCase = rightAnswer.toLowerCase();
        JSONArray jsonArray = null;
        try {
            jsonArray = (JSONArray) JSON.parse(json);
        } catch (Exception e) {
            // If the top level cannot be cast to JSONArray, the "WordList" entry of the JSONObject is used
            // instead.
            JSONObject jsonObject = (JSONObject) JSON.parse(json);
            jsonArray = (JSONArray) jsonObject.get("WordList");
        }
        if (jsonArray != null) {
            String str = "";
            for (int i = 0; i < jsonArray.size(); i++) {
                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                boolean flag = (boolean) jsonObject.get("flag");
                String Word = (String) jsonObject.get("Word");
                // The search runs on the unconsumed remainder, and str holds the consumed prefix,
                // so index + str.length() is the offset in the full answer. For "i am ok" with "i"
                // (true) and then "am" (false): "i" is found at 0 and str becomes "i"; "am" is
                // found at 1 in " am ok", so (2, 2) is stored.
                int index = lowerCase.indexOf(Word);
                // A word that is not found is skipped and the remainder stays unchanged, so later
                // words are still searched from the same point.
                if (index != -1) {
                    if (!flag) {
                        wordSpanMap.put(index + str.length(), Word.length());
                    }
                    str += lowerCase.substring(0, index + Word.length());
                    lowerCase = lowerCase.substring(index + Word.length(), lowerCase.length());
                }
            }
        }
    }

    /**
     * Builds "[" followed by each word's syllables joined, with a space between words and "]"
     * after the last word, and records the start of each false syllable. Words "hel"+"lo"(false)
     * and "world" give "[hello world]" with the entry (4, 2). An empty array returns "[", and a
     * null array returns "".
     */
    private String segmentSyllables(String json) {
        syllableSpanMap = new HashMap<>();
        segmentBuilder = "";
        JSONArray jsonArray = null;
        try {
            jsonArray = (JSONArray) JSON.parse(json);
        } catch (Exception e) {
            JSONObject jsonObject = (JSONObject) JSON.parse(json);
            jsonArray = (JSONArray) jsonObject.get("WordSegmentList");
        }
        if (jsonArray != null) {
            segmentBuilder = "[";
            for (int i = 0; i < jsonArray.size(); i++) {
                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                JSONArray syllableList = (JSONArray) jsonObject.get("syllableList");
                for (int j = 0; j < syllableList.size(); j++) {
                    JSONObject jsonObject1 = (JSONObject) syllableList.get(j);
                    boolean flag = (boolean) jsonObject1.get("flag");
                    String syllable = (String) jsonObject1.get("syllable");
                    int length = syllable.length();
                    int start = segmentBuilder.length();
                    if (!flag) {
                        syllableSpanMap.put(start, syllable.length());
                    }
                    segmentBuilder += syllable;
                }
                if (i == jsonArray.size() - 1) {
                    segmentBuilder += "]";
                } else {
                    segmentBuilder += " ";
                }
            }
        }
        return segmentBuilder;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamDetailBean.DataBean.BigQuestionlistBean.SubQuestionListBean item) {
        // Clearing here stops offsets from a previously bound row being applied to this row's
        // answer; type 6 rows leave the map empty, so their right answer gets no red.
        if (wordSpanMap != null) {
            wordSpanMap.clear();
        }
        ExamCompleteListBean.DataBean dataBean = item.getDataBean();
        if (dataBean != null) {
            questionType = dataBean.getQuestionTypeId();
            String bingString = dataBean.getBingString();
            TextView tv = helper.getView(R.id.tvUserAnswer);
            if (questionType == 6) {
                // The literal text "null" counts as no data, as does an empty string.
                if (!TextUtils.isEmpty(bingString) && !bingString.equals("null")) {
                    segmentedText = segmentSyllables(bingString);
                    segmentedSpannable = new SpannableString(segmentedText);
                    if (syllableSpanMap != null) {
                        Set<Integer> integers = syllableSpanMap.keySet();
                        for (Integer key : integers) {
                            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.RED);
                            Integer integer = syllableSpanMap.get(key);
                            segmentedSpannable.setSpan(foregroundColorSpan, key, key + integer, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                    tv.setVisibility(View.VISIBLE);
                    helper.setText(R.id.tvUserAnswer, segmentedSpannable);
                } else {
                    tv.setVisibility(View.GONE);
                }
            } else {
                //bingString 可能为null
                String bingString1 = dataBean.getBingString();
                if (!TextUtils.isEmpty(bingString1) && !bingString1.equals("null")) {
                    highlightWrongWords(bingString1, item.getRightAnswer());
                }
            }
        }

        String rightAnswer = item.getRightAnswer();
        answerSpannable = new SpannableString(rightAnswer);
        if (wordSpanMap != null) {
            Set<Integer> integers = wordSpanMap.keySet();
            for (Integer key : integers) {
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.RED);
                Integer integer = wordSpanMap.get(key);
                answerSpannable.setSpan(foregroundColorSpan, key, key + integer, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        TextView tvRightAnswer = helper.getView(R.id.tvRightAnswer);
        LinearLayout llSelect = helper.getView(R.id.llSelect);
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        int w_screen = dm.widthPixels;
        int h_screen = dm.heightPixels;
        // Caps the answer width at about 70.7% of the screen, e.g. 763 px on a 1080 px wide
        // screen.
        tvRightAnswer.setMaxWidth((int) (0.70666667f * w_screen));
        tvRightAnswer.setText(answerSpannable);

        final int layoutPosition = helper.getLayoutPosition();
        helper.addOnClickListener(R.id.select_left);
        helper.addOnClickListener(R.id.select_right);
        ImageView select_left = helper.getView(R.id.select_left);
        ImageView select_right = helper.getView(R.id.select_right);
        // Only the row matching selectedPosition shows a pause icon, on the side given by
        // selectedSide; every other row shows two play icons.
        if (selectedPosition == layoutPosition) {
            if (selectedSide == 0) {
                select_left.setImageResource(R.mipmap.icon_playable_question_pause);
                select_right.setImageResource(R.mipmap.icon_playable_question_play);
            } else {
                if (selectedSide == 1) {
                    select_right.setImageResource(R.mipmap.icon_playable_question_pause);
                    select_left.setImageResource(R.mipmap.icon_playable_question_play);
                }
            }
        } else {
            select_left.setImageResource(R.mipmap.icon_playable_question_play);
            select_right.setImageResource(R.mipmap.icon_playable_question_play);
        }
    }

    /**
     * Stores position + 1, so a call with position 2 marks the row at layout position 3. The type
     * argument is not used. The call rebinds every row.
     */
    public void updateSelection(int selectedSide, int position, int type) {
        this.selectedSide = selectedSide;
        this.selectedPosition = position + 1;
        notifyDataSetChanged();
    }
}
