/*
 * Shows one free-text question in a dialog. It renders the question and pre-fills an edit field
 * with the stored answer. Once the exercise is finished, it locks the field and shows zero to
 * three stars from the item's score. Tapping either bound button posts a Type34Event with the
 * edited text and the position, but only when the text differs from the stored answer, then
 * dismisses. initViews must run before onViewClicked, because that handler reads item and
 * position.
 */
package com.ly.teacher.lyteacher.ui.dialogfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseDialogFragment;
import com.ly.teacher.lyteacher.bean.ItemDetailBean;
import com.ly.teacher.lyteacher.bean.Type34Event;
import com.ly.teacher.lyteacher.utils.AppUtils;
import com.ly.teacher.lyteacher.utils.PrefsHelper;

import org.greenrobot.eventbus.EventBus;

public class Type41DialogFragment extends BaseDialogFragment {
    @BindView(R.id.rl_head)
    RelativeLayout mRlHead;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.iv_star1)
    ImageView mIvStar1;
    @BindView(R.id.iv_star2)
    ImageView mIvStar2;
    @BindView(R.id.iv_star3)
    ImageView mIvStar3;
    @BindView(R.id.ll_star)
    LinearLayout ll_star;
    /**
     * True when the saved class name matches one of the three names listed in initViews; it
     * selects the lower star thresholds.
     */
    private boolean lowerGrade;
    private ItemDetailBean.ListBean item;
    /**
     * Question index from the arguments, sent back with the answer event.
     */
    private int position;

    @Override
    protected void initViews() {
        super.initViews();
        // The class name is read first so lowerGrade is settled before any star count is computed.
        String classname = PrefsHelper.getString2(getContext(),"classname");
        if(TextUtils.equals("一年级",classname) || TextUtils.equals("二年级",classname) || TextUtils.equals("三年级",classname)){
            lowerGrade = true;
        }
        mRlHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        Bundle arguments = getArguments();
        if (arguments != null) {
            item = (ItemDetailBean.ListBean) arguments.getSerializable("data");
            position = arguments.getInt("position");
            // Read, but the value is discarded.
            arguments.getInt("currentPosition");
            boolean isFinish = arguments.getBoolean("isFinish");
            if (item != null) {
                AppUtils.setStyledText(item.getQuestionContent(), mTvContent);
                mEtContent.setText(item.getAnswer());
                if(isFinish){
                    // A finished exercise is read-only: the field is disabled and the star row is
                    // shown.
                    mEtContent.setEnabled(false);
                    ll_star.setVisibility(View.VISIBLE);
                    // Grades one to three get stars at lower score thresholds
                    if(lowerGrade){
                        // Bands for this branch: below 0.3 gives no star, below 0.6 one, below 0.8
                        // two, otherwise three; a score of 0.7 gives two stars.
                        float correctRate = item.getScore();
                        int num;
                        if (correctRate < 0.3) {
                            num = 0;
                        } else if (correctRate < 0.6) {
                            num = 1;
                        } else if (correctRate < 0.8) {
                            num = 2;
                        } else {
                            num = 3;
                        }
                        // Each star count lights that many stars from the left and greys the rest.
                        if (num == 0) {
                            mIvStar1.setImageResource(R.mipmap.iv_star_hui);
                            mIvStar2.setImageResource(R.mipmap.iv_star_hui);
                            mIvStar3.setImageResource(R.mipmap.iv_star_hui);
                        }
                        else if (num == 1) {
                            mIvStar1.setImageResource(R.mipmap.iv_star_ok);
                            mIvStar2.setImageResource(R.mipmap.iv_star_hui);
                            mIvStar3.setImageResource(R.mipmap.iv_star_hui);
                        }
                        else if (num == 2) {
                            mIvStar1.setImageResource(R.mipmap.iv_star_ok);
                            mIvStar2.setImageResource(R.mipmap.iv_star_ok);
                            mIvStar3.setImageResource(R.mipmap.iv_star_hui);
                        }
                        else if (num == 3) {
                            mIvStar1.setImageResource(R.mipmap.iv_star_ok);
                            mIvStar2.setImageResource(R.mipmap.iv_star_ok);
                            mIvStar3.setImageResource(R.mipmap.iv_star_ok);
                        }
                    }else{
                        // Stricter bands: below 0.6 gives no star, below 0.8 one, up to and
                        // including 0.95 two, above that three; a score of 0.7 gives one star and
                        // 0.95 gives two.
                        float correctRate = item.getScore();
                        int num;
                        if (correctRate < 0.6) {
                            num = 0;
                        } else if (correctRate < 0.8) {
                            num = 1;
                        } else if (correctRate <= 0.95) {
                            num = 2;
                        } else {
                            num = 3;
                        }
                        if (num == 0) {
                            mIvStar1.setImageResource(R.mipmap.iv_star_hui);
                            mIvStar2.setImageResource(R.mipmap.iv_star_hui);
                            mIvStar3.setImageResource(R.mipmap.iv_star_hui);
                        }
                        else if (num == 1) {
                            mIvStar1.setImageResource(R.mipmap.iv_star_ok);
                            mIvStar2.setImageResource(R.mipmap.iv_star_hui);
                            mIvStar3.setImageResource(R.mipmap.iv_star_hui);
                        }
                        else if (num == 2) {
                            mIvStar1.setImageResource(R.mipmap.iv_star_ok);
                            mIvStar2.setImageResource(R.mipmap.iv_star_ok);
                            mIvStar3.setImageResource(R.mipmap.iv_star_hui);
                        }
                        else if (num == 3) {
                            mIvStar1.setImageResource(R.mipmap.iv_star_ok);
                            mIvStar2.setImageResource(R.mipmap.iv_star_ok);
                            mIvStar3.setImageResource(R.mipmap.iv_star_ok);
                        }
                    }
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_type41;
    }

    @OnClick({ R.id.image, R.id.to_main})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image:
            case R.id.to_main:
                // Both ids take the same path, and it requires item to have been set from the
                // arguments in initViews.
                String answer = mEtContent.getText().toString();
                // TextUtils.equals treats a null stored answer as unequal to any text, so an empty
                // field still posts "" when no answer was stored; unchanged text posts nothing.
                if(!TextUtils.equals(answer,item.getAnswer())){
                    EventBus.getDefault().post(new Type34Event(answer, position));
                }
                // The dialog closes whether or not an event was posted.
                dismiss();
                break;
        }
    }
}
