/*
 * Shows a paged ranking of student answers for the id passed to start(), sortable by submit time
 * or final score and filterable by class. initView wires the adapters and listeners, reads the id
 * into classId and loads the class names. Every sort change, class pick, pull-to-refresh or
 * EasyRedoSuccessEvent resets page to 1 and calls initData, which fetches 20 rows and either
 * replaces or extends rankList. Load-more advances page and calls initData again after a
 * one-second delay. A long press remembers the row and opens a delete dialog, and a later
 * DeleteEasyPracticeEvent removes that row from the local list only.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.ly.teacher.lyteacher.bean.DeleteEasyPracticeEvent;
import com.ly.teacher.lyteacher.bean.EasyClassBean;
import com.ly.teacher.lyteacher.bean.EasyRankListBean;
import com.ly.teacher.lyteacher.bean.EasyRedoSuccessEvent;
import com.ly.teacher.lyteacher.network.ActivityObserver;
import com.ly.teacher.lyteacher.network.RxSchedulers;
import com.ly.teacher.lyteacher.ui.adapter.EasyRankAdapter;
import com.ly.teacher.lyteacher.ui.adapter.SelectableTextAdapter2;
import com.ly.teacher.lyteacher.ui.dialogfragment.DeleteEasyStudentFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import qiu.niorgai.StatusBarCompat;

public class EasyRankActivity extends BaseGuActivity {


    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rl_head)
    RelativeLayout mRlHead;
    @BindView(R.id.rv_layout)
    RecyclerView mRvLayout;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.tv_score)
    TextView mTvScore;
    @BindView(R.id.tv_class)
    TextView mTvClass;
    @BindView(R.id.rv_class)
    RecyclerView mRvClass;
    @BindView(R.id.ll_dialog)
    LinearLayout mLlDialog;
    @BindView(R.id.tv_sort)
    TextView mTvSort;
    @BindView(R.id.srl_layout)
    SwipeRefreshLayout srl_layout;
    @BindView(R.id.tv_null)
    TextView mTvNull;
    private EasyRankAdapter rankAdapter;
    /**
     * Backing list shared with rankAdapter. Page 1 replaces its contents, later pages append to
     * it, and the delete event removes from it by selectedPosition.
     */
    private List<EasyRankListBean.ResultBean.DataBean> rankList = new ArrayList<>();
    /**
     * Read from the intent's "id" extra, 0 if missing, and sent with both the class-list and the
     * rank-list requests.
     */
    private int classId;
    /**
     * Options shown in mRvClass. After a successful load, index 0 is "全部", which maps to an empty
     * classFilter rather than being sent as a class name.
     */
    private List<String> classNames = new ArrayList<>();
    private SelectableTextAdapter2 classAdapter;
    /**
     * 1-based page number for getEasyRankList. Each filter, sort or refresh resets it to 1 so that
     * the next result replaces rankList instead of appending.
     */
    private int page = 1;

    private String sortField = "SubmitTime"; //排序字段
    private String sortOrder = "asc";        //排序方式
    /**
     * An empty string means no class filter; otherwise it holds the class name picked in mRvClass.
     */
    private String classFilter = "";           //班级

    /**
     * Row index captured on long press, so the DeleteEasyPracticeEvent handler knows which row to
     * drop.
     */
    private int selectedPosition;

    /**
     * Rebuilds classNames with "全部" first and the server's class names after it. A response whose
     * code is not 200 leaves the current list untouched.
     */
    private void loadClassList() {
        sSharedApi.getEasyClassList(classId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<EasyClassBean>(this) {
                    @Override
                    public void onResult(EasyClassBean easyClassBean) {
                        if (easyClassBean.code == 200) {
                            classNames.clear();
                            classNames.add("全部");
                            classNames.addAll(easyClassBean.result);
                            classAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Stops the refresh spinner and re-enables the pull gesture. The null check skips this once
     * srl_layout has been cleared to null by unbind.
     */
    private void hideRefreshing(){
        if(srl_layout != null){
            srl_layout.setRefreshing(false);
            srl_layout.setEnabled(true);
        };
    }

    /**
     * The id is stored under "id", the same key initView reads back into classId.
     */
    public static void start(Context context, int id) {
        Intent starter = new Intent(context, EasyRankActivity.class);
        starter.putExtra("id", id);
        context.startActivity(starter);
    }

    @Override
    public void initData() {
        // Requests one page of 20 rows with the current sort field, order, class filter and
        // classId. The same 20 is the threshold below that decides whether another page may exist.
        sSharedApi.getEasyRankList(20, page, "normal", sortField, sortOrder, classFilter, classId, 2)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<EasyRankListBean>(this) {
                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        // A failure must also stop the spinner, or pull-to-refresh stays stuck in
                        // its refreshing state.
                        hideRefreshing();
                        Toast.makeText(EasyRankActivity.this, "网络异常，请检查网络~", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResult(EasyRankListBean easyRankListBean) {
                        if (easyRankListBean.code == 200) {
                            // Page 1 replaces the list. For example, after switching to score
                            // sorting page is 1, so the old submit-time rows are dropped before
                            // the new ones are added.
                            if (page == 1) {
                                rankList.clear();
                            }
                            rankList.addAll(easyRankListBean.result.data);
                            rankAdapter.notifyDataSetChanged();

                            // A non-empty page only finishes the current load-more round; an empty
                            // page marks the end so no further loads are triggered.
                            if (easyRankListBean.result.data.size() != 0) {
                                rankAdapter.loadMoreComplete();
                            }
                            if (easyRankListBean.result.data.size() == 0) {
                                rankAdapter.loadMoreEnd();
                            }
                            if (rankList.size() == 0) {
                                mTvNull.setVisibility(View.VISIBLE);
                            } else {
                                mTvNull.setVisibility(View.GONE);
                            }
                            // A full page suggests more rows may follow. For example, 20 rows on
                            // page 1 enable load-more, while 7 rows on page 2 disable it.
                            if (easyRankListBean.result.data.size() >= 20) {
                                rankAdapter.setEnableLoadMore(true);
                                rankAdapter.setOnLoadMoreListener(() -> {
                                    // Waits 1000 ms on mRvLayout, then advances page and re-runs
                                    // initData, which appends because page is no longer 1.
                                    mRvLayout.postDelayed(() -> {
                                        page++;
                                        initData();
                                    }, 1000);
                                }, mRvLayout);
                            } else {
                                rankAdapter.setEnableLoadMore(false);
                            }
                            hideRefreshing();
                        } else {
                            // A non-200 code keeps the current rows and only stops the spinner.
                            hideRefreshing();
                        }
                    }
                });
    }

    @Override
    public void initView() {
        // The content state is shown straight away; an empty result is signalled through mTvNull
        // instead.
        mStateLayout.showSuccessView();

        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.issuing_color));

        // The adapter holds rankList itself, so later changes to the list only need
        // notifyDataSetChanged.
        rankAdapter = new EasyRankAdapter(R.layout.item_rank, rankList);
        mRvLayout.setLayoutManager(new LinearLayoutManager(this));
        mRvLayout.setAdapter(rankAdapter);
        //长点删除这个同学的作答
        rankAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Saved here because the dialog does not report the position back;
                // onEvent(DeleteEasyPracticeEvent) uses it to remove the row.
                selectedPosition = position;
                DeleteEasyStudentFragment fragment = new DeleteEasyStudentFragment();
                Bundle bundle = new Bundle();
                // Only the row's id goes to the dialog.
                bundle.putInt("id", rankList.get(position).id);
                fragment.setArguments(bundle);
                fragment.show(getSupportFragmentManager(), null);
                return false;
            }
        });

        rankAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_name:
                        //点查看详情跳转到作答详情界面
                        OneselfAnswerActivity.start(EasyRankActivity.this, rankList.get(position).id);
                        break;
                }
            }
        });

        classAdapter = new SelectableTextAdapter2(R.layout.item_selecttex, classNames);
        mRvClass.setLayoutManager(new LinearLayoutManager(this));
        mRvClass.setAdapter(classAdapter);

        classAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks the picked row as selected and copies its name into the class button
                // label.
                classAdapter.setSelectedPosition(position);
                classAdapter.notifyDataSetChanged();
                mTvClass.setText(classNames.get(position));

                // Picking "全部" clears the filter, and any other name is sent as the filter. In
                // both cases the list reloads from page 1 and the class list closes.
                if (TextUtils.equals("全部", classNames.get(position))) {
                    classFilter = "";
                } else {
                    classFilter = classNames.get(position);
                }

                page = 1;
                initData();

                mRvClass.setVisibility(View.GONE);
            }
        });

        srl_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is switched off while the refresh runs; initData switches it back on
                // if page 1 comes back full.
                if(rankAdapter != null){
                    rankAdapter.setEnableLoadMore(false);
                }
                page = 1;
                initData();
            }
        });


        Intent intent = getIntent();
        if (intent != null) {
            // Defaults to 0 when the extra is absent.
            classId = intent.getIntExtra("id", 0);
        }

        // Matches the initial sortField "SubmitTime", so the submit tab starts out selected.
        mTvSubmit.setSelected(true);

        loadClassList();

    }

    /**
     * Removes the long-pressed row locally, without reloading. Any exception from the removal,
     * such as an out-of-range index, is caught and ignored.
     */
    @Subscribe
    public void onEvent(DeleteEasyPracticeEvent event) {
        try {
            rankList.remove(selectedPosition);
            rankAdapter.notifyDataSetChanged();
        } catch (Throwable throwable) {

        }
    }

    @Override
    public boolean getEventBusState() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rank;
    }

    /**
     * mLlDialog is the sort panel. tv_sort shows ic_retract in the highlight colour while the
     * panel is open, and ic_paixu in dark grey while it is closed; every branch that closes the
     * panel restores that closed look.
     */
    @OnClick({R.id.iv_back, R.id.tv_submit, R.id.tv_score, R.id.tv_class, R.id.tv_sort, R.id.tv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:   //按提交时间排序
                // Only a real change of sort field swaps the selected tab and reloads from page 1.
                // Tapping the option that is already active just closes the panel.
                if (!TextUtils.equals("SubmitTime", sortField)) {
                    mTvSubmit.setTextColor(Color.parseColor("#FF5A1C"));
                    mTvSubmit.setSelected(true);

                    mTvScore.setTextColor(Color.parseColor("#728192"));
                    mTvScore.setSelected(false);

                    sortField = "SubmitTime";
                    // Submit time always sorts ascending, while score sorting below uses
                    // descending.
                    sortOrder = "asc";

                    mLlDialog.setVisibility(View.GONE);
                    page = 1;
                    initData();

                    mTvSort.setTextColor(Color.parseColor("#333333"));
                    Drawable sortDrawable = getResources().getDrawable(R.drawable.ic_paixu);
                    sortDrawable.setBounds(0, 0, sortDrawable.getMinimumWidth(), sortDrawable.getMinimumHeight());
                    mTvSort.setCompoundDrawables(sortDrawable, null, null, null);
                }else{
                    mTvSort.setTextColor(Color.parseColor("#333333"));
                    Drawable sortDrawable = getResources().getDrawable(R.drawable.ic_paixu);
                    sortDrawable.setBounds(0, 0, sortDrawable.getMinimumWidth(), sortDrawable.getMinimumHeight());
                    mTvSort.setCompoundDrawables(sortDrawable, null, null, null);
                    mLlDialog.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_score:
                // Mirror of the submit-time case, switching to FinalScore with descending order.
                if (!TextUtils.equals("FinalScore", sortField)) {
                    mTvSubmit.setTextColor(Color.parseColor("#728192"));
                    mTvSubmit.setSelected(false);

                    mTvScore.setTextColor(Color.parseColor("#FF5A1C"));
                    mTvScore.setSelected(true);

                    sortField = "FinalScore";
                    sortOrder = "desc";
                    mLlDialog.setVisibility(View.GONE);

                    page = 1;
                    initData();

                    mTvSort.setTextColor(Color.parseColor("#333333"));
                    Drawable sortDrawable = getResources().getDrawable(R.drawable.ic_paixu);
                    sortDrawable.setBounds(0, 0,  sortDrawable.getMinimumWidth(),  sortDrawable.getMinimumHeight());
                    mTvSort.setCompoundDrawables(sortDrawable, null, null, null);
                }else{
                    mTvSort.setTextColor(Color.parseColor("#333333"));
                    Drawable sortDrawable = getResources().getDrawable(R.drawable.ic_paixu);
                    sortDrawable.setBounds(0, 0, sortDrawable.getMinimumWidth(), sortDrawable.getMinimumHeight());
                    mTvSort.setCompoundDrawables(sortDrawable, null, null, null);
                    mLlDialog.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_class:
                // Toggles the class picker list open or closed without reloading anything.
                if (mRvClass.getVisibility() == View.VISIBLE) {
                    mRvClass.setVisibility(View.GONE);
                } else {
                    mRvClass.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_close:
                mLlDialog.setVisibility(View.GONE);
                mTvSort.setTextColor(Color.parseColor("#333333"));
                Drawable sortDrawable = getResources().getDrawable(R.drawable.ic_paixu);
                sortDrawable.setBounds(0, 0, sortDrawable.getMinimumWidth(), sortDrawable.getMinimumHeight());
                mTvSort.setCompoundDrawables(sortDrawable, null, null, null);
                break;
            case R.id.tv_sort:
                // Toggles the sort panel and switches tv_sort's icon and colour to match its new
                // state.
                if (mLlDialog.getVisibility() == View.VISIBLE) {
                    mTvSort.setTextColor(Color.parseColor("#333333"));
                    Drawable sortDrawable1 = getResources().getDrawable(R.drawable.ic_paixu);
                    sortDrawable1.setBounds(0, 0, sortDrawable1.getMinimumWidth(), sortDrawable1.getMinimumHeight());
                    mTvSort.setCompoundDrawables(sortDrawable1, null, null, null);
                    mLlDialog.setVisibility(View.GONE);
                } else {
                    mTvSort.setTextColor(Color.parseColor("#FF5A1C"));
                    Drawable sortDrawable1 = getResources().getDrawable(R.drawable.ic_retract);
                    sortDrawable1.setBounds(0, 0, sortDrawable1.getMinimumWidth(), sortDrawable1.getMinimumHeight());
                    mTvSort.setCompoundDrawables(sortDrawable1, null, null, null);
                    mLlDialog.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * A redo elsewhere changes the ranking, so the list is reloaded from page 1 with the current
     * sort and filter.
     */
    @Subscribe
    public void onEvent(EasyRedoSuccessEvent event) {
        page = 1;
        initData();
    }

}
