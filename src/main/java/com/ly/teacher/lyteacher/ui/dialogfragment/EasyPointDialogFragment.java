/*
 * Shows a centered notice that the mobile app only supports viewing and that other operations must
 * be done on the web. The cancel view is hidden, and the confirm view only dismisses the dialog.
 */
package com.ly.teacher.lyteacher.ui.dialogfragment;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseDialogFragment;

public class EasyPointDialogFragment extends BaseDialogFragment {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.view)
    View mView;
    @BindView(R.id.content)
    TextView mContent;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_sure)
    TextView mTvSure;
    @BindView(R.id.cl)
    ConstraintLayout mCl;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fragment;
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    public boolean isCenterGravity() {
        return true;
    }

    @Override
    protected void initViews() {
        mTitle.setText("提示");
        mContent.setText("移动端仅支持查看，\n其他操作请到网页端进行。");
        mTvSure.setText("确定");
        // GONE rather than INVISIBLE, so the hidden cancel view takes up no space in the layout.
        mTvCancel.setVisibility(View.GONE);
    }

    /**
     * Only the confirm view is bound, so the handler takes no view argument.
     */
    @OnClick(R.id.tv_sure)
    public void onViewClicked() {
        dismiss();
    }
}
