/*
 * Lets the user pick any mix of four practice modes and, on submit, sends that choice as JSON to
 * AssignActivity. Two of the modes, basic memory and collocation, each carry three sub-options:
 * voice, spell and meaning. All choices live in boolean fields that onViewClicked flips, and each
 * flip redraws the matching card or icon. A parent card and its sub-options are kept in step both
 * ways. Toggling the card copies its new value into all three subs, and toggling a sub re-derives
 * the card as checked when at least one sub is on. As a result, a parent flag always equals the OR
 * of its three subs.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseGuActivity;
import com.ly.teacher.lyteacher.bean.PracticeModeInfoBean;

import java.util.ArrayList;

import qiu.niorgai.StatusBarCompat;

/**
 * 练习模式选择页
 */
public class PracticeModeActivity extends BaseGuActivity {

    @BindView(R.id.tvHeaderCount)
    TextView tvHeaderCount;
    @BindView(R.id.cardSelfStudy)
    RelativeLayout cardSelfStudy;
    @BindView(R.id.ivSelfStudyCheck)
    ImageView ivSelfStudyCheck;
    @BindView(R.id.cardBasicMemory)
    RelativeLayout cardBasicMemory;
    @BindView(R.id.ivBasicMemoryCheck)
    ImageView ivBasicMemoryCheck;
    @BindView(R.id.ivBmVoice)
    ImageView ivBmVoice;
    @BindView(R.id.ivBmSpell)
    ImageView ivBmSpell;
    @BindView(R.id.ivBmMeaning)
    ImageView ivBmMeaning;
    @BindView(R.id.cardAssociate)
    RelativeLayout cardAssociate;
    @BindView(R.id.ivAssociateCheck)
    ImageView ivAssociateCheck;
    @BindView(R.id.cardCollocation)
    RelativeLayout cardCollocation;
    @BindView(R.id.ivCollocationCheck)
    ImageView ivCollocationCheck;
    @BindView(R.id.ivColVoice)
    ImageView ivColVoice;
    @BindView(R.id.ivColSpell)
    ImageView ivColSpell;
    @BindView(R.id.ivColMeaning)
    ImageView ivColMeaning;

    /**
     * Card flags. updateHeaderCount counts these, and the submit guard requires at least one of
     * them to be true.
     */
    private boolean selfStudyChecked = false;
    private boolean basicMemoryChecked = false;
    private boolean associateChecked = false;
    private boolean collocationChecked = false;

    /**
     * Sub-option flags. Submit reads them only when their parent card flag is true.
     */
    private boolean basicMemoryVoice = false;
    private boolean basicMemorySpell = false;
    private boolean basicMemoryMeaning = false;
    private boolean collocationVoice = false;
    private boolean collocationSpell = false;
    private boolean collocationMeaning = false;

    /**
     * 根据三个子选项判断基础记忆是否需要选中
     */
    private void updateBasicMemoryState() {
        // Example: with voice on and spell and meaning off, shouldCheck is true. Turning voice off
        // then makes it false, and the card unchecks.
        boolean shouldCheck = basicMemoryVoice || basicMemorySpell || basicMemoryMeaning;
        // The card is redrawn, and the header recounted, only when the derived value actually
        // differs from the current flag.
        if (basicMemoryChecked != shouldCheck) {
            basicMemoryChecked = shouldCheck;
            setCardChecked(cardBasicMemory, ivBasicMemoryCheck, basicMemoryChecked);
        }
    }

    /**
     * 根据三个子选项判断词块搭配是否需要选中
     */
    private void updateCollocationState() {
        // Same derivation as updateBasicMemoryState, applied to the collocation card and its three
        // subs.
        boolean shouldCheck = collocationVoice || collocationSpell || collocationMeaning;
        if (collocationChecked != shouldCheck) {
            collocationChecked = shouldCheck;
            setCardChecked(cardCollocation, ivCollocationCheck, collocationChecked);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_practice_mode;
    }

    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        // Goes straight to the success view; the page has no loading step of its own.
        if (mStateLayout != null) {
            mStateLayout.showSuccessView();
        }
        // All flags start false, so the header first shows a count of 0.
        updateHeaderCount();
    }

