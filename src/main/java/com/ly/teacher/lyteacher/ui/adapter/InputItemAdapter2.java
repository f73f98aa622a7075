/*
 * Shows ItemDetailBean.ListBean rows as a numbered list: each row hosts a nested one-item
 * InputTextAdapter2 and forwards its entered answers, tagged with the row's layout position, to
 * one listener. The finished flag set through setFinish is copied into each new inner adapter only
 * while a row binds, so rows already on screen keep the old flag until they are bound again.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.ItemDetailBean;

import java.util.ArrayList;
import java.util.List;

public class InputItemAdapter2 extends BaseQuickAdapter<ItemDetailBean.ListBean, BaseViewHolder> {
    private InputItemListener mInputItemListener;
    private boolean mFinish;

    public InputItemAdapter2(int layoutResId, @Nullable List<ItemDetailBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemDetailBean.ListBean item) {

        final int p = helper.getLayoutPosition();
        TextView tv_position = helper.getView(R.id.tv_position);
        // Numbering comes from the adapter position rather than from the item, so the row at
        // adapter position 2 shows "3. ".
        int i = helper.getAdapterPosition() + 1;
        tv_position.setText(i + ". ");

        RecyclerView recyclerView = helper.getView(R.id.recycler_item);
        List<ItemDetailBean.ListBean> mData = new ArrayList<>();
        mData.add(item);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        InputTextAdapter2 examInputTextAdapter = new InputTextAdapter2(R.layout.item_inputtext2, mData);
        // This must run on every bind, because the inner adapter is new each time and would
        // otherwise not receive this adapter's flag.
        examInputTextAdapter.setFinish(mFinish);
        recyclerView.setAdapter(examInputTextAdapter);
        examInputTextAdapter.setInputTextEnterListener(new InputTextAdapter2.InputTextEnterListener() {
            @Override
            public void onInputTextEnter(List<String> answers, int position) {
                if (mInputItemListener != null) {
                    // The inner position argument is ignored; p, fixed at bind time, identifies
                    // the row.
                    mInputItemListener.OnItemListener(answers, p);
                }
            }
        });
    }

    public void setFinish(boolean mFinish) {
        this.mFinish = mFinish;
    }

    public void setInputItemListener(InputItemListener inputItemListener) {
        mInputItemListener = inputItemListener;
    }

    public interface InputItemListener {
        void OnItemListener(List<String> answers, int itemPosition);
    }
}
