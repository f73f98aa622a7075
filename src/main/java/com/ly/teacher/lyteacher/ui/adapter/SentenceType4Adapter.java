/*
 * Binds listening-question groups to rows. Each row shows its content, the first example, optional
 * audio controls, an optional image, and a nested list of sub-items shown by Type4ItemAdapter.
 * Expanded answer panels are remembered in openPositions by layout position, because row views are
 * recycled. setProgress and setProgressDuration fill the shared playback fields, and convert
 * applies them only to the row at ListenerPosition. Taps on the row or on any nested item reach
 * OnMyOtemclickListener with the outer row's position.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.ly.teacher.lyteacher.widget.PicDialog;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SentenceType4Adapter extends BaseQuickAdapter<ListenerQuestionListBean.ListBeanX, BaseViewHolder> {

    /**
     * Playback position in milliseconds for the row at ListenerPosition.
     */
    private int currentIndex;
    private boolean isOpen = false;
    /**
     * Layout positions whose answer panel is expanded; read on each bind and changed by the
     * description toggle.
     */
    private final Set<Integer> openPositions = new HashSet<>();
    /**
     * Holds the most recently opened picture dialog, shared by the outer and nested image
     * handlers.
     */
    private PicDialog mPicDialog;


    private OnMyOtemclickListener mOnMyOtemclickListener;
    private int duration;
    /**
     * -1 matches no row, since layout positions start at 0, so no row shows progress until
     * setProgress is called.
     */
    private int ListenerPosition = -1;
    private boolean isPause;

    public SentenceType4Adapter(int layoutResId, @Nullable List<ListenerQuestionListBean.ListBeanX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListenerQuestionListBean.ListBeanX item) {

        List<ListenerQuestionListBean.ListBeanX.ListBean> list = item.getList();
      // Requires a non-empty sub-item list. The arrange icon is shown when the first sub-item is
      // marked isArrange and hidden otherwise.
      if(list.get(0).isArrange){
          helper.setGone(R.id.iv_arrange,true);
      }else{
          helper.setGone(R.id.iv_arrange,false);
      }


        int position = helper.getLayoutPosition();

        TextView tv_content = helper.getView(R.id.tv_content);
        AppUtils.setStyledText(item.getContent(), tv_content);
        List<ExamplesBean> examplesList = item.getExamplesList();
        // Only the first example is shown, prefixed with "例."; with none, the text is cleared so a
        // recycled row doesn't keep old text.
        if (examplesList.size() > 0) {
            AppUtils.setStyledText("例." + examplesList.get(0).getContent(), helper.getView(R.id.tv_example));
        } else {
            helper.setText(R.id.tv_example, "");
        }
        if (TextUtils.isEmpty(item.getAudUrl())) {
            // The audio controls are hidden when the item has no audio URL.
            helper.setGone(R.id.ll_listener, false);
        } else {
            helper.setGone(R.id.ll_listener, true);
        }

        RecyclerView recyclerView = helper.getView(R.id.recycler_item);
        LinearLayout ll_root = helper.getView(R.id.ll_root);//点击整个item

        helper.addOnClickListener(R.id.ll_root);



        if (item.isSelect()) {
            ll_root.setBackgroundResource(R.drawable.shape_choose_select);
            helper.setImageResource(R.id.iv_choose, R.mipmap.icon_choose);
        } else {
            ll_root.setBackgroundResource(R.drawable.shape_choose_normal);
            helper.setImageResource(R.id.iv_choose, R.mipmap.icon_unchoose);
        }


        // The nested list gets a fresh adapter on every bind, so its click handlers capture this
        // item's sub-item list.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        Type4ItemAdapter type4ItemAdapter = new Type4ItemAdapter(R.layout.item_type4_item, list);
        recyclerView.setAdapter(type4ItemAdapter);
        type4ItemAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_src:
                        //展示大图
                        mPicDialog = new PicDialog(mContext);
                        mPicDialog.show();
                        // Here position is the index inside the nested list, so the tapped
                        // sub-item's own image is shown.
                        mPicDialog.setPic(list.get(position).getImgUrl());//显示图片
                        mPicDialog.setImgClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPicDialog.dismiss();
                            }
                        });
                        break;
                }
            }
        });

        ImageView iv_src = helper.getView(R.id.iv_src);
        if (TextUtils.isEmpty(item.getImgUrl())) {
            iv_src.setVisibility(View.GONE);
        } else {
            iv_src.setVisibility(View.VISIBLE);
        }
        // The listener reads the URL from the item captured at bind time, so a rebind replaces it
        // with the new item's URL.
        iv_src.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //展示大图
                mPicDialog = new PicDialog(mContext);
                mPicDialog.show();
                mPicDialog.setPic(item.getImgUrl());//显示图片
                mPicDialog.setImgClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPicDialog.dismiss();
                    }
                });
            }
        });
        // Any tap inside the nested list is reported with the outer row's position captured at
        // bind time, not with itemPosition.
        type4ItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int itemPosition) {
                if (mOnMyOtemclickListener != null) {
                    mOnMyOtemclickListener.onClick(position);
                }
            }
        });

        ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnMyOtemclickListener != null) {
                    mOnMyOtemclickListener.onClick(position);
                }
            }
        });


        LinearLayout ll_answer_root = helper.getView(R.id.ll_answer_root);
        TextView tv_desc = helper.getView(R.id.tv_desc);
        // The panel state is restored from the set on every bind, so an expanded row stays
        // expanded after scrolling away and back.
        boolean answerOpen = openPositions.contains(position);
        ll_answer_root.setVisibility(answerOpen ? View.VISIBLE : View.GONE);
        tv_desc.setTextColor(mContext.getResources().getColor(answerOpen ? R.color.white : R.color.color_46babb));
        tv_desc.setBackgroundResource(answerOpen ? R.drawable.shape_desc_select : R.drawable.shape_desc);
        // The toggle updates the views directly and records the change in openPositions, without
        // asking the adapter to rebind.
        tv_desc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (openPositions.contains(position)) {
                    ll_answer_root.setVisibility(View.GONE);
                    tv_desc.setTextColor(mContext.getResources().getColor(R.color.color_46babb));
                    tv_desc.setBackgroundResource(R.drawable.shape_desc);
                    // Set has only remove(Object), so the int is boxed and removed as a value, not
                    // treated as an index.
                    openPositions.remove(position);
                } else {
                    ll_answer_root.setVisibility(View.VISIBLE);
                    tv_desc.setTextColor(mContext.getResources().getColor(R.color.white));
                    tv_desc.setBackgroundResource(R.drawable.shape_desc_select);
                    openPositions.add(position);
                }
            }
        });
        LinearLayout ll_rightanswer = helper.getView(R.id.ll_rightanswer);
        // Cleared before rebuilding so that a reused row does not accumulate answer lines.
        ll_rightanswer.removeAllViews();

        // Each sub-item contributes only its first answer, and only when that answer's content is
        // non-empty. Each sub-item's answers list must be non-null.
        for (ListenerQuestionListBean.ListBeanX.ListBean listBean : list) {
            List<AnswerBean> answers = listBean.getAnswers();
            if (answers.size() > 0) {
                String content = answers.get(0).getContent();
                if (!TextUtils.isEmpty(content)) {
                    TextView textView = new TextView(mContext);
                    textView.setTextSize(14);
                    textView.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.bottomMargin = DensityUtils.dp2px(mContext,2);
                    textView.setLayoutParams(layoutParams);
                    AppUtils.setStyledText(content, textView);
                    ll_rightanswer.addView(textView);
                }
            }
        }
        helper.addOnClickListener(R.id.iv_play);
        ImageView iv_play = helper.getView(R.id.iv_play);
        ProgressBar progressBar = helper.getView(R.id.progressBar);
        TextView tv_currentTime = helper.getView(R.id.tv_currentTime);


        // Live progress appears only on the playing row and only once a positive duration is
        // known; otherwise the row is reset.
        if (ListenerPosition == position){
            if (duration > 0){
                if (!isPause){
                    iv_play.setImageResource(R.mipmap.icon_stop);
                    // The bar moves only after 6% of the duration. For example, 3000 of 60000 is
                    // 0.05, so the bar is left unchanged while the time label already shows
                    // "00:03".
                    float schedule =  (float)currentIndex/duration;
                    progressBar.setMax(duration);
                    if (schedule > 0.06){
                        progressBar.setProgress(currentIndex);
                    }
                    tv_currentTime.setText(formatTime(currentIndex));
                    tv_currentTime.setVisibility(View.VISIBLE);
                }else {
                    iv_play.setImageResource(R.mipmap.icon_play);
                }
            }else {
                iv_play.setImageResource(R.mipmap.icon_play);
                progressBar.setProgress(0);
                tv_currentTime.setVisibility(View.GONE);
            }
        }else {
            iv_play.setImageResource(R.mipmap.icon_play);
            progressBar.setProgress(0);
            tv_currentTime.setVisibility(View.GONE);
        }

    }

    /**
     * Does not rebind any row; the value takes effect at the next setProgress.
     */
    public void setProgressDuration(int duration) {
        this.duration = duration;

    }


    /**
     * Rebinds both the new playing row and the previously playing one, so the old row's controls
     * are reset to idle.
     */
    public void setProgress(int currentIndex, int position, int lastPosition, boolean isPause) {
        this.isPause = isPause;
        this.currentIndex = currentIndex;
        ListenerPosition = position;
         notifyItemChanged(position);
         notifyItemChanged(lastPosition);
    }

    public void setOnMyOtemclickListener(OnMyOtemclickListener onMyOtemclickListener) {
        this.mOnMyOtemclickListener = onMyOtemclickListener;
    }

    public interface OnMyOtemclickListener {
        void onClick(int position);
    }
    /**
     * Returns zero-padded minutes and seconds only. For example, 125000 ms gives "02:05", and
     * hours wrap away.
     */
    public String formatTime(long progress) {
        long days = (progress / (60 * 60 * 24 * 1000));
        long hours = ((progress - days * (60 * 60 * 24 * 1000)) / (60 * 60 * 1000));
        long minutes = (progress - days * (60 * 60 * 24 * 1000) - hours * (60 * 60 * 1000)) / (60 * 1000);
        long second = (progress - days * (60 * 60 * 24 * 1000) - hours * (60 * 60 * 1000) - minutes * (60 * 1000)) / 1000;
        long millisecond = (progress - days * (60 * 60 * 24 * 1000) - hours * (60 * 60 * 1000) - minutes * (60 * 1000)) % 1000;


        String result = "";
        String sDay = days < 10 ? "0" + days : "" + days;
        String sHour = hours < 10 ? "0" + hours : "" + hours;
        String sMin = minutes < 10 ? "0" + minutes : "" + minutes;
        String sSecond = second < 10 ? "0" + second : "" + second;
        String sMilli = millisecond < 10 ? "0" + millisecond : "" + millisecond;
        sMilli = millisecond < 100 ? "0" + sMilli : "" + sMilli;
        result = sMin + ":" + sSecond;
        return result;
    }

}
