/*
 * Shows each task's name and, when saved selections hold questions for it, a "已选 N 题" count. On
 * every bind the saved selections are read through PrefsHelper under "chooseList" in choose mode
 * or "subjectList" otherwise. An entry matches when its name equals groupName and one of its items
 * has this task's id and a non-empty question-id list. The first match shows the count and
 * returns; otherwise the count view ends up hidden.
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
import com.ly.teacher.lyteacher.bean.TrainNameTypeBean;
import com.ly.teacher.lyteacher.utils.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

class TaskAdapter2 extends BaseQuickAdapter<SingleArticlesBean.TeachsBean.UnitsBean.TrainsBean.TasksBean, BaseViewHolder> {

    private final boolean chooseMode;

    private final String groupName;

    public TaskAdapter2(int layoutResId, @Nullable List<SingleArticlesBean.TeachsBean.UnitsBean.TrainsBean.TasksBean> data, boolean chooseMode, String groupName) {
        super(layoutResId, data);
        this.chooseMode = chooseMode;
        this.groupName = groupName;
    }

    @Override
    protected void convert(BaseViewHolder helper, SingleArticlesBean.TeachsBean.UnitsBean.TrainsBean.TasksBean item) {
        helper.setText(R.id.tv_item_resource_type, item.getName());

        List subjectList = new ArrayList<>();
        if (chooseMode) {
            // Each element is later cast to TrainNameTypeBean, so the saved list must hold only
            // that type.
            subjectList = PrefsHelper.getList(mContext, "chooseList");
        } else {
            subjectList = PrefsHelper.getList(mContext, "subjectList");
        }


        for (int i = 0;i < subjectList.size();i ++) {
            TrainNameTypeBean bean = (TrainNameTypeBean) subjectList.get(i);
            for (int j = 0;j < bean.getList().size();j ++) {
                // The group name is checked inside the inner loop, so entries for other groups are
                // still walked item by item but never match.
                if (TextUtils.equals(groupName, bean.getName()) && TextUtils.equals(item.getId(), bean.getList().get(j).getTaskId()) && bean.getList().get(j).getQIds().size() != 0) {
                    SpannableString spannableString = new SpannableString("已选 " + bean.getList().get(j).getQIds().size() + " 题");
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF581C"));
                    // "已选 " is 3 characters, so the colour starts at 3 and covers just the digits:
                    // 12 questions gives "已选 12 题" with indices 3 to 5 coloured.
                    spannableString.setSpan(colorSpan, 3, String.valueOf(bean.getList().get(j).getQIds().size()).length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    helper.setGone(R.id.tv_item_type_amount, true).setText(R.id.tv_item_type_amount, spannableString);
                    return;
                }
            }
            // The count is hidden only after the last entry finds no match. With an empty saved
            // list, it is hidden after the loop.
            if (i == subjectList.size() - 1) {
                helper.setGone(R.id.tv_item_type_amount, false);
            }
        }
        // Reached whenever no item matched, including when nothing is saved.
        helper.setGone(R.id.tv_item_type_amount, false);
    }
}
