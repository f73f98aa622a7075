/*
 * Builds a screen from a three-level location list of province, city and level, fetched once and
 * then walked to pick a selection. The selection comes from saved province and city names, or from
 * the first entries. The chosen level's Id becomes articleId, which keys three further requests: a
 * tag grid, a cover image URL and per-month plan tags grouped into a twelve-page month banner.
 * provinceIndex, cityIndex and levelIndex hold the selection and are public. A DismissMiddleEvent
 * rereads them and reloads the dependent data. loadMiddleTags must run before loadMiddleImage and
 * loadMonthTags, because it is the one that sets articleId and subjectType.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseGuActivity;
import com.ly.teacher.lyteacher.bean.DismissMiddleEvent;
import com.ly.teacher.lyteacher.bean.LocationBean;
import com.ly.teacher.lyteacher.bean.LocationNextEvent;
import com.ly.teacher.lyteacher.bean.MiddleImgBean;
import com.ly.teacher.lyteacher.bean.MiddleTagBean;
import com.ly.teacher.lyteacher.bean.MonthTagBean;
import com.ly.teacher.lyteacher.network.ActivityObserver;
import com.ly.teacher.lyteacher.network.RxSchedulers;
import com.ly.teacher.lyteacher.ui.adapter.MiddleTagAdapter;
import com.ly.teacher.lyteacher.ui.adapter.MonthTagAdapter;
import com.ly.teacher.lyteacher.ui.adapter.TabPagerAdapter2;
import com.ly.teacher.lyteacher.ui.fragment.LocationFragment;
import com.ly.teacher.lyteacher.utils.AppUtils;
import com.ly.teacher.lyteacher.utils.DensityUtils;
import com.ly.teacher.lyteacher.utils.PrefsHelper;
import com.ly.teacher.lyteacher.utils.StatusBarUtils2;
import com.ly.teacher.lyteacher.widget.bannerview.BannerViewPager;
import com.ly.teacher.lyteacher.widget.bannerview.holder.BannerHolder;
import com.ly.teacher.lyteacher.widget.bannerview.utils.DpUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * 中考专区
 */
