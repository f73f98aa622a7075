/*
 * Main screen that hosts four tab pages in a pager turned only by the bottom tab bar, plus an
 * overlay container for the homework-type page. initView builds the pages and tabs and opens the
 * projection socket. initData fetches the module permissions once, while onResume fetches the
 * current book on each return and broadcasts its names. The book field filled by that reply feeds
 * showHomeworkType and openHomeworkDirectory. Socket traffic goes both ways over EventBus:
 * incoming JSON is reposted as ReceiveSocketEvent on the main thread, and SendSocketEvent and
 * CloseWebSocketEvent drive the socket.
 */
package com.ly.teacher.lyteacher;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ly.teacher.lyteacher.base.BaseGuActivity;
import com.ly.teacher.lyteacher.bean.ChangeBookNameEvent;
import com.ly.teacher.lyteacher.bean.GetArticleIndenTationBean;
import com.ly.teacher.lyteacher.bean.PermissionListBean;
import com.ly.teacher.lyteacher.bean.ShowMainDialogEvent;
import com.ly.teacher.lyteacher.api.RetrofitClient;
import com.ly.teacher.lyteacher.network.ActivityObserver;
import com.ly.teacher.lyteacher.network.JWebSocketClient;
import com.ly.teacher.lyteacher.network.RxSchedulers;
import com.ly.teacher.lyteacher.ui.activity.CompositionListActivity;
import com.ly.teacher.lyteacher.ui.activity.HomeworkDirectoryActivity;
import com.ly.teacher.lyteacher.ui.fragment.CheckFragment;
import com.ly.teacher.lyteacher.ui.fragment.HomeFragment;
import com.ly.teacher.lyteacher.ui.fragment.HomeworkTypeFragment;
import com.ly.teacher.lyteacher.ui.fragment.MessageFragment;
import com.ly.teacher.lyteacher.ui.fragment.MineFragment;
import com.ly.teacher.lyteacher.utils.PrefsHelper;
import com.ly.teacher.lyteacher.utils.UpdateChecker;
import com.ly.teacher.lyteacher.widget.NoTouchViewPager;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;

import me.alnerix.imaging.CloseWebSocketEvent;
import me.alnerix.imaging.ReceiveSocketEvent;
import me.alnerix.imaging.SendSocketEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import qiu.niorgai.StatusBarCompat;

/**
 * 主页: the tabs 首页, 检查, 消息 and 我的 over a pager that only the tab bar turns, and the
 * homework-type overlay for the teacher's current book.
 */
public class MainActivity extends BaseGuActivity {

    /**
     * ButterKnife binds these views in BaseGuActivity.onCreate before initView runs, so they are
     * set by the time any of this class's methods touch them.
     */
    @BindView(R.id.mViewPager)
    NoTouchViewPager mViewPager;
    @BindView(R.id.tab)
    PageNavigationView mTab;
    @BindView(R.id.tv_head)
    TextView mTvHead;
    @BindView(R.id.rl_head)
    RelativeLayout mRlHead;
    @BindView(R.id.ll_bookList)
    LinearLayout ll_bookList;
    @BindView(R.id.homework_type_container)
    FrameLayout mHomeworkTypeContainer;

    /**
     * Indexes match both the pager positions and the tab order, and showHead looks a title up by
     * page position, so the four lists must stay in the same order.
     */
    private final String[] titles = {"首页", "检查", "消息", "我的"};
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * Set in initView from prefs (0 when missing); BaseGuActivity calls initView before initData,
     * so loadPermissions already sees it.
     */
    private int userId;
    /**
     * The current book from getArticleIndentation; null until that answers with "0000".
     */
    private GetArticleIndenTationBean.DataBean book;
    private HomeworkTypeFragment homeworkTypeFragment;
    /**
     * Stays null when the backend property is unset, which is why every use below checks it first.
     */
    private JWebSocketClient socket;
    /**
     * Holds this activity, so permission results forwarded in onRequestPermissionsResult reach the
     * same checker that asked.
     */
    private final UpdateChecker updateChecker = new UpdateChecker(this);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarCompat.translucentStatusBar(this, true);
        // The base starts on its loading view; this screen switches to content at once instead of
        // waiting for a reply.
        mStateLayout.showSuccessView();
        connectSocket();
        userId = PrefsHelper.getInt2(this, "userId", 0);

