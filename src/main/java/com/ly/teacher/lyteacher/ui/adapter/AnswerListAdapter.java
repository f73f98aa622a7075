/*
 * Binds each big-question row of an exam answer list. It shows a title with the sub-question count
 * and rounded total score, an optional direction image, and a show/hide-answer label. It then
 * picks a nested adapter by question type and seeds it with the stored playback values. Before
 * choosing the adapter, convert writes the row's answer flag and the big question's audio into the
 * sub-question beans, so it changes the shared data list. Outside callers update the playback
 * state through setAnswerIndex, clearNotified and updateSelection. Those values are only read
 * again on the next bind or progress push.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.ExamByIdBean;
import com.ly.teacher.lyteacher.bean.SubQuestionListBean;
import com.ly.teacher.lyteacher.ui.activity.BigPicActivity;
import com.ly.teacher.lyteacher.utils.AppUtils;

import java.util.List;

/**
 * Lists big questions; each row hosts a nested RecyclerView whose adapter depends on the question
 * type. The fields keep playback state for the next bind, and updateSelection pushes progress to
 * the playing row's child adapter without rebinding the row.
 */
public class AnswerListAdapter extends BaseQuickAdapter<ExamByIdBean.DataBean.BigQuestionlistBean, BaseViewHolder> {
    /**
     * Set by updateSelection and passed as the first progress argument to every non-grid child
     * adapter created at bind time.
     */
    private int playPosition;
    /**
     * Holds the duration argument of updateSelection; child adapters receive it as the second
     * progress argument.
     */
    private int totalCount;
    /**
     * Guards the full row rebind: only the first updateSelection after clearNotified calls
     * notifyItemChanged, and later calls just push progress into the existing child adapter.
     */
    private boolean notified;
    /**
     * Changed only through setAnswerIndex, and forwarded as the duration value (setDuration or
     * setPlayDuration) to child adapters on bind and in updateSelection.
     */
    private int answerIndex;
    /**
     * May be null; every statistic-button handler checks it before calling.
     */
    private OnAnswerClickListener itemClickListener;
    /**
     * Captured in onAttachedToRecyclerView so updateSelection can look up a row's nested
     * RecyclerView; it stays null until the adapter is attached.
     */
    private RecyclerView listView;

