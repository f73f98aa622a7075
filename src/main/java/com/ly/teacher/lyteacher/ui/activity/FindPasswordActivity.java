/*
 * Resets a password in three steps: the user enters a phone number, asks for a verification code,
 * then submits the code together with a new password. Both buttons check the phone (not empty and
 * exactly 11 characters after trimming), store the inputs in fields, show a shared loading dialog
 * and start a network request. A successful code request starts a 60-second countdown, and a
 * successful submit closes the screen. Every response or error dismisses the dialog and shows a
 * toast. The subscriptions and the countdown are kept so onDestroy can stop them.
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
import com.ly.teacher.lyteacher.base.FindPasswordBeanJson;
import com.ly.teacher.lyteacher.bean.AuthCodeBean;
import com.ly.teacher.lyteacher.bean.FindPasswordBean;
import com.ly.teacher.lyteacher.utils.StatusBarUtils2;
import com.ly.teacher.lyteacher.widget.LoadingDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import qiu.niorgai.StatusBarCompat;

/**
 * describe:找回密码
 */
public class FindPasswordActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    ImageView mTvBack;
    @BindView(R.id.tv_head)
    TextView mTvHead;
    @BindView(R.id.rl_head)
    RelativeLayout mRlHead;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_AuthCode)
    EditText mEtAuthCode;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.btn_enter)
    Button mBtnEnter;
    @BindView(R.id.tv_getcode)
    TextView mTvGetcode;
    @BindView(R.id.tv_showerror)
    TextView tv_showerror;
    @BindView(R.id.tv_forget)
    TextView mTvForget;

    /**
     * Each network subscription is added here in onSubscribe, so onDestroy can dispose all pending
     * requests at once.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Stays null until a code request succeeds; each later successful request replaces it with a
     * new timer.
     */
    private CountDownTimer countDownTimer;
    /**
     * Created by the first button tap that passes validation and reused for all later requests.
     */
    private LoadingDialog loadingDialog;
    /**
     * Filled by the click handlers just before the requests run; the request methods read these
     * fields rather than the views.
     */
    private String phone;
    private String authCode;
    private String password;

    /**
     * Builds a JSON body from the stored phone, code and password and posts it. A reply code of
     * "0000" shows the server message and closes the screen; any other code shows the message and
     * keeps the screen open.
     */
    private void submitNewPassword() {
        FindPasswordBeanJson json = new FindPasswordBeanJson();
        json.setToken("1234");
        json.setPassWord(password);
        json.setPhone(phone);
        json.setVerify(authCode);
        String jsonBody = new Gson().toJson(json);
        // The body is sent as UTF-8 JSON, so the server receives the Gson field layout of
        // FindPasswordBeanJson.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonBody);

        RetrofitClient.getRetrofit("https://user.example/usermediate/")
                .create(ApiService.class)
                .findPassword(body)
                .map(new Function<FindPasswordBean, FindPasswordBean>() {
                    @Override
                    public FindPasswordBean apply(FindPasswordBean bean) throws Exception {
                        return checkBean(bean);
                    }

                    public FindPasswordBean checkBean(FindPasswordBean bean) throws Exception {
                        return bean;
                    }
                })
                .compose(RetrofitClient.sObservableTransformer)
                .subscribe(new Observer<FindPasswordBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(FindPasswordBean bean) {
                        // The dialog is dismissed on every outcome, so it never stays up after a
                        // reply.
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.cancelIfShowing();
                        }
                        // Success is the exact string "0000"; any other value, even "0" or "000",
                        // counts as failure.
                        if (bean.getCode().equals("0000")) {
                            Toast.makeText(FindPasswordActivity.this, bean.getMessage(), Toast.LENGTH_SHORT).show();
                            FindPasswordActivity.this.finish();
                        } else {
                            Toast.makeText(FindPasswordActivity.this, bean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.cancelIfShowing();
                        }
                        Toast.makeText(FindPasswordActivity.this, "服务器连接失败，稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Asks for a verification code for the stored phone. Unlike the submit step, success here is
     * the numeric code 0, and the server message is shown whatever the code is.
     */
    private void requestAuthCode() {
        RetrofitClient.getRetrofit("https://user.example/usermediate/")
                .create(ApiService.class)
                .getAuthCode(phone, 2)
                .map(new Function<AuthCodeBean, AuthCodeBean>() {
                    @Override
                    public AuthCodeBean apply(AuthCodeBean bean) throws Exception {
                        return checkBean(bean);
                    }

                    public AuthCodeBean checkBean(AuthCodeBean bean) throws Exception {

                        return bean;
                    }
                })
                .compose(RetrofitClient.sObservableTransformer)
                .subscribe(new Observer<AuthCodeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(AuthCodeBean bean) {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.cancelIfShowing();
                        }
                        // Only a successful reply starts the countdown, so the button stays usable
                        // after a rejected request.
                        if (bean.getCode() == 0) {
                            startCountdown();
                        }
                        Toast.makeText(FindPasswordActivity.this, bean.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.cancelIfShowing();
                        }
                        // A failed request closes the dialog, prints the error and shows a toast;
                        // no countdown starts.
                        System.out.println(t);
                        Toast.makeText(FindPasswordActivity.this, "服务器连接失败，稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Counts down 60 seconds in 1-second ticks. Each tick disables the code button and shows the
     * whole seconds left: 42 500 ms left shows "42s", because integer division drops the fraction.
     * onFinish enables the button again and shows a retry label.
     */
    private void startCountdown() {
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTvGetcode.setEnabled(false);
                mTvGetcode.setText((millisUntilFinished / 1000) + "s");
                mTvGetcode.setBackgroundResource(R.drawable.shape_corners_press);
                mTvGetcode.setBackgroundResource(R.drawable.seleter_send_code);
            }

            @Override
            public void onFinish() {
                mTvGetcode.setEnabled(true);
                mTvGetcode.setText("重新获取");
                mTvGetcode.setBackgroundResource(R.drawable.shape_corners_normal);
                mTvGetcode.setBackgroundResource(R.drawable.seleter_send_code_normal);
            }
        }.start();
    }

    @Override
    protected View createContentView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_find_password, null, false);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.black));
        StatusBarUtils2.setLightStatusBar(this, true);
        stateLayout.showSuccessView();
        // The "showerror" extra is -1 when it is missing; only the value 1 shows the error line,
        // and any other value hides it.
        int showerror = getIntent().getIntExtra("showerror", -1);
        if (showerror == 1) {
            tv_showerror.setVisibility(View.VISIBLE);
        } else {
            tv_showerror.setVisibility(View.GONE);
        }
        mTvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FindPasswordActivity.this.finish();
            }
        });
        mTvForget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the separate username-based lookup screen without closing this one.
                ForgetPwdActivity.show(FindPasswordActivity.this);
            }
        });
        mTvGetcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phone = mEtPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(FindPasswordActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only the length is checked, after trimming, so any 11 characters pass and a
                // 10-digit entry is rejected.
                if (phone.length() != 11) {
                    Toast.makeText(FindPasswordActivity.this, "输入的手机号有误", Toast.LENGTH_SHORT).show();
                    return;
                }
                // One dialog instance is shared by both buttons.
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(FindPasswordActivity.this);
                }
                loadingDialog.showIfHidden();
                requestAuthCode();
            }
        });

        mBtnEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the phone, then the code, then the password, and stops at the first empty
                // or badly sized value with a toast, so the request runs only when all three are
                // filled.
                phone = mEtPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(FindPasswordActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (phone.length() != 11) {
                    Toast.makeText(FindPasswordActivity.this, "输入的手机号有误", Toast.LENGTH_SHORT).show();
                    return;
                }
                authCode = mEtAuthCode.getText().toString().trim();
                if (TextUtils.isEmpty(authCode)) {
                    Toast.makeText(FindPasswordActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The password is trimmed too, so leading or trailing spaces the user types are
                // not sent.
                password = mEtPassword.getText().toString().trim();
                if (TextUtils.isEmpty(password)) {
                    Toast.makeText(FindPasswordActivity.this, "请输入登录密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(FindPasswordActivity.this);
                }
                loadingDialog.showIfHidden();
                submitNewPassword();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops further ticks from touching the destroyed views; disposing
        // the subscriptions drops replies that arrive after the screen is gone.
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        disposables.dispose();
    }
}
