/*
 * Renders each student group as a header row with a nested student list, and keeps the group's
 * isChoose flag in step with its students' isChoose flags. A group flag of 1 or 2, set elsewhere,
 * is pushed down to every student when the row binds. Tapping a student toggles that student and
 * recomputes the group flag. Each such change posts a ChooseEvent on the default EventBus so
 * subscribers can recount, and taps on tv_type, cs_group and img go to the adapter's child-click
 * listener.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.ChooseEvent;
import com.ly.teacher.lyteacher.bean.ClassListBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GroupAdapter extends BaseQuickAdapter<ClassListBean.ClassesBean.GroupsBean, BaseViewHolder> {
    public GroupAdapter(int layoutResId, @Nullable List<ClassListBean.ClassesBean.GroupsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassListBean.ClassesBean.GroupsBean item) {
        ClassListBean.ClassesBean.GroupsBean group = item;
        // The group flag works as a command. 1 marks every student chosen, 2 clears every student,
        // and any other value leaves the students unchanged. Because this runs inside convert, it
        // repeats and posts a ChooseEvent on every bind while the flag is still 1 or 2.
        int count = group.isChoose;
        if (count == 1) {
            for (int i = 0; i < group.Students.size(); i++) {
                group.Students.get(i).isChoose = true;
            }
            EventBus.getDefault().post(new ChooseEvent());
        } else if (count == 2) {
            for (int i = 0; i < group.Students.size(); i++) {
                group.Students.get(i).isChoose = false;
            }
            EventBus.getDefault().post(new ChooseEvent());
        }
        RecyclerView stu = helper.getView(R.id.stu_rv);
        // A new StudentAdapter is built on each bind over the group's own Students list, so a
        // toggle writes straight into the group's data.
        StudentAdapter studentAdapter = new StudentAdapter(R.layout.item_student, group.Students);
        stu.setLayoutManager(new LinearLayoutManager(mContext));
        stu.setAdapter(studentAdapter);
        studentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ClassListBean.ClassesBean.GroupsBean.StudentsBean student = group.Students.get(position);
                // Arranged students ignore taps and keep their state.
                if (student.IsArrange) {
                    return;
                }
                student.isChoose = !student.isChoose;
                studentAdapter.notifyDataSetChanged();
                // Arranged students count as selected. The group becomes 1 only when every student
                // is chosen or arranged, and otherwise 0; this path never sets 2.
                int selected = 0;
                for (int j = 0; j < group.Students.size(); j++) {
                    if (group.Students.get(j).isChoose || group.Students.get(j).IsArrange) {
                        selected += 1;
                    }
                }
                if (selected == group.Students.size()) {
                    group.isChoose = 1;
                } else {
                    group.isChoose = 0;
                }
                EventBus.getDefault().post(new ChooseEvent());
            }
        });
        // The header count treats arranged students the same way. For example, 5 students with 2
        // arranged and 1 chosen show "（3/5）".
        int chooseCount = 0;
        for (int i = 0; i < group.Students.size(); i++) {
            if (group.Students.get(i).isChoose || group.Students.get(i).IsArrange) {
                chooseCount += 1;
            }
        }
        // The nested student list is visible while isOpen is true and gone otherwise.
        if (group.isOpen) {
            helper.setGone(R.id.stu_rv, true);
        } else {
            helper.setGone(R.id.stu_rv, false);
        }
        helper.setText(R.id.name, group.GroupName)
                .setText(R.id.group_num, "（" + chooseCount + "/" + group.Students.size() + "）")
                .setImageResource(R.id.img, group.isChoose == 1 ? R.mipmap.check_green_oval : R.mipmap.uncheck_green_oval)
                .addOnClickListener(R.id.tv_type)
                .addOnClickListener(R.id.cs_group)
                .addOnClickListener(R.id.img);
    }
}