        fragments.add(new HomeFragment());
        fragments.add(new CheckFragment());
        fragments.add(new MessageFragment());
        fragments.add(new MineFragment());
        // All pages stay alive, so a tab keeps its list when the teacher comes back to it.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // addItem order gives tab indexes 0 to 3, and setupWithViewPager ties tab index to pager
        // page, so a tap on the third tab shows MessageFragment.
        NavigationController navigation = mTab.material()
                .addItem(R.mipmap.home_page, R.mipmap.home_page_select, titles[0])
                .addItem(R.mipmap.icon_check, R.mipmap.icon_check_select, titles[1])
                .addItem(R.mipmap.icon_msg_tab, R.mipmap.icon_msg_tab_select, titles[2])
                .addItem(R.mipmap.mine, R.mipmap.mine_on, titles[3])
                .build();
        navigation.setupWithViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showHead(position);
            }
        });
        // onPageSelected does not fire for the page shown first, so the head is set by hand for
        // position 0.
        showHead(0);
    }

    @Override
    public void initData() {
        loadPermissions();
    }

    /**
     * The book is read again on every return, as TaskActivity's 更换教材 may have changed it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadBook();
    }

    /**
     * 我的 has no title bar of its own; the other pages draw theirs.
     */
    private void showHead(int position) {
        mTvHead.setText(titles[position]);
        // The text is set for every page, but only position 3 makes it visible; for position 1 the
        // text becomes 检查 while the bar stays gone.
        mRlHead.setVisibility(position == 3 ? View.VISIBLE : View.GONE);
    }

    /**
     * Stores the codes of the teacher's modules as "permission_list", which the homework-type
     * entries and the directory modules check.
     */
    private void loadPermissions() {
        sSharedApi.getUserPermissions(userId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<PermissionListBean>(this) {
                    @Override
                    public void onResult(PermissionListBean bean) {
                        // A failed or empty reply leaves the stored list as it was, rather than
                        // clearing it.
                        if (bean.code != 200 || bean.result == null) {
                            return;
                        }
                        ArrayList<String> codes = new ArrayList<>();
                        for (PermissionListBean.ResultBean item : bean.result) {
                            codes.add(item.code);
                        }
                        PrefsHelper.putList(MainActivity.this, "permission_list", codes);
                    }
                });
    }

    /**
     * The book is shown as TaskActivity shows it: version name and book name.
     */
    private void loadBook() {
        // Runs on every onResume; a reply other than "0000" keeps whatever book was loaded before.
        sSharedApi.getArticleIndentation("123", userId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<GetArticleIndenTationBean>(this) {
                    @Override
                    public void onResult(GetArticleIndenTationBean bean) {
                        // The constant goes first, so a null code simply fails the match.
                        if ("0000".equals(bean.getCode()) && bean.getData() != null) {
                            book = bean.getData();
                            // Posted on each successful reply, even when the book has not changed.
                            EventBus.getDefault().post(new ChangeBookNameEvent(book.getVerName(), book.getArticleName()));
                        }
                    }
                });
    }

    /**
     * Opens the homework-type overlay for the current book; HomeFragment's homework entry calls
     * this.
     */
    public void showHomeworkType() {
        // The fragment is built only on the first call, so it gets the book names of that moment
        // (both null if no book has loaded yet); later calls only show the container again.
        if (homeworkTypeFragment == null) {
            homeworkTypeFragment = HomeworkTypeFragment.newInstance(
                    book == null ? null : book.getVerName(), book == null ? null : book.getArticleName());
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.homework_type_container, homeworkTypeFragment)
                    .commitNow();
        }
        mHomeworkTypeContainer.setVisibility(View.VISIBLE);
    }

    public void hideHomeworkType() {
        // Only hides the container; the fragment stays added and is reused by the next
        // showHomeworkType.
        mHomeworkTypeContainer.setVisibility(View.GONE);
    }

    /**
     * The directory of a double-new book, with its teaching material so that the service modules
     * show as well.
     */
    public void openHomeworkDirectory() {
        // Before the first successful loadBook there are no book ids, so the directory opens
        // without them.
        if (book == null) {
            HomeworkDirectoryActivity.show(this);
            return;
        }
        HomeworkDirectoryActivity.startWithParams(this, book.getVerId(), book.getLevelId(), null,
                book.getUnitId(), 0, book.getArticleId());
    }

    public void openCompositionList() {
        startActivity(new Intent(this, CompositionListActivity.class));
    }

    /**
     * The projection socket to the classroom PC. No address is written in the app: it is
     * the backend's host with a ws scheme, and there is no socket when that is not set.
     */
    private void connectSocket() {
        // Read once, when the view is built: if the property is set only later, this screen never
        // opens a socket.
        String backend = System.getProperty(RetrofitClient.BACKEND_PROPERTY);
        if (backend == null) return;
        socket = new JWebSocketClient(URI.create(backend.replaceFirst("^http", "ws"))) {
            @Override
            public void onMessage(String message) {
                super.onMessage(message);
                JSONObject o;
                try {
                    o = new JSONObject(message);
                } catch (JSONException e) {
                    // Messages that are not JSON objects are dropped without any event.
                    return;
                }
                // The message arrives off the main thread; posting through runOnUiThread lets
                // subscribers touch views. A missing action gives "", while a missing subAction
                // gives null.
                runOnUiThread(() -> EventBus.getDefault().post(new ReceiveSocketEvent(message, o.optString("action"), o.optString("subAction", null))));
            }
        };
        socket.connect();
    }

    @Subscribe
    public void onEvent(SendSocketEvent event) {
        // While the socket is missing or not open, the event is dropped, not queued.
        if (socket != null && socket.isOpen()) socket.send(event.getJson());
    }

    @Subscribe
    public void onEvent(CloseWebSocketEvent event) {
        // Nothing reopens the socket, so after this every SendSocketEvent is dropped.
        if (socket != null) socket.close();
    }

    /**
     * The homework-type overlay's 设置.
     */
    @Subscribe
    public void onEvent(ShowMainDialogEvent event) {
        // This runs the update check; any permission request it makes comes back through
        // onRequestPermissionsResult below.
        updateChecker.checkUpdate();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        updateChecker.onRequestPermissionsResult(requestCode, grantResults);
    }

    @Override
    public boolean getEventBusState() {
        // True makes BaseGuActivity register this screen in onCreate and unregister it in
        // onDestroy, which the @Subscribe methods need.
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy has unregistered from EventBus, so no SendSocketEvent can
        // reach a closing socket.
        if (socket != null) socket.close();
    }

    /**
     * Back closes the overlay first.
     */
    @Override
    public void onBackPressed() {
        if (mHomeworkTypeContainer.getVisibility() == View.VISIBLE) {
            hideHomeworkType();
            return;
        }
        super.onBackPressed();
    }
}
