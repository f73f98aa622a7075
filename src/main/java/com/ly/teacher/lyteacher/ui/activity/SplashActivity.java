/*
 * Runs app start-up: shows the splash screen with a random banner image, then after a two-second
 * timer either shows SplashDialogFragment or logs in on its own with credentials kept in
 * PrefsHelper. initView starts the banner request and the first timer. Banner callbacks restart
 * the timer through showSplashAfterDelay, and splashStepDone lets the delayed step run at most
 * once. A SplashEvent on the event bus then either sets up the SDKs and calls autoLogin, or closes
 * the activity. autoLogin sends a JSON body to LoginPresenter, and the login callbacks save the
 * profile and open MainActivity, RegistAgainActivity or LoginActivity.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;
import com.ly.teacher.lyteacher.MainActivity;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseActivity;
import com.ly.teacher.lyteacher.bean.BannerBean;
import com.ly.teacher.lyteacher.bean.NewLoginBean;
import com.ly.teacher.lyteacher.bean.SplashEvent;
import com.ly.teacher.lyteacher.network.ActivityObserver;
import com.ly.teacher.lyteacher.network.RxSchedulers;
import com.ly.teacher.lyteacher.login2.LoginPresenter;
import com.ly.teacher.lyteacher.jsonbean.LoginJson;
import com.ly.teacher.lyteacher.ui.dialogfragment.SplashDialogFragment;
import com.ly.teacher.lyteacher.utils.PushInitializer;
import com.ly.teacher.lyteacher.utils.PrefsHelper;
import com.ly.teacher.lyteacher.view.LoginCallback;
import com.mob.MobSDK;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.message.IUmengCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;

public class SplashActivity extends BaseActivity implements LoginCallback {
    /**
     * Created in initView with this activity as its LoginCallback, and cancelled in onDestroy.
     */
    private LoginPresenter presenter;

    /**
     * Made visible once the banner request answers, whether it succeeds or fails; the chosen
     * banner image is loaded into it.
     */
    @BindView(R.id.public_iv_splash)
    ImageView mIvRandom;
    /**
     * Filled by autoLogin from either the username/password or the phone/token preferences,
     * depending on loginType, and passed on to the next screen as the "username"/"password"
     * extras.
     */
    private String account;
    private String secret;
    /**
     * Read in initView from the "loginType" preference, 0 when absent. 0 selects username/password
     * login and 1 selects phone/token login; a successful login writes it back unchanged.
     */
    private int loginType;

    @Override
    protected View createContentView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_splash, null, false);
    }



    /**
     * Any failure of the login request falls back to the manual login screen, prefilled with
     * whatever account and secret autoLogin used.
     */
    @Override
    public void onLoginError(Throwable e) {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("username", account);
        intent.putExtra("password", secret);
        startActivity(intent);
        finish();
    }

    @Override
    public void onLoginSuccess(NewLoginBean bean) {
        // Only the "0000" code counts as success; any other code takes the final else branch to
        // LoginActivity with the credentials as extras.
        if (bean.getCode().equals("0000")) {
            // A non-teacher account gets a toast and is sent back to LoginActivity.
            if (!bean.getType().equals("T")) {//不是老师身份
                Toast.makeText(this, "请用老师账号登录",
                        Toast.LENGTH_SHORT).show();
                ExamTracker.reset();
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                return;
            }
            // The alias is set only for a "0000" teacher response. The result callback is ignored.
            PushAgent.getInstance(this).setAlias("" + bean.getUserId(), "T", new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean isSuccess, String message) {
                }
            });
            List<NewLoginBean.UserClassListBean> userClassList = bean.getUserClassList();

            //保存老师名字
            PrefsHelper.putString(this, "realName", bean.getUserRealName());
            //保存班级
            PrefsHelper.putList(this, "classList", userClassList);
            //保存用户id
            PrefsHelper.putInt(this, "userId", bean.getUserId());
            //保存vip权限
            PrefsHelper.putInt(this, "vip", bean.getVip());
            //保存isRegister
            PrefsHelper.putInt(this, "isRegister", bean.getIsRegister());
            //保存phone
            PrefsHelper.putString(this, "phone", bean.Phone);
            //保存token
            PrefsHelper.putString(this, "token", bean.Token);
            //保存登录类型
            PrefsHelper.putInt(this, "loginType", loginType);
            //保存性别
            PrefsHelper.putString(this, "gender", bean.Gender);
            //保存auth
            PrefsHelper.putString(this, "auth", bean.Auth);
            //保存isShanghaiTeacher
            PrefsHelper.putBoolean(this, "isShanghaiTeacher", bean.isShanghaiTeacher());
            //保存省市名称
            if (bean.DistrictList != null && bean.DistrictList.size() != 0) {
                // Only the first district is stored; with a null or empty list these keys keep
                // whatever was saved before.
                PrefsHelper.putString(this, "ProvName", bean.DistrictList.get(0).ProvName);
                PrefsHelper.putString(this, "CityName", bean.DistrictList.get(0).CityName);
            }
            //保存年级和学校信息
            if (bean.getUserClassList()!=null&&bean.getUserClassList().size()!=0) {
                // Grade and school come from the first class only; with no classes the earlier
                // values stay stored.
                PrefsHelper.putString(this, "GradeName", bean.getUserClassList().get(0).getGradeName());
                PrefsHelper.putString(this, "schoolId", bean.getUserClassList().get(0).getSchoolId()+"");
                PrefsHelper.putString(this, "schoolName", bean.getUserClassList().get(0).getSchoolName());
            }
            PrefsHelper.putInt(this, "isBindPhone", bean.getIsBindPhone());
            //保存积分
            PrefsHelper.putInt(this, "points", bean.getPoints());
            //保存用户名
            PrefsHelper.putString(this, "kfUserName", bean.getUserName());
            // A value of 1 stores the credentials for the next auto login and opens MainActivity.
            // Any other value opens RegistAgainActivity without finishing, so the splash screen
            // stays on the back stack.
            if (bean.getIsBind() == 1) {//已经绑定
                PrefsHelper.putString(this, "username", account);
                PrefsHelper.putString(this, "password", secret);

                startActivity(new Intent(this, MainActivity.class));
                finish();
            }else{
                Intent intent = new Intent(this, RegistAgainActivity.class);
                intent.putExtra("username", account);
                intent.putExtra("password", secret);
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("username", account);
            intent.putExtra("password", secret);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Left empty; all start-up work runs from initView.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        ExamTracker.reset();
        qiu.niorgai.StatusBarCompat.translucentStatusBar(this, true);
        presenter = new LoginPresenter(this);
        // Because the default is 0, a first launch takes the username/password branch of
        // autoLogin.
        loginType = PrefsHelper.getInt2(SplashActivity.this, "loginType", 0);
        //加载广告
        loadSplashBanner();
        // Starts the first two-second timer at once, so the next step happens even if the banner
        // request never answers; banner callbacks may push it back.
        showSplashAfterDelay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.cancel();
        }
        // Drops the pending delayed step so the dialog or auto login cannot start after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    private void autoLogin() {
        // Stays null if the package lookup throws; the login body is still built and sent.
        String version = null;
        try {
            version = getAppVersion();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only loginType 0 and 1 are handled; any other value sends no request and opens no
        // screen.
        if (loginType == 0) {
            account = PrefsHelper.getString2(this, "username");
            secret = PrefsHelper.getString2(this, "password");
            if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(secret)) {
                //请求登录接口
                //拿到username&password
                LoginJson loginJson = new LoginJson(account, secret, 6, version);
                //将其封装成Json
                String json = new Gson().toJson(loginJson);
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                //开始登陆
                presenter.login(body);
            } else {
                // Without stored credentials the user goes straight to manual login.
                startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                finish();
            }
        } else if (loginType == 1) {
            account = PrefsHelper.getString2(this, "phone");
            secret = PrefsHelper.getString2(this, "token");
            if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(secret)) {
                // This body is built by hand rather than from LoginJson: the phone goes in "Phone"
                // and the stored token in "Verify", along with the same LoginType and Version
                // fields.
                JsonObject param = new JsonObject();
                param.addProperty("Phone", account);
                param.addProperty("Verify", secret);
                param.addProperty("LoginType", 6);
                param.addProperty("Version", version);
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), param.toString());
                presenter.login(body);
            } else {
                startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                finish();
            }
        }
    }

    /**
     * Reads versionName from this app's own package info. getPackageInfo throws
     * NameNotFoundException if the package is not found, and autoLogin catches that.
     */
    private String getAppVersion() throws Exception {
        // 获取PackageManager的实例
        PackageManager packageManager = getPackageManager();
        // 读取当前应用的包信息
        PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
        String version = packInfo.versionName;
        return version;
    }

    /**
     * Fetches banners and shows one at random. Every outcome except a failed image load calls
     * showSplashAfterDelay, which restarts the two-second timer.
     */
    private void loadSplashBanner() {
        //获取广告图片
        BaseActivity.api.getBanner("2-7")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<BannerBean>(null) {
                    @Override
                    public void onResult(BannerBean bannerBean) {
                        // Made visible before the response code is checked, so the view shows for
                        // every answered request.
                        mIvRandom.setVisibility(View.VISIBLE);
                        if (TextUtils.equals("0000", bannerBean.getCode())) {

                            List<BannerBean.DataBean> data = bannerBean.getData();
                            // An empty list skips the image and restarts the timer.
                            if (data.size() == 0) {
                                showSplashAfterDelay();
                                return;
                            }
                            //随机取一张图片路径
                            Random random1 = new Random();
                            // nextInt(size) yields 0 to size-1; with 3 banners, index 0, 1 or 2
                            // can be picked.
                            String url = data.get(random1.nextInt(data.size())).getImgUrl();
                            if (TextUtils.isEmpty(url)) {
                                showSplashAfterDelay();
                                return;
                            }
                            //ImageView赋值
                            //开始加载图片
                            com.bumptech.glide.RequestBuilder<Drawable> t;
                            t = Glide.with(SplashActivity.this).load(url)
                                    .apply(new com.bumptech.glide.request.RequestOptions().error(R.drawable.public_loading_banner));
                            t.listener(new com.bumptech.glide.request.RequestListener<Drawable>() {

                                // Restarting the timer here keeps the image on screen for two full
                                // seconds. For example, if the timer was set at 0 ms and the image
                                // is ready at 1500 ms, the step now runs at 3500 ms.
                                @Override
                                public boolean onResourceReady(Drawable arg0, Object arg1, com.bumptech.glide.request.target.Target<Drawable> arg2, com.bumptech.glide.load.DataSource arg3, boolean arg4) {
                                    //成功的回调
                                    showSplashAfterDelay();
                                    // Returning false lets Glide go on and set the drawable into
                                    // mIvRandom.
                                    return false;
                                }

                                // Failure does not reschedule: Glide shows the error drawable and
                                // the timer already running fires as planned.
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException arg0, Object arg1, com.bumptech.glide.request.target.Target<Drawable> arg2, boolean arg3) {
                                    //失败的回调
                                    return false;
                                }

                            });
                            t.into(mIvRandom);
                        } else {
                            // A non-"0000" code shows no image, only the restarted timer.
                            showSplashAfterDelay();
                        }
                    }

                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        mIvRandom.setVisibility(View.VISIBLE);
                        showSplashAfterDelay();
                    }
                });
    }


    /**
     * Created on the thread that builds the activity, so its runnables run there; shared by
     * showSplashAfterDelay and onDestroy.
     */
    private Handler handler = new Handler();

    /**
     * Set once the delayed step has run; after that, showSplashAfterDelay returns without
     * scheduling anything.
     */
    private boolean splashStepDone;

    /**
     * Waits 2000 ms after the call before deciding between the dialog and auto login, unless that
     * step has already run.
     */
    private void showSplashAfterDelay() {
        //两秒钟后显示SplashDialogFragment或自动登录
        if (splashStepDone) {
            return;
        }
        // Removing earlier callbacks makes each call restart the timer rather than queue a second
        // step.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Set before branching so that later banner callbacks stop rescheduling.
                splashStepDone = true;
                // isShowSplash defaults to true, so until that preference is false the dialog
                // appears and login waits for its SplashEvent.
                if (PrefsHelper.getBoolean2(SplashActivity.this, "isShowSplash", true)) {
                    new SplashDialogFragment().show(getSupportFragmentManager(), null);
                } else {
                    autoLogin();
                }
            }
        }, 2000);
    }


    /**
     * Runs push and MobSDK setup on a new background thread; it is called only from onEvent after
     * the user agrees.
     */
    private void initSdks() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                PushInitializer.initPush(getApplicationContext());

                MobSDK.init(SplashActivity.this);

                //是否开启推送
                boolean pushSwitch = PrefsHelper.getBoolean2(SplashActivity.this, "pushSwitch", true);
                final PushAgent agent = PushAgent.getInstance(SplashActivity.this);
                // Push is disabled only when the stored "pushSwitch" is false (the default is
                // true); the result callbacks do nothing.
                if (!pushSwitch) {
                    agent.disable(new IUmengCallback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onFailure(String s, String s1) {
                        }
                    });
                }
            }
        }).start();
    }

    @Override
    public boolean getEventBusState() {
        return true;
    }

    /**
     * Acting on the user's answer, agreement runs SDK setup, auto login, the MobSDK policy grant
     * and X5 setup in that order, while refusal only closes the activity.
     */
    @Subscribe
    public void onEvent(final SplashEvent event) {
        if (event.isAgree) {
            //同意的话执行第三方SDKInit
            initSdks();
            //开启自动登录
            autoLogin();
            //同意隐私协议
            MobSDK.submitPolicyGrantResult(true, null);
            // Both X5 callbacks are empty, so nothing waits for the kernel to finish loading.
            QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
                @Override
                public void onViewInitFinished(boolean b) {
                    // x5內核初始化完成的回调，b参数表示x5内核的加载结果。
                }

                @Override
                public void onCoreInitFinished() {
                }
            });
        } else {
            finish();
        }
    }
}
