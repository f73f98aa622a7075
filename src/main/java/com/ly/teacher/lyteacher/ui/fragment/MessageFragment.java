/*
 * Shows the user's message list in a pull-to-refresh RecyclerView, with a header row that opens a
 * Unicorn customer-service chat. initView builds the adapter over the shared messages list, adds
 * the header, wires item clicks, triggers the first load and installs the refresh listener.
 * requestMessages fetches messages sorted by SendTime descending; on code 200 it refills that same
 * list in place and toggles the empty-state image. Each subscription goes into disposables, which
 * onDestroy disposes.
 */
package com.ly.teacher.lyteacher.ui.fragment;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.MsgListBean;
import com.ly.teacher.lyteacher.network.ActivityObserver;
import com.ly.teacher.lyteacher.network.RxSchedulers;
import com.ly.teacher.lyteacher.ui.activity.MsgDetailActivity;
import com.ly.teacher.lyteacher.ui.activity.SystemMsgActivity;
import com.ly.teacher.lyteacher.ui.adapter.MessageAdapter2;
import com.ly.teacher.lyteacher.utils.BaseFragment;
import com.ly.teacher.lyteacher.utils.PrefsHelper;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息
 */

public class MessageFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_null)
    ImageView mIvNull;
    @BindView(R.id.rv_layout)
    RecyclerView mRvLayout;
    @BindView(R.id.srl_layout)
    SwipeRefreshLayout mSrlLayout;

    /**
     * The adapter holds this list by reference, so refreshes clear and refill it rather than
     * assigning a new list; a new list would leave the adapter showing stale data.
     */
    List<MsgListBean.ResultBean.DataBean> messages = new ArrayList<>();
    private MessageAdapter2 adapter;
    /**
     * Its pending callbacks and messages are all removed in onDestroy.
     */
    private Handler handler = new Handler();

    /**
     * Created lazily on the first subscription, so it stays null if no request ever subscribed;
     * onDestroy checks for that.
     */
    public CompositeDisposable disposables;

    private void addHeaderView() {
        View serviceView = LayoutInflater.from(mContext).inflate(R.layout.adapter_message_service, null);
        adapter.setHeaderView(serviceView);
        serviceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //客服咨询
                ConsultSource source = new ConsultSource(MessageFragment.class.getName(), "消息", "custom information string");
                Unicorn.openServiceActivity(mContext, "客服咨询", source);

            }
        });
    }

    @Override
    protected void reLoad() {

    }

    @Override
    public View getSuccView() {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_message, null, false);
    }

    public void requestMessages() {
        // userId falls back to 0 when not stored and is sent as a string, together with the stored
        // realName.
        sSharedApi.getMsgList(PrefsHelper.getInt2(mContext, "userId", 0) + "", PrefsHelper.getString2(mContext, "realName"), "SendTime", "Desc", 100, 2)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<MsgListBean>(null) {
                    @Override
                    public void handleError(Throwable e) {
                        // Stops the refresh spinner on failure so it does not keep spinning after
                        // a swipe.
                        super.handleError(e);
                        mSrlLayout.setRefreshing(false);
                    }

                    @Override
                    public void addDisposable(@NonNull Disposable d) {
                        super.addDisposable(d);
                        // Lazy creation here means every request, initial or refresh, lands in the
                        // same composite.
                        if (null == disposables)
                            disposables = new CompositeDisposable();
                        disposables.add(d);
                    }

                    @Override
                    public void onResult(MsgListBean response) {
                        // The spinner is stopped for any response, before the code check.
                        mSrlLayout.setRefreshing(false);
                        int code = response.getCode();
                        // A non-200 code leaves the list, adapter and empty image exactly as they
                        // were.
                        if (code == 200) {
                            messages.clear();
                            messages.addAll(response.getResult().getData());
                            // A full notify is used because the whole list was replaced.
                            adapter.notifyDataSetChanged();
                            // The empty image is shown only after a successful response with zero
                            // items, not on failure.
                            if (messages.size() == 0) {
                                mIvNull.setVisibility(View.VISIBLE);
                            } else {
                                mIvNull.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    @Override
    protected void initView() {
        // Shows the content view straight away, without a loading state; reLoad is empty, so there
        // is no retry path from the state layout.
        getStateLayout().showSuccessView();
        // The adapter must exist before addHeaderView, which calls setHeaderView on it.
        adapter = new MessageAdapter2(R.layout.item_message, messages);
        mRvLayout.setLayoutManager(new LinearLayoutManager(mContext));
        mRvLayout.setAdapter(adapter);
        addHeaderView();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MsgListBean.ResultBean.DataBean dataBean = messages.get(position);
                // systemSend == 1 opens the system-message screen; any other value opens the chat
                // detail, and both get the same three relation values.
                if (dataBean.getSystemSend() == 1) {
                    SystemMsgActivity.start(mContext, dataBean.getRelationUserId(), dataBean.getRelationPic(), dataBean.getRelationName());
                } else {
                    MsgDetailActivity.start(mContext, dataBean.getRelationUserId(), dataBean.getRelationPic(), dataBean.getRelationName());

                }
            }
        });
        // The first load runs once here; later loads come only from the refresh listener set
        // below.
        requestMessages();
        mSrlLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Makes sure the indicator is visible for the whole request; the response and
                // error handlers turn it off.
                mSrlLayout.setRefreshing(true);
                requestMessages();
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != disposables) {
            // Disposing cancels requests still in flight, so their callbacks do not touch views
            // after the fragment is destroyed.
            disposables.dispose();
        }
        handler.removeCallbacksAndMessages(null);

    }
}
