/*
 * Renders each TableBean2 as a nested RecyclerView with a NestedTableAdapter over just that item.
 * The shared expanded flag is passed to that adapter as its editable setting.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.TableBean2;

import java.util.ArrayList;
import java.util.List;

public class TableRowAdapter extends BaseQuickAdapter<TableBean2, BaseViewHolder> {

    /**
     * One flag for all rows, read by convert on each bind.
     */
    private boolean expanded;

    public TableRowAdapter(int layoutResId, @Nullable List<TableBean2> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TableBean2 item) {
        helper.getLayoutPosition();
        List<TableBean2> rowBeans = new ArrayList<>();
        rowBeans.add(item);
        RecyclerView rvChildRecycler = helper.getView(R.id.rv_child_recycler);
        NestedTableAdapter nestedTableAdapter = new NestedTableAdapter(R.layout.item_cell, rowBeans);
        rvChildRecycler.setAdapter(nestedTableAdapter);
        // The flag is read at bind time, so rows already on screen keep the old value until they
        // are rebound.
        nestedTableAdapter.setEditable(expanded);
        rvChildRecycler.setLayoutManager(new LinearLayoutManager(mContext));
    }

    /**
     * Does not refresh anything, so visible rows pick up the new flag only after the adapter is
     * notified.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
