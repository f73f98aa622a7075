/*
 * Shows the user's past point exchanges in a list, or an empty-state text when there are none.
 * initView reads userId from preferences, sets up the adapter over the histories list and requests
 * the history; loadData shows the loading state and requests it again. loadHistory posts the
 * userId as JSON. On a "0000" reply it either switches to the empty text or refills histories in
 * place and redraws.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.api.ApiService;
import com.ly.teacher.lyteacher.api.RetrofitClient;
import com.ly.teacher.lyteacher.base.BaseActivity;
import com.ly.teacher.lyteacher.bean.ExChangeHistroyBean;
import com.ly.teacher.lyteacher.bean.IntegralBeanJson;
import com.ly.teacher.lyteacher.ui.adapter.ExchangeHistoryAdapter;
import com.ly.teacher.lyteacher.utils.PrefsHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.util.ArrayList;
import java.util.List;

import qiu.niorgai.StatusBarCompat;

public class IntegralHistroyActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_head)
    TextView tvHead;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * Defaults to -1 when no id is stored, and that value is still sent.
     */
    private int userId;

    /**
     * The same list instance the adapter shows, so it is cleared and refilled rather than
     * reassigned.
     */
    private List<ExChangeHistroyBean.DataBean> histories = new ArrayList<>();
    private ExchangeHistoryAdapter adapter;


    private void loadHistory() {
        IntegralBeanJson integralBeanJson = new IntegralBeanJson(userId);
        Gson gson = new Gson();
        String json = gson.toJson(integralBeanJson);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        RetrofitClient.getRetrofit("https://user.teacher-api.example/usermediate/").create(ApiService.class).getExchangeHistory(body)
                .map(new Function<ExChangeHistroyBean, ExChangeHistroyBean>() {
                    @Override
                    public ExChangeHistroyBean apply(ExChangeHistroyBean exChangeHistroyBean) throws Exception {
                        return exChangeHistroyBean;
                    }
                })
                .compose(RetrofitClient.sObservableTransformer)
                .subscribe(new Observer<ExChangeHistroyBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ExChangeHistroyBean integralListBean) {
                        // The screen leaves the loading state on any reply; a code other than
                        // "0000" then changes nothing else.
                        stateLayout.showSuccessView();
                        if (integralListBean != null && integralListBean.getCode().equals("0000")){
                            List<ExChangeHistroyBean.DataBean> data = integralListBean.getData();
                            // A null or empty list hides the recycler and shows tvEmpty, leaving
                            // histories with its earlier contents.
                            if (data == null || data.size() == 0){
                                tvEmpty.setVisibility(View.VISIBLE);
                                recycler.setVisibility(View.GONE);
                                return;
                            }
                            tvEmpty.setVisibility(View.GONE);
                            recycler.setVisibility(View.VISIBLE);
                            histories.clear();
                            histories.addAll(data);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors switch the whole screen to the error view.
                        stateLayout.showErrorView();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected View createContentView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_integral_histroy, null, false);
    }

    @Override
    protected void loadData() {
        // Shows the loading state before the request, which onNext or onError then replaces.
        stateLayout.showLoadingView();
        loadHistory();
    }

    @Override
    protected void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.status_bar_color));
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntegralHistroyActivity.this.finish();
            }
        });
        userId = PrefsHelper.getInt2(this, "userId", -1);
        // The adapter is set before the request so that the success callback can notify it.
        initRecycler();
        loadHistory();
    }

    private void initRecycler() {
        adapter = new ExchangeHistoryAdapter(R.layout.item_exchange_histroy, histories);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }
}
