/*
 * Binds one card per exam result: its name, a nested list of class scores that can be collapsed to
 * the first two, action buttons and a type tag. The nested list is backed by a local list that the
 * toggle's click listener clears and refills in place before notifying the nested adapter. The
 * expanded state lives in item.openUp, so it survives rebinding. Clicks on the detail, pre-read,
 * push and arrange views are forwarded through the base adapter's child click listeners.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.TeacherListBean;

import java.util.ArrayList;
import java.util.List;

public class MoKaoMainAdapter extends BaseQuickAdapter<TeacherListBean.ResultBean, BaseViewHolder> {
    /**
     * When true, the push and arrange buttons are shown for every item whatever its pushStatus.
     */
    private final boolean mIsMiddle;

    /**
     * The boolean parameter is stored as mIsMiddle.
     */
    public MoKaoMainAdapter(int layoutResId, @Nullable List<TeacherListBean.ResultBean> data, boolean teacherListBean) {
        super(layoutResId, data);
        mIsMiddle = teacherListBean;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherListBean.ResultBean item) {
        helper.setText(R.id.tv_exam_name, item.getContainerName());

        final List<TeacherListBean.ResultBean.ClassScoresBean> examClasses = item.getClassScores();
        // This is a separate list because the toggle clears and refills it. Clearing examClasses
        // itself would lose the classes that are hidden while collapsed.
        List<TeacherListBean.ResultBean.ClassScoresBean> list = new ArrayList<>();
        // With more than two classes, the first two or all are bound as openUp says, and the toggle
        // shows. With two or fewer, all are bound and the toggle is gone. examClasses must not be null.
        if (examClasses.size() > 2) {
            helper.setGone(R.id.tv_switch, true);
            list.addAll(item.openUp ? examClasses : examClasses.subList(0, 2));
            helper.setText(R.id.tv_switch, item.openUp ? "收起" : "展开");
            // The icon gets bounds from its minimum size before setCompoundDrawables, which draws
            // a drawable at the bounds it already has.
            Drawable drawable = mContext.getResources().getDrawable(item.openUp ? R.mipmap.subject_right : R.mipmap.subject_under);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ((TextView) helper.getView(R.id.tv_switch)).setCompoundDrawables(null, null, drawable, null);
        } else {
            helper.setGone(R.id.tv_switch, false);
            list.addAll(examClasses);
        }

        // With no classes, the whole ll_root block is hidden and neither a nested adapter nor a
        // toggle listener is set.
        if (!list.isEmpty()) {
            helper.setGone(R.id.ll_root, true);
            RecyclerView recyclerView = helper.getView(R.id.recycler_item);
            // A new layout manager and nested adapter are created on every bind, replacing those
            // left from the row's previous item.
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

            final MokaoMainItemAdapter mokaoMainItemAdapter = new MokaoMainItemAdapter(R.layout.item_main, list);
            recyclerView.setAdapter(mokaoMainItemAdapter);

            final TextView tvSwitch = helper.getView(R.id.tv_switch);
            // tv_switch is visible only when there are more than two classes, so subList(0, 2)
            // inside this listener stays in range.
            tvSwitch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The branch reads the current state, and item.openUp flips only at the end.
                    // For example, with five classes collapsed, a click binds all five, sets the
                    // text to 收起 with the right icon, and then sets openUp to true.
                    if (item.openUp) {
                        list.clear();
                        list.addAll(examClasses.subList(0, 2));
                        mokaoMainItemAdapter.notifyDataSetChanged();
                        tvSwitch.setText("展开");

                        Drawable drawable2 = mContext.getResources().getDrawable(R.mipmap.subject_under);
                        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                        tvSwitch.setCompoundDrawables(null, null, drawable2, null);
                    } else {
                        list.clear();
                        list.addAll(examClasses);
                        mokaoMainItemAdapter.notifyDataSetChanged();
                        tvSwitch.setText("收起");

                        Drawable drawable2 = mContext.getResources().getDrawable(R.mipmap.subject_right);
                        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                        tvSwitch.setCompoundDrawables(null, null, drawable2, null);
                    }

                    item.openUp = !item.openUp;
                }
            });

        } else {
            helper.setGone(R.id.ll_root, false);
        }

        helper.addOnClickListener(R.id.tv_detail)
                .addOnClickListener(R.id.tv_preRead)
                .addOnClickListener(R.id.tv_push)
                .addOnClickListener(R.id.tv_arrange);


        // Push and arrange show when mIsMiddle is true or pushStatus is 1; every other case hides
        // both.
        if (mIsMiddle) {
            helper.setVisible(R.id.tv_push, true)
                    .setVisible(R.id.tv_arrange, true);
        } else if (item.pushStatus == 1) {
            helper.setVisible(R.id.tv_push, true)
                    .setVisible(R.id.tv_arrange, true);
        } else {
            helper.setVisible(R.id.tv_push, false)
                    .setVisible(R.id.tv_arrange, false);
        }

        // examinationType 1 gets the blue 全卷 tag; any other value gets the orange 听说 tag.
        if (item.examinationType == 1) {
            helper.setText(R.id.tv_tag, "全卷")
                    .setTextColor(R.id.tv_tag, Color.parseColor("#1398FF"))
                    .setBackgroundRes(R.id.tv_tag, R.drawable.shape_mokao_quanjuan_bg);
        } else {
            helper.setText(R.id.tv_tag, "听说")
                    .setTextColor(R.id.tv_tag, Color.parseColor("#FF7301"))
                    .setBackgroundRes(R.id.tv_tag, R.drawable.shape_mokao_tingshuo_bg);
        }

    }
}
