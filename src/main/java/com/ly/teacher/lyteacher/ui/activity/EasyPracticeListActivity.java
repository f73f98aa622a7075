/*
 * Lists easy-practice papers page by page, twenty per request, in a RecyclerView with
 * pull-to-refresh and load-more, and lets each row start an edit, push, share, preview, analysis
 * or reviewable-toggle action. initData fills the shared dataList, which the adapter displays
 * directly, and the shared page counter decides whether a response replaces the list (page 1) or
 * is appended to it. Some actions finish later through EventBus: a long press stores its row in
 * longClickPosition for the delete event, and the push icon stores its row in childClickPosition
 * for the refresh event, which publishes that paper and reloads. Network calls go through
 * sSharedApi and report back in ActivityObserver callbacks.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseGuActivity;
import com.ly.teacher.lyteacher.bean.BaseBean;
import com.ly.teacher.lyteacher.bean.CreateEasySuccessEvent;
import com.ly.teacher.lyteacher.bean.DeleteEasyPracticeEvent;
import com.ly.teacher.lyteacher.bean.EasyPracticeBean;
import com.ly.teacher.lyteacher.bean.EasyPracticeListBean;
import com.ly.teacher.lyteacher.bean.RefreshEasyListEvent;
import com.ly.teacher.lyteacher.network.ActivityObserver;
import com.ly.teacher.lyteacher.network.RxSchedulers;
import com.ly.teacher.lyteacher.ui.adapter.EasyPracticeAdapter;
import com.ly.teacher.lyteacher.ui.dialogfragment.DeleteEasyPracticeFragment;
import com.ly.teacher.lyteacher.ui.dialogfragment.ShareDialogFragment;
import com.ly.teacher.lyteacher.utils.PrefsHelper;
import com.ly.teacher.lyteacher.widget.LoadingDialog;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import qiu.niorgai.StatusBarCompat;

import com.alibaba.fastjson.JSONObject;

public class EasyPracticeListActivity extends BaseGuActivity {
    @BindView(R.id.ivBack)
    ImageView mIvBack;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.rlHead)
    RelativeLayout mRlHead;
    @BindView(R.id.lineTop)
    View mLineTop;
    @BindView(R.id.ll_null)
    LinearLayout mLlNull;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.srl_layout)
    SwipeRefreshLayout srl_layout;
    /**
     * Backing list shared with the adapter, which receives this same list in its constructor;
     * every change here needs a notify call before the rows match it.
     */
    List<EasyPracticeListBean.ResultBean.DataBean> dataList = new ArrayList<>();
    private EasyPracticeAdapter adapter;
    /**
     * 1-based page number for the next initData call. Pull-to-refresh and the events reset it to
     * 1, and the load-more listener increments it.
     */
    private int page = 1;
    /**
     * Row index of the last long press, read later by the DeleteEasyPracticeEvent handler.
     */
    private int longClickPosition;
    /**
     * Row index of the last push click, read later by the RefreshEasyListEvent handler to pick the
     * paper to publish.
     */
    private int childClickPosition;
    /**
     * Retries left for the current publish; the RefreshEasyListEvent handler sets it when a publish
     * starts.
     */
    private int publishRetries;
    /**
     * Each checkAndOpenPaper call replaces this with a new dialog; its callbacks close whichever
     * dialog the field holds at that moment.
     */
    private LoadingDialog loadingDialog;


    /**
     * 停止刷新
     */
    private void stopRefresh() {
        // The null check matters because unbinding sets srl_layout to null, and this is called
        // from network callbacks that may arrive after that. Enabling the layout again lets the
        // user pull to refresh.
        if (srl_layout != null) {
            srl_layout.setRefreshing(false);
            srl_layout.setEnabled(true);
        }
    }

    @Override
    public boolean getEventBusState() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_easy_practice_list;
    }


    //查询试卷  并检查题型
    private void checkAndOpenPaper(int id, int type) {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage("查询中");
        loadingDialog.showIfHidden();
        sSharedApi.getEasyPracticeDetail(id + "")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<EasyPracticeBean>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (loadingDialog != null) {
                            loadingDialog.cancelIfShowing();
                        }
                        Toast.makeText(EasyPracticeListActivity.this, "网络异常，请检查网络~", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(EasyPracticeBean easyPracticeBean) {
                        // The dialog is closed on every response, including non-200 codes, which
                        // otherwise do nothing.
                        if (loadingDialog != null) {
                            loadingDialog.cancelIfShowing();
                        }
                        if (easyPracticeBean.code == 200) {
                            // Question types 1 to 7 are the ones treated as known here; any other
                            // type on any sub-question stops the paper from opening.
                            List<Integer> allType = new ArrayList<>();
                            allType.add(1);
                            allType.add(2);
                            allType.add(3);
                            allType.add(4);
                            allType.add(5);
                            allType.add(6);
                            allType.add(7);
                            // Walks every sub-question of every question, skipping questions whose
                            // onlineSubQuestionList is null. Example: for sub-question types 1, 3
                            // and 8, the walk stops at 8, shows the toast for the requested mode
                            // and returns without launching anything.
                            for (int i = 0; i < easyPracticeBean.result.onlineQuestionList.size(); i++) {
                                EasyPracticeBean.ResultBean.OnlineQuestionListBean questionsBean = easyPracticeBean.result.onlineQuestionList.get(i);
                                if (questionsBean.onlineSubQuestionList != null) {
                                    for (int j = 0; j < questionsBean.onlineSubQuestionList.size(); j++) {
                                        if (!allType.contains(questionsBean.onlineSubQuestionList.get(j).questionType)) {
                                            // type 1 means analysis and any other value means
                                            // preview; callers pass 1 for ivAnalysis and 2 for
                                            // ivPreview.
                                            if (type == 1) {
                                                Toast.makeText(EasyPracticeListActivity.this, "该试卷存在新题型，请前往网页端进行分析", Toast.LENGTH_SHORT).show();
                                            } else {
                                                Toast.makeText(EasyPracticeListActivity.this, "该试卷存在新题型，请前往网页端预览", Toast.LENGTH_SHORT).show();
                                            }
                                            return;
                                        }
                                    }
                                }
                            }
                            if (type == 1) {
                                AnalyseEasyExamActivity.launch(EasyPracticeListActivity.this, id);
                            } else {
                                //预览
                                PreviewEasyActivity.launch(EasyPracticeListActivity.this, id);
                            }


                        }
                    }
                });

    }

    // 发布试卷，失败时重试，最多重试 publishRetries 次
    private void publishExam(int type) {
        // type is used as an index into dataList. Each retry reads the row again at the same
        // index.
        EasyPracticeListBean.ResultBean.DataBean dataBean = dataList.get(type);
        // SimpleDateFormat without a locale or zone formats the current time in the device's
        // default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        JSONObject params = new JSONObject();
        params.put("id", dataBean.id);
        params.put("publishStatus", 2);
        params.put("publishTime", format.format(new Date()));
        // The body is sent as UTF-8 JSON, and the id also goes to the API call as a separate
        // argument.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                params.toString());
        sSharedApi.publishEasyPractice(dataBean.id, body).compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<BaseBean>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Post-decrement compares the count before lowering it. Starting from 2,
                        // the first failure sees 2 and retries (1 left), the second sees 1 and
                        // retries (0 left), and the third sees 0 and shows the toast, so there are
                        // three attempts in all.
                        if (publishRetries-- > 0) {
                            publishExam(type);
                        } else {
                            Toast.makeText(EasyPracticeListActivity.this, "发布失败，请检查网络~", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // Non-200 codes share the counter with network errors, so both kinds of
                        // failure draw on the same retries. A 200 response shows nothing.
                        if (baseBean.code != 200) {
                            if (publishRetries-- > 0) {
                                publishExam(type);
                            } else {
                                Toast.makeText(EasyPracticeListActivity.this, "发布失败~", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });


    }

    /**
     * 切换试卷的 canReviewed 状态
     */
    private void toggleReviewable(int type) {
        // type is the row index in dataList; the same index is used to repaint the row afterwards.
        EasyPracticeListBean.ResultBean.DataBean dataBean1 = dataList.get(type);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        JSONObject params = new JSONObject();
        params.put("id", dataBean1.id);
        // Sends the flipped value: 1 becomes 0, and any other value, 0 included, becomes 1.
        params.put("canReviewed", (dataBean1.canReviewed == 1 ? 0 : 1));
        params.put("setReviewTime", sdf.format(new Date()));
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), params.toString());
        sSharedApi.setEasyPracticeReviewed(dataBean1.id, body).compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<BaseBean>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(EasyPracticeListActivity.this, "网络异常，请检查网络~", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.code == 200) {
                            Toast.makeText(EasyPracticeListActivity.this, "切换成功~", Toast.LENGTH_SHORT).show();
                            // The local row is flipped only after a 200 reply, using the same rule
                            // as the request, so the row shows the new state without a reload.
                            dataBean1.canReviewed = (dataBean1.canReviewed == 1 ? 0 : 1);
                            adapter.notifyItemChanged(type);

                        }
                    }
                });


    }

    public static void show(Context context) {
        context.startActivity(new Intent(context, EasyPracticeListActivity.class));
    }

    @Override
    public void initData() {
        // Requests the current page with 20 items, "normal", CreateTime and "desc", for the userId
        // read from prefs. The same 20 is the threshold below that decides whether more pages are
        // offered.
        sSharedApi.getEasyPracticeList(20, page, "normal", "CreateTime", "desc", PrefsHelper.getInt2(this, "userId", 0))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<EasyPracticeListBean>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failure shows the state layout's error view and leaves dataList
                        // unchanged.
                        mStateLayout.showErrorView();
                        stopRefresh();
                    }

                    @Override
                    public void onNext(EasyPracticeListBean easyPracticeListBean) {
                        // The success view is shown before the code is checked, so a non-200 reply
                        // leaves the existing rows on screen unchanged.
                        mStateLayout.showSuccessView();
                        if (easyPracticeListBean.code == 200) {
                            // Page 1 replaces the list, as on refresh and after the events; later
                            // pages are appended.
                            if (page == 1) {
                                dataList.clear();
                            }
                            dataList.addAll(easyPracticeListBean.result.data);
                            adapter.notifyDataSetChanged();
                            // The empty placeholder depends on the whole list, not on this page,
                            // so an empty later page keeps the existing rows visible.
                            if (dataList.size() == 0) {
                                mLlNull.setVisibility(View.VISIBLE);
                            } else {
                                mLlNull.setVisibility(View.GONE);
                            }
                            // These two checks and the size check below drive the load-more
                            // footer. Example with 45 papers: pages 1 and 2 return 20 each and
                            // keep load-more on; page 3 returns 5, is marked complete, and then
                            // load-more is turned off. A page that returns 0 is marked as the end.
                            if (easyPracticeListBean.result.data.size() != 0) {
                                adapter.loadMoreComplete();
                            }
                            if (easyPracticeListBean.result.data.size() == 0) {
                                adapter.loadMoreEnd();
                            }
                            if (easyPracticeListBean.result.data.size() >= 20) {
                                adapter.setEnableLoadMore(true);
                                // The listener is set again on every full page. When the user
                                // scrolls to the end, it waits 1000 ms on the RecyclerView, then
                                // requests the next page.
                                adapter.setOnLoadMoreListener(() -> {
                                    mRecycler.postDelayed(() -> {
                                        page++;
                                        initData();
                                    }, 1000);
                                }, mRecycler);
                            } else {
                                adapter.setEnableLoadMore(false);
                            }
                            stopRefresh();
                        } else {
                            stopRefresh();
                        }

                    }
                });
    }

    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        // The adapter gets dataList itself, which is why initData and the delete handler only edit
        // the list and then notify.
        adapter = new EasyPracticeAdapter(R.layout.item_easy_practice, dataList);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(adapter);
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() { // 添加长按事件监听器，参数是BaseQuickAdapter
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Saved for the DeleteEasyPracticeEvent handler, which removes this row when that
                // event arrives; the dialog itself only gets the paper id.
                longClickPosition = position;
                DeleteEasyPracticeFragment deleteDialog = new DeleteEasyPracticeFragment();
                Bundle bundle = new Bundle();
                EasyPracticeListBean.ResultBean.DataBean dataBean = dataList.get(position);
                bundle.putInt("id", dataBean.id);
                deleteDialog.setArguments(bundle);
                deleteDialog.show(getSupportFragmentManager(), null);
                return false;
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes dataList directly, and each case below reads its data from this
                // row.
                EasyPracticeListBean.ResultBean.DataBean dataBean = dataList.get(position);
                switch (view.getId()) {
                    case R.id.tvAgain:
                        List<EasyPracticeListBean.ResultBean.DataBean.PushHomeworksBean> pushHomeworksList = dataBean.pushHomeworks;
                        // The boolean tells the create screen whether the paper has been pushed at
                        // least once.
                        if (pushHomeworksList != null && pushHomeworksList.size() != 0) {
                            CreateEasyExamActivity.launch(EasyPracticeListActivity.this, dataBean.id, true);
                        } else {
                            CreateEasyExamActivity.launch(EasyPracticeListActivity.this, dataBean.id, false);
                        }
                        break;
                    case R.id.ivFxStudent:
                        // Saved so the RefreshEasyListEvent handler can publish this paper when
                        // that event arrives.
                        childClickPosition = position;
                        PushEasyPracticeActivity.start(EasyPracticeListActivity.this, dataBean.id, dataBean.examTitle, dataBean.examDuration);
                        break;
                    case R.id.ivFxParent:
                        List<EasyPracticeListBean.ResultBean.DataBean.PushHomeworksBean> fxParentList = dataBean.pushHomeworks;
                        // Sharing needs at least one push; a null or empty list only shows a
                        // toast.
                        if (fxParentList == null || fxParentList.size() == 0) {
                            Toast.makeText(EasyPracticeListActivity.this, "暂未推送当前轻松练，无法分享哦~", Toast.LENGTH_SHORT).show();
                        } else {
                            ShareDialogFragment shareDialogFragment = new ShareDialogFragment();
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("shareContent", "我布置了一次训练任务，请家长督促完成。");
                            bundle1.putString("shareTitle", dataBean.examTitle);
                            bundle1.putString("openTo", "homeWork");
                            bundle1.putInt("shareType", 5);
                            // The last push entry supplies the class name and times; for example,
                            // with pushes A then B, B is shared.
                            EasyPracticeListBean.ResultBean.DataBean.PushHomeworksBean pushHomeworksBean = fxParentList.get(fxParentList.size() - 1);
                            bundle1.putString("ClassName", pushHomeworksBean.className);
                            bundle1.putString("EndTime", pushHomeworksBean.expireTime);
                            bundle1.putString("StartTime", pushHomeworksBean.beginTime);
                            bundle1.putString("FTimes", dataBean.examDuration + "");
                            bundle1.putString("QuestionCount", dataBean.questionCount + "");
                            shareDialogFragment.setArguments(bundle1);
                            shareDialogFragment.show(getSupportFragmentManager(), null);
                        }
                        break;
                    case R.id.ivPreview:
                        // In checkAndOpenPaper, 2 selects preview and 1 selects analysis.
                        checkAndOpenPaper(dataBean.id, 2);
                        break;
                    case R.id.ivAnalysis:
                        checkAndOpenPaper(dataBean.id, 1);
                        break;
                    case R.id.tvPermitHomework:
                        // Passes the row index, which toggleReviewable uses both to read the row
                        // and to repaint it.
                        toggleReviewable(position);
                        break;

                }
            }
        });

        srl_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is turned off while page 1 reloads; initData turns it back on if that
                // page is full.
                if (adapter != null) {
                    adapter.setEnableLoadMore(false);
                }
                page = 1;
                initData();
            }
        });
    }

    @OnClick({R.id.ivBack, R.id.tvCreateExam})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvCreateExam:
                LaunchEasyExamActivity.show(this);
                break;
        }
    }

    @Subscribe
    public void onEvent(DeleteEasyPracticeEvent event) {
        try {
            // Removes the row saved by the last long press. Any exception, such as an index past
            // the end after the list shrank, is caught and ignored, and the list stays as it was.
            dataList.remove(longClickPosition);
            adapter.notifyDataSetChanged();
        } catch (Throwable e) {
        }
    }

    @Subscribe
    public void onEvent(RefreshEasyListEvent event) {
        // Publishes the row last chosen for pushing, then reloads from page 1. The publish call
        // and the reload run independently. A failed publish is tried twice more, then reported.
        publishRetries = 2;
        publishExam(childClickPosition);
        // Resetting page before initData makes the reload clear dataList instead of appending to
        // it.
        page = 1;
        initData();
    }

    @Subscribe
    public void onEvent(CreateEasySuccessEvent event) {
        // Reloads from page 1 and clears the list first, so it includes papers added since the
        // last load.
        page = 1;
        initData();
    }

}
