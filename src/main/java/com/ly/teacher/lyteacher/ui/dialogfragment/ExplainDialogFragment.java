/*
 * Centered dialog that shows the dialogfragment_explain layout; its back image dismisses it.
 */
package com.ly.teacher.lyteacher.ui.dialogfragment;

import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseDialogFragment;

public class ExplainDialogFragment extends BaseDialogFragment {

    @BindView(R.id.iv_back)
    ImageView mIvBack;

    public ExplainDialogFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialogfragment_explain;
    }

    @Override
    public boolean isCenterGravity() {
        return true;
    }

    /**
     * Takes no View parameter because only one id is bound, and the binding calls it with no
     * arguments.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {

        dismiss();
    }
}
