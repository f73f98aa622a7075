/*
 * Builds a fixed list of three homework types, marks the entry chosen by the "type" argument as
 * current, and shows the list. Tapping an entry either opens TaskActivity or posts a
 * ChangeTypeEvent carrying the tapped position on the default EventBus, then closes the dialog.
 * The event carries an index into this list, not an id, so the order of the three entries fixes
 * the numbers receivers see.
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
import com.ly.teacher.lyteacher.bean.ChangeTypeEvent;
import com.ly.teacher.lyteacher.bean.HomeworkTypeBean;
import com.ly.teacher.lyteacher.ui.activity.TaskActivity;
import com.ly.teacher.lyteacher.ui.adapter.HomeworkTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 作业类别选择弹层
 */

public class ChangeTypeDialogFragment extends BaseDialogFragment {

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
        // getInt gives 0 when the key is absent, which marks the first entry. The value must be 0,
        // 1 or 2 because it indexes the three-entry list below.
        int type = bundle.getInt("type");

        // Positions 0, 1 and 2 here are the values posted in ChangeTypeEvent and checked in the
        // click handler, so the order must not change.
        final List<HomeworkTypeBean> typeList = new ArrayList<>();
        typeList.add(new HomeworkTypeBean("试卷作业"));
        typeList.add(new HomeworkTypeBean("视频作业"));
        typeList.add(new HomeworkTypeBean("题库作业"));
        // Example: type 1 sets isChoose on the second entry, so a tap on it will not post.
        typeList.get(type).isChoose = true;

        BaseQuickAdapter<HomeworkTypeBean,BaseViewHolder> adapter = new HomeworkTypeAdapter(
                R.layout.item_homework_type,typeList);
        mRvLayout.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvLayout.setAdapter(adapter);
        mTvTitle.setText("更换作业类别");

        //条目点击
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 2 always opens TaskActivity, whether or not it is current. Positions 0
                // and 1 post their own position only when not current; for example, with type 0, a
                // tap on position 1 posts ChangeTypeEvent(1).
                if (position == 2){//题库作业
                    Intent intent = new Intent(getContext(), TaskActivity.class);
                    startActivity(intent);
                } else {//试卷作业、视频作业
                    if (!typeList.get(position).isChoose){//不是当前选中项才切换
                        EventBus.getDefault().post(new ChangeTypeEvent(position));
                    }
                }
                // Every tap closes the dialog, after any activity start or post.
                dismiss();
            }
        });

    }

    @OnClick(R.id.tv_close)
    public void onViewClicked() {
        dismiss();
    }
}
