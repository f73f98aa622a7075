/*
 * Registers a teacher account from a form holding a phone number, a verification code, a password
 * typed twice and a real name. initView wires every listener: the get-code link checks the phone
 * and calls sendAuthCode, which starts a 60-second countdown on a numeric success code; the submit
 * button checks all fields and calls register. register posts a UserRegisterForm and, on "0000",
 * stores the returned id and moves on to RegistAgainActivity. The five String fields are shared
 * state: updateSubmitButton and both click handlers refresh them from the EditTexts, and
 * sendAuthCode and register read them. loadingDialog is shown before register and closed in both
 * of its result callbacks, and onDestroy cancels any running timer.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.api.ApiService;
import com.ly.teacher.lyteacher.api.RetrofitClient;
import com.ly.teacher.lyteacher.base.BaseActivity;
import com.ly.teacher.lyteacher.bean.AuthCodeBean;
import com.ly.teacher.lyteacher.bean.RegistBean;
import com.ly.teacher.lyteacher.bean.UserRegisterForm;
import com.ly.teacher.lyteacher.utils.PrefsHelper;
import com.ly.teacher.lyteacher.widget.LoadingDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import qiu.niorgai.StatusBarCompat;

/**
 * 教师注册
 */
public class RegistActivity extends BaseActivity {
    /**
     * Assigned by RegistActivity_ViewBinding from the inflated layout and set back to null by its
     * unbind; the countdown callbacks catch NullPointerException in case mTvGetcode is null then.
     */
    @BindView(R.id.mTvBack)
    ImageView mTvBack;
    @BindView(R.id.mTvHead)
    TextView mTvHead;
    @BindView(R.id.mEtPhone)
    EditText mEtPhone;
    @BindView(R.id.mEtAuthCode)
    EditText mEtAuthCode;
    @BindView(R.id.mTvGetcode)
    TextView mTvGetcode;
    @BindView(R.id.mEtPsw)
    EditText mEtPsw;
    @BindView(R.id.mEtPswAgain)
    EditText mEtPswAgain;
    @BindView(R.id.mEtName)
    EditText mEtName;
    @BindView(R.id.mBtnEnter)
    Button mBtnEnter;
    @BindView(R.id.mTvLogin)
    TextView mTvLogin;//登录
    @BindView(R.id.mTvService)
    TextView mTvService;
    @BindView(R.id.mTvPrivacy)
    TextView mTvPrivacy;//隐私政策
    /**
     * Holds the layout inflated in createContentView.
     */
    private View rootView;
    /**
     * At most one live timer: startCountDown cancels the old one before making a new one, and
     * onDestroy cancels and clears it.
     */
    private CountDownTimer countDownTimer;
    /**
     * These five trimmed inputs are read by register and sendAuthCode rather than passed in, so a
     * caller must refresh them from the EditTexts first.
     */
    private String psw;
    private String pswAgain;
    private String authCode;
    private String phone;
    private String realName;
    /**
     * Created in initView, before any click can reach it.
     */
    private LoadingDialog loadingDialog;

