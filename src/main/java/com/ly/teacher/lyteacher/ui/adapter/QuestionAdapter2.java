/*
 * Binds groups of listening questions in a BaseQuickAdapter list. Each row shows the group's
 * optional image, audio block and styled text, a nested list of its sub-items, and playback state
 * for the row that is playing. Sub-items of type 54 go to a ListenerQuestionAdapter whose image
 * taps open QuestionDetailDialogFragment; other types go to a QuestionOptionAdapter. Taps on the
 * row or on any nested row are reported to OnQuestionClickListener as the row's position. The
 * player drives the progress display by calling setMaxProgress and then updateSelection, which
 * stores the state and rebinds the new and previous rows.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.ListenerQuestionListBean;
import com.ly.teacher.lyteacher.ui.dialogfragment.QuestionDetailDialogFragment;
import com.ly.teacher.lyteacher.utils.AppUtils;
import com.ly.teacher.lyteacher.utils.BaseFragment;

import java.util.List;

public class QuestionAdapter2 extends BaseQuickAdapter<ListenerQuestionListBean.ListBeanX, BaseViewHolder> {
    /**
     * Receives the row's layout position for every tap handled in convert; it may be null, in
     * which case the taps are dropped.
     */
    private OnQuestionClickListener itemClickListener;
    /**
     * Row whose audio is playing; -1 matches no row, so every row shows the idle play icon.
     */
    private int selectedPosition = -1;
    /**
     * Shared by all rows but read only for the row at selectedPosition; progress is formatted as
     * milliseconds by formatDuration.
     */
    private int maxProgress;
    private int progress;
    private boolean isFinished;
    /**
     * Supplies the child fragment manager that the question detail dialog is shown on.
     */
    private final BaseFragment fragment;

    public QuestionAdapter2(int layoutResId, @Nullable List<ListenerQuestionListBean.ListBeanX> data, BaseFragment fragment) {
        super(layoutResId, data);
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, ListenerQuestionListBean.ListBeanX item) {
        // The arranged mark (item_layout) shows only when the first sub-item is arranged; setGone
        // with true shows it. getList() must not be empty, since get(0) is read unconditionally.
        if (item.getList().get(0).isArrange) {
            helper.setGone(R.id.item_layout, true);
        } else {
            helper.setGone(R.id.item_layout, false);
        }
        // Captured at bind time, so every click handler in this row reports this value and is only
        // as current as the row's last rebind.
        final int layoutPosition = helper.getLayoutPosition();
        // Routes taps on the play button to BaseQuickAdapter's item child click listener rather
        // than to OnQuestionClickListener.
        helper.addOnClickListener(R.id.ivState);
        ImageView ivState = helper.getView(R.id.ivState);
        ProgressBar progressBar = helper.getView(R.id.progressBar);
        RelativeLayout rlRoot = helper.getView(R.id.rlRoot);
        rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onQuestionClick(layoutPosition);
                }
            }
        });
        // Selected rows get the highlighted background and red dot; the else branch resets both,
        // because holders are reused for other rows.
        if (item.isSelect()) {
            rlRoot.setBackgroundResource(R.drawable.text_gradient_bk);
            helper.setImageResource(R.id.ivDot, R.mipmap.icon_red_dot);
        } else {
            rlRoot.setBackgroundResource(R.drawable.text_gradient_bk2);
            helper.setImageResource(R.id.ivDot, R.mipmap.dot_circle_blue);
        }
        //音频加载
        LinearLayout linearLayout = helper.getView(R.id.not_empty_view);
        ImageView ivImg = helper.getView(R.id.ivImg);

        //加载图片
        String imgUrl = item.getImgUrl();
        String audUrl = item.getAudUrl();
        // The audio block is hidden when the group has no audio URL and shown otherwise.
        if (TextUtils.isEmpty(audUrl)) {
            linearLayout.setVisibility(View.GONE);
        } else {
            linearLayout.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(imgUrl)) {
            ivImg.setVisibility(View.GONE);
        } else {
            ivImg.setVisibility(View.VISIBLE);
            // Both branches load the image with the same placeholder and error color.
            if (imgUrl.contains("http")) {
                Glide.with(mContext).
                        load(imgUrl)
                        .apply(new RequestOptions().placeholder(R.color.test_paper_placeholder)
                                .error(R.color.test_paper_placeholder))
                        .into(ivImg);
            } else {
                Glide.with(mContext).
                        load("" + imgUrl)
                        .apply(new RequestOptions().placeholder(R.color.test_paper_placeholder)
                                .error(R.color.test_paper_placeholder))
                        .into(ivImg);
            }
        }

        //加载文字
        String content = item.getContent();
        TextView myQuestionValue = helper.getView(R.id.qusestion_view);
        if (TextUtils.isEmpty(content)) {
            myQuestionValue.setVisibility(View.GONE);
        } else {
            myQuestionValue.setVisibility(View.VISIBLE);
            // Non-empty content is rendered through AppUtils.setStyledText instead of plain
            // setText.
            AppUtils.setStyledText(content, myQuestionValue);
        }

        //加载选项
        String answer = "";
        RecyclerView optionListView = helper.getView(R.id.option_view);
        ListenerQuestionAdapter listener2QuestionStemAdapter;
        // The first sub-item's QType decides the nested adapter for the whole group, so getList()
        // must hold at least one entry.
        if (item.getList().get(0).QType == 54) {
            // If the first sub-item is selected, every sub-item is marked selected before the
            // nested list binds.
            if (item.getList().get(0).isSelect()) {
                for (ListenerQuestionListBean.ListBeanX.ListBean listBean : item.getList()) {
                    listBean.setSelect(true);
                }
            }
            // A new nested adapter and layout manager are created on each bind, so the nested list
            // reflects item.getList() as it is at that moment.
            listener2QuestionStemAdapter = new ListenerQuestionAdapter(R.layout.item_listener_question, item.getList());
            optionListView.setLayoutManager(new LinearLayoutManager(mContext));
            optionListView.setAdapter(listener2QuestionStemAdapter);
            listener2QuestionStemAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (itemClickListener != null) {
                    itemClickListener.onQuestionClick(layoutPosition);
                }
            });
            listener2QuestionStemAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                // Opens the detail dialog for the tapped sub-item, passing its image, name and id
                // and flagging it as subjective.
                if (view.getId() == R.id.ivImg) {
                    QuestionDetailDialogFragment questionDetailDialogFragment = new QuestionDetailDialogFragment();
                    Bundle bundle = new Bundle();
                    ListenerQuestionListBean.ListBeanX.ListBean listBean = item.getList().get(position);
                    bundle.putString("pic", listBean.getImgUrl());
                    bundle.putString("question", listBean.getName());
                    bundle.putString("questionId", listBean.getId());
                    bundle.putBoolean("isSubjective", true);
                    questionDetailDialogFragment.setArguments(bundle);
                    questionDetailDialogFragment.show(fragment.getChildFragmentManager(), null);
                }
            });
        } else {
            // Joins each sub-item's answer with three trailing spaces, so answers A and B give "A
            // B   ".
            List<ListenerQuestionListBean.ListBeanX.ListBean> list = item.getList();
            for (ListenerQuestionListBean.ListBeanX.ListBean listBean : list) {
                answer += listBean.getAnswer() + "   ";
            }
            QuestionOptionAdapter adapter = new QuestionOptionAdapter(R.layout.item_listener_option, list);
            optionListView.setLayoutManager(new LinearLayoutManager(mContext));
            optionListView.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (itemClickListener != null) {
                        itemClickListener.onQuestionClick(layoutPosition);
                    }
                }
            });
            // Option taps inside the nested list are forwarded to OnQuestionClickListener as this
            // row's position, like row taps.
            adapter.setOptionClickListener(new QuestionOptionAdapter.OptionClickListener() {
                @Override
                public void onOptionClick() {
                    if (itemClickListener != null) {
                        itemClickListener.onQuestionClick(layoutPosition);
                    }
                }
            });
        }

        //播放进度
        TextView tvDuration = helper.getView(R.id.tvDuration);
        // Only the playing row shows progress; every other row is reset to the play icon, an empty
        // bar and a hidden duration.
        if (selectedPosition == layoutPosition) {
            if (maxProgress > 0) {
                if (!isFinished) {
                    ivState.setImageResource(R.mipmap.ic_pause);
                    int totalProgress = maxProgress;
                    float percent = (float) progress / (float) totalProgress;
                    progressBar.setMax(maxProgress);
                    // The bar moves only once progress passes 6% of maxProgress: with maxProgress
                    // 60000, progress 3000 (5%) leaves the bar as it was, while 4000 (about 6.7%)
                    // sets it.
                    if (percent > 0.06) {
                        progressBar.setProgress(progress);
                    }
                    tvDuration.setText(formatDuration(progress));
                    tvDuration.setVisibility(View.VISIBLE);
                } else {
                    // When playback has finished, only the icon resets; the bar and duration text
                    // keep what they last showed until the row binds as unselected.
                    ivState.setImageResource(R.mipmap.ic_start_new);
                }
            } else {
                // A maxProgress of 0 or less means no duration is known yet, so the selected row
                // shows the idle state.
                ivState.setImageResource(R.mipmap.ic_start_new);
                progressBar.setProgress(0);
                tvDuration.setVisibility(View.GONE);
            }
        } else {
            ivState.setImageResource(R.mipmap.ic_start_new);
            progressBar.setProgress(0);
            tvDuration.setVisibility(View.GONE);
        }
    }

    public String formatDuration(long duration) {
        // Splits milliseconds into days, hours, minutes and seconds but returns only mm:ss, so
        // hours are dropped: 3723000 ms (1 h 2 min 3 s) gives "02:03".
        long days = duration / MILLISECONDS_IN_DAY;
        duration -= days * MILLISECONDS_IN_DAY;
        long hours = duration / MILLISECONDS_IN_HOUR;
        duration -= hours * MILLISECONDS_IN_HOUR;
        long minutes = duration / MILLISECONDS_IN_MINUTE;
        duration -= minutes * MILLISECONDS_IN_MINUTE;
        long seconds = duration / MILLISECONDS_IN_SECOND;
        duration -= seconds * MILLISECONDS_IN_SECOND;

        // 只显示 分:秒
        return (minutes < 10 ? "0" : "") + minutes + ":"
                + (seconds < 10 ? "0" : "") + seconds;
    }

    /**
     * Unit sizes in milliseconds used by formatDuration.
     */
    private static final long MILLISECONDS_IN_SECOND = 1000;
    private static final long MILLISECONDS_IN_MINUTE = MILLISECONDS_IN_SECOND * 60;
    private static final long MILLISECONDS_IN_HOUR = MILLISECONDS_IN_MINUTE * 60;
    private static final long MILLISECONDS_IN_DAY = MILLISECONDS_IN_HOUR * 24;

    public interface OnQuestionClickListener {
        void onQuestionClick(int position);
    }

    public void setItemClickListener(OnQuestionClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Stores the new playback state, then rebinds the new row and the previous one so the old row
     * returns to the play icon; maxProgress must already be set, because the rebind reads it.
     */
    public void updateSelection(int progress, int selectedPosition, int prevSelectedPosition, boolean isFinished) {
        this.isFinished = isFinished;
        this.progress = progress;
        this.selectedPosition = selectedPosition;
        notifyItemChanged(selectedPosition);
        notifyItemChanged(prevSelectedPosition);
    }

    /**
     * Does not rebind; the value takes effect on the next updateSelection or bind.
     */
    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }
}
