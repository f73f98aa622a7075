/*
 * Shows a paged list of vocabulary questions that can be narrowed by a set of chip filters, and
 * adds or removes words from a server-side basket. initView wires the list, fetches the basket's
 * question ids into selectedIds, builds the letter and status chip rows locally and requests three
 * filter lists; once all three have answered, the first page is loaded. Each chip tap records its
 * index, redraws its row and reloads page 1, and loadQuestions turns the stored indexes into
 * request parameters, counting a filter only while its row is visible. Basket changes go to the
 * server first and touch local state only after a success code. Every list response is tagged with
 * loadSeq so that only the newest request updates the screen.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseGuActivity;
import com.ly.teacher.lyteacher.bean.ArticleUnitBean;
import com.ly.teacher.lyteacher.bean.ShoppingBean;
import com.ly.teacher.lyteacher.bean.ShoppingResponseBean;
import com.ly.teacher.lyteacher.bean.WordBaseTypeBean;
import com.ly.teacher.lyteacher.bean.WordBookTypeBean;
import com.ly.teacher.lyteacher.bean.WordHomeworkListBean;
import com.ly.teacher.lyteacher.network.ActivityObserver;
import com.ly.teacher.lyteacher.network.RxSchedulers;
import com.ly.teacher.lyteacher.ui.dialogfragment.WordDetailDialogFragment;
import com.ly.teacher.lyteacher.utils.AppUtils;
import com.ly.teacher.lyteacher.utils.PrefsHelper;
import com.ly.teacher.lyteacher.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import qiu.niorgai.StatusBarCompat;

public class VocabularyListActivity extends BaseGuActivity {

    @BindView(R.id.rv_vocabulary)
    RecyclerView rvVocabulary;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.tv_selected_count)
    TextView tvSelectedCount;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_total_count)
    TextView tvTotalCount;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_filter_1)
    LinearLayout llFilter1;
    @BindView(R.id.ll_filter_2)
    LinearLayout llFilter2;
    @BindView(R.id.ll_filter_3)
    LinearLayout llFilter3;
    @BindView(R.id.ll_filter_4)
    LinearLayout llFilter4;
    @BindView(R.id.ll_filter_5)
    LinearLayout llFilter5;
    @BindView(R.id.ll_filter_unit)
    LinearLayout llFilterUnit;
    @BindView(R.id.ll_filter_yuedu)
    LinearLayout llFilterYueDu;
    /**
     * Visibility of these scroll rows is state in its own right: loadQuestions sends the unit,
     * rank, part-of-speech and level filters only while the matching row is VISIBLE, so hiding a
     * row drops its filter without resetting its index.
     */
    @BindView(R.id.sv_filter_unit)
    View svFilterUnit;
    @BindView(R.id.sv_filter_3)
    View svFilter3;
    @BindView(R.id.sv_filter_4)
    View svFilter4;
    @BindView(R.id.sv_filter_yuedu)
    View svFilterYueDu;

    /**
     * Backing list shared with questionAdapter; a page-1 response clears it first, later pages
     * append to it.
     */
    private List<WordHomeworkListBean.DataBean.ResultDataBean> questionList = new ArrayList<>();
    private QuestionAdapter questionAdapter;
    /**
     * Question ids currently in the server basket, filled by loadSelectedIds and changed after
     * each successful add, remove or clear; item.isSelected is always recomputed from this set,
     * and its size is the count shown at the bottom, including words not on the loaded pages.
     */
    private Set<Integer> selectedIds = new HashSet<>();

    // 筛选角标
    private int bookTypeIndex = 0; // 0=全部词汇, 1=首个Book
    /**
     * Unlike the other rows, the unit row has no leading "all" chip, so this index points straight
     * into units (0 is the first unit).
     */
    private int unitIndex = 0;
    /**
     * Sent as the level value itself: chip 5 sends 5, chip 0 sends 0.
     */
    private int levelIndex = 0;  // 阅读等级 0=全部
    /**
     * Used only when the search box is empty; chip n maps to the letter 'A' + n - 1, so chip 3
     * sends "C".
     */
    private int letterIndex = 0; // 0=全部, A-Z
    /**
     * Chip n > 0 selects levels.get(n - 1), whose Id becomes curriculumRankId.
     */
    private int categoryIndex = 0; // 0=全部
    private int posTypeIndex = 0; // 0=全部
    /**
     * 1 sends isMastered "0", 2 sends "1", and 0 sends an empty string.
     */
    private int statusIndex = 0; // 0=全部, 1=未测(0), 2=已测(1)

    /**
     * Filled from the server; chip n > 0 in the matching row corresponds to element n - 1, because
     * chip 0 is the added "all" label.
     */
    private List<WordBookTypeBean.DataBean> bookTypes = new ArrayList<>();
    private List<ArticleUnitBean.DataBean> units = new ArrayList<>();
    private List<WordBaseTypeBean.DataBean> levels = new ArrayList<>();
    private List<WordBaseTypeBean.DataBean> posTypes = new ArrayList<>();

    /**
     * Falls back to "0" when the extra is missing; it is sent with unit and word requests and
     * parsed with Integer.parseInt when a word is added to the basket.
     */
    private String articleId = "0";
    private int type = 0;

    /**
     * One-based page number shared by load-more, refresh and filter changes; the callbacks read it
     * again when the response arrives, so it must still describe the page that was requested.
     */
    private int pageNo = 1;
    private int pageSize = 50;
    /**
     * Incremented on each loadQuestions call; callbacks whose captured sequence number is not the
     * latest return at once, so a slow response to an older filter cannot overwrite a newer list.
     */
    private int loadSeq = 0;

    private LoadingDialog progressDialog;

    /**
     * Passes the two values read back in initView under the keys "type" and "articleId".
     */
    public static void start(Context context, int type, String articleId) {
        Intent intent = new Intent(context, VocabularyListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("articleId", articleId);
        context.startActivity(intent);
    }

    /**
     * Receives the position of the tapped chip within the row built by buildFilterChips.
     */
    interface ItemSelectListener {
        void onClick(int index);
    }

    @Override
    public void initView() {
        // The intent extras are read before anything else because articleId and type go into the
        // unit and word requests started further down.
        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", 0);
            articleId = getIntent().getStringExtra("articleId");
            if (articleId == null) articleId = "0";
        }
        mStateLayout.showSuccessView();
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));

        rvVocabulary.setLayoutManager(new LinearLayoutManager(this));
        questionAdapter = new QuestionAdapter(R.layout.item_vocabulary_question, questionList);
        rvVocabulary.setAdapter(questionAdapter);

        // Child clicks come from the views registered in QuestionAdapter.convert; the checkbox
        // toggles basket membership according to the item's current isSelected, and the detail
        // link opens a dialog for that QuestionId.
        questionAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            WordHomeworkListBean.DataBean.ResultDataBean item = questionList.get(position);
            int id = view.getId();
            if (id == R.id.ll_checkbox) {
                if (item.isSelected) {
                    removeFromSelection(item, position);
                } else {
                    addToSelection(item, position);
                }
            } else if (id == R.id.tv_detail) {
                WordDetailDialogFragment.newInstance(item.QuestionId)
                        .show(getSupportFragmentManager(), "WordDetailDialog");
            }
        });

        // 加载已加入的词汇（用于同步选中状态）
        loadSelectedIds();

        // 初始化筛选栏
        initFilters();

        // 上拉加载更多
        questionAdapter.setOnLoadMoreListener(() -> {
            // Advances the page before loading; if the request fails, the callbacks step pageNo
            // back so the next load-more asks for the same page again.
            pageNo++;
            loadQuestions(false);
        }, rvVocabulary);

        // 下拉刷新
        swipeRefresh.setOnRefreshListener(() -> {
            // Refresh reloads page 1 without the loading dialog because the swipe indicator
            // already shows progress; the callbacks turn the indicator off.
            pageNo = 1;
            loadQuestions(false);
        });

        // 搜索框回车搜索
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search IME action starts a query; returning false for other actions lets
            // the system handle them as usual.
            if (actionId == android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH) {
                AppUtils.hideKeyboard(this, getApplication());
                pageNo = 1;
                loadQuestions(true);
                return true;
            }
            return false;
        });
    }

    // ============ 筛选逻辑 ============

    private void selectBookType(int index) {
        // Reads the labels back from the existing chip views so the row can be redrawn with the
        // new highlight without keeping a separate label list; the same pattern is used by every
        // select method below.
        bookTypeIndex = index;
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < llFilter1.getChildCount(); i++) {
            labels.add(((TextView) llFilter1.getChildAt(i)).getText().toString());
        }
        buildFilterChips(llFilter1, labels.toArray(new String[0]), bookTypeIndex,
                (ItemSelectListener) this::selectBookType);
        updateFilterVisibility();
        // Visibility is updated before reloading because loadQuestions decides which filters to
        // send from the rows that are visible at call time.
        reloadList(index);
    }

    /**
     * Redraws the unit row with the chosen unit highlighted and reloads from page 1.
     */
    private void selectUnit(int index) {
        unitIndex = index;
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < llFilterUnit.getChildCount(); i++) {
            labels.add(((TextView) llFilterUnit.getChildAt(i)).getText().toString());
        }
        buildFilterChips(llFilterUnit, labels.toArray(new String[0]), unitIndex,
                (ItemSelectListener) this::selectUnit);
        reloadList(index);
    }

    /**
     * Redraws the level row and reloads; the index is sent as the level number while the level row
     * is visible.
     */
    private void selectLevel(int index) {
        levelIndex = index;
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < llFilterYueDu.getChildCount(); i++) {
            labels.add(((TextView) llFilterYueDu.getChildAt(i)).getText().toString());
        }
        buildFilterChips(llFilterYueDu, labels.toArray(new String[0]), levelIndex,
                (ItemSelectListener) this::selectLevel);
        reloadList(index);
    }

    /**
     * Redraws the letter row and reloads; the letter is only sent when the search box is empty.
     */
    private void selectLetter(int index) {
        letterIndex = index;
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < llFilter2.getChildCount(); i++) {
            labels.add(((TextView) llFilter2.getChildAt(i)).getText().toString());
        }
        buildFilterChips(llFilter2, labels.toArray(new String[0]), letterIndex,
                (ItemSelectListener) this::selectLetter);
        reloadList(index);
    }

    /**
     * Redraws the rank row and reloads from page 1 with the new curriculumRankId.
     */
    private void selectCategory(int index) {
        categoryIndex = index;
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < llFilter3.getChildCount(); i++) {
            labels.add(((TextView) llFilter3.getChildAt(i)).getText().toString());
        }
        buildFilterChips(llFilter3, labels.toArray(new String[0]), categoryIndex,
                (ItemSelectListener) this::selectCategory);
        reloadList(index);
    }

    /**
     * Redraws the part-of-speech row and reloads from page 1 with the new posType id.
     */
    private void selectPosType(int index) {
        posTypeIndex = index;
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < llFilter4.getChildCount(); i++) {
            labels.add(((TextView) llFilter4.getChildAt(i)).getText().toString());
        }
        buildFilterChips(llFilter4, labels.toArray(new String[0]), posTypeIndex,
                (ItemSelectListener) this::selectPosType);
        reloadList(index);
    }

    /**
     * Redraws the status row and reloads from page 1 with the matching isMastered value.
     */
    private void selectStatus(int index) {
        statusIndex = index;
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < llFilter5.getChildCount(); i++) {
            labels.add(((TextView) llFilter5.getChildAt(i)).getText().toString());
        }
        buildFilterChips(llFilter5, labels.toArray(new String[0]), statusIndex,
                (ItemSelectListener) this::selectStatus);
        reloadList(index);
    }

    /** 切换筛选条件时重置页码并重新加载 */
    private void reloadList(int index) {
        // The chip index is not used here; the filter value already sits in its field, and
        // resetting to page 1 makes the callback replace the list rather than append to it.
        pageNo = 1;
        loadQuestions(true);
    }

    // ============ 筛选栏 UI 构建 ============

    private void buildFilterChips(LinearLayout container, String[] items,
                                   int selectedIndex, ItemSelectListener listener) {
        // Every chip is rebuilt from scratch, so the highlight always matches selectedIndex; an
        // index outside the item range leaves no chip highlighted.
        container.removeAllViews();
        for (int i = 0; i < items.length; i++) {
            TextView chip = new TextView(this);
            chip.setText(items[i]);
            chip.setTextSize(14);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, 0, dpToPx(12), 0);
            chip.setLayoutParams(lp);
            int pad = dpToPx(4);
            int pad2 = dpToPx(12);
            chip.setPadding(pad2, pad, pad2, pad);

            // The selected chip gets the accent color and the selected background, and the rest
            // get dark text on a transparent background.
            if (i == selectedIndex) {
                chip.setTextColor(Color.parseColor("#FF7D4E"));
                chip.setBackgroundResource(R.drawable.bg_filter_chip_selected);
            } else {
                chip.setTextColor(Color.parseColor("#333333"));
                chip.setBackgroundColor(Color.TRANSPARENT);
            }

            // The loop variable is copied into a final local so each click listener reports its
            // own position.
            final int idx = i;
            chip.setOnClickListener(v -> listener.onClick(idx));
            container.addView(chip);
        }
    }

    // ============ 数据加载 ============

    private void loadFilterData() {
        // Reset so onFilterDataLoaded counts the three requests below afresh; each callback,
        // success or error, adds one.
        filterLoadCount = 0;

        // 1. Book 类型 (筛选1) — 包含 "全部词汇"
        sSharedApi.getWordBookTypes("YOUR_DICT_API_KEY")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<WordBookTypeBean>(this) {
                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        onFilterDataLoaded();
                    }

                    @Override
                    public void onResult(WordBookTypeBean response) {
                        // A response only counts as usable when Code is 0 and Data is present;
                        // otherwise the row keeps its previous chips but the request still counts
                        // toward the three.
                        if (response != null && response.Code == 0 && response.Data != null) {
                            bookTypes = response.Data;
                            List<String> labels = new ArrayList<>();
                            labels.add("全部词汇");
                            for (WordBookTypeBean.DataBean t : bookTypes) {
                                String name = t.TypeName != null ? t.TypeName : "";
                                labels.add(name);
                            }
                            // 默认选中第一个Book
                            bookTypeIndex = 1;
                            buildFilterChips(llFilter1, labels.toArray(new String[0]), bookTypeIndex,
                                    (ItemSelectListener) VocabularyListActivity.this::selectBookType);
                            updateFilterVisibility();
                        }
                        // Called outside the success check so a failed or empty response still
                        // counts toward the three answers that release the first list load.
                        onFilterDataLoaded();
                    }
                });

        // 2. 层级 (筛选3) — WordCurriculumLevel
        sSharedApi.getWordBaseTypes("WordCurriculumLevel", 1, "YOUR_DICT_API_KEY")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<WordBaseTypeBean>(this) {
                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        onFilterDataLoaded();
                    }

                    @Override
                    public void onResult(WordBaseTypeBean response) {
                        // Rank labels go to row 3 with an "all" chip in front, keeping the chip
                        // index as one more than the position in levels.
                        if (response != null && response.Code == 0 && response.Data != null) {
                            levels = response.Data;
                            List<String> labels = new ArrayList<>();
                            labels.add("全部");
                            for (WordBaseTypeBean.DataBean d : levels) {
                                labels.add(d.Name != null ? d.Name : "");
                            }
                            buildFilterChips(llFilter3, labels.toArray(new String[0]), categoryIndex,
                                    (ItemSelectListener) VocabularyListActivity.this::selectCategory);
                        }
                        onFilterDataLoaded();
                    }
                });

        // 3. 词性 (筛选4) — WordPosType
        sSharedApi.getWordBaseTypeList("WordPosType", "YOUR_DICT_API_KEY")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<WordBaseTypeBean>(this) {
                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        onFilterDataLoaded();
                    }

                    @Override
                    public void onResult(WordBaseTypeBean response) {
                        // Part-of-speech labels go to row 4, built the same way as the rank row,
                        // with "全部" at index 0.
                        if (response != null && response.Code == 0 && response.Data != null) {
                            posTypes = response.Data;
                            List<String> labels = new ArrayList<>();
                            labels.add("全部");
                            for (WordBaseTypeBean.DataBean d : posTypes) {
                                labels.add(d.Name != null ? d.Name : "");
                            }
                            buildFilterChips(llFilter4, labels.toArray(new String[0]), posTypeIndex,
                                    (ItemSelectListener) VocabularyListActivity.this::selectPosType);
                        }
                        onFilterDataLoaded();
                    }
                });
    }

    /**
     * 筛选1变化时根据 Book 类型控制筛选3、4、单元和阅读等级的显示/隐藏
     */
    private void updateFilterVisibility() {
        // Starts from the default layout (unit and level rows hidden, rank and part-of-speech rows
        // shown) so that switching away from a special book type undoes the previous layout.
        svFilterUnit.setVisibility(View.GONE);
        svFilterYueDu.setVisibility(View.GONE);
        svFilter3.setVisibility(View.VISIBLE);
        svFilter4.setVisibility(View.VISIBLE);

        // Index 0 ("全部词汇") or an index with no matching book type keeps the default layout.
        if (bookTypeIndex <= 0 || bookTypes == null || bookTypeIndex - 1 >= bookTypes.size()) {
            return;
        }

        int selectedId = bookTypes.get(bookTypeIndex - 1).Id;

        // 24: 隐藏筛选3、4
        if (selectedId == 24) {
            // For the book type whose Id is 24, the rank and part-of-speech rows are hidden, so
            // loadQuestions stops sending those two filters.
            svFilter3.setVisibility(View.GONE);
            svFilter4.setVisibility(View.GONE);
            return;
        }

        // 3 或 15: 显示单元筛选
        if (selectedId == 3 || selectedId == 15) {
            // For Ids 3 and 15 the unit row is shown; units are fetched only the first time, and
            // later switches redraw the cached list.
            svFilterUnit.setVisibility(View.VISIBLE);
            if (units.isEmpty()) {
                // 首次加载 units
                loadUnits();
            } else {
                refreshUnitFilter();
            }
            return;
        }

        // 16: 显示阅读等级
        if (selectedId == 16) {
            // For Id 16 the fixed reading-level row is shown and drawn with the current
            // levelIndex.
            svFilterYueDu.setVisibility(View.VISIBLE);
            initLevelFilter();
        }
    }

    /**
     * Fetches the unit list once and draws it; its callbacks also start the list load when the
     * three filter requests have already answered, because onFilterDataLoaded skips loading while
     * units are still pending.
     */
    private void loadUnits() {
        int userId = PrefsHelper.getInt2(this, "userId", 0);

        // Drawing before the request clears the unit row while it is still empty, and with no
        // units unitIndex is reset to 0.
        refreshUnitFilter();
        // Must be set before the request goes out so that a filter callback arriving meanwhile
        // leaves the list load to this request's callback.
        unitsLoading = true;

        sSharedApi.getArticleUnits(1, articleId, type, userId,
                "222")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<ArticleUnitBean>(this) {
                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        // On failure the row is redrawn from whatever units are cached, which on
                        // the first load is an empty row.
                        unitsLoading = false;
                        refreshUnitFilter();
                        // If the filter requests finished first, nothing else will load the list,
                        // so it is loaded here; if they have not, the third filter callback loads
                        // it instead.
                        if (filterLoadCount >= 3) {
                            loadQuestions(true);
                        }
                    }

                    @Override
                    public void onResult(ArticleUnitBean response) {
                        unitsLoading = false;
                        // The unit endpoint reports success as the string "0000", unlike the word
                        // endpoints, which use a numeric Code of 0.
                        if (response != null && "0000".equals(response.getCode()) && response.getData() != null) {
                            units = response.getData();
                            refreshUnitFilter();
                        }
                        if (filterLoadCount >= 3) {
                            loadQuestions(true);
                        }
                    }
                });
    }

    /**
     * Keeps unitIndex when it still falls inside the new list and otherwise resets it to 0; for
     * example, an index of 4 against a 3-unit list becomes 0.
     */
    private void refreshUnitFilter() {
        List<String> labels = new ArrayList<>();
        for (ArticleUnitBean.DataBean u : units) {
            labels.add(u.getName() != null ? u.getName() : "");
        }
        if (unitIndex >= 0 && unitIndex < labels.size()) {
            // 保持选中
        } else {
            unitIndex = 0;
        }
        buildFilterChips(llFilterUnit, labels.toArray(new String[0]), unitIndex,
                (ItemSelectListener) this::selectUnit);
    }

    private void initLevelFilter() {
        // 阅读等级：全部 ～ 21级
        List<String> labels = new ArrayList<>();
        labels.add("全部");
        // Builds "全部" plus "1级" to "21级", so chip n stands for level n.
        for (int i = 1; i <= 21; i++) {
            labels.add(i + "级");
        }
        buildFilterChips(llFilterYueDu, labels.toArray(new String[0]), levelIndex,
                (ItemSelectListener) this::selectLevel);
    }

    /**
     * Counts the answers from the three filter requests in loadFilterData, successes and errors
     * alike.
     */
    private int filterLoadCount = 0;
    /**
     * True only between sending the unit request and its callback.
     */
    private boolean unitsLoading = false;

    /** 三个筛选接口都返回后加载列表 */
    private void onFilterDataLoaded() {
        // The list loads once the count reaches 3, unless the unit row is visible and its request
        // is still running. For example, if the first book type has Id 3, the unit request starts
        // during the book-type callback; if it answers after the third filter response, this check
        // is skipped and loadUnits loads the list instead.
        filterLoadCount++;
        // 单元筛选 API 仍在请求时由其回调调用 loadQuestions，此处不再重复加载
        if (filterLoadCount >= 3 && (svFilterUnit.getVisibility() != View.VISIBLE || !unitsLoading)) {
            loadQuestions(true);
        }
    }

    /** 加载词汇列表（带筛选参数） */
    private void loadQuestions(boolean showLoading) {
        // Filter changes and the first load show the dialog; load-more and pull-to-refresh pass
        // false.
        if (showLoading) {
            showProgressDialog();
        }

        int userId = PrefsHelper.getInt2(this, "userId", 0);

        // 筛选1 → curriculumType
        int curriculumType = 0;
        // curriculumType stays 0 for "全部词汇" and otherwise takes the Id of
        // bookTypes.get(bookTypeIndex - 1); with bookTypeIndex 1 that is the first book type.
        if (bookTypeIndex > 0 && bookTypes != null && bookTypeIndex - 1 < bookTypes.size()) {
            curriculumType = bookTypes.get(bookTypeIndex - 1).Id;
        }

        // 关键词：letter 搜索
        String keyword = etSearch.getText().toString().trim();
        // Typed text takes precedence over the letter chip; the letter is sent only when the box
        // is empty after trimming.
        if (keyword.isEmpty() && letterIndex > 0) {
            keyword = String.valueOf((char) ('A' + letterIndex - 1));
        }

        // 筛选3 → curriculumRankId
        String curriculumRankId = "";
        // Sent only while the rank row is visible, so a book type that hides the row also drops a
        // rank chosen earlier.
        if (svFilter3.getVisibility() == View.VISIBLE && categoryIndex > 0 && levels != null && categoryIndex - 1 < levels.size()) {
            curriculumRankId = String.valueOf(levels.get(categoryIndex - 1).Id);
        }

        // 筛选4 → posType
        String posTypeId = "";
        if (svFilter4.getVisibility() == View.VISIBLE && posTypeIndex > 0 && posTypes != null && posTypeIndex - 1 < posTypes.size()) {
            posTypeId = String.valueOf(posTypes.get(posTypeIndex - 1).Id);
        }

        // 筛选5 → isMastered (0=未测, 1=已测)
        String isMastered = "";
        // Status chips map to the server's values: "未测" sends "0", "已测" sends "1", and "全部" sends
        // nothing.
        if (statusIndex == 1) {
            isMastered = "0";
        } else if (statusIndex == 2) {
            isMastered = "1";
        }

        // 单元筛选
        String unitId = "";
        // Sent only while the unit row is visible and unitIndex points inside units; there is no
        // "all" unit, so a visible row always sends one unit id when units exist.
        if (svFilterUnit.getVisibility() == View.VISIBLE && unitIndex >= 0 && units != null && unitIndex < units.size()) {
            unitId = String.valueOf(units.get(unitIndex).getId());
        }

        // 阅读等级 Level
        int levelValue = 0;
        // Sent only while the level row is visible; index 0 ("全部") and a hidden row both send 0.
        if (svFilterYueDu.getVisibility() == View.VISIBLE && levelIndex > 0) {
            levelValue = levelIndex;
        }

        // Captured per request; a book-type switch that both reloads the list and fetches units
        // can start two loads, and only the later one is applied.
        final int seq = ++loadSeq;
        sSharedApi.getWordHomeworkList(unitId, articleId, curriculumType, posTypeId,
                curriculumRankId, pageNo, pageSize, isMastered,
                "", "", userId, keyword, "", "", levelValue, "222")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<WordHomeworkListBean>(this) {
                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        // A stale error is ignored entirely, including the dialog and the refresh
                        // indicator, which the newest request's callback will clear.
                        if (seq != loadSeq) return;
                        dismissProgressDialog();
                        swipeRefresh.setRefreshing(false);
                        // Undoes the load-more increment so the failed page is requested again;
                        // page 1 stays 1.
                        if (pageNo > 1) pageNo--;
                        questionAdapter.loadMoreFail();
                    }

                    @Override
                    public void onResult(WordHomeworkListBean response) {
                        // Stale responses are dropped before any state changes, so pageNo and
                        // questionList only follow the newest request.
                        if (seq != loadSeq) return;
                        dismissProgressDialog();
                        swipeRefresh.setRefreshing(false);
                        if (response == null || response.Code != 0 || response.Data == null) {
                            if (pageNo > 1) pageNo--;
                            questionAdapter.loadMoreFail();
                            return;
                        }

                        // Page 1 replaces the list (filter change, refresh, first load); later
                        // pages append.
                        if (pageNo == 1) {
                            questionList.clear();
                        }

                        if (response.Data.ResultData != null && !response.Data.ResultData.isEmpty()) {
                            questionList.addAll(response.Data.ResultData);
                            questionAdapter.loadMoreComplete();
                            // A short page means no more data: with pageSize 50, a page of 37
                            // items marks the end right away, while a full page of 50 allows
                            // another load-more.
                            if (response.Data.ResultData.size() < pageSize) {
                                questionAdapter.loadMoreEnd();
                            }
                        } else {
                            if (pageNo == 1) {
                                // 首次无数据，保持空列表
                            } else {
                                questionAdapter.loadMoreEnd();
                            }
                        }

                        // The total comes from the server's TotalRecords, not from the number of
                        // loaded items.
                        tvTotalCount.setText(String.valueOf(response.Data.TotalRecords));
                        // New items arrive with default flags, so their checkbox state is
                        // recomputed from selectedIds after every page.
                        syncSelectionState();
                    }
                });
    }

    /** 加载已加入的词汇ID列表 */
    private void loadSelectedIds() {
        // Runs once from initView and rebuilds selectedIds from the server basket's nested groups,
        // tasks and question ids.
        int userId = PrefsHelper.getInt2(this, "userId", 0);
        sSharedApi.getShoppingList(userId, "222").compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<com.ly.teacher.lyteacher.bean.ShoppingBean>(this) {
                    @Override
                    public void onResult(com.ly.teacher.lyteacher.bean.ShoppingBean response) {
                        // Cleared before the success check, so an unsuccessful response leaves the
                        // set empty and the count at 0.
                        selectedIds.clear();
                        if (response != null && "0000".equals(response.Code) && response.Shopping != null) {
                            List<ShoppingBean.ShoppingData.ShoppingListItem> itemList = response.Shopping.List;
                            if (itemList != null) {
                                // Groups or tasks without a list are skipped; a duplicate QId
                                // across tasks is stored once because the set ignores repeats.
                                for (ShoppingBean.ShoppingData.ShoppingListItem item : itemList) {
                                    List<ShoppingBean.ShoppingData.ShoppingListItem.TaskItem> tasks = item.List;
                                    if (tasks == null) continue;
                                    for (ShoppingBean.ShoppingData.ShoppingListItem.TaskItem task : tasks) {
                                        if (task.QIds == null) continue;
                                        for (ShoppingBean.ShoppingData.ShoppingListItem.TaskItem.QIdItem qid : task.QIds) {
                                            selectedIds.add(qid.QId);
                                        }
                                    }
                                }
                            }
                        }
                        // The basket may answer after the first page, so the loaded items are
                        // re-marked here as well.
                        syncSelectionState();
                    }
                });
    }

    /** 初始化筛选栏 UI */
    private void initFilters() {
        // 1. Book类型 — 从 API 加载

        // 2. 字母
        List<String> letterLabels = new ArrayList<>();
        // Row 2 is "全部" followed by A to Z, matching the 'A' + index - 1 mapping in loadQuestions.
        letterLabels.add("全部");
        for (char c = 'A'; c <= 'Z'; c++) {
            letterLabels.add(String.valueOf(c));
        }
        buildFilterChips(llFilter2, letterLabels.toArray(new String[0]), letterIndex,
                (ItemSelectListener) this::selectLetter);

        // 5. 测试状态
        buildFilterChips(llFilter5, new String[]{"全部", "未测", "已测"}, statusIndex,
                (ItemSelectListener) this::selectStatus);

        // 从 API 加载筛选数据（筛选1/3/4），完成后触发 loadQuestions
        loadFilterData();
    }

    // ============ 选中状态管理 ============

    private void removeFromSelection(WordHomeworkListBean.DataBean.ResultDataBean item, int position) {
        // The server is asked first; isSelected, selectedIds and the count change only after a
        // "0000" reply, so a failure leaves the checkbox as it was.
        showProgressDialog();
        int userId = PrefsHelper.getInt2(this, "userId", 0);
        sSharedApi.removeShoppingItem(userId, "双新词汇", 1, item.QuestionId,
                "YOUR_SHOPPING_API_KEY")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<ShoppingResponseBean>(this) {
                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        dismissProgressDialog();
                    }

                    @Override
                    public void onResult(ShoppingResponseBean response) {
                        dismissProgressDialog();
                        // The position captured at click time is used to redraw just that row
                        // rather than the whole list.
                        if (response != null && "0000".equals(response.Code)) {
                            item.isSelected = false;
                            selectedIds.remove(item.QuestionId);
                            questionAdapter.notifyItemChanged(position);
                            updateSelectionUi();
                        } else {
                            // Shows the server's Message when there is a response, and a fixed
                            // text when the response is null.
                            Toast.makeText(VocabularyListActivity.this,
                                    response != null ? response.Message : "移除失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void addToSelection(WordHomeworkListBean.DataBean.ResultDataBean item, int position) {
        showProgressDialog();
        int userId = PrefsHelper.getInt2(this, "userId", 0);
        // Adds the question under the current articleId parsed as an int; on success the item is
        // checked and the count goes up by one.
        sSharedApi.addShoppingItem(userId, "双新词汇", 30,
                Integer.parseInt(articleId), item.QuestionId, 1, 1, 1, 1, 1,
                "YOUR_SHOPPING_API_KEY")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<ShoppingResponseBean>(this) {
                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        dismissProgressDialog();
                    }

                    @Override
                    public void onResult(ShoppingResponseBean response) {
                        dismissProgressDialog();
                        if (response != null && "0000".equals(response.Code)) {
                            item.isSelected = true;
                            selectedIds.add(item.QuestionId);
                            questionAdapter.notifyItemChanged(position);
                            updateSelectionUi();
                        } else {
                            Toast.makeText(VocabularyListActivity.this,
                                    response != null ? response.Message : "添加失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Only a positive answer calls clearSelection; cancel or a tap outside just closes the dialog.
     */
    private void showClearConfirm(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(true);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                clearSelection();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Empties the whole server basket; on success the local set is cleared and every loaded item
     * is unchecked through syncSelectionState.
     */
    private void clearSelection() {
        showProgressDialog();
        int userId = PrefsHelper.getInt2(this, "userId", 0);
        sSharedApi.clearShopping(userId, "222").compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<ShoppingResponseBean>(this) {
                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        dismissProgressDialog();
                    }

                    @Override
                    public void onResult(ShoppingResponseBean response) {
                        dismissProgressDialog();
                        if (response != null && "0000".equals(response.Code)) {
                            selectedIds.clear();
                            syncSelectionState();
                        } else {
                            Toast.makeText(VocabularyListActivity.this,
                                    response != null ? response.Message : "清空失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Copies basket membership from selectedIds onto every loaded item and redraws the whole list,
     * since any number of rows may have changed.
     */
    private void syncSelectionState() {
        for (WordHomeworkListBean.DataBean.ResultDataBean item : questionList) {
            item.isSelected = selectedIds.contains(item.QuestionId);
        }
        questionAdapter.notifyDataSetChanged();
        updateSelectionUi();
    }

    /**
     * The bottom bar follows the set size: with 0 the clear button is hidden and the submit button
     * turns gray, and with 1 or more both switch to their active look.
     */
    private void updateSelectionUi() {
        int count = selectedIds.size();
        tvSelectedCount.setText(String.valueOf(count));
        if (count > 0) {
            tvClear.setVisibility(View.VISIBLE);
            tvSubmit.setBackgroundResource(R.drawable.bg_filter_chip_selected_l);
        } else {
            tvClear.setVisibility(View.GONE);
            tvSubmit.setBackgroundResource(R.drawable.bg_btn_gray);
        }
    }

    /**
     * The dialog is created lazily and reused by list loads and basket actions; showing it while
     * already visible only updates the message.
     */
    private void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this);
        }
        progressDialog.setMessage("加载中");
        if (!progressDialog.isShowing()) {
            progressDialog.showIfHidden();
        }
    }

    /**
     * Safe to call when no dialog was ever created or it is already hidden.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancelIfShowing();
        }
    }

    /**
     * Rounds to the nearest pixel: at density 2.75, 12dp gives 12 * 2.75 + 0.5 = 33.5, which
     * truncates to 33px.
     */
    private int dpToPx(float dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vocabulary_list;
    }

    @Override
    public void initListener() {
    }

    @OnClick({R.id.iv_back, R.id.tv_clear, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_clear:
                // Clearing an empty basket is skipped without asking.
                if (selectedIds.isEmpty()) return;
                showClearConfirm("提示", "确定要清空所有题目么？");
                break;
            case R.id.tv_submit:
                // Moving on to the practice screen requires at least one word in the basket;
                // otherwise a toast asks the user to add words first.
                if (!selectedIds.isEmpty()) {
                    PracticeModeActivity.start(this);
                } else {
                    Toast.makeText(this, "请先选择词汇加入试题篮", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Inner class, so the adapter shares the activity's context and questionList; its child-click
     * registrations feed the listener set in initView.
     */
    class QuestionAdapter extends BaseQuickAdapter<WordHomeworkListBean.DataBean.ResultDataBean, BaseViewHolder> {

        public QuestionAdapter(int layoutResId, List<WordHomeworkListBean.DataBean.ResultDataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, WordHomeworkListBean.DataBean.ResultDataBean item) {
            // Missing phonetic or meaning text is shown as an empty string; setGone with true
            // keeps the level tag visible, so it disappears only when CurriculumLevel is empty.
            helper.setText(R.id.tv_question_content, item.QuestionContent)
                    .setText(R.id.tv_pron, item.phonetic != null ? item.phonetic : "")
                    .setText(R.id.tv_level, item.CurriculumLevel)
                    .setText(R.id.tv_answers, item.meaning != null ? item.meaning : "")
                    .setText(R.id.tv_city_score_rate, "全市掌握率: " + item.CityScoreRateText)
                    .setText(R.id.tv_class_score_rate, "班级掌握率: " + item.ClassScoreRateText)
                    .setGone(R.id.tv_level, !TextUtils.isEmpty(item.CurriculumLevel));

            LinearLayout llCheckbox = helper.getView(R.id.ll_checkbox);
            TextView tvCheckbox = helper.getView(R.id.tv_checkbox);

            // Registration is repeated on every bind, which is what routes taps on these two views
            // to the item-child listener.
            helper.addOnClickListener(R.id.ll_checkbox);
            helper.addOnClickListener(R.id.tv_detail);

            // Checkbox appearance comes only from item.isSelected, which syncSelectionState and
            // the add and remove callbacks keep in line with selectedIds.
            if (item.isSelected) {
                llCheckbox.setBackgroundResource(R.drawable.bg_checkbox_checked);
            } else {
                llCheckbox.setBackgroundResource(R.drawable.bg_checkbox_unchecked);
            }
        }
    }
}