    /**
     * 注册注册
     */
    private void register() {

        // Built from the fields the submit click has just read; userType and regChannel are both
        // fixed at 2.
        UserRegisterForm registerInfo = new UserRegisterForm();
        registerInfo.setPhone(phone);
        registerInfo.setPswWord(psw);
        registerInfo.setPswWord2(pswAgain);
        registerInfo.setVerify(authCode);
        registerInfo.setUserType(2);
        registerInfo.setRegChannel(2);
        registerInfo.setRealName(realName);
        RetrofitClient.
                getRetrofit("https://user.example/usermediate/").
                create(ApiService.class).
                register(registerInfo).
                map(new Function<RegistBean, RegistBean>() {
                    @Override
                    public RegistBean apply(RegistBean loginBean) throws Exception {
                        return loginBean;
                    }
                }).
                compose(RetrofitClient.sObservableTransformer).
                subscribe(new Observer<RegistBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RegistBean bean) {
                        String code = bean.getCode();
                        // The dialog is closed before branching, so success and server rejection
                        // both clear it.
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.cancelIfShowing();
                        }
                        // Only the exact string "0000" counts as success; any other code shows the
                        // server's message and leaves the form filled for another try.
                        if (code.equals("0000")) {
                            String data = bean.getData();
                            // data is parsed as an int and saved under "userId", e.g. "1234"
                            // stores 1234.
                            PrefsHelper.putInt(RegistActivity.this, "userId", Integer.parseInt(data));
                            // Phone and password go on as "username" and "password" extras; finish
                            // removes this screen so Back does not return to the form.
                            Intent intent = new Intent(RegistActivity.this, RegistAgainActivity.class);
                            intent.putExtra("username", phone);
                            intent.putExtra("password", psw);
                            startActivity(intent);
                            finish();
                        } else {
                            Toast.makeText(RegistActivity.this, bean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println(e);

                        // On a transport or parse failure the dialog is closed and a message is
                        // shown, so the user can submit again.
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.cancelIfShowing();
                        }
                        Toast.makeText(RegistActivity.this, "注册失败，请检查网络", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void sendAuthCode() {
        RetrofitClient.getRetrofit("https://user.example/usermediate/").create(ApiService.class)
                .getAuthCode(phone, 1)
                .map(new Function<AuthCodeBean, AuthCodeBean>() {
                    @Override
                    public AuthCodeBean apply(AuthCodeBean authCodeBean) throws Exception {
                        return authCodeBean;
                    }
                }).compose(RetrofitClient.sObservableTransformer)
                .subscribe(new Observer<AuthCodeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AuthCodeBean authCodeBean) {

                        // Unlike register, this response's code is numeric and 0 means success;
                        // the message is shown in both branches, but only success starts the
                        // countdown.
                        if (authCodeBean.getCode() == 0) {
                            Toast.makeText(RegistActivity.this, authCodeBean.getMessage(), Toast.LENGTH_SHORT).show();

                            startCountDown();
                        } else {
                            Toast.makeText(RegistActivity.this, authCodeBean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println(e);
                        // No countdown starts on failure, so the get-code link stays enabled for a
                        // retry.
                        Toast.makeText(RegistActivity.this, "获取验证码失败，请检查网络", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Cancelling first keeps two timers from writing the same label at once, e.g. after a second
     * success.
     */
    private void startCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Runs 60,000 ms with a tick every 1,000 ms; the label shows whole seconds left, e.g. l =
        // 45,000 shows 45.
        countDownTimer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long l) {
                try {
                    // Disabling on every tick keeps the link unclickable for the whole countdown.
                    mTvGetcode.setEnabled(false);
                    mTvGetcode.setText("重新获取(" + (l / 1000) + ")");
                    mTvGetcode.setBackgroundResource(R.drawable.bg_code_disable);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                try {
                    // When the minute is up the link is enabled again with its normal background
                    // and label.
                    mTvGetcode.setEnabled(true);
                    mTvGetcode.setText("重新获取");
                    mTvGetcode.setBackgroundResource(R.drawable.bg_code);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }


    @Override
    protected View createContentView() {
        // Inflated with no parent and not attached; the view is handed back to BaseActivity.
        rootView = LayoutInflater.from(this).inflate(R.layout.activity_regist, null, false);
        return rootView;
    }

    @Override
    protected void loadData() {
    }

    /**
     * 动态改变提交按钮的样式
     */
    public void updateSubmitButton() {
        // Besides restyling the button, this refreshes the shared fields on each edit; the button
        // stays clickable either way, so the submit click runs its own checks.
        psw = mEtPsw.getText().toString().trim();
        pswAgain = mEtPswAgain.getText().toString().trim();
        authCode = mEtAuthCode.getText().toString().trim();
        phone = mEtPhone.getText().toString().trim();
        realName = mEtName.getText().toString().trim();
        // If any of the five trimmed inputs is empty the button gets the bg_student_module
        // background, and only when all are filled does it get bg_teacher_module.
        if (TextUtils.isEmpty(psw) || TextUtils.isEmpty(pswAgain) || TextUtils.isEmpty(authCode) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(realName)) {
            mBtnEnter.setBackgroundResource(R.drawable.bg_student_module);
        } else {
            mBtnEnter.setBackgroundResource(R.drawable.bg_teacher_module);
        }
    }

    @Override
    protected void initView() {
        ExamTracker.showContent();
        // Must exist before the submit click shows it and before register's callbacks close it.
        loadingDialog = new LoadingDialog(this);
        StatusBarCompat.setStatusBarColor(RegistActivity.this, this.getResources().getColor(R.color.white));
        mTvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvGetcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read here because sendAuthCode uses the phone field, not an argument.
                phone = mEtPhone.getText().toString().trim();

                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(RegistActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The only format check is a length of exactly 11 characters.
                if (phone.length() != 11) {
                    Toast.makeText(RegistActivity.this, "输入的手机号有误", Toast.LENGTH_SHORT).show();
                    return;
                }
                sendAuthCode();

            }
        });
        mBtnEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All five are read again because register takes its values from these fields.
                psw = mEtPsw.getText().toString().trim();
                pswAgain = mEtPswAgain.getText().toString().trim();
                authCode = mEtAuthCode.getText().toString().trim();
                phone = mEtPhone.getText().toString().trim();
                realName = mEtName.getText().toString().trim();

                // Checks run in order and the first failure shows a toast and returns, so e.g.
                // mismatched passwords with an empty name report the mismatch.
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(RegistActivity.this, "手机号不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(psw)) {
                    Toast.makeText(RegistActivity.this, "密码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(pswAgain)) {
                    Toast.makeText(RegistActivity.this, "密码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(authCode)) {
                    Toast.makeText(RegistActivity.this, "验证码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Compared after trimming, so values differing only in outer spaces count as
                // equal.
                if (!psw.equals(pswAgain)) {
                    Toast.makeText(RegistActivity.this, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(realName)) {
                    Toast.makeText(RegistActivity.this, "姓名不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Shown before the request starts; onNext or onError in register closes it.
                loadingDialog.showIfHidden();
                loadingDialog.setMessage("正在注册...");
                register();

            }
        });
        // Each of the five inputs gets a watcher that calls updateSubmitButton after every edit.
        mEtPsw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateSubmitButton();
            }
        });

        mEtPswAgain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateSubmitButton();
            }
        });

        mEtAuthCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateSubmitButton();
            }
        });
        mEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateSubmitButton();
            }
        });

        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateSubmitButton();
            }
        });
        mTvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This screen is finished before LoginActivity starts, so Back from login does not
                // return here.
                finish();
                startActivity(new Intent(RegistActivity.this, LoginActivity.class));

            }
        });

        // Both links pass this activity to the target screen's static show method.
        mTvService.setOnClickListener(v -> ServiceActivity.show(this));


        mTvPrivacy.setOnClickListener(v-> PrivacyActivity.show(this));


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops tick and finish callbacks from touching views after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }



}
