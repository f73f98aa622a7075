/*
 * Shows the system message stream for one relation user and keeps it current by polling. initView
 * reads the relation user id from the launching intent, builds a MessageAdapter over the shared
 * messages list, and starts loadMessages(null). Each response appends to that list and posts the
 * next request five seconds later on handler, passing lastMsgId as the cursor. The poll results
 * and the scroll listener together drive the new-message bar mLlNewmsg: a poll shows it when the
 * reader is not at the bottom, and scrolling to the last row hides it. onDestroy removes pending
 * polls from handler.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseGuActivity;
import com.ly.teacher.lyteacher.bean.MsgDetailBean;
import com.ly.teacher.lyteacher.network.ActivityObserver;
import com.ly.teacher.lyteacher.network.RxSchedulers;
import com.ly.teacher.lyteacher.ui.adapter.MessageAdapter;
import com.ly.teacher.lyteacher.utils.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

import qiu.niorgai.StatusBarCompat;

public class SystemMsgActivity extends BaseGuActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rl_head)
    RelativeLayout mRlHead;
    @BindView(R.id.rv_layout)
    RecyclerView mRvLayout;
    @BindView(R.id.ll_newmsg)
    LinearLayout mLlNewmsg;
    /**
     * Id of the newest message received; stays null until the first non-empty page, so an early
     * error retries with null just like the first call.
     */
    private Integer lastMsgId;
    private MessageAdapter adapter;
    private int relationUserId;
    private Handler handler = new Handler();

    /**
     * Backing list shared with the adapter; it only grows, by appending each page.
     */
    private List<MsgDetailBean.ResultBean.DataBean> messages = new ArrayList<>();
    /**
     * True until the first non-empty page arrives; that page scrolls straight to the end instead
     * of using the bottom check.
     */
    private boolean firstLoad = true;

    // Polls for new messages after the given id every 5 seconds
    private void loadMessages(Integer conversationId) {
        // The cursor is null on the first call and lastMsgId afterwards; the user id and name come
        // from prefs (user id 0 when unset) and relationUserId from the intent.
        sSharedApi.getMsgDetail("" + PrefsHelper.getInt2(this, "userId", 0),
                PrefsHelper.getString2(this, "realName"),
                "2",
                "" + relationUserId,
                "SendTime",
                conversationId,
                10000,
                "Asc")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<MsgDetailBean>(this) {
                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        // An error does not stop polling: the same five-second retry is posted,
                        // using whatever lastMsgId holds at that moment.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadMessages(lastMsgId);
                            }
                        }, 5000);
                    }

                    @Override
                    public void onResult(MsgDetailBean msgDetailBean) {
                        // Any code other than 200, like an empty page, changes nothing and just
                        // falls through to scheduling the next poll.
                        if (msgDetailBean.getCode() == 200) {
                            List<MsgDetailBean.ResultBean.DataBean> list = msgDetailBean.getResult().getData();
                            if (list.size() != 0) {
                                messages.addAll(list);
                                adapter.notifyDataSetChanged();
                                int position;
                                if (firstLoad) {
                                    position = messages.size() - 1;
                                    mRvLayout.scrollToPosition(position);
                                } else {
                                    RecyclerView.LayoutManager layoutManager = mRvLayout.getLayoutManager();
                                    if (layoutManager instanceof LinearLayoutManager) {
                                        int lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                                        position = messages.size() - 1;
                                        // lastVisibleItem still reflects the layout from before
                                        // the new rows were placed, so the difference equals
                                        // list.size() only if the reader was on the old last row.
                                        // Example: 20 old rows, reader sees row 19, 3 arrive:
                                        // position is 22, 22 - 19 = 3, so it scrolls; had the
                                        // reader been at row 15, 22 - 15 = 7 and the bar is shown
                                        // instead.
                                        if (position - lastVisibleItem == list.size()) {
                                            mRvLayout.scrollToPosition(position);
                                        } else {
                                            mLlNewmsg.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                                firstLoad = false;
                                // The id of the last appended item becomes the cursor passed to
                                // the next poll.
                                lastMsgId = messages.get(messages.size() - 1).getId();
                            }
                        }
                        // Posted after every result, successful or not, so the loop keeps running
                        // until onDestroy clears the handler.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadMessages(lastMsgId);
                            }
                        }, 5000);
                    }
                });
    }

    /**
     * Launches the screen with the relation user's id, picture id and name as intent extras.
     */
    public static void start(Context context, int relationUserId, int relationPic, String relationName) {
        Intent intent = new Intent(context, SystemMsgActivity.class);
        intent.putExtra("relationUserId", relationUserId);
        intent.putExtra("relationPic", relationPic);
        intent.putExtra("relationName", relationName);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_msg;
    }

    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_status_bar));
        mStateLayout.showSuccessView();
        Intent intent = getIntent();
        // Falls back to 0 when the extra is missing; the value goes into every poll request.
        relationUserId = intent.getIntExtra("relationUserId", 0);
        int relationPic = intent.getIntExtra("relationPic", 0);

        // The adapter holds the same messages list, so appending to it and calling
        // notifyDataSetChanged is enough to show new rows.
        adapter = new MessageAdapter(R.layout.item_system_msg, messages);
        //设置RecyclerView
        mRvLayout.setLayoutManager(new LinearLayoutManager(this));
        mRvLayout.setAdapter(adapter);

        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_link:
                    // The position indexes messages, whose entries match the adapter's rows; a row
                    // with a null or empty link does nothing.
                    if (!TextUtils.isEmpty(messages.get(position).getLink())) {
                        Intent intent1 = new Intent(SystemMsgActivity.this, BannerWebActivity.class);
                        intent1.putExtra("content", messages.get(position).getLink());
                        startActivity(intent1);
                    }
                    break;
            }
        });

        mRvLayout.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                RecyclerView.LayoutManager layoutManager = mRvLayout.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    int lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    int position = messages.size() - 1;
                    // Reaching the last row by scrolling hides the new-message bar that a poll may
                    // have shown.
                    if (lastVisibleItem == position) {
                        mLlNewmsg.setVisibility(View.GONE);
                    }
                }
            }
        });

        // First poll with no cursor; every later poll is chained from the result and error
        // callbacks.
        loadMessages(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every pending poll posted on handler, which stops the five-second loop scheduled
        // from the callbacks.
        handler.removeCallbacksAndMessages(null);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
