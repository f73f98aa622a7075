/*
 * Runs a question-picking screen where each task passed in the launching intent becomes one
 * SubjectChooseFragment page in a pager, and both a tab strip and a drop-down title list drive
 * that pager. The running selection is a list of TrainNameTypeBean held in preferences, under
 * "chooseList" when the answer flag is set and under "subjectList" otherwise. The bottom bar's
 * question count and estimated minutes are recomputed from that stored list whenever it changes.
 * EventBus events feed back into the screen: a JoinBean refreshes the bottom bar and a
 * RefreshBuzhiStatusEvent asks the server which questions are already arranged. The enter button
 * then opens DiyActivity or AssignActivity, again chosen by the answer flag.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.api.ApiService;
import com.ly.teacher.lyteacher.api.RetrofitClient;
import com.ly.teacher.lyteacher.article2.ArticlePresenter;
import com.ly.teacher.lyteacher.article2.ListenerQuestionPresenter;
import com.ly.teacher.lyteacher.base.BaseActivity;
import com.ly.teacher.lyteacher.bean.AllArticlesBean;
import com.ly.teacher.lyteacher.bean.AllQuestionListBean;
import com.ly.teacher.lyteacher.bean.ConfigBean;
import com.ly.teacher.lyteacher.bean.DeleteEvent;
import com.ly.teacher.lyteacher.bean.FragmentBean;
import com.ly.teacher.lyteacher.bean.GetArticleIndenTationBean;
import com.ly.teacher.lyteacher.bean.GetShoppingBean;
import com.ly.teacher.lyteacher.bean.JoinBean;
import com.ly.teacher.lyteacher.bean.ListenerQuestionListBean;
import com.ly.teacher.lyteacher.bean.QuestionStatusBean;
import com.ly.teacher.lyteacher.bean.ReViewBean;
import com.ly.teacher.lyteacher.bean.RefreshBuzhiStatusEvent;
import com.ly.teacher.lyteacher.bean.SaveArticleIndenTationBean;
import com.ly.teacher.lyteacher.bean.SaveShoppingBean;
import com.ly.teacher.lyteacher.bean.Shopping;
import com.ly.teacher.lyteacher.bean.SingleArticlesBean;
import com.ly.teacher.lyteacher.bean.TrainNameTypeBean;
import com.ly.teacher.lyteacher.jsonbean.RemoveAllBeanJson;
import com.ly.teacher.lyteacher.jsonbean.ShoppingBeanJson;
import com.ly.teacher.lyteacher.network.ActivityObserver;
import com.ly.teacher.lyteacher.network.RxSchedulers;
import com.ly.teacher.lyteacher.ui.adapter.SelectedListAdapter;
import com.ly.teacher.lyteacher.ui.adapter.TabPagerAdapter;
import com.ly.teacher.lyteacher.ui.adapter.TaskAdapter;
import com.ly.teacher.lyteacher.ui.fragment.SubjectChooseFragment;
import com.ly.teacher.lyteacher.utils.AppUtils;
import com.ly.teacher.lyteacher.utils.DensityUtils;
import com.ly.teacher.lyteacher.utils.PrefsHelper;
import com.ly.teacher.lyteacher.view.ArticleCallback;
import com.ly.teacher.lyteacher.view.ListenerCallback;
import com.ly.teacher.lyteacher.widget.NoTouchViewPager;

import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Also acts as the ArticleCallback and ListenerCallback for presenters it creates, though only
 * onShoppingSaved reacts to a result.
 */
