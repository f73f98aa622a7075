/*
 * Lists the units passed in by the caller. When the user taps a unit that is not marked current,
 * it posts a ChangeUnitEvent with that unit's Id on the default EventBus. Any tap, the close text
 * or a touch outside closes the dialog.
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
import com.ly.teacher.lyteacher.bean.ChangeUnitEvent;
import com.ly.teacher.lyteacher.bean.UnitListBean;
import com.ly.teacher.lyteacher.ui.adapter.UnitListAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 更换单元
 */

public class ChangeUnitDialogFragment extends BaseDialogFragment {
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
        // Expects a serializable list under "unitList". This same list backs the adapter and is
        // read by position in the click handler, so the two stay in step.
        final List<UnitListBean.DataBean> unitList = (List<UnitListBean.DataBean>) bundle.getSerializable("unitList");
        BaseQuickAdapter<UnitListBean.DataBean,BaseViewHolder> adapter = new UnitListAdapter(
                R.layout.item_homework_type,unitList);
        mRvLayout.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvLayout.setAdapter(adapter);
        mTvTitle.setText("更换单元");
        //条目点击
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UnitListBean.DataBean item = unitList.get(position);
                // The IsChoose flag comes from the caller's data. Tapping the current unit posts
                // nothing and only closes the dialog.
                if (!item.IsChoose){//不是当前选中项才切换
                    EventBus.getDefault().post(new ChangeUnitEvent(item.Id));
                }
                // Runs after the post, so the event is sent before the dialog is dismissed.
                dismiss();
            }
        });
    }


    @OnClick(R.id.tv_close)
    public void onViewClicked() {
        dismiss();
    }
}
