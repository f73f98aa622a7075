/*
 * Binds the cards that compare two drafts of a writing task. Each item carries JSON for the
 * draft's title and HTML body, plus content, language and structure scores with their maximums.
 * These are summed into a one-decimal total and a percentage bar. The draft numbers on the cards
 * come from the list given to setDrafts, which is read every time a row binds. Row 0 shows the
 * higher draft number as the current draft, and every other row shows the lower one as the
 * comparison draft.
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

public class DraftContrastAdapter extends BaseQuickAdapter<DraftContrastBean.DataBean, BaseViewHolder> {
    /**
     * Starts empty, so until setDrafts is called both draft numbers stay 1.
     */
    private List<WritingDetailBean.DataBean.DraftsBean> drafts = new ArrayList<>();

    public DraftContrastAdapter(int layoutResId, @Nullable List<DraftContrastBean.DataBean> datas) {
        super(layoutResId, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, DraftContrastBean.DataBean item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_content = helper.getView(R.id.tv_content);
        // The item's history content is a JSON string that is parsed into a ContentBean on every
        // bind.
        ContentBean contentBean = JsonUtils.fromJson(item.getAssignmentHistoryContent(), ContentBean.class);
        AppUtils.setStyledText(contentBean.getAss_Title(), tv_title);
        tv_content.setText(Html.fromHtml(contentBean.getAss_Body()));

        int position = helper.getLayoutPosition();
        ImageView iv_offTopic = helper.getView(R.id.iv_content);
        TextView tv_current_draft = helper.getView(R.id.tv_index);
        int current = 1;
        int compare = 1;
        // A selected draft with a current position sets the current number, and one with a before
        // position sets the comparison number; when several match, the last one in the list wins.
        for (int i = 0; i< drafts.size(); i++) {
            WritingDetailBean.DataBean.DraftsBean draft = drafts.get(i);
            if (draft.isSelect() && draft.getCurrentPosition() != -1) {
                current = draft.getDraftPosition();
            }
            if (draft.isSelect() && draft.getBeforPosition() != -1) {
                compare = draft.getDraftPosition();
            }
        }
        // Swaps so that current is never larger than compare; current 3 and compare 1 become 1 and
        // 3, so row 0 reads draft 3 and row 1 reads draft 1.
        if (current > compare) {
            int temp = current;
            current = compare;
            compare = temp;
        }
        if (position == 0) {
            tv_current_draft.setText("当前稿：第" + compare + "稿");
            // The off-topic icon can show only on row 0, when the flag is "1"; the comparison row
            // always hides it.
            if (item.getOffTopic().equals("1")) {
                iv_offTopic.setVisibility(View.VISIBLE);
            } else {
                iv_offTopic.setVisibility(View.GONE);
            }
        } else {
            tv_current_draft.setText("对比稿：第" + current + "稿");
            iv_offTopic.setVisibility(View.GONE);
        }

        TextView tv_total_score = helper.getView(R.id.tv_total_score);
        TextView tv_total_full_score = helper.getView(R.id.tv_total_full_score);
        String contentTotal = item.getContentTotal();
        String languageTotal = item.getLanguageTotal();
        String structTotal = item.getStructTotal();

        TextView tv_content_score = helper.getView(R.id.tv_content_score);
        TextView tv_content_score_full = helper.getView(R.id.tv_content_score_full);
        String content = item.getContent();
        // An empty score is shown as "0" and also lets parseFloat below succeed; the maximum
        // scores get no such default and must be integer strings, or parseInt throws
        // NumberFormatException.
        content = TextUtils.isEmpty(content) ? "0" : content;
        tv_content_score.setText(content);
        tv_content_score_full.setText("/" + contentTotal + "分");
        TextView tv_language_score = helper.getView(R.id.tv_language_score);
        TextView tv_language_score_full = helper.getView(R.id.tv_language_score_full);
        String language = item.getLanguage();
        language = TextUtils.isEmpty(language) ? "0" : language;
        tv_language_score.setText(language);
        tv_language_score_full.setText("/" + languageTotal + "分");
        TextView tv_struct_score = helper.getView(R.id.tv_struct_score);
        TextView tv_struct_score_full = helper.getView(R.id.tv_struct_score_full);
        String struct = item.getStruct();
        struct = TextUtils.isEmpty(struct) ? "0" : struct;
        tv_struct_score.setText(struct);
        tv_struct_score_full.setText("/" + structTotal + "分");

        // For example, scores 12.5, 8 and 6 against maximums 15, 10 and 10 give a total of 26.5
        // out of 35.
        float totalScore = Float.parseFloat(content) + Float.parseFloat(language) + Float.parseFloat(struct);
        int totalFullScore = Integer.parseInt(contentTotal) + Integer.parseInt(languageTotal) + Integer.parseInt(structTotal);
        // The float is rounded half up to one decimal place, so 20.25 shows as "20.3".
        tv_total_score.setText(new BigDecimal(totalScore).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue() + "");
        tv_total_full_score.setText("/" + totalFullScore + "分");

        ProgressBar pb_total_score = helper.getView(R.id.pb_progress);
        // The percentage is truncated to an int: 26.5 / 35 × 100 = 75.71 gives a bar at 75 of 100.
        pb_total_score.setProgress((int) (totalScore / totalFullScore * 100));
        pb_total_score.setMax(100);
    }

    public void setDrafts(List<WritingDetailBean.DataBean.DraftsBean> drafts) {
        this.drafts = drafts;
    }
}
