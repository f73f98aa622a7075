/*
 * Attaches a phone number to the user's account in two steps: request a verification code, then
 * submit the phone number and code. Each click handler validates the input, shows the shared
 * loading dialog and calls a request method, which reads the phone and authCode fields the handler
 * has just set. Replies arrive through RxJava observers that hide the dialog and show the server
 * message. A successful bind stores the phone in preferences, posts a BindPhoneEvent and closes.
 * Every subscription goes into one CompositeDisposable, and onDestroy() disposes it and cancels
 * the resend countdown.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.api.ApiService;
import com.ly.teacher.lyteacher.api.RetrofitClient;
import com.ly.teacher.lyteacher.base.BaseActivity;
import com.ly.teacher.lyteacher.bean.AuthCodeBean;
import com.ly.teacher.lyteacher.bean.BindPhoneBean;
import com.ly.teacher.lyteacher.bean.BindPhoneBeanJson;
import com.ly.teacher.lyteacher.bean.BindPhoneEvent;
import com.ly.teacher.lyteacher.utils.PrefsHelper;
import com.ly.teacher.lyteacher.widget.LoadingDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

public class BindPhoneActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    ImageView mTvBack;
    @BindView(R.id.tv_head)
    TextView mTvHead;
    @BindView(R.id.rl_head)
    RelativeLayout mRlHead;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_auth_code)
    EditText mEtAuthCode;
    @BindView(R.id.btn_enter)
    Button mBtnEnter;
    @BindView(R.id.tv_getcode)
    TextView mTvGetcode;
    /**
     * Created only after a code request succeeds, and cleared in onDestroy().
     */
    private CountDownTimer countDownTimer;
    /**
     * Created lazily by whichever button is pressed first, then reused by both requests.
     */
    private LoadingDialog loadingDialog;
    /**
     * Set by each click handler just before its request. requestAuthCode() and requestBindPhone()
     * read this field rather than the EditText, so it must be set first.
     */
    private String phone;
    /**
     * Collects every request subscription so that onDestroy() can cancel them all at once.
     */
    private CompositeDisposable disposables=new CompositeDisposable();
    private String authCode;
    private int userId;

    @Override
    protected View createContentView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_bind_phone, null, false);
    }

    @Override
    protected void initView() {
        qiu.niorgai.StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.blue_mian_color));
        stateLayout.showSuccessView();
        // Falls back to -1 when no user id is stored. The value is sent as a string in the bind
        // request, so -1 becomes "-1".
        userId = PrefsHelper.getInt2(this, "userId", -1);
        mTvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvGetcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness and length are checked. Any trimmed 11-character string, such as
                // "13800000000", passes, while a 10-character entry gets the wrong-number toast.
                phone = mEtPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(BindPhoneActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
                } else if (phone.length() != 11) {
                    Toast.makeText(BindPhoneActivity.this, "输入的手机号有误", Toast.LENGTH_SHORT).show();
                } else {
                    if (loadingDialog == null) {
                        loadingDialog = new LoadingDialog(BindPhoneActivity.this);
                    }
                    loadingDialog.showIfHidden();
                    requestAuthCode();
                }
            }
        });
        mBtnEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-reads the field instead of reusing the value from the code request. The
                // submitted number is whatever is typed now, even if it differs from the one that
                // was sent a code.
                phone = mEtPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(BindPhoneActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
                } else if (phone.length() != 11) {
                    Toast.makeText(BindPhoneActivity.this, "输入的手机号有误", Toast.LENGTH_SHORT).show();
                } else {
                    // The code is only checked for being non-empty; its length and format are left
                    // to the server.
                    authCode = mEtAuthCode.getText().toString().trim();
                    if (TextUtils.isEmpty(authCode)) {
                        Toast.makeText(BindPhoneActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
                    } else {
                        if (loadingDialog == null) {
                            loadingDialog = new LoadingDialog(BindPhoneActivity.this);
                        }
                        loadingDialog.showIfHidden();
                        requestBindPhone();
                    }
                }
            }
        });
    }

    //绑定手机号
    private void requestBindPhone() {
        // Builds the JSON body from phone, userId and authCode. The Bind button handler sets all
        // three before calling this method.
        BindPhoneBeanJson beanJson = new BindPhoneBeanJson();
        beanJson.setToken("1234");
        beanJson.setPhone(phone);
        beanJson.setUserId(String.valueOf(userId));
        beanJson.setVerify(authCode);
        String bindData = new Gson().toJson(beanJson);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, bindData);
        ApiService service = RetrofitClient.getRetrofit("https://user.teacher-service.example/usermediate/").create(ApiService.class);
        // The untyped map casts each response to BindPhoneBean so the typed Observer can
        // subscribe. A response of any other type fails the cast with ClassCastException, which
        // reaches onError.
        service.bindPhone(body).map(new Function() {
            @Override
            public Object apply(Object o) throws Exception {
                return (BindPhoneBean) o;
            }
        }).compose(RetrofitClient.sObservableTransformer).subscribe(new Observer<BindPhoneBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(BindPhoneBean bindPhoneBean) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.cancelIfShowing();
                }
                String code = bindPhoneBean.getCode();
                // Success here is the string "0000". Any other code leaves the screen open with
                // the server message, so the user can try again.
                if (code.equals("0000")) {
                    Toast.makeText(BindPhoneActivity.this, bindPhoneBean.getMessage(), Toast.LENGTH_SHORT).show();
                    // The bound flag and number are stored before the event is posted, so
                    // listeners that read preferences when the event arrives see the new values.
                    PrefsHelper.putInt(BindPhoneActivity.this, "isBindPhone", 1);
                    PrefsHelper.putString(BindPhoneActivity.this,"phone",phone);
                    EventBus.getDefault().post(new BindPhoneEvent());
                    finish();
                } else {
                    Toast.makeText(BindPhoneActivity.this, bindPhoneBean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Failures hide the dialog just as a reply does, so the buttons can be used again.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.cancelIfShowing();
                }
                Toast.makeText(BindPhoneActivity.this, "服务器连接失败，稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //获取验证码
    private void requestAuthCode() {
        ApiService apiService = RetrofitClient.getRetrofit("https://user.teacher-service.example/usermediate/").create(ApiService.class);
        apiService.getAuthCode(phone, 9).map(new Function() {
            @Override
            public Object apply(Object o) throws Exception {
                return (AuthCodeBean) o;
            }
        }).compose(RetrofitClient.sObservableTransformer).subscribe(new Observer<AuthCodeBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(AuthCodeBean authCodeBean) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.cancelIfShowing();
                }
                // Here success is the integer 0, unlike the "0000" string in the bind reply. The
                // server message is shown whether or not a code was sent; only success starts the
                // countdown.
                int code = authCodeBean.getCode();
                if (code == 0) {
                    //开始计时
                    startCountDown();
                }
                Toast.makeText(BindPhoneActivity.this, authCodeBean.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Throwable e) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.cancelIfShowing();
                }
                Toast.makeText(BindPhoneActivity.this, "服务器连接失败，稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void startCountDown() {
        // Counts 60 seconds in 1-second ticks. Each tick disables the button and shows the seconds
        // left, for example 59000 / 1000 = 59. onFinish re-enables the button and restores its
        // blue style.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTvGetcode.setEnabled(false);
                mTvGetcode.setText("重新获取(" + (millisUntilFinished) / 1000 + ")");
                mTvGetcode.setBackgroundResource(R.drawable.shape_gray_radius);
                mTvGetcode.setTextColor(getResources().getColor(R.color.gray));
            }

            @Override
            public void onFinish() {
                mTvGetcode.setEnabled(true);
                mTvGetcode.setText("重新获取");
                mTvGetcode.setBackgroundResource(R.drawable.shape_blue_radius);
                mTvGetcode.setTextColor(getResources().getColor(R.color.white));
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops ticks from touching views after destruction.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Disposing drops pending request callbacks, so a late reply cannot show a toast or call
        // finish() on a destroyed screen.
        disposables.dispose();
    }

    /**
     * No initial fetch happens here; all network work starts from the two buttons.
     */
    @Override
    protected void loadData() {

    }
}
