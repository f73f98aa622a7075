/*
 * Shows one reading question per row, with its text, optional image and a nested list of choice
 * options built from the item's direction string. A tap on an option records the pick on the item,
 * sets its score and star count from the VIP level and the expected answer, and reports the row
 * through OnUpoptionListener. True/false questions (type 102) are handled as options A and B
 * internally and turned back into T or F for the stored pick. Taps are ignored once the adapter is
 * marked finished and are limited to one per second across all rows.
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

public class Type35Adapter extends BaseQuickAdapter<ItemDetailBean.ListBean, BaseViewHolder> {
    /**
     * Shared by every row, so a tap on any row blocks taps on all rows for one second.
     */
    private boolean isClick ;
    /**
     * Handler() binds to the looper of the thread that creates the adapter, so construction must
     * happen on a thread with a Looper, such as the main thread.
     */
    private Handler mHandler = new Handler();
    private OnUpoptionListener mOnUpoptionListener;
    private boolean mIsFinish;


    /**
     * Click handlers read this field at tap time, so a change takes effect on rows already bound.
     * The option adapters keep the value they got at bind time until their row is rebound.
     */
    public void setFinish(boolean finish) {
        mIsFinish = finish;
    }

    private final int mVip;

    public Type35Adapter(int layoutResId, @Nullable List<ItemDetailBean.ListBean> data, boolean isFinish) {
        super(layoutResId, data);
        // The VIP level is read once here; 0 later turns every pick into score -10 with no stars.
        mVip = PrefsHelper.getInt2(mContext,"vip",0);
        this.mIsFinish=isFinish;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ItemDetailBean.ListBean item) {
        AppUtils.setStyledText(item.getQuestionContent(), ((TextView) helper.getView(R.id.tv_long_content)));
        if (!TextUtils.isEmpty(item.getQuestionImage())) {
            helper.setGone(R.id.iv_img, true);
            Glide.with(mContext).load(item.getQuestionImage()).into((ImageView) helper.getView(R.id.iv_img));
        } else {
            helper.setGone(R.id.iv_img, false);
        }

        List<ReadDetailBean> mList = new ArrayList<>();
        String direction = item.getDirection();
        // With no direction, type 102 gets the two options True and False and every other type
        // gets the four letters A to D.
        if (TextUtils.isEmpty(direction)){
            if (item.getType()==102) direction="True#False";
            else direction="A#B#C#D";
        }
        // Empty segments are dropped, so "A##B" gives the options A and B.
        List<String> content = Arrays.asList(direction.split("#"));
        for (int i = 0; i < content.size(); i++) {
            String s = content.get(i);
            if (!TextUtils.isEmpty(s)) {
                mList.add(new ReadDetailBean(s, false));
            }
        }

        RecyclerView recyclerView=helper.getView(R.id.recycler_detail);
        // True/false answers stored as T and F are rewritten on the item itself to A and B, so
        // they line up with options by position.
        if (item.getType()==102){
            if (TextUtils.equals("T",item.getAnswer())){
                item.setAnswer("A");
            }else if (TextUtils.equals("F",item.getAnswer()))item.setAnswer("B");

            if (TextUtils.equals("T",item.getAnswerContent())){
                item.setAnswerContent("A");
            }else if (TextUtils.equals("F",item.getAnswerContent()))item.setAnswerContent("B");

        }
        ReadOptionAdapter readOptionAdapter=new ReadOptionAdapter(R.layout.item_read_option,mList,item.getAnswer(),mIsFinish,item.getAnswerContent());
        // When the first option is at least four characters long and starts with "pic:", the
        // options are shown as pictures in a two-column grid; anything else gets a single column.
        // The list must hold at least one option, or get(0) throws.
        if (mList.get(0).content.length() >= 4) {
            if (mList.get(0).content.length() == 0) {
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            } else {
                if (TextUtils.equals("pic:", mList.get(0).content.substring(0, 4))) {
                    readOptionAdapter.setShowPic(true);
                    recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
                } else {
                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                }
            }
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        }
        recyclerView.setAdapter(readOptionAdapter);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();
        readOptionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mIsFinish){
                    return;
                }
                // A second tap within one second only shows a toast; the posted runnable clears
                // the flag after 1000 ms.
                if (isClick){
                    Toast.makeText(MyApplication.getInstance(),"请勿频繁操作",Toast.LENGTH_SHORT).show();
                    return;
                }
                isClick=true;
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isClick=false;
                    }
                },1000);
                item.setStatus(1);
                // The option position becomes a letter: 0 gives "A", 1 gives "B", 3 gives "D".
                String sp = ((char) (position + 65))+"";

                // Tapping the option that is already selected does nothing; otherwise every option
                // is cleared first so that exactly one stays selected.
                if (!mList.get(position).select) {
                    for (int i = 0; i < mList.size(); i++) {
                        mList.get(i).select=false;
                    }
                    mList.get(position).select = true;
                    // A non-VIP pick gets score -10 and no stars. A VIP pick gets 3 stars and
                    // score 1 when the letter equals the trimmed answerContent, and 0 stars with
                    // score 0 otherwise, including when answerContent is empty.
                    if (mVip==0){
                        item.starCount=0;
                        item.setScore(-10);
                    }else {
                        if (!TextUtils.isEmpty(item.getAnswerContent())){
                            if (TextUtils.equals(sp.trim(),item.getAnswerContent().trim())) {
                                item.starCount=3;
                                item.setScore(1);
                            }else {
                                item.starCount=0;
                                item.setScore(0);
                            }
                        }else {
                            item.starCount=0;
                            item.setScore(0);
                        }
                    }

                    // For true/false questions the letter is mapped back: "A" becomes "T" and any
                    // other letter becomes "F".
                    if (item.getType()==102) {
                        if (TextUtils.equals("A", sp)) {
                            sp = "T";
                        } else {
                            sp = "F";
                        }
                    }
                    readOptionAdapter.setAnswerContent(sp);
                    item.localAnswer=sp;
                    readOptionAdapter.notifyDataSetChanged();
                    // The listener receives this row's adapter position, not a count.
                    if (mOnUpoptionListener!=null)mOnUpoptionListener.upAnswer(helper.getAdapterPosition());
                }
            }
        });

    }
    public void setOnUpoptionListener(OnUpoptionListener onUpoptionListener) {
        mOnUpoptionListener = onUpoptionListener;
    }
    public interface OnUpoptionListener {
        void upAnswer(int size);
    }
}
