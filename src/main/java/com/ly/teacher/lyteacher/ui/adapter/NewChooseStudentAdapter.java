/*
 * Shows one row per class with a nested list of its groups, so a teacher can pick groups within
 * the class. Each bind builds a new ChooseStudentAdapter over the class's own group list, so the
 * row, the child list and the caller's data all share the same group and student flags. Group
 * clicks in the child list change those flags. After each click, initNum recounts chosen students
 * for the header text and initAllChooseBtn sets the class icon from the group states.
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

public class NewChooseStudentAdapter extends BaseQuickAdapter<ClassListBean.ClassesBean, BaseViewHolder> {

    public NewChooseStudentAdapter(int layoutResId, @Nullable List<ClassListBean.ClassesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassListBean.ClassesBean item) {
        List<ClassListBean.ClassesBean.GroupsBean> groups = item.Groups;
        ChooseStudentAdapter childAdapter;

        // An all-selected class forces every group to state 1 and every student to chosen on each
        // bind, writing into the model. The icon set here is then replaced by initAllChooseBtn,
        // which runs through initNum.
        if (item.isAllSelect()) {
            helper.setImageResource(R.id.iv_allchoose, R.mipmap.choose);
            for (int i = 0; i < groups.size(); i++) {
                ClassListBean.ClassesBean.GroupsBean groupsBean = groups.get(i);
                groupsBean.isChoose = 1;
                for (int j = 0; j < groupsBean.Students.size(); j++) {
                    ClassListBean.ClassesBean.GroupsBean.StudentsBean studentsBean = groupsBean.Students.get(j);
                    studentsBean.isChoose = true;
                }
            }
        } else {
            helper.setImageResource(R.id.iv_allchoose, R.mipmap.unchoose);
        }

        // isOpen decides whether the nested student list is shown or gone.
        if (item.isOpen) {
            helper.setGone(R.id.rv_student, true);
        } else {
            helper.setGone(R.id.rv_student, false);
        }

        // These three clicks on the class row go to the OnItemChildClickListener set on this
        // adapter; the same ids inside the child list are handled below.
        helper.addOnClickListener(R.id.ll_switch)
                .addOnClickListener(R.id.iv_type)
                .addOnClickListener(R.id.iv_allchoose);
        RecyclerView recyclerView = helper.getView(R.id.rv_student);
        // A new child adapter is made on every bind, so the listener below always acts on this
        // row's groups and item.
        childAdapter = new ChooseStudentAdapter(R.layout.item_choose_student, groups);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(childAdapter);
        initNum(groups, helper, item.getGrade() + item.getName(), childAdapter, item.isAllSelect());
        ChooseStudentAdapter finalChildAdapter = childAdapter;
        childAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ClassListBean.ClassesBean.GroupsBean bean = groups.get(position);
                switch (view.getId()) {
                    // Opening or closing a group only flips its isOpen and redraws the child list.
                    case R.id.ll_switch:
                        bean.isOpen = !bean.isOpen;
                        finalChildAdapter.notifyDataSetChanged();
                        break;
                    case R.id.iv_allchoose:
                    case R.id.iv_type:
                        // Group state cycles: 0 or 2 becomes 1, and 1 becomes 2. Only state 1
                        // counts as chosen for the class icon. A group taken off clears the
                        // class's all-selected mark, so the next bind does not choose it again.
                        int choose = bean.isChoose;
                        if (choose == 0 || choose == 2) {
                            bean.isChoose = 1;
                        } else {
                            bean.isChoose = 2;
                            item.setAllSelect(false);
                        }
                        finalChildAdapter.notifyDataSetChanged();
                        initAllChooseBtn(groups, helper, item.isAllSelect());
                        initNum(groups, helper, item.getGrade() + item.getName(), finalChildAdapter, item.isAllSelect());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Counts students whose flag is set across all groups, then writes the name, the chosen count
     * and the total. For groups of 5 and 4 students with 3 chosen, the text ends in 3/9. Only
     * student flags are counted here, not group states.
     */
    private void initNum(List<ClassListBean.ClassesBean.GroupsBean> groups, BaseViewHolder helper, String name, ChooseStudentAdapter childAdapter, boolean isAll) {
        int choose = 0;
        int allNum = 0;
        for (int i = 0; i < groups.size(); i++) {
            List<ClassListBean.ClassesBean.GroupsBean.StudentsBean> students = groups.get(i).Students;
            allNum += students.size();
            for (int j = 0; j < students.size(); j++) {
                if (students.get(j).isChoose) {
                    choose++;
                }
            }
        }
        helper.setText(R.id.tv_switch, name + choose + "/" + allNum);
        if (childAdapter != null) {
            childAdapter.notifyDataSetChanged();
        }
        initAllChooseBtn(groups, helper, isAll);
    }

    /**
     * The chosen icon appears only when every group is in state 1. With 2 of 3 groups chosen it
     * shows unchosen, and an empty group list counts as all chosen because 0 equals 0.
     */
    private void initAllChooseBtn(List<ClassListBean.ClassesBean.GroupsBean> groups, BaseViewHolder helper, boolean isAll) {
        int allchooseChoose = 0;
        for (int j = 0; j < groups.size(); j++) {
            if (groups.get(j).isChoose == 1) {
                allchooseChoose += 1;
            }
        }

        if (allchooseChoose == groups.size()) {
            helper.setImageResource(R.id.iv_allchoose, R.mipmap.choose);
        } else {
            helper.setImageResource(R.id.iv_allchoose, R.mipmap.unchoose);
        }
    }


}
