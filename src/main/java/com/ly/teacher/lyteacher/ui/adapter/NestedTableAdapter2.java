/*
 * Shows each TableBean as one row holding its own RecyclerView, backed by a TableAnswerAdapter
 * over a one-item list. Answer changes from that inner adapter are passed up through
 * OnRowClickListener, with this row's layout position as the row index. A new inner adapter and
 * layout manager are created on every bind, so inner adapter state is rebuilt whenever the row is
 * bound.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.TableBean;

import java.util.ArrayList;
import java.util.List;

public class NestedTableAdapter2 extends BaseQuickAdapter<TableBean, BaseViewHolder> {
    private OnRowClickListener rowClickListener;

    public NestedTableAdapter2(int layoutResId, @Nullable List<TableBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TableBean item) {
        // Captured here, so the callback reports the position at bind time rather than at the time
        // of the change.
        int layoutPosition = helper.getLayoutPosition();
        List<TableBean> rowBeans = new ArrayList<>();
        rowBeans.add(item);
        RecyclerView rvChildRecycler = helper.getView(R.id.rv_child_recycler);
        // The single-item list makes the inner adapter draw only this row's TableBean.
        TableAnswerAdapter tableAnswerAdapter = new TableAnswerAdapter(R.layout.item_cell, rowBeans);
        rvChildRecycler.setAdapter(tableAnswerAdapter);
        rvChildRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        tableAnswerAdapter.setAnswerListener(new TableAnswerAdapter.AnswerChangeListener() {
            @Override
            public void onAnswerChanged(List<String> rowList, int rowIndex, int position) {
                if (rowClickListener != null) {
                    rowClickListener.onRowClick(rowList, layoutPosition, position);
                }
            }
        });
    }

    public void setRowClickListener(OnRowClickListener rowClickListener) {
        this.rowClickListener = rowClickListener;
    }

    public interface OnRowClickListener {
        void onRowClick(List<String> rowList, int rowIndex, int position);
    }
}
