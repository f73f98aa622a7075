/*
 * Binds each big question of an exam to a list row showing its title, a count label and a type
 * icon. The count label always starts at zero over the number of sub-questions, with the zero
 * drawn in orange. The icon is chosen from the question type code. BaseQuickAdapter calls convert
 * once per visible row, and nothing is kept between rows.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.MyApplication;
import com.ly.teacher.lyteacher.bean.SubQuestionListBean;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.ExamByIdBean;
import com.ly.teacher.lyteacher.utils.AppUtils;

import java.util.List;

public class BigQuestionAdapter3 extends BaseQuickAdapter<ExamByIdBean.DataBean.BigQuestionlistBean, BaseViewHolder> {

    public BigQuestionAdapter3(int layoutResId, @Nullable List<ExamByIdBean.DataBean.BigQuestionlistBean> data) {
        super(layoutResId, data);
        AppUtils.isTablet(MyApplication.getInstance());
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamByIdBean.DataBean.BigQuestionlistBean item) {

        List<SubQuestionListBean> subQuestions = item.getSubQuestionList();
        helper.setText(R.id.tv_name, item.getQuestionTitle());
        // The numerator is fixed at 0, so a question with 4 sub-questions reads "0/4".
        // getSubQuestionList must return a list here, because size() is called on it directly.
        String formatStr = "0/" + subQuestions.size();
        SpannableString builder = new SpannableString(formatStr);

        //着色部分
        ForegroundColorSpan citySpan = new ForegroundColorSpan(Color.parseColor("#FF7000"));
        // The span covers only the characters of "0", which is index 0 to 1, so in "0/4" only the
        // leading 0 turns orange and "/4" keeps the view's own color.
        builder.setSpan(citySpan, 0, String.valueOf(0).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_count, builder);
        ImageView ivIcon = helper.getView(R.id.iv_type);
        // Several type codes share one icon, and any code not listed here, such as 1 or 7, falls
        // through to the default icon.
        switch (item.getQuestionType()) {
            case 2:
            case 12:
            case 15:
            case 16:
                ivIcon.setImageResource(R.drawable.multiple_choice);
                break;
            case 3:
            case 5:
                ivIcon.setImageResource(R.drawable.group_not_teacher);
                break;
            case 6:
                ivIcon.setImageResource(R.drawable.xialusuo);
                break;
            default:
                ivIcon.setImageResource(R.drawable.matt_writing);
                break;
        }
    }
}
