/*
 * Shows a two-person message thread and lets the user send replies. The static start helper puts
 * the contact's id, picture and name into the intent; initView reads them, sets up the list and
 * listeners, and runs the first load with a null lastMessageId. Each load result tags every item
 * as own (type 2) or the other side's (type 1), appends it to the shared messages list, and then
 * either jumps to the bottom or shows the new-message bar. A successful send sets autoScroll and
 * reloads from lastMessageId. A large enough shrink of the root layout, or a tap on the bar,
 * scrolls to the last item.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ly.teacher.lyteacher.MyApplication;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseGuActivity;
import com.ly.teacher.lyteacher.bean.MsgDetailBean;
import com.ly.teacher.lyteacher.bean.SendBean;
import com.ly.teacher.lyteacher.network.ActivityObserver;
import com.ly.teacher.lyteacher.network.RxSchedulers;
import com.ly.teacher.lyteacher.ui.adapter.MessageAdapter3;
import com.ly.teacher.lyteacher.utils.AppUtils;
import com.ly.teacher.lyteacher.utils.AppUtils;
import com.ly.teacher.lyteacher.utils.PrefsHelper;
import com.ly.teacher.lyteacher.widget.LoadingDialog;

import com.alibaba.fastjson.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.List;

import qiu.niorgai.StatusBarCompat;

public class MsgDetailActivity extends BaseGuActivity implements View.OnLayoutChangeListener {
    /**
     * Id of the other party, read from the intent with a default of 0. It is used both in the list
     * query and as the receiver of sent messages.
     */
    private int relationUserId;
    private String relationName;
    /**
     * Pixel amount by which the root view's bottom must rise before onLayoutChange treats it as
     * the soft keyboard opening. It is set in initView to a third of the display height.
     */
    private int keyboardThreshold;

    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mIvBack)
    ImageView mIvBack;
    @BindView(R.id.mRlHead)
    RelativeLayout mRlHead;
    @BindView(R.id.mEtContent)
    EditText mEtContent;
    @BindView(R.id.mRlBottom)
    RelativeLayout mRlBottom;
    @BindView(R.id.mRvLayout)
    RecyclerView mRvLayout;
    @BindView(R.id.mLlNewmsg)
    LinearLayout mLlNewmsg;

    /**
     * Handed to the adapter when it is created. Later results are only appended here, and the
     * adapter is then notified, so the last index always holds the newest loaded message.
     */
    private List<MsgDetailBean.ResultBean.DataBean> messages = new ArrayList<>();
    private MessageAdapter3 adapter;
    private Handler handler = new Handler();

    /**
     * When true, the next load result jumps straight to the last item. It is cleared after every
     * non-empty load and set again after a successful send.
     */
    private boolean autoScroll = true;
    /**
     * Id of the last item in messages, recorded after each non-empty load. It stays null until the
     * first load returns data.
     */
    private Integer lastMessageId;
    private LoadingDialog loadingDialog;

    /**
     * The extra keys written here must match the ones initView reads. The picture argument is
     * stored under "relationPic".
     */
    public static void start(Context context, int relationUserId, int relaiondPic,
                             String relationName) {
        Intent intent = new Intent(context, MsgDetailActivity.class);
        intent.putExtra("relationUserId", relationUserId);
        intent.putExtra("relationPic", relaiondPic);
        intent.putExtra("relationName", relationName);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_detail;
    }

    @Override
    public void initView() {
        mStateLayout.showLoadingView();
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));

        Intent intent = getIntent();
        int relationPic;
        // Missing extras fall back to 0, or to null for the name.
        relationUserId = intent.getIntExtra("relationUserId", 0);
        relationPic = intent.getIntExtra("relationPic", 0);
        relationName = intent.getStringExtra("relationName");
        mTvTitle.setText(relationName);

        adapter = new MessageAdapter3(messages, relationPic);
        mRvLayout.setLayoutManager(new LinearLayoutManager(this));
        mRvLayout.setAdapter(adapter);

        // 键盘弹出的判定高度：屏幕高度的三分之一
        keyboardThreshold = getWindowManager().getDefaultDisplay().getHeight() / 3;

        // Listens on the root so that resizes, such as the soft keyboard opening, reach
        // onLayoutChange.
        findViewById(R.id.mRlRoot).addOnLayoutChangeListener(this);

        loadMessages(null);

        mEtContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Sends on the IME send action or on a hardware Enter key-down. Checking
                // ACTION_DOWN stops the matching key-up of the same press from sending a second
                // time. Returning true consumes the event.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && (KeyEvent.KEYCODE_ENTER ==
                        event.getKeyCode()) && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    sendMessage();
                    return true;
                } else {
                    return false;
                }
            }
        });

        // The new-message bar is hidden only here, once the user has scrolled far enough that the
        // last item is visible.
        mRvLayout.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = mRvLayout.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    int lastVisibleItemPosition = ((LinearLayoutManager) layoutManager)
                            .findLastVisibleItemPosition();
                    // For example, with 20 messages the bar is hidden once position 19 becomes
                    // visible.
                    if (lastVisibleItemPosition == messages.size() - 1) {
                        mLlNewmsg.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    private void loadMessages(Integer lastMessageId) {
        // The stored user id, with a default of 0, is turned into a string. lastMessageId is null
        // on the first load. The remaining literal arguments are passed through unchanged.
        sSharedApi.getMessageList("" + PrefsHelper.getInt2(MsgDetailActivity.this, "userId", 0)
                , PrefsHelper.getString2(MsgDetailActivity.this, "realName")
                , "2", "" + relationUserId, "SendTime", lastMessageId, 10000, "Asc")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<MsgDetailBean>(this) {
                    @Override
                    public void onResult(MsgDetailBean msgDetailBean) {
                        // A non-200 code or empty data leaves messages, autoScroll and
                        // lastMessageId untouched.
                        if (msgDetailBean.getCode() == 200) {
                            List<MsgDetailBean.ResultBean.DataBean> data =
                                    msgDetailBean.getResult().getData();
                            if (data.size() != 0) {
                                // 自己发送的消息显示在右侧，对方的显示在左侧
                                for (int i = 0; i < data.size(); i++) {
                                    MsgDetailBean.ResultBean.DataBean dataBean = data.get(i);
                                    // Items whose sender equals the stored user id get type 2
                                    // (own); every other item gets type 1.
                                    if (dataBean.getSender() == PrefsHelper.getInt2(MsgDetailActivity.this, "userId", 0)) {
                                        dataBean.itemType = 2;
                                    } else {
                                        dataBean.itemType = 1;
                                    }
                                }
                                messages.addAll(data);
                                adapter.notifyDataSetChanged();
                                if (autoScroll) {
                                    mRvLayout.scrollToPosition(messages.size() - 1);
                                } else {
                                    RecyclerView.LayoutManager layoutManager = mRvLayout
                                            .getLayoutManager();
                                    if (layoutManager instanceof LinearLayoutManager) {
                                        // Decides whether the user was at the bottom before the
                                        // append. Example: 15 old messages with position 14
                                        // visible, then 5 new ones give 20 - 1 - 14 = 5, which
                                        // equals data.size(), so the list scrolls. If only
                                        // position 10 was visible, 9 ≠ 5, so the bar is shown
                                        // instead.
                                        int lastVisibleItemPosition =
                                                ((LinearLayoutManager) layoutManager)
                                                .findLastVisibleItemPosition();
                                        // 如果一次加载的信息都在当然屏幕底端不可见的位置
                                        if (messages.size() - 1 - lastVisibleItemPosition == data.size()) {
                                            mRvLayout.scrollToPosition(messages.size() - 1);
                                        } else {
                                            mLlNewmsg.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                                // Later loads do not jump to the bottom unless a send sets this
                                // again.
                                autoScroll = false;
                                // The next load after a send starts from this id.
                                MsgDetailActivity.this.lastMessageId = messages.get(messages.size() -
                                        1).getId();
                            }
                        }
                    }

                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any callbacks still queued on the handler, so none run after the activity is gone.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * The zero checks skip the first layout pass. Example: on an 1800 px display the threshold is
     * 600, so a bottom moving from 1800 to 1100 (700 > 600) scrolls to the last message.
     */
    @Override
    public void onLayoutChange(View v, final int left, final int top, final int right,
                               final int bottom, int oldLeft, int oldTop, int oldRight,
                               int oldBottom) {
        // 第一次布局也会调用（这时oldBottom=0, bottom=0）
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > keyboardThreshold) {
            // With no messages the target index would be -1, so the method returns early.
            if (messages.size() == 0) {
                return;
            }
            mRvLayout.scrollToPosition(messages.size() - 1);
        }
    }

    @OnClick({R.id.mIvBack, R.id.mLlNewmsg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mIvBack:
                finish();
                break;
            case R.id.mLlNewmsg:
                // Same empty-list guard: the scroll target would otherwise be -1.
                if (messages.size() == 0) {
                    return;
                }
                mRvLayout.scrollToPosition(messages.size() - 1);
                break;
            default:
                break;
        }
    }

    private void sendMessage() {
        String content = mEtContent.getText().toString();
        // Only empty text is skipped; whitespace-only text is still sent.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        final JSONObject params = new JSONObject();
        params.put("messageContent", content);
        params.put("sender", PrefsHelper.getInt2(MsgDetailActivity.this, "userId", 0));
        params.put("senderName", PrefsHelper.getString2(MsgDetailActivity.this, "realName"));
        params.put("receiver", relationUserId);
        params.put("receiverName", relationName);
        // The dialog is created once, on the first send, and reused after that.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.showIfHidden();
        // The JSON object is serialized as the request body with a UTF-8 JSON media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                params.toString());
        sSharedApi.sendMessage(body).compose(RxSchedulers.applySchedulers())
            .subscribe(new ActivityObserver<SendBean>(this) {
                @Override
                public void onResult(SendBean settingsSendBean) {
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.cancelIfShowing();
                    }
                    if (settingsSendBean.getCode() == 200) {
                        // Setting autoScroll makes the reload show the new message at the bottom.
                        // Clearing the input and hiding the keyboard happen only on success.
                        autoScroll = true;
                        handler.removeCallbacksAndMessages(null);
                        loadMessages(lastMessageId);
                        mEtContent.setText("");
                        // 清空输入框记得添加这一行,不然发送完之后输入框中还会留有上次的输入记录
                        AppUtils.hideKeyboard(MsgDetailActivity.this, MyApplication
                                .getInstance());
                    } else {
                        // On a non-200 code the typed text stays in the input so it can be resent.
                        Toast.makeText(MsgDetailActivity.this, "网络异常~请检查网络", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(@NonNull Throwable err) {
                    // Transport errors also close the dialog and keep the typed text.
                    super.onError(err);
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.cancelIfShowing();
                    }
                    AppUtils.showError(MsgDetailActivity.this, err);
                }
            });
    }
}
