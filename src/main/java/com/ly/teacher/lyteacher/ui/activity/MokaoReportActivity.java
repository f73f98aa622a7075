/*
 * Shows a teacher's exam reports filtered by textbook version, grade and unit. On start it fetches
 * a version tree, where each version holds grades and each grade holds units, picks a default at
 * each level, and then requests the matching reports. The versionList, gradeList and unitList
 * fields back the three adapters, so every selection path clears and refills them before
 * notifying. Version and grade choices are made in overlay panels and saved to preferences, which
 * the next load reads back. Each report request cancels the one before it, and all subscriptions
 * are disposed when the activity is destroyed.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.api.ApiService2;
import com.ly.teacher.lyteacher.api.RetrofitClient;
import com.ly.teacher.lyteacher.base.BaseActivity;
import com.ly.teacher.lyteacher.bean.ResourceTypeBean;
import com.ly.teacher.lyteacher.bean.TeacherListBean;
import com.ly.teacher.lyteacher.ui.adapter.ResourceTypeAdapter;
import com.ly.teacher.lyteacher.ui.adapter.TeacherListAdapter;
import com.ly.teacher.lyteacher.ui.adapter.ResourceTypeAdapter2;
import com.ly.teacher.lyteacher.ui.adapter.ResourceTypeAdapter3;
import com.ly.teacher.lyteacher.utils.PrefsHelper;
import com.ly.teacher.lyteacher.widget.LoadingDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import qiu.niorgai.StatusBarCompat;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MokaoReportActivity extends BaseActivity {
    @BindView(R.id.recycler_unit)
    RecyclerView recycler_unit;
    @BindView(R.id.mLlVersion)
    LinearLayout mLlVersion;
    @BindView(R.id.mTvVersion)
    TextView mTvVersion;
    @BindView(R.id.mIvLeft)
    ImageView mIvLeft;
    @BindView(R.id.mLlGrande)
    LinearLayout mLlGrande;
    @BindView(R.id.mTvGrande)
    TextView mTvGrande;
    @BindView(R.id.mIvRight)
    ImageView mIvRight;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;

    @BindView(R.id.mSwipRefreshLayout)
    SwipeRefreshLayout mSwipRefreshLayout;
    @BindView(R.id.mLlSearchVersion)
    LinearLayout mLlSearchVersion;
    @BindView(R.id.mLlSearchGrande)
    LinearLayout mLlSearchGrande;

    @BindView(R.id.mRlHead)
    RelativeLayout mRlHead;
    @BindView(R.id.mTvHead)
    TextView mTvHead;
    @BindView(R.id.mIvBack)
    ImageView mIvBack;

    /**
     * Created lazily on the first version, grade or unit tap, and closed by either callback of
     * loadReports.
     */
    private LoadingDialog loadingDialog;
    private List<ResourceTypeBean.ResultBean> versionList = new ArrayList<>();//教材版本
    private RecyclerView versionRecycler;// 弹窗中的教材版本recycler
    private ResourceTypeAdapter2 versionAdapter;// 教材版本适配器
    /**
     * Tracks whether the version overlay is open; only showVersionPanel and hideVersionPanel
     * change it, and onViewClicked reads it to toggle.
     */
    private boolean versionPanelShown;
    private List<ResourceTypeBean.ResultBean.ExistsTypesBean> gradeList = new ArrayList<>();
    private ResourceTypeAdapter3 gradeAdapter;// 年级适配器
    private RecyclerView gradeRecycler;// 年级recycler
    private boolean gradePanelShown;
    private List<ResourceTypeBean.ResultBean.ExistsTypesBean.ExistsTypesBean2> unitList = new ArrayList<>();//单元列表
    private ResourceTypeAdapter unitAdapter;//单元适配器
    /**
     * Version and grade ids start empty and are filled from the dictKey of the chosen entry; they
     * are sent to listTeacherResources as they stand.
     */
    private String selectedGradeId = "";
    private String selectedVersionId = "";
    /**
     * Stays null until a unit is chosen, and can be set back to null when the chosen grade has no
     * units; the value is passed to the report request unchanged.
     */
    private String selectedUnitId;
    /**
     * Read once in initView; -1 when no "userId" preference is stored.
     */
    private int userId;
    private List<TeacherListBean.ResultBean> reportList = new ArrayList<>();
    private TeacherListAdapter reportAdapter;
    /**
     * Holds every subscription from both requests so onDestroy can cancel them together.
     */
    CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The in-flight report request, kept so a newer request can cancel it.
     */
    private Disposable reportDisposable;
    /**
     * From the "isMulti" intent extra. It switches loadVersions to key-based defaults ("2059" for
     * version and grade, "多模态阅读" for unit) instead of the saved preferences.
     */
    private boolean isMulti;

    @Override
    protected View createContentView() {
        return LayoutInflater.from(MokaoReportActivity.this)
                .inflate(R.layout.mokao_report_activity, null, false);
    }

    @Override
    protected void loadData() {
        loadVersions();
    }

    @Override
    protected void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.colorWhite));
        mIvBack.setOnClickListener(v -> finish());
        // Falls back to -1 when no user id has been saved.
        userId = PrefsHelper.getInt2(MokaoReportActivity.this, "userId", -1);
        isMulti = getIntent().getBooleanExtra("isMulti", false);
        // The panels and lists must be built before loadVersions, because its response handler
        // calls versionAdapter, gradeAdapter and unitAdapter directly.
        initVersionPanel();
        initGradePanel();
        initUnitList();
        initReportList();
        loadVersions();
    }

    private void loadVersions() {
        // Requests the version tree for this user. The map step returns its input unchanged, and
        // the shared transformer is applied before subscribing.
        RetrofitClient.getRetrofit("https://api.teacher.example/")
                .create(ApiService2.class)
                .getExistingResourceTypes(userId, 222, 1)
                .map(new Function<ResourceTypeBean, ResourceTypeBean>() {
                    @Override
                    public ResourceTypeBean apply(ResourceTypeBean t) throws Exception {
                        return t;
                    }
                }).compose(RetrofitClient.sObservableTransformer)
                .subscribe(new Observer<ResourceTypeBean>() {
                    @Override
                    public void onNext(ResourceTypeBean resourceTypeBean) {
                        // The success view is shown for any delivered response, including one
                        // whose code is not 200.
                        stateLayout.showSuccessView();
                        if (resourceTypeBean.getCode() == 200) {
                            List<ResourceTypeBean.ResultBean> result = resourceTypeBean.getResult();
                            // The whole version list is replaced, so the adapter, which shares
                            // this list, shows only the latest response.
                            versionList.clear();
                            versionList.addAll(result);
                            if (versionList != null && versionList.size() > 0) {
                                // Picks the default version by list order and stops at the first
                                // match. In multi mode that is the first entry whose key is "2059"
                                // or whose value is the fixed default name. Otherwise it is the
                                // version saved under "mokao", or the fixed default name when
                                // nothing is saved. A match copies that version's grades into
                                // gradeList.
                                for (int i = 0; i < versionList.size(); i++) {
                                    ResourceTypeBean.ResultBean bean = versionList.get(i);
                                    if (isMulti) {
                                        if (TextUtils.equals(bean.getDictKey(), "2059")) {
                                            mTvVersion.setText(bean.getDictValue());
                                            versionAdapter.setSelectedPosition(i);
                                            versionAdapter.notifyDataSetChanged();
                                            selectedVersionId = bean.getDictKey();
                                            List<ResourceTypeBean.ResultBean.ExistsTypesBean> existsTypes = bean.getExistsTypes();
                                            gradeList.clear();
                                            gradeList.addAll(existsTypes);
                                            gradeAdapter.notifyDataSetChanged();
                                            break;
                                        } else if (TextUtils.equals("牛津版", bean.getDictValue())) {
                                            mTvVersion.setText(bean.getDictValue());
                                            versionAdapter.setSelectedPosition(i);
                                            versionAdapter.notifyDataSetChanged();
                                            selectedVersionId = bean.getDictKey();
                                            List<ResourceTypeBean.ResultBean.ExistsTypesBean> existsTypes = bean.getExistsTypes();
                                            gradeList.clear();
                                            gradeList.addAll(existsTypes);
                                            gradeAdapter.notifyDataSetChanged();
                                            break;
                                        }
                                    } else {
                                        //上一次选择的
                                        String mokao = PrefsHelper.getString2(MokaoReportActivity.this, "mokao");
                                        if (TextUtils.isEmpty(mokao)) {
                                            if (TextUtils.equals("牛津版", bean.getDictValue())) {
                                                mTvVersion.setText(bean.getDictValue());
                                                versionAdapter.setSelectedPosition(i);
                                                versionAdapter.notifyDataSetChanged();
                                                selectedVersionId = bean.getDictKey();
                                                List<ResourceTypeBean.ResultBean.ExistsTypesBean> existsTypes = bean.getExistsTypes();
                                                gradeList.clear();
                                                gradeList.addAll(existsTypes);
                                                gradeAdapter.notifyDataSetChanged();
                                                break;
                                            }
                                        } else {
                                            if (TextUtils.equals(mokao, bean.getDictValue())) {
                                                mTvVersion.setText(bean.getDictValue());
                                                versionAdapter.setSelectedPosition(i);
                                                versionAdapter.notifyDataSetChanged();
                                                selectedVersionId = bean.getDictKey();
                                                List<ResourceTypeBean.ResultBean.ExistsTypesBean> existsTypes = bean.getExistsTypes();
                                                gradeList.clear();
                                                gradeList.addAll(existsTypes);
                                                gradeAdapter.notifyDataSetChanged();
                                                break;
                                            }
                                        }
                                    }
                                }
                                // When no version matched, the first version is used. For example,
                                // a saved name that the server no longer returns leads here. The
                                // adapter highlight is not moved, and if that version has no
                                // grades, no grade, unit or report is loaded.
                                if (gradeList.size() == 0) {
                                    ResourceTypeBean.ResultBean bean = versionList.get(0);
                                    mTvVersion.setText(bean.getDictValue());
                                    selectedVersionId = bean.getDictKey();
                                    List<ResourceTypeBean.ResultBean.ExistsTypesBean> existsTypes = bean.getExistsTypes();
                                    gradeList.clear();
                                    gradeList.addAll(existsTypes);
                                    gradeAdapter.notifyDataSetChanged();
                                }
                                if (gradeList.size() > 0) {
                                    // "grade" holds an exact grade value saved by the grade panel.
                                    // "GradeName" is a free-form name that is only matched through
                                    // matchesGrade.
                                    String gradeName = PrefsHelper.getString2(MokaoReportActivity.this, "GradeName");
                                    String grade2 = PrefsHelper.getString2(MokaoReportActivity.this, "grade");
                                    if (isMulti) {
                                        // In multi mode the grade keyed "2059" is preferred.
                                        // Within it, the unit keyed "多模态阅读" is preferred, or else
                                        // the first unit.
                                        for (int i = 0; i < gradeList.size(); i++) {
                                            if (TextUtils.equals(gradeList.get(i).getDictKey(), "2059")) {
                                                List<ResourceTypeBean.ResultBean.ExistsTypesBean.ExistsTypesBean2> existsTypes = gradeList.get(i).getExistsTypes();
                                                mTvGrande.setText(gradeList.get(i).getDictValue());
                                                gradeAdapter.setSelectedPosition(i);
                                                gradeAdapter.notifyDataSetChanged();
                                                selectedGradeId = gradeList.get(i).getDictKey();
                                                unitList.clear();
                                                unitList.addAll(existsTypes);
                                                if (unitList.size() > 0) {
                                                    for (int j = 0; j < unitList.size(); j++) {
                                                        ResourceTypeBean.ResultBean.ExistsTypesBean.ExistsTypesBean2 unit = unitList.get(j);
                                                        if (TextUtils.equals(unit.getDictKey(), "多模态阅读")) {
                                                            selectedUnitId = unitList.get(j).getDictKey();
                                                            unitAdapter.setSelectedPosition(j);
                                                            unitAdapter.notifyDataSetChanged();
                                                            break;
                                                        } else {
                                                            // Reaching the last unit without a match selects
                                                            // unit 0. For example, units [A, B, C] with none
                                                            // matching end at j = 2 and select A.
                                                            if (j == unitList.size() - 1) {
                                                                // 如果是最后一项
                                                                selectedUnitId = unitList.get(0).getDictKey();
                                                                unitAdapter.setSelectedPosition(0);
                                                                unitAdapter.notifyDataSetChanged();
                                                            }
                                                        }
                                                    }
                                                }
                                                // Only the first grade keyed "2059" triggers a load,
                                                // because the break ends the grade scan.
                                                loadReports();
                                                break;
                                            }
                                            // Runs only on the last index, meaning no grade was
                                            // keyed "2059". It then applies the same preference
                                            // order as single mode: saved exact grade, then
                                            // matched grade name, then the first grade.
                                            if (i==gradeList.size()-1){
                                                // If no grade equals the saved value, nothing is
                                                // selected here and unitList keeps its contents. The
                                                // empty-unit fallback below handles the case where
                                                // that leaves it empty.
                                                if (!TextUtils.isEmpty(grade2)) {
                                                    for (int j = 0; j < gradeList.size(); j++) {
                                                        if (TextUtils.equals(gradeList.get(j).getDictValue(), grade2)) {
                                                            List<ResourceTypeBean.ResultBean.ExistsTypesBean.ExistsTypesBean2> existsTypes = gradeList.get(j).getExistsTypes();
                                                            mTvGrande.setText(gradeList.get(j).getDictValue());
                                                            gradeAdapter.setSelectedPosition(j);
                                                            gradeAdapter.notifyDataSetChanged();
                                                            selectedGradeId = gradeList.get(j).getDictKey();
                                                            unitList.clear();
                                                            unitList.addAll(existsTypes);
                                                            if (unitList.size() > 0) {
                                                                selectedUnitId = unitList.get(0).getDictKey();
                                                                unitAdapter.setSelectedPosition(0);
                                                                unitAdapter.notifyDataSetChanged();
                                                            }
                                                            loadReports();
                                                            break;
                                                        }
                                                    }
                                                } else if (!TextUtils.isEmpty(gradeName)) {
                                                    // 根据名称查询
                                                    for (int j = 0; j < gradeList.size(); j++) {
                                                        String value = gradeList.get(j).getDictValue();
                                                        // Compares each grade value with the name converted
                                                        // to a term-specific label. The first grade that
                                                        // matches wins.
                                                        boolean b = matchesGrade(value, gradeName);
                                                        if (!b) continue;
                                                        List<ResourceTypeBean.ResultBean.ExistsTypesBean.ExistsTypesBean2> existsTypes = gradeList.get(j).getExistsTypes();
                                                        mTvGrande.setText(gradeList.get(j).getDictValue());
                                                        gradeAdapter.setSelectedPosition(j);
                                                        gradeAdapter.notifyDataSetChanged();
                                                        selectedGradeId = gradeList.get(j).getDictKey();
                                                        unitList.clear();
                                                        unitList.addAll(existsTypes);
                                                        if (unitList.size() > 0) {
                                                            selectedUnitId = unitList.get(0).getDictKey();
                                                            unitAdapter.setSelectedPosition(0);
                                                            unitAdapter.notifyDataSetChanged();
                                                        }
                                                        loadReports();
                                                        break;
                                                    }
                                                } else {
                                                    // With no preference saved, the first grade is used
                                                    // without moving the grade adapter's highlight. The
                                                    // unit highlight is set to 0 even when the list is
                                                    // empty.
                                                    mTvGrande.setText(gradeList.get(0).getDictValue());
                                                    selectedGradeId = gradeList.get(0).getDictKey();
                                                    List<ResourceTypeBean.ResultBean.ExistsTypesBean.ExistsTypesBean2> existsTypes1 = gradeList.get(0).getExistsTypes();
                                                    unitList.clear();
                                                    unitList.addAll(existsTypes1);
                                                    if (unitList.size() > 0) {
                                                        selectedUnitId = unitList.get(0).getDictKey();
                                                    }
                                                    unitAdapter.setSelectedPosition(0);
                                                    unitAdapter.notifyDataSetChanged();
                                                    loadReports();
                                                    break;
                                                }
                                            }
                                        }
                                    } else {
                                        // Single mode uses the same three-step order as the
                                        // multi-mode fallback: saved exact grade, then matched
                                        // grade name, then the first grade.
                                        if (!TextUtils.isEmpty(grade2)) {
                                            for (int j = 0; j < gradeList.size(); j++) {
                                                if (TextUtils.equals(gradeList.get(j).getDictValue(), grade2 )) {
                                                    List<ResourceTypeBean.ResultBean.ExistsTypesBean.ExistsTypesBean2> existsTypes = gradeList.get(j).getExistsTypes();
                                                    mTvGrande.setText(gradeList.get(j).getDictValue());
                                                    gradeAdapter.setSelectedPosition(j);
                                                    gradeAdapter.notifyDataSetChanged();
                                                    selectedGradeId = gradeList.get(j).getDictKey();
                                                    unitList.clear();
                                                    unitList.addAll(existsTypes);
                                                    if (unitList.size() > 0) {
                                                        selectedUnitId = unitList.get(0).getDictKey();
                                                        unitAdapter.setSelectedPosition(0);
                                                        unitAdapter.notifyDataSetChanged();
                                                    }
                                                    loadReports();
                                                    break;
                                                }
                                            }
                                        } else if (!TextUtils.isEmpty(gradeName)) {
                                            // 根据名称查询
                                            for (int j = 0; j < gradeList.size(); j++) {
                                                String value = gradeList.get(j).getDictValue();
                                                if (!matchesGrade(value, gradeName)) continue;
                                                List<ResourceTypeBean.ResultBean.ExistsTypesBean.ExistsTypesBean2> existsTypes = gradeList.get(j).getExistsTypes();
                                                mTvGrande.setText(gradeList.get(j).getDictValue());
                                                gradeAdapter.setSelectedPosition(j);
                                                gradeAdapter.notifyDataSetChanged();
                                                selectedGradeId = gradeList.get(j).getDictKey();
                                                unitList.clear();
                                                unitList.addAll(existsTypes);
                                                if (unitList.size() > 0) {
                                                    selectedUnitId = unitList.get(0).getDictKey();
                                                    unitAdapter.setSelectedPosition(0);
                                                    unitAdapter.notifyDataSetChanged();
                                                }
                                                loadReports();
                                                break;
                                            }
                                        } else {
                                            // This branch is not inside a loop, so it needs no
                                            // break and always loads once.
                                            mTvGrande.setText(gradeList.get(0).getDictValue());
                                            selectedGradeId = gradeList.get(0).getDictKey();
                                            List<ResourceTypeBean.ResultBean.ExistsTypesBean.ExistsTypesBean2> existsTypes1 = gradeList.get(0).getExistsTypes();
                                            unitList.clear();
                                            unitList.addAll(existsTypes1);
                                            if (unitList.size() > 0) {
                                                selectedUnitId = unitList.get(0).getDictKey();
                                            }
                                            unitAdapter.setSelectedPosition(0);
                                            unitAdapter.notifyDataSetChanged();
                                            loadReports();
                                        }
                                    }
                                    // Covers every path that left no units: no preference matched,
                                    // or the chosen grade had none. It reselects the first grade
                                    // and clears selectedUnitId when that grade is also empty. If
                                    // a request was already sent above, this second loadReports
                                    // cancels it in onSubscribe.
                                    if (unitList.size() == 0) {
                                        List<ResourceTypeBean.ResultBean.ExistsTypesBean.ExistsTypesBean2> existsTypes1 = gradeList.get(0).getExistsTypes();
                                        mTvGrande.setText(gradeList.get(0).getDictValue());
                                        gradeAdapter.setSelectedPosition(0);
                                        gradeAdapter.notifyDataSetChanged();
                                        selectedGradeId = gradeList.get(0).getDictKey();
                                        unitList.clear();
                                        unitList.addAll(existsTypes1);
                                        if (unitList.size() > 0) {
                                            selectedUnitId = unitList.get(0).getDictKey();
                                        } else {
                                            selectedUnitId = null;
                                        }
                                        unitAdapter.setSelectedPosition(0);
                                        unitAdapter.notifyDataSetChanged();
                                        loadReports();
                                    }
                                }
                            }
                            // Refreshes the version grid even when the fallback chose a version
                            // without moving its highlight.
                            versionAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Kept so onDestroy can cancel this fetch if it is still running.
                        disposables.add(disposable);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failed fetch only shows the error view; nothing retries here.
                        stateLayout.showErrorView();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    // 初一~初三 对应 七~九年级；3到8月取下册，其余取上册
    private boolean matchesGrade(String current, String targetVersion) {
        // For gradeName "初二3班" in October, the target becomes "八年级" and then "八年级上". Only a grade
        // whose value is exactly "八年级上" matches. Labels containing none of the three prefixes are
        // used as they are, so "七年级" in May yields "七年级下".
        if (targetVersion.contains("初一")) {
            targetVersion = "七年级";
        } else if (targetVersion.contains("初二")) {
            targetVersion = "八年级";
        } else if (targetVersion.contains("初三")) {
            targetVersion = "九年级";
        }
        String name;
        int currentMonth = getCurrentMonth();
        // Both boundary months are included: March and August give the 下 suffix, February and
        // September give 上.
        if (currentMonth >= 3 && currentMonth <= 8) {
            name = targetVersion + "下";
        } else {
            name = targetVersion + "上";
        }
        // The match is exact and case-sensitive, so any extra character in the grade value fails
        // it.
        return current.equals(name);
    }

    /**
     * Returns 1 for January through 12 for December, read from the device clock in the default
     * time zone.
     */
    public int getCurrentMonth() {
        // 获取当前日期和时间
        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH) + 1; // 月份从0开始，需要加1才是实际月份
        return month;
    }

    /**
     * Builds the version overlay inside mLlSearchVersion. Tapping the mLlSearchResult area closes
     * it without changing the selection.
     */
    private void initVersionPanel() {
        View inflate = LayoutInflater.from(MokaoReportActivity.this)
                .inflate(R.layout.view_result, null, false);
        LinearLayout mLlSearchResult = inflate.findViewById(R.id.mLlSearchResult);
        versionRecycler = inflate.findViewById(R.id.mRecycler);
        mLlSearchResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideVersionPanel();
            }
        });
        inflate.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mLlSearchVersion.addView(inflate);
        // 设置宽度为屏幕宽度
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(displayMetrics.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
        mLlSearchResult.setLayoutParams(layoutParams);
        // A three-column grid of version names.
        versionRecycler.setLayoutManager(new GridLayoutManager(MokaoReportActivity.this, 3));
        // The adapter shares versionList, so loadVersions only needs to refill the list and
        // notify.
        versionAdapter = new ResourceTypeAdapter2(R.layout.grid_item, versionList);
        versionRecycler.setAdapter(versionAdapter);
        versionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Versions whose state is not "normal", or that have no grades, are refused with a
                // toast. The current selection and the saved preference stay unchanged.
                if (!versionList.get(position).getDataState().equals("normal")) {
                    Toast.makeText(MokaoReportActivity.this, "暂无资源", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (versionList.get(position).getExistsTypes() == null || versionList.get(position).getExistsTypes().size() == 0) {
                    Toast.makeText(MokaoReportActivity.this, "暂无资源", Toast.LENGTH_SHORT).show();
                    return;
                }
                versionAdapter.setSelectedPosition(position);
                // Saves the version's display value; loadVersions matches it by value on the next
                // start when not in multi mode.
                PrefsHelper.putString(MokaoReportActivity.this, "mokao", versionList.get(position).getDictValue());
                versionAdapter.notifyDataSetChanged();
                hideVersionPanel();
                mTvVersion.setText(versionList.get(position).getDictValue());
                selectedVersionId = versionList.get(position).getDictKey();
                List<ResourceTypeBean.ResultBean.ExistsTypesBean> existsTypes = versionList.get(position).getExistsTypes();
                // A new version resets the grade to its first entry and the unit to that grade's
                // first unit. selectedUnitId becomes null if the grade has no units.
                if (existsTypes != null && existsTypes.size() > 0) {
                    gradeList.clear();
                    gradeList.addAll(existsTypes);
                    gradeAdapter.setSelectedPosition(0);
                    mTvGrande.setText(gradeList.get(0).getDictValue());
                    selectedGradeId = gradeList.get(0).getDictKey();
                    gradeAdapter.notifyDataSetChanged();

                    List<ResourceTypeBean.ResultBean.ExistsTypesBean.ExistsTypesBean2> gradeBean2 = gradeList.get(0).getExistsTypes();
                    unitList.clear();
                    unitList.addAll(gradeBean2);
                    if (unitList.size()>0){
                        selectedUnitId = unitList.get(0).getDictKey();
                    } else {
                        selectedUnitId = null;
                    }

                    unitAdapter.setSelectedPosition(0);
                    unitAdapter.notifyDataSetChanged();
                }
                // The dialog is shown before the request and closed in both the onNext and onError
                // callbacks of loadReports.
                if (loadingDialog==null){
                    loadingDialog = new LoadingDialog(MokaoReportActivity.this);
                }
                loadingDialog.show();
                loadReports();
            }
        });
    }

    /**
     * Mirrors initVersionPanel for grades, but sets the screen width on the grid itself rather
     * than on the surrounding container.
     */
    private void initGradePanel() {
        View inflate = LayoutInflater.from(MokaoReportActivity.this)
                .inflate(R.layout.view_result_2, null, false);
        LinearLayout mLlSearchResult = inflate.findViewById(R.id.mLlSearchResult);
        gradeRecycler = inflate.findViewById(R.id.mRecycler);
        mLlSearchResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideGradePanel();
            }
        });
        inflate.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mLlSearchGrande.addView(inflate);
        // 设置宽度为屏幕宽度
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(displayMetrics.widthPixels,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        gradeRecycler.setLayoutParams(layoutParams);

        gradeRecycler.setLayoutManager(new GridLayoutManager(MokaoReportActivity.this, 3));
        gradeAdapter = new ResourceTypeAdapter3(R.layout.grid_item, gradeList);
        gradeRecycler.setAdapter(gradeAdapter);
        gradeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Unlike the version panel, refused grades are ignored silently, with no toast.
                if (!gradeList.get(position).getDataState().equals("normal")) {
                    return;
                }
                if (gradeList.get(position).getExistsTypes() == null || gradeList.get(position).getExistsTypes().size() == 0) {
                    return;
                }
                gradeAdapter.setSelectedPosition(position);
                // Saved under "grade", which loadVersions reads back as an exact grade value.
                PrefsHelper.putString(MokaoReportActivity.this, "grade", gradeList.get(position).getDictValue());
                gradeAdapter.notifyDataSetChanged();
                hideGradePanel();
                mTvGrande.setText(gradeList.get(position).getDictValue());
                selectedGradeId = gradeList.get(position).getDictKey();
                // A new grade resets the unit selection to its first unit. That unit exists,
                // because grades without units were refused above.
                List<ResourceTypeBean.ResultBean.ExistsTypesBean.ExistsTypesBean2> existsTypes = gradeList.get(position).getExistsTypes();
                unitList.clear();
                unitList.addAll(existsTypes);
                if (unitList.size()>0){
                    selectedUnitId = unitList.get(0).getDictKey();
                }
                unitAdapter.setSelectedPosition(0);
                unitAdapter.notifyDataSetChanged();
                selectedGradeId = gradeList.get(position).getDictKey();
                if (loadingDialog==null){
                    loadingDialog = new LoadingDialog(MokaoReportActivity.this);
                }
                loadingDialog.show();
                loadReports();
            }
        });
    }

    private void initReportList() {
        mRecycler.setLayoutManager(new LinearLayoutManager(MokaoReportActivity.this));
        reportAdapter = new TeacherListAdapter(R.layout.report_list_item, reportList, false);
        mRecycler.setAdapter(reportAdapter);
        // Pull-to-refresh reloads reports for the current version, grade and unit without
        // refetching the version tree.
        mSwipRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSwipRefreshLayout.setRefreshing(true);
                loadReports();
            }
        });
        reportAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TeacherListBean.ResultBean item = reportList.get(position);
                // Each report row offers four actions, told apart by the id of the tapped child
                // view.
                switch (view.getId()) {
                    case R.id.mTvPush2:
                        PushExamDetailActivity.launch(MokaoReportActivity.this, item.getResourceName(),
                                item.gradeName, item.examinationType, item.getContainerId(),
                                item.getResourceId());
                        break;
                    // Here the examId extra is the resource id, while the pre-read screen below
                    // receives the container id under the same key.
                    case R.id.mTvClassComplete: {
                        int examId = item.getResourceId();
                        String examName = item.getContainerName();
                        int containerId = item.getContainerId();
                        float totalScore = item.getTotalScore();
                        List<TeacherListBean.ResultBean.ClassScoresBean> examClasses = item.getClassScores();
                        Intent intent = new Intent(MokaoReportActivity.this,
                                MokaoClassCompeleteActivity.class);
                        intent.putExtra("examId", examId);
                        intent.putExtra("examName", examName);
                        intent.putExtra("containerId", containerId);
                        intent.putExtra("totalScore", totalScore);
                        // The class-score list is passed as Serializable, so the list object must
                        // actually implement Serializable at runtime for putExtra to accept it.
                        intent.putExtra("examClasses", (Serializable) examClasses);
                        startActivity(intent);
                        break;
                    }
                    case R.id.mTvPreRead: {
                        // Rounds half up to a whole score; for example, 99.5 becomes 100 and 99.4
                        // becomes 99.
                        int totalScre = (int) Math.round((double) item.getTotalScore());
                        Intent intent = new Intent(MokaoReportActivity.this, NewMoKaoPreReadActivity.class);
                        intent.putExtra("examId", item.getContainerId());
                        intent.putExtra("examName", item.getContainerName());
                        intent.putExtra("type", item.examinationType);
                        intent.putExtra("resourceId", item.getResourceId());
                        intent.putExtra("bookVersion", item.getResourceName());
                        intent.putExtra("gradeName", item.gradeName);
                        intent.putExtra("totalScore", totalScre);
                        startActivity(intent);
                        break;
                    }
                    case R.id.mTvMokao:
                        // The version and grade sent here are the labels currently shown in the
                        // header, not values taken from the report item.
                        PushMiddleExamActivity.startWithTeaching(MokaoReportActivity.this, ""+item.getId(),item.getContainerId(),
                                mTvVersion.getText().toString(),mTvGrande.getText().toString(),item.getTimeTotal(),item.getContainerName());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * A horizontal strip of units for the chosen grade. Tapping one selects it and reloads reports
     * for it.
     */
    private void initUnitList() {
        unitAdapter = new ResourceTypeAdapter(R.layout.text_item, unitList);
        recycler_unit.setLayoutManager(new LinearLayoutManager(MokaoReportActivity.this, RecyclerView.HORIZONTAL, false));
        recycler_unit.setAdapter(unitAdapter);
        unitAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                unitAdapter.setSelectedPosition(position);
                unitAdapter.notifyDataSetChanged();
                ResourceTypeBean.ResultBean.ExistsTypesBean.ExistsTypesBean2 bean = unitList.get(position);
                selectedUnitId = bean.getDictKey();
                if (loadingDialog==null){
                    loadingDialog = new LoadingDialog(MokaoReportActivity.this);
                }
                loadingDialog.show();
                loadReports();
            }
        });
    }

    private void loadReports() {
        // Sends the current version, grade and unit ids together with userId and the saved
        // "schoolId" preference. The map step returns its input unchanged.
        RetrofitClient.getRetrofit("https://api.teacher.example/")
                .create(ApiService2.class)
                .listTeacherResources(selectedVersionId, selectedGradeId, selectedUnitId, userId, PrefsHelper.getString2(MokaoReportActivity.this, "schoolId"))
                .map(new Function<TeacherListBean, TeacherListBean>() {
                    @Override
                    public TeacherListBean apply(TeacherListBean t) throws Exception {
                        return t;
                    }
                }).compose(RetrofitClient.sObservableTransformer)
                .subscribe(new Observer<TeacherListBean>() {
                    @Override
                    public void onNext(TeacherListBean teacherListBean) {
                        stateLayout.showSuccessView();
                        // Ends both the pull-to-refresh spinner and the loading dialog, whichever
                        // one started the request.
                        mSwipRefreshLayout.setRefreshing(false);
                        if (loadingDialog!=null&&loadingDialog.isShowing()){
                            loadingDialog.cancelIfShowing();
                        }
                        // The list is cleared before the response is checked, so an empty, non-200
                        // or null response leaves no stale reports visible.
                        reportList.clear();
                        if (teacherListBean != null) {
                            if (teacherListBean.getCode() == 200) {
                                List<TeacherListBean.ResultBean> result = teacherListBean.getResult();
                                if (result != null && result.size() > 0) {
                                    reportList.addAll(result);
                                    reportAdapter.notifyDataSetChanged();
                                } else {
                                    // A new "no data" dialog opens on every empty result,
                                    // including each pull-to-refresh that returns nothing.
                                    showNoDataDialog();
                                    reportAdapter.notifyDataSetChanged();
                                }
                            } else {
                                showNoDataDialog();
                                reportAdapter.notifyDataSetChanged();
                            }
                        } else {
                            showNoDataDialog();
                            reportAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Cancels the request still in flight so only the latest selection fills
                        // the list. For example, after two quick unit taps the first response is
                        // dropped.
                        if (reportDisposable != null) {
                            reportDisposable.dispose();
                        }
                        reportDisposable = disposable;
                        disposables.add(disposable);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // On failure the dialog and spinner are closed before the error view
                        // replaces the list.
                        if (loadingDialog!=null&&loadingDialog.isShowing()){
                            loadingDialog.cancelIfShowing();
                        }
                        mSwipRefreshLayout.setRefreshing(false);
                        stateLayout.showErrorView();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any request still running, so no callback touches the views after destroy.
        if (disposables != null) {
            disposables.dispose();
        }
    }

    @OnClick({R.id.mLlVersion, R.id.mLlGrande, R.id.mLlSearchVersion, R.id.mLlSearchGrande})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_version:
                if (versionPanelShown) {
                    hideVersionPanel();
                } else {
                    showVersionPanel();
                    if (gradePanelShown) {
                        hideGradePanel();
                    }
                }
                break;
            case R.id.ll_grande:
                if (gradePanelShown) {
                    hideGradePanel();
                } else {
                    showGradePanel();
                    if (versionPanelShown) {
                        hideVersionPanel();
                    }
                }
                break;
            case R.id.ll_search_version:
                hideVersionPanel();
                break;
            case R.id.ll_search_grande:
                hideGradePanel();
                break;
            default:
                break;
        }
    }

    /**
     * Hiding resets the label colour and turns the arrow down. Showing only turns the arrow up and
     * leaves the colour as it was.
     */
    private void hideGradePanel() {
        gradePanelShown = false;
        mLlSearchGrande.setVisibility(View.GONE);
        mTvGrande.setTextColor(getResources().getColor(R.color.color333333));
        mIvRight.setImageResource(R.mipmap.daan_xiajiantou);
    }

    private void showGradePanel() {
        gradePanelShown = true;
        mLlSearchGrande.setVisibility(View.VISIBLE);
        mIvRight.setImageResource(R.mipmap.daan_shangjiantou);
    }

    private void hideVersionPanel() {
        versionPanelShown = false;
        mLlSearchVersion.setVisibility(View.GONE);
        mTvVersion.setTextColor(getResources().getColor(R.color.color333333));
        mIvLeft.setImageResource(R.mipmap.daan_xiajiantou);
    }

    private void showVersionPanel() {
        versionPanelShown = true;
        mLlSearchVersion.setVisibility(View.VISIBLE);
        mIvLeft.setImageResource(R.mipmap.daan_shangjiantou);
    }

    /**
     * Builds a new dialog on each call, with a single button that just dismisses it.
     */
    private void showNoDataDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("暂无数据");
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

}
