/*
 * Shows a list of teacher modules passed in by the caller and lets the user pick one. A pick
 * either opens another screen or posts a ChangeModuleEvent on the default EventBus for any
 * subscriber, and the dialog closes after every item tap. Which item counts as current comes
 * entirely from the caller's data. The close text and a touch outside also dismiss the dialog.
 */
package com.ly.teacher.lyteacher.ui.dialogfragment;

import android.content.Intent;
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
import com.ly.teacher.lyteacher.bean.ChangeModuleEvent;
import com.ly.teacher.lyteacher.bean.TeacherModuleBean;
import com.ly.teacher.lyteacher.ui.activity.DiyActivity;
import com.ly.teacher.lyteacher.ui.activity.MokaoReportActivity;
import com.ly.teacher.lyteacher.ui.adapter.TeacherModuleAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 菜单弹层
 */

public class ChangeModuleDialogFragment extends BaseDialogFragment {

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
        // Expects arguments holding a serializable list under "moduleList". The same list object
        // backs the adapter and the click handler, so a tapped position indexes the item that was
        // shown.
        Bundle bundle = getArguments();
        final List<TeacherModuleBean.ResultBean> moduleList = (List<TeacherModuleBean.ResultBean>) bundle.getSerializable("moduleList");
        BaseQuickAdapter<TeacherModuleBean.ResultBean,BaseViewHolder> adapter = new TeacherModuleAdapter(
                R.layout.item_homework_type,moduleList);
        mRvLayout.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvLayout.setAdapter(adapter);
        mTvTitle.setText("更换教材板块");
        //条目点击
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TeacherModuleBean.ResultBean item = moduleList.get(position);
                int moduleType = item.moduleType;
                // Types 6 and 7 open an activity instead of switching, even when that item is the
                // current one. Type 7 also logs the analytics event "1005".
                if (moduleType == 6){//diy练习
                    Intent intent = new Intent(getContext(), DiyActivity.class);
                    startActivity(intent);
                } else if (moduleType == 7){//模考学情
                    startActivity(new Intent(getContext(), MokaoReportActivity.class));
                    MobclickAgent.onEvent(getContext(), "1005");
                } else {
                    // Any other type posts an event carrying the item's id, for example a type 3
                    // item whose isChoose is false. Tapping the already chosen item posts nothing
                    // and only closes.
                    if (!item.isChoose){//不是当前选中项才切换
                        EventBus.getDefault().post(new ChangeModuleEvent(item.id));
                    }
                }
                // Runs on every branch, after the activity start or the post.
                dismiss();
            }
        });

    }


    @OnClick(R.id.tv_close)
    public void onViewClicked() {
        dismiss();
    }
}
