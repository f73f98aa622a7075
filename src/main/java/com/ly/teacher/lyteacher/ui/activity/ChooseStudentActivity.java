/*
 * Lets a teacher pick students group by group from a list passed in through start, then hands the
 * edited list back on EventBus when save is tapped. The groups list is the one piece of shared
 * state: the adapter renders that same instance, and each click handler changes its isChoose and
 * isOpen flags and then asks for a redraw. After each change, refreshCountAndList recounts the
 * "chosen/total" label and, through updateSelectAllIcon, re-derives allChosen and the select-all
 * icon from the group flags. A ChooseEvent triggers the same recount.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseGuActivity;
import com.ly.teacher.lyteacher.bean.ChooseEvent;
import com.ly.teacher.lyteacher.bean.ClassListBean;
import com.ly.teacher.lyteacher.ui.adapter.GroupAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import qiu.niorgai.StatusBarCompat;

public class ChooseStudentActivity extends BaseGuActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_head)
    TextView mTvHead;
    @BindView(R.id.rl_head)
    RelativeLayout mRlHead;
    @BindView(R.id.iv_allchoose)
    ImageView mIvAllchoose;
    @BindView(R.id.tv_allchoose)
    TextView mTvAllchoose;
    @BindView(R.id.ll_allchoose)
    LinearLayout mLlAllchoose;
    @BindView(R.id.rv_student)
    RecyclerView mRvStudent;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    /**
     * Mirrors the select-all icon. updateSelectAllIcon recomputes it from the groups, so a
     * select-all tap toggles from the last derived value, not from the intent flag.
     */
    private boolean allChosen;
    private GroupAdapter studentAdapter;
    /**
     * Working list filled in initView and handed to GroupAdapter by reference, so edits here show
     * after notifyDataSetChanged. It is also the object posted on save.
     */
    private List<ClassListBean.ClassesBean.GroupsBean> groups = new ArrayList<>();



    /**
     * 全选按钮是否需要全选对号显示
     */
    private void updateSelectAllIcon() {
        int chooseTotal = 0;

        // 统计整组选中的小组数
        for(int i = 0; i < groups.size(); i++) {
            if (groups.get(i).isChoose == 1) {
                chooseTotal++;
            }
        }

        // Only groups whose isChoose is exactly 1 count, so a single group with 0 or 2 clears the
        // flag. With no groups, 0 equals 0 and the icon shows as chosen.
        if (chooseTotal == groups.size()) {
            allChosen = true;
        } else{
            allChosen = false;
        }

        if (allChosen) {
            mIvAllchoose.setImageResource(R.mipmap.choose);
        } else {
            mIvAllchoose.setImageResource(R.mipmap.unchoose);
        }
    }

    /**
     * 刷新左下角人数显示和adapter
     */
    private void refreshCountAndList() {
        int chooseTotal = 0;
        int total = 0;
        // 遍历所有小组的所有同学
        for(int i = 0; i < groups.size(); i++) {
            List<ClassListBean.ClassesBean.GroupsBean.StudentsBean> students = groups.get(i).Students;
            total += students.size();
            for (int j = 0; j < students.size(); j++) {
                // Arranged students count as chosen whether or not they are ticked. For example,
                // groups of 3 and 2 students with one ticked and one arranged give "2/5".
                if (students.get(j).isChoose || students.get(j).IsArrange) {
                    chooseTotal++;
                }
            }
        }
        mTvNum.setText(chooseTotal+"/" + total);
        // initView calls this before the adapter exists, so the null check lets the first recount
        // run without a redraw.
        if (studentAdapter != null && mRvStudent != null) {
            studentAdapter.notifyDataSetChanged();
        }
        // Runs last so the icon reflects the same group flags that were just rendered.
        updateSelectAllIcon();
    }

    /**
     * The list must be Serializable at runtime, since it travels in the intent under the "groups"
     * key that initView reads back.
     */
    public static void start(Context context, List<ClassListBean.ClassesBean.GroupsBean> groups, boolean isAllChoose) {
        Intent intent = new Intent(context, ChooseStudentActivity.class);
        intent.putExtra("groups", (Serializable)groups);
        intent.putExtra("isAllChoose", isAllChoose);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_status_bar));
        mStateLayout.showSuccessView();
        Intent intent = getIntent();
        List<ClassListBean.ClassesBean.GroupsBean> extraGroups = (List<ClassListBean.ClassesBean.GroupsBean>)intent.getSerializableExtra("groups");
        // This is only the starting flag; refreshCountAndList below recomputes allChosen from the
        // group flags.
        allChosen = intent.getBooleanExtra("isAllChoose", false);

        // Without a "groups" extra, addAll has nothing to copy, so this screen must be opened
        // through start.
        groups.clear();
        groups.addAll(extraGroups);

        // When opened with everything chosen, every group and every student, arranged ones
        // included, is marked chosen before the first count.
        if (allChosen) {
            mIvAllchoose.setImageResource(R.mipmap.choose);
            // 遍历所有小组的所有同学,使所有同学状态均是选中状态
            for(int i = 0; i < groups.size(); i++) {
                ClassListBean.ClassesBean.GroupsBean group = groups.get(i);
                group.isChoose = 1;
                for (int j = 0; j < group.Students.size(); j++) {
                    group.Students.get(j).isChoose = true;
                }
            }
        }

        refreshCountAndList();


        studentAdapter = new GroupAdapter(R.layout.item_group, groups);
        mRvStudent.setLayoutManager(new LinearLayoutManager(this));
        mRvStudent.setAdapter(studentAdapter);
        studentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes groups directly because the adapter was built on this same
                // list.
                ClassListBean.ClassesBean.GroupsBean group = groups.get(position);
                switch (view.getId()) {
                    case R.id.img:
                    case R.id.tv_type:
                        // 组内学生均已安排时提示没有可选择的学生
                        if (group.Students.size() > 0) {
                            for (int i = 0; i < group.Students.size(); i++) {
                                if (!group.Students.get(i).IsArrange) {
                                    break;
                                } else if (i == group.Students.size() - 1) {
                                    Toast.makeText(ChooseStudentActivity.this, "没有可选择的学生哦~", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                        }
                        // 1 becomes 2, and 0 or 2 becomes 1; any other value becomes 2.
                        group.isChoose = ((group.isChoose != 0) && (group.isChoose != 2)) ? 2 : 1;
                        studentAdapter.notifyDataSetChanged();
                        updateSelectAllIcon();
                        refreshCountAndList();

                        break;
                    case R.id.cs_group:
                        // Flips only the open flag; choice counts do not change, so no recount is
                        // needed.
                        group.isOpen = group.isOpen ? false : true;
                        studentAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });

    }

    @Override
    public boolean getEventBusState() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_student;
    }

    /**
     * Any ChooseEvent, whatever it carries, only triggers a recount of the label and icon from
     * groups.
     */
    @Subscribe
    public void onEvent(ChooseEvent event) {
        refreshCountAndList();
    }


    @OnClick({R.id.iv_back, R.id.iv_allchoose, R.id.tv_allchoose, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.iv_allchoose:
            case R.id.tv_allchoose:
                // 遍历所有小组的所有同学,遇到可选的学生即停止;若全部已安排则提示没有可选择的学生
                for(int i = 0; i < groups.size(); i++) {
                    ClassListBean.ClassesBean.GroupsBean group = groups.get(i);
                    boolean mbreak = false;
                    for (int j = 0; j < group.Students.size(); j++) {
                        if (!group.Students.get(j).IsArrange) {
                            mbreak = true;
                            break;
                        } else if (i == groups.size() - 1 && j == group.Students.size() - 1) {
                            Toast.makeText(ChooseStudentActivity.this, "没有可选择的学生哦~", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (mbreak) {
                        break;
                    }
                }

                // Toggles from the value updateSelectAllIcon last derived.
                allChosen = !allChosen;

                if (allChosen) {
                    mIvAllchoose.setImageResource(R.mipmap.choose);
                    // 遍历所有小组的所有同学,使所有同学状态均是选中状态
                    for(int i = 0; i < groups.size(); i++) {
                        ClassListBean.ClassesBean.GroupsBean group = groups.get(i);
                        // Selecting all ticks arranged students too. With 5 students, 2 of them
                        // arranged, the label reads "5/5" afterwards and "2/5" after deselecting,
                        // because arranged students always count.
                        group.isChoose = 1;
                        for (int j = 0; j < group.Students.size(); j++) {
                            group.Students.get(j).isChoose = true;
                        }
                    }
                    studentAdapter.notifyDataSetChanged();
                } else {
                    mIvAllchoose.setImageResource(R.mipmap.unchoose);
                    // 遍历所有小组的所有同学,使所有同学状态都是未选中状态
                    for(int i = 0; i < groups.size(); i++) {
                        ClassListBean.ClassesBean.GroupsBean group = groups.get(i);
                        // Deselecting marks every group with 2, the same value a group tap gives a
                        // chosen group.
                        group.isChoose = 2;
                        for (int j = 0; j < group.Students.size(); j++) {
                            group.Students.get(j).isChoose = false;
                        }
                    }
                    studentAdapter.notifyDataSetChanged();
                }

                refreshCountAndList();
                break;
            case R.id.tv_save:
                // The whole list is the event payload, so subscribers receive this instance with
                // the edited flags.
                EventBus.getDefault().post(groups);
                finish();
                break;
        }

    }
}
