/*
 * Lets the user pick a writing scale. Categories load first and one is auto-selected, which then
 * triggers loading the scales for that category and the current keyword. Each rebuild of the scale
 * list puts a locally built system-default entry (Id 0) first. Selection lives in two places that
 * must agree: selectedScaleId on the activity and the isSelected flag on each bean, and each
 * rebuild derives the flags from the id. Refresh, search, a category tap and a 1002 result all
 * call loadScales, and a sequence counter drops stale responses. Choosing a scale either returns
 * it straight to the caller or, when a proposition id was passed, saves it on the server first and
 * returns it only on success.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseGuActivity;
import com.ly.teacher.lyteacher.bean.BaseBean;
import com.ly.teacher.lyteacher.bean.ScaleCategoryBean;
import com.ly.teacher.lyteacher.bean.ScaleListBean;
import com.ly.teacher.lyteacher.bean.WritingScaleBean;
import com.ly.teacher.lyteacher.network.ActivityObserver;
import com.ly.teacher.lyteacher.network.RxSchedulers;
import com.ly.teacher.lyteacher.utils.AppUtils;
import com.ly.teacher.lyteacher.utils.PrefsHelper;
import com.ly.teacher.lyteacher.utils.StatusBarUtils2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import qiu.niorgai.StatusBarCompat;

public class ScaleSelectionActivity extends BaseGuActivity {

    private ImageView backButton;
    private EditText keywordInput;
    private RecyclerView categoryRecycler;
    private RecyclerView scaleRecycler;
    private androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    private ImageView searchButton;

    private ScaleAdapter scaleAdapter;
    private CategoryAdapter categoryAdapter;
    /**
     * The scale adapter is built over this same list object, so the code changes it in place with
     * clear and addAll and then notifies the adapter, instead of assigning a new list.
     */
    private List<WritingScaleBean> scaleList = new ArrayList<>();
    private List<ScaleCategoryBean.CategoryData> categoryList = new ArrayList<>();

    private String keyword = "";
    /**
     * 0 means no category chosen yet. loadCategories checks for 0 after its name search to decide
     * whether to fall back to the first category. The value is sent as the category filter on
     * every scale request.
     */
    private int selectedCategoryId = 0;
    /**
     * 0, the default when the extra is absent, makes submitSelectedScale return the chosen scale
     * locally without any server call.
     */
    private int propositionId = 0;
    /**
     * Defaults to -1 when the caller passes nothing, so the system default (Id 0) is marked only
     * when the caller explicitly passes 0.
     */
    private int selectedScaleId = -1; // 记录当前选中的量表ID
    /**
     * Raised by each loadScales call; a response is applied only if it carries the latest value.
     */
    private int scaleRequestSeq = 0;

    private String teachMaterialId;
    private String teachMaterialName;
    private String gradeId;
    private String gradeName;
    private String semesterName;
    private String unitId;
    private String unitName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scale_selection;
    }

    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        StatusBarUtils2.setLightStatusBar(this, true);

        propositionId = getIntent().getIntExtra("proposition_id", 0);
        selectedScaleId = getIntent().getIntExtra("selected_scale_id", -1);
        teachMaterialId = getIntent().getStringExtra("teachMaterialId");
        teachMaterialName = getIntent().getStringExtra("teachMaterialName");
        gradeId = getIntent().getStringExtra("gradeId");
        gradeName = getIntent().getStringExtra("gradeName");
        semesterName = getIntent().getStringExtra("semesterName");
        unitId = getIntent().getStringExtra("unitId");
        unitName = getIntent().getStringExtra("unitName");

        backButton = findViewById(R.id.iv_back);
        keywordInput = findViewById(R.id.et_keyword);
        categoryRecycler = findViewById(R.id.rv_categories);
        scaleRecycler = findViewById(R.id.rv_scales);
        refreshLayout = findViewById(R.id.refresh_layout);
        searchButton = findViewById(R.id.iv_search);

        scaleRecycler.setLayoutManager(new LinearLayoutManager(this));
        scaleAdapter = new ScaleAdapter(R.layout.item_scale_selection, scaleList);
        scaleRecycler.setAdapter(scaleAdapter);

        // Categories are shown as a horizontal strip above the vertical scale list.
        categoryRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        categoryAdapter = new CategoryAdapter(R.layout.item_scale_category, categoryList);
        categoryRecycler.setAdapter(categoryAdapter);

        // Forwards the teaching material, grade, semester and unit values received in the starting
        // intent.
        findViewById(R.id.btn_create_scale).setOnClickListener(v -> {
            CreateScaleActivity.start(ScaleSelectionActivity.this, teachMaterialId, teachMaterialName, gradeId, gradeName, semesterName, unitId, unitName);
        });
    }

    @Override
    public void initData() {
        // 1. 初始化“系统默认量表”项
        WritingScaleBean systemDefault = new WritingScaleBean();
        // Id 0 is what ScaleAdapter uses to style an item as the system scale. This seed entry is
        // visible before any network response arrives.
        systemDefault.Id = 0;
        systemDefault.Title = "系统默认";
        systemDefault.CategoryName = "通用";
        // 实时判断当前是否选中
        if (selectedScaleId == 0) {
            systemDefault.isSelected = true;
        }
        scaleList.add(systemDefault);

        // Scales are not loaded here: loadCategories calls loadScales only after it has chosen
        // selectedCategoryId, so the first scale request is already filtered.
        loadCategories();
    }

    @Override
    public void initListener() {
        backButton.setOnClickListener(v -> finish());

        // Reloads with the keyword and category currently stored in the fields.
        refreshLayout.setOnRefreshListener(() -> loadScales());

        keywordInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The keyword must be stored before loadScales runs, because loadScales reads the
                // field rather than the input box. An empty trimmed text clears the filter.
                keyword = keywordInput.getText().toString().trim();
                loadScales();
                AppUtils.hideKeyboard(ScaleSelectionActivity.this, getApplication());
                return true;
            }
            return false;
        });

        scaleAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Both the use button and the selected label submit, so tapping an item that is
            // already selected submits it again.
            if (view.getId() == R.id.tv_use_scale || view.getId() == R.id.tv_selected_label) {
                if (position >= 0 && position < scaleList.size()) {
                    WritingScaleBean selectedScale = scaleList.get(position);

                    // 更新当前选中的 ID 并刷新列表视图
                    selectedScaleId = selectedScale.Id;
                    // Clearing every flag before setting the tapped one leaves exactly one
                    // highlighted item.
                    for (WritingScaleBean bean : scaleList) {
                        bean.isSelected = false;
                    }
                    selectedScale.isSelected = true;
                    scaleAdapter.notifyDataSetChanged();

                    // 提交
                    submitSelectedScale(selectedScale);
                }
            }
        });

        // Same steps as the keyboard search action, so both entry points behave alike.
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyword = keywordInput.getText().toString().trim();
                loadScales();
                AppUtils.hideKeyboard(ScaleSelectionActivity.this, getApplication());
            }
        });
    }

    private void loadCategories() {
        // If the request fails or returns a non-zero Code, nothing else runs: no category is
        // selected and the scale list keeps only the seeded default entry.
        sSharedApi.getScaleCategories("ScaleCategory", "222")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<ScaleCategoryBean>(null) {
                    @Override
                    public void onResult(ScaleCategoryBean response) {
                        if (response != null && response.Code == 0 && response.Data != null) {
                            categoryList.clear();
                            categoryList.addAll(response.Data);

                            // The first category whose name contains "写" is preselected, and break
                            // stops the loop at that one. For example, with names A (Id 5) and 写作
                            // (Id 9), only the second is flagged and 9 becomes the filter.
                            for (ScaleCategoryBean.CategoryData category : categoryList) {
                                if (category.Name != null && category.Name.contains("写")) {
                                    category.isSelected = true;
                                    selectedCategoryId = category.Id;
                                    break;
                                }
                            }
                            // If no name matched, the first category is used instead. An empty
                            // list leaves the id at 0, and scales are still requested.
                            if (selectedCategoryId == 0 && !categoryList.isEmpty()) {
                                categoryList.get(0).isSelected = true;
                                selectedCategoryId = categoryList.get(0).Id;
                            }

                            categoryAdapter.notifyDataSetChanged();
                            loadScales();
                        }
                    }
                });
    }

    private void loadScales() {
        // The spinner is turned off either by the latest response or by any error.
        refreshLayout.setRefreshing(true);
        // Falls back to 0 when no user id is stored.
        int memberId = PrefsHelper.getInt2(this, "userId", 0);
        // Pre-increment gives each call a new number. Example: a search (1) followed by a category
        // tap (2). Whichever of them answers, only the response to request 2 is applied, and the
        // response to request 1 returns early.
        final int requestSeq = ++scaleRequestSeq;

        sSharedApi.getScaleList(memberId, 2, keyword, selectedCategoryId, "222")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<ScaleListBean>(null) {
                    @Override
                    public void handleError(Throwable t) {
                        // The error path does not check the sequence, so any failing request stops
                        // the spinner.
                        refreshLayout.setRefreshing(false);
                        super.handleError(t);
                    }

                    @Override
                    public void onResult(ScaleListBean response) {
                        // Returning before the spinner is touched keeps it visible until the
                        // newest request answers.
                        if (requestSeq != scaleRequestSeq) {
                            return;
                        }
                        mStateLayout.showSuccessView();
                        refreshLayout.setRefreshing(false);

                        // 1. 准备一个临时的列表用于存放合并后的数据
                        List<WritingScaleBean> resultList = new ArrayList<>();

                        // 2. 第一项：系统默认
                        WritingScaleBean systemDefault = new WritingScaleBean();
                        systemDefault.Id = 0;
                        systemDefault.Title = "系统默认";
                        systemDefault.CategoryName = "通用";
                        // 判断是否为选中项
                        if (selectedScaleId == 0) {
                            systemDefault.isSelected = true;
                        }
                        resultList.add(systemDefault);

                        // 3. 解析服务器返回的其他量表
                        if (response != null && response.Code == 0 && response.Data != null) {
                            // Server beans arrive fresh, so only the id match marks them. A
                            // missing Data or a non-zero Code leaves just the default entry in the
                            // list.
                            for (WritingScaleBean data : response.Data) {
                                // 标记与当前选中 ID 相同的量表
                                if (data.Id == selectedScaleId) {
                                    data.isSelected = true;
                                }
                            }
                            resultList.addAll(response.Data);
                        }

                        scaleList.clear();
                        scaleList.addAll(resultList);

                        scaleAdapter.notifyDataSetChanged();
                    }
                });
    }

