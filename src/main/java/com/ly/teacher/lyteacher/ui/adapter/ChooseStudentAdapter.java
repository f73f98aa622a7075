/*
 * Shows student groups, each with a nested student list, a chosen-count label and a group check
 * icon. The group's int isChoose drives bulk changes at the next bind: 1 marks every student
 * chosen, 2 clears them all, and 0 leaves student flags as they are. Every bulk or single change
 * posts a ChooseEvent on the default EventBus. Taps on tv_see, ll_switch and iv_type are only
 * registered here and reach whatever item-child listener the host sets.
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

public class ChooseStudentAdapter extends BaseQuickAdapter<ClassListBean.ClassesBean.GroupsBean, BaseViewHolder> {
    public ChooseStudentAdapter(int layoutResId, @Nullable List<ClassListBean.ClassesBean.GroupsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassListBean.ClassesBean.GroupsBean item) {
        // This runs on every bind, so a group left at 1 or 2 reapplies its bulk state and posts an
        // event each time its row is rebound.
        if (item.isChoose == 1) {
            for (int i = 0; i < item.Students.size(); i++) {
                item.Students.get(i).isChoose = true;
            }
            EventBus.getDefault().post(new ChooseEvent());
        } else if (item.isChoose == 2) {
            for (int i = 0; i < item.Students.size(); i++) {
                item.Students.get(i).isChoose = false;
            }
            EventBus.getDefault().post(new ChooseEvent());
        }
        RecyclerView recyclerView = helper.getView(R.id.rv_student);
        // The nested adapter wraps the group's own Students list, so flag changes made here show
        // up there directly.
        StudentItemAdapter studentItemAdapter = new StudentItemAdapter(R.layout.item_student_item, item.Students);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(studentItemAdapter);
        studentItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ClassListBean.ClassesBean.GroupsBean.StudentsBean studentsBean = item.Students.get(position);
                // Students who are already arranged cannot be toggled.
                if (studentsBean.IsArrange) {//已选学生
                    return;
                }
                studentsBean.isChoose = !studentsBean.isChoose;
                studentItemAdapter.notifyDataSetChanged();
                // Arranged students count as chosen, so a group becomes fully chosen once all its
                // other students are picked. Example: 3 students, 1 arranged and 1 picked; picking
                // the third gives 3 of 3 and sets isChoose to 1.
                int num = 0;
                for (int i = 0; i < item.Students.size(); i++) {
                    if (item.Students.get(i).isChoose || item.Students.get(i).IsArrange) {
                        num++;
                    }
                }
                if (num == item.Students.size()){
                    //全部选中
                    item.isChoose = 1;
                }else {
                    // Set to 0 rather than 2, so the next bind keeps the individual choices
                    // instead of clearing them.
                    item.isChoose = 0;
                }
                EventBus.getDefault().post(new ChooseEvent());
            }
        });

        // The same count as in the click handler, shown as "（num/total）".
        int num = 0;
        for (int i = 0; i < item.Students.size(); i++) {
            if (item.Students.get(i).isChoose || item.Students.get(i).IsArrange) {
                num++;
            }
        }

        if (item.isOpen) {
            // setGone with true makes the nested list visible, so an open group shows its
            // students.
            helper.setGone(R.id.rv_student, true);
        } else {
            helper.setGone(R.id.rv_student, false);
        }

        helper.setText(R.id.tvName, item.GroupName)
                .setText(R.id.tvNum, "（" + num + "/" + item.Students.size() + "）")
                .setImageResource(R.id.iv_type, item.isChoose == 1 ? R.mipmap.choose : R.mipmap.unchoose)
                .addOnClickListener(R.id.tv_see)
                .addOnClickListener(R.id.ll_switch)
                .addOnClickListener(R.id.iv_type)
        ;
    }
}