public class MiddleExamActivity extends BaseGuActivity {
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mRlHead)
    RelativeLayout mRlHead;
    /**
     * Spacer whose height initView sets to the status bar height, so the header sits below the
     * status bar once it is made translucent.
     */
    @BindView(R.id.mViews)
    View mViews;
    @BindView(R.id.mTabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    /**
     * Location picker panel. The tv_location click toggles it, and to_main or a DismissMiddleEvent
     * hides it.
     */
    @BindView(R.id.mLlLocation)
    LinearLayout mLlLocation;
    @BindView(R.id.mRvLayout)
    RecyclerView mRvLayout;
    @BindView(R.id.mBanner)
    BannerViewPager mBanner;
    @BindView(R.id.mIvBack)
    ImageView mIvBack;
    @BindView(R.id.mTvLocation)
    TextView mTvLocation;
    @BindView(R.id.mTvTime)
    TextView mTvTime;


    /**
     * Twelve empty strings, one per month page. bindItem ignores the string and uses only the
     * position, so only the count matters here.
     */
    private List<String> mBannerTitles = new ArrayList<String>();
    /**
     * Province entries, each holding cities that hold levels. The list is replaced as a whole on
     * every successful load, and the three index fields below point into it.
     */
    public List<LocationBean.DataBean> mLocations = new ArrayList<>();
    /**
     * The same list instance is handed to MiddleTagAdapter, so loadMiddleTags fills it in place
     * with clear and addAll. Assigning a new list here would leave the adapter showing the old
     * one.
     */
    private List<MiddleTagBean.ResultBean> mMiddleTags = new ArrayList<>();
    /**
     * Rebuilt by each setupViewPager call and indexed by page position in that method's page
     * listener.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Its length of three sets how many LocationFragment pages are created. Each page gets its own
     * index as the "position" argument.
     */
    private String[] mTabTitles = {"省份", "城市", "类型"};

    /**
     * Month number to that month's plan tags. It is static, so every instance of this activity
     * shares one map. loadMonthTags clears and refills it, and bindItem reads it with position + 1
     * as the key.
     */
    private static HashMap<Integer, List<MonthTagBean.DataBean>> monthTagMap = new HashMap<>();
    private MiddleTagAdapter mAdapter;
    /**
     * Selected province, city and level within mLocations, all starting at 0. levelIndex is only
     * read in this class, and loadLocations sets the first two.
     */
    public int provinceIndex;
    public int cityIndex;
    public int levelIndex;
    /**
     * Id of the selected level entry. It is the parameter of all three data requests and is passed
     * on as articleId or catalogId to the next screens.
     */
    private int articleId;
    /**
     * Cover image URL. It stays empty until a cover request succeeds, and a grid click fetches it
     * first if it is still empty.
     */
    private String imgUrl;
    private int subjectType;

    /**
     * Starts the screen with no extras. Everything shown is derived from the network and saved
     * preferences.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, MiddleExamActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_middle_exam;
    }

    @Override
    public void initView() {
        // The height is written straight into the existing layout params, sizing the spacer to the
        // status bar before the bar is made translucent.
        ViewGroup.LayoutParams params = mViews.getLayoutParams();
        params.height = AppUtils.getStatusBarHeight(this);
        qiu.niorgai.StatusBarCompat.translucentStatusBar(this, true);
        StatusBarUtils2.setLightStatusBar(this, true);
        // Starts the chain. Tags, pager, cover and month banner are all loaded only after the
        // location list arrives.
        loadLocations();
        // Deferred until after layout so that getHeight returns the measured height. Before layout
        // it would be 0 and every row would get a non-positive height.
        mRvLayout.post(new Runnable() {
            @Override
            public void run() {
                // Row height for a three-row grid after 30dp of spacing. For example, a 630px view
                // on a 3x screen gives (630 - 90) / 3 = 180px.
                int height = (mRvLayout.getHeight() - DensityUtils.dp2px(MiddleExamActivity.this, 30)) / 3;
                // Built around mMiddleTags, so tags that loadMiddleTags stored before this runs
                // are still shown. Tag updates that arrive earlier skip notify because mAdapter is
                // still null.
                mAdapter = new MiddleTagAdapter(R.layout.item_head_tag_layout_2, mMiddleTags, height);
                mRvLayout.setLayoutManager(new GridLayoutManager(MiddleExamActivity.this, 3));
                mRvLayout.setAdapter(mAdapter);
                mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // tagType 0 opens TaskActivity with the cover, subject type and articleId.
                        // Any other value opens MiddleExamListActivity with articleId as
                        // catalogId.
                        MiddleTagBean.ResultBean middleTagBean = mMiddleTags.get(position);
                        // With a cover already held, the click navigates at once. Otherwise the
                        // cover is fetched first and navigation happens only if that fetch returns
                        // Code 0.
                        if (!TextUtils.isEmpty(imgUrl)) {
                            if (middleTagBean.tagType == 0) {
                                Intent intent = new Intent(MiddleExamActivity.this, TaskActivity.class);
                                intent.putExtra("middleData", middleTagBean);
                                intent.putExtra("title", middleTagBean.name);
                                intent.putExtra("imgurl", imgUrl);
                                intent.putExtra("subjectType", subjectType);
                                intent.putExtra("articleId", articleId);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(MiddleExamActivity.this, MiddleExamListActivity.class);
                                intent.putExtra("middleData", middleTagBean);
                                intent.putExtra("title", middleTagBean.name);
                                intent.putExtra("catalogId", articleId);
                                startActivity(intent);
                            }
                        } else {
                            // A non-zero Code ends the click silently, with no navigation and no
                            // toast. A failed request shows a toast instead. The observer gets
                            // null, and its disposable is added to mCompositeSubscription here so
                            // it is tracked with the activity's other requests.
                            sSharedApi.getMiddleImage(articleId)
                                    .compose(RxSchedulers.applySchedulers())
                                    .subscribe(new ActivityObserver<MiddleImgBean>(null) {
                                        @Override
                                        public void handleError(Throwable ex) {
                                            super.handleError(ex);
                                            Toast.makeText(MiddleExamActivity.this, "网络太差，获取中考专区封面失败~请重试", Toast.LENGTH_SHORT).show();
                                        }

                                        @Override
                                        public void addDisposable(@NonNull Disposable d) {
                                            super.addDisposable(d);
                                            mCompositeSubscription.add(d);
                                        }

                                        @Override
                                        public void onResult(MiddleImgBean data) {
                                            if (data.Code == 0) {
                                                // Cached so that later clicks skip this request and
                                                // take the direct branch above.
                                                imgUrl = data.Data.Imgurl;
                                                if (middleTagBean.tagType == 0) {
                                                    Intent intent = new Intent(MiddleExamActivity.this, TaskActivity.class);
                                                    intent.putExtra("middleData", middleTagBean);
                                                    intent.putExtra("title", middleTagBean.name);
                                                    intent.putExtra("imgurl", imgUrl);
                                                    intent.putExtra("subjectType", subjectType);
                                                    intent.putExtra("articleId", articleId);
                                                    startActivity(intent);
                                                } else {
                                                    Intent intent = new Intent(MiddleExamActivity.this, MiddleExamListActivity.class);
                                                    intent.putExtra("middleData", middleTagBean);
                                                    intent.putExtra("title", middleTagBean.name);
                                                    intent.putExtra("catalogId", articleId);
                                                    startActivity(intent);
                                                }
                                            }
                                        }
                                    });
                        }
                    }
                });
            }
        });
    }

    /**
     * Only a Code 0 response changes anything. Every success path runs the same four calls in the
     * same order and then returns. loadMiddleTags goes first because it sets the articleId the
     * others read. An empty province list runs none of them.
     */
    private void loadLocations() {
        sSharedApi.getLocationList(600)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<LocationBean>(this) {
                    @Override
                    public void handleError(Throwable ex) {
                        super.handleError(ex);
                        mStateLayout.showErrorView();
                    }

                    @Override
                    public void onResult(LocationBean data) {
                        if (data.Code == 0) {
                            mLocations = data.Data;
                            // Saved names are matched with contains, so a saved "Sichuan Province"
                            // matches an entry named "Sichuan". The first entry contained in the
                            // saved name wins.
                            String province = PrefsHelper.getString2(MiddleExamActivity.this, "ProvName");
                            String city = PrefsHelper.getString2(MiddleExamActivity.this, "CityName");
                            // With no saved province, the label combines the first city's name and
                            // its first level's name, and the index fields keep their current
                            // values.
                            if (TextUtils.isEmpty(province)) {
                                mTvLocation.setText(data.Data.get(0).NextLevels.get(0).Name + data.Data.get(0).NextLevels.get(0).NextLevels.get(0).Name);
                                loadMiddleTags();
                                setupViewPager();
                                loadMiddleImage();
                                loadMonthTags();
                            } else {
                                // Scans provinces in order. On the first match it records
                                // provinceIndex and scans that province's cities. The matched
                                // province always ends the scan, either through a matching city or
                                // through the last-city fallback.
                                for (int i = 0; i < mLocations.size(); i++) {
                                    if (province.contains(mLocations.get(i).Name)) {
                                        List<LocationBean.DataBean.NextLevelsBeanX> cityLists = mLocations.get(i).NextLevels;
                                        provinceIndex=i;
                                        for (int i1 = 0; i1 < cityLists.size(); i1++) {
                                            // A matching city sets cityIndex. The label still uses
                                            // level 0 of that city, whatever levelIndex holds.
                                            if(city.contains(cityLists.get(i1).Name)){
                                                cityIndex=i1;
                                                mTvLocation.setText(data.Data.get(i).NextLevels.get(i1).Name + data.Data.get(i).NextLevels.get(i1).NextLevels.get(0).Name);
                                                loadMiddleTags();
                                                setupViewPager();
                                                loadMiddleImage();
                                                loadMonthTags();
                                                return;
                                            }
                                            // Reached only when no earlier city matched. The label
                                            // falls back to the first city of the matched
                                            // province, while cityIndex keeps its previous value.
                                            if (i1 == cityLists.size()-1) {
                                                mTvLocation.setText(data.Data.get(i).NextLevels.get(0).Name + data.Data.get(i).NextLevels.get(0).NextLevels.get(0).Name);
                                                loadMiddleTags();
                                                setupViewPager();
                                                loadMiddleImage();
                                                loadMonthTags();
                                                return;
                                            }
                                        }
                                    }
                                    // Checked after the match attempt for index i, so a match on
                                    // the last province has already returned. Reaching this point
                                    // means no province matched, and the label falls back to the
                                    // very first province and city.
                                    if (i == mLocations.size() - 1) {
                                        mTvLocation.setText(data.Data.get(0).NextLevels.get(0).Name + data.Data.get(0).NextLevels.get(0).NextLevels.get(0).Name);
                                        loadMiddleTags();
                                        setupViewPager();
                                        loadMiddleImage();
                                        loadMonthTags();
                                        return;
                                    }
                                }
                            }
                        }
                    }
                });
    }

    private void loadMiddleTags() {
        // Resolves the current selection to a level entry. All three indexes must be in range for
        // mLocations at this point, or these lookups throw.
        articleId = mLocations.get(provinceIndex).NextLevels.get(cityIndex).NextLevels.get(levelIndex).Id;
        subjectType = mLocations.get(provinceIndex).NextLevels.get(cityIndex).NextLevels.get(levelIndex).Type;
        sSharedApi.getMiddleTags(articleId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<MiddleTagBean>(this) {
                    @Override
                    public void handleError(Throwable ex) {
                        super.handleError(ex);
                        mStateLayout.showErrorView();
                    }

                    @Override
                    public void onResult(MiddleTagBean data) {
                        // The success view is shown for any response. The tag list is replaced
                        // only when code is 200, a lowercase field and success value unlike the
                        // Code 0 checked by the other calls.
                        mStateLayout.showSuccessView();
                        if (data.code == 200) {
                            mMiddleTags.clear();
                            mMiddleTags.addAll(data.result);
                            if (mAdapter != null) {
                                mAdapter.notifyDataSetChanged();
                            }
                        }

                    }
                });
    }

    /**
     * Has no error override and ignores any non-zero Code, so a failure leaves imgUrl as it was.
     * The grid click path then requests the cover again on demand.
     */
    private void loadMiddleImage() {
        sSharedApi.getMiddleImage(articleId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<MiddleImgBean>(null) {
                    @Override
                    public void addDisposable(@NonNull Disposable d) {
                        super.addDisposable(d);
                        mCompositeSubscription.add(d);
                    }

                    @Override
                    public void onResult(MiddleImgBean data) {
                        if (data.Code == 0) {
                            imgUrl = data.Data.Imgurl;
                        }
                    }
                });
    }

    /**
     * A failed request still shows the success view, so the page stays usable without month plans.
     * A non-zero Code leaves the map and the banner untouched.
     */
    private void loadMonthTags() {
        sSharedApi.getMonthTags(articleId, 0)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<MonthTagBean>(this) {
                    @Override
                    public void handleError(Throwable ex) {
                        super.handleError(ex);
                        mStateLayout.showSuccessView();
                    }

                    @Override
                    public void onResult(MonthTagBean data) {
                        if (data.Code == 0) {
                            List<MonthTagBean.DataBean> monthTagBean = data.Data;
                            // Cleared first so months left over from a previous selection do not
                            // survive. The entries are then grouped by Month in arrival order. For
                            // example, months [3, 3, 5] give {3: [a, b], 5: [c]}.
                            monthTagMap.clear();
                            for (int i = 0; i < monthTagBean.size(); i++) {
                                MonthTagBean.DataBean dataBean = monthTagBean.get(i);
                                if (monthTagMap.containsKey(dataBean.Month)) {
                                    List<MonthTagBean.DataBean> list = monthTagMap.get(dataBean.Month);
                                    list.add(dataBean);
                                } else {
                                    List<MonthTagBean.DataBean> list = new ArrayList<MonthTagBean.DataBean>();
                                    list.add(dataBean);
                                    monthTagMap.put(dataBean.Month, list);
                                }
                            }
                            // The banner is rebuilt only after the map is complete, because
                            // bindItem reads the map while binding each page.
                            setupBanner();
                        }
                    }
                });
    }

    /**
     * Creates three fresh LocationFragment pages and a new adapter. It is called on each
     * successful location load, including after onReload.
     */
    private void setupViewPager() {
        mFragments.clear();
        for (int i = 0; i < mTabTitles.length; i++) {
            Fragment fragment = new LocationFragment();
            Bundle arg = new Bundle();
            arg.putInt("position", i);
            fragment.setArguments(arg);
            mFragments.add(fragment);
        }
        TabPagerAdapter2 pagerAdapter = new TabPagerAdapter2(getSupportFragmentManager(), mFragments, mTabTitles);
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The selected fragment is told to rebuild its list, so each tab reflects the
                // selection made on the tab before it.
                Fragment fragment = mFragments.get(position);
                if (fragment instanceof LocationFragment) {
                    ((LocationFragment) fragment).setupList();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Always creates twelve pages, one per month, opens on the current month and sets the
     * countdown label.
     */
    private void setupBanner() {
        mBannerTitles.clear();
        mBannerTitles.add("");
        mBannerTitles.add("");
        mBannerTitles.add("");
        mBannerTitles.add("");
        mBannerTitles.add("");
        mBannerTitles.add("");
        mBannerTitles.add("");
        mBannerTitles.add("");
        mBannerTitles.add("");
        mBannerTitles.add("");
        mBannerTitles.add("");
        mBannerTitles.add("");
//        设置默认初始位置
        int month = Calendar.getInstance().get(Calendar.MONTH);
        month += 1;
        int monthsLeft = 0;
        // Counts months to June. After June it counts to June of the next year: September (9)
        // gives 18 - 9 = 9. Otherwise it counts to June this year: March (3) gives 3, and June
        // gives 0.
        if (month > 6) {
            monthsLeft = 18 - month;
        } else {
            monthsLeft = 6 - month;
        }
        // The pre-decrement returns month to a zero-based page index before the adapter stores it.
        // setCurrentItem below then uses the same value, so the starting page and the page whose
        // card starts hidden stay the same.
        MonthBannerAdapter monthBannerAdapter = new MonthBannerAdapter(--month);
        mBanner.setIndicatorVisibility(View.GONE);
        mBanner.setCanLoop(false);
        mBanner.setPageMargin(DpUtils.toPx(6));
        mBanner.setRevealWidth(DpUtils.toPx(60));
        mBanner.setIndicatorGravity(8);
        mBanner.setHolderCreator(new MiddleExamBannerFactory(monthBannerAdapter))
                .create(mBannerTitles);
        mTvTime.setText("距离中考还有" + monthsLeft + "个月");
        // Called after create, so the pages already exist when the banner moves to the current
        // month.
        mBanner.setCurrentItem(month);
        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Fades out the card on the newly selected page and fades in the cards on the pages on
            // either side. Neighbour indexes wrap, so position 0 pairs with 11 and position 11
            // pairs with 0. Pages not yet bound have no stored view and are skipped.
            @Override
            public void onPageSelected(int position) {
                View target = monthBannerAdapter.getView(position);
                if (target != null) {
                    ObjectAnimator animator = ObjectAnimator.ofFloat(target, "alpha", 1f, 0f);
                    animator.setDuration(200);
                    target.setVisibility(View.VISIBLE);
                    animator.start();
                    target.setAlpha(0f);
                }
                int preIndex = position - 1;
                if (preIndex < 0) {
                    preIndex = mBannerTitles.size() - 1;
                }
                View preView = monthBannerAdapter.getView(preIndex);
                if (preView != null) {
                    ObjectAnimator animator = ObjectAnimator.ofFloat(preView, "alpha", 0f, 1f);
                    animator.setDuration(200);
                    preView.setVisibility(View.VISIBLE);
                    animator.start();
                    preView.setAlpha(1f);
                }
                int nextIndex = position + 1;
                if (nextIndex > mBannerTitles.size() - 1) {
                    nextIndex = 0;
                }
                View nextView = monthBannerAdapter.getView(nextIndex);
                if (nextView != null) {
                    ObjectAnimator animator = ObjectAnimator.ofFloat(nextView, "alpha", 0f, 1f);
                    animator.setDuration(200);
                    nextView.setVisibility(View.VISIBLE);
                    animator.start();
                    nextView.setAlpha(1f);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Binds each month page and remembers its cardViewLayout by position, so the banner's page
     * listener can fade cards. month is the zero-based index of the initial page, whose card
     * starts hidden.
     */
    public class MonthBannerAdapter implements BannerHolder<String> {
        private Map<Integer, View> mViewMap = new HashMap<>();
        private final int month;

        public MonthBannerAdapter(int month) {
            this.month = month;
        }

        /**
         * Returns null until that position has been bound. A later bind of the same position
         * replaces the stored view.
         */
        public View getView(int pos) {
            View view = mViewMap.get(pos);
            return view;
        }

        @Override
        public int getLayoutRes() {
            return R.layout.month_tag_layout;
        }

        @Override
        public void bindItem(View view, String data, int position, int mLayoutRes) {
            TextView tvMonth = view.findViewById(R.id.tvMonth);
            TextView tvMonthPlan = view.findViewById(R.id.tvMonthPlan);
            TagFlowLayout mFlowLayout = view.findViewById(R.id.idFlowlayout);
            TextView tvBan = view.findViewById(R.id.tvBan);
            TextView tvNolData = view.findViewById(R.id.tvNolData);
            TextView tvBan2 = view.findViewById(R.id.tvBan2);
            // Pages are zero-based and month keys start at 1, so page 0 reads month 1 from
            // monthTagMap and labels its plan with month 1.
            int i = position + 1;
            tvMonthPlan.setText(i + "月份计划");
            if (monthTagMap.containsKey(i)) {
                tvNolData.setVisibility(View.GONE);
                mFlowLayout.setVisibility(View.VISIBLE);
                List<MonthTagBean.DataBean> monthTagBeans = monthTagMap.get(i);
                // Each bind creates a new tag adapter over that month's list. The click listener
                // captures the list, so clicks resolve against the tags shown on this page.
                MonthTagAdapter adapter = new MonthTagAdapter(monthTagBeans);
                mFlowLayout.setAdapter(adapter);
                mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        if (monthTagBeans.get(position).Level1Type == 1) {
                            Intent intent = new Intent(MiddleExamActivity.this, MiddleExamListActivity.class);
                            intent.putExtra("title", monthTagBeans.get(position).Level1);
                            intent.putExtra("catalogId", articleId);
                            for (int j = 0; j < mMiddleTags.size(); j++) {
                                if (TextUtils.equals(mMiddleTags.get(j).id, monthTagBeans.get(position).Level1Id)) {
                                    intent.putExtra("middleData", mMiddleTags.get(j));
                                    List<MiddleTagBean.ResultBean.NextLevelsBean> nextLevels = mMiddleTags.get(j).nextLevels;
                                    for (int i1 = 0; i1 < nextLevels.size(); i1++) {
                                        if (TextUtils.equals(nextLevels.get(i1).id, monthTagBeans.get(position).Level2Id)) {
                                            intent.putExtra("position",i1);
                                            startActivity(intent);
                                            return true;
                                        }
                                    }
                                }
                            }
                            startActivity(intent);
                            return true;
                        } else {
                            Intent intent = new Intent(MiddleExamActivity.this, TaskActivity.class);
                            intent.putExtra("title", monthTagBeans.get(position).Level1);
                            // Sends imgUrl as currently held. Unlike the grid click, this path
                            // does not fetch the cover first.
                            intent.putExtra("imgurl", imgUrl);
                            intent.putExtra("subjectType", subjectType);
                            intent.putExtra("articleId", articleId);
                            for (int j = 0; j < mMiddleTags.size(); j++) {
                                if (TextUtils.equals(mMiddleTags.get(j).id, monthTagBeans.get(position).Level1Id)) {
                                    intent.putExtra("middleData", mMiddleTags.get(j));
                                    List<MiddleTagBean.ResultBean.NextLevelsBean> nextLevels = mMiddleTags.get(j).nextLevels;
                                    for (int i1 = 0; i1 < nextLevels.size(); i1++) {
                                        if (TextUtils.equals(nextLevels.get(i1).id, monthTagBeans.get(position).Level2Id)) {
                                            intent.putExtra("position",i1);
                                            startActivity(intent);
                                            return true;
                                        }
                                    }
                                }
                            }
                            startActivity(intent);
                            return true;
                        }
                    }
                });
            } else {
                tvNolData.setVisibility(View.VISIBLE);
                mFlowLayout.setVisibility(View.GONE);
                tvNolData.setText("暂无计划");
            }
            // Maps the zero-based page position to the English month name and its short form. A
            // position outside 0 to 11 leaves the three views unchanged.
            switch (position) {
                case 10:
                    tvMonth.setText("November");
                    tvBan.setText("Nov");
                    tvBan2.setText("Nov");
                    break;
                case 11:
                    tvMonth.setText("December");
                    tvBan.setText("Dec");
                    tvBan2.setText("Dec");
                    break;
                case 8:
                    tvMonth.setText("September");
                    tvBan.setText("Sep");
                    tvBan2.setText("Sep");
                    break;
                case 9:
                    tvMonth.setText("October");
                    tvBan.setText("Oct");
                    tvBan2.setText("Oct");
                    break;
                case 6:
                    tvMonth.setText("July");
                    tvBan.setText("Jul");
                    tvBan2.setText("Jul");
                    break;
                case 7:
                    tvMonth.setText("August");
                    tvBan.setText("Aug");
                    tvBan2.setText("Aug");
                    break;
                case 4:
                    tvMonth.setText("May");
                    tvBan.setText("May");
                    tvBan2.setText("May");
                    break;
                case 5:
                    tvMonth.setText("June");
                    tvBan.setText("Jun");
                    tvBan2.setText("Jun");
                    break;
                case 2:
                    tvMonth.setText("March");
                    tvBan.setText("Mar");
                    tvBan2.setText("Mar");
                    break;
                case 3:
                    tvMonth.setText("April");
                    tvBan.setText("Apr");
                    tvBan2.setText("Apr");
                    break;
                case 0:
                    tvMonth.setText("January");
                    tvBan.setText("Jan");
                    tvBan2.setText("Jan");
                    break;
                case 1:
                    tvMonth.setText("February");
                    tvBan.setText("Feb");
                    tvBan2.setText("Feb");
                    break;
                default:
                    break;
            }
            View mView = view.findViewById(R.id.cardViewLayout);
            // Stored so that onPageSelected can fade this page's card. Only the initial month's
            // page hides its card at bind time, and every other page shows it.
            mViewMap.put(position, mView);
            if (position == month) {
                mView.setVisibility(View.GONE);
            } else {
                mView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public boolean getEventBusState() {
        return true;
    }

    /**
     * Reached after the picker updates the public index fields. It closes the panel and labels the
     * selection using levelIndex. It then reloads tags first, for articleId, followed by the cover
     * and month plans, leaving the picker pager as it is.
     */
    @Subscribe
    public void onEvent(DismissMiddleEvent dismissMiddleEvent) {
        mLlLocation.setVisibility(View.GONE);
        mTvLocation.setText(mLocations.get(provinceIndex).NextLevels.get(cityIndex).Name + mLocations.get(provinceIndex).NextLevels.get(cityIndex).NextLevels.get(levelIndex).Name);
        loadMiddleTags();
        loadMiddleImage();
        loadMonthTags();
    }

    /**
     * Moves the picker to the tab given by the event. Any Throwable from reading the event or
     * switching pages is discarded.
     */
    @Subscribe
    public void onEvent(LocationNextEvent locationNextEvent) {
        try {
            int position = locationNextEvent.position;
            mViewPager.setCurrentItem(position);
        } catch (Throwable throwable) {
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_location, R.id.to_main})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_location:
                // Opening the panel always resets it to the first tab so the choice starts from
                // the province. Closing it leaves the current selection unchanged.
                if (mLlLocation.getVisibility() == View.GONE) {
                    mViewPager.setCurrentItem(0);
                    mLlLocation.setVisibility(View.VISIBLE);
                } else {
                    mLlLocation.setVisibility(View.GONE);
                }
                break;
            case R.id.to_main:
                mLlLocation.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onReload() {
        loadLocations();
    }
}
