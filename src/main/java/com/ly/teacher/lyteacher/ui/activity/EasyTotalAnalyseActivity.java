/*
 * Shows per-question answer statistics for the id passed to start(), narrowed to a selection of
 * classes. initData loads the class names, joins all of them with commas into selectedClasses and
 * allClasses, and then calls loadAnswers. For each question, loadAnswers copies the annotations
 * from the question list onto the first answer entry with the same onlineQuestionId, then replaces
 * answerList. Tapping tv_all opens TotalClassDialogFragment with the class names. A
 * TotalClassEvent received over EventBus sets the selection to one class, or back to all classes
 * for "全部", and reloads.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseGuActivity;
import com.ly.teacher.lyteacher.bean.ClassTotalBean;
import com.ly.teacher.lyteacher.bean.EasyClassBean;
import com.ly.teacher.lyteacher.bean.TotalClassEvent;
import com.ly.teacher.lyteacher.network.ActivityObserver;
import com.ly.teacher.lyteacher.network.RxSchedulers;
import com.ly.teacher.lyteacher.ui.adapter.AnswerStatAdapter;
import com.ly.teacher.lyteacher.ui.dialogfragment.TotalClassDialogFragment;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import qiu.niorgai.StatusBarCompat;

public class EasyTotalAnalyseActivity extends BaseGuActivity {


    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_all)
    TextView mTvAll;
    @BindView(R.id.rl_head)
    RelativeLayout mRlHead;
    @BindView(R.id.rv_layout)
    RecyclerView mRvLayout;
    @BindView(R.id.tv_null)
    TextView mTvNull;
    /**
     * Backing list shared with answerAdapter and replaced in full on each successful load.
     */
    private List<ClassTotalBean.ResultBean.AnswerListBean> answerList = new ArrayList<>();
    private AnswerStatAdapter answerAdapter;

    private int classId;
    /**
     * "全部" followed by the server's class names; handed to the class dialog as its choices.
     */
    private ArrayList<String> classList = new ArrayList<>();
    /**
     * Comma-separated class names sent to getClassTotal. It holds either a single class name or
     * the value of allClasses.
     */
    private String selectedClasses;  //已选班级
    /**
     * Every class name joined with commas; for example, classes A, B and C give "A,B,C". It is
     * restored when "全部" is picked.
     */
    private String allClasses;  //所有班级
    /**
     * Requests statistics for classId and selectedClasses. A response code other than 200 leaves
     * the current list and the empty view unchanged.
     */
    private void loadAnswers(){
        sSharedApi.getClassTotal(classId, selectedClasses)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<ClassTotalBean>(this) {
                    @Override
                    public void onResult(ClassTotalBean classTotalBean) {
                        if(classTotalBean.code == 200){
                            // ids records question ids already handled, so only the first answer
                            // of each question receives annotations. For example, answers for
                            // questions 5, 5 and 7 give annotations to the first 5 and to the 7,
                            // and the second 5 keeps the value it was parsed with.
                            List<Integer> ids = new ArrayList<>();
                            for(ClassTotalBean.ResultBean.AnswerListBean bean : classTotalBean.result.answerList){
                                if(!ids.contains(bean.onlineQuestionId)){
                                    ids.add(bean.onlineQuestionId);
                                    for(ClassTotalBean.ResultBean.QuestionAnswerListBean answerBean : classTotalBean.result.questionAnswerList){
                                        // The first matching entry in questionAnswerList wins, and
                                        // the break stops the inner search.
                                        if(answerBean.onlineQuestionId == bean.onlineQuestionId){
                                            bean.annotations = answerBean.annotations;
                                            break;
                                        }
                                    }
                                }
                            }

                            answerList.clear();
                            answerList.addAll(classTotalBean.result.answerList);
                            answerAdapter.notifyDataSetChanged();

                            if(answerList.size() == 0){
                                mTvNull.setVisibility(View.VISIBLE);
                            }else{
                                mTvNull.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    public static void start(Context context, int id) {
        Intent starter = new Intent(context, EasyTotalAnalyseActivity.class);
        starter.putExtra("id", id);
        context.startActivity(starter);
    }

    @Override
    public void initData() {
        // This observer is built with null rather than the activity, and it also stores its
        // Disposable in mCompositeSubscription, creating that container on first use.
        sSharedApi
                .getEasyClassList(classId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<EasyClassBean>(null) {
                    @Override
                    public void addDisposable(@NonNull Disposable d) {
                        super.addDisposable(d);
                        if (mCompositeSubscription == null) {
                            mCompositeSubscription = new CompositeDisposable();
                        }
                        mCompositeSubscription.add(d);
                    }

                    @Override
                    public void onResult(EasyClassBean easyClassBean) {
                        if (easyClassBean.code == 200) {
                            //获取班级集合
                            classList.add("全部");
                            // A null result shows the empty view and skips loading answers.
                            if(easyClassBean.result != null){
                                classList.addAll(easyClassBean.result);

                                //拼接所有班级的元素
                                StringBuilder builder = new StringBuilder();
                                // Only the last name is written without a trailing comma; for
                                // example, [A, B] becomes "A,B". An empty result gives "" and
                                // loadAnswers still runs.
                                for(int i=0; i<easyClassBean.result.size();i++){
                                    if(i == easyClassBean.result.size() -1){
                                        builder.append(easyClassBean.result.get(i));
                                    }else{
                                        builder.append(easyClassBean.result.get(i)).append(",");
                                    }
                                }
                                selectedClasses = builder.toString();
                                // Kept separately, so that picking "全部" in the dialog can restore
                                // the full selection.
                                allClasses = selectedClasses;

                                //调用接口，获取列表
                                loadAnswers();
                            }else{
                                mTvNull.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }

    @Override
    public void initView() {
        mStateLayout.showSuccessView();

        StatusBarCompat.setStatusBarColor(this, Color.WHITE);

        answerAdapter = new AnswerStatAdapter(answerList);
        mRvLayout.setLayoutManager(new LinearLayoutManager(this));
        mRvLayout.setAdapter(answerAdapter);


        Intent intent = getIntent();
        if(intent != null){
            // Defaults to 0 when the extra is absent.
            classId = intent.getIntExtra("id", 0);
        }
    }

    /**
     * The label always shows the received name, but the request uses allClasses in place of "全部",
     * because "全部" is not itself a class name.
     */
    @Subscribe
    public void onEvent(TotalClassEvent event){
        mTvAll.setText(event.className);
        if(TextUtils.equals("全部", event.className)){
            selectedClasses = allClasses;
        }else{
            selectedClasses = event.className;
        }
        loadAnswers();
    }

    @Override
    public boolean getEventBusState() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_total_analyse;
    }

    @OnClick({R.id.iv_back, R.id.tv_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_all:
                // The dialog receives the id, the current label as the preselected class and the
                // full class list including "全部".
                TotalClassDialogFragment fragment = new TotalClassDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("id", classId);
                bundle.putString("classname", mTvAll.getText().toString().trim());
                bundle.putStringArrayList("classList", classList);
                fragment.setArguments(bundle);
                fragment.show(getSupportFragmentManager(), null);
                break;
        }
    }
}
