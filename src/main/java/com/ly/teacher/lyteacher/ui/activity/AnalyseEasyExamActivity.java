/*
 * Shows a paged, pull-to-refresh list of ranking entries for one exam, whose id arrives as the
 * "id" intent extra. initView builds the adapter over the shared dataList and installs the refresh
 * listener. initData fetches the page held in page and either replaces the list (page 1) or
 * extends it. Load-more, pull-to-refresh and an EasyRedoSuccessEvent all drive initData and differ
 * only in how they set page first. Header buttons open the analysis and ranking screens for the
 * same exam.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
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
import com.ly.teacher.lyteacher.bean.EasyRankListBean;
import com.ly.teacher.lyteacher.bean.EasyRedoSuccessEvent;
import com.ly.teacher.lyteacher.network.ActivityObserver;
import com.ly.teacher.lyteacher.network.RxSchedulers;
import com.ly.teacher.lyteacher.ui.adapter.EasyRankAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import qiu.niorgai.StatusBarCompat;

public class AnalyseEasyExamActivity extends BaseGuActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rl_head)
    RelativeLayout mRlHead;
    @BindView(R.id.rv_layout)
    RecyclerView mRvLayout;
    @BindView(R.id.tv_analyse)
    TextView mTvAnalyse;
    @BindView(R.id.tv_null)
    TextView mTvNull;
    @BindView(R.id.tv_rank)
    TextView mTvRank;
    @BindView(R.id.srl_layout)
    SwipeRefreshLayout srl_layout;

    /**
     * Read from the launch intent in initView, 0 if absent, and passed to every request and to the
     * screens opened from the header.
     */
    private int examId;
    /**
     * One-based page index. It is incremented before a load-more request, reset to 1 on refresh or
     * event, and stepped back when a later page fails.
     */
    private int page = 1;
    private EasyRankAdapter adapter;
    /**
     * Backing list shared with the adapter, so changes here show after notifyDataSetChanged.
     */
    private List<EasyRankListBean.ResultBean.DataBean> dataList = new ArrayList<>();


    /**
     * The null check matters because the binding's unbind sets srl_layout to null, and a response
     * can arrive after that. Re-enabling the layout lets the user pull again.
     */
    private void stopRefreshing() {
        if (srl_layout != null) {
            srl_layout.setRefreshing(false);
            srl_layout.setEnabled(true);
        }
    }
    /**
     * Starts this activity from another screen, passing the exam id as the "id" extra.
     */
    public static void launch(Context context, int examId){
        Intent intent = new Intent(context,AnalyseEasyExamActivity.class);
        intent.putExtra("id",examId);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // The first argument, 20, matches the threshold below at which another page is assumed to
        // exist; the other arguments are passed as they stand.
        sSharedApi.getEasyRankList(20, page, "normal", "SubmitTime", "asc", "", examId,2)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<EasyRankListBean>(this) {
                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        stopRefreshing();
                        // A failed later page undoes the increment made by the load-more listener,
                        // so the next attempt asks for the same page. A first-page failure leaves
                        // the list as it was.
                        if (page > 1) {
                            page--;
                            adapter.loadMoreFail();
                        }
                        Toast.makeText(AnalyseEasyExamActivity.this, "网络异常，请检查网络~", Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onResult(EasyRankListBean bean) {
                        if (bean.code == 200) {
                            // Page 1 replaces the list on refresh or first load; later pages
                            // append to it.
                            if (page == 1) {
                                dataList.clear();
                            }
                            dataList.addAll(bean.result.data);
                            adapter.notifyDataSetChanged();
                            // A non-empty page ends the current load-more; an empty one tells the
                            // adapter there is nothing more.
                            if (bean.result.data.size()!=0){
                                adapter.loadMoreComplete();
                            }
                            if (bean.result.data.size() == 0) {
                                adapter.loadMoreEnd();
                            }
                            if (dataList.size() == 0) {
                                mTvNull.setVisibility(View.VISIBLE);
                            } else {
                                mTvNull.setVisibility(View.GONE);
                            }
                            // A page of 20 or more keeps load-more on, and its listener waits 1000
                            // ms, increments page and calls initData again. A shorter page turns
                            // load-more off; for example, 45 entries load as 20, 20, then 5, after
                            // which load-more stops.
                            if (bean.result.data.size() >= 20) {
                                adapter.setEnableLoadMore(true);
                                adapter.setOnLoadMoreListener(() -> mRvLayout.postDelayed(() -> {
                                    page++;
                                    initData();
                                }, 1000), mRvLayout);
                            }else {
                                adapter.setEnableLoadMore(false);
                            }
                            stopRefreshing();

                        } else {
                            stopRefreshing();
                        }
                    }
                });
    }


    @Override
    public void initView() {
        mStateLayout.showSuccessView();
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_main));
        adapter = new EasyRankAdapter(R.layout.item_easy_rank,dataList);
        mRvLayout.setLayoutManager(new LinearLayoutManager(this));
        mRvLayout.setAdapter(adapter);
        // Only taps on the name view react, opening that entry's answers by its id.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId()==R.id.tv_name){
                    OneselfAnswerActivity.start(AnalyseEasyExamActivity.this,dataList.get(position).id);
                }
            }
        });
        Intent intent = getIntent();
        if (intent!=null){
            // Set after the adapter is built and before the refresh listener exists; initData
            // reads it for every request.
            examId  = intent.getIntExtra("id",0);
        }
        srl_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is turned off during a refresh so the two cannot request pages at
                // once; onResult turns it back on if the first page is full.
                if (adapter!=null){
                    adapter.setEnableLoadMore(false);
                }
                page = 1;
                initData();

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_analyse_easy_exam;
    }
    @Override
    public boolean getEventBusState() {
        return true;
    }
    /**
     * A successful redo on another screen reloads this list from the first page.
     */
    @Subscribe
    public void onEvent(EasyRedoSuccessEvent event){
        page = 1;
        initData();

    }

    /**
     * Back closes the screen; the other two buttons pass examId to their screens.
     */
    @OnClick({R.id.iv_back, R.id.tv_analyse,R.id.tv_rank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_analyse:
                EasyTotalAnalyseActivity.start(this,examId);
                break;
            case R.id.tv_rank:
                EasyRankActivity.start(this,examId);
                break;
        }
    }
}
