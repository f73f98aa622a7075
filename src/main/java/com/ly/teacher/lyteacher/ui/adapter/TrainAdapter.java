/*
 * Renders each training level of a unit with a cycling icon, an optional task-select button, and a
 * nested TaskAdapter2 list of its tasks. Until the item is opened, at most two tasks are shown. A
 * tap on a nested task reaches ChildClickListener as the level's row position plus the task's
 * index. readOnly is fixed at construction and hides the select button whatever editable says;
 * editable changes through setEditable and takes effect on the next bind.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.SingleArticlesBean;
import com.ly.teacher.lyteacher.utils.AppUtils;

import java.util.List;

/**
 * 单元里的关卡adapter
 */
public class TrainAdapter extends BaseQuickAdapter<SingleArticlesBean.TeachsBean.UnitsBean.TrainsBean, BaseViewHolder> {
    /**
     * Turns the per-level select button on. It has an effect only when readOnly is false.
     */
    private boolean editable = false;
    private ChildClickListener childClickListener;
    /**
     * Hides the select button and is also passed into every nested TaskAdapter2.
     */
    private final boolean readOnly;

    public TrainAdapter( int layoutResId, @Nullable List<SingleArticlesBean.TeachsBean.UnitsBean.TrainsBean> data, boolean readOnly) {
        super(layoutResId, data);
        this.readOnly = readOnly;
    }

    @Override
    protected void convert(BaseViewHolder helper, SingleArticlesBean.TeachsBean.UnitsBean.TrainsBean item) {
        String name = item.getName();
        // The task_select click is registered on every bind, even when the button ends up hidden.
        helper.setText(R.id.name, name).addOnClickListener(R.id.task_select);
        int position = helper.getLayoutPosition();

        //选择任务按钮
        TextView taskSelect = helper.getView(R.id.task_select);
        // The button's state is decided in this order. readOnly hides it. Otherwise editable shows
        // it with a colour and left icon chosen by item.isChoose. Otherwise it is hidden.
        if (readOnly){
            taskSelect.setVisibility(View.GONE);
        }else {
            if (editable) {
                taskSelect.setVisibility(View.VISIBLE);
                if (item.isChoose) {
                    helper.setTextColor(R.id.task_select, Color.parseColor("#FF7D4E"));
                    AppUtils.setLeftDrawable(mContext, R.mipmap.ic_task_choosed_item, taskSelect);
                } else {
                    helper.setTextColor(R.id.task_select, Color.parseColor("#8D93AB"));
                    AppUtils.setLeftDrawable(mContext, R.mipmap.ic_task_choose_item, taskSelect);
                }
            } else {
                taskSelect.setVisibility(View.GONE);
            }
        }

        //关卡图标
        switch (position % 6) {
            case 0:
                helper.setImageResource(R.id.iv_icon, R.mipmap.shape_earth);
                break;
            case 1:
                helper.setImageResource(R.id.iv_icon, R.mipmap.shape_grass);
                break;
            case 2:
                helper.setImageResource(R.id.iv_icon, R.mipmap.shape_blossom);
                break;
            case 3:
                helper.setImageResource(R.id.iv_icon, R.mipmap.shape_earth_grass);
                break;
            case 4:
                helper.setImageResource(R.id.iv_icon, R.mipmap.shape_deep_grass);
                break;
            default:
                helper.setImageResource(R.id.iv_icon, R.mipmap.shape_grass_blossom);
                break;
        }

        //展开全部
        TextView foldText = helper.getView(R.id.fold);
        ImageView foldImg = helper.getView(R.id.fold_img);
        //子任务列表
        RecyclerView taskList = helper.getView(R.id.rv_list);

        List<SingleArticlesBean.TeachsBean.UnitsBean.TrainsBean.TasksBean> tasks = item.getTasks();
        // Only levels with more than two tasks get the ll_item click and visible fold controls.
        // With two or fewer tasks the controls are invisible, not gone, so the row keeps its
        // layout.
        if (tasks.size() > 2) {
            helper.addOnClickListener(R.id.ll_item);
            foldText.setVisibility(View.VISIBLE);
            foldImg.setVisibility(View.VISIBLE);
        } else {
            foldText.setVisibility(View.INVISIBLE);
            foldImg.setVisibility(View.INVISIBLE);
        }
        boolean open = item.isOpen();
        // A closed level with five tasks shows a subList view of the first two and the "展开全部"
        // label. An open one shows all five and "收起全部".
        if (!open && tasks.size() > 2) {
            tasks = tasks.subList(0, 2);
            foldImg.setImageResource(R.mipmap.icon_fold_green);
            foldText.setText("展开全部");
        } else if (open && tasks.size() > 2) {
            foldImg.setImageResource(R.mipmap.icon_unfold_green);
            foldText.setText("收起全部");
        }
        // A new nested adapter is created on each bind and also receives readOnly and the level
        // name.
        TaskAdapter2 taskAdapter = new TaskAdapter2(R.layout.item_task2, tasks, readOnly, name);
        taskList.setAdapter(taskAdapter);
        taskList.setLayoutManager(new LinearLayoutManager(mContext));
        taskAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position1) {
                if (childClickListener != null) {
                    // position is the row captured at bind time. position1 indexes the shown list,
                    // and because trimming keeps the head of the list, it equals the index in the
                    // full task list.
                    childClickListener.onChildClick(position, position1);
                }
            }
        });
    }

    /**
     * Only stores the flag. The caller must refresh the list for the buttons to change.
     */
    public void setEditable(boolean edit) {
        editable = edit;
    }

    public void setChildClickListener(ChildClickListener listener) {
        childClickListener = listener;
    }

    /**
     * Receives the level's row position and the index of the tapped task within that level.
     */
    public interface ChildClickListener {
        void onChildClick(int parentPosition, int childPosition);
    }
}
