/*
 * Shows the teacher's classes fetched from the user service and lets them share a class, open its
 * student list, or add a class. The list reloads on every onResume and on a reload request, and
 * each successful response replaces the contents of classes, which ClassInfoAdapter renders
 * directly. initView reads the stored user id, school id and region flag that the request and the
 * add-class screen need. Each request's Disposable is collected and all are disposed together in
 * onDestroy.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.api.ApiService;
import com.ly.teacher.lyteacher.api.RetrofitClient;
import com.ly.teacher.lyteacher.base.BaseActivity;
import com.ly.teacher.lyteacher.bean.ClassInforBean;
import com.ly.teacher.lyteacher.bean.NewLoginBean;
import com.ly.teacher.lyteacher.ui.adapter.ClassInfoAdapter;
import com.ly.teacher.lyteacher.ui.dialogfragment.ShareDialogFragment;
import com.ly.teacher.lyteacher.utils.PrefsHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import qiu.niorgai.StatusBarCompat;

public class ClassManagerActivity extends BaseActivity{


    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_head)
    TextView mTvHead;
    @BindView(R.id.rl_head)
    RelativeLayout mRlHead;
    /**
     * Read from preferences in initView. It is -1 when none is stored, and it is sent to the
     * request as is.
     */
    private int userId;
    /**
     * Gains one subscription per load; none is removed until onDestroy disposes them all.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Shared with ClassInfoAdapter, so positions from its click callbacks index straight into this
     * list.
     */
    private List<ClassInforBean.DataBean> classes = new ArrayList<>();
    private ClassInfoAdapter classAdapter;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_addClass)
    TextView tv_addClass;
    /**
     * When true, the add-class button is hidden and the adapter receives the same flag.
     */
    private boolean isShanghaiTeacher;
    /**
     * School of the first stored class, or 0 if the stored list is empty; passed on to the
     * add-class screen.
     */
    private int schoolId;

    /**
     * 获取班级信息
     */
    private void loadClasses() {
        RetrofitClient.getRetrofit("https://api.example/usermediate/").create(ApiService.class)
                .getClassInfo(userId)
                .compose(RetrofitClient.sObservableTransformer)
                .subscribe(new Observer<ClassInforBean>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(ClassInforBean classInforBean) {
                        if (classInforBean != null) {
                            // Only code "0000" counts as success. Any other code, a null bean or a
                            // request error shows the error view.
                            if (classInforBean.getCode().equals("0000")) {
                                stateLayout.showSuccessView();
                                // Clearing before adding makes each load replace the rows rather
                                // than append, so repeated onResume calls do not duplicate them.
                                classes.clear();
                                List<ClassInforBean.DataBean> data = classInforBean.getData();
                                classes.addAll(data);
                                classAdapter.notifyDataSetChanged();
                            } else {
                                stateLayout.showErrorView();
                            }
                        } else {
                            stateLayout.showErrorView();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Kept so onDestroy can cancel a request that is still running.
                        disposables.add(disposable);
                    }

                    @Override
                    public void onError(Throwable e) {
                        stateLayout.showErrorView();
                    }
                });
    }


    @Override
    protected View createContentView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_class_manager, null, false);
    }

    @Override
    protected void onReload() {
        // Shows the loading state first; the success or error view replaces it when the request
        // ends.
        stateLayout.showLoadingView();
        loadClasses();
    }

    @Override
    protected void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_status_bar));
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        userId = PrefsHelper.getInt2(this, "userId", -1);
        PrefsHelper.getInt2(this, "isRegister", -1);
        isShanghaiTeacher = PrefsHelper.getBoolean2(this, "isShanghaiTeacher", false);
        // GONE removes the button from the layout instead of only making it invisible.
        tv_addClass.setVisibility(isShanghaiTeacher ? View.GONE : View.VISIBLE);
        // Only the first entry is read, and it is cast to NewLoginBean.UserClassListBean, so the
        // stored list must hold that type.
        List classList = PrefsHelper.getList(ClassManagerActivity.this, "classList");
        if (classList.size() > 0) {
            schoolId = ((NewLoginBean.UserClassListBean) classList.get(0)).getSchoolId();
        }
        classAdapter = new ClassInfoAdapter(R.layout.item_class_info, classes, isShanghaiTeacher);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(classAdapter);
        classAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_share://班级分享
                        ShareDialogFragment shareDialogFragment = new ShareDialogFragment();
                        Bundle shareBundle = new Bundle();
                        // The dialog receives the class id as a string along with fixed share text
                        // and type.
                        shareBundle.putString("classId", classes.get(position).getClassId() + "");
                        shareBundle.putString("shareContent", "轻松英语是一款利用AI评测技术的在线英语学习软件。");
                        shareBundle.putString("shareTitle", "同学们一起学英语吧！");
                        shareBundle.putString("openTo", "addClass");
                        shareBundle.putInt("shareType", 1);
                        shareDialogFragment.setArguments(shareBundle);
                        shareDialogFragment.show(getSupportFragmentManager(), null);

                        break;
                }
            }
        });
        classAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ClassManagerActivity.this, ClassesUserListActivity.class);
                // Passes the id, the student count and a display name joined from grade and class
                // names with no separator. For example, "Grade 3" and "Class 2" give "Grade 3Class
                // 2".
                intent.putExtra("classId", classes.get(position).getClassId());
                intent.putExtra("studentCount", classes.get(position).getStudentCount());
                intent.putExtra("className", classes.get(position).getGradeName() + classes.get(position).getClassName());
                startActivity(intent);
            }
        });
        tv_addClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ClassManagerActivity.this, ChooseClassActivity.class);
                // Marks the launch as coming from this screen and passes the school id read in
                // initView.
                intent.putExtra("isFromManager", true);
                intent.putExtra("schoolId", schoolId);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels any request still running, so its callbacks no longer run after the
        // activity is destroyed.
        if (disposables != null) {
            disposables.dispose();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here, rather than only once, refreshes the list when the user returns from
        // ChooseClassActivity or the student list.
        loadClasses();
    }
}
