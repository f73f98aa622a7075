/*
 * Dialog that shows the text from its layout and turns two ranges of it into coloured, underlined
 * links that open PrivacyActivity and ServiceActivity. The iv_back view posts SplashEvent(false).
 * The agree view posts SplashEvent(true) and stores isShowSplash as false. Both then close the
 * dialog. The back key cannot cancel it, but a touch outside can.
 */
package com.ly.teacher.lyteacher.ui.dialogfragment;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseDialogFragment;
import com.ly.teacher.lyteacher.bean.SplashEvent;
import com.ly.teacher.lyteacher.ui.activity.PrivacyActivity;
import com.ly.teacher.lyteacher.ui.activity.ServiceActivity;
import com.ly.teacher.lyteacher.utils.PrefsHelper;

import org.greenrobot.eventbus.EventBus;

public class SplashDialogFragment extends BaseDialogFragment {
    @BindView(R.id.iv_back)
    TextView mIvBack;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_agree)
    TextView mTvAgree;

    @Override
    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    public boolean isBackKeyCancelable() {
        return false;
    }

    @Override
    protected void initViews() {
        //设置内容显示，
        String content = mTvContent.getText().toString();
        SpannableString spannableString = new SpannableString(content);
        //设置不同字体效果
        ForegroundColorSpan greenSpan = new ForegroundColorSpan(Color.parseColor("#FF7D4E"));
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#FF7D4E"));

        AgreementLinkSpan redLinkSpan = new AgreementLinkSpan(1);
        AgreementLinkSpan greenLinkSpan = new AgreementLinkSpan(2);

        // The ranges are [104,110) and [111,117), six characters each with one character between
        // them. The first opens PrivacyActivity and the second ServiceActivity.
        spannableString.setSpan(greenSpan, 104, 110, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(redSpan, 111, 117, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(redLinkSpan, 104, 110, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(greenLinkSpan, 111, 117, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is needed for the ClickableSpans to receive taps.
        mTvContent.setMovementMethod(LinkMovementMethod.getInstance());

        mTvContent.setText(spannableString);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_splash_state;
    }

    @OnClick({R.id.iv_back, R.id.tv_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                EventBus.getDefault().post(new SplashEvent(false));
                dismiss();
                break;
            case R.id.tv_agree:
                EventBus.getDefault().post(new SplashEvent(true));
                // Only agreement stores the flag, so declining leaves isShowSplash as it was.
                PrefsHelper.putBoolean(getContext(), "isShowSplash", false);
                dismiss();
                break;
            default:
        }
    }

    /**
     * linkType 1 opens PrivacyActivity and 2 opens ServiceActivity; any other value does nothing.
     */
    class AgreementLinkSpan extends ClickableSpan {
        private int linkType;

        public AgreementLinkSpan(int linkType) {
            this.linkType = linkType;
        }

        @Override
        public void onClick(View widget) {
            if (linkType == 1) {
                PrivacyActivity.show(getContext());
            } else if (linkType == 2) {
                ServiceActivity.show(getContext());
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(true);
        }
    }
}
