/*
 * Binds spoken-reading results: each row shows the right answer with misread words in red, and for
 * question type 6 also the student's syllables in brackets with misread syllables in red.
 * parseJson or parseSingleJson reads scoring JSON from the item's DataBean and fills the shared
 * maps scoreMap and scoreSingleMap, which map a start index to a length. convert turns those maps
 * into ForegroundColorSpans right after parsing. Because the maps are fields reused across rows,
 * convert clears scoreMap first and each parser replaces its map. setImageResourse marks the
 * playing row and button; two helpers convert text to full-width form and normalise punctuation.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.ExamCompleteListBean;
import com.ly.teacher.lyteacher.bean.ExamDetailBean;

import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextwordAdapter extends BaseQuickAdapter<ExamDetailBean.DataBean.BigQuestionlistBean.SubQuestionListBean,BaseViewHolder> {

    /**
     * Layout position of the playing row: the caller's position plus one.
     */
    private int playPosition;
    /**
     * 0 marks the student's answer button as playing, 1 the standard answer button.
     */
    private int leftOrRight;

    public TextwordAdapter(@LayoutRes int layoutResId, @Nullable List<ExamDetailBean.DataBean.BigQuestionlistBean.SubQuestionListBean> data) {
        super(layoutResId, data);
    }

    /**
     * Start index to length of misread words within the right answer; parseJson fills it and the
     * same bind reads it.
     */
    private HashMap<Integer, Integer> scoreMap = new HashMap<>();
    private SpannableString mSpanString;
    private SpannableString mSingleSpanString;
    private String mSingleString="";
    /**
     * Start index to length of misread syllables within mSingleString; parseSingleJson fills it.
     */
    private HashMap<Integer, Integer> scoreSingleMap = new HashMap<>();
    private String mReplaceContent;
    private int mQuestionTypeId;

    @Override
    protected void convert(BaseViewHolder helper, ExamDetailBean.DataBean.BigQuestionlistBean.SubQuestionListBean item) {
        // Clearing stops highlights from the previously bound row carrying over onto a row with no
        // scoring data.
        if (scoreMap != null) {
            scoreMap.clear();
        }
        ExamCompleteListBean.DataBean standardAnswerBean = item.getDataBean();
        if (standardAnswerBean!=null) {
            mQuestionTypeId = standardAnswerBean.getQuestionTypeId();
            String s = standardAnswerBean.getBingString();
            TextView tvAnswerContent_my = helper.getView(R.id.tv_answerContent_my);
            // Type 6 is scored per syllable and shows the student's syllable string; other types
            // mark words inside the right answer.
            if (mQuestionTypeId ==6){
                // The literal string "null" is treated like empty scoring text and hides the
                // student's line.
                if (!TextUtils.isEmpty(s)&&!s.equals("null")){
                    mSingleString = parseSingleJson(s);
                    mSingleSpanString = new SpannableString(mSingleString);
                    if (scoreSingleMap!=null){

                        // 未读准的音节标红
                        for (Integer start : scoreSingleMap.keySet()) {
                            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
                            Integer end = scoreSingleMap.get(start);
                            // The map value is a length, so the span ends at start plus length.
                            mSingleSpanString.setSpan(colorSpan,start,start+end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }

                    tvAnswerContent_my.setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_answerContent_my,mSingleSpanString);
                }else {
                    tvAnswerContent_my.setVisibility(View.GONE);
                }
            }else {
                String s1 = standardAnswerBean.getBingString();
                if (!TextUtils.isEmpty(s1)&&!s1.equals("null")){
                    // parseJson fills scoreMap, which is applied to the right answer below.
                    parseJson(s1, item.getRightAnswer());
                }
            }

        }

        String rightAnswer1 = item.getRightAnswer();
        // For type 6, scoreMap stays empty after the clear, so the right answer shows without red.
        mSpanString = new SpannableString(rightAnswer1);
        if (scoreMap!=null){
            // 未读准的单词标红
            for (Integer start : scoreMap.keySet()) {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
                Integer end = scoreMap.get(start);
                mSpanString.setSpan(colorSpan,start,start+end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        TextView tv_answerContent = helper.getView(R.id.tv_answerContent);
        LinearLayout llAnswerContent = helper.getView(R.id.ll_answerContent);
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        int mScreenWidth = dm.widthPixels;
        int mScreenHeight = dm.heightPixels;
        tv_answerContent.setMaxWidth((int) (mScreenWidth*0.70666666666f));
        tv_answerContent.setText(mSpanString);
        int layoutPosition = helper.getLayoutPosition();
        helper.addOnClickListener(R.id.iv_my_answer);
        helper.addOnClickListener(R.id.iv_standard_answer);

        ImageView iv_my_answer = helper.getView(R.id.iv_my_answer);
        ImageView iv_standard_answer = helper.getView(R.id.iv_standard_answer);
        // Only the row at playPosition can show a playing icon, and which button shows it depends
        // on leftOrRight. Other leftOrRight values leave both icons as previously bound, while
        // every other row resets both icons to idle.
        if (playPosition == layoutPosition){
            if (leftOrRight == 0){
                iv_my_answer.setImageResource(R.mipmap.exam_complete_playing);
                iv_standard_answer.setImageResource(R.mipmap.exam_complete_play);
            }else if (leftOrRight==1){
                iv_standard_answer.setImageResource(R.mipmap.exam_complete_playing);
                iv_my_answer.setImageResource(R.mipmap.exam_complete_play);

            }
        }else {
            iv_my_answer.setImageResource(R.mipmap.exam_complete_play);
            iv_standard_answer.setImageResource(R.mipmap.exam_complete_play);
        }

    }



    /**
     * Stores position plus one so it matches the layout positions compared in convert, then
     * rebinds all rows to move the playing icon.
     */
    public void setImageResourse(int leftOrRight,int position,int playingPosition){
        this.leftOrRight = leftOrRight;
        playPosition = position + 1;
        notifyDataSetChanged();
    }
    private String parseSingleJson(String text){
        scoreSingleMap = new HashMap<>();
        com.alibaba.fastjson.JSONArray wordList;
        try {
            // The scoring text may be a bare array of words or an object. For an object, the cast
            // to JSONArray throws and the catch reads its WordSegmentList.
            wordList = (com.alibaba.fastjson.JSONArray) com.alibaba.fastjson.JSONArray.parse(text);

        } catch (Exception e) {
            JSONObject jsonObject = (JSONObject) JSONObject.parse(text);
            wordList = (com.alibaba.fastjson.JSONArray) jsonObject.get("WordSegmentList");
        }
        // With no word list, an empty string is returned.
        mReplaceContent = "";
        if (wordList!=null) {
            mReplaceContent = "[";
            for (int i = 0; i < wordList.size(); i++) {

                com.alibaba.fastjson.JSONArray syllableList =
                        (com.alibaba.fastjson.JSONArray)((JSONObject)wordList.get(i)).get("syllableList");
                // Each syllable's start index is the string length before it is appended. For
                // words [ba, na (flag false)] and [ok], the result is "[bana ok]" with
                // scoreSingleMap {3: 2}, marking "na".
                for (int j = 0; j < syllableList.size(); j++) {
                    JSONObject syllable = (JSONObject)syllableList.get(j);
                    boolean flag = (boolean) syllable.get("flag");
                    String str = (String) syllable.get("syllable");
                    int strLength = str.length();
                    int length1 = mReplaceContent.length()+1;
                    if (!flag){
                        scoreSingleMap.put(length1-1,strLength);
                    }

                    mReplaceContent+=str;
                }
                // Words are separated by one space, and the closing bracket follows the last word
                // only.
                if (i == wordList.size()-1) {
                    mReplaceContent+="]";
                }else {
                    mReplaceContent+=" ";

                }

            }
        }
        return mReplaceContent;
    }
    private void parseJson(String text,String rightAnswer) {
        // A fresh map replaces the cleared one, so only this answer's misreads remain.
        scoreMap = new HashMap<>();
        // Matching runs on the lowercased answer: indices still fit the original text, but only
        // lowercase Word values can match.
        String lowercase = rightAnswer.toLowerCase();
        com.alibaba.fastjson.JSONArray wordList;
        try {
            wordList = (com.alibaba.fastjson.JSONArray) com.alibaba.fastjson.JSONArray.parse(text);

        } catch (Exception e) {
           JSONObject jsonObject =  (JSONObject) JSONObject.parse(text);
           wordList = (com.alibaba.fastjson.JSONArray) jsonObject.get("WordList");
        }
        if (wordList!=null) {

            int length = 0;
            String replaceContent = "";
            for (int i = 0; i < wordList.size(); i++) {
                JSONObject jsonObject = (JSONObject)wordList.get(i);
                boolean flag = (boolean) jsonObject.get("flag");
                String Word = (String) jsonObject.get("Word");
                // Each word is searched in the part of the answer not yet consumed, and length
                // counts the characters already consumed, so length + index is the position in the
                // full answer.
                int lastIndexOf = lowercase.indexOf(Word);
                if (lastIndexOf != -1) {
                    if (!flag){
                        scoreMap.put(length+lastIndexOf,Word.length());
                    }
                    replaceContent+=lowercase.substring(0,lastIndexOf+Word.length());
                    lowercase = lowercase.substring(lastIndexOf+Word.length(), lowercase.length());
                }

                length = replaceContent.length();
            }
        }

    }

    public String transport(String input){
        // Turns text into full-width form. A space becomes U+3000, and any char below 127 moves up
        // by 65248 into the full-width block, so 'A' (65) becomes 'Ａ' (65313); other chars stay as
        // they are.
        char[] c = input.toCharArray();
        for(int i=0;i<c.length;i++){
            if(c[i]==' '){
                c[i] = '\u3000';
            }else if(c[i]<'\177'){
                c[i] = (char)(c[i]+65248);

            }
        }
        return new String(c);
    }

    public static String stringFilter(String str)   {
        // For "【答案】：是！" the result is "[答案]:是!". The listed marks are swapped first, then 『』 are
        // removed and the ends trimmed.
        str=str.replaceAll("【","[").replaceAll("】","]")
                .replaceAll("！","!").replaceAll("：",":");// 替换中文标号
        String regEx="[『』]"; // 清除掉特殊字符
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }
}
