/*
 * Draws one class row whose nested list shows that class's groups, and keeps the class's selection
 * display in step with the group and student flags. convert applies the class-wide "all select"
 * state to every group and student, sets the row's check icon and whether the group list is
 * expanded, and attaches a fresh GroupAdapter over the same groups list. Taps inside that nested
 * list change the group beans in place. Each tap then recomputes the "chosen/total" student
 * counter and the class check icon, so the bean tree is the shared state between the two adapters.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.ClassListBean;

import java.util.List;

public class ClassSelectAdapter extends BaseQuickAdapter<ClassListBean.ClassesBean, BaseViewHolder> {

    public ClassSelectAdapter(int layoutResId, @Nullable List<ClassListBean.ClassesBean> data) {
        super(layoutResId, data);
    }

    /**
     * Counts the groups whose isChoose is exactly 1 and shows the checked icon only when that
     * count equals the number of groups. For example, three groups with isChoose 1, 1 and 2 give 2
     * of 3, so the row shows unchecked. An empty list gives 0 == 0 and shows checked.
     */
    private void updateGroupCheckState(List<ClassListBean.ClassesBean.GroupsBean> groups, BaseViewHolder helper, boolean isAllSelect) {
        int count = 0;
        for (int j = 0; j < groups.size(); j++) {
            if (groups.get(j).isChoose==1) {
                count++;
            }
        }
        if (count==groups.size()) {
            helper.setImageResource(R.id.iv_check, R.mipmap.check);
        } else {
            helper.setImageResource(R.id.iv_check, R.mipmap.creat_hw_uncheck);
        }
    }

    /**
     * Adds up every group's Students size into sum, counts the students whose isChoose is true,
     * and writes title + "count/sum". For example, groups of 2 and 3 students with one chosen give
     * title + "1/5". Each group's Students list must be non-null. It then redraws the nested list
     * and recomputes the class icon, so the icon reflects the group flags last.
     */
    private void updateSelectedCount(List<ClassListBean.ClassesBean.GroupsBean> groups, BaseViewHolder helper, String title, GroupAdapter groupAdapter, boolean isAllSelect) {
        int count = 0;

        int sum = 0;
        for (int i = 0; i < groups.size(); i++) {
            List<ClassListBean.ClassesBean.GroupsBean.StudentsBean> students = groups.get(i).Students;
            sum += students.size();
            for (int j = 0; j < students.size(); j++) {
                if (students.get(j).isChoose) {
                    count++;
                }
            }
        }
        helper.setText(R.id.tv_class_name, title + count + "/" + sum);
        if (groupAdapter != null) {
            groupAdapter.notifyDataSetChanged();
        }
        updateGroupCheckState(groups, helper, isAllSelect);
    }


    @Override
    protected void convert(BaseViewHolder helper, ClassListBean.ClassesBean item) {
        List<ClassListBean.ClassesBean.GroupsBean> groups = item.Groups;
        // All-select is pushed down before counting: every group becomes 1 and every student
        // becomes chosen. The counter drawn below therefore reads total/total, and the group-based
        // icon check agrees with the checked icon set here.
        if (item.isAllSelect()) {
            helper.setImageResource(R.id.iv_check, R.mipmap.check);

            for (int i = 0; i < groups.size(); i++) {
                ClassListBean.ClassesBean.GroupsBean groupsBean = groups.get(i);
                groupsBean.isChoose = 1;
                for (int j = 0; j < groupsBean.Students.size(); j++) {
                    groupsBean.Students.get(j).isChoose = true;
                }
            }
        } else {
            helper.setImageResource(R.id.iv_check, R.mipmap.creat_hw_uncheck);
        }

        // In this adapter library setGone(id, true) makes the view visible, so the nested group
        // list shows only while isOpen is true.
        if (item.isOpen) {
            helper.setGone(R.id.rv_group, true);
        }else{
            helper.setGone(R.id.rv_group, false);
        }
        // Clicks on these three views go to the outer adapter's item-child listener, not to the
        // handler below.
        helper.addOnClickListener(R.id.iv_group_open).addOnClickListener(R.id.tv_all_select).addOnClickListener(R.id.iv_check);
        RecyclerView recyclerView = helper.getView(R.id.rv_group);
        // A new GroupAdapter is built on every bind, but it wraps item.Groups itself, so flags
        // changed through it persist in the class bean across rebinds.
        GroupAdapter groupAdapter = new GroupAdapter(R.layout.group_select_item_view, groups);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(groupAdapter);
        // The icon set above can be overridden here, because updateSelectedCount ends by setting
        // the icon from the group flags.
        updateSelectedCount(groups, helper, item.getGrade() + item.getName(), groupAdapter, item.isAllSelect());
        groupAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ClassListBean.ClassesBean.GroupsBean groupsBean = groups.get(position);
                switch (view.getId()) {
                    case R.id.img: // GroupAdapter's ids
                    case R.id.tv_group_name:
                    case R.id.tv_use_state:
                        // Group states cycle as 0 or 2 to 1, and 1 to 2. After its first tap a
                        // group alternates between 1 (chosen) and 2. Student flags are not touched
                        // here, so the counter changes only when those flags change elsewhere.
                        if (groupsBean.isChoose == 0||groupsBean.isChoose == 2) {
                            groupsBean.isChoose = 1;
                        }else{
                            groupsBean.isChoose = 2;
                        }
                        groupAdapter.notifyDataSetChanged();
                        updateGroupCheckState(groups, helper, item.isAllSelect());
                        updateSelectedCount(groups, helper, item.getGrade() + item.getName(), groupAdapter, item.isAllSelect());
                        break;
                    case R.id.cs_group:
                    case R.id.iv_group_open:
                        // Expanding or collapsing a group only flips its own isOpen and redraws.
                        // Selection and counts are left as they are.
                        groupsBean.isOpen = !groupsBean.isOpen;
                        groupAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }
}
