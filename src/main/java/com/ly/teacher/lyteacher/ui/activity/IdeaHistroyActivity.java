/*
 * Shows the user's past feedback as a paged list with pull-to-refresh and load-more. pageNum is
 * the next page to fetch: refresh and loadData reset it to 1, and onIdeaHistoryLoaded replaces the
 * list on page 1 and appends on later pages. It advances pageNum only when a full page arrives.
 * Every fetch goes through loadHistory, which replaces the presenter, and results come back
 * through the IdeaHistoryCallback methods.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseActivity;
import com.ly.teacher.lyteacher.bean.IdeaHistroyBean;
import com.ly.teacher.lyteacher.submission2.IdeaHistoryPresenter;
import com.ly.teacher.lyteacher.ui.adapter.IdeaHistoryAdapter;
import com.ly.teacher.lyteacher.utils.PrefsHelper;
import com.ly.teacher.lyteacher.view.IdeaHistoryCallback;

import java.util.ArrayList;
import java.util.List;

import qiu.niorgai.StatusBarCompat;

public class IdeaHistroyActivity extends BaseActivity implements IdeaHistoryCallback {


    @BindView(R.id.mIvBack)
    ImageView mIvBack;
    @BindView(R.id.mTvHead)
    TextView mTvHead;
    @BindView(R.id.mRlHead)
    RelativeLayout mRlHead;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    private int userId;
    private IdeaHistoryAdapter historyAdapter;
    /**
     * A reply with at least this many items is taken to mean another page may exist.
     */
    private int pageSize = 10;
    /**
     * One-based page to request next; it is only advanced after a successful full page.
     */
    private int pageNum = 1;

    @BindView(R.id.swipRefreshLayout)
    SwipeRefreshLayout swipRefreshLayout;
    private IdeaHistoryPresenter historyPresenter;

    /**
     * Backing list shared with historyAdapter, so it is changed in place and then followed by
     * notifyDataSetChanged.
     */
    private List<IdeaHistroyBean.ListBean> histories = new ArrayList<>();


    /**
     * Cancels the previous presenter before building a new one, so each fetch runs on its own
     * presenter with the current userId, pageSize and pageNum.
     */
    private void loadHistory() {
        if (historyPresenter != null) {
            historyPresenter.cancel();
        }
        historyPresenter = new IdeaHistoryPresenter(this);
        historyPresenter.fetchIdeaHistory(userId, pageSize, pageNum);
    }

@Override
protected View createContentView() {
    return LayoutInflater.from(this).inflate(R.layout.activity_idea_hitroy_layout, null, false);
}

    @Override
    protected void loadData() {
        ExamTracker.showLoading();
        pageNum = 1;
        loadHistory();
    }

    @Override
    protected void initView() {
        StatusBarCompat.setStatusBarColor(IdeaHistroyActivity.this, getResources().getColor(R.color.edf1f5));

        userId = PrefsHelper.getInt2(this, "userId", -1);
        loadHistory();


        swipRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes the next successful reply replace the list instead of
                // appending to it.
                swipRefreshLayout.setRefreshing(true);
                pageNum = 1;
                loadHistory();
            }
        });


        historyAdapter = new IdeaHistoryAdapter(R.layout.item_ideahistory_layout, histories);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping an item switches its message between 3 and 100 lines; any other
                // max-lines value is left unchanged.
                TextView textView = view.findViewById(R.id.mTvMsg);
                if (textView.getMaxLines() == 100) {
                    textView.setMaxLines(3);
                } else if (textView.getMaxLines() == 3) {
                    textView.setMaxLines(100);
                }
            }
        });
        historyAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Stops the refresh spinner so pull-to-refresh and load-more do not both show
                // progress; pageNum already points at the next page.
                swipRefreshLayout.setRefreshing(false);
                loadHistory();
            }
        }, mRecycler);
        historyAdapter.loadMoreComplete();

        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (historyPresenter != null) {
            historyPresenter.cancel();
        }
    }


    @Override
    public void onIdeaHistoryLoaded(IdeaHistroyBean ideaHistroyBean) {
        swipRefreshLayout.setRefreshing(false);
        if (ideaHistroyBean != null) {
            if (ideaHistroyBean.getCode().equals("0000")) {
                ExamTracker.showContent();
                List<IdeaHistroyBean.ListBean> tems = ideaHistroyBean.getList();
                // Page 1 replaces the list, and later pages append to it.
                if (pageNum == 1) {
                    histories.clear();
                }
                histories.addAll(tems);
                historyAdapter.notifyDataSetChanged();
                // A full page advances pageNum and allows more loading, while a short page ends
                // it, e.g. 10 items move to page 2 and 7 items end paging.
                if (tems.size() >= pageSize) {
                    pageNum++;
                    historyAdapter.loadMoreComplete();
                } else {
                    historyAdapter.loadMoreEnd();
                }
            } else {
                ExamTracker.showError();
            }
        } else {
            ExamTracker.showError();
        }
    }

    @Override
    public void onIdeaHistoryError(Throwable error) {
        swipRefreshLayout.setRefreshing(false);
        historyAdapter.loadMoreFail();
        ExamTracker.showError();
    }
}
