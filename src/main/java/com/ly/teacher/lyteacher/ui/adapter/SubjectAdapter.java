/*
 * Lists training entries, each row showing a name, an icon cycled by position, an optional choose
 * toggle, and a nested list of its tasks. The nested list is cut to the first two tasks unless the
 * item is open. A click on a nested task is forwarded through OnItemSlectListener with the outer
 * row position and the inner task position. The answer flag, fixed at construction, hides the
 * choose toggle for every row; setAllChooseEnable shows it otherwise, once rows are rebound.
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

public class SubjectAdapter extends BaseQuickAdapter<SingleArticlesBean.TeachsBean.UnitsBean.TrainsBean, BaseViewHolder> {


    private OnItemSlectListener mOnItemSlectListener;
    /**
     * Only takes effect on rows bound after it is changed, since its setter does not notify the
     * adapter.
     */
    private boolean mAllChooseEnable = false;
    private final boolean mAnswer;
    
    public void setmOnItemSelectListener(OnItemSlectListener onItemSlectListener) {
        mOnItemSlectListener = onItemSlectListener;
    }

    /**
     * Receives the outer row position first and the nested task position second.
     */
    public interface OnItemSlectListener {
        void onItemSlect(int layoutPosition, int position);
    }

    public SubjectAdapter(int layoutResId, @Nullable List<SingleArticlesBean.TeachsBean.UnitsBean.TrainsBean> data, boolean answer) {
        super(layoutResId, data);
        mAnswer = answer;
    }

    @Override
    protected void convert(BaseViewHolder helper, SingleArticlesBean.TeachsBean.UnitsBean.TrainsBean item) {
        String name = item.getName();
        helper.setText(R.id.tv_name, name)
                .addOnClickListener(R.id.tv_choose);
        int layoutPosition = helper.getLayoutPosition();
        TextView tvChoose = helper.getView(R.id.tv_choose);
        if (mAnswer) {
            tvChoose.setVisibility(View.GONE);
        } else {
            if (mAllChooseEnable) {
                tvChoose.setVisibility(View.VISIBLE);
                if (item.isChoose) {
                    helper.setTextColor(R.id.tv_choose, Color.parseColor("#FF7D4E"));
                    AppUtils.setLeftDrawable(mContext, R.mipmap.task_choose_select, tvChoose);
                } else {
                    helper.setTextColor(R.id.tv_choose, Color.parseColor("#8D93AB"));
                    AppUtils.setLeftDrawable(mContext, R.mipmap.task_choose_normal, tvChoose);
                }
            } else {
                tvChoose.setVisibility(View.GONE);
            }
        }
        // Cycles through six icons by position. Example: position 7 gives 7 % 6 = 1, which is
        // icon2.
        int i = layoutPosition % 6;
        if (i == 0) {
            helper.setImageResource(R.id.iv_src, R.mipmap.icon1);
        } else if (i == 1) {
            helper.setImageResource(R.id.iv_src, R.mipmap.icon2);
        } else if (i == 2) {
            helper.setImageResource(R.id.iv_src, R.mipmap.icon3);
        } else if (i == 3) {
            helper.setImageResource(R.id.iv_src, R.mipmap.icon4);
        } else if (i == 4) {
            helper.setImageResource(R.id.iv_src, R.mipmap.icon5);
        } else {
            helper.setImageResource(R.id.iv_src, R.mipmap.icon6);
        }
        TextView tvMore = helper.getView(R.id.tv_more);
        ImageView ivJt = helper.getView(R.id.iv_jiantou);
        RecyclerView recyclerView = helper.getView(R.id.recycler_item);
        List<SingleArticlesBean.TeachsBean.UnitsBean.TrainsBean.TasksBean> tasks = item.getTasks();
        // Only rows with more than two tasks register the root click and show the more text and
        // arrow; others keep their space with INVISIBLE.
        if (tasks.size() > 2) {
            helper.addOnClickListener(R.id.ll_root);
            tvMore.setVisibility(View.VISIBLE);
            ivJt.setVisibility(View.VISIBLE);
        } else {
            tvMore.setVisibility(View.INVISIBLE);
            ivJt.setVisibility(View.INVISIBLE);
        }

        List<SingleArticlesBean.TeachsBean.UnitsBean.TrainsBean.TasksBean> datas;
        boolean open = item.isOpen();
        // A closed item with more than two tasks shows only the first two, through a subList view
        // of the item's task list.
        if (!open && tasks.size() > 2) {
            datas = tasks.subList(0, 2);
            ivJt.setImageResource(R.mipmap.subject_under);
            tvMore.setText("展开全部");
        } else {
            datas = tasks;
            // An item with two or fewer tasks keeps whatever arrow image and text the recycled row
            // last had, since those views are hidden anyway.
            if (open && tasks.size() > 2) {
                ivJt.setImageResource(R.mipmap.subject_right);
                tvMore.setText("收起全部");
            }
        }
        // A new nested adapter is created on every bind, holding the visible tasks, the answer
        // flag and the row name.
        SubjectItemAdapter subjectItemAdapter = new SubjectItemAdapter(R.layout.item_subject_list, datas, mAnswer, name);
        recyclerView.setAdapter(subjectItemAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The outer layoutPosition is captured at bind time, so the callback reports the row
        // position as of the last bind.
        subjectItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mOnItemSlectListener != null) {
                    mOnItemSlectListener.onItemSlect(layoutPosition, position);
                }
            }
        });

    }

    public void setAllChooseEnable(boolean allChooseEnable) {
        mAllChooseEnable = allChooseEnable;
    }

}