    @Override
    public void initListener() {

    }

    /**
     * Starts this screen without extras; the screen needs no input from its caller.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, PracticeModeActivity.class));
    }

    @OnClick({R.id.ivBack, R.id.cardSelfStudy, R.id.cardBasicMemory, R.id.cardAssociate,
            R.id.cardCollocation, R.id.tvSubmit,
            R.id.llBmVoice, R.id.llBmSpell, R.id.llBmMeaning,
            R.id.llColVoice, R.id.llColSpell, R.id.llColMeaning})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.cardSelfStudy:
                selfStudyChecked = !selfStudyChecked;
                setCardChecked(cardSelfStudy, ivSelfStudyCheck, selfStudyChecked);
                break;
            case R.id.cardBasicMemory:
                // The card flag is flipped first and the subs then copy it. Checking the card
                // turns all three subs on, and unchecking it turns all three off.
                basicMemoryChecked = !basicMemoryChecked;
                setCardChecked(cardBasicMemory, ivBasicMemoryCheck, basicMemoryChecked);
                // 同步三个子选项
                basicMemoryVoice = basicMemoryChecked;
                basicMemorySpell = basicMemoryChecked;
                basicMemoryMeaning = basicMemoryChecked;
                setToggleIcon(ivBmVoice, basicMemoryVoice);
                setToggleIcon(ivBmSpell, basicMemorySpell);
                setToggleIcon(ivBmMeaning, basicMemoryMeaning);
                break;
            case R.id.cardAssociate:
                associateChecked = !associateChecked;
                setCardChecked(cardAssociate, ivAssociateCheck, associateChecked);
                break;
            case R.id.cardCollocation:
                collocationChecked = !collocationChecked;
                setCardChecked(cardCollocation, ivCollocationCheck, collocationChecked);
                // 同步三个子选项
                collocationVoice = collocationChecked;
                collocationSpell = collocationChecked;
                collocationMeaning = collocationChecked;
                setToggleIcon(ivColVoice, collocationVoice);
                setToggleIcon(ivColSpell, collocationSpell);
                setToggleIcon(ivColMeaning, collocationMeaning);
                break;
            // Each sub toggle redraws only its own icon, then lets updateBasicMemoryState decide
            // whether the parent card must change.
            case R.id.llBmVoice:
                basicMemoryVoice = !basicMemoryVoice;
                setToggleIcon(ivBmVoice, basicMemoryVoice);
                updateBasicMemoryState();
                break;
            case R.id.llBmSpell:
                basicMemorySpell = !basicMemorySpell;
                setToggleIcon(ivBmSpell, basicMemorySpell);
                updateBasicMemoryState();
                break;
            case R.id.llBmMeaning:
                basicMemoryMeaning = !basicMemoryMeaning;
                setToggleIcon(ivBmMeaning, basicMemoryMeaning);
                updateBasicMemoryState();
                break;
            // Collocation subs mirror the basic memory subs and defer to updateCollocationState.
            case R.id.llColVoice:
                collocationVoice = !collocationVoice;
                setToggleIcon(ivColVoice, collocationVoice);
                updateCollocationState();
                break;
            case R.id.llColSpell:
                collocationSpell = !collocationSpell;
                setToggleIcon(ivColSpell, collocationSpell);
                updateCollocationState();
                break;
            case R.id.llColMeaning:
                collocationMeaning = !collocationMeaning;
                setToggleIcon(ivColMeaning, collocationMeaning);
                updateCollocationState();
                break;
            case R.id.tvSubmit:
                // Submit is refused with a toast while no card is checked, so the list sent on is
                // never empty.
                if (!selfStudyChecked && !basicMemoryChecked && !associateChecked && !collocationChecked) {
                    Toast.makeText(this, "请至少选择一种练习模式", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Modes are appended in fixed order 1 to 4, and skills in order 1 to 3. Example:
                // self study plus basic memory with voice and meaning gives [{PracticeMode 1,
                // Skills []}, {PracticeMode 2, Skills [1, 3]}].
                PracticeModeInfoBean bean = new PracticeModeInfoBean();
                bean.PracticeModeList = new ArrayList<>();
                if (selfStudyChecked) {
                    PracticeModeInfoBean.PracticeMode mode = new PracticeModeInfoBean.PracticeMode();
                    mode.PracticeMode = 1;
                    // Skills is set to an empty list rather than left null. Gson omits null fields
                    // by default, so this keeps Skills present as [] in the JSON.
                    mode.Skills = new ArrayList<>();
                    bean.PracticeModeList.add(mode);
                }
                if (basicMemoryChecked) {
                    PracticeModeInfoBean.PracticeMode mode = new PracticeModeInfoBean.PracticeMode();
                    mode.PracticeMode = 2;
                    mode.Skills = new ArrayList<>();
                    if (basicMemoryVoice) mode.Skills.add(new PracticeModeInfoBean.Skill(1));
                    if (basicMemorySpell) mode.Skills.add(new PracticeModeInfoBean.Skill(2));
                    if (basicMemoryMeaning) mode.Skills.add(new PracticeModeInfoBean.Skill(3));
                    bean.PracticeModeList.add(mode);
                }
                if (associateChecked) {
                    PracticeModeInfoBean.PracticeMode mode = new PracticeModeInfoBean.PracticeMode();
                    mode.PracticeMode = 3;
                    mode.Skills = new ArrayList<>();
                    bean.PracticeModeList.add(mode);
                }
                if (collocationChecked) {
                    PracticeModeInfoBean.PracticeMode mode = new PracticeModeInfoBean.PracticeMode();
                    mode.PracticeMode = 4;
                    mode.Skills = new ArrayList<>();
                    if (collocationVoice) mode.Skills.add(new PracticeModeInfoBean.Skill(1));
                    if (collocationSpell) mode.Skills.add(new PracticeModeInfoBean.Skill(2));
                    if (collocationMeaning) mode.Skills.add(new PracticeModeInfoBean.Skill(3));
                    bean.PracticeModeList.add(mode);
                }
                // The whole selection travels as one JSON string under "practiceModeInfo". This
                // activity is not finished here, so back returns to it with its choices intact.
                Intent intent = new Intent(this, AssignActivity.class);
                intent.putExtra("isWordHomework", true);
                intent.putExtra("practiceModeInfo", new Gson().toJson(bean));
                startActivity(intent);
                break;
        }
    }

    /**
     * Every card state change goes through this method, which also refreshes the header count so
     * that count never lags the flags.
     */
    private void setCardChecked(RelativeLayout card, ImageView icon, boolean isChecked) {
        if (isChecked) {
            card.setBackgroundResource(R.drawable.bg_practice_mode_corper_fc6754);
            icon.setImageResource(R.drawable.check_cion);
        } else {
            card.setBackgroundResource(R.drawable.bg_practice_mode_corper_grey);
            icon.setImageResource(R.drawable.uncheck_cion);
        }
        updateHeaderCount();
    }

    /**
     * Unlike setCardChecked, this redraws just the icon and leaves the header count alone, because
     * sub-options are not counted.
     */
    private void setToggleIcon(ImageView icon, boolean isChecked) {
        if (isChecked) {
            icon.setImageResource(R.drawable.check_cion);
        } else {
            icon.setImageResource(R.drawable.uncheck_cion);
        }
    }

    private void updateHeaderCount() {
        // Counts only the four card flags. Example: self study and collocation checked give 2.
        int count = 0;
        if (selfStudyChecked) count++;
        if (basicMemoryChecked) count++;
        if (associateChecked) count++;
        if (collocationChecked) count++;
        // The count is wrapped in a font tag, so Html.fromHtml renders just the number in that
        // color.
        String html = "已选择 <font color='#FF7D4E'>" + count + "</font> 种练习模式";
        tvHeaderCount.setText(Html.fromHtml(html));
    }
}
