/*
 * Lists classes, each with a collapsible student list, a choose-all button and a count of chosen
 * students. Each bind recounts the item's students, counting a student as chosen when isChoose or
 * IsArrange is set, and derives the item's allSelect flag from that count. The count views,
 * mSelectCount and classMap are fields shared by all rows and overwritten on each bind. The select
 * setters store a position and request a rebind of that single row.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.ClassListBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyClassListAdapter extends BaseQuickAdapter<ClassListBean.ClassesBean, BaseViewHolder> {

    //是否全选 -1在不存在
    private int mItemAllSelect = -1;
    //班级选择
    private int mItemSelect;
    /**
     * These hold the views of whichever row was bound last.
     */
    private TextView mTv_count;
    private TextView mTv_chooseAll;
    private final List<ClassListBean.ClassesBean> data;
    private int mSelectCount;
    //班级
    private Map<Integer,Integer> classMap = new HashMap<>();

    public MyClassListAdapter(int layoutResId, @Nullable List<ClassListBean.ClassesBean> data) {
        super(layoutResId, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassListBean.ClassesBean item) {
        // classMap is reset to keys 1 to data.size(), all zero, on every bind. Only this row's
        // position is then updated, so at most one entry is non-zero after a bind.
        classMap.clear();
        for (int i = 0; i < data.size(); i++) {
            classMap.put(i+1,0);
        }

        // Restarts at zero on every bind, so it counts only the current item's students.
        mSelectCount = 0;

        mTv_count = helper.getView(R.id.tv_selectCount);
        mTv_chooseAll = helper.getView(R.id.tv_chooseAll);

        // Used as the classMap key. The keys set above start at 1, so position 0 adds a key of its
        // own.
        int position = helper.getLayoutPosition();

        String className = item.getName();
        helper.setText(R.id.tv_class, item.getGrade() + className);
        helper.addOnClickListener(R.id.tv_chooseAll);

        RecyclerView recyclerView = helper.getView(R.id.recycler_student);
        ImageView imageView = helper.getView(R.id.ic_jiantou);
        // isSelect drives expansion: a collapsed row hides the student list and shows the right
        // arrow, and an expanded row shows the list with the down arrow.
        if (!item.isSelect()) {
            recyclerView.setVisibility(View.GONE);
            imageView.setImageResource(R.mipmap.jiantou_right);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.task_under);
        }

        int totalCount = 0;
        for (ClassListBean.ClassesBean.GroupsBean student : item.Groups) {
            for (int i = 0; i < student.Students.size(); i++) {
                totalCount++;
                // Students already arranged count as selected even when isChoose is false.
                if (student.Students.get(i).isChoose||student.Students.get(i).IsArrange) {
                    mSelectCount++;
                }
            }
        }

        // For example, two groups of 3 and 4 students with all 7 chosen set allSelect true and
        // store 7 in classMap. A class with no students has 0 == 0, so it is also all-selected.
        if (totalCount == mSelectCount) {
            item.setAllSelect(true);
        } else {
            item.setAllSelect(false);
        }

        if (item.isAllSelect()) {
            mTv_chooseAll.setBackgroundResource(R.drawable.shape_class_select);
            mTv_chooseAll.setTextColor(mContext.getResources().getColor(R.color.white));
            classMap.put(position,totalCount);
        } else {
            mTv_chooseAll.setBackgroundResource(R.drawable.shape_text_chooseall_nomarl);
            mTv_chooseAll.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            classMap.put(position,0);
        }

        if (mSelectCount == 0) {
            mTv_count.setTextColor(mContext.getResources().getColor(R.color.color_1a1a1a));
        } else {
            mTv_count.setTextColor(mContext.getResources().getColor(R.color.color_ff7d4e));
        }
        // For example, "(3/7)", in orange because at least one student is chosen.
        mTv_count.setText("(" + mSelectCount + "/" + totalCount + ")");
    }


    /**
     * The no-head variants use index directly as the adapter position.
     */
    public void setNoHeadItemSelect(int index) {
        mItemSelect = index;
        notifyItemChanged(mItemSelect);
    }

    public void setNoHeadItemAllSelect(int index) {
        mItemAllSelect = index;
        notifyItemChanged(mItemAllSelect);
    }


    /**
     * These add one to index, so index 2 refreshes position 3; position 0 is then never the
     * target.
     */
    public void setItemSelect(int index) {
        mItemSelect = index + 1;
        notifyItemChanged(mItemSelect);
    }

    public void setItemAllSelect(int index) {
        mItemAllSelect = index + 1;
        notifyItemChanged(mItemAllSelect);
    }



}
