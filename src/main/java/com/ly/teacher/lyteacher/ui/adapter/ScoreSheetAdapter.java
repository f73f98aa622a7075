/*
 * Binds numbered answer-sheet cells. In score mode, the cell background follows the system score
 * string, and scores other than the two fixed values restore the cell's original background.
 * Outside score mode, the background shows whether a server or local answer exists.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.SubQuestionExamListBean;

import java.util.List;

public class ScoreSheetAdapter extends BaseQuickAdapter<SubQuestionExamListBean, BaseViewHolder> {
    private final boolean scoreMode;

    public ScoreSheetAdapter(int layoutResId, @Nullable List<SubQuestionExamListBean> data, boolean scoreMode) {
        super(layoutResId, data);
        this.scoreMode = scoreMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, SubQuestionExamListBean item) {
        int adapterPosition = helper.getAdapterPosition();
        // Cells are numbered from 1 by adapter position.
        helper.setText(R.id.tvName, ""+(adapterPosition + 1));
        if (scoreMode) {
            View tvName = helper.getView(R.id.tvName);
            // The view's own background is saved once in its tag, keyed by R.id.tvName, so a
            // recycled cell whose background was replaced by a mipmap can get it back later.
            if (tvName.getTag(R.id.tvName) == null) {
                tvName.setTag(R.id.tvName, new Object[]{tvName.getBackground()});
            }
            // Exact string comparison: "100.00" and "0.00" match, but "100" or "0" fall through to
            // the saved background. getSystemScore must be non-null.
            if (item.getSystemScore().equals("100.00")) {
                helper.setBackgroundRes(R.id.tvName, R.mipmap.icon_exam_wrong_unselected);
                helper.setText(R.id.tvName, "");
            } else if (item.getSystemScore().equals("0.00")) {
                helper.setBackgroundRes(R.id.tvName, R.mipmap.icon_exam_wrong_selected);
                helper.setText(R.id.tvName, "");
            } else {
                tvName.setBackgroundDrawable((Drawable) ((Object[]) tvName.getTag(R.id.tvName))[0]);
            }
        } else {
            // A cell counts as answered if either the server answer or the local answer is
            // non-empty.
            if (TextUtils.isEmpty(item.getUserAnswerContent()) && TextUtils.isEmpty(item.localAnswerContent)) {
                helper.setBackgroundRes(R.id.tvName, R.drawable.box_select2);
            } else {
                helper.setBackgroundRes(R.id.tvName, R.drawable.box_selected);
            }
        }
    }
}
