/*
 * Shows each TableBean2 row as a nested vertical list whose InputTableAdapter2 holds only that
 * row's bean, and passes the inner adapter's answer callbacks up to one outer listener. The finish
 * flag is copied into each inner adapter when its row binds, so setFinish must come before binding
 * or a refresh to reach rows already on screen. Each relayed callback carries the outer row's
 * position in place of the inner q_position.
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

public class InputTableTextAdapter2 extends BaseQuickAdapter<TableBean2, BaseViewHolder> {

    private InputItemListener mInputItemListener;
    private boolean mFinish;

    public InputTableTextAdapter2(int layoutId, @Nullable List<TableBean2> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TableBean2 item) {
        // Captured once at bind time, so if rows move without being rebound, the position sent to
        // the listener is stale.
        final int p = helper.getLayoutPosition();
        List<TableBean2> list = new ArrayList<>();
        list.add(item);
        RecyclerView recycler_table = helper.getView(R.id.recycler_item);
        // A fresh inner adapter is built on every bind and wraps only the current item.
        InputTableAdapter2 tableAdapter = new InputTableAdapter2(R.layout.item_table, list);
        recycler_table.setAdapter(tableAdapter);
        tableAdapter.setFinish(mFinish);
        recycler_table.setLayoutManager(new LinearLayoutManager(mContext));

        tableAdapter.setInputItemListener(new InputTableAdapter2.InputTableItemListener() {
            @Override
            public void OnTableItemListener(List<String> answers, int q_position, int a_position) {
                // The field is read when the callback fires, so a listener set after the rows were
                // bound still receives events.
                if (mInputItemListener != null) {
                    // Sends this row's bind-time position, as InputTableTextAdapter does.
                    mInputItemListener.OnItemListener(answers, p, a_position);
                }
            }
        });
    }

    /**
     * Only stored here; rows already bound keep the old flag until they are bound again.
     */
    public void setFinish(boolean finish) {
        mFinish = finish;

    }

    public interface InputItemListener {
        void OnItemListener(List<String> list, int position, int childPosition);
    }

    public void setInputItemListener(InputItemListener inputItemListener) {
        mInputItemListener = inputItemListener;
    }
}