public class SubjectChooseActivity extends BaseActivity implements ArticleCallback, ListenerCallback {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_head)
    TextView mTvHead;
    @BindView(R.id.tab)
    SlidingTabLayout mTab;
    @BindView(R.id.vp)
    NoTouchViewPager mViewPager;
    @BindView(R.id.rl_head)
    RelativeLayout mRlHead;
    @BindView(R.id.v_under_line)
    View mUnderLine;
    @BindView(R.id.ll_titlelist)
    LinearLayout ll_titlelist;
    @BindView(R.id.rv_title)
    RecyclerView rv_title;
    @BindView(R.id.rv_homework)
    RecyclerView rv_homework;
    @BindView(R.id.tv_choose_num)
    TextView mTvChooseNum;
    @BindView(R.id.tv_complete_time)
    TextView mTvCompleteTime;
    @BindView(R.id.tv_preview)
    TextView mTvPreview;
    @BindView(R.id.tv_enter)
    TextView mTvEnter;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.tv_layout)
    TextView mTvLayout;
    /**
     * Panel that lists the selected entries; ll_bottom toggles it, iv_empty hides it, and a
     * successful shopping save with code "0000" hides it as well.
     */
    @BindView(R.id.ll_list)
    LinearLayout ll_list;
    //配置信息
    private ConfigBean config;
    //标题列表
    private List<SingleArticlesBean.TeachsBean.UnitsBean.TrainsBean.TasksBean> taskList = new ArrayList<>();
    //Fragment列表
    private List<FragmentBean> fragmentList = new ArrayList<>();
    //已选列表
    private List<TrainNameTypeBean> selectedList;
    //当前页下标
    private int currentPage = 0;
    /**
     * Context read from the launching intent in initView; setupPages copies these values unchanged
     * into every page's arguments.
     */
    private String articleId, imgUrl, unitId, unitName;
    private int unitSort;
    //作答或批阅
    private boolean answer;
    /**
     * Read from preferences in initView with a default of 0, then sent with both the status query
     * and the selection saves.
     */
    private int userId;
    private String stageId, stageName;
    private int stageSort;
    private String trainId, trainName;
    private int trainSort;
    /**
     * Defaults to 6 when the intent carries no "subType" extra; it is passed on to each page.
     */
    private int subType;
    private int isDisabled;
    /**
     * Index of the page and title row to open first, taken from the intent with a default of 0;
     * setupPages uses it both to highlight the title list and to pick the starting tab.
     */
    private int position;
    //订阅管理
    private CompositeDisposable disposables = new CompositeDisposable();


    /**
     * Asks the server whether the questions described by content are already arranged, and on
     * success shows the mTvLayout marker and tells the page that is current when the reply arrives
     * to mark them.
     */
    private void loadQuestionStatus(String content) {
        //清除之前的
        disposables.clear(); // clear, not dispose: a disposed container cancels every later request
        api.getQuestionStatus(userId, content)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<QuestionStatusBean>(null) {
                    // Each subscription is also recorded in disposables, so the clear() at the
                    // start of the next call cancels a reply that is still pending.
                    @Override
                    public void addDisposable(@NonNull Disposable d) {
                        super.addDisposable(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onResult(QuestionStatusBean bean) {
                        // Only Code 0 is acted on; any other code leaves the marker and the page
                        // as they were.
                        if (bean.Code == 0) {
                            if (bean.Data) {
                                mTvLayout.setVisibility(View.VISIBLE);
                                //设置已布置
                                Fragment fragment = fragmentList.get(mViewPager.getCurrentItem()).getFragment();
                                // The instanceof check keeps markArranged from being called on any
                                // page type other than SubjectChooseFragment.
                                if (fragment instanceof SubjectChooseFragment) {
                                    ((SubjectChooseFragment) fragment).markArranged(bean.SubQuestionIds);
                                }
                            } else {
                                mTvLayout.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    /**
     * Recomputes the bottom bar from the stored selection list, picking the key by the answer
     * flag.
     */
    private void updateChooseNum() {
        // This empty list is always replaced by the stored one on the next lines.
        List<TrainNameTypeBean> list = new ArrayList<>();
        if (answer) {
            list = PrefsHelper.getList(this,"chooseList");
        } else {
            list = PrefsHelper.getList(this,"subjectList");
        }
        int count=0;
        long time=0;
        // Each entry adds its question count, plus its time value divided by 60 and rounded up on
        // its own. For example, entries with times 90 and 30 give 2 + 1 = 3 minutes rather than 2.
        for (TrainNameTypeBean typeBean:list) {
            count=count+typeBean.getCount();
            int timesMin= (int) Math.ceil(typeBean.getTimes()/60f);
            time=time+timesMin;
        }
        String s = "已选" + count + "题";
        final SpannableString spannable = new SpannableString(s);
        final ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_16FF8B));
        final AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(DensityUtils.spToPx(this, 16));
        // The span runs from index 2 to length-1, which is the digits between the two-character
        // prefix and the last character. For "已选12题" (length 5) it covers indices 2 to 4, the
        // "12".
        spannable.setSpan(colorSpan, 2, s.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(absoluteSizeSpan, 2, s.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvChooseNum.setText(spannable);
        mTvCompleteTime.setText("预计完成时间" +time + "分钟");
    }


    /**
     * Builds the title list and one page per task, then wires the pager to the tab strip. It must
     * run after initView has read taskList and position.
     */
    private void setupPages() {

        TaskAdapter taskAdapter = new TaskAdapter(R.layout.item_title_list, taskList);
        rv_title.setLayoutManager(new LinearLayoutManager(this));
        rv_title.setAdapter(taskAdapter);
        taskAdapter.setSelectedPosition(position);
        // The header text is set only when position lies inside the task list; otherwise it keeps
        // its layout default.
        if (taskList.size() > position) {
            String tasktitle = taskList.get(position).getName();
            AppUtils.setStyledText(tasktitle,mTvHead);
        }
        taskAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Here position is the clicked row, which shadows the field. The pager jumps without
            // animation, the header takes that task's name, and the drop-down closes with its
            // arrow reset.
            taskAdapter.setSelectedPosition(position);
            mViewPager.setCurrentItem(position,false);
            String tasktitle = taskList.get(position).getName();
            AppUtils.setStyledText(tasktitle,mTvHead);
            final Drawable drawableRight = getResources().getDrawable(R.mipmap.ic_shouqi);
            drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
            mTvHead.setCompoundDrawables(null, null, drawableRight, null);
            ll_titlelist.setVisibility(View.GONE);
            }
        });

        // Every page gets the same shared context plus its own task id, name, sort, qType and its
        // index i. A FragmentBean pairs the fragment with the task name, which the tab adapter
        // receives through fragmentList.
        for (int i = 0; i < taskList.size(); i++) {
            SingleArticlesBean.TeachsBean.UnitsBean.TrainsBean.TasksBean tasksBean = taskList.get(i);
             String taskId = tasksBean.getId();
             String taskName = tasksBean.getName();
            int taskSort = tasksBean.getSort();
            String qType = tasksBean.getQType();
            SubjectChooseFragment subjectChooseFragment = new SubjectChooseFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("ConfigBean", config);
            bundle.putString("ArticleId", articleId);
            bundle.putString("imgUrl", imgUrl);
            bundle.putString("UnitId", unitId);
            bundle.putString("UnitName", unitName);
            bundle.putInt("UnSort", unitSort);
            bundle.putBoolean("answer", answer);
            bundle.putString("StageId", stageId);
            bundle.putString("StageName", stageName);
            bundle.putInt("StageSort", stageSort);
            bundle.putInt("subType", subType);
            bundle.putString("TrainId", trainId);
            bundle.putString("TrainName", trainName);
            bundle.putInt("TrainSort", trainSort);
            bundle.putString("TaskId", taskId);
            bundle.putString("TaskName", taskName);
            bundle.putInt("TaskSort", taskSort);
            bundle.putString("qType", qType);
            bundle.putInt("IsDisabled", isDisabled);
            bundle.putInt("position",i);
            subjectChooseFragment.setArguments(bundle);
            FragmentBean fragmentBean = new FragmentBean(subjectChooseFragment, taskName);
            fragmentList.add(fragmentBean);
        }
        mViewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragmentList));
        mTab.setViewPager(mViewPager);
        mTab.setCurrentTab(position);
        // setCurrentTab has already moved the pager to the starting page, before the listener
        // below is attached, so currentPage is taken from the pager here.
        currentPage = mViewPager.getCurrentItem();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // currentPage still holds the page being left, so stopAll runs on the old page
                // before the field moves to the new one. The direct cast assumes every page is a
                // SubjectChooseFragment, which the loop above guarantees.
                SubjectChooseFragment fragment = (SubjectChooseFragment) fragmentList.get(currentPage).getFragment();
                fragment.stopAll();
                currentPage = position;
                //获取当前页
               Fragment fg=fragmentList.get(position).getFragment();
               // The newly shown page posts its own arranged-status request, which can come back
               // here as a RefreshBuzhiStatusEvent.
               if (fg instanceof SubjectChooseFragment){
                   ((SubjectChooseFragment)fg).postBuzhiStatus();
               }


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The pager is already on the starting page (setCurrentTab above), so this call selects
        // nothing new and onPageSelected does not run for it.
        mViewPager.setCurrentItem(position);
    }

    /**
     * Confirm dialog for clearing the whole selection; the cancel button and a back press leave
     * everything unchanged.
     */
    private void showClearConfirmDialog(String title, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(SubjectChooseActivity.this);
        //设置对话框标题
        builder.setTitle(title);
        //设置对话框提示内容,仅文本
        builder.setMessage(msg);
        builder.setCancelable(true);
        //设置确定按钮的点击事件
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The stored list is read, emptied and written back, so the key ends up holding an
                // empty list even if nothing was stored before.
                List<TrainNameTypeBean> list=new ArrayList<>();
                if (answer) {
                    list=PrefsHelper.getList(SubjectChooseActivity.this,"chooseList");
                }else{
                   list= PrefsHelper.getList(SubjectChooseActivity.this,"subjectList");
                }
                if (list!=null) {
                    list.clear();
                }else{
                    list=new ArrayList<>();
                }
                if (answer) {
                    PrefsHelper.putList(SubjectChooseActivity.this,"chooseList",list);
                }else{
                    // In non-answer mode the server-side selection is also cleared: a
                    // RemoveAllBeanJson for this user is serialized with Gson and sent as a JSON
                    // body through ArticlePresenter.saveShopping.
                    PrefsHelper.putList(SubjectChooseActivity.this,"subjectList",list);
                    ArticlePresenter articlePresenter=new ArticlePresenter(SubjectChooseActivity.this);
                    RemoveAllBeanJson removeAllBeanJson=new RemoveAllBeanJson("1234",userId);
                    String json=new Gson().toJson(removeAllBeanJson);
                    RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);
                    articlePresenter.saveShopping(body);
                }
                // list was just cleared, so this always shows zero selected and zero minutes.
                String s = "已选" + list.size() + "题";
                final SpannableString spannable = new SpannableString(s);
                final ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_16FF8B));
                final AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(DensityUtils.spToPx(SubjectChooseActivity.this, 16));
                spannable.setSpan(colorSpan, 2, s.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(absoluteSizeSpan, 2, s.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvChooseNum.setText(spannable);
                mTvCompleteTime.setText("预计完成时间" + 0 + "分钟");
                // Broadcasts ReViewBean(true) so that other subscribers can refresh after the
                // clear.
                EventBus.getDefault().post(new ReViewBean(true));
            }
        });
        //设置取消按钮
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        //使用builder创建出对话框对象
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Information-only dialog that cannot be dismissed by a back press; only the OK button closes
     * it.
     */
    private void showTipDialog(String title, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        //设置对话框标题
        builder.setTitle(title);
        //设置对话框提示内容,仅文本
        builder.setMessage(msg);
        builder.setCancelable(false);
        //设置确定按钮的点击事件
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        //使用builder创建出对话框对象
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    protected View createContentView() {
        // Inflated with a null parent, so the root layout's own layout parameters do not apply
        // until the base activity places the view.
        return LayoutInflater.from(this).inflate(R.layout.activity_subject_choose, null, false);
    }

    /**
     * Reports the pager's current page index to callers outside this activity.
     */
    public int getCurrentPageIndex() {
        return mViewPager.getCurrentItem();
    }


    /**
     * The callback methods from here on, except onShoppingSaved, take no action in this activity.
     */
    @Override
    public void onArticleIndentationLoaded(GetArticleIndenTationBean indenTationBean) {

    }

    @Override
    public void onSaveArticleIndentationSuccess(SaveArticleIndenTationBean indenTationBean) {

    }

    @Override
    public void onSaveShoppingComplete(SaveShoppingBean saveShoppingBean) {

    }

    @Override
    public void onShoppingLoaded(GetShoppingBean shoppingBean) {

    }

    @Override
    public void onSaveShoppingSuccess(SaveShoppingBean shoppingBean) {

    }

    @Override
    public void onAllArticlesLoaded(AllArticlesBean allArticlesBean) {

    }

    @Override
    public void onSingleArticleLoaded(SingleArticlesBean article) {

    }

    @Override
    public void onArticleError(Throwable throwable) {

    }

    @Override
    public void onQuestionListLoaded(AllQuestionListBean shoppingBean) {

    }

    @Override
    public void onShoppingError(Throwable throwable) {

    }

    @Override
    public void onListenerQuestionsLoaded(ListenerQuestionListBean listenerQuestionList) {

    }

    @Override
    public void onRequestFailed(Throwable e) {

    }

    @Override
    public void onListError(Throwable e) {

    }

    @Override
    public boolean getEventBusState() {
        // Reports true to the base class for its EventBus state check; the @Subscribe handlers
        // below need the activity to receive events.
        return true;
    }

    @Override
    public void onShoppingSaved(SaveShoppingBean saveShoppingBean) {
        // A null result is ignored; only code "0000" hides the selected-list panel, and any
        // Throwable from hiding it is swallowed.
        if (saveShoppingBean!=null) {
            String code = saveShoppingBean.getCode();
            if (code.equals("0000")) {
                try {
                    ll_list.setVisibility(View.GONE);
                } catch (Throwable e) {
                }
            }
        }
    }

    @Override
    protected void initView() {
        // userId must be read first because later requests and saves send it.
        userId = PrefsHelper.getInt2(this,"userId",0);
        //设置状态栏颜色
        qiu.niorgai.StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_F5FAFF));
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The presenter is built with this activity as its listener and is not kept in a field.
        new ListenerQuestionPresenter(this);
        stateLayout.showSuccessView();
        Intent intent = getIntent();
        /*获得配置信息*/
        config = (ConfigBean) intent.getSerializableExtra("ConfigBean");
        /*获得Id和作答，批阅*/
        taskList = (List<SingleArticlesBean.TeachsBean.UnitsBean.TrainsBean.TasksBean>) intent.getSerializableExtra("TaskIds");
        articleId = intent.getStringExtra("ArticleId");
        imgUrl = intent.getStringExtra("imgUrl");
        unitId = intent.getStringExtra("UnitId");
        unitName = intent.getStringExtra("UnitName");
        unitSort = intent.getIntExtra("UnSort", 0);
        answer = intent.getBooleanExtra("answer", false);
        // In answer mode the two bottom buttons are relabelled to 清空 and 确定. Their click handling
        // in onViewClicked stays the same except for the answer branch in tv_enter.
        if (answer) {
            mTvPreview.setText("清空");
            mTvEnter.setText("确定");
        }
        stageId = intent.getStringExtra("StageId");
        stageName = intent.getStringExtra("StageName");
        stageSort = intent.getIntExtra("StageSort", 0);
        trainId = intent.getStringExtra("TrainId");
        trainName = intent.getStringExtra("TrainName");
        trainSort = intent.getIntExtra("TrainSort", 0);
        subType = intent.getIntExtra("subType", 6);
        isDisabled = intent.getIntExtra("IsDisabled", 0);
        position = intent.getIntExtra("position", 0);
        // The bottom bar is filled from preferences before the pages are built, so it shows the
        // stored count as soon as the screen appears.
        updateChooseNum();
        setupPages();
    }


    @Override
    protected void loadData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Here dispose is correct because the activity is gone. Any status request still pending
        // is cancelled and its result never reaches the views.
        disposables.dispose();
    }

    @Subscribe
    public void onEvent(RefreshBuzhiStatusEvent event) {
        // Forwards the event's content unchanged as the query for loadQuestionStatus.
        loadQuestionStatus(event.content);
    }


    @OnClick({R.id.tv_head, R.id.tv_preview, R.id.tv_enter, R.id.ll_bottom,
            R.id.iv_empty, R.id.tv_select, R.id.tv_deselect, R.id.ll_titlelist})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_head:
          // Toggles the drop-down title list and swaps the header's right-hand arrow between
          // ic_shouqi_ when open and ic_shouqi when closed. The bounds must be set because
          // setCompoundDrawables draws nothing without them.
          if(ll_titlelist.getVisibility()!=View.VISIBLE) {
              ll_titlelist.setVisibility(View.VISIBLE);
              final Drawable drawableRight = getResources().getDrawable(R.mipmap.ic_shouqi_);
              drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
              mTvHead.setCompoundDrawables(null, null, drawableRight, null);
                }else{
              ll_titlelist.setVisibility(View.GONE);
              final Drawable drawableRight = getResources().getDrawable(R.mipmap.ic_shouqi);
              drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
              mTvHead.setCompoundDrawables(null, null, drawableRight, null);
                }

                break;
            //全选
            case R.id.tv_select:
                ((SubjectChooseFragment) fragmentList.get(mViewPager.getCurrentItem()).getFragment()).selectAll();
                break;
            //取消
            case R.id.tv_deselect:
                ((SubjectChooseFragment) fragmentList.get(mViewPager.getCurrentItem()).getFragment()).clearSelections();
                break;
            //清空
            case R.id.tv_preview:
                showClearConfirmDialog("提示", "确定要清空所有题目么？");
                break;
            //确定或布置作业
            case R.id.tv_enter:
               // The selection source follows the answer flag, the same way as in updateChooseNum.
               List<TrainNameTypeBean> typelist=new ArrayList<>();
                if (answer) {
                    typelist = PrefsHelper.getList(this,"chooseList");
                    // In answer mode the stored list itself is posted on EventBus before
                    // DiyActivity opens, with no emptiness check.
                    EventBus.getDefault().post(typelist);
                    Intent previewIntent = new Intent(this, DiyActivity.class);
                    startActivity(previewIntent);
                } else {
                    typelist= PrefsHelper.getList(this,"subjectList");
                    // Otherwise the counts are summed, and a total of 0 stops with a tip dialog. A
                    // list of several entries that all have count 0 therefore also blocks
                    // AssignActivity.
                    int sumType= 0;
                    for (TrainNameTypeBean bean:typelist) {
                        int count=bean.getCount();
                        sumType=sumType+count;
                    }

                    if (sumType==0) {
                        showTipDialog("提示", "请选择题目,加入作业");
                        return;
                    }
                    Intent previewIntent = new Intent(this, AssignActivity.class);
                    startActivity(previewIntent);
                }
                break;
            //显示已选列表
            case R.id.ll_bottom:
                // Opening the panel reloads the stored list each time; if it is empty the panel
                // stays hidden and nothing else happens.
                if (ll_list.getVisibility()==View.GONE) {
                    selectedList = new ArrayList<>();
                    if (answer) {
                        selectedList= PrefsHelper.getList(this,"chooseList");
                    }else{
                        selectedList=PrefsHelper.getList(this,"subjectList");
                    }
                    if (selectedList.size()!=0) {
                        ll_list.setVisibility(View.VISIBLE);
                        // Entries with count 0 are dropped through the iterator, which avoids a
                        // ConcurrentModificationException. This filters only the in-memory copy
                        // until a delete writes it back.
                        Iterator<TrainNameTypeBean> iterator = selectedList.iterator();
                        while (iterator.hasNext()) {
                            TrainNameTypeBean bean = iterator.next();
                            if (bean.getCount()==0){
                                iterator.remove(); // Remove elements when looping
                            }
                        }
                    SelectedListAdapter homeworkAdapter = new SelectedListAdapter(R.layout.item_selected_list, selectedList);
                    rv_homework.setLayoutManager(new LinearLayoutManager(this));
                    rv_homework.setAdapter(homeworkAdapter);
                    homeworkAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            switch (view.getId()) {
                                case R.id.iv_delete:
                                    // position is the adapter row, and it matches selectedList
                                    // because the adapter was built on that same filtered list.
                                    selectedList.remove(position);
                                    if (answer) {
                                        // Writing the filtered list back also removes any
                                        // zero-count entries from the stored list, not just the
                                        // deleted row.
                                        PrefsHelper.putList(SubjectChooseActivity.this,"chooseList",selectedList);
                                    }else{
                                        PrefsHelper.putList(SubjectChooseActivity.this,"subjectList",selectedList);
                                    }
                                    // Deleting the last entry hides the panel.
                                    if (selectedList.size()==0) {
                                        ll_list.setVisibility(View.GONE);
                                    }
                                    homeworkAdapter.notifyDataSetChanged();
                                    // This JoinBean also reaches onEvent(JoinBean) in this
                                    // activity, which recomputes the bottom bar from preferences.
                                    // The inline recalculation below produces the same figures
                                    // from the same list.
                                    EventBus.getDefault().post(new JoinBean(true));
                                    int count=0;
                                    long time = 0;
                                    for (TrainNameTypeBean typeBean:selectedList) {
                                        count=count+typeBean.getCount();
                                        int timesMin= (int) Math.ceil(typeBean.getTimes()/60f);
                                        time=time+timesMin;
                                    }
                                    String s = "已选" + count + "题";
                                    final SpannableString spannable = new SpannableString(s);
                                    final ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_16FF8B));
                                    final AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(DensityUtils.spToPx(SubjectChooseActivity.this, 16));
                                    spannable.setSpan(colorSpan, 2, s.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    spannable.setSpan(absoluteSizeSpan, 2, s.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    mTvChooseNum.setText(spannable);
                                    mTvCompleteTime.setText("预计完成时间" +time + "分钟");
                                    // The remaining selection for this user is wrapped in
                                    // ShoppingBeanJson, serialized with Gson and posted as a JSON
                                    // body.
                                    Shopping shopping=new Shopping(userId,selectedList);
                                    ShoppingBeanJson shoppingBeanJson=new ShoppingBeanJson("1234",shopping);
                                    String json=new Gson().toJson(shoppingBeanJson);
                                    RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);
                                    RetrofitClient.getRetrofit("https://api.example/api/")
                                            .create(ApiService.class).saveShopping(body)
                                            .compose(RetrofitClient.sObservableTransformer)
                                            .subscribe(new Observer<SaveShoppingBean>() {
                                                @Override
                                                public void onSubscribe(Disposable d) {

                                                }

                                                @Override
                                                public void onNext(SaveShoppingBean saveShoppingBean) {
                                                    // Only a delivered result acts: it posts a
                                                    // DeleteEvent for other subscribers. Errors and
                                                    // completion do nothing, and this subscription is
                                                    // not added to disposables.
                                                    EventBus.getDefault().post(new DeleteEvent());
                                                }

                                                @Override
                                                public void onError(Throwable e) {

                                                }

                                                @Override
                                                public void onComplete() {

                                                }
                                            });



                                    break;
                            }
                        }
                    });
                        }
                }else{
                    // Tapping the bottom bar while the panel is open closes it.
                    ll_list.setVisibility(View.GONE);
                }
                break;
            //隐藏已选列表
            case R.id.iv_empty:
                ll_list.setVisibility(View.GONE);
                break;
            //隐藏目录列表
            case R.id.ll_titlelist:
                // Tapping the open title list's background closes it and restores the collapsed
                // arrow, matching the close branch of tv_head.
                ll_titlelist.setVisibility(View.GONE);
                final Drawable drawableRight = getResources().getDrawable(R.mipmap.ic_shouqi);
                drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
                mTvHead.setCompoundDrawables(null, null, drawableRight, null);
                break;

        }
    }

     @Subscribe
     public void onEvent(JoinBean joinBean) {
         // Only a JoinBean with isJoin() true triggers a refresh. The bottom bar is rebuilt with
         // the same count, per-entry rounded minutes and span as updateChooseNum, and a null
         // stored list leaves it unchanged.
         if (joinBean.isJoin()) {
             List<TrainNameTypeBean> list=new ArrayList<>();
             if (answer) {
                 list=PrefsHelper.getList(this,"chooseList");
             }else{
                 list=PrefsHelper.getList(this,"subjectList");
             }
             if (list!=null) {
                 int c=0;
                 long time = 0;
                 for (TrainNameTypeBean typeBean:list) {
                     c=c+typeBean.getCount();
                     int timesMin= (int) Math.ceil(typeBean.getTimes()/60f);
                     time=time+timesMin;
                 }
                 String s = "已选" + c + "题";
                 final SpannableString spannable = new SpannableString(s);
                 final ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_16FF8B));
                 final AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(DensityUtils.spToPx(SubjectChooseActivity.this, 16));
                 spannable.setSpan(colorSpan, 2, s.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                 spannable.setSpan(absoluteSizeSpan, 2, s.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                 mTvChooseNum.setText(spannable);
                 mTvCompleteTime.setText("预计完成时间" +time + "分钟");
             }


         }

        }

}
