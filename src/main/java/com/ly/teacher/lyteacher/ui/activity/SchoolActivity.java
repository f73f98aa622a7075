/*
 * Lets the user pick a school from a district's list and hands the choice back to the caller.
 * initView reads the district id and current name from the intent, wires up the search box, side
 * bar and list, then calls loadSchools. The response is turned into SortModel rows, sorted into
 * allSchools and copied into showingSchools, which is the list the adapter draws. filterSchools
 * rebuilds showingSchools from allSchools on a search action. Tapping a school of type 3 ends the
 * screen with result code 102, while any other type shows a tip dialog instead.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ly.teacher.lyteacher.MyApplication;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.api.ApiService;
import com.ly.teacher.lyteacher.api.RetrofitClient;
import com.ly.teacher.lyteacher.base.BaseActivity;
import com.ly.teacher.lyteacher.bean.SchoolListBean;
import com.ly.teacher.lyteacher.utils.AppUtils;
import com.ly.teacher.lyteacher.widget.sortrecyclerview.PinyinComparator;
import com.ly.teacher.lyteacher.widget.sortrecyclerview.PinyinUtil;
import com.ly.teacher.lyteacher.widget.sortrecyclerview.SideBar;
import com.ly.teacher.lyteacher.widget.sortrecyclerview.SortAdapter;
import com.ly.teacher.lyteacher.widget.sortrecyclerview.SortModel;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SchoolActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    ImageView mTvBack;
    @BindView(R.id.tv_head)
    TextView mTvHead;
    @BindView(R.id.rl_head)
    RelativeLayout mRlHead;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.dialog)
    TextView mDialog;
    @BindView(R.id.et_school)
    EditText mEtSchool;
    @BindView(R.id.side_bar)
    SideBar mSideBar;

    /**
     * Holds the request subscription so onDestroy can cancel it; without that, a late response
     * would update views of a finished screen.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    private String distId;
    /**
     * Full sorted list from the server, while showingSchools is the filtered view of it; both
     * lists hold the same SortModel objects.
     */
    private List<SortModel> allSchools = new ArrayList<>();


    private SortAdapter adapter;
    LinearLayoutManager layoutManager;
    private String schoolName;

    /**
     * Maps each server item to a row: name, id from value, priority from school type, and a
     * section letter from the first pinyin character. For example, pinyin "beijing" gives "B", and
     * pinyin starting with a digit gives "#". The pinyin must be non-empty, since substring(0, 1)
     * needs one character.
     */
    private List<SortModel> toSortModels(List<SchoolListBean.ListBean> list) {
        List<SortModel> sortModels = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            SortModel sortModel = new SortModel();
            sortModel.setName(list.get(i).getName());
            sortModel.setId(list.get(i).getValue());
            sortModel.setPriority(list.get(i).getSchoolType());
            String pinyin = PinyinUtil.toPinyin(list.get(i).getName());
            String sortString = pinyin.substring(0, 1).toUpperCase();
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }
            sortModels.add(sortModel);
        }
        return sortModels;
    }

    private void loadSchools(String distId) {
        RetrofitClient.getRetrofit("https://user.school-api.example/usermediate/")
                .create(ApiService.class)
                .getSchools("123", distId)
                // the response is passed on unchanged
                .map(new Function<SchoolListBean, SchoolListBean>() {
                    @Override
                    public SchoolListBean apply(SchoolListBean schoolListBean) throws Exception {
                        return schoolListBean;
                    }
                }).compose(RetrofitClient.sObservableTransformer)
                .subscribe(new Observer<SchoolListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the subscription here is what lets onDestroy dispose it.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(SchoolListBean schoolListBean) {
                        // "0000" is the only code treated as success; any other code, like
                        // onError, shows the error view instead of the list.
                        if (schoolListBean.getCode().equals("0000")) {
                            stateLayout.showSuccessView();
                            List<SchoolListBean.ListBean> list = schoolListBean.getList();
                            // New rows are appended to allSchools and the whole list is re-sorted.
                            // showingSchools is then refilled, so the adapter, which holds that
                            // same list object, shows it after notifyDataSetChanged.
                            allSchools.addAll(toSortModels(list));
                            Collections.sort(allSchools, pinyinComparator);
                            showingSchools.clear();
                            showingSchools.addAll(allSchools);
                            adapter.notifyDataSetChanged();
                        } else {
                            stateLayout.showErrorView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        stateLayout.showErrorView();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    private PinyinComparator pinyinComparator;

    /**
     * The list object handed to SortAdapter; it is only changed in place with clear and addAll, so
     * the adapter always sees its current contents.
     */
    private List<SortModel> showingSchools = new ArrayList<>();

    /**
     * Runs on the keyboard's search action. An empty keyword restores every school; otherwise only
     * schools whose name contains the keyword as a plain, case-sensitive substring are kept. With
     * nothing loaded yet, it just hides the keyboard.
     */
    private void filterSchools() {
        AppUtils.hideKeyboard(this, MyApplication.getInstance());
        if (allSchools.size() == 0) {
            return;
        }
        String keyword = mEtSchool.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            showingSchools.clear();
            showingSchools.addAll(allSchools);
            adapter.notifyDataSetChanged();
            return;
        }
        showingSchools.clear();
        for (int i = 0; i < allSchools.size(); i++) {
            if (allSchools.get(i).getName().contains(keyword)) {
                showingSchools.add(allSchools.get(i));
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows a cancelable dialog whose single button only dismisses it.
     */
    private void showTipDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage(msg);
        builder.setCancelable(true);

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    protected View createContentView() {
        return LayoutInflater.from(this)
                .inflate(R.layout.activity_school, null, false);
    }

    @Override
    protected void loadData() {
        // Only shows the loading view; the request starts at the end of initView, and onNext or
        // onError replaces this view.
        stateLayout.showLoadingView();
    }

    @Override
    protected void initView() {
        qiu.niorgai.StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.app_bg));
        mTvBack.setOnClickListener(v -> finish());
        mEtSchool.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    filterSchools();
                }
                // Returning false leaves the action unconsumed, so the editor still runs its
                // default handling.
                return false;
            }
        });
        Intent intent = getIntent();
        distId = intent.getStringExtra("distId");
        schoolName = intent.getStringExtra("name");
        // Must exist before any response arrives, because onNext sorts with it.
        pinyinComparator = new PinyinComparator();
        mSideBar.setTextView(mDialog);
        mSideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Uses the first character of the touched letter; -1 means no row in that section,
                // so nothing scrolls. layoutManager is only assigned below, which works because
                // this runs on touch, after initView has finished.
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    layoutManager.scrollToPositionWithOffset(position, 0);
                }
            }
        });
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new SortAdapter(this, showingSchools, schoolName);

        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new SortAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // position indexes showingSchools, the filtered list the adapter draws, not
                // allSchools.
                SortModel sortModel = showingSchools.get(position);
                int schoolId = sortModel.getId();
                String schoolName = sortModel.getName();
                // only schools of type 3 allow registration
                if (sortModel.getPriority() != 3) {
                    showTipDialog("该学校无法注册用户，请拨打客服电话 400-555-0123");
                    return;
                }
                // The caller gets result code 102 with extras "name" and "schoolId". The local
                // schoolName shadows the field, so the extra carries the tapped school's name.
                Intent intent = new Intent();
                intent.putExtra("name", schoolName);
                intent.putExtra("schoolId", schoolId);
                setResult(102, intent);
                finish();
            }
        });
        loadSchools(distId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing after super.onDestroy cancels any request still running, so no callback
        // reaches this screen's views.
        compositeDisposable.dispose();
    }
}
