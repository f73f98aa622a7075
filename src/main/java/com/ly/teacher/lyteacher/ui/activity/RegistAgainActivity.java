/*
 * Second registration step where the user picks a province, city and district from a three-level
 * picker, then a school, and moves on to class selection. The username and password come from the
 * launching intent and are passed along unchanged. Each picker level loads its list over the
 * network, and a tap on one level clears and reloads the next. The three lists are shared by
 * reference with their adapters, so each load changes the list in place and then calls
 * notifyDataSetChanged. The chosen district code goes to SchoolActivity, whose result fills the
 * school name and id that the enter button requires. All request subscriptions go into one
 * CompositeDisposable, which is disposed in onDestroy.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.api.ApiService;
import com.ly.teacher.lyteacher.api.RetrofitClient;
import com.ly.teacher.lyteacher.base.BaseActivity;
import com.ly.teacher.lyteacher.bean.ProvListBean;
import com.ly.teacher.lyteacher.bean.RegistSuccessBean;
import com.ly.teacher.lyteacher.ui.adapter.ProvinceAdapter;
import com.ly.teacher.lyteacher.widget.LoadingDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import qiu.niorgai.StatusBarCompat;

public class RegistAgainActivity extends BaseActivity {
    private String cityName;
    private String districtName;
    private String username;
    private String password;
    private String provinceName;
    /**
     * Set from the school screen's result. It becomes -1 when that result carries no id, and 0
     * when the district changes.
     */
    private int schoolId;
    private String schoolName;

    @BindView(R.id.tv_back)
    ImageView mTvBack;
    @BindView(R.id.tv_head)
    TextView mTvHead;
    @BindView(R.id.btn_enter)
    Button mBtnEnter;
    @BindView(R.id.ll_choose_location)
    LinearLayout ll_chooseLocation;
    @BindView(R.id.rl_head)
    RelativeLayout mRlHead;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.ll_loacation)
    LinearLayout mLlLoacation;
    @BindView(R.id.tv_school)
    TextView mTvSchool;
    @BindView(R.id.ll_school)
    LinearLayout mLlSchool;
    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;

    private ProvinceAdapter provinceAdapter;
    private ProvinceAdapter cityAdapter;
    private ProvinceAdapter districtAdapter;

    private View provinceLine;
    private TextView provinceTab;
    private TextView cityTab;
    private TextView districtTab;
    private LinearLayout provinceLayout;
    private LinearLayout cityLayout;
    private LinearLayout districtLayout;
    private View districtLine;

    /**
     * Tracks whether the picker container is visible. The back press and the location row read it
     * to choose between hiding and showing.
     */
    private boolean locationShowing = false;
    private CompositeDisposable compositeDisposable;
    /**
     * Created once in the constructor and handed to the adapters as the same instances, so load
     * callbacks must change these lists in place rather than replace them. Once a load has run,
     * index 0 always holds a placeholder row.
     */
    private List<ProvListBean.ListBean> provinces;
    private List<ProvListBean.ListBean> cities;
    private List<ProvListBean.ListBean> districts;

    /**
     * Index of the ticked row in each list, or -1 when none is ticked. It is used to untick the
     * previous row when another is tapped.
     */
    private int selectedProvinceIndex = -1;
    private int selectedCityIndex = -1;
    private int selectedDistrictIndex = -1;
    /**
     * Codes of the chosen levels. provinceCode and cityCode are sent with the city and district
     * requests, and districtCode goes to the school screen.
     */
    private String provinceCode;
    private String cityCode;
    private String districtCode;

    public RegistAgainActivity() {
        this.compositeDisposable = new CompositeDisposable();
        this.provinces = new ArrayList<>();
        this.cities = new ArrayList<>();
        this.districts = new ArrayList<>();
    }

    /**
     * Requests the districts of the given province and city. On a response with code "0000" it
     * rebuilds the list from every entry with a name, plus a placeholder row at index 0 that the
     * click listener ignores.
     */
    private void loadDistricts(String provinceCode, String cityCode) {
        ApiService service = RetrofitClient.getRetrofit("https://user.school.example/usermediate/").create(ApiService.class);
        service.getDistrictList("123", provinceCode, cityCode)
                .compose(RetrofitClient.sObservableTransformer)
                .subscribe(new Observer<ProvListBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        compositeDisposable.add(disposable);
                    }

                    @Override
                    public void onNext(ProvListBean provListBean) {
                        // Drops a late response when the user has since tapped another city. The
                        // parameter cityCode holds the value captured for this request, while the
                        // field holds the latest choice. Without this, a slow reply for city A
                        // could overwrite the list shown for city B.
                        if (!TextUtils.equals(cityCode, RegistAgainActivity.this.cityCode)) {
                            return;
                        }
                        if (provListBean.getCode().equals("0000")) {
                            districts.clear();
                            for (ProvListBean.ListBean item : provListBean.getList()) {
                                // Entries with an empty name are skipped, so they never appear as
                                // blank rows.
                                if (!TextUtils.isEmpty(item.getName())) {
                                    districts.add(item);
                                }
                            }
                            ProvListBean.ListBean placeholder = new ProvListBean.ListBean();
                            placeholder.setName("请选择区/县");
                            // Inserting at 0 after filtering keeps real entries at positions 1 and
                            // up, which matches the position == 0 checks in the click listeners.
                            districts.add(0, placeholder);
                            districtAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }
                });
    }

    /**
     * Fills the province list when the picker is built, and again when the picker is opened with
     * no provinces loaded. It clears the list first so provinces do not repeat.
     */
    private void loadProvinces() {
        ApiService service = RetrofitClient.getRetrofit("https://user.school.example/usermediate/").create(ApiService.class);
        service.getProvList("123")
                .map(new Function<ProvListBean, ProvListBean>() {
                    @Override
                    public ProvListBean apply(ProvListBean provListBean) throws Exception {
                        return provListBean;
                    }
                })
                .compose(RetrofitClient.sObservableTransformer)
                .subscribe(new Observer<ProvListBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        compositeDisposable.add(disposable);
                    }

                    @Override
                    public void onNext(ProvListBean provListBean) {
                        if (provListBean.getCode().equals("0000")) {
                            provinces.clear();
                            for (ProvListBean.ListBean item : provListBean.getList()) {
                                if (!TextUtils.isEmpty(item.getName())) {
                                    provinces.add(item);
                                }
                            }
                            ProvListBean.ListBean placeholder = new ProvListBean.ListBean();
                            placeholder.setName("请选择省份/地区");
                            provinces.add(0, placeholder);
                            provinceAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // If no provinces were ever loaded, the list stays empty and the next
                        // showLocationPicker call retries the request.
                        Toast.makeText(RegistAgainActivity.this, "地区加载失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Inflates the picker into ll_chooseLocation and keeps the tabs in fields for the listeners.
     * It attaches one adapter per level over the shared lists, wires every tap, and starts the
     * first province load. It uses the bound views, so binding must already have happened.
     */
    private void initLocationPicker() {
        View locationView = LayoutInflater.from(this).inflate(R.layout.layout_location_popup, null, false);
        LinearLayout contentLayout = locationView.findViewById(R.id.ll_chooseAddress);
        RecyclerView provinceRecycler = locationView.findViewById(R.id.recycler_province);
        RecyclerView cityRecycler = locationView.findViewById(R.id.recycler_city);
        RecyclerView districtRecycler = locationView.findViewById(R.id.recycler_district);
        View maskView = locationView.findViewById(R.id.iv_empty);
        ImageView closeImage = locationView.findViewById(R.id.iv_close);
        RelativeLayout dimLayout = locationView.findViewById(R.id.mask_layout);
        provinceLayout = locationView.findViewById(R.id.ll_province);
        provinceTab = locationView.findViewById(R.id.tv_province);
        cityLayout = locationView.findViewById(R.id.ll_city);
        cityTab = locationView.findViewById(R.id.tv_city);
        provinceLine = locationView.findViewById(R.id.province_line);
        districtLayout = locationView.findViewById(R.id.ll_district);
        districtTab = locationView.findViewById(R.id.tv_district);
        districtLine = locationView.findViewById(R.id.district_line);

        // The picker fills its container in both directions.
        locationView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        ll_chooseLocation.addView(locationView);
        // For example, a screen 1920 pixels tall gives a panel of 1920 * 4 / 5 = 1536 pixels; the
        // integer division drops any fraction.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The picker panel takes four fifths of the screen height
        contentLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, metrics.heightPixels * 4 / 5));

        provinceRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The assignment inside setAdapter stores each adapter in its field, so the load callbacks
        // can notify it.
        provinceRecycler.setAdapter(provinceAdapter = new ProvinceAdapter(R.layout.item_province, provinces));

        cityRecycler.setLayoutManager(new LinearLayoutManager(this));
        cityRecycler.setAdapter(cityAdapter = new ProvinceAdapter(R.layout.item_province, cities));

        districtRecycler.setLayoutManager(new LinearLayoutManager(this));
        districtRecycler.setAdapter(districtAdapter = new ProvinceAdapter(R.layout.item_province, districts));

        provinceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Row 0 is the placeholder prompt, so a tap on it changes nothing.
                if (position == 0) {
                    return;
                }
                ProvListBean.ListBean item = provinces.get(position);
                provinceCode = item.getValue();
                provinceName = item.getName();
                item.setSelect(true);
                // Unticks the previous row unless it is the same one. Moving from row 5 to row 3
                // ticks row 3, unticks row 5 and sets the index to 3; tapping row 3 again leaves
                // it ticked.
                if (selectedProvinceIndex != -1 && selectedProvinceIndex != position) {
                    provinces.get(selectedProvinceIndex).setSelect(false);
                }
                selectedProvinceIndex = position;
                provinceAdapter.notifyDataSetChanged();
                // Moves the picker to the city level. The province tab shows the chosen name, the
                // city tab becomes the active gray9 tab with its prompt, and the district tab
                // stays hidden until a city is chosen.
                provinceLayout.setVisibility(View.VISIBLE);
                cityLayout.setVisibility(View.VISIBLE);
                districtLayout.setVisibility(View.GONE);
                provinceTab.setText(provinceName);
                provinceTab.setTextColor(getResources().getColor(R.color.grayTitle));
                cityTab.setTextColor(getResources().getColor(R.color.gray9));
                cityTab.setText("请选择城市");
                provinceLine.setBackgroundResource(R.drawable.line_bg);
                districtLine.setBackgroundResource(R.drawable.line_bg);
                districtTab.setText("请选择区/县");
                cityRecycler.setVisibility(View.VISIBLE);
                provinceRecycler.setVisibility(View.GONE);
                districtRecycler.setVisibility(View.GONE);
                // Clears the old province's cities before the request returns. selectedCityIndex
                // is reset because the old index would point into the new list and untick the
                // wrong row or run past its end.
                cities.clear();
                cityAdapter.notifyDataSetChanged();
                selectedCityIndex = -1;
                loadCities(provinceCode);
            }
        });

        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position == 0) {
                    return;
                }
                // Uses the same selection rule as provinces. The choice moves the picker to the
                // district level and clears the districts until loadDistricts fills them.
                ProvListBean.ListBean item = cities.get(position);
                cityName = item.getName();
                cityCode = item.getValue();
                item.setSelect(true);
                if (selectedCityIndex != -1 && selectedCityIndex != position) {
                    cities.get(selectedCityIndex).setSelect(false);
                }
                selectedCityIndex = position;
                cityAdapter.notifyDataSetChanged();
                provinceLine.setBackgroundResource(R.drawable.line_bg_light);
                cityTab.setText(cityName);
                cityTab.setTextColor(getResources().getColor(R.color.grayTitle));
                provinceTab.setTextColor(getResources().getColor(R.color.grayTitle));
                districtTab.setTextColor(getResources().getColor(R.color.gray9));
                districtTab.setText("请选择区/县");
                districtLayout.setVisibility(View.VISIBLE);
                cityRecycler.setVisibility(View.GONE);
                provinceRecycler.setVisibility(View.GONE);
                districtRecycler.setVisibility(View.VISIBLE);
                districts.clear();
                districtAdapter.notifyDataSetChanged();
                // Reset for the same reason as selectedCityIndex: the new district list has
                // different rows.
                selectedDistrictIndex = -1;
                loadDistricts(provinceCode, cityCode);
            }
        });

        districtAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position == 0) {
                    return;
                }
                ProvListBean.ListBean item = districts.get(position);
                // The school list is fetched per district, so picking a different district clears
                // the chosen school and its id, while picking the same district again keeps them.
                // The comparison must run before districtCode is overwritten below.
                if (!TextUtils.equals(districtCode, item.getValue())) {
                    schoolName = null;
                    schoolId = 0;
                    mTvSchool.setText("");
                }
                districtName = item.getName();
                districtCode = item.getValue();
                item.setSelect(true);
                if (selectedDistrictIndex != -1 && selectedDistrictIndex != position) {
                    districts.get(selectedDistrictIndex).setSelect(false);
                }
                selectedDistrictIndex = position;
                districtAdapter.notifyDataSetChanged();
                districtTab.setText(districtName);
                districtTab.setTextColor(getResources().getColor(R.color.gray9));
                provinceTab.setTextColor(getResources().getColor(R.color.grayTitle));
                cityTab.setTextColor(getResources().getColor(R.color.grayTitle));
                districtLine.setBackgroundResource(R.drawable.line_bg_light);
                // Finishing the third level closes the picker and writes the location as
                // province/city/district, for example A/B/C. The school row and the enter button
                // treat non-empty text here as a chosen location.
                hideLocationPicker();
                mTvLocation.setText(provinceName + "/" + cityName + "/" + districtName);
            }
        });

        // The three tab handlers only switch which list is visible and mark the tapped tab gray9.
        // They load nothing and keep every selection.
        provinceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                provinceTab.setTextColor(getResources().getColor(R.color.gray9));
                districtTab.setTextColor(getResources().getColor(R.color.grayTitle));
                cityTab.setTextColor(getResources().getColor(R.color.grayTitle));
                cityRecycler.setVisibility(View.GONE);
                districtRecycler.setVisibility(View.GONE);
                provinceRecycler.setVisibility(View.VISIBLE);
            }
        });

        cityLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cityTab.setTextColor(getResources().getColor(R.color.gray9));
                districtTab.setTextColor(getResources().getColor(R.color.grayTitle));
                provinceTab.setTextColor(getResources().getColor(R.color.grayTitle));
                cityRecycler.setVisibility(View.VISIBLE);
                districtRecycler.setVisibility(View.GONE);
                provinceRecycler.setVisibility(View.GONE);
            }
        });

        districtLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                provinceTab.setTextColor(getResources().getColor(R.color.grayTitle));
                districtTab.setTextColor(getResources().getColor(R.color.gray9));
                cityTab.setTextColor(getResources().getColor(R.color.grayTitle));
                cityRecycler.setVisibility(View.GONE);
                districtRecycler.setVisibility(View.VISIBLE);
                provinceRecycler.setVisibility(View.GONE);
            }
        });

        // The mask, the close icon and the dim layer each close the picker without clearing the
        // selection.
        maskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideLocationPicker();
            }
        });

        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideLocationPicker();
            }
        });

        dimLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideLocationPicker();
            }
        });

        // Starts the first province load while the picker is still hidden, so the list is usually
        // ready by the time it opens.
        loadProvinces();
    }

    /**
     * Shows the picker and retries the province load if the list is still empty, for example after
     * the first request failed.
     */
    private void showLocationPicker() {
        locationShowing = true;
        ll_chooseLocation.setVisibility(View.VISIBLE);
        if (provinces.isEmpty()) {
            loadProvinces();
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the container's space in the layout. The lists and
     * selections stay for the next opening.
     */
    private void hideLocationPicker() {
        locationShowing = false;
        ll_chooseLocation.setVisibility(View.INVISIBLE);
    }

    /**
     * Requests the cities of one province. On code "0000" it rebuilds the cities list in place
     * from the named entries, with a placeholder at index 0.
     */
    private void loadCities(String provinceCode) {
        ApiService service = RetrofitClient.getRetrofit("https://user.school.example/usermediate/").create(ApiService.class);
        service.getCityList("123", provinceCode)
                .compose(RetrofitClient.sObservableTransformer)
                .subscribe(new Observer<ProvListBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        compositeDisposable.add(disposable);
                    }

                    @Override
                    public void onNext(ProvListBean provListBean) {
                        if (provListBean.getCode().equals("0000")) {
                            cities.clear();
                            for (ProvListBean.ListBean item : provListBean.getList()) {
                                if (!TextUtils.isEmpty(item.getName())) {
                                    cities.add(item);
                                }
                            }
                            ProvListBean.ListBean placeholder = new ProvListBean.ListBean();
                            placeholder.setName("请选择城市");
                            cities.add(0, placeholder);
                            cityAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }
                });
    }

    @Override
    protected View createContentView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_registagain, null, false);
    }

    @Override
    protected void initView() {
        ExamTracker.init();
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.bgColor));

        mTvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        Intent intent = getIntent();
        // Both values are null when the launching intent lacks them; they are only passed on to
        // ChooseClassActivity.
        username = intent.getStringExtra("username");
        password = intent.getStringExtra("password");

        new LoadingDialog(this);

        mBtnEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Requires both a school name and non-empty location text. A school can only be
                // chosen once a location exists, and a district change clears it.
                if (TextUtils.isEmpty(schoolName) || TextUtils.isEmpty(mTvLocation.getText().toString().trim())) {
                    Toast.makeText(RegistAgainActivity.this, "请选择对应的地区和学校！", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent registIntent = new Intent(RegistAgainActivity.this, ChooseClassActivity.class);
                registIntent.putExtra("schoolId", schoolId);
                registIntent.putExtra("username", username);
                registIntent.putExtra("password", password);
                startActivity(registIntent);
            }
        });

        initLocationPicker();
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 102 is handled; any other code leaves the school unchanged. A missing
        // id becomes -1. An empty name leaves the label as it was, though schoolName itself is
        // still overwritten.
        if (resultCode == 102) {
            schoolName = data.getStringExtra("name");
            schoolId = data.getIntExtra("schoolId", -1);
            if (!TextUtils.isEmpty(schoolName)) {
                mTvSchool.setText(schoolName);
            }
        }
    }

    /**
     * Always true; onEvent below is the subscriber it pairs with.
     */
    @Override
    public boolean getEventBusState() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open picker, and leaves the screen only when the picker is hidden.
        if (locationShowing) {
            hideLocationPicker();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes every request subscription, so no load callback touches the adapters after the
        // activity is destroyed.
        compositeDisposable.dispose();
    }

    @Subscribe
    public void onEvent(RegistSuccessBean registSuccessBean) {
        // Closes this step when a RegistSuccessBean reports a completed registration; events of
        // that type that do not report one are ignored.
        if (registSuccessBean.isRegist()) {
            finish();
        }
    }

    @OnClick({R.id.ll_loacation, R.id.ll_school})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The location row toggles the picker open or closed.
            case R.id.ll_loacation:
                if (locationShowing) {
                    hideLocationPicker();
                } else {
                    showLocationPicker();
                }
                break;
            case R.id.ll_school:
                // Opening the school list needs a location first. districtCode is sent as distId
                // and any current school name is passed along, with request code 101.
                if (!TextUtils.isEmpty(mTvLocation.getText().toString().trim())) {
                    Intent schoolIntent = new Intent(this, SchoolActivity.class);
                    schoolIntent.putExtra("distId", districtCode);
                    if (!TextUtils.isEmpty(schoolName)) {
                        schoolIntent.putExtra("name", schoolName);
                    }
                    startActivityForResult(schoolIntent, 101);
                    break;
                } else {
                    Toast.makeText(this, "请先选择所在地区！", Toast.LENGTH_SHORT).show();
                    return;
                }
        }
    }
}
