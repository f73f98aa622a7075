/*
 * Binds one row per big question. Each row shows the question's title, an answered count of the
 * form "0/n" with the leading 0 in orange, and an icon picked by switching on the question type.
 * The count's first number is the literal 0, so every row shows 0 answered whatever the
 * sub-questions hold.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.MyApplication;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.ExamByIdBean;
import com.ly.teacher.lyteacher.bean.SubQuestionListBean;
import com.ly.teacher.lyteacher.utils.AppUtils;

import java.util.List;

/**
 * Lists big questions with an icon chosen by question type and an answered count that always
 * starts at 0.
 */
public class ExamQuestionTypeAdapter extends BaseQuickAdapter<ExamByIdBean.DataBean.BigQuestionlistBean, BaseViewHolder> {
        private final boolean mIsPad;

        public ExamQuestionTypeAdapter(int layoutId, @Nullable List<ExamByIdBean.DataBean.BigQuestionlistBean> data) {
            super(layoutId, data);
            // Decided once per adapter from the application, not per row.
            mIsPad = AppUtils.isTablet(MyApplication.getInstance());
        }

        @Override
        protected void convert(BaseViewHolder helper, ExamByIdBean.DataBean.BigQuestionlistBean item) {
            // The sub-question list must be non-null, since its size builds the count text.
            List<SubQuestionListBean> subQuestionList = item.getSubQuestionList();
            helper.setText(R.id.name, item.getQuestionTitle());
            // For example, 4 sub-questions give "0/4"; the span covers only the leading "0", one
            // character long.
            String s = "0/" + subQuestionList.size();
            SpannableString ss = new SpannableString(s);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FF7000")), 0, String.valueOf(0).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The count is rebuilt on every bind, so a recycled row never shows a previous item's
            // total.
            helper.setText(R.id.tv_total, ss);
            ImageView img = helper.getView(R.id.iv_src);
            // Any type without a case here, including 20, 21, 35 and 43, gets the sentence icon.
            switch (item.getQuestionType()) {
                // Types 2, 12, 15 and 16 share the paragraph icon; 3 and 5 share the answer icon;
                // 6 has the text icon.
                case 2:
                    img.setImageResource(R.mipmap.exam_duanluo);
                    break;
                case 3:
                case 5:
                    img.setImageResource(R.mipmap.exam_huida);
                    break;
                case 6:
                    img.setImageResource(R.mipmap.exam_text);
                    break;
                case 12:
                    img.setImageResource(R.mipmap.exam_duanluo);
                    break;
                case 15:
                    img.setImageResource(R.mipmap.exam_duanluo);
                    break;
                case 16:
                    img.setImageResource(R.mipmap.exam_duanluo);
                    break;
                default:
                    img.setImageResource(R.mipmap.exam_sentence);
                    break;
            }
        }
    }
