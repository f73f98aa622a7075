/*
 * Binds each listening question to a row with a styled title, its first example, the audio
 * controls, a selection highlight, a nested QuestionImageAdapter list of the item's entries with
 * tap-to-enlarge image dialogs, and an answer panel that can be expanded. Taps on the selection
 * area or on any nested entry report the outer row's layout position to the PositionClickListener.
 * Expanded rows are remembered in expandedRows by layout position, and the state is read back on
 * every bind. Playback state lives in adapter-wide fields: setMaxProgress only stores a value,
 * while updatePlayState stores the rest and redraws the old and new rows. Progress is drawn only
 * after setMaxProgress has stored a positive value.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.AnswerBean;
import com.ly.teacher.lyteacher.bean.ExamplesBean;
import com.ly.teacher.lyteacher.bean.ListenerQuestionListBean;
import com.ly.teacher.lyteacher.utils.AppUtils;
import com.ly.teacher.lyteacher.utils.DensityUtils;
import com.ly.teacher.lyteacher.widget.ImageDialog;

import java.util.List;

public class ListenerQuestionAdapter6 extends BaseQuickAdapter<ListenerQuestionListBean.ListBeanX, BaseViewHolder> {

    /**
     * One flag for the whole adapter, not per row. Each row's own state is kept in expandedRows.
     */
    private boolean expanded = false;
    /**
     * Keyed by layout position. A key that is absent reads as false, so every row starts collapsed
     * until its tv_expand is tapped.
     */
    private final SparseBooleanArray expandedRows = new SparseBooleanArray();
    /**
     * Receives the outer row's layout position for selection taps. While it is null, those taps do
     * nothing.
     */
    private PositionClickListener clickListener;
    /**
     * Holds the most recently created dialog, because the dismiss handlers read this field at
     * click time and so close whichever dialog was opened last.
     */
    private ImageDialog imageDialog;

    /**
     * -1 matches no layout position, so before the first updatePlayState call every row draws the
     * idle play state.
     */
    private int selectedPosition = -1;//已选择项
    /**
     * While this is 0 or less, even the selected row draws the idle state with no progress.
     */
    private int maxProgress;
    private int progress;
    /**
     * On the selected row, false draws play_room_big with progress and time, and true draws only
     * pause_room_big.
     */
    private boolean selected;

    public ListenerQuestionAdapter6(int layoutResId, @Nullable List<ListenerQuestionListBean.ListBeanX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListenerQuestionListBean.ListBeanX item) {
        // Requires the item's list to have at least one entry. With BaseQuickAdapter's setGone,
        // true means VISIBLE, so rlytAudio shows only when the first entry is marked isArrange.
        if (item.getList().get(0).isArrange) {
            helper.setGone(R.id.rlytAudio, true);
        } else {
            helper.setGone(R.id.rlytAudio, false);
        }

        // Captured once per bind and used by the click closures, as the expandedRows key and in
        // the comparison with selectedPosition.
        final int layoutPosition = helper.getLayoutPosition();
        TextView tvTitle = helper.getView(R.id.tv_title);
        String content = item.getContent();
        AppUtils.setStyledText(content, tvTitle);

        List<ExamplesBean> examplesList = item.getExamplesList();
        // Only the first example is shown, prefixed with "例.". An empty list leaves tv_example as
        // it is.
        if (examplesList.size() > 0) {
            TextView tvExample = helper.getView(R.id.tv_example);
            AppUtils.setStyledText("例." + examplesList.get(0).getContent(), tvExample);
        }

        String audUrl = item.getAudUrl();
        // llytPlay is visible only when the question has a non-empty audio URL.
        if (TextUtils.isEmpty(audUrl)) {
            helper.setGone(R.id.llytPlay, false);
        } else {
            helper.setGone(R.id.llytPlay, true);
        }

        RecyclerView rv_img = helper.getView(R.id.rv_img);

        LinearLayout llyt_select = helper.getView(R.id.llyt_select);
        helper.addOnClickListener(R.id.llyt_select);
        //改变背景色
        if (item.isSelect()) {
            llyt_select.setBackgroundResource(R.drawable.bg_face_green);
            helper.setImageResource(R.id.iv_icon, R.mipmap.green_right);
        } else {
            llyt_select.setBackgroundResource(R.drawable.bg_face_gray);
            helper.setImageResource(R.id.iv_icon, R.mipmap.icon_unselect);
        }

        // The same list object feeds the nested adapter and is indexed by the nested click
        // handler, so nested positions map directly to entries in it.
        List<ListenerQuestionListBean.ListBeanX.ListBean> listBeans = item.getList();
        // A new layout manager and a new nested adapter are created on every bind, which replaces
        // whatever the recycled RecyclerView showed before.
        rv_img.setLayoutManager(new LinearLayoutManager(mContext));
        QuestionImageAdapter adapter = new QuestionImageAdapter(R.layout.item_question_image6, listBeans);
        rv_img.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // The position here is the nested adapter's, so it picks the tapped entry's
                    // own image URL rather than the question's.
                    case R.id.iv_icon://大图
                        imageDialog = new ImageDialog(mContext);
                        imageDialog.show();
                        imageDialog.setImageUrl(listBeans.get(position).getImgUrl());
                        imageDialog.setOnPhotoClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                imageDialog.dismiss();
                            }
                        });
                        break;
                }
            }
        });

        ImageView ivEnlarge = helper.getView(R.id.ivEnlarge);
        String imgUrl = item.getImgUrl();
        // When the question has no image URL the button is GONE, so the listener attached below
        // receives no taps.
        if (TextUtils.isEmpty(imgUrl)) {
            ivEnlarge.setVisibility(View.GONE);
        } else {
            ivEnlarge.setVisibility(View.VISIBLE);
        }
        ivEnlarge.setOnClickListener(new View.OnClickListener() {//大图

            @Override
            public void onClick(View v) {
                imageDialog = new ImageDialog(mContext);
                imageDialog.show();
                imageDialog.setImageUrl(item.getImgUrl());
                imageDialog.setOnPhotoClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        imageDialog.dismiss();
                    }
                });
            }


        });


        // Reports the outer row's layoutPosition instead of the nested position, so tapping any
        // entry selects the whole question, just as a tap on llyt_select does.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (clickListener != null) {
                    clickListener.onClick(layoutPosition);
                }
            }
        });
        llyt_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onClick(layoutPosition);
                }
            }
        });

        LinearLayout llyt_answer = helper.getView(R.id.llyt_answer);
        TextView tv_expand = helper.getView(R.id.tv_expand);
        // Reading the stored flag on bind restores the panel and the button colors after
        // recycling. Unknown positions read false and show collapsed.
        boolean rowExpanded = expandedRows.get(layoutPosition);
        llyt_answer.setVisibility(rowExpanded ? View.VISIBLE : View.GONE);
        tv_expand.setTextColor(mContext.getResources().getColor(rowExpanded ? R.color.green : R.color.white));
        tv_expand.setBackgroundResource(rowExpanded ? R.drawable.bg_face_white_green : R.drawable.bg_face_blue);
        tv_expand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle updates the map and this row's views directly without notifying the
                // adapter, so only this row changes. expanded ends up holding whichever value the
                // last toggle on any row set.
                if (expandedRows.get(layoutPosition)) {
                    expandedRows.put(layoutPosition, false);
                    llyt_answer.setVisibility(View.GONE);
                    tv_expand.setTextColor(mContext.getResources().getColor(R.color.white));
                    tv_expand.setBackgroundResource(R.drawable.bg_face_blue);
                    expanded = false;
                } else {
                    expandedRows.put(layoutPosition, true);
                    llyt_answer.setVisibility(View.VISIBLE);
                    tv_expand.setTextColor(mContext.getResources().getColor(R.color.green));
                    tv_expand.setBackgroundResource(R.drawable.bg_face_white_green);
                    expanded = true;
                }
            }
        });
        LinearLayout llyt_content = helper.getView(R.id.llyt_content);
        // A recycled row may still hold answer views from its previous item. Clearing first stops
        // them from piling up across binds.
        llyt_content.removeAllViews();
        // One TextView is added per entry whose first answer is non-empty. For example, entries
        // with first answers "a", "" and no answers at all produce a single line.
        for (ListenerQuestionListBean.ListBeanX.ListBean answersBean : listBeans) {
            List<AnswerBean> answerList = answersBean.getAnswers();
            if (answerList.size() > 0) {
                String answer = answerList.get(0).getContent();
                if (!TextUtils.isEmpty(answer)) {
                    TextView tvAnswer = new TextView(mContext);
                    tvAnswer.setTextSize(14);
                    tvAnswer.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Each answer line gets a 2dp bottom margin, converted to pixels for the
                    // current density.
                    params.bottomMargin = DensityUtils.dp2px(mContext, 2);
                    tvAnswer.setLayoutParams(params);
                    AppUtils.setStyledText(answer, tvAnswer);
                    llyt_content.addView(tvAnswer);
                }
            }
        }

        // A tap on ivPlay goes to whatever OnItemChildClickListener is set on this adapter, which
        // is expected to drive playback and then call updatePlayState.
        helper.addOnClickListener(R.id.ivPlay);

        ImageView ivPlay = helper.getView(R.id.ivPlay);
        ProgressBar progressBar = helper.getView(R.id.pbPlay);
        TextView mCurrentPosition = helper.getView(R.id.tvCurrentPosition);

        // Only the row matching selectedPosition can show progress. For example, with maxProgress
        // 60000 and progress 3000 the ratio is 0.05, so the time shows "00:03" but the bar is not
        // set; with progress 6000 the ratio is 0.1 and the bar moves to 6000.
        if (selectedPosition == layoutPosition) {
            if (maxProgress > 0) {
                if (!selected) {
                    ivPlay.setImageResource(R.mipmap.play_room_big);
                    float p = progress;
                    float max = maxProgress;
                    progressBar.setMax(maxProgress);
                    // Float division is used so the ratio is not truncated to 0. At or below 0.06
                    // the bar keeps its previous value.
                    if ((p / max) > 0.06) progressBar.setProgress(progress);
                    mCurrentPosition.setText(formatTime(progress));
                    mCurrentPosition.setVisibility(View.VISIBLE);
                } else {
                    ivPlay.setImageResource(R.mipmap.pause_room_big);
                }
            } else {
                // A selected row with no positive maximum is shown like an unselected one: pause
                // icon, empty bar and the time hidden.
                ivPlay.setImageResource(R.mipmap.pause_room_big);
                progressBar.setProgress(0);
                mCurrentPosition.setVisibility(View.GONE);
            }

        } else {
            ivPlay.setImageResource(R.mipmap.pause_room_big);
            progressBar.setProgress(0);
            mCurrentPosition.setVisibility(View.GONE);
        }

    }

    /**
     * Splits milliseconds into days, hours, minutes, seconds and milliseconds, then returns only
     * "mm:ss". For example, 125000 gives "02:05", and 3725000 (1h 2m 5s) also gives "02:05"
     * because hours are dropped.
     */
    public String formatTime(long time) {
        String showTime = "00:00";
        final long d, h, m, s, mi;
        // The units are int, but multiplying by the long quotients promotes each subtraction to
        // long.
        final int day = 24 * 60 * 60 * 1000;
        final int hour = 60 * 60 * 1000;
        final int minute = 60 * 1000;
        final int second = 1000;
        d = time / day;
        h = (time - d * day) / hour;
        m = (time - d * day - h * hour) / minute;
        s = (time - d * day - h * hour - m * minute) / second;
        mi = time - d * day - h * hour - m * minute - s * second;


        showTime = (d < 10 ? "0" + d : "" + d)
                + (h < 10 ? "0" + h : "" + h)
                + ":" + (m < 10 ? "0" + m : "" + m)
                + ":" + (s < 10 ? "0" + s : "" + s)
                + "." + (mi < 10 ? "0" + mi : "" + mi) + (mi < 100 ? "0" + mi : "" + mi);
        showTime = (m < 10 ? "0" + m : "" + m)
                + ":" + (s < 10 ? "0" + s : "" + s);
        return showTime;
    }

    public void setClickListener(PositionClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface PositionClickListener {
        void onClick(int position);
    }

    /**
     * Stores the new state and redraws both the newly selected row and the previous one, so the
     * previous row falls back to the idle state because it no longer matches selectedPosition.
     */
    public void updatePlayState(int progress, int selectedPosition, int oldPosition, boolean selected) {
        this.selected = selected;
        this.progress = progress;
        this.selectedPosition = selectedPosition;

        notifyItemChanged(selectedPosition);
        notifyItemChanged(oldPosition);
    }

    /**
     * Does not redraw anything. The value takes effect on the next bind, for example the one
     * triggered by updatePlayState.
     */
    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }
}
