/*
 * Confirms and deletes one proposition by id. newInstance stores the id in the arguments, and
 * initViews reads it back and sets the prompt texts. The confirm view calls deleteProposition,
 * which shows a loading dialog and sends a JSON body with a token along with the id. On code 200
 * it shows a toast, asks a CompositionListActivity host to refresh its search, and dismisses. Any
 * other code shows a failure toast and keeps the dialog open. On an error it hides the loader and
 * shows a toast.
 */
package com.ly.teacher.lyteacher.ui.dialogfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseDialogFragment;
import com.ly.teacher.lyteacher.bean.BaseBean;
import com.ly.teacher.lyteacher.network.ActivityObserver;
import com.ly.teacher.lyteacher.network.RxSchedulers;
import com.ly.teacher.lyteacher.ui.activity.CompositionListActivity;
import com.ly.teacher.lyteacher.widget.LoadingDialog;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class DeletePropositionDialogFragment extends BaseDialogFragment {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.content)
    TextView mContent;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_sure)
    TextView mTvSure;
    /**
     * Read from the "propositionId" argument; it stays 0 if the fragment was built without
     * newInstance.
     */
    private int propositionId;
    /**
     * Created on the first delete and reused for later presses within the same fragment instance.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fragment;
    }

    @Override
    public boolean isCenterGravity() {
        return true;
    }

    /**
     * The argument key here must match the one initViews reads, or propositionId silently falls
     * back to 0.
     */
    public static DeletePropositionDialogFragment newInstance(int propositionId) {
        DeletePropositionDialogFragment deleteFragment = new DeletePropositionDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("propositionId", propositionId);
        deleteFragment.setArguments(bundle);
        return deleteFragment;
    }

    @Override
    protected void initViews() {
        // The arguments are read before the texts are set; the order has no effect on the result.
        if (getArguments() != null) {
            propositionId = getArguments().getInt("propositionId");
        }
        mTitle.setText("提示");
        mContent.setText("确定删除该命题吗？");
        mTvCancel.setText("取消");
        mTvSure.setText("确定");
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                deleteProposition();
                break;
            default:
                break;
        }
    }

    private void deleteProposition() {
        // The loader is created lazily, because the activity field it needs is available only once
        // the fragment is in use.
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog(activity);
        loadingDialog.setMessage("删除中");
        loadingDialog.showIfHidden();
        JSONObject object = new JSONObject();
        try {
            // put declares a checked JSONException, so the catch is needed to compile. If it is
            // ever reached, the body is sent without the Token field.
            object.put("Token", "YOUR_API_TOKEN");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body carries only the Token field; the proposition id is passed to the api as a
        // separate argument.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        api.deleteProposition(propositionId, body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<BaseBean>(null) {
                    @Override
                    public void onResult(BaseBean bean) {
                        // The loader is hidden before the code is checked, so it never stays on
                        // screen after a reply, whether that reply is a success or a failure.
                        if (loadingDialog != null)
                            loadingDialog.cancelIfShowing();
                        if (bean.code == 200) {
                            Toast.makeText(DeletePropositionDialogFragment.this.activity, "删除成功", Toast.LENGTH_SHORT).show();
                            // Only a CompositionListActivity host is told to refresh; under any
                            // other host the dialog just closes.
                            if (DeletePropositionDialogFragment.this.activity instanceof CompositionListActivity)
                                ((CompositionListActivity) DeletePropositionDialogFragment.this.activity).refreshSearch();
                            DeletePropositionDialogFragment.this.dismiss();
                        } else
                            Toast.makeText(DeletePropositionDialogFragment.this.activity, "删除失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void handleError(Throwable throwable) {
                        // The loader is hidden before the base error handling runs, and the toast
                        // comes last.
                        if (loadingDialog != null)
                            loadingDialog.cancelIfShowing();
                        super.handleError(throwable);
                        Toast.makeText(DeletePropositionDialogFragment.this.activity, "网络错误", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
