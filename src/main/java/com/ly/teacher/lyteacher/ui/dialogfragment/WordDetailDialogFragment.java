/*
 * Shows one word's card in a dialog. newInstance stores the question id in the arguments, and
 * initViews requests that card's detail. onResult then fills the word, both phonetics, the
 * explanation and the example lines. The close icon dismisses the dialog, and a touch outside it
 * cancels it.
 */
package com.ly.teacher.lyteacher.ui.dialogfragment;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseDialogFragment;
import com.ly.teacher.lyteacher.bean.WordCardDetailBean;
import com.ly.teacher.lyteacher.network.ActivityObserver;
import com.ly.teacher.lyteacher.network.RxSchedulers;

/**
 * @desc :词汇详情（音标、释义、例句）
 */
public class WordDetailDialogFragment extends BaseDialogFragment {

    @BindView(R.id.tv_word)
    TextView mTvWord;
    @BindView(R.id.tv_phonetic)
    TextView mTvPhonetic;
    @BindView(R.id.tv_explanation)
    TextView mTvExplanation;
    @BindView(R.id.tv_examples)
    TextView mTvExamples;

    /**
     * The id travels in the arguments bundle under "questionId", which is the key initViews reads
     * back.
     */
    public static WordDetailDialogFragment newInstance(int questionId) {
        WordDetailDialogFragment fragment = new WordDetailDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("questionId", questionId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_word_detail;
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected void initViews() {
        api.getWordCardDetail(getArguments().getInt("questionId"), "222")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<WordCardDetailBean>(null) {
                    @Override
                    public void onResult(WordCardDetailBean bean) {
                        // A non-zero Code or a missing Data or Question stops here. The server's
                        // Message shows as a toast, and the views keep what the layout gave them.
                        if (bean.Code != 0 || bean.Data == null || bean.Data.Question == null) {
                            Toast.makeText(getContext(), bean.Message, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        WordCardDetailBean.DataBean.QuestionBean question = bean.Data.Question;
                        mTvWord.setText(question.QuestionContent);
                        // For example, EnglishPhonetic "[x]" and AmericanPhonetic "[y]" give "英
                        // [x]  美 [y]". A null part shows as the text "null".
                        mTvPhonetic.setText("英 " + question.EnglishPhonetic + "  美 " + question.AmericanPhonetic);
                        mTvExplanation.setText(question.Explanation);
                        StringBuilder examples = new StringBuilder();
                        // Each example adds its Key line and then its Value line. Without
                        // FactorInfo or Examples the text stays empty.
                        if (bean.Data.FactorInfo != null && bean.Data.FactorInfo.Examples != null) {
                            for (WordCardDetailBean.DataBean.FactorInfoBean.FactorItemBean example : bean.Data.FactorInfo.Examples) {
                                examples.append(example.Key).append('\n').append(example.Value).append('\n');
                            }
                        }
                        // trim drops the final newline, so two examples give "k1\nv1\nk2\nv2".
                        mTvExamples.setText(examples.toString().trim());
                    }
                });
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        dismiss();
    }
}
