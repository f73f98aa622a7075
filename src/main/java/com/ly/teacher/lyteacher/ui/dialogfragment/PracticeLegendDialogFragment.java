/*
 * Centered legend dialog that closes on an outside touch or on any tap of its root layout; it
 * reads no arguments, so initViews does nothing.
 */
package com.ly.teacher.lyteacher.ui.dialogfragment;

import butterknife.OnClick;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseDialogFragment;

/**
 * 图例说明弹框，点击关闭
 */
public class PracticeLegendDialogFragment extends BaseDialogFragment {

    @Override
    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    public boolean isCenterGravity() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.practice_legend_dialog;
    }

    @Override
    protected void initViews() {

    }

    @OnClick(R.id.root_layout)
    public void onViewClicked() {
        dismiss();
    }
}
