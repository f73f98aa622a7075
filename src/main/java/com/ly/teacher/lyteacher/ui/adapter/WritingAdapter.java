/*
 * Shows score cards comparing two drafts of a writing assignment. Each row parses the item's JSON
 * content for its title and body and takes a draft number from the list given to setDrafts. It
 * sums three sub-scores against their totals into a one-decimal score and a percentage bar. Row 0
 * is the current draft and may show the off-topic icon; any other row is the comparison draft.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.ContentBean;
import com.ly.teacher.lyteacher.bean.DraftContrastBean;
import com.ly.teacher.lyteacher.bean.WritingDetailBean;
import com.ly.teacher.lyteacher.utils.AppUtils;
import com.ly.teacher.lyteacher.utils.JsonUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class WritingAdapter extends BaseQuickAdapter<DraftContrastBean.DataBean, BaseViewHolder> {
    /**
     * Drafts supplied by setDrafts. The list is empty by default, which leaves both draft numbers
     * at 1.
     */
    private List<WritingDetailBean.DataBean.DraftsBean> mDrafts = new ArrayList<>();

    public WritingAdapter(int layoutResId, @Nullable List<DraftContrastBean.DataBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, DraftContrastBean.DataBean item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvBody = helper.getView(R.id.tv_body);
        ContentBean contentBean = JsonUtils.fromJson(item.getAssignmentHistoryContent(), ContentBean.class);
        AppUtils.setStyledText(contentBean.getAss_Title(), tvTitle);
        tvBody.setText(Html.fromHtml(contentBean.getAss_Body()));
        int layoutPosition = helper.getLayoutPosition();
        ImageView ivSrc = helper.getView(R.id.iv_src);
        TextView tvPosition = helper.getView(R.id.tv_position);

        int draftPosition1 = 1;
        int draftPosition2 = 1;
        // Scans every draft. The last selected draft with a current position sets draftPosition1,
        // and the last with a before position sets draftPosition2, so a single draft can set both.
        for (int i = 0; i < mDrafts.size(); i++) {
            WritingDetailBean.DataBean.DraftsBean draftsBean = mDrafts.get(i);
            if (draftsBean.isSelect() && draftsBean.getCurrentPosition() != -1) {
                draftPosition1 = draftsBean.getDraftPosition();
            }

            if (draftsBean.isSelect() && draftsBean.getBeforPosition() != -1) {
                draftPosition2 = draftsBean.getDraftPosition();
            }
        }
        // Swaps so the smaller number belongs to the comparison draft and the larger to the
        // current one. For example, 3 and 1 become 1 and 3, so row 0 reads "第3稿" and row 1 reads
        // "第1稿".
        if (draftPosition1 >draftPosition2){
            //交换
            int temp = draftPosition1;
            draftPosition1 = draftPosition2;
            draftPosition2 = temp;
        }
        if (layoutPosition == 0) {
            tvPosition.setText("当前稿：第" + draftPosition2 + "稿");
            // The off-topic icon shows only when the flag is the string "1", and only on row 0.
            if (item.getOffTopic().equals("1")) {
                ivSrc.setVisibility(View.VISIBLE);
            } else {
                ivSrc.setVisibility(View.GONE);
            }
        } else {
            tvPosition.setText("对比稿：第" + draftPosition1 + "稿");
            ivSrc.setVisibility(View.GONE);
        }
        TextView tv_totalScore = helper.getView(R.id.tv_score);
        TextView tv_scoreTotal = helper.getView(R.id.tv_totalScore);
        String contentTotal = item.getContentTotal();
        String languageTotal = item.getLanguageTotal();
        String structTotal = item.getStructTotal();

        TextView tv_contentScore = helper.getView(R.id.tv_contentScore);
        TextView tv_contentTotalScore = helper.getView(R.id.tv_contentTotalScore);
        String content = item.getContent();
        // An empty score becomes "0" so the parse below receives a number; language and struct get
        // the same treatment.
        if (TextUtils.isEmpty(content)) {
            content = "0";
        }
        tv_contentScore.setText(content);
        tv_contentTotalScore.setText("/" + contentTotal + "分");

        TextView tv_languageScore = helper.getView(R.id.tv_languageScore);
        TextView tv_languageTotalScore = helper.getView(R.id.tv_languageTotalScore);
        String language = item.getLanguage();
        if (TextUtils.isEmpty(language)) {
            language = "0";
        }
        tv_languageScore.setText(language);

        tv_languageTotalScore.setText("/" + languageTotal + "分");

        TextView tv_StructScore = helper.getView(R.id.tv_StructScore);
        TextView tv_StructTotalScore = helper.getView(R.id.tv_StructTotalScore);
        String struct = item.getStruct();
        if (TextUtils.isEmpty(struct)) {
            struct = "0";
        }
        tv_StructScore.setText(struct);
        tv_StructTotalScore.setText("/" + structTotal + "分");

        // For example, sub-scores of 8.5, 7 and 4 sum to 19.5, and totals of 10, 10 and 5 give 25.
        float totolScore = Float.parseFloat(content) + Float.parseFloat(language) + Float.parseFloat(struct);
        int i = Integer.parseInt(contentTotal) + Integer.parseInt(languageTotal) + Integer.parseInt(structTotal);
        //保留一位小数点
        BigDecimal bg = new BigDecimal(totolScore);
        // The BigDecimal holds the float's exact binary value and is then rounded half up to one
        // decimal before converting back. For example, 19.5 displays as "19.5".
        float f1 = bg.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        tv_totalScore.setText(f1 + "");
        String scoreTotal = "/" + i + "分";
        tv_scoreTotal.setText(scoreTotal);

        ProgressBar progressBar = helper.getView(R.id.progressBar);
        // For example, 19.5 / 25 = 0.78 gives 78. The cast truncates, so 0.789 also gives 78.
        progressBar.setProgress((int) ((totolScore / i) * 100));
        progressBar.setMax(100);
    }




    /**
     * Stores the list reference; rows show the new draft numbers the next time they are bound.
     */
    public void setDrafts(List<WritingDetailBean.DataBean.DraftsBean> drafts) {
        mDrafts = drafts;
    }


}
