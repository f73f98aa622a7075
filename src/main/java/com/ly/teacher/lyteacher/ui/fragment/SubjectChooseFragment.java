/*
 * Lets a teacher browse the questions of one content page, pick them into a cart kept in
 * preferences, and play each question's audio inline. loadLevelIds maps the four incoming ids onto
 * the levels named by ConfigBean and asks ListenerQuestionPresenter for questions.
 * onListenerQuestionsLoaded then reads DisplayType from the first item, which picks one layout and
 * one adapter. Questions live either as flat ListBean rows in beanList or as ListBeanX groups in
 * groupList. Taps, select-all and clear-all rewrite a TrainNameTypeBean list in PrefsHelper (key
 * "chooseList" in answer mode, "subjectList" otherwise), post a JoinBean event and, outside answer
 * mode, send requests through the presenter. Audio uses one shared MediaPlayer, a Handler pushes
 * the play position to the active adapter every 200 ms, and stream errors other than one code fall
 * back to a copy downloaded into the external cache.
 */
package com.ly.teacher.lyteacher.ui.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.ConfigBean;
import com.ly.teacher.lyteacher.bean.DeleteEvent;
import com.ly.teacher.lyteacher.bean.JoinBean;
import com.ly.teacher.lyteacher.bean.ListenerQuestionListBean;
import com.ly.teacher.lyteacher.bean.ReViewBean;
import com.ly.teacher.lyteacher.bean.RefreshBuzhiStatusEvent;
import com.ly.teacher.lyteacher.bean.SaveShoppingBean;
import com.ly.teacher.lyteacher.bean.Shopping;
import com.ly.teacher.lyteacher.bean.SubquestionBean;
import com.ly.teacher.lyteacher.bean.TaskBean;
import com.ly.teacher.lyteacher.bean.TrainNameTypeBean;
import com.ly.teacher.lyteacher.jsonbean.RemoveSingleBeanJson;
import com.ly.teacher.lyteacher.jsonbean.ShoppingBeanJson;
import com.ly.teacher.lyteacher.jsonbean.ShoppingSingleBeanJson;
import com.ly.teacher.lyteacher.article2.ListenerQuestionPresenter;
import com.ly.teacher.lyteacher.ui.activity.CreatCompsitionActivity;
import com.ly.teacher.lyteacher.ui.activity.SubjectChooseActivity;
import com.ly.teacher.lyteacher.ui.adapter.ListenGroupAdapter;
import com.ly.teacher.lyteacher.ui.adapter.ListenQuestionAdapter;
import com.ly.teacher.lyteacher.ui.adapter.ListenerBlankAdapter;
import com.ly.teacher.lyteacher.ui.adapter.ListenerQuestionAdapter;
import com.ly.teacher.lyteacher.ui.adapter.ListenerQuestionAdapter2;
import com.ly.teacher.lyteacher.ui.adapter.ListenerQuestionAdapter3;
import com.ly.teacher.lyteacher.ui.adapter.ListenerQuestionAdapter4;
import com.ly.teacher.lyteacher.ui.adapter.ListenerQuestionAdapter5;
import com.ly.teacher.lyteacher.ui.adapter.ListenerQuestionAdapter6;
import com.ly.teacher.lyteacher.ui.adapter.PicAdapter;
import com.ly.teacher.lyteacher.ui.adapter.QuestionAdapter2;
import com.ly.teacher.lyteacher.ui.adapter.TagFlowAdapter;
import com.ly.teacher.lyteacher.ui.dialogfragment.QuestionDetailDialogFragment;
import com.ly.teacher.lyteacher.utils.BaseFragment;
import com.ly.teacher.lyteacher.utils.JsonUtils;
import com.ly.teacher.lyteacher.utils.PrefsHelper;
import com.ly.teacher.lyteacher.view.ListenerCallback;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements ListenerCallback so the presenter built in loadLevelIds can hand question lists,
 * errors and cart results back to this fragment.
 */
