/*
 * Lists table questions by wrapping each TableBean in a one-item nested InputTableAdapter, so each
 * row shows the split two-cell table, and relays answer edits to one listener. The inner adapter's
 * row index is replaced by this row's layout position captured at bind time, while the full answer
 * list and the blank index pass through unchanged.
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

public class InputTableTextAdapter extends BaseQuickAdapter<TableBean, BaseViewHolder> {

    private InputItemListener mInputItemListener;

    public InputTableTextAdapter(int layoutResId, @Nullable List<TableBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TableBean item) {

        final int p = helper.getLayoutPosition();

        List<TableBean> mData = new ArrayList<>();
        mData.add(item);

        RecyclerView recyclerView = helper.getView(R.id.recycler_item);

        InputTableAdapter tableAdapter = new InputTableAdapter(R.layout.item_table, mData);
        // A new adapter and layout manager are made on every bind, so the nested list carries no
        // state over from a previous item.
        recyclerView.setAdapter(tableAdapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        tableAdapter.setInputItemListener(new InputTableAdapter.InputTableItemListener() {
            @Override
            public void OnTableItemListener(List<String> answers, int q_position, int a_position) {
                if (mInputItemListener != null) {
                    // The inner row index is dropped because it refers to the single wrapped item;
                    // p names the outer row.
                    mInputItemListener.OnItemListener(answers, p, a_position);
                }
            }
        });
    }

    public void setInputItemListener(InputItemListener inputItemListener) {
        mInputItemListener = inputItemListener;
    }

    public interface InputItemListener {
        void OnItemListener(List<String> answers, int q_position, int a_position);
    }
}
