/*
 * Renders a choice question for each item: styled stem text, an optional image, and a nested
 * ReadDetailAdapter whose options come from a "#"-separated direction string. While bound,
 * true/false answers (type 102) are held as A/B, and a chosen option is stored back as T/F. An
 * option tap is ignored in read-only mode or during a one-second lockout. Otherwise it makes that
 * option the only selected one and sets the item's stars and score from the stored "vip"
 * preference and the answer key. It then reports the outer row's position to the
 * PositionSelectListener.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.MyApplication;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.ItemDetailBean;
import com.ly.teacher.lyteacher.bean.ReadDetailBean;
import com.ly.teacher.lyteacher.utils.AppUtils;
import com.ly.teacher.lyteacher.utils.PrefsHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChoiceQuestionAdapter2 extends BaseQuickAdapter<ItemDetailBean.ListBean, BaseViewHolder> {
    private PositionSelectListener positionListener;
    //是否启用预览模式
    private boolean readOnly;
    /**
     * True for one second after an accepted tap. It is shared by every row, so a tap on one
     * question also blocks taps on all the others for that time.
     */
    private boolean busy;
    private Handler handler = new Handler();
    /**
     * Read once at construction from the "vip" preference, defaulting to 0.
     */
    private final int vipState;

    public interface PositionSelectListener {
        void onPositionSelected(int position);
    }

    public ChoiceQuestionAdapter2(int layoutResId, @Nullable List<ItemDetailBean.ListBean> data, boolean readOnly) {
        super(layoutResId, data);
        vipState = PrefsHelper.getInt2(mContext, "vip", 0);
        this.readOnly = readOnly;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ItemDetailBean.ListBean item) {
        TextView tvQuestion = helper.getView(R.id.tvQuestion);
        AppUtils.setStyledText(item.getQuestionContent(), tvQuestion);

        //图片
        if (!TextUtils.isEmpty(item.getQuestionImage())) {
            // setGone with true shows the image; with false it hides it.
            helper.setGone(R.id.ivQuestionImg, true);
            Glide.with(mContext).load(item.getQuestionImage()).into((ImageView) helper.getView(R.id.ivQuestionImg));
        } else {
            helper.setGone(R.id.ivQuestionImg, false);
        }

        //选项
        final List<ReadDetailBean> readDetails = new ArrayList<>();
        String direction = item.getDirection();

        // A missing direction falls back to two options for type 102 and to four options
        // otherwise.
        if (TextUtils.isEmpty(direction)) {
            if (item.getType() == 102) {
                direction = "True#False";
            } else {
                direction = "A#B#C#D";
            }
        }

        List<String> directions = Arrays.asList(direction.split("#"));
        for (int i = 0; i < directions.size(); i++) {
            String content = directions.get(i);
            // Empty segments are skipped, so "A##B" yields two options.
            if (!TextUtils.isEmpty(content)) {
                ReadDetailBean detailBean = new ReadDetailBean(content, false);
                readDetails.add(detailBean);
            }
        }

        RecyclerView recyclerView = helper.getView(R.id.rvOption);

        //判断题
        if (item.getType() == 102) {
            // Rewrites T/F as A/B on the item itself, so the key matches the letters derived from
            // tap positions. A later bind finds A/B already in place and changes nothing.
            if (TextUtils.equals("T", item.getAnswer())) {
                item.setAnswer("A");
            } else if (TextUtils.equals("F", item.getAnswer())) {
                item.setAnswer("B");
            }
            if (TextUtils.equals("T", item.getAnswerContent())) {
                item.setAnswerContent("A");
            } else if (TextUtils.equals("F", item.getAnswerContent())) {
                item.setAnswerContent("B");
            }
        }

        final ReadDetailAdapter adapter = new ReadDetailAdapter(R.layout.item_readdetail4, readDetails, item.getAnswer(), readOnly, item.getAnswerContent());

        // If the first option starts with "pic:", the list switches to picture mode in a
        // two-column grid; shorter option texts always get a single column.
        if (readDetails.get(0).content.length() >= 4) {
            if (readDetails.get(0).content.length() == 0 || !TextUtils.equals("pic:", readDetails.get(0).content.substring(0, 4))) {
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            } else {
                adapter.setPictureMode(true);
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
            }
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        }
        recyclerView.setAdapter(adapter);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();
        //recyclerView的点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, final int position) {
                if (readOnly) {
                    return;
                }
                if (busy) {
                    Toast.makeText(MyApplication.getInstance(), "请勿频繁操作", Toast.LENGTH_SHORT).show();
                    return;
                }
                busy = true;
                // The lockout is cleared after 1000 ms through the Handler created with the
                // adapter.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        busy = false;
                    }
                }, 1000);

                // Status is set even when the tapped option was already selected.
                item.setStatus(1);
                // Turns the option index into a letter: 0 gives "A", 2 gives "C".
                String answer = ((char) (position + 65)) + "";

                // Re-tapping the option that is already selected changes nothing else.
                if (!readDetails.get(position).select) {
                    for (int i = 0; i < readDetails.size(); i++) {
                        readDetails.get(i).select = false;
                    }
                    readDetails.get(position).select = true;
                    //选择答案时 改变星星状态
                    if (vipState == 0) {
                        item.starCount = 0;//免费用户都是0颗星
                        item.setScore(-10.0F);
                    } else if (!TextUtils.isEmpty(item.getAnswerContent())
                            && TextUtils.equals(answer.trim(), item.getAnswerContent().trim())) {
                        item.starCount = 3;//答对是3颗星
                        item.setScore((float) 1.0);
                    } else {
                        item.starCount = 0;//答错是0颗星
                        item.setScore((float) 0.0);
                    }

                    // For true/false questions, position 0 becomes "T" and any other position "F";
                    // this form goes to the option adapter and the stored local answer.
                    if (item.getType() == 102) {
                        if (TextUtils.equals("A", answer)) {
                            answer = "T";
                        } else {
                            answer = "F";
                        }
                    }
                    adapter.setSelectedAnswer(answer);
                    item.localAnswer = answer;
                    adapter.notifyDataSetChanged();
                    if (positionListener != null) {
                        // Reports the outer question row's position, not the tapped option's.
                        positionListener.onPositionSelected(helper.getAdapterPosition());
                    }
                }
            }
        });
    }

    /**
     * Applies to option taps at once, because the click listener reads this field when clicked.
     * Option adapters already bound keep the readOnly value they were built with.
     */
    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public void setPositionListener(PositionSelectListener positionListener) {
        this.positionListener = positionListener;
    }
}
