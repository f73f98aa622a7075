/*
 * Asks the teacher to confirm emptying the write/translation question basket. initViews writes the
 * title, question and button texts. Cancel only dismisses, while confirm sends the stored user id
 * to clearShopping. On success it shows a toast, posts ClearWriteTranslationEvent and dismisses. A
 * server error or a network failure only shows a toast and leaves the dialog open.
 */
package com.ly.teacher.lyteacher.ui.dialogfragment;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseDialogFragment;
import com.ly.teacher.lyteacher.bean.BaseBeans;
import com.ly.teacher.lyteacher.bean.ClearWriteTranslationEvent;
import com.ly.teacher.lyteacher.network.ActivityObserver;
import com.ly.teacher.lyteacher.network.RxSchedulers;
import com.ly.teacher.lyteacher.utils.PrefsHelper;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc :清空写/译试题篮
 */
public class WriteTranslationClearDialogFragment extends BaseDialogFragment {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.content)
    TextView mContent;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_sure)
    TextView mTvSure;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_remove_write_type;
    }

    @Override
    protected void initViews() {
        mTitle.setText("提示");
        mContent.setText("您确定要清空试题篮吗？");
        mTvCancel.setText("取消");
        mTvSure.setText("确定");
    }

    @Override
    public boolean isCenterGravity() {
        return true;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        // Both buttons share this handler, and any view other than tv_cancel is taken as confirm.
        if (view.getId() == R.id.tv_cancel) {
            dismiss();
            return;
        }
        JSONObject object = new JSONObject();
        try {
            // A userId that was never stored is sent as 0, which gives {"UserId":0}.
            object.put("UserId", PrefsHelper.getInt2(getContext(), "userId", 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is the JSON object as text, such as {"UserId":15}, sent with a UTF-8 JSON media
        // type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        api.clearShopping(body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<BaseBeans>(null) {
                    @Override
                    public void handleError(Throwable throwable) {
                        // super.handleError runs before the toast, and the dialog stays open, so
                        // confirm can be pressed again.
                        super.handleError(throwable);
                        Toast.makeText(getContext(), "网络异常，请检查网络~", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResult(BaseBeans bean) {
                        // Code 0 is success. Any other code shows the server's Message and keeps
                        // the dialog open.
                        if (bean.Code == 0) {
                            Toast.makeText(getContext(), "试题篮已清空", Toast.LENGTH_SHORT).show();
                            // The event goes out before dismiss, so its subscribers learn the
                            // basket is empty even as this dialog closes.
                            EventBus.getDefault().post(new ClearWriteTranslationEvent());
                            dismiss();
                        } else {
                            Toast.makeText(getContext(), bean.Message, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
