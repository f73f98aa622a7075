/*
 * Runs the teacher login screen, which has two modes: account and password, or phone number and
 * SMS verification code. On start, initView restores the last mode from preferences and tries to
 * log in with saved credentials. The login button, and a registration-success event, also call
 * login, which builds a JSON body for the current mode and hands it to LoginPresenter. The
 * presenter reports back through onLoginSuccess or onLoginError. The fields username, password and
 * loginType carry state from the request to the success handler, which saves the profile to
 * preferences and chooses the next screen.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.ly.teacher.lyteacher.MainActivity;
import com.ly.teacher.lyteacher.api.ApiService;
import com.ly.teacher.lyteacher.api.RetrofitClient;
import com.ly.teacher.lyteacher.base.BaseActivity;
import com.ly.teacher.lyteacher.bean.AuthCodeBean;
import com.ly.teacher.lyteacher.bean.NewLoginBean;
import com.ly.teacher.lyteacher.bean.RegistSuccessBean;
import com.ly.teacher.lyteacher.login2.LoginPresenter;
import com.ly.teacher.lyteacher.jsonbean.LoginJson;
import com.ly.teacher.lyteacher.utils.PrefsHelper;
import com.ly.teacher.lyteacher.utils.UpdateChecker;
import com.ly.teacher.lyteacher.view.LoginCallback;
import com.ly.teacher.lyteacher.widget.LoadingDialog;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import com.ly.teacher.lyteacher.R;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class LoginActivity extends BaseActivity implements LoginCallback {


    @BindView(R.id.et_username)
    EditText mEtUsername;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.btnEnter)
    Button mBtnEnter;
    @BindView(R.id.tv_error)
    TextView mTvError;
    @BindView(R.id.tv_regist)
    TextView tv_regist;

    @BindView(R.id.tv_findPassword)
    TextView tv_findPassword;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_yzm)
    EditText mEtYzm;
    @BindView(R.id.tv_getcode)
    TextView mTvGetcode;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.ll_phone)
    LinearLayout mLlPhone;
    @BindView(R.id.ll_pwd)
    LinearLayout mLlPwd;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_agree)
    TextView tv_agree;
    @BindView(R.id.tv_head)
    TextView mTvHead;


    /**
     * Trimmed phone text captured by the get-code click listener and read by sendAuthCode; the
     * listener checks it is non-empty and exactly 11 characters before any request is made.
     */
    private String phoneNumber;
    private View loginView;
    /**
     * A new dialog is created for each button-triggered login; onEvent reuses an existing one.
     * Both login callbacks dismiss it only when it is showing, so auto-login with no dialog is
     * handled too.
     */
    private LoadingDialog loadingDialog;
    /**
     * In password mode these hold the account name and password; in phone mode they hold the phone
     * number and verification code. onLoginSuccess saves them or passes them on, so they must be
     * set before login runs.
     */
    private String username;
    private String password;
    /**
     * Created in initView before any login call; results come back through the LoginCallback
     * methods of this activity.
     */
    private LoginPresenter presenter;
    // 0:用户名登录 1: 手机验证码登录
    private int loginType = 0;
    /**
     * Also receives permission results through onRequestPermissionsResult, so it can finish the
     * update check after the user answers a permission prompt.
     */
    private final UpdateChecker updateChecker = new UpdateChecker(this);

    /**
     * Reads this app's own versionName. Flag 0 requests no extra package details. It throws when
     * the package lookup fails, and login catches that.
     */
    private String getVersionName() throws Exception {
        // 获取packagemanager的实例
        PackageManager packageManager = getPackageManager();
        PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
        String version = packInfo.versionName;
        return version;
    }


    /**
     * Builds the request body for the current loginType; a loginType other than 0 or 1 sends
     * nothing.
     */
    private void login(String username, String password) {

        // If the version lookup throws, this stays null and is still passed into both request
        // shapes.
        String versionName = null;
        try {
            versionName = getVersionName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (loginType == 0) {
            // Password mode: LoginJson is serialized with Gson, and the constant 6 is passed
            // through as-is.
            LoginJson loginJson = new LoginJson(username, password, 6, versionName);
            Gson gson = new Gson();
            String json = gson.toJson(loginJson);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            presenter.login(body);
        } else if (loginType == 1) {
            // Phone mode builds the object by hand with the keys Phone, Verify, LoginType and
            // Version, using the same constant 6 as password mode.
            JsonObject jo = new JsonObject();
            jo.addProperty("Phone", username);
            jo.addProperty("Verify", password);
            jo.addProperty("LoginType", 6);
            jo.addProperty("Version", versionName);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jo.toString());
            presenter.login(body);
        }

    }


    /**
     * Requests an SMS code for phoneNumber. The code-0 result and the error path report back
     * through toasts, and only a success starts the resend countdown.
     */
    private void sendAuthCode() {
        RetrofitClient
                .getRetrofit("https://user.example/usermediate/")
                .create(ApiService.class)
                .getAuthCode(phoneNumber, 13)
                .map(new Function<AuthCodeBean, AuthCodeBean>() {
                    // Returns its argument unchanged, so the map step below passes the bean
                    // through untouched.
                    public AuthCodeBean a(AuthCodeBean loginBean) throws Exception {
                        return loginBean;
                    }


                    @Override
                    public AuthCodeBean apply(AuthCodeBean loginBean) throws Exception {
                        return a(loginBean);

                    }
                })
                .compose(RetrofitClient.sObservableTransformer)
                .subscribe(new Observer<AuthCodeBean>() {
                    @Override
                    public void onNext(AuthCodeBean authCodeBean) {
                        // Code 0 means the code was sent. Both branches show the server message,
                        // but only this one locks the button behind the countdown; on other codes
                        // the button stays clickable.
                        if (authCodeBean.getCode() == 0) {
                            Toast.makeText(LoginActivity.this, authCodeBean.getMessage(), Toast.LENGTH_SHORT).show();
                            startCountDown();
                        } else {
                            Toast.makeText(LoginActivity.this, authCodeBean.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println(e);
                        // Network or parse failures show "failed to get verification code" and
                        // leave the button enabled.
                        Toast.makeText(LoginActivity.this, "获取验证码失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Kept so onDestroy can dispose the request if the screen closes before it
                        // answers.
                        authCodeDisposable = disposable;
                    }
                });
    }

    /**
     * At most one timer is kept. startCountDown replaces it, and onDestroy cancels and clears it.
     */
    private CountDownTimer countDownTimer;
    private Disposable authCodeDisposable;

    /**
     * Cancels any earlier timer first, so two countdowns never write to the same button.
     */
    private void startCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Runs for 60 seconds and ticks once per second.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long l) {
                mTvGetcode.setEnabled(false);
                // Whole seconds left are shown; for example, 45300 ms remaining gives 45300 / 1000
                // = 45, shown as "45s".
                mTvGetcode.setText(l / 1000 + "s");
                mTvGetcode.setBackgroundResource(R.drawable.bg_getcode_counting);
            }

            @Override
            public void onFinish() {
                // Re-enables the button and labels it "get again".
                mTvGetcode.setEnabled(true);
                mTvGetcode.setText("重新获取");
                mTvGetcode.setBackgroundResource(R.drawable.bg_getcode_enabled);

            }
        }.start();
    }

    @Override
    protected View createContentView() {
        // Inflated with no parent and not attached; the view is returned so the base class can use
        // it as the content view.
        loginView = LayoutInflater.from(this).inflate(R.layout.activity_login, null, false);
        return loginView;
    }

    @Override
    public void onLoginError(Throwable e) {
        // On failure: close the dialog, reset ExamTracker, show "login timed out", then run the
        // update check. The same reset and update check also follow every refused-login path
        // below.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancelIfShowing();
        }
        ExamTracker.reset();
        Toast.makeText(this, "登录超时", Toast.LENGTH_SHORT).show();

        updateChecker.checkUpdate();

    }

    @Override
    public void onLoginSuccess(NewLoginBean loginBean) {
        // Uses the user id as the push alias with type "T"; the callback result is ignored.
        PushAgent.getInstance(this).setAlias(loginBean.getUserId() + "", "T", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean b, String s) {

            }
        });
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancelIfShowing();
        }

        if (loginBean != null) {
            // "0000" is the success code; any other code goes to the message branch below.
            if (loginBean.getCode().equals("0000")) {
                // Only accounts of type "T" are accepted; others get "please log in with a teacher
                // account" and stay on this screen with nothing saved.
                if (!loginBean.getType().equals("T")) {
                    Toast.makeText(this, "请用老师账号登录", Toast.LENGTH_SHORT).show();
                    ExamTracker.reset();
                    updateChecker.checkUpdate();
                    return;
                }
                List<NewLoginBean.UserClassListBean> userClassList = loginBean.getUserClassList();
                // Copies the profile into preferences under fixed keys, including the current
                // loginType, which initView reads on the next launch.
                PrefsHelper.putString(this, "realName", loginBean.getUserRealName());
                PrefsHelper.putList(this, "classList", userClassList);
                PrefsHelper.putInt(this, "userId", loginBean.getUserId());
                PrefsHelper.putInt(this, "vip", loginBean.getVip());
                PrefsHelper.putInt(this, "isRegister", loginBean.getIsRegister());
                PrefsHelper.putString(this, "phone", loginBean.Phone);
                PrefsHelper.putString(this, "token", loginBean.Token);
                PrefsHelper.putInt(this, "loginType", loginType);
                PrefsHelper.putString(this, "gender", loginBean.Gender);
                PrefsHelper.putString(this, "auth", loginBean.Auth);
                PrefsHelper.putBoolean(this, "isShanghaiTeacher", loginBean.isShanghaiTeacher());
                List<NewLoginBean.DistrictListBean> districtList = loginBean.DistrictList;
                // Only the first district is stored; a null or empty list leaves any earlier
                // ProvName and CityName values in place.
                if (districtList != null && districtList.size() != 0) {
                    PrefsHelper.putString(this, "ProvName", loginBean.DistrictList.get(0).ProvName);
                    PrefsHelper.putString(this, "CityName", loginBean.DistrictList.get(0).CityName);
                }
                // Grade, school id (stored as a string) and school name all come from the first
                // class entry; with no classes, the old values are kept.
                if (loginBean.getUserClassList() != null &&
                        loginBean.getUserClassList().size() != 0) {
                    PrefsHelper.putString(this, "GradeName",
                            loginBean.getUserClassList().get(0).getGradeName());
                    PrefsHelper.putString(this, "schoolId",
                            loginBean.getUserClassList().get(0).getSchoolId() + "");
                    PrefsHelper.putString(this, "schoolName",
                            loginBean.getUserClassList().get(0).getSchoolName());
                }
                PrefsHelper.putInt(this, "isBindPhone", loginBean.getIsBindPhone());
                PrefsHelper.putInt(this, "points", loginBean.getPoints());
                PrefsHelper.putString(this, "kfUserName", loginBean.getUserName());

                // A bound account saves the credentials for auto-login, opens MainActivity and
                // finishes this screen, so Back will not return here.
                if (loginBean.getIsBind() == 1) {
                    // 保存登录用户名和密码
                    PrefsHelper.putString(this, "username", username);
                    PrefsHelper.putString(this, "password", password);
                    Intent intent = new Intent(this, MainActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    // An unbound account opens RegistAgainActivity with the credentials. This
                    // activity is not finished, so it stays underneath.
                    Intent intent_regist_again = new Intent(this, RegistAgainActivity.class);
                    intent_regist_again.putExtra("username", username);
                    intent_regist_again.putExtra("password", password);
                    startActivity(intent_regist_again);
                }
            } else {
                // The server message appears both as a toast and in mTvError; the text watchers
                // hide it again once the user edits either field.
                Toast.makeText(this, loginBean.getMessage(), Toast.LENGTH_SHORT).show();
                String message = loginBean.getMessage();
                mTvError.setVisibility(View.VISIBLE);
                mTvError.setText(message);
                ExamTracker.reset();
                updateChecker.checkUpdate();

            }
        } else {
            Toast.makeText(this, "未知错误,登录失败", Toast.LENGTH_SHORT).show();
            ExamTracker.reset();
            updateChecker.checkUpdate();
        }


    }


    /**
     * 协议文字的点击处理
     */
    class AgreementSpan extends ClickableSpan {
        /**
         * 1 opens the privacy page and 2 opens the service page; any other value makes a click do
         * nothing.
         */
        private int type;

        public AgreementSpan(int type) {
            this.type = type;
        }

        @Override
        public void onClick(@NonNull View widget) {
            if (type == 1) {
                PrivacyActivity.show(LoginActivity.this);
            } else if (type == 2) {
                ServiceActivity.show(LoginActivity.this);
            }
        }

        //去除文字下面的下划线
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }


    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {

        qiu.niorgai.StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_status_bar));
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The login button is enabled only while the agreement checkbox is ticked.
                mBtnEnter.setEnabled(b);
            }
        });
        // The string has 19 characters. Indices 7 to 13 cover the six characters of 《服务协议》
        // (service agreement) and 13 to 19 cover 《隐私政策》 (privacy policy); each range gets the
        // orange color and its matching click span.
        SpannableString protocolSpannableString = new SpannableString("我已阅读并同意《服务协议》《隐私政策》");

        ForegroundColorSpan fc1 = new ForegroundColorSpan(Color.parseColor("#FF7D4E"));
        ForegroundColorSpan fc2 = new ForegroundColorSpan(Color.parseColor("#FF7D4E"));
        AgreementSpan SS = new AgreementSpan(2);
        AgreementSpan PS = new AgreementSpan(1);
        protocolSpannableString.setSpan(fc1, 7, 13, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        protocolSpannableString.setSpan(fc2, 13, 19, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        protocolSpannableString.setSpan(SS, 7, 13, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        protocolSpannableString.setSpan(PS, 13, 19, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod, the TextView would not pass taps on to the ClickableSpans.
        tv_agree.setMovementMethod(LinkMovementMethod.getInstance());
        tv_agree.setText(protocolSpannableString);
        presenter = new LoginPresenter(this);
        // Defaults to 0 (password mode) when nothing has been saved yet.
        loginType = PrefsHelper.getInt2(this, "loginType", 0);
        if (loginType == 1) {
            mLlPhone.setVisibility(View.VISIBLE);
            mLlPwd.setVisibility(View.GONE);
            tv_type.setText("账号密码登录");
        } else {
            mLlPhone.setVisibility(View.GONE);
            mLlPwd.setVisibility(View.VISIBLE);
            tv_type.setText("手机验证码登录");
        }
        // Auto-login shows no loading dialog. Missing saved values skip the login and go straight
        // to the ExamTracker reset and update check.
        if (loginType == 0) {
            username = PrefsHelper.getString2(this, "username");
            password = PrefsHelper.getString2(this, "password");
            if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
                login(username, password);
            } else {
                ExamTracker.reset();
                updateChecker.checkUpdate();
            }
        } else if (loginType == 1) {
            // Phone mode reuses the saved phone and token, which login sends as Phone and Verify.
            username = PrefsHelper.getString2(this, "phone");
            password = PrefsHelper.getString2(this, "token");
            if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
                login(username, password);
            } else {
                ExamTracker.reset();
                updateChecker.checkUpdate();
            }
        }
        mTvGetcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                phoneNumber = mEtPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNumber)) {
                    Toast.makeText(LoginActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only the length is checked; for example, "1380013800" has 10 characters and is
                // rejected without a request.
                if (phoneNumber.length() != 11) {
                    Toast.makeText(LoginActivity.this, "输入的手机号有误", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    sendAuthCode();
                }

            }
        });
        mBtnEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Validates the fields of the active mode, shows the dialog, then calls login;
                // empty input only shows a toast.
                if (loginType == 0) {
                    username = mEtUsername.getText().toString().trim();
                    password = mEtPassword.getText().toString().trim();

                    if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
                        Toast.makeText(LoginActivity.this, "请填写用户名和密码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
                        loadingDialog = new LoadingDialog(LoginActivity.this);
                        loadingDialog.setMessage("正在登录");
                        loadingDialog.showIfHidden();
                        login(username, password);
                    }
                } else if (loginType == 1) {
                    String phone = mEtPhone.getText().toString().trim();
                    String yzm = mEtYzm.getText().toString().trim();
                    if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(yzm)) {
                        Toast.makeText(LoginActivity.this, "请填写手机号和验证码", Toast.LENGTH_SHORT).show();

                    } else if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(yzm)) {
                        loadingDialog = new LoadingDialog(LoginActivity.this);
                        loadingDialog.setMessage("正在登录");
                        loadingDialog.showIfHidden();
                        // Copied into the shared fields so onLoginSuccess can save them or forward
                        // them.
                        username = phone;
                        password = yzm;
                        login(phone, yzm);
                    }
                }


            }
        });

        mEtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit to the password hides the server error shown after a refused login.
                mTvError.setVisibility(View.GONE);
            }
        });

        mEtUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Edits to the username hide that same error text.
                mTvError.setVisibility(View.GONE);
            }
        });

        // Draws an underline under the register link.
        tv_regist.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        tv_regist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PrefsHelper.getString2(LoginActivity.this, "registUsername");

                Intent intent_regist = new Intent(LoginActivity.this, RegistActivity.class);
                startActivity(intent_regist);

            }
        });
        tv_findPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent Intent_findPass = new Intent(LoginActivity.this, FindPasswordActivity.class);
                startActivity(Intent_findPass);
            }
        });
        // Switches between the two forms in memory only; the mode is saved only after the next
        // successful login.
        tv_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (loginType == 0) {
                    loginType = 1;
                    mLlPhone.setVisibility(View.VISIBLE);
                    mLlPwd.setVisibility(View.GONE);
                    tv_type.setText("账号密码登录");
                } else {
                    loginType = 0;
                    mLlPhone.setVisibility(View.GONE);
                    mLlPwd.setVisibility(View.VISIBLE);
                    tv_type.setText("手机验证码登录");

                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Cancels the presenter's pending work after the default back handling.
        presenter.cancel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels login work, the code request and the countdown, so no callback touches the views
        // after the screen is gone.
        presenter.cancel();
        if (authCodeDisposable != null) {
            authCodeDisposable.dispose();
            authCodeDisposable = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public boolean getEventBusState() {
        // Returns true to the base class's event-bus flag; onEvent below relies on this activity
        // receiving RegistSuccessBean events.
        return true;
    }

    @Subscribe
    public void onEvent(RegistSuccessBean bean) {
        // Forces password mode, then, if the event reports a registration, logs in with the saved
        // username and password. The form shown on screen is not switched, and no dialog message
        // is set here.
        loginType = 0;
        if (bean.isRegist()) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(LoginActivity.this);

            }
            loadingDialog.showIfHidden();
            username = PrefsHelper.getString2(this, "username");
            password = PrefsHelper.getString2(this, "password");
            login(username, password);

        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes only the request code and grant results on to the update checker.
        updateChecker.onRequestPermissionsResult(requestCode, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the password and verification-code fields each time the screen returns to the
        // foreground, while the username and phone fields keep their text.
        mEtPassword.setText("");
        mEtYzm.setText("");
    }
}
