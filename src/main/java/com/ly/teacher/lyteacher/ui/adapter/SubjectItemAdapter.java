/*
 * Binds one task row of a picking list. Each row shows the task name and, when a saved selection
 * for the same group and task holds question ids, a "已选 N 题" label with N in orange. The saved
 * selections are read from PrefsHelper on every bind: from "chooseList" when the adapter is built
 * with answer true, and from "subjectList" otherwise. mName picks which saved group applies to all
 * rows.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.SingleArticlesBean;
import com.ly.teacher.lyteacher.bean.TaskBean;
import com.ly.teacher.lyteacher.bean.TrainNameTypeBean;
import com.ly.teacher.lyteacher.utils.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

class SubjectItemAdapter extends BaseQuickAdapter<SingleArticlesBean.TeachsBean.UnitsBean.TrainsBean.TasksBean,BaseViewHolder> {

    private final boolean mAnswer;
    private final String mName;

    public SubjectItemAdapter(int layoutResId, @Nullable List<SingleArticlesBean.TeachsBean.UnitsBean.TrainsBean.TasksBean> data, boolean answer, String name) {
        super(layoutResId, data);
        mAnswer = answer;
        mName = name;
    }

    @Override
    protected void convert(BaseViewHolder helper, SingleArticlesBean.TeachsBean.UnitsBean.TrainsBean.TasksBean item) {
        helper.setText(R.id.tv_name,item.getName());
        List<TrainNameTypeBean> localList = new ArrayList<>();
        if (mAnswer) {
            localList = PrefsHelper.getList(mContext, "chooseList");
        }else {
            localList = PrefsHelper.getList(mContext, "subjectList");
        }
        // Scans every saved group and each of its tasks. The first entry whose group name equals
        // mName, whose task id equals the row id and whose question id list is non-empty shows the
        // label and returns at once.
        for (int i = 0; i < localList.size(); i++) {
            TrainNameTypeBean trainNameTypeBean = localList.get(i);
            for (int i1 = 0; i1 < trainNameTypeBean.getList().size(); i1++) {
                TaskBean taskBean = trainNameTypeBean.getList().get(i1);
                if (TextUtils.equals(mName,trainNameTypeBean.getName())
                        && TextUtils.equals(item.getId(),taskBean.getTaskId())
                        && trainNameTypeBean.getList().get(i1).getQIds().size() != 0){
                    String head = "已选 ";
                    String end = " 题";
                    String s = head + trainNameTypeBean.getList().get(i1).getQIds().size() + end;
                    SpannableString spannableString = new SpannableString(s);
                    // Colors only the count. For 12 selected, s is "已选 12 题", head length is 3,
                    // and the span covers indices 3 up to 5.
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF581C")),head.length(),head.length() + String.valueOf(trainNameTypeBean.getList().get(i1).getQIds().size()).length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    helper.setGone(R.id.tv_subjectSelect,true).setText(R.id.tv_subjectSelect,spannableString);

                    return;
                }
            }
            // The label is hidden only after the last group has been scanned without a match. With
            // an empty saved list the loop never runs and the view keeps whatever visibility it
            // had.
            if (i == (localList.size() - 1)) {
                helper.setGone(R.id.tv_subjectSelect,false);
            }

        }



    }
}