public class SubjectChooseFragment extends BaseFragment implements ListenerCallback {
    /**
     * Views bound by ButterKnife from fragment_subject_choose. refreshDisplayView makes one list
     * container visible at a time, and types 9 and 11 to 15 all reuse recycler_selectText with
     * different adapters.
     */
    @BindView(R.id.mFlowLayout)
    TagFlowLayout mFlowLayout;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mScrollView)
    ScrollView mScrollView;
    @BindView(R.id.recycler_pic)
    RecyclerView recycler_pic;
    @BindView(R.id.mLlChoose)
    LinearLayout mLlChoose;
    @BindView(R.id.recycler_selectText)
    RecyclerView recycler_selectText;
    @BindView(R.id.mTvChooseAll)
    TextView mTvChooseAll;
    @BindView(R.id.mTvReview)
    TextView mTvReview;
    @BindView(R.id.recycler_listner)
    RecyclerView recycler_listner;
    @BindView(R.id.recycler_type4)
    RecyclerView recycler_type4;
    @BindView(R.id.mTvJoinTextWord)
    TextView mTvJoinTextWord;
    @BindView(R.id.recycler_composition)
    RecyclerView recycler_composition;
    @BindView(R.id.recycler_read)
    RecyclerView recycler_read;

    private String articleId;
    /**
     * Picks the preference key for the cart: chooseList when true, subjectList when false. When
     * true, the click handlers skip their per-question server requests and only the local cart
     * changes.
     */
    private boolean answerMode;

    /**
     * Grouped questions for display types 3, 4, 6, 7 and 11 to 15. Each ListBeanX has its own
     * select flag and a list of child questions. Adapters hold this exact list object, so it is
     * cleared and refilled in place and never replaced.
     */
    private List<ListenerQuestionListBean.ListBeanX> groupList = new ArrayList<>();
    /**
     * Flat questions for all other types, such as 1, 2, 5, 8, 9 and 10. After a load only one of
     * groupList and beanList holds data, and several methods pick their path by which one is
     * non-empty.
     */
    private List<ListenerQuestionListBean.ListBeanX.ListBean> beanList = new ArrayList<>();
    private PicAdapter picAdapter;
    /**
     * Created anew in each loadLevelIds call. The click handlers, selectAll, clearSelections and
     * the bus handlers all call it, so none of them can run before the first load has started.
     */
    private ListenerQuestionPresenter shoppingPresenter;
    private QuestionAdapter2 listenerAdapter;
    private ListenQuestionAdapter selectTextAdapter;
    private ListenerQuestionAdapter6 playAdapter;
    private ListenerQuestionAdapter choiceAdapter;
    private ListenerQuestionAdapter2 readAdapter;
    private ListenerQuestionAdapter3 compositionAdapter;
    private ListenerQuestionAdapter4 arrangeAdapter;
    private ListenGroupAdapter fillAdapter;
    private ListenerQuestionAdapter5 multiChoiceAdapter;
    private ListenerBlankAdapter chooseAdapter;
    private TagFlowAdapter tagAdapter; //流式布局adapter

    private View footerView;
    /**
     * Supplies level1 to level4, the names of the id kind that each incoming position really
     * holds; see loadLevelIds.
     */
    private ConfigBean config;
    /**
     * This fragment's page index in the host activity. It is compared with getCurrentPageIndex so
     * that only the page on screen posts RefreshBuzhiStatusEvent after a load.
     */
    private int pagePosition;
    private String stageId;
    private String stageName;
    private int stageSort;
    private String unitId;
    private String unitName;
    private int unitSort;
    private String trainId;
    private String trainName;
    private int trainSort;
    private String taskId;
    private String taskName;
    private int taskSort;
    private int userId;
    private String imgUrl;
    /**
     * Defaults to 6 when the argument is missing. It is sent with every question fetch and every
     * single-question add request.
     */
    private int subType;
    /**
     * The selected* fields are filled by loadLevelIds from the incoming ids according to config,
     * and stay empty strings or 0 until then. They feed the fetch request and the composition
     * activity extras, while the local cart is keyed by the raw trainName and taskId.
     */
    private String selectedStageId = "";
    private String downloadedPath;
    /**
     * audioName is the last path segment of the clicked audio URL minus its last four characters.
     * Together with userId it names the fallback file stored in downloadedPath.
     */
    private String audioName;
    private String selectedStageName = "";
    private String selectedUnitId = "";
    private String selectedUnitName = "";
    private int selectedUnitSort = 0;
    private String selectedTrainId = "";
    private String selectedTrainName = "";
    private String selectedTaskId = "";
    private String selectedTaskName = "";
    /**
     * Set to 1 in loadLevelIds and sent as a string with each fetch.
     */
    private int mode;
    /**
     * In-memory copy of the stored cart: trains found by name, each holding tasks found by id,
     * each holding SubquestionBean entries, plus a cached count and total time per train. Every
     * add and remove helper re-reads it from preferences before changing it and writes it back
     * after, so edits made on other pages are kept.
     */
    private List<TrainNameTypeBean> trainNameTypes;
    private SubjectChooseActivity activity;
    /**
     * Layout code read from DisplayType of the first item of each successful response. It is 0
     * until the first such load, and 0 matches no case in refreshDisplayView.
     */
    private int displayType;
    /**
     * QType values whose detail dialog opens with isSubjective set to true. The list is refilled
     * in initView.
     */
    private ArrayList<Integer> subjectiveTypes = new ArrayList<>();
    /**
     * Any value other than 0 blocks single selection and select-all and shows the non-VIP dialog
     * instead. Deselecting and clear-all still work.
     */
    private int isDisabled;
    /**
     * Playback state shared by playAudio, playUrl, pause, onPause and stopAll. isPlaying is true
     * while sound should run, and isPaused is the flag handed to adapters. pausePosition is the
     * millisecond offset saved by pause() and used to resume. playingIndex and playingPosition are
     * the adapter positions of the row last started, and -1 means no row yet.
     */
    private boolean isPlaying;
    private String audioUrl;
    private MediaPlayer mediaPlayer;
    private boolean isPaused;
    private int pausePosition;
    private int playingIndex;
    private int playingPosition = -1;
    /**
     * Runs the 200 ms progress ticker on the looper of the thread that creates the fragment. Every
     * stop path clears all of its callbacks with removeCallbacksAndMessages(null).
     */
    private Handler handler = new Handler();
    /**
     * The play button last clicked. Every playback path switches its image between the play and
     * stop icons.
     */
    private ImageView playIcon;
    private String audioDir;

    @Override
    public View getSuccView() {
        // Inflating with no parent means this call applies none of the root layout params from
        // fragment_subject_choose.
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_subject_choose, null, false);
    }

    @Override
    protected void initView() {
        // userId falls back to 0 when nothing is stored. It goes into every request and into the
        // name of the downloaded audio file.
        userId = PrefsHelper.getInt2(mContext, "userId", 0);
        // Clearing first keeps the list at exactly these six values even if initView runs more
        // than once on the same instance.
        subjectiveTypes.clear();
        subjectiveTypes.add(3);
        subjectiveTypes.add(5);
        subjectiveTypes.add(19);
        subjectiveTypes.add(31);
        subjectiveTypes.add(52);
        subjectiveTypes.add(53);
        // isFirst is set to true by onListenerQuestionsLoaded after a successful load, so a view
        // built later goes straight to the success view.
        if (isFirst) {
            getStateLayout().showSuccessView();
        }

        // getArguments() must return a bundle here, because every value below is read from it.
        // Missing ints fall back to the given defaults: subType 6, StageSort, TrainSort and
        // TaskSort -1, UnSort 0 and IsDisabled 0.
        Bundle bundle = getArguments();
        pagePosition = bundle.getInt("position");
        config = (ConfigBean) bundle.getSerializable("ConfigBean");
        articleId = bundle.getString("ArticleId");
        imgUrl = bundle.getString("imgUrl");
        subType = bundle.getInt("subType", 6);
        stageId = bundle.getString("StageId");
        stageName = bundle.getString("StageName");
        stageSort = bundle.getInt("StageSort", -1);
        unitId = bundle.getString("UnitId");
        unitName = bundle.getString("UnitName");
        unitSort = bundle.getInt("UnSort");
        answerMode = bundle.getBoolean("answer", false);
        trainId = bundle.getString("TrainId");
        trainName = bundle.getString("TrainName");
        trainSort = bundle.getInt("TrainSort", -1);
        taskId = bundle.getString("TaskId");
        taskName = bundle.getString("TaskName");
        taskSort = bundle.getInt("TaskSort", -1);
        isDisabled = bundle.getInt("IsDisabled", 0);
        // The same key choice recurs in every cart helper, so answer mode and normal mode keep
        // separate carts.
        if (answerMode) {
            trainNameTypes = PrefsHelper.getList(mContext, "chooseList");
        } else {
            trainNameTypes = PrefsHelper.getList(mContext, "subjectList");
        }
        // On a fresh instance displayType is still 0, so this call changes nothing. It only has an
        // effect when the view is rebuilt after data has loaded.
        refreshDisplayView();
    }

    //根据不同的题型展示不同的view
    private void refreshDisplayView() {
        // Each case hides every container but one and builds a fresh adapter over the shared list,
        // which replaces any earlier adapter and its listeners on that view. Types 2 and 10 share
        // a layout, as do types 3 and 6. A value outside 1 to 15 leaves the views as they were.
        switch (displayType) {
            case 1:
                mRecycler.setVisibility(View.GONE);
                mScrollView.setVisibility(View.VISIBLE);
                recycler_listner.setVisibility(View.GONE);
                recycler_type4.setVisibility(View.GONE);
                recycler_pic.setVisibility(View.GONE);
                recycler_composition.setVisibility(View.GONE);
                recycler_selectText.setVisibility(View.GONE);
                recycler_read.setVisibility(View.GONE);
                initFlowView();
                break;
            case 2:
            case 10:
                mRecycler.setVisibility(View.VISIBLE);
                mScrollView.setVisibility(View.GONE);
                recycler_listner.setVisibility(View.GONE);
                recycler_type4.setVisibility(View.GONE);
                recycler_pic.setVisibility(View.GONE);
                recycler_composition.setVisibility(View.GONE);
                recycler_selectText.setVisibility(View.GONE);
                recycler_read.setVisibility(View.GONE);
                initChoiceView();
                break;
            case 3:
            case 6:
                mRecycler.setVisibility(View.GONE);
                mScrollView.setVisibility(View.GONE);
                recycler_listner.setVisibility(View.VISIBLE);
                recycler_type4.setVisibility(View.GONE);
                recycler_pic.setVisibility(View.GONE);
                recycler_composition.setVisibility(View.GONE);
                recycler_selectText.setVisibility(View.GONE);
                recycler_read.setVisibility(View.GONE);
                initListener();
                break;
            case 4:
                mRecycler.setVisibility(View.GONE);
                mScrollView.setVisibility(View.GONE);
                recycler_listner.setVisibility(View.GONE);
                recycler_type4.setVisibility(View.VISIBLE);
                recycler_pic.setVisibility(View.GONE);
                recycler_composition.setVisibility(View.GONE);
                recycler_selectText.setVisibility(View.GONE);
                recycler_read.setVisibility(View.GONE);
                initType4View();
                break;
            case 5:
                mRecycler.setVisibility(View.GONE);
                mScrollView.setVisibility(View.GONE);
                recycler_listner.setVisibility(View.GONE);
                recycler_type4.setVisibility(View.GONE);
                recycler_pic.setVisibility(View.GONE);
                recycler_composition.setVisibility(View.VISIBLE);
                recycler_selectText.setVisibility(View.GONE);
                recycler_read.setVisibility(View.GONE);
                initCompositionView();
                break;
            case 7:
                mRecycler.setVisibility(View.GONE);
                mScrollView.setVisibility(View.GONE);
                recycler_listner.setVisibility(View.GONE);
                recycler_type4.setVisibility(View.GONE);
                recycler_pic.setVisibility(View.GONE);
                recycler_composition.setVisibility(View.GONE);
                recycler_selectText.setVisibility(View.GONE);
                recycler_read.setVisibility(View.VISIBLE);
                initReadView();
                break;
            case 8:
                mRecycler.setVisibility(View.GONE);
                mScrollView.setVisibility(View.GONE);
                recycler_listner.setVisibility(View.GONE);
                recycler_type4.setVisibility(View.GONE);
                recycler_pic.setVisibility(View.VISIBLE);
                recycler_composition.setVisibility(View.GONE);
                recycler_selectText.setVisibility(View.GONE);
                recycler_read.setVisibility(View.GONE);
                initPicView();
                break;
            case 9:
                mRecycler.setVisibility(View.GONE);
                mScrollView.setVisibility(View.GONE);
                recycler_listner.setVisibility(View.GONE);
                recycler_type4.setVisibility(View.GONE);
                recycler_pic.setVisibility(View.GONE);
                recycler_composition.setVisibility(View.GONE);
                recycler_selectText.setVisibility(View.VISIBLE);
                recycler_read.setVisibility(View.GONE);
                initSelectTextView();
                break;
            case 11:
                mRecycler.setVisibility(View.GONE);
                mScrollView.setVisibility(View.GONE);
                recycler_listner.setVisibility(View.GONE);
                recycler_type4.setVisibility(View.GONE);
                recycler_pic.setVisibility(View.GONE);
                recycler_composition.setVisibility(View.GONE);
                recycler_selectText.setVisibility(View.VISIBLE);
                recycler_read.setVisibility(View.GONE);
                initType11View();
                break;
            case 12:
                mRecycler.setVisibility(View.GONE);
                mScrollView.setVisibility(View.GONE);
                recycler_listner.setVisibility(View.GONE);
                recycler_type4.setVisibility(View.GONE);
                recycler_pic.setVisibility(View.GONE);
                recycler_composition.setVisibility(View.GONE);
                recycler_selectText.setVisibility(View.VISIBLE);
                recycler_read.setVisibility(View.GONE);
                initType12View();
                break;
            case 13:
                mRecycler.setVisibility(View.GONE);
                mScrollView.setVisibility(View.GONE);
                recycler_listner.setVisibility(View.GONE);
                recycler_type4.setVisibility(View.GONE);
                recycler_pic.setVisibility(View.GONE);
                recycler_composition.setVisibility(View.GONE);
                recycler_selectText.setVisibility(View.VISIBLE);
                recycler_read.setVisibility(View.GONE);
                initType13View();
                break;
            case 14:
                mRecycler.setVisibility(View.GONE);
                mScrollView.setVisibility(View.GONE);
                recycler_listner.setVisibility(View.GONE);
                recycler_type4.setVisibility(View.GONE);
                recycler_pic.setVisibility(View.GONE);
                recycler_composition.setVisibility(View.GONE);
                recycler_selectText.setVisibility(View.VISIBLE);
                recycler_read.setVisibility(View.GONE);
                initType14View();
                break;
            case 15:
                mRecycler.setVisibility(View.GONE);
                mScrollView.setVisibility(View.GONE);
                recycler_listner.setVisibility(View.GONE);
                recycler_type4.setVisibility(View.GONE);
                recycler_pic.setVisibility(View.GONE);
                recycler_composition.setVisibility(View.GONE);
                recycler_selectText.setVisibility(View.VISIBLE);
                recycler_read.setVisibility(View.GONE);
                initType15();
                break;
        }
    }

    /**
     * Three-column grid over beanList. A tap moves one question into or out of the cart.
     */
    private void initPicView() {
        picAdapter = new PicAdapter(R.layout.item_pic, beanList);
        recycler_pic.setLayoutManager(new GridLayoutManager(mContext, 3));
        recycler_pic.setAdapter(picAdapter);
        picAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The flag is flipped before the cart helper runs, because removeBeanSelection
                // drops every unselected question of this page and addBeanSelection adds every
                // selected one.
                ListenerQuestionListBean.ListBeanX.ListBean bean = beanList.get(position);
                if (bean.isSelect()) {
                    bean.setSelect(false);
                    removeBeanSelection();
                    // Outside answer mode the server is also told to drop this question id. In
                    // answer mode only the local cart changes.
                    if (!answerMode) {
                        String id = bean.getId();
                        // trainName and taskId here are the raw arguments, the same keys the local
                        // cart uses.
                        RemoveSingleBeanJson removeBeanJson = new RemoveSingleBeanJson("1234", userId, trainName, taskId, id, articleId);
                        com.google.gson.Gson converter = new com.google.gson.Gson();
                        String s = converter.toJson(removeBeanJson);
                        // okhttp encodes the JSON text in the charset named by the media type,
                        // here UTF-8.
                        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
                        shoppingPresenter.fetchListenerRecords(body);
                    }
                } else {
                    // Selecting needs isDisabled == 0. This handler has no return after the
                    // dialog, so the grid is still redrawn.
                    if (isDisabled == 0) {
                        bean.setSelect(true);
                        addBeanSelection();
                        if (!answerMode) {
                            // ansTimes goes to the server as the raw string, while the local cart
                            // stores it parsed to a long.
                            String time = bean.getAnsTimes();
                            String questionId = bean.getId();
                            //构建添加作业蓝json
                            ShoppingSingleBeanJson shoppingBeanJson =
                                    new ShoppingSingleBeanJson("1234", userId, trainName, time, taskId, questionId, articleId, imgUrl, unitName, subType, selectedUnitSort, bean.QType);
                            com.google.gson.Gson converter = new com.google.gson.Gson();
                            String s = converter.toJson(shoppingBeanJson);
                            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
                            shoppingPresenter.saveListenerScore(body);
                        }
                    } else {
                        showDialog("提示", "抱歉您是非VIP用户，暂无布置该教学单元题目的权限!");
                    }
                }
                // The whole grid is redrawn after every tap.
                picAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Type 7: one row per group in groupList. Tapping a group selects or deselects all of its
     * questions together.
     */
    private void initReadView() {
        readAdapter = new ListenerQuestionAdapter2(R.layout.item_listener_question_16b, groupList);
        recycler_read.setLayoutManager(new LinearLayoutManager(mContext));
        recycler_read.setAdapter(readAdapter);
        readAdapter.setListener(new QuestionAdapter2.OnQuestionClickListener() {
            @Override
            public void onQuestionClick(int q_position) {
                ListenerQuestionListBean.ListBeanX listBeanX = groupList.get(q_position);
                List<ListenerQuestionListBean.ListBeanX.ListBean> list = listBeanX.getList();
                if (listBeanX.isSelect()) {
                    listBeanX.setSelect(false);
                    // removeGroupSelection runs once per child, and each run drops the children
                    // cleared so far. For a group of 3 questions, run 1 removes q1, run 2 removes
                    // q2 and run 3 removes q3, so there are three reads and writes of the stored
                    // cart and three JoinBean posts.
                    for (ListenerQuestionListBean.ListBeanX.ListBean bean : list) {
                        bean.setSelect(false);
                        removeGroupSelection();
                        if (!answerMode) {
                            String id = bean.getId();
                            RemoveSingleBeanJson removeBeanJson = new RemoveSingleBeanJson("1234", userId, trainName, taskId, id, articleId);
                            com.google.gson.Gson converter = new com.google.gson.Gson();
                            String s = converter.toJson(removeBeanJson);
                            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
                            shoppingPresenter.fetchListenerRecords(body);
                        }
                    }
                } else {
                    // The group flag is set before the loop because addGroupSelection only looks
                    // at selected groups. Each child is flagged and then added in turn.
                    if (isDisabled == 0) {
                        listBeanX.setSelect(true);
                        for (ListenerQuestionListBean.ListBeanX.ListBean bean : list) {
                            bean.setSelect(true);
                            addGroupSelection();
                            if (!answerMode) {
                                String time = bean.getAnsTimes();
                                String questionId = bean.getId();
                                //构建添加作业蓝json
                                ShoppingSingleBeanJson shoppingBeanJson =
                                        new ShoppingSingleBeanJson("1234", userId, trainName, time, taskId, questionId, articleId, imgUrl, unitName, subType, selectedUnitSort, bean.QType);
                                com.google.gson.Gson converter = new com.google.gson.Gson();
                                String s = converter.toJson(shoppingBeanJson);
                                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
                                shoppingPresenter.saveListenerScore(body);
                            }
                        }
                    } else {
                        // Returning skips the row refresh because nothing changed.
                        showDialog("提示", "抱歉您是非VIP用户，暂无布置该教学单元题目的权限!");
                        return;
                    }
                }
                // Only the tapped row is rebound.
                readAdapter.notifyItemChanged(q_position);
            }
        });
    }

    /**
     * Type 9: flat list in recycler_selectText with a play button on each row. With the item
     * animator removed, the frequent row rebinds caused by progress updates run without change
     * animations.
     */
    private void initSelectTextView() {
        selectTextAdapter = new ListenQuestionAdapter(R.layout.item_listen_question, beanList);
        recycler_selectText.setLayoutManager(new LinearLayoutManager(mContext));
        recycler_selectText.setAdapter(selectTextAdapter);
        recycler_selectText.setItemAnimator(null);
        selectTextAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same toggle-and-sync sequence as the other flat layouts, keyed by the tapped
                // adapter position in beanList.
                ListenerQuestionListBean.ListBeanX.ListBean bean = beanList.get(position);
                if (bean.isSelect()) {
                    bean.setSelect(false);
                    removeBeanSelection();
                    if (!answerMode) {
                        String id = bean.getId();
                        RemoveSingleBeanJson removeBeanJson = new RemoveSingleBeanJson("1234", userId, trainName, taskId, id, articleId);
                        com.google.gson.Gson converter = new com.google.gson.Gson();
                        String s = converter.toJson(removeBeanJson);
                        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
                        shoppingPresenter.fetchListenerRecords(body);
                    }
                } else {
                    if (isDisabled == 0) {
                        bean.setSelect(true);
                        addBeanSelection();
                        if (!answerMode) {
                            String time = bean.getAnsTimes();
                            String questionId = bean.getId();
                            //构建添加作业蓝json
                            ShoppingSingleBeanJson shoppingBeanJson =
                                    new ShoppingSingleBeanJson("1234", userId, trainName, time, taskId, questionId, articleId, imgUrl, unitName, subType, selectedUnitSort, bean.QType);
                            com.google.gson.Gson converter = new com.google.gson.Gson();
                            String s = converter.toJson(shoppingBeanJson);
                            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
                            shoppingPresenter.saveListenerScore(body);
                        }
                    } else {
                        showDialog("提示", "抱歉您是非VIP用户，暂无布置该教学单元题目的权限!");
                        return;
                    }
                }
                selectTextAdapter.notifyItemChanged(position);
            }
        });
        // A child click hands the row's own audio URL to playAudio, which ignores any child view
        // other than mIvPlay.
        selectTextAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // For example, a URL ending in "dir/lesson1.mp3" gives audioName "lesson1".
                // audioName is set before playback so the fallback download gets a name.
                String mp3Url = beanList.get(position).getAudioUrl();
                //文件名去掉扩展名
                int lastIndex = mp3Url.lastIndexOf("/");
                audioName = mp3Url.substring(lastIndex + 1, mp3Url.length() - 4);
                playAudio(view, position, mp3Url);
            }
        });
    }

    /**
     * Type 11: groups in recycler_selectText through ListenerBlankAdapter. A row tap toggles the
     * whole group.
     */
    private void initType11View() {
        chooseAdapter = new ListenerBlankAdapter(R.layout.item_listener_blank, groupList);
        recycler_selectText.setLayoutManager(new LinearLayoutManager(mContext));
        recycler_selectText.setAdapter(chooseAdapter);
        recycler_selectText.setItemAnimator(null);
        chooseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes groupList, one group per row.
                ListenerQuestionListBean.ListBeanX listBeanX = groupList.get(position);
                List<ListenerQuestionListBean.ListBeanX.ListBean> list = listBeanX.getList();
                if (listBeanX.isSelect()) {
                    listBeanX.setSelect(false);
                    for (ListenerQuestionListBean.ListBeanX.ListBean bean : list) {
                        bean.setSelect(false);
                        removeGroupSelection();
                        if (!answerMode) {
                            String id = bean.getId();
                            RemoveSingleBeanJson removeBeanJson = new RemoveSingleBeanJson("1234", userId, trainName, taskId, id, articleId);
                            com.google.gson.Gson converter = new com.google.gson.Gson();
                            String s = converter.toJson(removeBeanJson);
                            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
                            shoppingPresenter.fetchListenerRecords(body);
                        }
                    }
                } else {
                    // Blocked users get the dialog and the row is left as it was.
                    if (isDisabled == 0) {
                        listBeanX.setSelect(true);
                        for (ListenerQuestionListBean.ListBeanX.ListBean bean : list) {
                            bean.setSelect(true);
                            addGroupSelection();
                            if (!answerMode) {
                                String time = bean.getAnsTimes();
                                String questionId = bean.getId();
                                //构建添加作业蓝json
                                ShoppingSingleBeanJson shoppingBeanJson =
                                        new ShoppingSingleBeanJson("1234", userId, trainName, time, taskId, questionId, articleId, imgUrl, unitName, subType, selectedUnitSort, bean.QType);
                                com.google.gson.Gson converter = new com.google.gson.Gson();
                                String s = converter.toJson(shoppingBeanJson);
                                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
                                shoppingPresenter.saveListenerScore(body);
                            }
                        }
                    } else {
                        showDialog("提示", "抱歉您是非VIP用户，暂无布置该教学单元题目的权限!");
                        return;
                    }
                }
                chooseAdapter.notifyItemChanged(position);
            }
        });
        // The play button plays the group-level audio (getAudUrl), not a child question's.
        chooseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                String mp3Url = groupList.get(position).getAudUrl();
                //文件名去掉扩展名
                int lastIndex = mp3Url.lastIndexOf("/");
                audioName = mp3Url.substring(lastIndex + 1, mp3Url.length() - 4);
                playAudio(view, position, mp3Url);
            }
        });
    }

    /**
     * Type 12: the same group toggle and group audio as type 11, shown through
     * ListenerQuestionAdapter4 with item_listen_group rows.
     */
    private void initType12View() {
        arrangeAdapter = new ListenerQuestionAdapter4(R.layout.item_listen_group, groupList);
        recycler_selectText.setLayoutManager(new LinearLayoutManager(mContext));
        recycler_selectText.setAdapter(arrangeAdapter);
        recycler_selectText.setItemAnimator(null);
        arrangeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Deselecting clears the group and then each child. Selecting first checks
                // isDisabled and then sets the group and each child.
                ListenerQuestionListBean.ListBeanX listBeanX = groupList.get(position);
                List<ListenerQuestionListBean.ListBeanX.ListBean> list = listBeanX.getList();
                if (listBeanX.isSelect()) {
                    listBeanX.setSelect(false);
                    for (ListenerQuestionListBean.ListBeanX.ListBean bean : list) {
                        bean.setSelect(false);
                        removeGroupSelection();
                        if (!answerMode) {
                            String id = bean.getId();
                            RemoveSingleBeanJson removeBeanJson = new RemoveSingleBeanJson("1234", userId, trainName, taskId, id, articleId);
                            com.google.gson.Gson converter = new com.google.gson.Gson();
                            String s = converter.toJson(removeBeanJson);
                            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
                            shoppingPresenter.fetchListenerRecords(body);
                        }
                    }
                } else {
                    if (isDisabled == 0) {
                        listBeanX.setSelect(true);
                        for (ListenerQuestionListBean.ListBeanX.ListBean bean : list) {
                            bean.setSelect(true);
                            addGroupSelection();
                            if (!answerMode) {
                                String time = bean.getAnsTimes();
                                String questionId = bean.getId();
                                //构建添加作业蓝json
                                ShoppingSingleBeanJson shoppingBeanJson =
                                        new ShoppingSingleBeanJson("1234", userId, trainName, time, taskId, questionId, articleId, imgUrl, unitName, subType, selectedUnitSort, bean.QType);
                                com.google.gson.Gson converter = new com.google.gson.Gson();
                                String s = converter.toJson(shoppingBeanJson);
                                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
                                shoppingPresenter.saveListenerScore(body);
                            }
                        }
                    } else {
                        showDialog("提示", "抱歉您是非VIP用户，暂无布置该教学单元题目的权限!");
                        return;
                    }
                }
                arrangeAdapter.notifyItemChanged(position);
            }
        });
        // Audio comes from the group, and playback progress for this type goes through setDuration
        // and setPlayingState.
        arrangeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                String mp3Url = groupList.get(position).getAudUrl();
                //文件名去掉扩展名
                int lastIndex = mp3Url.lastIndexOf("/");
                audioName = mp3Url.substring(lastIndex + 1, mp3Url.length() - 4);
                playAudio(view, position, mp3Url);
            }
        });
    }

    /**
     * Type 13: groups in recycler_selectText through ListenGroupAdapter, using the same row layout
     * as type 12.
     */
    private void initType13View() {
        fillAdapter = new ListenGroupAdapter(R.layout.item_listen_group, groupList);
        recycler_selectText.setLayoutManager(new LinearLayoutManager(mContext));
        recycler_selectText.setAdapter(fillAdapter);
        recycler_selectText.setItemAnimator(null);
        fillAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same whole-group toggle as the other group layouts. Each child runs the cart
                // helper once, as traced in initReadView.
                ListenerQuestionListBean.ListBeanX listBeanX = groupList.get(position);
                List<ListenerQuestionListBean.ListBeanX.ListBean> list = listBeanX.getList();
                if (listBeanX.isSelect()) {
                    listBeanX.setSelect(false);
                    for (ListenerQuestionListBean.ListBeanX.ListBean bean : list) {
                        bean.setSelect(false);
                        removeGroupSelection();
                        if (!answerMode) {
                            String id = bean.getId();
                            RemoveSingleBeanJson removeBeanJson = new RemoveSingleBeanJson("1234", userId, trainName, taskId, id, articleId);
                            com.google.gson.Gson converter = new com.google.gson.Gson();
                            String s = converter.toJson(removeBeanJson);
                            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
                            shoppingPresenter.fetchListenerRecords(body);
                        }
                    }
                } else {
                    if (isDisabled == 0) {
                        listBeanX.setSelect(true);
                        for (ListenerQuestionListBean.ListBeanX.ListBean bean : list) {
                            bean.setSelect(true);
                            addGroupSelection();
                            if (!answerMode) {
                                String time = bean.getAnsTimes();
                                String questionId = bean.getId();
                                //构建添加作业蓝json
                                ShoppingSingleBeanJson shoppingBeanJson =
                                        new ShoppingSingleBeanJson("1234", userId, trainName, time, taskId, questionId, articleId, imgUrl, unitName, subType, selectedUnitSort, bean.QType);
                                com.google.gson.Gson converter = new com.google.gson.Gson();
                                String s = converter.toJson(shoppingBeanJson);
                                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
                                shoppingPresenter.saveListenerScore(body);
                            }
                        }
                    } else {
                        showDialog("提示", "抱歉您是非VIP用户，暂无布置该教学单元题目的权限!");
                        return;
                    }
                }
                fillAdapter.notifyItemChanged(position);
            }
        });
        // Progress for this type goes through setDuration and setPlaying on fillAdapter.
        fillAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                String mp3Url = groupList.get(position).getAudUrl();
                //文件名去掉扩展名
                int lastIndex = mp3Url.lastIndexOf("/");
                audioName = mp3Url.substring(lastIndex + 1, mp3Url.length() - 4);
                playAudio(view, position, mp3Url);
            }
        });
    }

    /**
     * Types 14 and 15 both build ListenerQuestionAdapter5 into the multiChoiceAdapter field, and
     * each passes the current displayType to the adapter.
     */
    private void initType14View() {
        multiChoiceAdapter = new ListenerQuestionAdapter5(R.layout.item_listen_group, groupList, displayType);
        recycler_selectText.setLayoutManager(new LinearLayoutManager(mContext));
        recycler_selectText.setAdapter(multiChoiceAdapter);
        recycler_selectText.setItemAnimator(null);
        multiChoiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Group toggle as in the other group layouts. The server calls are skipped in
                // answer mode.
                ListenerQuestionListBean.ListBeanX listBeanX = groupList.get(position);
                List<ListenerQuestionListBean.ListBeanX.ListBean> list = listBeanX.getList();
                if (listBeanX.isSelect()) {
                    listBeanX.setSelect(false);
                    for (ListenerQuestionListBean.ListBeanX.ListBean bean : list) {
                        bean.setSelect(false);
                        removeGroupSelection();
                        if (!answerMode) {
                            String id = bean.getId();
                            RemoveSingleBeanJson removeBeanJson = new RemoveSingleBeanJson("1234", userId, trainName, taskId, id, articleId);
                            com.google.gson.Gson converter = new com.google.gson.Gson();
                            String s = converter.toJson(removeBeanJson);
                            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
                            shoppingPresenter.fetchListenerRecords(body);
                        }
                    }
                } else {
                    if (isDisabled == 0) {
                        listBeanX.setSelect(true);
                        for (ListenerQuestionListBean.ListBeanX.ListBean bean : list) {
                            bean.setSelect(true);
                            addGroupSelection();
                            if (!answerMode) {
                                String time = bean.getAnsTimes();
                                String questionId = bean.getId();
                                //构建添加作业蓝json
                                ShoppingSingleBeanJson shoppingBeanJson =
                                        new ShoppingSingleBeanJson("1234", userId, trainName, time, taskId, questionId, articleId, imgUrl, unitName, subType, selectedUnitSort, bean.QType);
                                com.google.gson.Gson converter = new com.google.gson.Gson();
                                String s = converter.toJson(shoppingBeanJson);
                                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
                                shoppingPresenter.saveListenerScore(body);
                            }
                        }
                    } else {
                        showDialog("提示", "抱歉您是非VIP用户，暂无布置该教学单元题目的权限!");
                        return;
                    }
                }
                multiChoiceAdapter.notifyItemChanged(position);
            }
        });
        // Progress for this adapter goes through setPlayDuration and updatePlayState, the same for
        // types 14 and 15.
        multiChoiceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                String mp3Url = groupList.get(position).getAudUrl();
                //文件名去掉扩展名
                int lastIndex = mp3Url.lastIndexOf("/");
                audioName = mp3Url.substring(lastIndex + 1, mp3Url.length() - 4);
                playAudio(view, position, mp3Url);
            }
        });
    }

    /**
     * Wiring identical to initType14View. Only the displayType given to the adapter differs.
     */
    private void initType15() {

        multiChoiceAdapter = new ListenerQuestionAdapter5(R.layout.item_listen_group, groupList, displayType);
        recycler_selectText.setLayoutManager(new LinearLayoutManager(mContext));
        recycler_selectText.setAdapter(multiChoiceAdapter);
        recycler_selectText.setItemAnimator(null);
        multiChoiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ListenerQuestionListBean.ListBeanX listBeanX = groupList.get(position);
                List<ListenerQuestionListBean.ListBeanX.ListBean> list = listBeanX.getList();
                if (listBeanX.isSelect()) {
                    listBeanX.setSelect(false);
                    for (ListenerQuestionListBean.ListBeanX.ListBean bean : list) {
                        bean.setSelect(false);
                        removeGroupSelection();
                        if (!answerMode) {
                            String id = bean.getId();
                            RemoveSingleBeanJson removeBeanJson = new RemoveSingleBeanJson("1234", userId, trainName, taskId, id, articleId);
                            com.google.gson.Gson converter = new com.google.gson.Gson();
                            String s = converter.toJson(removeBeanJson);
                            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
                            shoppingPresenter.fetchListenerRecords(body);
                        }
                    }
                } else {
                    if (isDisabled == 0) {
                        listBeanX.setSelect(true);
                        for (ListenerQuestionListBean.ListBeanX.ListBean bean : list) {
                            bean.setSelect(true);
                            addGroupSelection();
                            if (!answerMode) {
                                String time = bean.getAnsTimes();
                                String questionId = bean.getId();
                                //构建添加作业蓝json
                                ShoppingSingleBeanJson shoppingBeanJson =
                                        new ShoppingSingleBeanJson("1234", userId, trainName, time, taskId, questionId, articleId, imgUrl, unitName, subType, selectedUnitSort, bean.QType);
                                com.google.gson.Gson converter = new com.google.gson.Gson();
                                String s = converter.toJson(shoppingBeanJson);
                                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
                                shoppingPresenter.saveListenerScore(body);
                            }
                        }
                    } else {
                        showDialog("提示", "抱歉您是非VIP用户，暂无布置该教学单元题目的权限!");
                        return;
                    }
                }
                multiChoiceAdapter.notifyItemChanged(position);
            }
        });
        multiChoiceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                String mp3Url = groupList.get(position).getAudUrl();
                //文件名去掉扩展名
                int lastIndex = mp3Url.lastIndexOf("/");
                audioName = mp3Url.substring(lastIndex + 1, mp3Url.length() - 4);
                playAudio(view, position, mp3Url);
            }
        });
    }

    /**
     * Type 5: flat list of compositions, with a footer button for writing a new one.
     */
    private void initCompositionView() {
        compositionAdapter = new ListenerQuestionAdapter3(R.layout.item_listener_question_111, beanList);
        recycler_composition.setLayoutManager(new LinearLayoutManager(mContext));
        recycler_composition.setAdapter(compositionAdapter);
        compositionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same single-question toggle as the other flat layouts, including the isDisabled
                // check and early return.
                ListenerQuestionListBean.ListBeanX.ListBean bean = beanList.get(position);
                if (bean.isSelect()) {
                    bean.setSelect(false);
                    removeBeanSelection();
                    if (!answerMode) {
                        String id = bean.getId();
                        RemoveSingleBeanJson removeBeanJson = new RemoveSingleBeanJson("1234", userId, trainName, taskId, id, articleId);
                        com.google.gson.Gson converter = new com.google.gson.Gson();
                        String s = converter.toJson(removeBeanJson);
                        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
                        shoppingPresenter.fetchListenerRecords(body);
                    }
                } else {
                    if (isDisabled == 0) {
                        bean.setSelect(true);
                        addBeanSelection();
                        if (!answerMode) {
                            String time = bean.getAnsTimes();
                            String questionId = bean.getId();
                            //构建添加作业蓝json
                            ShoppingSingleBeanJson shoppingBeanJson =
                                    new ShoppingSingleBeanJson("1234", userId, trainName, time, taskId, questionId, articleId, imgUrl, unitName, subType, selectedUnitSort, bean.QType);
                            com.google.gson.Gson converter = new com.google.gson.Gson();
                            String s = converter.toJson(shoppingBeanJson);
                            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
                            shoppingPresenter.saveListenerScore(body);
                        }
                    } else {
                        showDialog("提示", "抱歉您是非VIP用户，暂无布置该教学单元题目的权限!");
                        return;
                    }
                }
                compositionAdapter.notifyItemChanged(position);
            }
        });
        //自定义底部视图
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_footer_add_question, null, false);
        // Each new adapter gets its own footer, so rebuilding the layout does not stack footers on
        // one adapter.
        TextView tv_add = view.findViewById(R.id.mTvAddQuestion);
        compositionAdapter.addFooterView(view);
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The new composition is filed under the selected* ids from loadLevelIds, not the
                // raw arguments. A "saveCompsitionSuccess" string event handled in onEvent
                // refetches this page.
                Intent intent = new Intent(mContext, CreatCompsitionActivity.class);
                intent.putExtra("StageId", selectedStageId);
                intent.putExtra("StageName", selectedStageName);
                intent.putExtra("UnitId", selectedUnitId);
                intent.putExtra("UnitName", selectedUnitName);
                intent.putExtra("TrainId", selectedTrainId);
                intent.putExtra("TrainName", selectedTrainName);
                intent.putExtra("TaskId", selectedTaskId);
                intent.putExtra("TaskName", selectedTaskName);
                startActivity(intent);
            }
        });
    }

    /**
     * Types 2 and 10: flat list in mRecycler. A row tap toggles that question, and a tap on
     * mImgSee opens the question detail dialog.
     */
    private void initChoiceView() {
        choiceAdapter = new ListenerQuestionAdapter(R.layout.item_listener_question_169, beanList);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycler.setAdapter(choiceAdapter);
        if (footerView != null) {
            choiceAdapter.removeFooterView(footerView);
        }
        choiceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Other child views are ignored. The dialog gets the image URL, question text and
                // id, plus isSubjective only when QType is in subjectiveTypes. For example, QType
                // 5 sets it and QType 4 does not.
                if (view.getId() == R.id.mImgSee) {
                    QuestionDetailDialogFragment dialogFragment = new QuestionDetailDialogFragment();
                    Bundle bundle = new Bundle();
                    ListenerQuestionListBean.ListBeanX.ListBean bean = beanList.get(position);
                    bundle.putString("pic", bean.getImgUrl());
                    bundle.putString("question", bean.getName());
                    bundle.putString("questionId", bean.getId());
                    if (subjectiveTypes.contains(bean.QType)) {
                        bundle.putBoolean("isSubjective", true);
                    }
                    dialogFragment.setArguments(bundle);
                    // The child fragment manager ties the dialog to this fragment.
                    dialogFragment.show(SubjectChooseFragment.this.getChildFragmentManager(), null);
                }
            }
        });
        choiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggle handling matches the other flat layouts and rebinds just the tapped row.
                ListenerQuestionListBean.ListBeanX.ListBean bean = beanList.get(position);
                if (bean.isSelect()) {
                    bean.setSelect(false);
                    removeBeanSelection();
                    if (!answerMode) {
                        String id = bean.getId();
                        RemoveSingleBeanJson removeBeanJson = new RemoveSingleBeanJson("1234", userId, trainName, taskId, id, articleId);
                        com.google.gson.Gson converter = new com.google.gson.Gson();
                        String s = converter.toJson(removeBeanJson);
                        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
                        shoppingPresenter.fetchListenerRecords(body);
                    }
                } else {
                    if (isDisabled == 0) {
                        bean.setSelect(true);
                        addBeanSelection();
                        if (!answerMode) {
                            String time = bean.getAnsTimes();
                            String questionId = bean.getId();
                            //构建添加作业蓝json
                            ShoppingSingleBeanJson shoppingBeanJson =
                                    new ShoppingSingleBeanJson("1234", userId, trainName, time, taskId, questionId, articleId, imgUrl, unitName, subType, selectedUnitSort, bean.QType);
                            com.google.gson.Gson converter = new com.google.gson.Gson();
                            String s = converter.toJson(shoppingBeanJson);
                            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
                            shoppingPresenter.saveListenerScore(body);
                        }
                    } else {
                        showDialog("提示", "抱歉您是非VIP用户，暂无布置该教学单元题目的权限!");
                        return;
                    }
                }
                choiceAdapter.notifyItemChanged(position);
            }
        });
    }

    /**
     * Type 4: groups in recycler_type4. ListenerQuestionAdapter6 reports group taps through its
     * own PositionClickListener, and progress goes through setMaxProgress and updatePlayState.
     */
    private void initType4View() {
        recycler_type4.setLayoutManager(new LinearLayoutManager(mContext));
        playAdapter = new ListenerQuestionAdapter6(R.layout.item_listener_question_17c, groupList);
        recycler_type4.setAdapter(playAdapter);
        playAdapter.setClickListener(new ListenerQuestionAdapter6.PositionClickListener() {
            @Override
            public void onClick(int p_position) {
                // p_position indexes groupList. The toggle and cart sync follow the same per-child
                // sequence as the other group layouts.
                ListenerQuestionListBean.ListBeanX listBeanX = groupList.get(p_position);
                List<ListenerQuestionListBean.ListBeanX.ListBean> list = listBeanX.getList();
                if (listBeanX.isSelect()) {
                    listBeanX.setSelect(false);
                    for (ListenerQuestionListBean.ListBeanX.ListBean bean : list) {
                        bean.setSelect(false);
                        removeGroupSelection();
                        if (!answerMode) {
                            String id = bean.getId();
                            RemoveSingleBeanJson removeBeanJson = new RemoveSingleBeanJson("1234", userId, trainName, taskId, id, articleId);
                            com.google.gson.Gson converter = new com.google.gson.Gson();
                            String s = converter.toJson(removeBeanJson);
                            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
                            shoppingPresenter.fetchListenerRecords(body);
                        }
                    }
                } else {
                    if (isDisabled == 0) {
                        listBeanX.setSelect(true);
                        for (ListenerQuestionListBean.ListBeanX.ListBean bean : list) {
                            bean.setSelect(true);
                            addGroupSelection();
                            if (!answerMode) {
                                String time = bean.getAnsTimes();
                                String questionId = bean.getId();
                                //构建添加作业蓝json
                                ShoppingSingleBeanJson shoppingBeanJson =
                                        new ShoppingSingleBeanJson("1234", userId, trainName, time, taskId, questionId, articleId, imgUrl, unitName, subType, selectedUnitSort, bean.QType);
                                com.google.gson.Gson converter = new com.google.gson.Gson();
                                String s = converter.toJson(shoppingBeanJson);
                                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
                                shoppingPresenter.saveListenerScore(body);
                            }
                        }
                    } else {
                        showDialog("提示", "抱歉您是非VIP用户，暂无布置该教学单元题目的权限!");
                        return;
                    }
                }
                playAdapter.notifyItemChanged(p_position);
            }
        });
        // The play button plays the group's audio URL.
        playAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                String mp3Url = groupList.get(position).getAudUrl();
                //文件名去掉扩展名
                int lastIndex = mp3Url.lastIndexOf("/");
                audioName = mp3Url.substring(lastIndex + 1, mp3Url.length() - 4);
                playAudio(view, position, mp3Url);
            }
        });
    }

    /**
     * Types 3 and 6: groups in recycler_listner. For type 6 each group is a single question
     * wrapped by onListenerQuestionsLoaded.
     */
    private void initListener() {
        listenerAdapter = new QuestionAdapter2(R.layout.item_question_141, groupList, this);
        recycler_listner.setLayoutManager(new LinearLayoutManager(mContext));
        // The next statement casts the item animator to DefaultItemAnimator to switch off change
        // animations, so this recycler must still hold its default animator.
        recycler_listner.setAdapter(listenerAdapter);
        ((DefaultItemAnimator) recycler_listner.getItemAnimator()).setSupportsChangeAnimations(false);
        listenerAdapter.setItemClickListener(new QuestionAdapter2.OnQuestionClickListener() {
            @Override
            public void onQuestionClick(int q_position) {
                // q_position indexes groupList. The toggle and cart sync work as in initReadView.
                ListenerQuestionListBean.ListBeanX listBeanX = groupList.get(q_position);
                List<ListenerQuestionListBean.ListBeanX.ListBean> list = listBeanX.getList();
                if (listBeanX.isSelect()) {
                    listBeanX.setSelect(false);
                    for (ListenerQuestionListBean.ListBeanX.ListBean bean : list) {
                        bean.setSelect(false);
                        removeGroupSelection();
                        if (!answerMode) {
                            String id = bean.getId();
                            RemoveSingleBeanJson removeBeanJson = new RemoveSingleBeanJson("1234", userId, trainName, taskId, id, articleId);
                            com.google.gson.Gson converter = new com.google.gson.Gson();
                            String s = converter.toJson(removeBeanJson);
                            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
                            shoppingPresenter.fetchListenerRecords(body);
                        }
                    }
                } else {
                    if (isDisabled == 0) {
                        listBeanX.setSelect(true);
                        for (ListenerQuestionListBean.ListBeanX.ListBean bean : list) {
                            bean.setSelect(true);
                            addGroupSelection();
                            if (!answerMode) {
                                String time = bean.getAnsTimes();
                                String questionId = bean.getId();
                                //构建添加作业蓝json
                                ShoppingSingleBeanJson shoppingBeanJson =
                                        new ShoppingSingleBeanJson("1234", userId, trainName, time, taskId, questionId, articleId, imgUrl, unitName, subType, selectedUnitSort, bean.QType);
                                com.google.gson.Gson converter = new com.google.gson.Gson();
                                String s = converter.toJson(shoppingBeanJson);
                                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
                                shoppingPresenter.saveListenerScore(body);
                            }
                        }
                    } else {
                        showDialog("提示", "抱歉您是非VIP用户，暂无布置该教学单元题目的权限!");
                        return;
                    }
                }
                listenerAdapter.notifyItemChanged(q_position);
            }
        });
        // The play button uses the group audio URL. For type 6 that URL was copied from the single
        // question inside the group.
        listenerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                String mp3Url = groupList.get(position).getAudUrl();
                //文件名去掉扩展名
                int lastIndex = mp3Url.lastIndexOf("/");
                audioName = mp3Url.substring(lastIndex + 1, mp3Url.length() - 4);
                playAudio(view, position, mp3Url);
            }
        });
    }

    /**
     * Type 1: questions shown as tags in a TagFlowLayout inside mScrollView.
     */
    private void initFlowView() {
        tagAdapter = new TagFlowAdapter(beanList);
        mFlowLayout.setAdapter(tagAdapter);
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Same toggle as the other flat layouts. Like the grid, it has no early return
                // after the dialog, so the tags are redrawn either way.
                ListenerQuestionListBean.ListBeanX.ListBean bean = beanList.get(position);
                if (bean.isSelect()) {
                    bean.setSelect(false);
                    removeBeanSelection();
                    if (!answerMode) {
                        String id = bean.getId();
                        RemoveSingleBeanJson removeBeanJson = new RemoveSingleBeanJson("1234", userId, trainName, taskId, id, articleId);
                        com.google.gson.Gson converter = new com.google.gson.Gson();
                        String s = converter.toJson(removeBeanJson);
                        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
                        shoppingPresenter.fetchListenerRecords(body);
                    }
                } else {
                    if (isDisabled == 0) {
                        bean.setSelect(true);
                        addBeanSelection();
                        if (!answerMode) {
                            String time = bean.getAnsTimes();
                            String questionId = bean.getId();
                            //构建添加作业蓝json
                            ShoppingSingleBeanJson shoppingBeanJson =
                                    new ShoppingSingleBeanJson("1234", userId, trainName, time, taskId, questionId, articleId, imgUrl, unitName, subType, selectedUnitSort, bean.QType);
                            com.google.gson.Gson converter = new com.google.gson.Gson();
                            String s = converter.toJson(shoppingBeanJson);
                            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
                            shoppingPresenter.saveListenerScore(body);
                        }
                    } else {
                        showDialog("提示", "抱歉您是非VIP用户，暂无布置该教学单元题目的权限!");
                    }
                }
                //更新数据
                tagAdapter.notifyDataChanged();
                // Selection state lives in the beans and is redrawn through notifyDataChanged. The
                // onSelected callback below does nothing.
                return true;
            }
        });
        mFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {

            }
        });
    }

    /**
     * Click handler for the three bound views. It acts by matching the clicked view's id against
     * the case ids below.
     */
    @OnClick({R.id.mTvReview, R.id.mTvChooseAll, R.id.mTvJoinTextWord})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_review: //全不选 (the ids its binding click-binds)
                clearSelections();
                break;
            case R.id.tv_choose_all: //全选题目
                selectAll();
                break;
            case R.id.tv_join_text_word:
                addBeanSelection();
                break;
        }
    }

    //全选
    public void selectAll() {
        // Group types flag every group and child, and flat types flag every bean. The matching
        // adapter then redraws, the local cart gains every selected question, and the whole stored
        // cart is posted through saveListenerComment. When isDisabled is non-zero nothing changes
        // and only the dialog shows.
        if (isDisabled == 0) {
            switch (displayType) {
                case 3:
                case 6:
                case 7:
                case 4:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                    for (ListenerQuestionListBean.ListBeanX groupBeanX : groupList) {
                        groupBeanX.setSelect(true);
                        List<ListenerQuestionListBean.ListBeanX.ListBean> list = groupBeanX.getList();
                        for (ListenerQuestionListBean.ListBeanX.ListBean listBean : list) {
                            listBean.setSelect(true);
                        }
                    }
                    switch (displayType) {
                        case 6:
                        case 3:
                            listenerAdapter.notifyDataSetChanged();
                            break;
                        case 4:
                            playAdapter.notifyDataSetChanged();
                            break;
                        case 7:
                            readAdapter.notifyDataSetChanged();
                            break;
                        case 11:
                            chooseAdapter.notifyDataSetChanged();
                            break;
                        case 12:
                            arrangeAdapter.notifyDataSetChanged();
                            break;
                        case 13:
                            fillAdapter.notifyDataSetChanged();
                            break;
                        case 14:
                            multiChoiceAdapter.notifyDataSetChanged();
                            break;
                        case 15:
                            multiChoiceAdapter.notifyDataSetChanged();
                            break;
                    }
                    // Questions already stored are skipped by the duplicate check inside
                    // addGroupSelection, so repeating select-all adds nothing new.
                    addGroupSelection();
                    break;
                default:
                    for (ListenerQuestionListBean.ListBeanX.ListBean bean : beanList) {
                        bean.setSelect(true);
                    }
                    switch (displayType) {
                        case 1:
                            tagAdapter.notifyDataChanged();
                            break;
                        case 2:
                        case 10:
                            choiceAdapter.notifyDataSetChanged();
                            break;
                        case 5:
                            compositionAdapter.notifyDataSetChanged();
                            break;
                        case 8:
                            picAdapter.notifyDataSetChanged();
                            break;
                        case 9:
                            selectTextAdapter.notifyDataSetChanged();
                            break;
                    }
                    addBeanSelection();
                    break;
            }
            //提交购物车
            Shopping shopping = new Shopping(userId, trainNameTypes);
            // The request carries every train in trainNameTypes, not only this page's, in the
            // state the add helper just saved.
            ShoppingBeanJson shoppingBeanJson = new ShoppingBeanJson("1234", shopping);
            com.google.gson.Gson converter = new com.google.gson.Gson();
            String s = converter.toJson(shoppingBeanJson);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
            shoppingPresenter.saveListenerComment(body);
        } else {
            showDialog("提示", "抱歉您是非VIP用户，暂无布置该教学阶段单元的权限!");
        }
    }

    @Override
    public boolean getEventBusState() {
        return true;
    }

    //将某一个题目添加到购物车
    private void addBeanSelection() {
        // Reading the stored cart first means selections made on other pages are merged into it,
        // not overwritten.
        if (answerMode) {
            trainNameTypes = PrefsHelper.getList(mContext, "chooseList");
        } else {
            trainNameTypes = PrefsHelper.getList(mContext, "subjectList");
        }
        // A missing stored list starts an empty cart.
        if (trainNameTypes == null) {
            trainNameTypes = new ArrayList<>();
        }
        // Every selected bean of the page is considered on each call, not only the one just
        // tapped. Repeats are dropped by the id check further down.
        for (int i = 0; i < beanList.size(); i++) {
            ListenerQuestionListBean.ListBeanX.ListBean bean = beanList.get(i);
            if (bean.isSelect()) {
                // Lookup path: the train whose name equals this.trainName, then the task whose id
                // equals this.taskId, then the question id. At each level, reaching the last
                // element without a match appends a new entry. For example, with trains [A, B] and
                // trainName C, the j == 1 pass appends train C with one task holding this
                // question.
                if (trainNameTypes.size() > 0) {
                    for (int j = 0; j < trainNameTypes.size(); j++) {
                        TrainNameTypeBean trainNameTypeBean = trainNameTypes.get(j);
                        String trainName = trainNameTypeBean.getName();
                        int count = trainNameTypeBean.getCount();
                        long times = trainNameTypeBean.getTimes();
                        // The local trainName shadows the field; this.trainName is the page's own
                        // value.
                        if (trainName.equals(this.trainName)) {
                            List<TaskBean> taskList = trainNameTypeBean.getList();
                            for (int k = 0; k < taskList.size(); k++) {
                                TaskBean taskBean = taskList.get(k);
                                String taskId = taskBean.getTaskId();
                                if (this.taskId.equals(taskId)) {
                                    List<SubquestionBean> qIds = taskBean.getQIds();
                                    String questionId = bean.getId();
                                    // A matching id breaks out with nothing added; otherwise the
                                    // last index appends the entry. For example, with stored [q1,
                                    // q2] and question q3, neither l=0 nor l=1 matches, and at
                                    // l=1, the last index, q3 is appended.
                                    if (qIds.size() > 0) {
                                        for (int l = 0; l < qIds.size(); l++) {
                                            SubquestionBean qIdsBean = qIds.get(l);
                                            String qId = qIdsBean.getQId();
                                            if (qId.equals(questionId)) {
                                                break;
                                            }
                                            if (l == qIds.size() - 1) {
                                                SubquestionBean smallQBean = new SubquestionBean();
                                                smallQBean.QType = bean.QType;
                                                smallQBean.setQId(questionId);
                                                smallQBean.setFaceImgUrl(imgUrl);
                                                smallQBean.setArticleId(articleId);
                                                smallQBean.setUnit(selectedUnitName);
                                                smallQBean.setUnSort(selectedUnitSort);
                                                smallQBean.setConTypeId(6);
                                                smallQBean.Answer = bean.getAnswer();
                                                // An empty ansTimes stores 0. A non-numeric value
                                                // makes Long.parseLong throw NumberFormatException.
                                                String ansTimes = bean.getAnsTimes();
                                                if (!TextUtils.isEmpty(ansTimes)) {
                                                    smallQBean.setTimes(Long.parseLong(ansTimes));
                                                } else {
                                                    smallQBean.setTimes(0);
                                                }
                                                qIds.add(smallQBean);
                                                break;
                                            }
                                        }
                                        // Leaves the task loop once the matching task has been
                                        // handled.
                                        break;
                                    } else {
                                        // A task with no stored questions gets this question as
                                        // its first entry.
                                        SubquestionBean smallQBean = new SubquestionBean();
                                        smallQBean.QType = bean.QType;
                                        smallQBean.setFaceImgUrl(imgUrl);
                                        smallQBean.setArticleId(articleId);
                                        smallQBean.setQId(questionId);
                                        smallQBean.setUnit(selectedUnitName);
                                        smallQBean.setUnSort(selectedUnitSort);
                                        smallQBean.setConTypeId(6);
                                        smallQBean.Answer = bean.getAnswer();
                                        String ansTimes = bean.getAnsTimes();
                                        if (!TextUtils.isEmpty(ansTimes)) {
                                            smallQBean.setTimes(Long.parseLong(ansTimes));
                                        } else {
                                            smallQBean.setTimes(0);
                                        }
                                        qIds.add(smallQBean);
                                        break;
                                    }
                                } else if (k == taskList.size() - 1) {
                                    //新建任务
                                    TaskBean newTaskBean = new TaskBean();
                                    newTaskBean.setTaskId(this.taskId);
                                    List<SubquestionBean> qIdList = new ArrayList<>();
                                    SubquestionBean smallQBean = new SubquestionBean();
                                    smallQBean.QType = bean.QType;
                                    smallQBean.setFaceImgUrl(imgUrl);
                                    smallQBean.setArticleId(articleId);
                                    smallQBean.setQId(bean.getId());
                                    smallQBean.setUnit(selectedUnitName);
                                    smallQBean.setUnSort(selectedUnitSort);
                                    smallQBean.setConTypeId(6);
                                    smallQBean.Answer = bean.getAnswer();
                                    String ansTimes = bean.getAnsTimes();
                                    if (!TextUtils.isEmpty(ansTimes)) {
                                        smallQBean.setTimes(Long.parseLong(ansTimes));
                                    } else {
                                        smallQBean.setTimes(0);
                                    }
                                    qIdList.add(smallQBean);
                                    newTaskBean.setQIds(qIdList);
                                    // Appending to taskList inside the indexed loop is followed at
                                    // once by break, so the new task is not visited in this pass.
                                    taskList.add(newTaskBean);
                                    break;
                                }
                            }
                            // Stops the train loop once the matching train has been handled.
                            break;
                        } else if (j == trainNameTypes.size() - 1) {
                            //新建一个训练对象
                            TrainNameTypeBean newTrainNameTypeBean = new TrainNameTypeBean();
                            newTrainNameTypeBean.setName(this.trainName);
                            List<TaskBean> taskBeanList = new ArrayList<>();
                            TaskBean newTaskBean = new TaskBean();
                            newTaskBean.setTaskId(taskId);
                            List<SubquestionBean> qIdList = new ArrayList<>();
                            SubquestionBean smallQBean = new SubquestionBean();
                            smallQBean.QType = bean.QType;
                            smallQBean.setFaceImgUrl(imgUrl);
                            smallQBean.setArticleId(articleId);
                            smallQBean.setQId(bean.getId());
                            smallQBean.setUnit(selectedUnitName);
                            smallQBean.setUnSort(selectedUnitSort);
                            smallQBean.setConTypeId(6);
                            smallQBean.Answer = bean.getAnswer();
                            String ansTimes = bean.getAnsTimes();
                            if (!TextUtils.isEmpty(ansTimes)) {
                                smallQBean.setTimes(Long.parseLong(ansTimes));
                            } else {
                                smallQBean.setTimes(0);
                            }
                            qIdList.add(smallQBean);
                            newTaskBean.setQIds(qIdList);
                            taskBeanList.add(newTaskBean);
                            newTrainNameTypeBean.setList(taskBeanList);
                            trainNameTypes.add(newTrainNameTypeBean);
                            break;
                        }
                    }
                } else {
                    //新建一个训练对象
                    TrainNameTypeBean newTrainNameTypeBean = new TrainNameTypeBean();
                    // With an empty cart the first selected question creates the train. Later
                    // questions in the outer loop find it through the size() > 0 branch.
                    newTrainNameTypeBean.setName(this.trainName);
                    List<TaskBean> taskBeanList = new ArrayList<>();
                    TaskBean newTaskBean = new TaskBean();
                    newTaskBean.setTaskId(taskId);
                    List<SubquestionBean> qIdList = new ArrayList<>();
                    SubquestionBean smallQBean = new SubquestionBean();
                    smallQBean.QType = bean.QType;
                    smallQBean.setFaceImgUrl(imgUrl);
                    smallQBean.setArticleId(articleId);
                    smallQBean.setQId(bean.getId());
                    smallQBean.setUnit(selectedUnitName);
                    smallQBean.setUnSort(selectedUnitSort);
                    smallQBean.setConTypeId(6);
                    smallQBean.Answer = bean.getAnswer();
                    String ansTimes = bean.getAnsTimes();
                    if (!TextUtils.isEmpty(ansTimes)) {
                        smallQBean.setTimes(Long.parseLong(ansTimes));
                    } else {
                        smallQBean.setTimes(0);
                    }
                    qIdList.add(smallQBean);
                    newTaskBean.setQIds(qIdList);
                    taskBeanList.add(newTaskBean);
                    newTrainNameTypeBean.setList(taskBeanList);
                    trainNameTypes.add(newTrainNameTypeBean);
                }
            }
        }
        //重新统计当前训练的题目数量和时长
        for (TrainNameTypeBean trainNameTypeBean : trainNameTypes) {
            // Only the current train's totals are rebuilt from scratch. For example, task A with
            // questions of 30 and 45 and task B with one of 20 give count 3 and times 95.
            String trainName = trainNameTypeBean.getName();
            int count = 0;
            long times = 0;
            if (this.trainName.equals(trainName)) {
                List<TaskBean> taskBeanList = trainNameTypeBean.getList();
                for (TaskBean bean : taskBeanList) {
                    List<SubquestionBean> qIds = bean.getQIds();
                    count += qIds.size();
                    for (SubquestionBean smallQBean : qIds) {
                        long time = smallQBean.getTimes();
                        times += time;
                    }
                }
                trainNameTypeBean.setCount(count);
                trainNameTypeBean.setTimes(times);
            }
        }
        //更新数据
        if (answerMode) {
            PrefsHelper.putList(mContext, "chooseList", trainNameTypes);
        } else {
            PrefsHelper.putList(mContext, "subjectList", trainNameTypes);
        }
        // JoinBean(true) tells subscribers the stored cart changed. It is posted on every call,
        // even when nothing was added.
        EventBus.getDefault().post(new JoinBean(true));
    }

    //将某一个题目从购物车删除
    private void removeBeanSelection() {
        if (answerMode) {
            trainNameTypes = PrefsHelper.getList(mContext, "chooseList");
        } else {
            trainNameTypes = PrefsHelper.getList(mContext, "subjectList");
        }
        // With nothing stored there is nothing to remove, and in that case nothing is written back
        // or posted.
        if (trainNameTypes == null || trainNameTypes.size() == 0) return;
        // Each unselected bean of the page is looked up only under the current train and task.
        // Entries under other trains or tasks are never touched.
        for (ListenerQuestionListBean.ListBeanX.ListBean bean : beanList) {
            String questionId = bean.getId();
            if (!bean.isSelect()) {
                for (TrainNameTypeBean trainNameTypeBean : trainNameTypes) {
                    int count = trainNameTypeBean.getCount();
                    long times = trainNameTypeBean.getTimes();
                    String trainName = trainNameTypeBean.getName();
                    List<TaskBean> taskList = trainNameTypeBean.getList();
                    if (this.trainName.equals(trainName)) {
                        for (TaskBean taskBean : taskList) {
                            String taskId = taskBean.getTaskId();
                            if (this.taskId.equals(taskId)) {
                                List<SubquestionBean> qIds = taskBean.getQIds();
                                if (qIds.size() > 0) {
                                    // Removing from qIds inside the for-each is followed at once
                                    // by break, so the iterator does not advance after the change.
                                    for (SubquestionBean qIdsBean : qIds) {
                                        String qId = qIdsBean.getQId();
                                        if (qId.equals(questionId)) {
                                            //去掉该题并扣除数量和时长
                                            qIds.remove(qIdsBean);
                                            // count and times were read before this bean was
                                            // handled. For example, count 3 and times 95 become
                                            // count 2 and times 50 after removing a question worth
                                            // 45.
                                            trainNameTypeBean.setCount(count - 1);
                                            trainNameTypeBean.setTimes(times - qIdsBean.getTimes());
                                            break;
                                        }
                                    }
                                }
                                break;
                            }
                        }
                        break;
                    }
                }
            }
        }
        // Any train whose count has reached 0 is dropped before saving, so an emptied train leaves
        // the cart.
        Iterator<TrainNameTypeBean> iterator = trainNameTypes.iterator();
        while (iterator.hasNext()) {
            TrainNameTypeBean nameTypeBean = iterator.next();
            if (nameTypeBean.getCount() == 0) {
                iterator.remove();
            }
        }

        //更新数据
        if (answerMode) {
            PrefsHelper.putList(mContext, "chooseList", trainNameTypes);
        } else {
            PrefsHelper.putList(mContext, "subjectList", trainNameTypes);
        }
        EventBus.getDefault().post(new JoinBean(true));
    }

    //将某一组题目添加入购物车
    private void addGroupSelection() {
        if (answerMode) {
            trainNameTypes = PrefsHelper.getList(mContext, "chooseList");
        } else {
            trainNameTypes = PrefsHelper.getList(mContext, "subjectList");
        }
        if (trainNameTypes == null) {
            trainNameTypes = new ArrayList<>();
        }
        // Same lookup and append rules as addBeanSelection, applied only to selected children of
        // selected groups. A selected child inside an unselected group is skipped.
        for (int i = 0; i < groupList.size(); i++) {
            ListenerQuestionListBean.ListBeanX listBeanX = groupList.get(i); //组数据对象
            List<ListenerQuestionListBean.ListBeanX.ListBean> listBeanList = listBeanX.getList(); //组数据对象中列表
            if (listBeanX.isSelect()) {
                for (int j = 0; j < listBeanList.size(); j++) {
                    ListenerQuestionListBean.ListBeanX.ListBean bean = listBeanList.get(j); //子项数据对象
                    if (bean.isSelect()) { //判断子数据对象是否被选
                        if (trainNameTypes.size() > 0) {
                            for (int k = 0; k < trainNameTypes.size(); k++) {
                                TrainNameTypeBean trainNameTypeBean = trainNameTypes.get(k);
                                String trainName = trainNameTypeBean.getName();
                                int count = trainNameTypeBean.getCount();
                                long times = trainNameTypeBean.getTimes();
                                if (trainName.equals(this.trainName)) {
                                    List<TaskBean> taskList = trainNameTypeBean.getList();
                                    for (int l = 0; l < taskList.size(); l++) {
                                        TaskBean taskBean = taskList.get(l);
                                        String taskId = taskBean.getTaskId();
                                        if (this.taskId.equals(taskId)) {
                                            List<SubquestionBean> qIds = taskBean.getQIds();
                                            String questionId = bean.getId();
                                            if (qIds.size() > 0) {
                                                for (int m = 0; m < qIds.size(); m++) {
                                                    SubquestionBean qIdsBean = qIds.get(m);
                                                    String qId = qIdsBean.getQId();
                                                    if (qId.equals(questionId)) {
                                                        break;
                                                    }
                                                    if (m == qIds.size() - 1) {
                                                        SubquestionBean smallQBean = new SubquestionBean();
                                                        smallQBean.QType = bean.QType;
                                                        smallQBean.setQId(questionId);
                                                        smallQBean.setFaceImgUrl(imgUrl);
                                                        smallQBean.setArticleId(articleId);
                                                        smallQBean.setUnit(selectedUnitName);
                                                        smallQBean.setUnSort(selectedUnitSort);
                                                        smallQBean.setConTypeId(6);
                                                        smallQBean.Answer = bean.getAnswer();
                                                        String ansTimes = bean.getAnsTimes();
                                                        if (!TextUtils.isEmpty(ansTimes)) {
                                                            smallQBean.setTimes(Long.parseLong(ansTimes));
                                                        } else {
                                                            smallQBean.setTimes(0);
                                                        }
                                                        qIds.add(smallQBean);
                                                        break;
                                                    }
                                                }
                                                break;
                                            } else {
                                                SubquestionBean smallQBean = new SubquestionBean();
                                                smallQBean.QType = bean.QType;
                                                smallQBean.setFaceImgUrl(imgUrl);
                                                smallQBean.setArticleId(articleId);
                                                smallQBean.setQId(questionId);
                                                smallQBean.setUnit(selectedUnitName);
                                                smallQBean.setUnSort(selectedUnitSort);
                                                smallQBean.setConTypeId(6);
                                                smallQBean.Answer = bean.getAnswer();
                                                String ansTimes = bean.getAnsTimes();
                                                if (!TextUtils.isEmpty(ansTimes)) {
                                                    smallQBean.setTimes(Long.parseLong(ansTimes));
                                                } else {
                                                    smallQBean.setTimes(0);
                                                }
                                                qIds.add(smallQBean);
                                                break;
                                            }
                                        } else if (l == taskList.size() - 1) {//新建任务
                                            TaskBean newTaskBean = new TaskBean();
                                            newTaskBean.setTaskId(this.taskId);
                                            List<SubquestionBean> qIdList = new ArrayList<>();
                                            SubquestionBean smallQBean = new SubquestionBean();
                                            smallQBean.QType = bean.QType;
                                            smallQBean.setFaceImgUrl(imgUrl);
                                            smallQBean.setArticleId(articleId);
                                            smallQBean.setQId(bean.getId());
                                            smallQBean.setUnit(selectedUnitName);
                                            smallQBean.setUnSort(selectedUnitSort);
                                            smallQBean.setConTypeId(6);
                                            smallQBean.Answer = bean.getAnswer();
                                            String ansTimes = bean.getAnsTimes();
                                            if (!TextUtils.isEmpty(ansTimes)) {
                                                smallQBean.setTimes(Long.parseLong(ansTimes));
                                            } else {
                                                smallQBean.setTimes(0);
                                            }
                                            qIdList.add(smallQBean);
                                            newTaskBean.setQIds(qIdList);
                                            taskList.add(newTaskBean);
                                            break;
                                        }
                                    }
                                    break;
                                } else if (k == trainNameTypes.size() - 1) {
                                    //新建一个训练对象
                                    TrainNameTypeBean newTrainNameTypeBean = new TrainNameTypeBean();
                                    newTrainNameTypeBean.setName(this.trainName);
                                    List<TaskBean> taskBeanList = new ArrayList<>();
                                    TaskBean newTaskBean = new TaskBean();
                                    newTaskBean.setTaskId(taskId);
                                    List<SubquestionBean> qIdList = new ArrayList<>();
                                    SubquestionBean smallQBean = new SubquestionBean();
                                    smallQBean.QType = bean.QType;
                                    smallQBean.setFaceImgUrl(imgUrl);
                                    smallQBean.setArticleId(articleId);
                                    smallQBean.setQId(bean.getId());
                                    smallQBean.setUnit(selectedUnitName);
                                    smallQBean.setUnSort(selectedUnitSort);
                                    smallQBean.setConTypeId(6);
                                    smallQBean.Answer = bean.getAnswer();
                                    String ansTimes = bean.getAnsTimes();
                                    if (!TextUtils.isEmpty(ansTimes)) {
                                        smallQBean.setTimes(Long.parseLong(ansTimes));
                                    } else {
                                        smallQBean.setTimes(0);
                                    }
                                    qIdList.add(smallQBean);
                                    newTaskBean.setQIds(qIdList);
                                    taskBeanList.add(newTaskBean);
                                    newTrainNameTypeBean.setList(taskBeanList);
                                    trainNameTypes.add(newTrainNameTypeBean);
                                    break;
                                }
                            }
                        } else {
                            //新建一个训练对象
                            TrainNameTypeBean newTrainNameTypeBean = new TrainNameTypeBean();
                            newTrainNameTypeBean.setName(this.trainName);
                            List<TaskBean> taskBeanList = new ArrayList<>();
                            TaskBean newTaskBean = new TaskBean();
                            newTaskBean.setTaskId(taskId);
                            List<SubquestionBean> qIdList = new ArrayList<>();
                            SubquestionBean smallQBean = new SubquestionBean();
                            smallQBean.QType = bean.QType;
                            smallQBean.setFaceImgUrl(imgUrl);
                            smallQBean.setArticleId(articleId);
                            smallQBean.setQId(bean.getId());
                            smallQBean.setUnit(selectedUnitName);
                            smallQBean.setUnSort(selectedUnitSort);
                            smallQBean.setConTypeId(6);
                            smallQBean.Answer = bean.getAnswer();
                            String ansTimes = bean.getAnsTimes();
                            if (!TextUtils.isEmpty(ansTimes)) {
                                smallQBean.setTimes(Long.parseLong(ansTimes));
                            } else {
                                smallQBean.setTimes(0);
                            }
                            qIdList.add(smallQBean);
                            newTaskBean.setQIds(qIdList);
                            taskBeanList.add(newTaskBean);
                            newTrainNameTypeBean.setList(taskBeanList);
                            trainNameTypes.add(newTrainNameTypeBean);
                        }
                    }
                }
            }
        }

        //重新统计当前训练的题目数量和时长
        for (TrainNameTypeBean trainNameTypeBean : trainNameTypes) {
            // Totals are rebuilt the same way as in addBeanSelection, and only for this page's
            // train.
            String trainName = trainNameTypeBean.getName();
            int count = 0;
            long times = 0;
            if (this.trainName.equals(trainName)) {
                List<TaskBean> taskBeanList = trainNameTypeBean.getList();
                for (TaskBean bean : taskBeanList) {
                    List<SubquestionBean> qIds = bean.getQIds();
                    int size = qIds.size();
                    count = count + size;
                    for (SubquestionBean smallQBean : qIds) {
                        long time = smallQBean.getTimes();
                        times = times + time;
                    }
                }
                trainNameTypeBean.setCount(count);
                trainNameTypeBean.setTimes(times);
            }
        }

        //更新数据
        if (answerMode) {
            PrefsHelper.putList(mContext, "chooseList", trainNameTypes);
        } else {
            PrefsHelper.putList(mContext, "subjectList", trainNameTypes);
        }
        // Posted on every call, so a group of n children announces n changes when toggled one
        // child at a time.
        EventBus.getDefault().post(new JoinBean(true));
    }

    //将某一组题目从购物车删除
    private void removeGroupSelection() {
        if (answerMode) {
            trainNameTypes = PrefsHelper.getList(mContext, "chooseList");
        } else {
            trainNameTypes = PrefsHelper.getList(mContext, "subjectList");
        }
        if (trainNameTypes == null || trainNameTypes.size() == 0) return;
        // Only children that are unselected and belong to an unselected group are removed. A group
        // still flagged as selected keeps all its stored questions even if a child flag is false.
        for (int i = 0; i < groupList.size(); i++) {
            ListenerQuestionListBean.ListBeanX listBeanX = groupList.get(i); //组数据对象
            List<ListenerQuestionListBean.ListBeanX.ListBean> listBeanList = listBeanX.getList(); //组数据对象中列表
            if (!listBeanX.isSelect()) {
                for (int k = 0; k < listBeanList.size(); k++) {
                    ListenerQuestionListBean.ListBeanX.ListBean bean = listBeanList.get(k); //子项数据对象
                    String questionId = bean.getId();
                    if (!bean.isSelect()) { //判断子数据对象是否被选
                        for (TrainNameTypeBean trainNameTypeBean : trainNameTypes) {
                            int count = trainNameTypeBean.getCount();
                            long times = trainNameTypeBean.getTimes();
                            String trainName = trainNameTypeBean.getName();
                            List<TaskBean> taskList = trainNameTypeBean.getList();
                            if (this.trainName.equals(trainName)) {
                                for (TaskBean taskBean : taskList) {
                                    String taskId = taskBean.getTaskId();
                                    if (this.taskId.equals(taskId)) {
                                        List<SubquestionBean> qIds = taskBean.getQIds();
                                        if (qIds.size() > 0) {
                                            for (SubquestionBean qIdsBean : qIds) {
                                                String qId = qIdsBean.getQId();
                                                // Remove and break, as in removeBeanSelection; the
                                                // stored count and times shrink by exactly this
                                                // entry.
                                                if (qId.equals(questionId)) {
                                                    //去掉该题并扣除数量和时长
                                                    qIds.remove(qIdsBean);
                                                    trainNameTypeBean.setCount(count - 1);
                                                    trainNameTypeBean.setTimes(times - qIdsBean.getTimes());
                                                    break;
                                                }
                                            }
                                        }
                                        break;
                                    }
                                }
                                break;
                            }
                        }
                    }
                }
            }
        }

        // Emptied trains are dropped as in removeBeanSelection before the list is saved.
        Iterator<TrainNameTypeBean> iterator = trainNameTypes.iterator();
        while (iterator.hasNext()) {
            TrainNameTypeBean nameTypeBean = iterator.next();
            if (nameTypeBean.getCount() == 0) {
                iterator.remove();
            }
        }

        //更新数据
        if (answerMode) {
            PrefsHelper.putList(mContext, "chooseList", trainNameTypes);
        } else {
            PrefsHelper.putList(mContext, "subjectList", trainNameTypes);
        }
        EventBus.getDefault().post(new JoinBean(true));
    }

    @Override
    public void onSaveShoppingComplete(SaveShoppingBean saveShoppingBean) {
        if (saveShoppingBean != null) {
            String code = saveShoppingBean.getCode();
            if (code.equals("0000")) {
            }
        }
    }

    @Override
    public void onSaveShoppingSuccess(SaveShoppingBean saveShoppingBean) {
        if (saveShoppingBean != null) {
            String code = saveShoppingBean.getCode();
            if (code.equals("0000")) {
            }
        }
    }

    @Override
    public void onArticleError(Throwable e) {
        // A failed question request switches the page to the error view, and reLoad retries from
        // there.
        getStateLayout().showErrorView();
    }

    @Override
    protected void reLoad() {
        // Shows the loading view and repeats the whole level resolution and fetch.
        getStateLayout().showLoadingView();
        loadLevelIds();
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // The questions are fetched again every time the page becomes visible, so cart changes
        // made elsewhere are reflected through appendGroups and appendBeans.
        if (isVisible) {
            loadLevelIds();
        }
    }

    //按配置的层级顺序取出阶段、单元、训练、任务，然后请求题目
    private void loadLevelIds() {
        // The presenter is rebuilt on each call; onDestroy cancels whichever one the field holds
        // at that point.
        mode = 1;
        shoppingPresenter = new ListenerQuestionPresenter(this);
        // Each level string must be non-null. A value other than the four names leaves that
        // selected slot unchanged.
        String level1 = config.getLevel1();
        String level2 = config.getLevel2();
        String level3 = config.getLevel3();
        String level4 = config.getLevel4();
        // The four incoming ids arrive in fixed positions (stageId, unitId, trainId, taskId), and
        // levelN names the id kind that position N really holds. For example, level1 = "UnitId"
        // and level2 = "StageId" put the first id and its sort into selectedUnitId and
        // selectedUnitSort, and the second id into selectedStageId.
        if (level1.equals("StageId")) {
            selectedStageId = stageId;
            selectedStageName = stageName;
        } else if (level1.equals("UnitId")) {
            // Only a UnitId level also carries its sort, which later becomes selectedUnitSort in
            // cart entries and add requests.
            selectedUnitId = stageId;
            selectedUnitName = stageName;
            selectedUnitSort = stageSort;
        } else if (level1.equals("TrainId")) {
            selectedTrainId = stageId;
            selectedTrainName = stageName;
        } else if (level1.equals("TaskId")) {
            selectedTaskId = stageId;
            selectedTaskName = stageName;
        }
        if (level2.equals("StageId")) {
            selectedStageId = unitId;
            selectedStageName = unitName;
        } else if (level2.equals("UnitId")) {
            selectedUnitId = unitId;
            selectedUnitName = unitName;
            selectedUnitSort = unitSort;
        } else if (level2.equals("TrainId")) {
            selectedTrainId = unitId;
            selectedTrainName = unitName;
        } else if (level2.equals("TaskId")) {
            selectedTaskId = unitId;
            selectedTaskName = unitName;
        }
        if (level3.equals("StageId")) {
            selectedStageId = trainId;
            selectedStageName = trainName;
        } else if (level3.equals("UnitId")) {
            selectedUnitId = trainId;
            selectedUnitName = trainName;
            selectedUnitSort = trainSort;
        } else if (level3.equals("TrainId")) {
            selectedTrainId = trainId;
            selectedTrainName = trainName;
        } else if (level3.equals("TaskId")) {
            selectedTaskId = trainId;
            selectedTaskName = trainName;
        }
        if (level4.equals("StageId")) {
            selectedStageId = taskId;
            selectedStageName = taskName;
        } else if (level4.equals("UnitId")) {
            selectedUnitId = taskId;
            selectedUnitName = taskName;
            selectedUnitSort = taskSort;
        } else if (level4.equals("TrainId")) {
            selectedTrainId = taskId;
            selectedTrainName = taskName;
        } else if (level4.equals("TaskId")) {
            selectedTaskId = taskId;
            selectedTaskName = taskName;
        }
        // The result comes back through onListenerQuestionsLoaded, or through onArticleError on
        // failure.
        shoppingPresenter.fetchListenerQuestions("1234", articleId, selectedStageId, selectedUnitId, selectedTrainId, selectedTaskId, String.valueOf(mode), subType, userId);
    }

    @Override
    public void onListenerQuestionsLoaded(ListenerQuestionListBean listenerQuestionListBean) {
        // Both lists are cleared in place first, so a failed or empty response leaves an empty
        // page.
        groupList.clear();
        beanList.clear();
        getStateLayout().showSuccessView();
        // Only code "0000" counts as a usable response. Anything else just reapplies the current
        // layout.
        if (listenerQuestionListBean != null && listenerQuestionListBean.getCode().equals("0000")) {
            // Setting isFirst lets a later initView go straight to the success view.
            isFirst = true;
            List<Object> list = listenerQuestionListBean.getList();
            // An empty list shows a toast through the host activity and keeps the previous
            // displayType for the layout.
            if (list.isEmpty()) {
                Toast.makeText(activity, "此资源属于演示平台专属资源，请使用演示平台客户端使用该资源", Toast.LENGTH_SHORT).show();
                refreshDisplayView();
                return;
            }
            //列表第零项给出显示类型
            JSONObject jsonObject = (JSONObject) JSON.toJSON(list.get(0));
            // The first item decides the layout for the whole page, and every item is then parsed
            // with that one type.
            displayType = jsonObject.getIntValue("DisplayType");
            // This local groupList shadows the field. appendGroups later copies its items into the
            // field list that the adapters hold.
            List<ListenerQuestionListBean.ListBeanX> groupList = new ArrayList<>();
            List<ListenerQuestionListBean.ListBeanX.ListBean> beanBeanList = new ArrayList<>();
            // Each item is turned into JSON text by fastjson and parsed into a bean class by
            // JsonUtils. Type 6 is parsed as single questions here and wrapped into groups below.
            for (int i = 0; i < list.size(); i++) {
                JSON jsonParam = (JSONObject) JSON.toJSON(list.get(i));
                if (displayType == 3 || displayType == 4 || displayType == 7 || displayType == 11 || displayType == 12 || displayType == 13 || displayType == 14 || displayType == 15) {
                    //组数据
                    ListenerQuestionListBean.ListBeanX bean = JsonUtils.fromJson(jsonParam.toJSONString(), ListenerQuestionListBean.ListBeanX.class);
                    groupList.add(bean);
                } else {
                    ListenerQuestionListBean.ListBeanX.ListBean bean = JsonUtils.fromJson(jsonParam.toJSONString(), ListenerQuestionListBean.ListBeanX.ListBean.class);
                    beanBeanList.add(bean);
                }
            }
            // The layout and its adapter are rebuilt before the lists are filled, so the append
            // and notify calls below reach the new adapter.
            refreshDisplayView();
            if (displayType == 3 || displayType == 4 || displayType == 6 || displayType == 7 || displayType == 11 || displayType == 12 || displayType == 13 || displayType == 14 || displayType == 15) {
                if (displayType == 6) {
                    //每道题单独包成一组
                    for (ListenerQuestionListBean.ListBeanX.ListBean listener : beanBeanList) {
                        // Each wrapper group copies the question's image, video and audio URLs, so
                        // group-level playback uses the question's own audio.
                        ListenerQuestionListBean.ListBeanX group = new ListenerQuestionListBean.ListBeanX();
                        group.setImgUrl(listener.getImgUrl());
                        group.setVidUrl(listener.getVideoUrl());
                        group.setAudUrl(listener.getAudioUrl());

                        List<ListenerQuestionListBean.ListBeanX.ListBean> subList = new ArrayList<>();
                        subList.add(listener);
                        group.setList(subList);
                        groupList.add(group);
                    }
                }
                // appendGroups and appendBeans also restore selection flags from the stored cart,
                // and they post the page's question ids when this page is visible.
                appendGroups(groupList);
            } else {
                appendBeans(beanBeanList);
            }
            if (displayType == 1) {
                tagAdapter.notifyDataChanged();
            } else if (displayType == 2 || displayType == 10) {
                choiceAdapter.notifyDataSetChanged();
            } else if (displayType == 3 || displayType == 6) {
                listenerAdapter.notifyDataSetChanged();
            } else if (displayType == 4) {
                playAdapter.notifyDataSetChanged();
            } else if (displayType == 5) {
                compositionAdapter.notifyDataSetChanged();
            } else if (displayType == 7) {
                readAdapter.notifyDataSetChanged();
            } else if (displayType == 8) {
                picAdapter.notifyDataSetChanged();
            } else if (displayType == 9) {
                selectTextAdapter.notifyDataSetChanged();
            }
        } else {
            refreshDisplayView();
        }
    }

    @Override
    public void onRequestFailed(Throwable e) {

    }

    /**
     * Marks as arranged each question whose id is in keys, then redraws. In the flat list each key
     * marks only the first matching bean; in grouped data every matching child is marked. A page
     * with no questions ignores keys but still calls the redraw.
     */
    public void markArranged(List<String> keys) {
        if (beanList != null && beanList.size() != 0) {
            for (int i = 0; i < keys.size(); i++) {
                for (int j = 0; j < beanList.size(); j++) {
                    if (TextUtils.equals(keys.get(i), beanList.get(j).getId())) {
                        beanList.get(j).isArrange = true;
                        break;
                    }
                }
            }
        } else if (groupList != null && groupList.size() != 0) {
            for (int i = 0; i < keys.size(); i++) {
                for (int j = 0; j < groupList.size(); j++) {
                    List<ListenerQuestionListBean.ListBeanX.ListBean> list = groupList.get(j).getList();
                    for (int k = 0; k < list.size(); k++) {
                        if (TextUtils.equals(keys.get(i), list.get(k).getId())) {
                            list.get(k).isArrange = true;
                        }
                    }
                }
            }
        }
        notifyDisplayAdapter();
    }

    private void notifyDisplayAdapter() {
        // Refreshes the adapter that the current display type shows.
        if (displayType == 1) {
            tagAdapter.notifyDataChanged();
        } else if (displayType == 2 || displayType == 10) {
            choiceAdapter.notifyDataSetChanged();
        } else if (displayType == 5) {
            compositionAdapter.notifyDataSetChanged();
        } else if (displayType == 8) {
            picAdapter.notifyDataSetChanged();
        } else if (displayType == 9) {
            selectTextAdapter.notifyDataSetChanged();
        } else if (displayType == 3 || displayType == 6) {
            listenerAdapter.notifyDataSetChanged();
        } else if (displayType == 4) {
            playAdapter.notifyDataSetChanged();
        } else if (displayType == 7) {
            readAdapter.notifyDataSetChanged();
        } else if (displayType == 11) {
            chooseAdapter.notifyDataSetChanged();
        } else if (displayType == 12) {
            arrangeAdapter.notifyDataSetChanged();
        } else if (displayType == 13) {
            fillAdapter.notifyDataSetChanged();
        } else if (displayType == 14) {
            multiChoiceAdapter.notifyDataSetChanged();
        } else if (displayType == 15) {
            multiChoiceAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Stops playback completely. The ticker is cancelled, the active adapter's progress and
     * duration are reset to 0 with the paused flag, and the MediaPlayer is stopped, reset and
     * released, so the next playUrl creates a fresh one.
     */
    public void stopAll() {
        handler.removeCallbacksAndMessages(null);
        isPlaying = false;
        isPaused = true;
        if (displayType == 4) {
            if (playAdapter != null) {
                playAdapter.setMaxProgress(0);
                playAdapter.updatePlayState(0, playingIndex, playingPosition, isPaused);
            }
        } else if (displayType == 9) {
            if (selectTextAdapter != null) {
                selectTextAdapter.setDuration(0);
                selectTextAdapter.setPlaying(0, playingIndex, playingPosition, isPaused);
            }
        } else if (displayType == 11) {
            if (chooseAdapter != null) {
                chooseAdapter.setDuration(0);
                chooseAdapter.setPlayingState(0, playingIndex, playingPosition, isPaused);
            }
        } else if (displayType == 12) {
            if (arrangeAdapter != null) {
                arrangeAdapter.setDuration(0);
                arrangeAdapter.setPlayingState(0, playingIndex, playingPosition, isPaused);
            }
        } else if (displayType == 13) {
            if (fillAdapter != null) {
                fillAdapter.setDuration(0);
                fillAdapter.setPlaying(0, playingIndex, playingPosition, isPaused);
            }
        } else if (displayType == 14) {
            if (multiChoiceAdapter != null) {
                multiChoiceAdapter.setPlayDuration(0);
                multiChoiceAdapter.updatePlayState(0, playingIndex, playingPosition, isPaused);
            }
        } else if (displayType == 15) {
            if (multiChoiceAdapter != null) {
                multiChoiceAdapter.setPlayDuration(0);
                multiChoiceAdapter.updatePlayState(0, playingIndex, playingPosition, isPaused);
            }
        } else {
            if (listenerAdapter != null) {
                listenerAdapter.setMaxProgress(0);
                listenerAdapter.updateSelection(0, playingIndex, playingPosition, isPaused);
            }
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset(); // 重置多媒体
            mediaPlayer.release(); // 释放多媒体资源
            mediaPlayer = null;
        }
    }

    /**
     * Adds the loaded groups to the field list, posts this page's question ids when it is the
     * visible page, and restores selection flags from trainNameTypes.
     */
    private void appendGroups(List<ListenerQuestionListBean.ListBeanX> newList) {

        groupList.addAll(newList);

        // activity is set in onAttach and must be the hosting SubjectChooseActivity.
        if (pagePosition == activity.getCurrentPageIndex()) {
            postBuzhiStatus();
        }

        //根据本地保存的数据刷新是否选中
        isLoadFinish:
        for (int i = 0; i < groupList.size(); i++) {
            // A question id found anywhere in the stored cart, under any train or task, flags that
            // question and its group. The labelled continue then moves on to the next group, so
            // later children of that group keep their current flags. trainNameTypes must be
            // non-null here.
            ListenerQuestionListBean.ListBeanX group = groupList.get(i);
            List<ListenerQuestionListBean.ListBeanX.ListBean> groupList1 = group.getList();
            for (int j = 0; j < groupList1.size(); j++) {
                ListenerQuestionListBean.ListBeanX.ListBean bean = groupList1.get(j);
                String questionId = bean.getId();
                for (int k = 0; k < trainNameTypes.size(); k++) {
                    TrainNameTypeBean trainNameTypeBean = trainNameTypes.get(k);
                    List<TaskBean> list = trainNameTypeBean.getList();
                    for (int l = 0; l < list.size(); l++) {
                        TaskBean taskBean = list.get(l);
                        List<SubquestionBean> qIds = taskBean.getQIds();
                        for (int m = 0; m < qIds.size(); m++) {
                            SubquestionBean bean1 = qIds.get(m);
                            if (bean1.getQId().equals(questionId)) {
                                bean.setSelect(true);
                                group.setSelect(true);
                                continue isLoadFinish;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Flat counterpart of appendGroups. After its first match, each bean is flagged and the
     * labelled continue moves on to the next bean.
     */
    private void appendBeans(List<ListenerQuestionListBean.ListBeanX.ListBean> newList) {
        beanList.addAll(newList);
        if (pagePosition == activity.getCurrentPageIndex()) {
            postBuzhiStatus();
        }
        //根据本地保存的数据刷新是否选中
        isLoadFinish:
        for (int i = 0; i < beanList.size(); i++) {
            ListenerQuestionListBean.ListBeanX.ListBean bean = beanList.get(i);
            String questionId = bean.getId();
            for (int j = 0; j < trainNameTypes.size(); j++) {
                TrainNameTypeBean trainNameTypeBean = trainNameTypes.get(j);
                List<TaskBean> list = trainNameTypeBean.getList();
                for (int k = 0; k < list.size(); k++) {
                    TaskBean taskBean = list.get(k);
                    List<SubquestionBean> qIds = taskBean.getQIds();
                    for (int l = 0; l < qIds.size(); l++) {
                        SubquestionBean bean1 = qIds.get(l);
                        if (bean1.getQId().equals(questionId)) {
                            bean.setSelect(true);
                            continue isLoadFinish;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be SubjectChooseActivity. The reference feeds the
        // page-index check and the empty-list toast.
        activity = (SubjectChooseActivity) getActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (shoppingPresenter != null) {
            // The presenter's work is cancelled before audio is torn down by stopAll.
            shoppingPresenter.cancel();
        }
        stopAll();
    }

    //把本页所有题目id用逗号拼接后发出
    public void postBuzhiStatus() {
        StringBuilder stringBuilder = new StringBuilder();
        // Flat pages join ids with no trailing comma, as in "a,b,c". Grouped pages add a comma
        // after every id, as in "a,b,". A page with no questions posts nothing.
        if (beanList != null && beanList.size() != 0) {
            for (int i = 0; i < beanList.size(); i++) {
                String id = beanList.get(i).getId();
                if (i == beanList.size() - 1) {
                    stringBuilder.append(id);
                } else {
                    stringBuilder.append(id).append(",");
                }
            }
        } else if (groupList != null && groupList.size() != 0) {
            for (int i = 0; i < groupList.size(); i++) {
                List<ListenerQuestionListBean.ListBeanX.ListBean> list = groupList.get(i).getList();
                for (int j = 0; j < list.size(); j++) {
                    String id = list.get(j).getId();
                    stringBuilder.append(id).append(",");
                }
            }
        }
        if (!TextUtils.isEmpty(stringBuilder)) {
            EventBus.getDefault().post(new RefreshBuzhiStatusEvent(stringBuilder.toString()));
        }
    }

    private void showDialog(String title, String msg) {
        // A dismissible dialog with one confirm button, used for the permission message when
        // selection is blocked.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(title).setMessage(msg);
        builder.setCancelable(true);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();
    }

    /**
     * Handles play-button clicks for every audio layout. A different row starts from 0 and tells
     * the adapter about the previously playing row. The same row toggles between pause, which
     * saves pausePosition, and resume from pausePosition.
     */
    private void playAudio(View v, int position, String url) {
        if (!TextUtils.isEmpty(url) && !url.contains("http")) {
            url = "" + url;
        }
        // Only the mIvPlay view reacts; any other view passed in leaves the state unchanged.
        if (v.getId() == R.id.mIvPlay) {
            playIcon = (ImageView) v;
            // Any running ticker is cancelled before the state changes. playUrl starts a new one
            // once the player is prepared.
            handler.removeCallbacksAndMessages(null);
            // playingPosition starts at -1, so the first click on any row takes this branch.
            if (playingPosition != position) {
                isPlaying = true;
                playIcon.setImageResource(R.mipmap.icon_stop);
                playingIndex = position;
                isPaused = false;
                // The adapter gets the new position and the previous playingPosition in one call,
                // before playingPosition is overwritten. Nothing is sent when no row has played
                // yet.
                if (playingPosition != -1) {
                    if (displayType == 4) {
                        playAdapter.updatePlayState(0, position, playingPosition, false);
                    } else if (displayType == 9) {
                        selectTextAdapter.setPlaying(0, position, playingPosition, false);
                    } else if (displayType == 11) {
                        chooseAdapter.setPlayingState(0, position, playingPosition, false);
                    } else if (displayType == 12) {
                        arrangeAdapter.setPlayingState(0, position, playingPosition, false);
                    } else if (displayType == 13) {
                        fillAdapter.setPlaying(0, position, playingPosition, false);
                    } else if (displayType == 14) {
                        multiChoiceAdapter.updatePlayState(0, position, playingPosition, false);
                    } else if (displayType == 15) {
                        multiChoiceAdapter.updatePlayState(0, position, playingPosition, false);
                    } else {
                        listenerAdapter.updateSelection(0, position, playingPosition, false);
                    }
                }
                playingPosition = position;
                playUrl(0, url);
            } else {
                // For the same row, isPlaying decides between pause and resume.
                if (isPlaying) {
                    isPaused = true;
                    if (displayType == 4) {
                        playAdapter.updatePlayState(0, position, playingPosition, true);
                    } else if (displayType == 9) {
                        selectTextAdapter.setPlaying(0, position, playingPosition, true);
                    } else if (displayType == 11) {
                        chooseAdapter.setPlayingState(0, position, playingPosition, true);
                    } else if (displayType == 12) {
                        arrangeAdapter.setPlayingState(0, position, playingPosition, true);
                    } else if (displayType == 13) {
                        fillAdapter.setPlaying(0, position, playingPosition, true);
                    } else if (displayType == 14) {
                        multiChoiceAdapter.updatePlayState(0, position, playingPosition, true);
                    } else if (displayType == 15) {
                        multiChoiceAdapter.updatePlayState(0, position, playingPosition, true);
                    } else {
                        listenerAdapter.updateSelection(0, position, playingPosition, true);
                    }
                    playIcon.setImageResource(R.mipmap.icon_play);
                    isPlaying = false;
                    // pause() saves the offset only if the player is really playing.
                    pause();
                    handler.removeCallbacksAndMessages(null);
                } else {
                    isPaused = false;
                    if (displayType == 4) {
                        playAdapter.updatePlayState(0, position, playingPosition, false);
                    } else if (displayType == 9) {
                        selectTextAdapter.setPlaying(0, position, playingPosition, false);
                    } else if (displayType == 11) {
                        chooseAdapter.setPlayingState(0, position, playingPosition, false);
                    } else if (displayType == 12) {
                        arrangeAdapter.setPlayingState(0, position, playingPosition, false);
                    } else if (displayType == 13) {
                        fillAdapter.setPlaying(0, position, playingPosition, false);
                    } else if (displayType == 14) {
                        multiChoiceAdapter.updatePlayState(0, position, playingPosition, false);
                    } else if (displayType == 15) {
                        multiChoiceAdapter.updatePlayState(0, position, playingPosition, false);
                    } else {
                        listenerAdapter.updateSelection(0, position, playingPosition, false);
                    }
                    playIcon.setImageResource(R.mipmap.icon_stop);
                    isPlaying = true;
                    playingIndex = position;
                    // Resuming prepares the same URL again and seeks to pausePosition once ready.
                    // onCompletion resets pausePosition to 0, so a clip that finished starts again
                    // from the beginning.
                    playUrl(pausePosition, url);
                }
            }
        }
    }

    /**
     * Prepares the shared MediaPlayer asynchronously for url and starts it at pausePoint
     * milliseconds once ready. Errors hand over to the fallback in onError.
     */
    private void playUrl(int pausePoint, String url) {
        audioUrl = url;
        // A URL whose last character is a space loses just that character and keeps any inner
        // spaces. Otherwise every space becomes %20; for example, "a b.mp3" becomes "a%20b.mp3".
        if (url.contains(" ")) {
            if (url.substring(url.length() - 1).equals(" ")) {
                audioUrl = url.substring(0, url.length() - 1);
            } else {
                audioUrl = url.replace(" ", "%20");
            }
        }
        //处理特殊符号
        if (url.contains("\"")) {
            // The checks test the original url, while the replacements apply to audioUrl, so the
            // edits accumulate. For example, a"b{c} becomes a%22b%7Bc%7D.
            audioUrl = audioUrl.replace("\"", "%22");
        }
        if (url.contains("{")) {
            audioUrl = audioUrl.replace("{", "%7B");
        }
        if (url.contains("}")) {
            audioUrl = audioUrl.replace("}", "%7D");
        }
        // CJK characters and punctuation are then percent-encoded by encodeUrl, which reads
        // audioUrl directly.
        audioUrl = encodeUrl();
        //判断是否正在播放
        boolean playing = false;
        if (mediaPlayer != null) {
            try {
                // isPlaying() throws IllegalStateException when the player is in an invalid state,
                // and in that case a new player replaces it.
                playing = mediaPlayer.isPlaying();
            } catch (IllegalStateException e) {
                mediaPlayer = null;
                mediaPlayer = new MediaPlayer();
            }
            if (playing) {
                mediaPlayer.stop();
            }
        }
        try {
            // 实例化对象
            if (mediaPlayer == null)
                mediaPlayer = new MediaPlayer();
            // 重置下
            try {
                // The first reset is guarded so that a player in an error state is replaced. The
                // second reset then acts on whichever player the field now holds.
                mediaPlayer.reset();
            } catch (IllegalStateException e) {
                mediaPlayer = null;
                mediaPlayer = new MediaPlayer();
            }
            mediaPlayer.reset();
            // 设置播放地址
            mediaPlayer.setDataSource(audioUrl);
            // 设置播放类型为多媒体音乐
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setVolume(1, 1);
            // 异步准备
            mediaPlayer.prepareAsync();
            // 异常处理：-1005时提示错误，其余情况先下载到本地再播放
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                // Returning true from onError marks the error as handled, so MediaPlayer does not
                // go on to call the completion listener.
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Extra -1005 ends in the error dialog. Every other error falls back to the
                    // cached or downloaded local file, and a failed download ends in the dialog.
                    if (extra == -1005) {
                        handler.removeCallbacksAndMessages(null);
                        isPlaying = false;
                        showErrorDialog();
                        if (playIcon != null) {
                            playIcon.setImageResource(R.mipmap.icon_play);
                        }
                    } else {
                        handler.removeCallbacksAndMessages(null);
                        mediaPlayer.stop();
                        mediaPlayer.release();
                        mediaPlayer = null;
                        // Example: userId 12 and audioName "lesson1" give
                        // ".../voice/download/12lesson1.mp3". A file left by an earlier download
                        // is played straight away; if that file itself failed, it is deleted and
                        // the error dialog shows.
                        audioDir = mContext.getExternalCacheDir().getAbsolutePath() + "/voice/download/";
                        // The cache directory is created on first use, along with any missing
                        // parent directories.
                        final File file = new File(audioDir);
                        if (!file.exists()) file.mkdirs();
                        downloadedPath = audioDir + userId + audioName + ".mp3";
                        File file1 = new File(downloadedPath);
                        if (url.equals(downloadedPath)) {
                            file1.delete();
                            isPlaying = false;
                            showErrorDialog();
                            if (playIcon != null) {
                                playIcon.setImageResource(R.mipmap.icon_play);
                            }
                        } else if (file1.exists()) {
                            playUrl(0, downloadedPath);
                            return true;
                        } else {
                            HttpUtils util = new HttpUtils();
                            util.download(url, downloadedPath, true, true, new RequestCallBack<File>() {
                                @Override
                                public void onFailure(HttpException e, String s) {
                                    System.out.println(s);
                                    String resultMessage = "maybe the file has downloaded completely";
                                    // A failure whose message is exactly this text is treated as a
                                    // complete file and played from downloadedPath.
                                    if (s.equals(resultMessage)) {
                                        playUrl(0, downloadedPath);
                                    } else {
                                        isPlaying = false;
                                        showErrorDialog();
                                        if (playIcon != null) {
                                            playIcon.setImageResource(R.mipmap.icon_play);
                                        }
                                    }
                                }

                                @Override
                                public void onSuccess(ResponseInfo<File> responseInfo) {
                                    String absolutePath = responseInfo.result.getPath();
                                    // A fresh download is played from position 0, not from
                                    // pausePoint.
                                    playUrl(0, absolutePath);
                                }
                            });
                        }
                    }
                    return true;
                }
            });
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {//异步准备监听器
                @Override
                public void onPrepared(final MediaPlayer mp) {
                    //每200毫秒刷新一次播放进度
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Each tick pushes the current millisecond position, with the saved
                            // index, position and pause flag, to the active adapter. It then
                            // reposts itself 200 ms later until a stop path clears the handler.
                            int currentPosition = mediaPlayer.getCurrentPosition();
                            if (displayType == 4) {
                                if (playAdapter != null) {
                                    playAdapter.updatePlayState(currentPosition, playingIndex, playingPosition, isPaused);
                                }
                            } else if (displayType == 9) {
                                if (selectTextAdapter != null) {
                                    selectTextAdapter.setPlaying(currentPosition, playingIndex, playingPosition, isPaused);
                                }
                            } else if (displayType == 11) {
                                if (chooseAdapter != null) {
                                    chooseAdapter.setPlayingState(currentPosition, playingIndex, playingPosition, isPaused);
                                }
                            } else if (displayType == 12) {
                                if (arrangeAdapter != null) {
                                    arrangeAdapter.setPlayingState(currentPosition, playingIndex, playingPosition, isPaused);
                                }
                            } else if (displayType == 13) {
                                if (fillAdapter != null) {
                                    fillAdapter.setPlaying(currentPosition, playingIndex, playingPosition, isPaused);
                                }
                            } else if (displayType == 14) {
                                if (multiChoiceAdapter != null) {
                                    multiChoiceAdapter.updatePlayState(currentPosition, playingIndex, playingPosition, isPaused);
                                }
                            } else if (displayType == 15) {
                                if (multiChoiceAdapter != null) {
                                    multiChoiceAdapter.updatePlayState(currentPosition, playingIndex, playingPosition, isPaused);
                                }
                            } else {
                                if (listenerAdapter != null) {
                                    listenerAdapter.updateSelection(currentPosition, playingIndex, playingPosition, isPaused);
                                }
                            }
                            handler.postDelayed(this, 200);
                        }
                    }, 200);
                    // The seek comes before start so a resume continues where pause() left off; a
                    // pausePoint of 0 starts from the beginning.
                    mediaPlayer.seekTo(pausePoint);
                    mediaPlayer.start();
                    // The duration, read after preparation, becomes the adapter's progress maximum
                    // for the matching type.
                    int duration = mediaPlayer.getDuration();
                    if (displayType == 9) {
                        if (selectTextAdapter != null) {
                            selectTextAdapter.setDuration(duration);
                        }
                    } else if (displayType == 4) {
                        if (playAdapter != null) {
                            playAdapter.setMaxProgress(duration);
                        }
                    } else if (displayType == 11) {
                        if (chooseAdapter != null) {
                            chooseAdapter.setDuration(duration);
                        }
                    } else if (displayType == 12) {
                        if (arrangeAdapter != null) {
                            arrangeAdapter.setDuration(duration);
                        }
                    } else if (displayType == 13) {
                        if (fillAdapter != null) {
                            fillAdapter.setDuration(duration);
                        }
                    } else if (displayType == 14) {
                        if (multiChoiceAdapter != null) {
                            multiChoiceAdapter.setPlayDuration(duration);
                        }
                    } else if (displayType == 15) {
                        if (multiChoiceAdapter != null) {
                            multiChoiceAdapter.setPlayDuration(duration);
                        }
                    } else {
                        if (listenerAdapter != null) {
                            listenerAdapter.setMaxProgress(duration);
                        }
                    }
                }
            });
            //播放结束监听器
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // On completion the ticker stops, pausePosition returns to 0 and the row shows
                    // as paused with empty progress.
                    handler.removeCallbacksAndMessages(null);
                    pausePosition = 0;
                    isPlaying = false;
                    isPaused = true;
                    if (playIcon != null) {
                        playIcon.setImageResource(R.mipmap.icon_play);
                    }
                    if (displayType == 4) {
                        if (playAdapter != null) {
                            playAdapter.setMaxProgress(0);
                            playAdapter.updatePlayState(0, playingIndex, playingPosition, isPaused);
                        }
                    } else if (displayType == 9) {
                        if (selectTextAdapter != null) {
                            selectTextAdapter.setDuration(0);
                            selectTextAdapter.setPlaying(0, playingIndex, playingPosition, isPaused);
                        }
                    } else if (displayType == 11) {
                        if (chooseAdapter != null) {
                            chooseAdapter.setDuration(0);
                            chooseAdapter.setPlayingState(0, playingIndex, playingPosition, isPaused);
                        }
                    } else if (displayType == 12) {
                        if (arrangeAdapter != null) {
                            arrangeAdapter.setDuration(0);
                            arrangeAdapter.setPlayingState(0, playingIndex, playingPosition, isPaused);
                        }
                    } else if (displayType == 13) {
                        if (fillAdapter != null) {
                            fillAdapter.setDuration(0);
                            fillAdapter.setPlaying(0, playingIndex, playingPosition, isPaused);
                        }
                    } else if (displayType == 14) {
                        if (multiChoiceAdapter != null) {
                            multiChoiceAdapter.setPlayDuration(0);
                            multiChoiceAdapter.updatePlayState(0, playingIndex, playingPosition, isPaused);
                        }
                    } else if (displayType == 15) {
                        if (multiChoiceAdapter != null) {
                            multiChoiceAdapter.setPlayDuration(0);
                            multiChoiceAdapter.updatePlayState(0, playingIndex, playingPosition, isPaused);
                        }
                    } else {
                        if (listenerAdapter != null) {
                            listenerAdapter.setMaxProgress(0);
                            listenerAdapter.updateSelection(0, playingIndex, playingPosition, isPaused);
                        }
                    }
                }
            });
        } catch (IOException ex) {
            // setDataSource throws IOException for a source it cannot use. The player is then
            // discarded and the icon goes back to play.
            ex.printStackTrace();
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            isPlaying = false;
            if (playIcon != null) {
                playIcon.setImageResource(R.mipmap.icon_play);
            }
        }

    }

    private void pause() {
        // Saves the millisecond offset before pausing so playAudio can resume there. With a
        // stopped or missing player, pausePosition keeps its old value.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            pausePosition = mediaPlayer.getCurrentPosition();
            mediaPlayer.pause();
        }
    }

    @Override
    public void onPause() {
        // Leaving the page pauses audio. Adapters show the row as paused at progress 0, the icon
        // returns to play, pause() saves the offset and the ticker stops, so tapping the same row
        // later resumes from the saved offset.
        super.onPause();
        isPaused = true;
        if (displayType == 4) {
            if (playAdapter != null) {
                playAdapter.updatePlayState(0, playingIndex, playingPosition, isPaused);
            }
        } else if (displayType == 9) {
            if (selectTextAdapter != null) {
                selectTextAdapter.setPlaying(0, playingIndex, playingPosition, isPaused);
            }
        } else if (displayType == 11) {
            if (chooseAdapter != null) {
                chooseAdapter.setPlayingState(0, playingIndex, playingPosition, isPaused);
            }
        } else if (displayType == 12) {
            if (arrangeAdapter != null) {
                arrangeAdapter.setPlayingState(0, playingIndex, playingPosition, isPaused);
            }
        } else if (displayType == 13) {
            if (fillAdapter != null) {
                fillAdapter.setPlaying(0, playingIndex, playingPosition, isPaused);
            }
        } else if (displayType == 14) {
            if (multiChoiceAdapter != null) {
                multiChoiceAdapter.updatePlayState(0, playingIndex, playingPosition, isPaused);
            }
        } else if (displayType == 15) {
            if (multiChoiceAdapter != null) {
                multiChoiceAdapter.updatePlayState(0, playingIndex, playingPosition, isPaused);
            }
        } else {
            if (listenerAdapter != null) {
                listenerAdapter.updateSelection(0, playingIndex, playingPosition, isPaused);
            }
        }
        if (playIcon != null) {
            playIcon.setImageResource(R.mipmap.icon_play);
        }
        isPlaying = false;
        pause();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    private void showErrorDialog() {
        // Shown whenever audio cannot be played, from the network stream or from the downloaded
        // file.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("提示").setMessage("抱歉该音频出现未知错误");
        builder.setCancelable(true);
        builder.setPositiveButton("好的", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();
    }

    /**
     * 对url中的中文字符和中文标点单独编码
     */
    private String encodeUrl() {
        // Works on the audioUrl field, not on a parameter, so playUrl must assign audioUrl first.
        // Characters outside the checked blocks, including % signs from earlier escapes, pass
        // through unchanged. For example, "中" becomes "%E4%B8%AD" and the fullwidth comma "，"
        // becomes "%EF%BC%8C".
        char[] chars = audioUrl.toCharArray();
        String newString = "";
        for (int i = 0; i < chars.length; i++) {
            char c = chars[i];
            if (isCjkPunctuation(c) || isCjkChar(c)) {
                try {
                    // Every Java platform must support UTF-8, so this catch is not expected to
                    // run.
                    newString += URLEncoder.encode(String.valueOf(c), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } else {
                newString += c;
            }
        }
        return newString;
    }

    @SuppressLint("NewApi")
    public boolean isCjkChar(char input) {
        // True when the char's Unicode block is one of the listed CJK ideograph blocks.
        // SuppressLint silences lint's API-level check for these block constants.
        Character.UnicodeBlock block = Character.UnicodeBlock.of(input);
        return block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS ||
                block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A ||
                block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B ||
                block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_C ||
                block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_D ||
                block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS ||
                block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS_SUPPLEMENT;
    }

    @SuppressLint("NewApi")
    public boolean isCjkPunctuation(char input) {
        // Covers general punctuation, CJK symbols, fullwidth forms and vertical forms. For
        // example, the ideographic full stop U+3002 and the fullwidth comma U+FF0C return true,
        // while ASCII punctuation lies in Basic Latin and returns false.
        Character.UnicodeBlock block = Character.UnicodeBlock.of(input);
        return block == Character.UnicodeBlock.GENERAL_PUNCTUATION ||
                block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION ||
                block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS ||
                block == Character.UnicodeBlock.CJK_COMPATIBILITY_FORMS ||
                block == Character.UnicodeBlock.VERTICAL_FORMS;
    }

    //清除所有的选择
    public void clearSelections() {

        // Group types clear group and child flags, and flat types clear bean flags. The matching
        // adapter redraws, and the remove helper then drops this page's unselected questions from
        // the stored cart. There is no isDisabled check here.
        if (displayType == 3 || displayType == 4 || displayType == 6 || displayType == 7 || displayType == 11 || displayType == 12 || displayType == 13 || displayType == 14 || displayType == 15) {
            for (ListenerQuestionListBean.ListBeanX listBeanX : groupList) {
                listBeanX.setSelect(false);
                List<ListenerQuestionListBean.ListBeanX.ListBean> listBeanList = listBeanX.getList();
                for (ListenerQuestionListBean.ListBeanX.ListBean bean : listBeanList) {
                    bean.setSelect(false);
                }
            }
            if (displayType == 3 || displayType == 6) {
                listenerAdapter.notifyDataSetChanged();
            } else if (displayType == 4) {
                playAdapter.notifyDataSetChanged();
            } else if (displayType == 7) {
                readAdapter.notifyDataSetChanged();
            } else if (displayType == 11) {
                chooseAdapter.notifyDataSetChanged();
            } else if (displayType == 12) {
                arrangeAdapter.notifyDataSetChanged();
            } else if (displayType == 13) {
                fillAdapter.notifyDataSetChanged();
            } else if (displayType == 14) {
                multiChoiceAdapter.notifyDataSetChanged();
            } else if (displayType == 15) {
                multiChoiceAdapter.notifyDataSetChanged();
            }
            removeGroupSelection();
        } else {
            for (ListenerQuestionListBean.ListBeanX.ListBean bean : beanList) {
                bean.setSelect(false);
            }
            if (displayType == 1) {
                tagAdapter.notifyDataChanged();
            } else if (displayType == 2 || displayType == 10) {
                choiceAdapter.notifyDataSetChanged();
            } else if (displayType == 5) {
                compositionAdapter.notifyDataSetChanged();
            } else if (displayType == 8) {
                picAdapter.notifyDataSetChanged();
            } else if (displayType == 9) {
                selectTextAdapter.notifyDataSetChanged();
            }
            removeBeanSelection();
        }
        //提交购物车
        Shopping shopping = new Shopping(userId, trainNameTypes);
        // The request carries the cart as just saved, all trains included. shoppingPresenter must
        // already exist, so this needs a load to have started.
        ShoppingBeanJson shoppingBeanJson = new ShoppingBeanJson("1234", shopping);
        com.google.gson.Gson converter = new com.google.gson.Gson();
        String s = converter.toJson(shoppingBeanJson);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        shoppingPresenter.saveListenerComment(body);
    }

    @Subscribe
    public void onDeleteEvent(DeleteEvent event) {
        // On a DeleteEvent the stored cart is re-read and the page is fetched again with the last
        // resolved ids, so selection flags are rebuilt from the new list.
        if (answerMode) {
            trainNameTypes = PrefsHelper.getList(mContext, "chooseList");
        } else {
            trainNameTypes = PrefsHelper.getList(mContext, "subjectList");
        }
        shoppingPresenter.fetchListenerQuestions("1234", articleId, selectedStageId, selectedUnitId, selectedTrainId, selectedTaskId, String.valueOf(mode), subType, userId);
    }

    @Subscribe
    public void onEvent(String event) {
        // Every String posted on the bus arrives here, and only "saveCompsitionSuccess" triggers a
        // refetch with the last resolved ids.
        if (event.equals("saveCompsitionSuccess")) {
            shoppingPresenter.fetchListenerQuestions("1234", articleId, selectedStageId, selectedUnitId, selectedTrainId, selectedTaskId, String.valueOf(mode), subType, userId);
        }
    }

    @Subscribe
    public void onReView(ReViewBean bean) {
        // Only flags and rows change; the stored cart is not touched and no request is sent.
        // Groups are cleared for types 3, 4, 6, 7 and 11–15; every other type goes through beanList.
        if (bean.isReView()) {
            // The same type split as clearSelections, but without the cart helpers or the server
            // request.
            if (displayType == 3 || displayType == 4 || displayType == 6 || displayType == 7 || displayType == 11 || displayType == 12 || displayType == 13 || displayType == 14 || displayType == 15) {
                for (ListenerQuestionListBean.ListBeanX listBeanX : groupList) {
                    listBeanX.setSelect(false);
                    List<ListenerQuestionListBean.ListBeanX.ListBean> listBeanList = listBeanX.getList();
                    for (ListenerQuestionListBean.ListBeanX.ListBean listBean : listBeanList) {
                        listBean.setSelect(false);
                    }
                }
            } else {
                for (ListenerQuestionListBean.ListBeanX.ListBean bean1 : beanList) {
                    bean1.setSelect(false);
                }
            }
            notifyDisplayAdapter();
        }
    }

}
