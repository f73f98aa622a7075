/*
 * Shows the question types handed in through the "list" argument. A tap on an entry not flagged
 * IsChoose posts a ChangeWriteTypeEvent carrying that entry's Id on the default EventBus. Each
 * tap, the close text and a touch outside all dismiss the dialog. Nothing is returned to the
 * caller directly, so the event receiver performs the switch.
 */
package com.ly.teacher.lyteacher.ui.dialogfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseDialogFragment;
import com.ly.teacher.lyteacher.bean.ChangeWriteTypeEvent;
import com.ly.teacher.lyteacher.bean.WriteLevelsBean;
import com.ly.teacher.lyteacher.ui.adapter.WriteLevelAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 切换题型弹层
 */

public class ChangeWriteTypeDialogFragment extends BaseDialogFragment {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_close)
    TextView mTvClose;
    @BindView(R.id.rv_layout)
    RecyclerView mRvLayout;
    @BindView(R.id.view)
    RelativeLayout mView;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_change_module;
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected void initViews() {
        Bundle bundle = getArguments();
        // The cast assumes the caller stored a List of ChildrenBean under "list". The same list is
        // indexed by the tap position below.
        final List<WriteLevelsBean.DataBean.ChildrenBean> list = (List<WriteLevelsBean.DataBean.ChildrenBean>) bundle.getSerializable("list");
        BaseQuickAdapter<WriteLevelsBean.DataBean.ChildrenBean,BaseViewHolder> adapter = new WriteLevelAdapter(
                R.layout.item_homework_type,list);
        mRvLayout.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvLayout.setAdapter(adapter);
        mTvTitle.setText("更换写译题型");
        //条目点击
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WriteLevelsBean.DataBean.ChildrenBean item = list.get(position);
                // Example: with entry A flagged IsChoose true and entry B false, tapping B posts
                // B's Id, and tapping A only closes.
                if (!item.IsChoose){//不是当前选中项才切换
                    EventBus.getDefault().post(new ChangeWriteTypeEvent(item.Id));
                }
                // Runs on every tap, whether the entry is current or not.
                dismiss();
            }
        });

    }


    @OnClick(R.id.tv_close)
    public void onViewClicked() {
        dismiss();
    }
}
