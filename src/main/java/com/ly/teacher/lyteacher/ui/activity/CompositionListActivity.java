/*
 * Lists the teacher's composition propositions that match a search keyword. refreshSearch is the
 * single loader: it runs on start, on the keyboard's search action, after the create or scale
 * screens return RESULT_OK, and when the delete dialog calls it. Each load refills the shared list
 * in place and shows the empty view when nothing is left. A row's buttons either open the delete
 * dialog or start ScaleSelectionActivity with that row's id, current scale and grade.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseGuActivity;
import com.ly.teacher.lyteacher.bean.WritingPropositionBean;
import com.ly.teacher.lyteacher.network.ActivityObserver;
import com.ly.teacher.lyteacher.network.RxSchedulers;
import com.ly.teacher.lyteacher.ui.dialogfragment.DeletePropositionDialogFragment;
import com.ly.teacher.lyteacher.utils.PrefsHelper;
import com.ly.teacher.lyteacher.utils.StatusBarUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qiu.niorgai.StatusBarCompat;

/**
 * The teacher's composition topics (propositions): search, create, delete, and the scoring scale
 * of each topic. Opened from the homework types (MainActivity.openCompositionList).
 */
public class CompositionListActivity extends BaseGuActivity {
    /**
     * onActivityResult does not tell these codes apart; a RESULT_OK from either screen reloads the
     * list.
     */
    private static final int REQUEST_CREATE = 1001;
    private static final int REQUEST_SCALE = 1003;

    /**
     * Read on each load, so the results always follow the current text.
     */
    private EditText etSearch;
    private final List<WritingPropositionBean.ResultBean.DataBean> propositions = new ArrayList<>();
    private PropositionAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_composition_list;
    }

    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        // A white status bar needs dark icons to stay readable.
        StatusBarUtils2.setLightStatusBar(this, true);
        etSearch = findViewById(R.id.et_search);
        RecyclerView rvLayout = findViewById(R.id.rv_layout);
        rvLayout.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PropositionAdapter(R.layout.item_composition_proposition, propositions);
        rvLayout.setAdapter(adapter);
    }

    @Override
    public void initData() {
        refreshSearch();
    }

    @Override
    public void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_write_translation).setOnClickListener(v -> WriteTranslationActivity.show(this));
        findViewById(R.id.tv_create).setOnClickListener(v ->
                startActivityForResult(new Intent(this, CustomPropositionActivity.class), REQUEST_CREATE));
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action reloads; other actions return false so default handling goes
            // on.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                refreshSearch();
                return true;
            }
            return false;
        });
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            WritingPropositionBean.ResultBean.DataBean item = propositions.get(position);
            if (view.getId() == R.id.tv_delete) {
                // The dialog gets the row's id; once it deletes, it calls refreshSearch to reload.
                DeletePropositionDialogFragment.newInstance(item.id).show(getSupportFragmentManager(), null);
            } else if (view.getId() == R.id.tv_set_scale) {
                Intent intent = new Intent(this, ScaleSelectionActivity.class);
                intent.putExtra("proposition_id", item.id);
                intent.putExtra("selected_scale_id", item.scaleId);
                intent.putExtra("gradeName", item.gradeName);
                startActivityForResult(intent, REQUEST_SCALE);
            }
        });
    }

    /**
     * Loads the list again with the current search text; the delete dialog calls this after a
     * proposition is deleted.
     */
    public void refreshSearch() {
        Map<String, Object> params = new HashMap<>();
        // userId defaults to 0 when nothing is stored.
        params.put("UserId", PrefsHelper.getInt2(this, "userId", 0));
        // The text is trimmed, so whitespace-only input searches with an empty keyword.
        params.put("Keyword", etSearch.getText().toString().trim());
        params.put("Token", "222");
        sSharedApi.listWritingPropositions(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<WritingPropositionBean>(this) {
                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        // On a network error the list is left as it was and the error view covers
                        // it.
                        mStateLayout.showErrorView();
                    }

                    @Override
                    public void onResult(WritingPropositionBean bean) {
                        // The list is cleared before the code is checked. A non-200 code therefore
                        // empties the list and shows a toast. A 200 code with no data empties it
                        // without a toast.
                        propositions.clear();
                        if (bean.code == 200 && bean.result != null && bean.result.data != null) {
                            propositions.addAll(bean.result.data);
                        } else if (bean.code != 200) {
                            Toast.makeText(CompositionListActivity.this, bean.message, Toast.LENGTH_SHORT).show();
                        }
                        adapter.notifyDataSetChanged();
                        // tv_empty follows the final list, so each failure case above also shows
                        // it.
                        findViewById(R.id.tv_empty).setVisibility(propositions.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code reloads on RESULT_OK; a cancelled screen leaves the list unchanged.
        if (resultCode == RESULT_OK) {
            refreshSearch();
        }
    }

    private static class PropositionAdapter extends BaseQuickAdapter<WritingPropositionBean.ResultBean.DataBean, BaseViewHolder> {
        PropositionAdapter(int layoutResId, List<WritingPropositionBean.ResultBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, WritingPropositionBean.ResultBean.DataBean item) {
            helper.setText(R.id.tv_title, item.title);
            helper.setText(R.id.tv_requirement, item.requirement);
            // A null or empty scale name shows the default label instead.
            helper.setText(R.id.tv_scale, "评分量表：" + (TextUtils.isEmpty(item.scaleName) ? "系统默认" : item.scaleName));
            // Registering these child views is what routes their clicks to the item-child listener
            // set in initListener.
            helper.addOnClickListener(R.id.tv_delete);
            helper.addOnClickListener(R.id.tv_set_scale);
        }
    }
}
