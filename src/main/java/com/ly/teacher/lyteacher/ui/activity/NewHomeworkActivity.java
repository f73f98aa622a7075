/*
 * Runs a paged homework or wrong-question session. Questions are fetched from the server and
 * flattened into items, and buildFragments creates one fragment per item, in the same order,
 * inside the ViewPager. The "wrongbookId" extra picks the source: the value 1 (also the default)
 * loads the homework list through loadNewHomework, and any other value loads one wrong-book entry
 * through loadWrongBookDetail and shows the delete and mastery controls. The page listener keeps
 * the learner on an unfinished question unless isFinish is set, and it stops media in the page
 * left behind. Submission walks the fragments one at a time using submitIndex, advanced by
 * NextCheckEvent, before the final homework submit. A timer pings the network every second, and
 * pingHandler turns each result into a signal indicator.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseGuActivity;
import com.ly.teacher.lyteacher.bean.BaseBeans;
import com.ly.teacher.lyteacher.bean.DeleteWrongEvent;
import com.ly.teacher.lyteacher.bean.ItemDetailBean;
import com.ly.teacher.lyteacher.bean.NewHwBean;
import com.ly.teacher.lyteacher.bean.NextCheckEvent;
import com.ly.teacher.lyteacher.bean.NextEvent;
import com.ly.teacher.lyteacher.bean.PictureSelectEvent;
import com.ly.teacher.lyteacher.bean.RefreshWrongEvent;
import com.ly.teacher.lyteacher.bean.SubjectBeans;
import com.ly.teacher.lyteacher.bean.SubmitHwEvent;
import com.ly.teacher.lyteacher.bean.UpEnterBean;
import com.ly.teacher.lyteacher.bean.WrongBookDetailBean;
import com.ly.teacher.lyteacher.network.ActivityObserver;
import com.ly.teacher.lyteacher.network.RxSchedulers;
import com.ly.teacher.lyteacher.ui.adapter.PagerFragmentAdapter;
import com.ly.teacher.lyteacher.ui.dialogfragment.DeleteWrongDialogFragment;
import com.ly.teacher.lyteacher.ui.dialogfragment.FeedbackDialogFragment;
import com.ly.teacher.lyteacher.ui.dialogfragment.FeedbackMsgDialogFragment;
import com.ly.teacher.lyteacher.ui.fragment.Type15Fragment;
import com.ly.teacher.lyteacher.ui.fragment.Type1Fragment;
import com.ly.teacher.lyteacher.ui.fragment.Type22Fragment;
import com.ly.teacher.lyteacher.ui.fragment.Type32Fragment;
import com.ly.teacher.lyteacher.ui.fragment.Type34Fragment;
import com.ly.teacher.lyteacher.ui.fragment.Type35Fragment;
import com.ly.teacher.lyteacher.ui.fragment.Type36Fragment;
import com.ly.teacher.lyteacher.ui.fragment.Type42Fragment;
import com.ly.teacher.lyteacher.ui.fragment.Type43Fragment;
import com.ly.teacher.lyteacher.ui.fragment.Type44Fragment;
import com.ly.teacher.lyteacher.ui.fragment.Type56Fragment;
import com.ly.teacher.lyteacher.ui.fragment.Type95Fragment;
import com.ly.teacher.lyteacher.utils.AppUtils;
import com.ly.teacher.lyteacher.utils.DensityUtils;
import com.ly.teacher.lyteacher.utils.NetworkUtils;
import com.ly.teacher.lyteacher.utils.PrefsHelper;
import com.ly.teacher.lyteacher.utils.StatusBarUtils2;
import com.ly.teacher.lyteacher.utils.TextSegment;
import com.ly.teacher.lyteacher.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import qiu.niorgai.StatusBarCompat;

public class NewHomeworkActivity extends BaseGuActivity {

    @BindView(R.id.vp_layout)
    ViewPager mVpLayout;
    @BindView(R.id.views)
    View mViews;
    @BindView(R.id.iv_ping)
    ImageView mIvPing;
    @BindView(R.id.tv_ms)
    TextView mTvMs;
    private PagerFragmentAdapter pagerAdapter;

    /**
     * Flattened question list. Index i here always matches index i in fragments, because
     * buildFragments appends exactly one fragment per item in order; page-listener checks and
     * submission use the same index for both lists.
     */
    public List<ItemDetailBean.ListBean> items = new ArrayList<>();
    /**
     * The adapter wraps this same list object, so pages appear only after buildFragments appends
     * to it and notifyDataSetChanged is called.
     */
    private List<Fragment> fragments = new ArrayList<>();

    public int homeworkId;
    public int wrongBookId;
    public String userId;
    public int isPublishAnswer;
    /**
     * When true, the unfinished-question locks in the page listener are skipped, and
     * loadNewHomework does not search for a start page, so the pager opens on page 0.
     */
    public boolean isFinish;
    /**
     * 1 shows the mailshow icon on tv_grasp and any other value shows dismastery; toggleGrasp
     * flips it between 1 and 0 only after the server accepts the change.
     */
    private int masterFlag;//掌握标识

    public SoundPool soundPool; // 声明一个SoundPool类的对象
    /**
     * Maps a spoken phrase to the id returned by SoundPool.load; the id is available at once,
     * although the sample finishes loading in the background.
     */
    public ArrayMap<String, Integer> soundIds = new ArrayMap<>();//存储播放的id
    public int pendingPage;
    /**
     * positionOffsetPixels from the previous onPageScrolled call, compared with the next one to
     * tell which way the drag is moving.
     */
    private int lastPosition;

    public LoadingDialog loadingDialog;
    private String[] permissions;
    private List<String> missingPermissions;

    /**
     * -1 means no submit sequence is running. Values from 0 to fragments.size()-1 name the
     * fragment being asked to submit, and reaching fragments.size() triggers the final homework
     * submit and resets the value to -1.
     */
    private int submitIndex = -1;
    /**
     * Created once and reused by every showTip call, so only the title, message and button change
     * between tips.
     */
    private AlertDialog.Builder alertBuilder;
    /**
     * Starts at 1, so initView hides tv_vip unless this is set to 0 before initView runs.
     */
    public int vipStatus = 1;
    @BindView(R.id.tv_nonet)
    TextView mTvNonet;
    @BindView(R.id.tv_feedback)
    TextView mTvFeedback;
    @BindView(R.id.tv_delete)
    TextView mTvDelete;
    @BindView(R.id.tv_grasp)
    TextView mTvGrasp;
    @BindView(R.id.tv_vip)
    TextView mTvVip;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    /**
     * Set true by onPageScrolled when the pixel offset grows between callbacks, and by
     * onEvent(NextEvent) before stepping to the next page. onPageSelected reads it to decide which
     * neighbour to release and whether to check that the previous page is finished.
     */
    private boolean navigatingBack;//是否是点击返回触发的active选择
    /**
     * Created lazily on the timer thread on the first tick; pingHandler reads its tag on the main
     * thread after each ping.
     */
    private TextSegment pingTool;
    private Timer pingTimer = new Timer();

    @Override
    public void initView() {
        mStateLayout.showSuccessView();
        // The placeholder view is sized to the status bar height, so content starts below the
        // translucent status bar that the next two calls set up.
        mViews.getLayoutParams().height = AppUtils.getStatusBarHeight(this);
        StatusBarCompat.translucentStatusBar(this, true);
        StatusBarUtils2.setLightStatusBar(this, true);
        // The stored int user id (default 0) is kept as a string because getNewHomework takes the
        // id as text.
        userId = PrefsHelper.getInt2(this, "userId", 0) + "";
        if (vipStatus == 0) {
            mTvVip.setVisibility(View.VISIBLE);
        } else {
            mTvVip.setVisibility(View.GONE);
        }
        // Missing extras fall back to defaults: homeworkId 3, wrongbookId 1 (which selects the
        // homework path below), IsPublishAnswer 1, Master 0 and isFinish false.
        Intent intentData = getIntent();
        if (intentData != null) {
            homeworkId = intentData.getIntExtra("homeworkId", 3);
            wrongBookId = intentData.getIntExtra("wrongbookId", 1);
            isPublishAnswer = intentData.getIntExtra("IsPublishAnswer", 1);
            masterFlag = intentData.getIntExtra("Master", 0);
            isFinish = intentData.getBooleanExtra("isFinish", false);
        }
        // The fragments list is still empty here; it is filled after the network load.
        pagerAdapter = new PagerFragmentAdapter(getSupportFragmentManager(), fragments);
        mVpLayout.setAdapter(pagerAdapter);
        mVpLayout.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mVpLayout.setClickable(false);
                // An offset of 0 means the pager is resting on a page, so navigatingBack keeps its
                // value and only lastPosition is refreshed.
                if (positionOffset != 0) {//回调过程中
                    if (lastPosition >= positionOffsetPixels) {
                        navigatingBack = false;
                    } else {
                        navigatingBack = true;
                        if (items.get(position).getStatus() == 0) {//当未做完时
                            if (!isFinish) {
                                mVpLayout.setCurrentItem(position);
                            }
                            return;
                        }
                    }
                }
                lastPosition = positionOffsetPixels;
            }

            @Override
            public void onPageSelected(int position) {
                mVpLayout.setClickable(true);
                mTvTitle.setText(items.get(position).trainingContent);
                int currentItem = mVpLayout.getCurrentItem();
                boolean flag = false;
                if (!isFinish) {
                    // When isFinish is false and the movement is flagged forward, the page just
                    // before the new one must be finished; if its status is 0 the pager returns
                    // there and shows the tip. flag then stops a second tip from the recording
                    // checks below.
                    if (navigatingBack) {
                        int old = currentItem - 1;
                        if (old >= 0) {
                            if (items.get(old).getStatus() == 0) {
                                mVpLayout.setCurrentItem(old);
                                showTip("提示", "做完本题才能回答下一题");
                                flag = true;
                            }
                        }
                    }
                }
                // Picks the neighbour to release: currentItem-1 when navigatingBack is set and
                // currentItem+1 otherwise. For example, a forward swipe from page 3 to page 4
                // releases fragment 3.
                int shouldChangeItem;//先释放上一个item资源
                if (navigatingBack) {
                    shouldChangeItem = currentItem - 1;
                } else {
                    shouldChangeItem = currentItem + 1;
                }
                // The range check skips the release when the neighbour would lie before page 0 or
                // after the last page.
                if (shouldChangeItem >= 0 && shouldChangeItem <= fragments.size() - 1) {
                    Fragment fragment = fragments.get(shouldChangeItem);
                    if (fragment instanceof Type1Fragment) {
                        Type1Fragment type1Fragment = (Type1Fragment) fragment;
                        // stopAll runs first. If the page is still recording or scoring, the pager
                        // is sent back to it so that work is not abandoned, and the tip appears
                        // only when the unfinished-question tip was not already shown.
                        type1Fragment.stopAll();
                        if (type1Fragment.isRecording) {
                            mVpLayout.setCurrentItem(shouldChangeItem);
                            if (!flag) {
                                showTip("提示", "录音中~请勿切换");
                            }
                        } else if (type1Fragment.isSubmitting) {
                            mVpLayout.setCurrentItem(shouldChangeItem);
                            if (!flag) {
                                showTip("提示", "评分中~请勿切换");
                            }
                        }
                    } else if (fragment instanceof Type22Fragment) {
                        Type22Fragment type22Fragment = (Type22Fragment) fragment;
                        type22Fragment.stopAll();
                    } else if (fragment instanceof Type35Fragment) {
                        Type35Fragment type35Fragment = (Type35Fragment) fragment;
                        type35Fragment.stopAll();
                    } else if (fragment instanceof Type15Fragment) {
                        Type15Fragment type15Fragment = (Type15Fragment) fragment;
                        type15Fragment.stopAll();
                    } else if (fragment instanceof Type32Fragment) {
                        Type32Fragment type32Fragment = (Type32Fragment) fragment;
                        type32Fragment.stopAll();
                    } else if (fragment instanceof Type36Fragment) {
                        Type36Fragment type36Fragment = (Type36Fragment) fragment;
                        type36Fragment.stopAll();
                    } else if (fragment instanceof Type42Fragment) {
                        Type42Fragment type42Fragment = (Type42Fragment) fragment;
                        type42Fragment.stopAll();
                    } else if (fragment instanceof Type43Fragment) {
                        Type43Fragment type43Fragment = (Type43Fragment) fragment;
                        type43Fragment.stopAll();
                    } else if (fragment instanceof Type44Fragment) {
                        Type44Fragment type44Fragment = (Type44Fragment) fragment;
                        type44Fragment.stopAll();
                    } else if (fragment instanceof Type56Fragment) {
                        Type56Fragment type56Fragment = (Type56Fragment) fragment;
                        type56Fragment.stopAll();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The pool plays at most two streams at once on the music stream. Each sample is loaded
        // once and registered under the phrase key used to look it up in soundIds.
        soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
        soundIds.put("点击", soundPool.load(this, R.raw.dianji, 1));
        soundIds.put("星星0", soundPool.load(this, R.raw.xingxing0, 1));
        soundIds.put("星星1", soundPool.load(this, R.raw.xingxing1, 1));
        soundIds.put("星星3", soundPool.load(this, R.raw.xingxing3, 1));
        soundIds.put("再试一次哦", soundPool.load(this, R.raw.zaishiyici, 1));
        soundIds.put("不错哦", soundPool.load(this, R.raw.buncuo, 1));
        soundIds.put("干得漂亮", soundPool.load(this, R.raw.ganpiaoliang, 1));
        soundIds.put("简直完美", soundPool.load(this, R.raw.jianzhi, 1));
        soundIds.put("星星3连击", soundPool.load(this, R.raw.xingxing3_2, 1));
        soundIds.put("Wow, Look at you!", soundPool.load(this, R.raw.wow_look_at_you, 1));
        soundIds.put("You’re a joy!", soundPool.load(this, R.raw.your_a_joy, 1));
        soundIds.put("You are a winner!", soundPool.load(this, R.raw.you_are_a_winner, 1));
        soundIds.put("That’s the best ever!", soundPool.load(this, R.raw.thats_the_best_ever, 1));
        soundIds.put("You are so good at it!", soundPool.load(this, R.raw.you_are_so_good_at_it, 1));
        soundIds.put("I’m so proud of you!", soundPool.load(this, R.raw.im_so_proud_of_you, 1));
        soundIds.put("You are on top of it!", soundPool.load(this, R.raw.you_are_on_top_of_it, 1));
        soundIds.put("Nothing can stop you!", soundPool.load(this, R.raw.nothing_can_stop_you, 1));
        soundIds.put("Good job!", soundPool.load(this, R.raw.good_job, 1));
        soundIds.put("Awesome!", soundPool.load(this, R.raw.awesome, 1));
        soundIds.put("Well done!", soundPool.load(this, R.raw.well_done, 1));
        soundIds.put("Fantastic!", soundPool.load(this, R.raw.fantastic, 1));
        soundIds.put("Remarkable!", soundPool.load(this, R.raw.remarkable, 1));
        soundIds.put("Bingo!", soundPool.load(this, R.raw.bingo, 1));
        soundIds.put("Not bad!", soundPool.load(this, R.raw.not_bad, 1));
        soundIds.put("Nice work!", soundPool.load(this, R.raw.nice_work, 1));
        soundIds.put("Nice going!", soundPool.load(this, R.raw.nice_going, 1));
        soundIds.put("You got it!", soundPool.load(this, R.raw.you_got_it, 1));
        soundIds.put("That's it!", soundPool.load(this, R.raw.thats_it, 1));
        soundIds.put("Way to go!", soundPool.load(this, R.raw.way_to_go, 1));
        soundIds.put("Looking good!", soundPool.load(this, R.raw.looking_good, 1));
        soundIds.put("Good for you!", soundPool.load(this, R.raw.good_for_you, 1));
        soundIds.put("You can do it.", soundPool.load(this, R.raw.you_can_do_it, 1));
        soundIds.put("You’ll make it.", soundPool.load(this, R.raw.youll_make_it, 1));
        soundIds.put("Let’s try again.", soundPool.load(this, R.raw.lets_try_again, 1));
        soundIds.put("You can figure it out.", soundPool.load(this, R.raw.you_can_figure_it_out, 1));
        soundIds.put("You are on your way.", soundPool.load(this, R.raw.you_are_on_your_way, 1));
        soundIds.put("I believe you’ll handle it.", soundPool.load(this, R.raw.i_believe_youll_handle_it, 1));
        soundIds.put("You are improving!", soundPool.load(this, R.raw.you_are_improving, 1));
        soundIds.put("Now you are flying.", soundPool.load(this, R.raw.now_your_are_flying, 1));
        soundIds.put("Now you’ve got it.", soundPool.load(this, R.raw.now_youve_got_it, 1));
        soundIds.put("I can see progress.", soundPool.load(this, R.raw.i_can_see_progress, 1));
        soundIds.put("I knew you could do it!", soundPool.load(this, R.raw.i_knew_you_could_do_it, 1));
        // Permissions are requested before the content loads, but loading does not wait for the
        // user's answer.
        requestStoragePermissions();
        // Only the value 1 takes the homework path; any other wrong-book id loads that single
        // entry.
        if (wrongBookId == 1) {
            loadNewHomework();
        } else {
            // The delete and grasp buttons occupy the title bar, so the title gets 120dp margins
            // on both sides to stay clear of them.
            mTvDelete.setVisibility(View.VISIBLE);
            mTvGrasp.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTvTitle.getLayoutParams();
            layoutParams.leftMargin = DensityUtils.dp2px(this, 120.0F);
            layoutParams.rightMargin = DensityUtils.dp2px(this, 120.0F);
            mTvTitle.setLayoutParams(layoutParams);
            // The starting icon comes from the Master extra; setBounds is needed because
            // setCompoundDrawables draws nothing for a drawable without bounds.
            if (masterFlag == 1) {
                Drawable drawable = getResources().getDrawable(R.mipmap.mailshow);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mTvGrasp.setCompoundDrawables(drawable, null, null, null);
            } else {
                Drawable drawable = getResources().getDrawable(R.mipmap.dismastery);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mTvGrasp.setCompoundDrawables(drawable, null, null, null);
            }
            loadWrongBookDetail();
        }
        // Runs at once and then every 1000 ms on the Timer's own thread. The ping call runs there,
        // and only the view update is posted to pingHandler, which runs on the main thread.
        pingTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (pingTool == null) {
                    pingTool = new TextSegment("www.baidu.com", 1, 5, new StringBuffer());
                }
                NetworkUtils.ping(pingTool);
                // The message code only pairs this sender with the check in handleMessage.
                pingHandler.sendEmptyMessage(0x123);
            }
        }, 0, 1000);
    }

    /**
     * Created during activity construction on the main thread, so handleMessage can touch views.
     */
    final Handler pingHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0x123) {
                try {
                    // The "ms" suffix is stripped and the rest parsed as a float. Up to 600 hides
                    // the indicator; above 600 up to 1000 shows the poor icon with "信号弱"; above
                    // 1000 shows the very poor icon with "信号差". For example, "850ms" gives 850,
                    // which is the poor case. An empty tag is treated as no network.
                    String tag = pingTool.getTag();
                    if (!TextUtils.isEmpty(tag)) {
                        tag = tag.replace("ms", "");
                        float ms = Float.parseFloat(tag);
                        mTvNonet.setVisibility(View.GONE);
                        if (ms <= 600) {
                            mIvPing.setVisibility(View.INVISIBLE);
                            mTvMs.setText("");
                        } else if (ms > 600 && ms <= 1000) {
                            mIvPing.setVisibility(View.VISIBLE);
                            mIvPing.setImageResource(R.drawable.ic_signal_poor);
                            mTvMs.setText("信号弱");
                        } else {
                            mIvPing.setVisibility(View.VISIBLE);
                            mIvPing.setImageResource(R.drawable.ic_signal_very_poor);
                            mTvMs.setText("信号差");
                        }
                    } else {
                        mIvPing.setVisibility(View.INVISIBLE);
                        mTvMs.setText("");
                        mTvNonet.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    // A tag that cannot be parsed as a number lands here and leaves the indicators
                    // as they were.
                    e.printStackTrace();
                }
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for request codes 902 and 903 are handled alike. A confirmed selection is
        // wrapped in a PictureSelectEvent and passed to EventBus.getDefault().post. A cancelled picker sends
        // nothing.
        if (requestCode == 902) {
            if (resultCode == RESULT_OK) {
                ArrayList<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                PictureSelectEvent selectEvent = new PictureSelectEvent(selectList);
                EventBus.getDefault().post(selectEvent);
            }
        } else if (requestCode == 903) {
            if (resultCode == RESULT_OK) {
                // 图片选择结果回调
                ArrayList<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                PictureSelectEvent selectEvent = new PictureSelectEvent(selectList);
                EventBus.getDefault().post(selectEvent);
            }
        } else if (requestCode == 921 || requestCode == 922) {
            // The feedback form's pictures: its PictureFragment starts the picker from this activity.
            for (Fragment f : getSupportFragmentManager().getFragments()) {
                // Every attached FeedbackMsgDialogFragment receives the same result; other
                // fragments are skipped.
                if (f instanceof FeedbackMsgDialogFragment) f.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // With no pages (still loading or nothing returned) back works normally. Otherwise, a
        // confirmation dialog appears only when the current page is a Type1Fragment that is
        // scoring.
        if (fragments.size() == 0) {
            super.onBackPressed();
        } else {
            int currentItem = mVpLayout.getCurrentItem();
            Fragment fragment = fragments.get(currentItem);
            if (fragment instanceof Type1Fragment) {
                Type1Fragment type1Fragment = (Type1Fragment) fragment;
                if (type1Fragment.isSubmitting) {
                    showExitConfirmDialog();
                } else {
                    super.onBackPressed();
                }
            } else {
                super.onBackPressed();
            }
        }
    }

    @Subscribe
    public void onCheckEvent(NextCheckEvent event) {
        // Events that arrive outside a submit sequence are ignored, so a stray NextCheckEvent
        // cannot start one. During a sequence, each event moves on to the next fragment.
        if (submitIndex == -1) return;
        submitIndex++;
        checkAndSubmit();
    }

    /**
     * 检查所有未提交的，并逐一提交
     */
    private void checkAndSubmit() {
        // Ends the sequence once the index passes the last fragment; with 3 fragments, indices 0,
        // 1 and 2 are visited and index 3 triggers the submit. submitIndex goes back to -1 before
        // the request, so later NextCheckEvents are ignored.
        if (submitIndex >= fragments.size()) {
            submitIndex = -1;
            //全部提交完毕
            sSharedApi.submitHomework(homeworkId, PrefsHelper.getInt2(this, "userId", 0) + "")
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new ActivityObserver<UpEnterBean>(NewHomeworkActivity.this) {
                        @Override
                        public void handleError(Throwable e) {
                            // loadingDialog is dismissed only if it has been set and is still
                            // showing, both on failure and on a response.
                            super.handleError(e);
                            if (loadingDialog != null && loadingDialog.isShowing())
                                loadingDialog.cancelIfShowing();
                            Toast.makeText(NewHomeworkActivity.this, "作业提交失败", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResult(UpEnterBean response) {
                            if (loadingDialog != null && loadingDialog.isShowing())
                                loadingDialog.cancelIfShowing();
                            // Success requires the code "0000". On success the string "true1" is
                            // passed to EventBus.getDefault().post and the page closes. On any other code the
                            // page stays open and the loading dialog is already dismissed.
                            if (response != null && response.getCode().equals("0000")) {
                                Toast.makeText(NewHomeworkActivity.this, "作业提交成功", Toast.LENGTH_SHORT).show();
                                EventBus.getDefault().post("true1");
                                NewHomeworkActivity.this.finish();
                            } else {
                                Toast.makeText(NewHomeworkActivity.this, "作业提交失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
            return;
        }
        // Each fragment whose item reports isNeedWait is asked to submit its own answer, and the
        // sequence then waits for a NextCheckEvent. Items that do not need it are skipped at once
        // by recursing, so a run of such items nests one call per item. buildFragments only
        // creates the classes listed here, so every index matches one branch.
        Fragment f = fragments.get(submitIndex);
        // Type1Fragment submits through startScoring, Type22Fragment through upLoadAnswer and
        // Type35Fragment through next; the remaining classes use checkUpdate.
        if (f instanceof Type1Fragment) {
            if (items.get(submitIndex).isNeedWait()) {
                Type1Fragment type1Fragment = (Type1Fragment) f;
                type1Fragment.startScoring();
            } else {
                submitIndex += 1;
                checkAndSubmit();
            }
        } else if (f instanceof Type22Fragment) {
            if (items.get(submitIndex).isNeedWait()) {
                Type22Fragment type22Fragment = (Type22Fragment) f;
                type22Fragment.upLoadAnswer();
            } else {
                submitIndex += 1;
                checkAndSubmit();
            }
        } else if (f instanceof Type35Fragment) {
            if (items.get(submitIndex).isNeedWait()) {
                Type35Fragment type35Fragment = (Type35Fragment) f;
                type35Fragment.next();
            } else {
                submitIndex += 1;
                checkAndSubmit();
            }
        } else if (f instanceof Type34Fragment) {
            if (items.get(submitIndex).isNeedWait()) {
                Type34Fragment type34Fragment = (Type34Fragment) f;
                type34Fragment.checkUpdate();
            } else {
                submitIndex += 1;
                checkAndSubmit();
            }
        } else if (f instanceof Type32Fragment) {
            if (items.get(submitIndex).isNeedWait()) {
                Type32Fragment type32Fragment = (Type32Fragment) f;
                type32Fragment.checkUpdate();
            } else {
                submitIndex += 1;
                checkAndSubmit();
            }
        } else if (f instanceof Type36Fragment) {
            if (items.get(submitIndex).isNeedWait()) {
                Type36Fragment type36Fragment = (Type36Fragment) f;
                type36Fragment.checkUpdate();
            } else {
                submitIndex += 1;
                checkAndSubmit();
            }
        } else if (f instanceof Type15Fragment) {
            if (items.get(submitIndex).isNeedWait()) {
                Type15Fragment type15Fragment = (Type15Fragment) f;
                type15Fragment.checkUpdate();
            } else {
                submitIndex += 1;
                checkAndSubmit();
            }
        } else if (f instanceof Type42Fragment) {
            if (items.get(submitIndex).isNeedWait()) {
                Type42Fragment type42fragment = (Type42Fragment) f;
                type42fragment.checkUpdate();
            } else {
                submitIndex += 1;
                checkAndSubmit();
            }
        } else if (f instanceof Type43Fragment) {
            if (items.get(submitIndex).isNeedWait()) {
                Type43Fragment type43fragment = (Type43Fragment) f;
                type43fragment.checkUpdate();
            } else {
                submitIndex += 1;
                checkAndSubmit();
            }
        } else if (f instanceof Type44Fragment) {
            if (items.get(submitIndex).isNeedWait()) {
                Type44Fragment type44fragment = (Type44Fragment) f;
                type44fragment.checkUpdate();
            } else {
                submitIndex += 1;
                checkAndSubmit();
            }
        } else if (f instanceof Type56Fragment) {
            if (items.get(submitIndex).isNeedWait()) {
                Type56Fragment type56fragment = (Type56Fragment) f;
                type56fragment.checkUpdate();
            } else {
                submitIndex += 1;
                checkAndSubmit();
            }
        } else if (f instanceof Type95Fragment) {
            if (items.get(submitIndex).isNeedWait()) {
                Type95Fragment type95fragment = (Type95Fragment) f;
                type95fragment.checkUpdate();
            } else {
                submitIndex += 1;
                checkAndSubmit();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The sound pool is released, then the timer is cancelled so no further pings start, and
        // finally any queued ping message is removed so handleMessage does not touch views after
        // destruction.
        if (soundPool != null) {
            soundPool.release();
        }
        pingTimer.cancel();
        pingHandler.removeCallbacksAndMessages(null);
    }

    @Subscribe
    public void onEvent(DeleteWrongEvent event) {
        // A wrong-book deletion closes this page.
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 101 is the request code used by requestStoragePermissions. A toast appears only for a
        // denied permission whose rationale may still be shown; a permission denied with "don't
        // ask again" gets no message. The text mentions recording whichever permission was denied.
        if (requestCode == 101) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    boolean showRequestPermission = ActivityCompat.shouldShowRequestPermissionRationale(NewHomeworkActivity.this, permissions[i]);
                    if (showRequestPermission) {
                        Toast.makeText(NewHomeworkActivity.this, "您未给予录音权限无法录音", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @OnClick({R.id.iv_back, R.id.tv_feedback, R.id.tv_delete, R.id.tv_grasp})
    public void onViewClicked(View view) {
        // The back icon follows the same rule as onBackPressed but closes the page with finish
        // directly.
        if (view.getId() == R.id.iv_back) {
            if (fragments.size() == 0) {
                finish();
            } else {
                int currentItem = mVpLayout.getCurrentItem();
                Fragment fragment = fragments.get(currentItem);
                if (fragment instanceof Type1Fragment) {
                    Type1Fragment type1Fragment = (Type1Fragment) fragment;
                    if (type1Fragment.isSubmitting) {
                        showExitConfirmDialog();
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
            }
        } else if (view.getId() == R.id.tv_feedback) {
            showFeedbackDialog();
        } else if (view.getId() == R.id.tv_delete) {
            showDeleteWrongDialog();
        } else if (view.getId() == R.id.tv_grasp) {
            toggleGrasp();
        }
    }

    /**
     * 掌握和不掌握切换
     */
    private void toggleGrasp() {
        // Sends the opposite of the current flag: 1 sends 0 and any other value sends 1. The local
        // flag and icon change only when the reply has Code 0, and RefreshWrongEvent is then
        // posted. On a network error only a toast appears and nothing changes.
        sSharedApi.updateWrongMaster(wrongBookId, 1 == masterFlag ? 0 : 1)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<BaseBeans>(NewHomeworkActivity.this) {
                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        Toast.makeText(NewHomeworkActivity.this, "网络异常~请检查网络。", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResult(BaseBeans t) {
                        if (t.Code == 0) {
                            if (1 == masterFlag) {
                                masterFlag = 0;
                                Drawable drawable = getResources().getDrawable(R.mipmap.dismastery);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                mTvGrasp.setCompoundDrawables(drawable, null, null, null);
                            } else {
                                masterFlag = 1;
                                Drawable drawable = getResources().getDrawable(R.mipmap.mailshow);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                mTvGrasp.setCompoundDrawables(drawable, null, null, null);
                            }
                            EventBus.getDefault().post(new RefreshWrongEvent());
                        }
                    }
                });
    }

    @Subscribe
    public void onEvent(SubmitHwEvent event) {
        exitWithSubmit();
    }

    @Subscribe
    public void onEvent(NextEvent event) {
        // Moves one page forward unless already on the last. navigatingBack is set first so
        // onPageSelected releases the page just left and checks that it is finished.
        int currentItem = mVpLayout.getCurrentItem();
        if (currentItem < items.size() - 1) {
            navigatingBack = true;
            mVpLayout.setCurrentItem(currentItem + 1);
        } else {
            Toast.makeText(NewHomeworkActivity.this, "已经是最后一小题了~", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean getEventBusState() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homework_new;
    }

    public int getCurrentPosition() {
        // Returns 0 before the ViewPager has been bound.
        return mVpLayout != null ? mVpLayout.getCurrentItem() : 0;
    }

    /**
     * 加载作业数据
     */
    private void loadNewHomework() {
        sSharedApi.getNewHomework(userId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<NewHwBean>(this) {
                    @Override
                    public void onResult(NewHwBean response) {
                        // Only the code "0000" fills the pager; any other code, a null type list,
                        // or groups with a null list add no pages.
                        if (TextUtils.equals("0000", response.getCode())) {
                            List<NewHwBean.TypeListBean> typeList = response.getTypeList();
                            if (typeList != null) {
                                for (int k = 0; k < typeList.size(); k++) {
                                    NewHwBean.TypeListBean t = typeList.get(k);
                                    List<ItemDetailBean.ListBean> list = t.getList();
                                    if (list != null) {
                                        SubjectBeans subject = t.getSubject();
                                        // Subjects of these types are treated as composites. The
                                        // whole group becomes a single page labelled "1/1" and
                                        // titled from the group's first entry. The group
                                        // serialized by Gson.t is kept in readContent, so the
                                        // fragment and the start-position scan can rebuild it with
                                        // Gson.k. Types 12 and 102 also carry the subject's
                                        // question audio.
                                        if (subject != null && (subject.getType() == 12 || subject.getType() == 15
                                                || subject.getType() == 32 || subject.getType() == 34 || subject.getType() == 41
                                                || subject.getType() == 42 || subject.getType() == 43 || subject.getType() == 44
                                                || subject.getType() == 52 || subject.getType() == 54 || subject.getType() == 56
                                                || subject.getType() == 95 || subject.getType() == 102)) {
                                            ItemDetailBean.ListBean listBean = new ItemDetailBean.ListBean();
                                            listBean.desc = t.getTypeName() + "  1/1";
                                            String trainingContent = list.get(0).trainingContent;
                                            listBean.trainingContent = trainingContent;
                                            listBean.setId(t.getId());
                                            listBean.setType(subject.getType());
                                            if (subject.getType() == 12 || subject.getType() == 102) {
                                                listBean.setQuestionAudio(subject.getQuestionAudio());
                                            }
                                            String s = new Gson().toJson(t);
                                            listBean.readContent = s;
                                            items.add(listBean);
                                        } else {
                                            // Ordinary groups keep their own entries, each
                                            // labelled with its type name and its place in the
                                            // group, such as typeName + "  3/5" for the third of
                                            // five.
                                            for (int i = 0; i < list.size(); i++) {
                                                ItemDetailBean.ListBean listBean = list.get(i);
                                                String typeName = listBean.getTypeName();
                                                listBean.desc = typeName + "  " + (i + 1) + "/" + list.size();
                                                items.add(listBean);
                                            }
                                        }
                                    }
                                }
                                // The title starts with the first item; onPageSelected updates it
                                // on later page changes.
                                if (items.size() != 0)
                                    mTvTitle.setText(items.get(0).trainingContent);
                                // Start page. It stays 0 when isFinish is set or when every item
                                // is judged unfinished from the start.
                                int pos = 0;
                                if (items.size() != 0) {
                                    if (!isFinish) {
                                        // k counts the items found finished. When the scan reaches
                                        // the last index with k equal to items.size(), the pager
                                        // opens on the last page. For example, statuses 1, 1, 1
                                        // give pos 2, and statuses 1, 0, 1 stop at pos 1.
                                        int k = 0;
                                        //停在第一道未做完的题，全部做完则停在最后一题
                                        itemLoop:
                                        for (int j = 0; j < items.size(); j++) {
                                            ItemDetailBean.ListBean listBean = items.get(j);
                                            // A composite is finished only when every inner entry
                                            // has a non-zero status; it is then marked status 1 so
                                            // the page listener lets the learner move past it.
                                            // Type 95 is absent from this list, unlike at
                                            // creation, so such a page is judged by its own
                                            // status.
                                            if (listBean != null && (listBean.getType() == 12 || listBean.getType() == 15
                                                    || listBean.getType() == 32 || listBean.getType() == 34 || listBean.getType() == 41
                                                    || listBean.getType() == 42 || listBean.getType() == 43 || listBean.getType() == 44
                                                    || listBean.getType() == 52 || listBean.getType() == 54 || listBean.getType() == 56
                                                    || listBean.getType() == 102)) {
                                                // The group stored in readContent is rebuilt with
                                                // Gson. A composite whose inner list is empty
                                                // neither stops the scan nor counts as finished.
                                                String readContent = listBean.readContent;
                                                Gson gson = new Gson();
                                                NewHwBean.TypeListBean t = gson.fromJson(readContent, NewHwBean.TypeListBean.class);
                                                List<ItemDetailBean.ListBean> lists = t.getList();
                                                for (int i = 0; i < lists.size(); i++) {
                                                    ItemDetailBean.ListBean detailBean = lists.get(i);
                                                    if (detailBean.getStatus() == 0) {
                                                        pos = j;
                                                        break itemLoop;
                                                    }
                                                    if ((lists.size() - 1) == i) {
                                                        k++;
                                                        listBean.setStatus(1);
                                                    }
                                                }
                                            } else {
                                                if (items.get(j).getStatus() == 0) {
                                                    pos = j;
                                                    break;
                                                } else {
                                                    k++;
                                                }
                                            }
                                            if (items.size() - 1 == j && k == items.size()) {
                                                pos = items.size() - 1;
                                            }
                                        }
                                    }
                                    // Fragments must exist and the adapter must be notified before
                                    // setCurrentItem, because the pager clamps the requested page
                                    // to the adapter's count.
                                    buildFragments();//创建fragments
                                    pagerAdapter.notifyDataSetChanged();
                                    mVpLayout.setCurrentItem(pos);
                                }
                            }
                        }
                    }
                });

    }

    /**
     * 多个弹窗提示的全局话管理
     *
     * @param title
     * @param message
     */
    public void showTip(String title, String message) {
        // Each call creates and shows a new dialog from the shared builder, so quick repeated tips
        // stack on screen; the positive button only dismisses its own dialog.
        if (alertBuilder == null) alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setTitle(title);
        alertBuilder.setMessage(message);
        alertBuilder.setCancelable(true);
        alertBuilder.setPositiveButton("确定", (dialog, which) -> dialog.dismiss());
        alertBuilder.create().show();
    }

    /**
     * 根据题型加载错题详情
     */
    private void loadWrongBookDetail() {
        sSharedApi.getWrongBookDetail(wrongBookId).compose(RxSchedulers.applySchedulers()).subscribe(new ActivityObserver<WrongBookDetailBean>(this) {
            @Override
            public void onResult(WrongBookDetailBean t) {
                // This endpoint reports success with the integer Code 0, while the homework list
                // uses the string "0000".
                if (t.Code == 0) {
                    NewHwBean.TypeListBean data = t.Data;
                    List<ItemDetailBean.ListBean> list = data.getList();
                    SubjectBeans subject = data.getSubject();
                    // Uses the same composite type set as loadNewHomework, so a composite
                    // wrong-book entry becomes a single "1/1" page that carries the serialized
                    // group in readContent.
                    if (subject != null && (subject.getType() == 34 || subject.getType() == 12
                            || subject.getType() == 15 || subject.getType() == 32 || subject.getType() == 41
                            || subject.getType() == 42 || subject.getType() == 43 || subject.getType() == 44
                            || subject.getType() == 52 || subject.getType() == 54 || subject.getType() == 56
                            || subject.getType() == 95 || subject.getType() == 102)) {
                        ItemDetailBean.ListBean listBean = new ItemDetailBean.ListBean();
                        listBean.desc = data.getTypeName() + "  1/1";
                        String trainingContent = list.get(0).trainingContent;
                        listBean.trainingContent = trainingContent;
                        listBean.setId(data.getId());
                        listBean.setType(subject.getType());
                        if (subject.getType() == 12 || subject.getType() == 102) {
                            listBean.setQuestionAudio(subject.getQuestionAudio());
                        }
                        String s = new Gson().toJson(data);
                        listBean.readContent = s;
                        items.add(listBean);
                    } else {
                        // Ordinary entries each get their own page, labelled by type name and
                        // position as in the homework path.
                        for (int i = 0; i < list.size(); i++) {
                            ItemDetailBean.ListBean listBean = list.get(i);
                            String typeName = listBean.getTypeName();
                            listBean.desc = typeName + "  " + (i + 1) + "/" + list.size();
                            items.add(listBean);
                        }
                    }
                    if (items.size() != 0)
                        mTvTitle.setText(items.get(0).trainingContent);
                    // No start page is searched for here, so the wrong-book session always opens
                    // on page 0.
                    buildFragments();
                    pagerAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 申请存储和录音权限
     */
    private void requestStoragePermissions() {
        // Storage and recording permissions are checked together; on versions below M the missing
        // list stays empty and nothing is requested.
        permissions = new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.RECORD_AUDIO};
        missingPermissions = new ArrayList<>();
        // 判断是否为android6.0系统版本，如果是，需要动态添加权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    missingPermissions.add(permission);
                }
            }
        }
        if (!missingPermissions.isEmpty()) {
            // The permissions field is narrowed to only the missing entries, so the request and
            // the result arrays in onRequestPermissionsResult cover just those.
            permissions = missingPermissions.toArray(new String[missingPermissions.size()]);
            ActivityCompat.requestPermissions(this, permissions, 101);
        }
    }

    private void showDeleteWrongDialog() {
        DeleteWrongDialogFragment dialogFragment = new DeleteWrongDialogFragment();
        Bundle bundle = new Bundle();
        // The dialog receives the entry id, and the page closes when a DeleteWrongEvent arrives.
        bundle.putInt("wrongbookId", wrongBookId);
        dialogFragment.setArguments(bundle);
        dialogFragment.show(getSupportFragmentManager(), null);
    }

    private void showFeedbackDialog() {
        FeedbackDialogFragment dialogFragment = new FeedbackDialogFragment();
        Bundle bundle = new Bundle();
        int currentItem = mVpLayout.getCurrentItem();
        // Returns without showing anything while no items are loaded; for example, page 0 with an
        // empty list.
        if (currentItem >= items.size()) return;
        bundle.putInt("questionId", items.get(currentItem).getId());
        bundle.putInt("source", 0);
        // The title joins the question's training content and type name with "_".
        bundle.putString("title", items.get(currentItem).trainingContent + "_" + items.get(currentItem).getTypeName());
        ItemDetailBean.ListBean listBean = items.get(currentItem);
        if (listBean != null && (listBean.getType() == 34 || listBean.getType() == 12 || listBean.getType() == 15
                || listBean.getType() == 32 || listBean.getType() == 41 || listBean.getType() == 42
                || listBean.getType() == 43 || listBean.getType() == 44
                || listBean.getType() == 52 || listBean.getType() == 54 || listBean.getType() == 56
                || listBean.getType() == 95 || listBean.getType() == 102
        )) {//复合型
            // For composites the group is rebuilt from readContent. Type 56 sends the subject's
            // question content, and every other composite type sends the subject's direction, with
            // complex set to 1.
            String readContent = listBean.readContent;
            Gson gson = new Gson();
            NewHwBean.TypeListBean t = gson.fromJson(readContent, NewHwBean.TypeListBean.class);
            if (listBean.getType() == 56)
                bundle.putString("content", t.getSubject().getQuestionContent());
            else
                bundle.putString("content", t.getSubject().getDirection());
            bundle.putInt("complex", 1);
        } else {
            // Ordinary items send their own question content with complex set to 0.
            if (listBean != null)
                bundle.putString("content", listBean.getQuestionContent());
            bundle.putInt("complex", 0);
        }
        dialogFragment.setArguments(bundle);
        dialogFragment.show(getSupportFragmentManager(), null);
    }

    /**
     * 创建fragments
     */
    private void buildFragments() {
        // Maps each item type to its page class. Each page gets the item as "data" and its index
        // as "position", and only the final page gets "last" true; types not listed fall back to
        // Type1Fragment. For example, types 1, 22 and 56 give Type1Fragment, Type22Fragment and
        // Type56Fragment, with "last" on index 2.
        for (int i = 0; i < items.size(); i++) {
            int type = items.get(i).getType();
            Fragment fragment;
            Bundle bundle;
            if (type == 1 || type == 2 || type == 3 || type == 5 || type == 6 || type == 13
                    || type == 14 || type == 18 || type == 19 || type == 30 || type == 31 || type == 53) {
                fragment = new Type1Fragment();
                bundle = new Bundle();
                bundle.putSerializable("data", items.get(i));
                bundle.putInt("position", i);
                if (i == items.size() - 1) {
                    bundle.putBoolean("last", true);
                }
                fragment.setArguments(bundle);
                fragments.add(fragment);
            } else if (type == 22) {
                fragment = new Type22Fragment();
                bundle = new Bundle();
                bundle.putSerializable("data", items.get(i));
                bundle.putInt("position", i);
                if (i == items.size() - 1) {
                    bundle.putBoolean("last", true);
                }
                fragment.setArguments(bundle);
                fragments.add(fragment);
            } else if (type == 12 || type == 35 || type == 109 || type == 102) {
                fragment = new Type35Fragment();
                bundle = new Bundle();
                bundle.putSerializable("data", items.get(i));
                bundle.putInt("position", i);
                if (i == items.size() - 1) {
                    bundle.putBoolean("last", true);
                }
                fragment.setArguments(bundle);
                fragments.add(fragment);
            } else if (type == 34 || type == 41) {
                fragment = new Type34Fragment();
                bundle = new Bundle();
                bundle.putSerializable("data", items.get(i));
                bundle.putInt("position", i);
                if (i == items.size() - 1) {
                    bundle.putBoolean("last", true);
                }
                fragment.setArguments(bundle);
                fragments.add(fragment);
            } else if (type == 32 || type == 52 || type == 54) {
                fragment = new Type32Fragment();
                bundle = new Bundle();
                bundle.putSerializable("data", items.get(i));
                bundle.putInt("position", i);
                if (i == items.size() - 1) {
                    bundle.putBoolean("last", true);
                }
                fragment.setArguments(bundle);
                fragments.add(fragment);
            } else if (type == 36) {
                fragment = new Type36Fragment();
                bundle = new Bundle();
                bundle.putSerializable("data", items.get(i));
                bundle.putInt("position", i);
                if (i == items.size() - 1) {
                    bundle.putBoolean("last", true);
                }
                fragment.setArguments(bundle);
                fragments.add(fragment);
            } else if (type == 15) {
                fragment = new Type15Fragment();
                bundle = new Bundle();
                bundle.putSerializable("data", items.get(i));
                bundle.putInt("position", i);
                if (i == items.size() - 1) {
                    bundle.putBoolean("last", true);
                }
                fragment.setArguments(bundle);
                fragments.add(fragment);
            } else if (type == 42) {
                fragment = new Type42Fragment();
                bundle = new Bundle();
                bundle.putSerializable("data", items.get(i));
                bundle.putInt("position", i);
                if (i == items.size() - 1) {
                    bundle.putBoolean("last", true);
                }
                fragment.setArguments(bundle);
                fragments.add(fragment);
            } else if (type == 43) {
                fragment = new Type43Fragment();
                bundle = new Bundle();
                bundle.putSerializable("data", items.get(i));
                bundle.putInt("position", i);
                if (i == items.size() - 1) {
                    bundle.putBoolean("last", true);
                }
                fragment.setArguments(bundle);
                fragments.add(fragment);
            } else if (type == 44) {
                fragment = new Type44Fragment();
                bundle = new Bundle();
                bundle.putSerializable("data", items.get(i));
                bundle.putInt("position", i);
                if (i == items.size() - 1) {
                    bundle.putBoolean("last", true);
                }
                fragment.setArguments(bundle);
                fragments.add(fragment);
            } else if (type == 56) {
                fragment = new Type56Fragment();
                bundle = new Bundle();
                bundle.putSerializable("data", items.get(i));
                bundle.putInt("position", i);
                if (i == items.size() - 1) {
                    bundle.putBoolean("last", true);
                }
                fragment.setArguments(bundle);
                fragments.add(fragment);
            } else if (type == 95 || type == 96) {
                fragment = new Type95Fragment();
                bundle = new Bundle();
                bundle.putSerializable("data", items.get(i));
                bundle.putInt("position", i);
                if (i == items.size() - 1) {
                    bundle.putBoolean("last", true);
                }
                fragment.setArguments(bundle);
                // Inserting at fragments.size() appends, the same as the other branches.
                fragments.add(fragments.size(), fragment);
            } else {
                fragment = new Type1Fragment();
                bundle = new Bundle();
                bundle.putSerializable("data", items.get(i));
                bundle.putInt("position", i);
                if (i == items.size() - 1) {
                    bundle.putBoolean("last", true);
                }
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }
        }
    }

    private void showExitConfirmDialog() {
        // Uses its own themed builder rather than the shared one in showTip. "确定退出" closes the
        // page even while scoring, and "取消" only dismisses the dialog.
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this, R.style.AppAlertDialogTheme);
        alertBuilder.setTitle("提示");
        alertBuilder.setMessage("正在评分，如果退出，可能导致您本次评分无效！");
        alertBuilder.setCancelable(true);
        alertBuilder.setPositiveButton("确定退出", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                NewHomeworkActivity.this.finish();
            }
        });
        alertBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertBuilder.create().show();
    }

    /**
     * Starts the sequential submit at the first page; checkAndSubmit closes the page once the
     * homework is submitted.
     */
    public void exitWithSubmit() {
        // Setting 0 rather than -1 marks a sequence as running, so the NextCheckEvents that follow
        // are accepted by onCheckEvent.
        submitIndex = 0;
        checkAndSubmit();
    }
}