// 辅助方法：用于负责将数据回传并关闭页面
    private void submitSelectedScale(WritingScaleBean selectedScale) {
        // 校验：如果没有命题 ID，直接关闭并返回给调用方
        if (propositionId == 0) {
            Intent intent = new Intent();
            intent.putExtra("selected_scale", selectedScale);
            setResult(Activity.RESULT_OK, intent);
            finish();
            return;
        }

        // 执行网络请求
        JSONObject json = new JSONObject();
        try {
            json.put("id", propositionId);
            json.put("linkId", selectedScale.Id);
            json.put("Token", "222");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Uses OkHttp's create(MediaType, String) overload to send the JSON text as the request
        // body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        sSharedApi.setPropositionScale(body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<BaseBean>(null) {
                    @Override
                    public void handleError(Throwable t) {
                        super.handleError(t);
                        // The base error handling runs first, then the user sees a generic network
                        // error message.
                        Toast.makeText(ScaleSelectionActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResult(BaseBean response) {
                        // This endpoint signals success with a lowercase code of 200, not the Code
                        // == 0 used by the list requests.
                        if (response != null && response.code == 200) {
                            Toast.makeText(ScaleSelectionActivity.this, "设置成功", Toast.LENGTH_SHORT).show();

                            // 核心回传逻辑：
                            // 1. 将选中的 scale 放入 Intent
                            Intent intent = new Intent();
                            intent.putExtra("selected_scale", selectedScale);

                            // 2. 设置回传结果为 RESULT_OK
                            setResult(Activity.RESULT_OK, intent);

                            // 3. 关闭页面
                            finish();
                        } else {
                            // The page stays open, but the highlight has already moved to the
                            // tapped item and selectedScaleId has already changed.
                            Toast.makeText(ScaleSelectionActivity.this, "设置失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK result with request code 1002 reloads the list, keeping the current keyword
        // and category.
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            loadScales();
        }
    }

    // --- 内部类适配器 ---

    private class CategoryAdapter extends BaseQuickAdapter<ScaleCategoryBean.CategoryData, BaseViewHolder> {
        public CategoryAdapter(int layoutResId, List<ScaleCategoryBean.CategoryData> data) {
            super(layoutResId, data);
        }

        /**
         * The selected category gets the selected icon and orange text, and every other category
         * gets the plain icon and dark text.
         */
        @Override
        protected void convert(BaseViewHolder helper, ScaleCategoryBean.CategoryData item) {
            TextView tvName = helper.getView(R.id.tv_category_name);
            ImageView ivIcon = helper.getView(R.id.iv_category_icon);
            tvName.setText(item.Name);

            if (item.isSelected) {
                ivIcon.setImageResource(R.drawable.ic_category_selected);
                tvName.setTextColor(Color.parseColor("#FF7D4E"));
            } else {
                ivIcon.setImageResource(R.drawable.ic_category_unselected);
                tvName.setTextColor(Color.parseColor("#333333"));
            }

            // The listener is reattached on every bind, so it always captures the item currently
            // bound to this view. mData is the same object as categoryList.
            helper.itemView.setOnClickListener(v -> {
                for (ScaleCategoryBean.CategoryData c : mData) {
                    c.isSelected = false;
                }
                item.isSelected = true;
                notifyDataSetChanged();
                // The filter must be updated before loadScales runs, because loadScales reads this
                // field.
                selectedCategoryId = item.Id;

                // 切换分类时，重置列表并保持“系统默认”在首位
                scaleList.clear();
                WritingScaleBean systemDefault = new WritingScaleBean();
                systemDefault.Id = 0;
                systemDefault.Title = "系统默认";
                systemDefault.CategoryName = "通用";
                // 如果当前选中的是系统默认，恢复选中状态
                if (selectedScaleId == 0) {
                    systemDefault.isSelected = true;
                }
                scaleList.add(systemDefault);
                scaleAdapter.notifyDataSetChanged();

                loadScales();
            });
        }
    }

    private class ScaleAdapter extends BaseQuickAdapter<WritingScaleBean, BaseViewHolder> {
        public ScaleAdapter(int layoutResId, List<WritingScaleBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, WritingScaleBean item) {
            helper.setText(R.id.tv_scale_title, item.Title);
            TextView tvDesc = helper.getView(R.id.tv_scale_desc);
            // Remark takes priority over Description, and the line is hidden when both are empty.
            if (!TextUtils.isEmpty(item.Remark)) {
                tvDesc.setText(item.Remark);
                tvDesc.setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(item.Description)) {
                tvDesc.setText(item.Description);
                tvDesc.setVisibility(View.VISIBLE);
            } else {
                tvDesc.setVisibility(View.GONE);
            }

            // The item's Id alone decides between the system and custom styling, for both the tag
            // and the detail section.
            boolean isSystem = (item.Id == 0);
            TextView tvType = helper.getView(R.id.tv_scale_type);
            LinearLayout layoutDetailScore = helper.getView(R.id.layout_detail_score);

            if (isSystem) {
                tvType.setText("系统量表");
                tvType.setBackgroundResource(R.drawable.bg_tag_system);
                tvType.setTextColor(Color.parseColor("#FF7D4E"));
                layoutDetailScore.setVisibility(View.GONE);
            } else {
                tvType.setText("自定义量表");
                tvType.setBackgroundResource(R.drawable.bg_tag_reward);
                tvType.setTextColor(Color.parseColor("#FF4D4F"));
                layoutDetailScore.setVisibility(View.VISIBLE);
            }

            // 总分未设置时，改用各维度分数之和
            double displayScore = item.TotalScore;
            // The negated test also catches zero, negative and NaN totals. In those cases the
            // top-level dimension scores are summed; children are not counted. Example: TotalScore
            // 0 with details 30, 40 and 30 shows 100.
            if (!(displayScore > 0.0)) {
                double sum = 0;
                if (item.Details != null) {
                    for (WritingScaleBean.DetailsBean d : item.Details) sum += d.Score;
                }
                displayScore = sum;
            }
            // Whole numbers drop the decimal part: 85.0 shows as "85", while 85.5 shows as "85.5".
            long lScore = (long) displayScore;
            String scoreText = (displayScore == lScore) ? String.format("%d", lScore) : String.format("%s", displayScore);
            helper.setText(R.id.tv_score_value, scoreText);

            LinearLayout layoutTableHeader = helper.getView(R.id.layout_table_header_unified);
            RecyclerView rvDetails = helper.getView(R.id.rv_details);
            TextView tvDimensionTitle = helper.getView(R.id.tv_dimension_title);

            // The system scale shows a fixed table header, while custom scales show their
            // dimensions in a nested list.
            if (isSystem) {
                layoutTableHeader.setVisibility(View.VISIBLE);
                rvDetails.setVisibility(View.GONE);
                tvDimensionTitle.setText("写作系统量表");
            } else {
                layoutTableHeader.setVisibility(View.GONE);
                rvDetails.setVisibility(View.VISIBLE);
                int count = item.Details != null ? item.Details.size() : 0;
                tvDimensionTitle.setText(count + " 个主维度");
                // Each bind creates a new layout manager and adapter for the nested list. Null
                // Details are replaced by an empty list so the adapter always gets a list.
                rvDetails.setLayoutManager(new LinearLayoutManager(mContext));
                List<WritingScaleBean.DetailsBean> safeDetails = item.Details != null ? item.Details : new ArrayList<>();
                DimensionAdapter dimensionAdapter = new DimensionAdapter(R.layout.holder_scale_dimension, safeDetails);
                rvDetails.setAdapter(dimensionAdapter);
            }

            LinearLayout containerRoot = helper.getView(R.id.container_scale);
            TextView tvUse = helper.getView(R.id.tv_use_scale);
            TextView tvSelectedLabel = helper.getView(R.id.tv_selected_label);

            // A selected item swaps the use button for the selected label; both views are wired to
            // the same submit handler.
            if (item.isSelected) {
                containerRoot.setBackgroundResource(R.drawable.bg_scale_item_selected);
                tvUse.setVisibility(View.GONE);
                tvSelectedLabel.setVisibility(View.VISIBLE);
            } else {
                containerRoot.setBackgroundResource(R.drawable.bg_scale_item_unselected);
                tvUse.setVisibility(View.VISIBLE);
                tvSelectedLabel.setVisibility(View.GONE);
            }

            // Registering these child views is what routes their taps to the activity's
            // setOnItemChildClickListener.
            helper.addOnClickListener(R.id.tv_use_scale);
            helper.addOnClickListener(R.id.tv_selected_label);
        }
    }

    private class DimensionAdapter extends BaseQuickAdapter<WritingScaleBean.DetailsBean, BaseViewHolder> {
        public DimensionAdapter(int layoutResId, List<WritingScaleBean.DetailsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, WritingScaleBean.DetailsBean item) {
            // Numbering comes from the row's position, so the first dimension is labelled "1. ".
            int position = helper.getLayoutPosition();
            String title = (position + 1) + ". " + item.Dimension;

            String scoreStr = "";
            // Whole scores lose the decimal part, for example 20.0 becomes "20分" and 20.5 becomes
            // "20.5分".
            if (item.Score == (long) item.Score) {
                scoreStr = String.format("%d分", (long) item.Score);
            } else {
                scoreStr = String.format("%s分", item.Score);
            }

            // The score is appended only when the title does not already contain that text.
            // Example: dimension 内容 with score 20.0 gives "1. 内容 20分".
            if (!TextUtils.isEmpty(title) && !title.contains(scoreStr)) {
                title = title + " " + scoreStr;
            }

            SpannableString spannableString = new SpannableString(title);
            // Only the first occurrence of the score text is colored. When the dimension name
            // itself contains it, that earlier occurrence gets the color.
            int start = title.indexOf(scoreStr);
            if (start != -1) {
                int color = Color.parseColor("#FF7D4E");
                spannableString.setSpan(new ForegroundColorSpan(color), start, start + scoreStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            helper.setText(R.id.tv_dim_title, spannableString);

            TextView tvDesc = helper.getView(R.id.tv_dim_desc);
            if (!TextUtils.isEmpty(item.Remark)) {
                tvDesc.setText(item.Remark);
                tvDesc.setVisibility(View.VISIBLE);
            } else {
                tvDesc.setVisibility(View.GONE);
            }

            LinearLayout layoutSub = helper.getView(R.id.layout_sub_details);
            // Recycled rows keep the child views added in an earlier bind, so they are removed
            // before new ones are added.
            layoutSub.removeAllViews();
            if (item.Children != null && !item.Children.isEmpty()) {
                layoutSub.setVisibility(View.VISIBLE);
                LayoutInflater inflater = LayoutInflater.from(mContext);
                for (WritingScaleBean.DetailsBean child : item.Children) {
                    TextView tvChild = new TextView(mContext);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // The margin is in pixels and the text size is in sp, which are the defaults
                    // of these Android calls.
                    params.bottomMargin = 16;
                    tvChild.setLayoutParams(params);
                    tvChild.setTextSize(13);
                    tvChild.setTextColor(Color.parseColor("#666666"));
                    // Each child line reads "- dimension", with "：remark" appended when a remark
                    // exists.
                    String childText = "- " + child.Dimension;
                    if (!TextUtils.isEmpty(child.Remark)) {
                        childText += "：" + child.Remark;
                    }
                    tvChild.setText(childText);
                    layoutSub.addView(tvChild);
                }
            } else {
                layoutSub.setVisibility(View.GONE);
            }
        }
    }

}