    public AnswerListAdapter(int layoutResId, @Nullable List<ExamByIdBean.DataBean.BigQuestionlistBean> data, FragmentManager fragmentManager) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamByIdBean.DataBean.BigQuestionlistBean big) {
        // The row's layout position, captured by the child click handlers below and reported as
        // the first argument of onAnswerClick.
        int position = helper.getLayoutPosition();
        TextView questionTitle = helper.getView(R.id.tv_title);
        TextView showAnswer = helper.getView(R.id.show_answer);
        helper.addOnClickListener(R.id.show_answer);
        TextView directionTv = helper.getView(R.id.direction_tv);
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        List<SubQuestionListBean> subQuestionList = big.getSubQuestionList();
        // The long press uses the list's first entry, which is the synthetic audio item once one
        // has been prepended, so the list must hold at least one sub-question by then.
        helper.getView(R.id.direction_image_view).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                onItemLongPress(subQuestionList.get(0), big.getQuestionTitle(), big.getSubTitle(), big.getId(), big.getQuestionType());
                return true;
            }
        });
        // BaseViewHolder.setGone(id, false) hides the view, so an empty image URL removes the
        // direction image from the layout.
        if (TextUtils.isEmpty(big.getDirectionImage())) {
            helper.setGone(R.id.direction_image_view, false);
        } else {
            helper.setGone(R.id.direction_image_view, true);
            ImageView directImageView = helper.getView(R.id.direction_image_view);
            Glide.with(mContext)
                    .load(big.getDirectionImage())
                    .into(directImageView);
            // A tap opens the direction image full size.
            directImageView.setOnClickListener(v -> BigPicActivity.start(mContext, big.getDirectionImage()));
        }

        // Scores are summed as floats and rounded for the title; for example 0.5 + 1 + 1 is 2.5
        // and shows as 3. The audio item that an earlier bind prepended is not counted.
        float totalScore = 0f;
        int subCount = 0;
        for (SubQuestionListBean questionListBean : subQuestionList) {
            totalScore += questionListBean.getScore();
            if (!questionListBean.isFromBigQuestion()) {
                subCount++;
            }
        }
        int roundedScore = Math.round(totalScore);
        // For example, title "A" with three real sub-questions scoring 0.5, 1 and 1 is shown as
        // "A(3小题共3分)".
        AppUtils.setStyledText(big.getQuestionTitle() + "(" + subCount + "小题共" + roundedScore + "分)", questionTitle);
        AppUtils.setStyledText(big.getSubTitle(), directionTv);
        // Chooses this row's child adapter below.
        int questionType = big.getQuestionType();
        // The row flag is copied onto every sub-question bean so the child adapter can read it per
        // item, and each bind overwrites whatever the beans held.
        if (big.isShowAnswer()) {
            showAnswer.setText("隐藏答案");
            for (SubQuestionListBean subQuestionListBean : subQuestionList) {
                subQuestionListBean.setShowAnswer(true);
            }
        } else {
            showAnswer.setText("展开答案");
            for (SubQuestionListBean subQuestionListBean : subQuestionList) {
                subQuestionListBean.setShowAnswer(false);
            }
        }

        // The big question's audio goes to the first sub-question, or is prepended as its own item
        String subQuestionAudio = big.getSubQuestionAudio();
        if (!TextUtils.isEmpty(subQuestionAudio) && subQuestionList.size() > 0) {
            SubQuestionListBean firstSubQuestion = subQuestionList.get(0);
            String questionAudio = firstSubQuestion.getQuestionAudio();
            boolean addQuestionAudio = firstSubQuestion.isAddQuestionAudio();
            // When the first sub-question has no audio of its own, it borrows the big question's
            // audio and is marked as added.
            if (TextUtils.isEmpty(questionAudio)) {
                firstSubQuestion.setQuestionAudio(subQuestionAudio);
                firstSubQuestion.setAddQuestionAudio(true);
            } else if (!TextUtils.isEmpty(subQuestionAudio) && !addQuestionAudio) {
                SubQuestionListBean bigQuestionSub = new SubQuestionListBean();
                bigQuestionSub.setAddQuestionAudio(true);
                bigQuestionSub.setQuestionAudio(subQuestionAudio);
                bigQuestionSub.setFromBigQuestion(true);
                subQuestionList.add(0, bigQuestionSub);
            }
        }
        // Types 3 and 6 use a two-column grid with SubQuestionAdapter3, which gets no playback
        // progress and no statistic-button handler.
        if (questionType == 3 || questionType == 6) {
            // Disabling change animations makes notifyItemChanged on a child row redraw in place
            // without the RecyclerView cross-fade.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
            BaseQuickAdapter adapter = new SubQuestionAdapter3(R.layout.item_sub_question_3, subQuestionList, questionType);
            recyclerView.setAdapter(adapter);
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                    // Here position is the child's index and shadows the row position captured
                    // above.
                    onItemLongPress(subQuestionList.get(position), big.getQuestionTitle(), big.getSubTitle(), big.getId(), big.getQuestionType());
                    return true;
                }
            });
        } else if (questionType == 12 || questionType == 16 || questionType == 20 || questionType == 21 || questionType == 35 || questionType == 43) {
            // Each of these blank-filling types gets SubQuestionAdapter6, seeded from the stored
            // fields so a rebind during playback shows the current progress.
            SubQuestionAdapter6 blankAdapter = new SubQuestionAdapter6(R.layout.item_answer_list_12, subQuestionList, questionType);
            blankAdapter.setProgress(playPosition, totalCount);
            blankAdapter.setDuration(answerIndex);
            recyclerView.setAdapter(blankAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            blankAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position1) {
                    // Only the statistic button is forwarded; it reports the row position and the
                    // child position, and the child position counts a prepended audio item.
                    if (view.getId() == R.id.statistic_btn) {
                        if (itemClickListener != null) {
                            itemClickListener.onAnswerClick(position, position1);
                        }
                    }
                }
            });
            blankAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                    onItemLongPress(subQuestionList.get(position), big.getQuestionTitle(), big.getSubTitle(), big.getId(), big.getQuestionType());
                    return true;
                }
            });
        } else if (questionType == 15) {
            // Type 15 uses PlayableSubQuestionAdapter with the same progress seeding and click
            // routing as the blank types.
            PlayableSubQuestionAdapter pairAdapter = new PlayableSubQuestionAdapter(R.layout.item_answer_list_15, subQuestionList);
            pairAdapter.updateProgress(playPosition, totalCount);
            pairAdapter.setDuration(answerIndex);
            recyclerView.setAdapter(pairAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            pairAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position1) {
                    if (view.getId() == R.id.statistic_btn) {
                        if (itemClickListener != null) {
                            itemClickListener.onAnswerClick(position, position1);
                        }
                    }
                }
            });
            pairAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                    onItemLongPress(subQuestionList.get(position), big.getQuestionTitle(), big.getSubTitle(), big.getId(), big.getQuestionType());
                    return true;
                }
            });
        } else {
            // Every other type falls to SubQuestionAdapter5, which is also given the question
            // type.
            SubQuestionAdapter5 choiceAdapter = new SubQuestionAdapter5(R.layout.item_answer_list_5, subQuestionList);
            choiceAdapter.updatePlayProgress(playPosition, totalCount);
            choiceAdapter.setPlayDuration(answerIndex);
            choiceAdapter.setQuestionType(questionType);
            recyclerView.setAdapter(choiceAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            choiceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position1) {
                    if (view.getId() == R.id.statistic_btn) {
                        if (itemClickListener != null) {
                            itemClickListener.onAnswerClick(position, position1);
                        }
                    }
                }
            });
            choiceAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                    onItemLongPress(subQuestionList.get(position), big.getQuestionTitle(), big.getSubTitle(), big.getId(), big.getQuestionType());
                    return true;
                }
            });
        }
    }

    private void onItemLongPress(SubQuestionListBean subQuestionListBean, String questionTitle,String subTitle,int id,int type) {
    }

    /**
     * Re-arms the one-time rebind so the next updateSelection refreshes the playing row again.
     */
    public void clearNotified() {
        notified = false;
    }

    public void setItemClickListener(OnAnswerClickListener answerClickListener) {
        this.itemClickListener = answerClickListener;
    }

    /**
     * The position argument becomes playPosition and duration becomes totalCount. The answerIndex
     * argument is the row index and shadows the field of the same name, which is why the child
     * calls below use this.answerIndex. For example, after clearNotified a call with row 1 rebinds
     * row 1 once, and later calls with row 1 only update its child adapter.
     */
    public void updateSelection(int position, int answerIndex, int duration) {
        this.playPosition = position;
        this.totalCount = duration;
        if (!notified) {
            notified = true;
            notifyItemChanged(answerIndex);
        }
        // Uses the child adapter that the playing row (answerIndex) shows now; a row that is not
        // laid out takes the stored progress when it is bound.
        View rowList = getViewByPosition(listView, answerIndex, R.id.recycler_view);
        RecyclerView.Adapter rowAdapter = rowList == null ? null : ((RecyclerView) rowList).getAdapter();
        // A grid row's SubQuestionAdapter3 matches no branch, so it receives no progress.
        if (rowAdapter instanceof SubQuestionAdapter6) {
            ((SubQuestionAdapter6) rowAdapter).setProgress(position, duration);
            ((SubQuestionAdapter6) rowAdapter).setDuration(this.answerIndex);
        } else if (rowAdapter instanceof PlayableSubQuestionAdapter) {
            ((PlayableSubQuestionAdapter) rowAdapter).updateProgress(position, duration);
            ((PlayableSubQuestionAdapter) rowAdapter).setDuration(this.answerIndex);
        } else if (rowAdapter instanceof SubQuestionAdapter5) {
            ((SubQuestionAdapter5) rowAdapter).updatePlayProgress(position, duration);
            ((SubQuestionAdapter5) rowAdapter).setPlayDuration(this.answerIndex);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Stored for the row lookups in updateSelection.
        listView = recyclerView;
    }

    public void setAnswerIndex(int answerIndex) {
        // Does not notify anything itself; the value reaches child adapters on the next bind or
        // updateSelection.
        this.answerIndex = answerIndex;
    }

    /**
     * position is the big-question row, and answerIndex is the index inside that row's child list.
     */
    public interface OnAnswerClickListener {
        void onAnswerClick(int position, int answerIndex);
    }
}
