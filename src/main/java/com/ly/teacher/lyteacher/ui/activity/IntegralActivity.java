/*
 * Shows a teacher's points screen: a monthly and a total point count, a list of items that can be
 * exchanged for points, and links to the point detail and exchange history screens.
 * loadIntegralSummary posts the stored userId as JSON and fills the two counters; only on a "0000"
 * reply does it chain into loadIntegralList, which refills dataList, the same list the adapter
 * displays. Tapping an item's tvExchange child runs local checks against the item's counts and
 * totalPoints, then calls exchange, which posts the item, lowers totalPoints, stores it under
 * "points" and shows the returned code in a dialog. totalPoints is the shared balance: the summary
 * sets it, the click guard reads it and exchange reduces it.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.api.ApiService;
import com.ly.teacher.lyteacher.api.RetrofitClient;
import com.ly.teacher.lyteacher.base.BaseActivity;
import com.ly.teacher.lyteacher.bean.ExChangeBean;
import com.ly.teacher.lyteacher.bean.ExChangeBeanJson;
import com.ly.teacher.lyteacher.bean.IntegralBean;
import com.ly.teacher.lyteacher.bean.IntegralBeanJson;
import com.ly.teacher.lyteacher.bean.IntegralListBean;
import com.ly.teacher.lyteacher.ui.adapter.IntegralAdapter;
import com.ly.teacher.lyteacher.utils.PrefsHelper;
import com.ly.teacher.lyteacher.widget.ExchangeCodeDialog;
import com.ly.teacher.lyteacher.widget.LoadingDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.util.ArrayList;
import java.util.List;

import qiu.niorgai.StatusBarCompat;

public class IntegralActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_head)
    TextView tvHead;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_month_integral)
    TextView tvMonthIntegral;
    @BindView(R.id.ll_month_integral)
    LinearLayout llMonthIntegral;
    @BindView(R.id.tv_total_integral)
    TextView tvTotalIntegral;
    @BindView(R.id.ll_total_integral)
    LinearLayout llTotalIntegral;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.ll_histroy)
    LinearLayout llHistroy;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * Balances from the last successful summary reply. totalPoints is also lowered locally after
     * each exchange, so the click guard sees the new balance without a reload.
     */
    private int monthPoints;
    private int totalPoints;

    /**
     * Read from preferences in initView, with -1 as the default when no id is stored. Every
     * request body is built from it.
     */
    private int userId;
    /**
     * Passed by reference to the adapter in initAdapter, so it must be changed in place and
     * followed by a notify call rather than reassigned.
     */
    private List<IntegralListBean.DataBean> dataList = new ArrayList<>();
    private IntegralAdapter adapter;
    /**
     * Created on the first exchange and reused afterwards. It is shown while the request runs and
     * hidden in both onNext and onError.
     */
    private LoadingDialog loadingDialog;
    /**
     * Created on first use in showCodeDialog and reused for later exchanges.
     */
    private ExchangeCodeDialog codeDialog;

    /**
     * Fetches the exchangeable items for userId and replaces the list contents. It is called only
     * from the summary's success branch, so it runs after the balances are known.
     */
    private void loadIntegralList() {
        IntegralBeanJson integralBeanJson = new IntegralBeanJson(userId);
        Gson gson = new Gson();
        String json = gson.toJson(integralBeanJson);
        // Serialises the userId bean to JSON and sends it as an application/json body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        // The map step hands each bean through unchanged.
        RetrofitClient.getRetrofit("https://user.teacher-api.example/usermediate/").create(ApiService.class).getIntegralList(body)
                .map(new Function<IntegralListBean, IntegralListBean>() {
                    @Override
                    public IntegralListBean apply(IntegralListBean integralListBean) throws Exception {
                        return integralListBean;
                    }
                })
                .compose(RetrofitClient.sObservableTransformer)
                .subscribe(new Observer<IntegralListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(IntegralListBean integralListBean) {
                        // A null bean or any code other than "0000" leaves the current list as it
                        // is and shows a short failure toast.
                        if (integralListBean != null && integralListBean.getCode().equals("0000")){
                            List<IntegralListBean.DataBean> data = integralListBean.getData();
                            // Cleared and refilled rather than replaced because the adapter holds
                            // this exact list; notifyDataSetChanged then redraws every row.
                            dataList.clear();
                            dataList.addAll(data);
                            adapter.notifyDataSetChanged();
                        }else {
                            Toast.makeText(IntegralActivity.this, "获取数据失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error from the list request switches the state layout to its error
                        // view, replacing the summary that was already shown.
                        stateLayout.showErrorView();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches the month and total balances for userId. On success it writes them to the two
     * counters and then starts loadIntegralList, so the list is requested only after a "0000"
     * summary.
     */
    private void loadIntegralSummary() {
        IntegralBeanJson integralBeanJson = new IntegralBeanJson(userId);
        Gson gson = new Gson();
        String json = gson.toJson(integralBeanJson);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        RetrofitClient.getRetrofit("https://user.teacher-api.example/usermediate/").create(ApiService.class).getIntegralSummary(body)
                .map(new Function<IntegralBean, IntegralBean>() {
                    @Override
                    public IntegralBean apply(IntegralBean integralBean) throws Exception {
                        return integralBean;
                    }
                })
                .compose(RetrofitClient.sObservableTransformer)
                .subscribe(new Observer<IntegralBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(IntegralBean integralBean) {
                        // The success view is shown before the code is checked, so a non-"0000"
                        // reply still reveals the screen, with the counters unchanged, plus a
                        // toast.
                        stateLayout.showSuccessView();
                        if (integralBean != null && integralBean.getCode().equals("0000")){
                            IntegralBean.DataBean data = integralBean.getData();
                            monthPoints = data.getCurrentMonthPoints();
                            totalPoints = data.getTotalPoints();
                            // Appending "" turns the int into text. Passing the int alone would
                            // select the setText overload that treats it as a string resource id.
                            tvMonthIntegral.setText(monthPoints + "");
                            tvTotalIntegral.setText(totalPoints + "");
                            loadIntegralList();
                        }else {
                            Toast.makeText(IntegralActivity.this, "获取数据失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parse errors show the error view, and no list request is
                        // made.
                        stateLayout.showErrorView();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Asks the server to exchange one item for points. position is the row index used to refresh
     * that row on success. The click listener checks counts and balance before calling this.
     */
    private void exchange(IntegralListBean.DataBean item, int position) {
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog(this);
        loadingDialog.showIfHidden(); // 显示加载Dialog

        // Read before the request, so the deduction below uses the item's point cost as it was at
        // the time of the tap.
        int points = item.getPoints();
        int id = item.getId();
        double price = item.getPrice();

        // The request carries the user, the item id and the item's price field.
        ExChangeBeanJson exChangeBeanJson = new ExChangeBeanJson(userId, id, price);
        Gson gson = new Gson();
        String json = gson.toJson(exChangeBeanJson);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        RetrofitClient.getRetrofit("https://user.teacher-api.example/usermediate/").create(ApiService.class).exchangePoints(body)
                .map(new Function<ExChangeBean, ExChangeBean>() {
                    @Override
                    public ExChangeBean apply(ExChangeBean integralListBean) throws Exception {
                        return integralListBean;
                    }
                })
                .compose(RetrofitClient.sObservableTransformer)
                .subscribe(new Observer<ExChangeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ExChangeBean exChangeBean) {
                        // The loading dialog is hidden on every reply, whether it succeeds or not.
                        if (loadingDialog != null && loadingDialog.isShowing())
                            loadingDialog.cancelIfShowing();
                        if (exChangeBean != null){
                            String code = exChangeBean.getCode();
                            // Only "0000" counts as success; any other code shows the server's
                            // message and changes nothing locally. A null bean only closes the
                            // dialog.
                            if (code.equals("0000")){
                                String data = exChangeBean.getData();
                                int exchangedCount = item.getExchangedCount();
                                // The exchanged count is raised on the item object held in
                                // dataList, and only that row is rebound.
                                item.setExchangedCount(exchangedCount + 1);
                                adapter.notifyItemChanged(position);

                                // The balance is lowered locally rather than reloaded. For
                                // example, with totalPoints 500 and an item costing 120, the label
                                // shows 380 and 380 is stored.
                                totalPoints = totalPoints - points;
                                tvTotalIntegral.setText(totalPoints + "");
                                // Saved under "points" so that anything reading that key sees the
                                // reduced balance.
                                PrefsHelper.putInt(IntegralActivity.this, "points", totalPoints);
                                // 兑换码
                                showCodeDialog(item.getName(), data);
                            }else {
                                Toast.makeText(IntegralActivity.this, exChangeBean.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (loadingDialog != null && loadingDialog.isShowing())
                            loadingDialog.cancelIfShowing();
                        // Every error, whatever its cause, is reported with the same
                        // network-timeout toast, and no local state changes.
                        Toast.makeText(IntegralActivity.this, "网络超时", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected View createContentView() {
        // Inflated without a parent and not attached; the returned view is handed to the base
        // activity.
        return LayoutInflater.from(this).inflate(R.layout.activity_integral, null, false);
    }

    @Override
    protected void loadData() {
        // Shows the loading state and starts the summary request, which in turn loads the list.
        stateLayout.showLoadingView();
        loadIntegralSummary();
    }

    @Override
    protected void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.status_bar_color));
        String realName = PrefsHelper.getString2(this, "realName");
        // A missing id falls back to -1, which is then sent as is in each request.
        userId = PrefsHelper.getInt2(this, "userId", -1);
        tvName.setText(realName);
        String gender = PrefsHelper.getString2(this, "gender");
        // "1" picks the boy header image; any other value, including a missing one, picks the
        // other image.
        if (TextUtils.equals("1", gender)){
            ivHead.setImageResource(R.mipmap.user_header_boy);
        }else {
            ivHead.setImageResource(R.mipmap.user_header_gril);
        }
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntegralActivity.this.finish();
            }
        });
        // The adapter must exist before any request starts, since the list callback calls
        // notifyDataSetChanged on it.
        initAdapter();
        loadIntegralSummary();
    }

    private void initAdapter() {
        adapter = new IntegralAdapter(R.layout.item_integral, dataList);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        // Handles taps on child views inside rows; only the tvExchange button is acted on.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.tvExchange:
                        // position indexes dataList, the list the adapter shows.
                        IntegralListBean.DataBean item = dataList.get(position);
                        int count = item.getCount(); // 最多兑换次数
                        int exchangedCount = item.getExchangedCount(); // 已兑换次数
                        int remainder = item.getRemainder(); // 可兑换次数
                        int points = item.getPoints();
                        // 已兑换数量大于等于总数量， 不可再兑换
                        if (exchangedCount >= count){
                            // Stops silently, with no toast, once the per-user limit is reached,
                            // for example when count is 3 and exchangedCount is 3.
                            return;
                        }
                        // 可兑换数量为0， 不可兑换
                        if (remainder == 0){
                            // Checked after the per-user limit, so an item already at its limit
                            // never shows this out-of-stock toast.
                            Toast.makeText(IntegralActivity.this, "抱歉，商品数量不足！", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // 用户积分小于兑换积分 不可兑换
                        if (totalPoints < points){
                            // Compares against the locally tracked balance. For example, with
                            // totalPoints 100 and points 120, the tap stops here with a
                            // not-enough-points toast.
                            Toast.makeText(IntegralActivity.this, "您的积分不够", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // 兑换
                        exchange(item, position);
                        break;
                }
            }
        });
    }

    /**
     * Shows the exchange code returned by the server, with the item name as the title. The confirm
     * button copies the code to the clipboard, shows a toast and closes the dialog.
     */
    private void showCodeDialog(String title, final String code){
        if (codeDialog == null)
            codeDialog = new ExchangeCodeDialog(this);
        codeDialog.show();
        codeDialog.setTitleAndCode(title, code);
        // The listener is replaced on every call, so the reused dialog copies the code of the
        // latest exchange.
        codeDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 复制兑换码
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboardManager.setText(code);
                Toast.makeText(IntegralActivity.this, "验证码复制成功", Toast.LENGTH_SHORT).show();
                codeDialog.cancel();
            }
        });
    }

    /**
     * Both ids route here. The switch starts IntegralDetailActivity or IntegralHistroyActivity,
     * and any other id starts nothing.
     */
    @OnClick({R.id.ll_detail, R.id.ll_histroy})
    public void onClick(View v){
        Intent intent = null;
        switch (v.getId()){
            case R.id.ll_detail: // 积分细节
                intent = new Intent(this, IntegralDetailActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_histroy: // 兑换历史
                intent = new Intent(this, IntegralHistroyActivity.class);
                startActivity(intent);
                break;
        }
    }
}
