/*
 * Renders one class per row with its grade and name, an expand arrow, a nested student list and a
 * select-all button with a selected/total counter. convert counts students whose isChoose or
 * IsArrange flag is set and writes the all-selected result back into the item through
 * setAllSelect. It then styles the button and the counter from that result. Clicks on
 * tv_select_all are reported through BaseQuickAdapter's child-click listener, so the host handles
 * them. The view fields, selectedCount and studentCounts are shared by all rows and are
 * overwritten on every convert call.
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

public class ClassGroupAdapter extends BaseQuickAdapter<ClassListBean.ClassesBean, BaseViewHolder> {
    /**
     * This is the adapter's data list as set up by the constructor. Its size decides how many keys
     * studentCounts is reset to.
     */
    private final List<ClassListBean.ClassesBean> classes;
    /**
     * Points to the counter view of whichever row was bound last, because convert reassigns it
     * each time.
     */
    private TextView selectedCountView;
    private int selectedCount;
    private int selectedPosition = -1; // 初始值设置为-1，表示没有选中项
    /**
     * convert refills this on every call with keys 1 to classes.size() set to 0. It then stores
     * the bound row's layout position with either its total or 0.
     */
    private Map<Integer, Integer> studentCounts = new HashMap<>();  // 用来存储每个班级全选时的学生数
    private TextView selectAllView;

    public ClassGroupAdapter(int layoutResId, @Nullable List<ClassListBean.ClassesBean> data) {
        super(layoutResId, data);
        classes = mData;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassListBean.ClassesBean item) {
        studentCounts.clear();
        for (int i = 0; i < classes.size(); i++) {
            studentCounts.put(i + 1, 0);
        }
        // Reset per row because the field is shared by all rows; without the reset, the previous
        // row's count would carry over and add up.
        selectedCount = 0;
        selectedCountView = helper.getView(R.id.tv_select_count);
        selectAllView = helper.getView(R.id.tv_select_all);

        int index = helper.getLayoutPosition();
        final String className = item.getName();
        helper.setText(R.id.tv_name, item.getGrade() + className);
        // Registers the select-all button for BaseQuickAdapter's child-click callback instead of
        // handling the click here.
        helper.addOnClickListener(R.id.tv_select_all);
        RecyclerView rvStudents = helper.getView(R.id.rv_students);
        ImageView ivArrow = helper.getView(R.id.iv_arrow);
        // isSelect drives expansion. True shows the nested student list with the open arrow. False
        // sets the list to GONE so it takes no space.
        if (item.isSelect()) {
            rvStudents.setVisibility(View.VISIBLE);
            ivArrow.setImageResource(R.drawable.ic_select_open);
        } else {
            rvStudents.setVisibility(View.GONE);
            ivArrow.setImageResource(R.drawable.ic_select_grey_arrow_down);
        }
        int totalStudents = 0;
        //计算下面的选中数量和总的学生数量
        for (ClassListBean.ClassesBean.GroupsBean studentsBean : item.Groups) {
            for (int i = 0; i < studentsBean.Students.size(); i++) {
                totalStudents++;
                // A student counts as selected if chosen now or already arranged. For example, a
                // class of 3 with one chosen and one arranged student gives 2/3.
                if (studentsBean.Students.get(i).isChoose || studentsBean.Students.get(i).IsArrange) {
                    selectedCount++;
                }
            }
        }

        // With no groups or no students, both numbers are 0 and the class is marked all selected.
        if (totalStudents == selectedCount) {
            item.setAllSelect(true);
        } else {
            item.setAllSelect(false);
        }

        // 更新全选状态
        if (item.isAllSelect()) {
            selectAllView.setBackgroundResource(R.drawable.bg_select_all);
            selectAllView.setTextColor(mContext.getResources().getColor(R.color.white));
            studentCounts.put(index, totalStudents);
        } else {
            selectAllView.setBackgroundResource(R.drawable.bg_unselect_add_class);
            selectAllView.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
            studentCounts.put(index, 0);
        }

        //更新选中的个数和总个数信息
        if (selectedCount == 0) {
            selectedCountView.setTextColor(mContext.getResources().getColor(R.color.text_hint_color));
        } else {
            selectedCountView.setTextColor(mContext.getResources().getColor(R.color.orange));
        }
        selectedCountView.setText("(" + selectedCount + "/" + totalStudents + ")");

    }

    /**
     * Stores position + 1 and refreshes that row, so the row after the given position is the one
     * rebound.
     */
    public void highlightItem(int position) {
        // 更新选中的位置
        this.selectedPosition = position + 1;
        notifyItemChanged(selectedPosition);
    }

    /**
     * Unlike highlightItem, this stores the position unchanged before refreshing that row.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyItemChanged(position); // 更新该项的显示状态
    }
}
