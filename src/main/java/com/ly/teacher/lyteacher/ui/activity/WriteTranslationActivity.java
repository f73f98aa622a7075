/*
 * Shows a paged list of writing/translation questions for a teacher, filtered by a
 * province/city/district location and a question type. It also keeps the server-side question
 * basket in step with the list. Startup runs as a chain: loadLocations picks the location,
 * loadSpecialtyLevels picks the first type under it, and loadWriteList fetches page 1. The first
 * list response then triggers loadShoppingList, which re-marks the chosen questions. For question
 * type 201 the chosen flag sits on each sub-question; for every other type it sits on the whole
 * question. EventBus events from the dialogs and location pages change the location, type or
 * basket and re-run parts of this chain.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseGuActivity;
import com.ly.teacher.lyteacher.bean.AddWriteRequest;
import com.ly.teacher.lyteacher.bean.BaseBeans;
import com.ly.teacher.lyteacher.bean.ChangeWriteTypeEvent;
import com.ly.teacher.lyteacher.bean.ClearWriteTranslationEvent;
import com.ly.teacher.lyteacher.bean.DismissMiddleEvent;
import com.ly.teacher.lyteacher.bean.LocationBean;
import com.ly.teacher.lyteacher.bean.LocationNextEvent;
import com.ly.teacher.lyteacher.bean.PushExamHwSuccessEvent;
import com.ly.teacher.lyteacher.bean.RemoveWriteRequest;
import com.ly.teacher.lyteacher.bean.RemoveWriteTypeEvent;
import com.ly.teacher.lyteacher.bean.WriteDataRequest;
import com.ly.teacher.lyteacher.bean.WriteLevelsBean;
import com.ly.teacher.lyteacher.bean.WriteListBean;
import com.ly.teacher.lyteacher.bean.WriteShoppingBean;
import com.ly.teacher.lyteacher.network.ActivityObserver;
import com.ly.teacher.lyteacher.network.RxSchedulers;
import com.ly.teacher.lyteacher.ui.adapter.ShoppingQuestionAdapter;
import com.ly.teacher.lyteacher.ui.adapter.TabPagerAdapter2;
import com.ly.teacher.lyteacher.ui.adapter.WriteListAdapter;
import com.ly.teacher.lyteacher.ui.dialogfragment.ChangeWriteTypeDialogFragment;
import com.ly.teacher.lyteacher.ui.dialogfragment.RemoveWriteTypeDialogFragment;
import com.ly.teacher.lyteacher.ui.dialogfragment.WriteTranslationClearDialogFragment;
import com.ly.teacher.lyteacher.ui.fragment.WriteLocationFragment;
import com.ly.teacher.lyteacher.utils.PrefsHelper;
import com.ly.teacher.lyteacher.utils.StatusBarUtils2;
import com.ly.teacher.lyteacher.widget.LoadingDialog;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import qiu.niorgai.StatusBarCompat;

public class WriteTranslationActivity extends BaseGuActivity {

	@BindView(R.id.mTvBack)
	ImageView mTvBack;
	@BindView(R.id.mTvLayout)
	TextView mTvLayout;
	@BindView(R.id.mRvLayout)
	RecyclerView mRvLayout;
	@BindView(R.id.mSrlLayout)
	SwipeRefreshLayout mSrlLayout;
	@BindView(R.id.mLlLocation)
	LinearLayout mLlLocation;
	@BindView(R.id.mTabLayout)
	SlidingTabLayout mTabLayout;
	@BindView(R.id.mViewPager)
	ViewPager mViewPager;
	@BindView(R.id.mView)
	View mView;
	@BindView(R.id.mTvClass)
	TextView mTvClass;
	@BindView(R.id.mTvType)
	TextView mTvType;
	@BindView(R.id.mTvTime)
	TextView mTvTime;
	@BindView(R.id.mTvCount)
	TextView mTvCount;
	@BindView(R.id.mRvShop)
	RecyclerView mRvShop;
	@BindView(R.id.mTvClear)
	TextView mTvClear;
	@BindView(R.id.mView1)
	View mView1;
	@BindView(R.id.mLlList)
	LinearLayout mLlList;
	@BindView(R.id.mLlType)
	LinearLayout mLlType;
	@BindView(R.id.mRlBottom)
	RelativeLayout mRlBottom;

	/**
	 * Read once in initView from preferences, defaulting to 0, and sent with every basket request.
	 */
	private int userId;
	private WriteListAdapter translationAdapter;
	/**
	 * Owned by translationAdapter. It is changed in place and never reassigned, so
	 * notifyDataSetChanged is enough to redraw it.
	 */
	private List<WriteListBean.DataBean.ResultDataBean> questionList = new ArrayList<>();

	private ArrayList<Fragment> fragments = new ArrayList<>();

	private String[] tabTitles = new String[]{"省份", "城市", "类型"};
	/**
	 * Replaced wholesale by the server's location tree in loadLocations. It is public, so code
	 * outside this class can read it together with the three index fields below.
	 */
	public List<LocationBean.DataBean> locationList = new ArrayList<>();
	/**
	 * Together with cityIndex and districtIndex, this is a path through locationList: province,
	 * then its NextLevels city, then that city's NextLevels district.
	 */
	public int provinceIndex;
	public int cityIndex;
	public int districtIndex;
	/**
	 * Both this and selectedTypeId are taken from the chosen type entry and sent as filters in
	 * loadWriteList.
	 */
	private int typeParentId;
	private int selectedTypeId;

	/**
	 * Only ever the ArrayList created here; it is cleared and refilled but never reassigned. That
	 * keeps the ArrayList cast in onViewClicked valid.
	 */
	public List<WriteLevelsBean.DataBean.ChildrenBean> typeList = new ArrayList<>();
	/**
	 * Stays null until the first successful basket load. loadWriteList uses that null to decide
	 * whether to fetch the basket or just re-mark from selectedQuestions.
	 */
	private WriteShoppingBean.DataBean shoppingData;
	private int selectedLevelId;
	/**
	 * Owned by shoppingAdapter and refilled only from shoppingData in loadShoppingList. It is
	 * therefore non-empty only after shoppingData has been set.
	 */
	public List<WriteShoppingBean.DataBean.QuestionsBean> selectedQuestions = new ArrayList<>();
	private ShoppingQuestionAdapter shoppingAdapter;
	/**
	 * Created lazily and shared by every request in this screen. Each response handler hides it,
	 * whichever request showed it.
	 */
	private LoadingDialog loadingDialog;

	/**
	 * One-based page number for loadWriteList. A refresh, a type change or a new location resets
	 * it to 1, and load-more increments it.
	 */
	public int pageIndex = 1;

	public static void show(Context context) {
		context.startActivity(new Intent(context, WriteTranslationActivity.class));
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_write_translation;
	}

	@Override
	public void initData() {
		loadLocations();
	}

	@Override
	public void initView() {
		StatusBarCompat.translucentStatusBar(this, true);
		StatusBarUtils2.setLightStatusBar(this, true);
		// Read before any request is built, because addSubQuestion, removeSubQuestion and
		// loadShoppingList all send it.
		userId = PrefsHelper.getInt2(this, "userId", 0);

		translationAdapter = new WriteListAdapter(R.layout.item_write_list, questionList);
		mRvLayout.setLayoutManager(new LinearLayoutManager(this));
		mRvLayout.setAdapter(translationAdapter);
		translationAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
				switch (view.getId()) {
					case R.id.tv_spread:
						// Only flips the expanded state of the tapped question locally; nothing is
						// sent to the server.
						questionList.get(i).isOpen = !questionList.get(i).isOpen;
						translationAdapter.notifyDataSetChanged();
						break;
				}
			}
		});
		translationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
				WriteListBean.DataBean.ResultDataBean question = questionList.get(i);
				// Tapping the row body toggles whole questions only, using sub-question 0 as the
				// one sent. For type 201 the row tap is ignored, and sub-questions are picked
				// through the answer listener.
				if (question.QuestionType != 201) {
					if (question.isChoose) {
						removeSubQuestion(question, 0);
					} else {
						addSubQuestion(question, 0);
					}
				}
			}
		});
		translationAdapter.setAnswerListener(new WriteListAdapter.OnAnswerClickListener() {
			@Override
			public void onAnswerClick(WriteListBean.DataBean.ResultDataBean question, int position) {
				WriteListBean.DataBean.ResultDataBean.SubQuestionListBean subQuestion = question.SubQuestionList.get(position);
				// Non-201 questions are toggled by the question-level isChoose flag, whatever
				// sub-question was tapped. For type 201 the tapped sub-question's own IsChoose
				// decides between add and remove.
				if (question.QuestionType != 201) {
					if (question.isChoose) {
						removeSubQuestion(question, position);
					} else {
						addSubQuestion(question, position);
					}
				} else {
					if (subQuestion.IsChoose) {
						removeSubQuestion(question, position);
					} else {
						addSubQuestion(question, position);
					}
				}
			}
		});
		mSrlLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				mSrlLayout.setRefreshing(true);
				// Pulling to refresh always restarts at page 1, so the list is cleared and rebuilt
				// when the response arrives.
				pageIndex = 1;
				loadWriteList();
			}
		});

		shoppingAdapter = new ShoppingQuestionAdapter(R.layout.item_write_shop, selectedQuestions);
		mRvShop.setLayoutManager(new LinearLayoutManager(this));
		mRvShop.setAdapter(shoppingAdapter);
		shoppingAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
				switch (view.getId()) {
					case R.id.delete_btn:
						RemoveWriteTypeDialogFragment typeDialogFragment = new RemoveWriteTypeDialogFragment();
						WriteShoppingBean.DataBean.QuestionsBean shopQuestion = selectedQuestions.get(i);
						// Collects the SubQuestionId of every sub-question in the basket entry so
						// the dialog can act on the whole entry at once. The RemoveWriteTypeEvent
						// handler below then reloads the basket.
						ArrayList<Integer> ids = new ArrayList<>();
						for (int j = 0; j < shopQuestion.SubQuestionList.size(); j++) {
							ids.add(shopQuestion.SubQuestionList.get(j).SubQuestionId);
						}
						Bundle bundle = new Bundle();
						bundle.putString("title", shopQuestion.QuestionTitle);
						bundle.putIntegerArrayList("ids", ids);
						bundle.putInt("questionType", shopQuestion.QuestionTypeId);
						typeDialogFragment.setArguments(bundle);
						typeDialogFragment.show(getSupportFragmentManager(), null);
						break;
				}
			}
		});
	}

	/**
	 * 加入试题篮
	 */
	private void addSubQuestion(WriteListBean.DataBean.ResultDataBean question, int position) {
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog(WriteTranslationActivity.this);
		}
		loadingDialog.showIfHidden();
		List<AddWriteRequest.QuestionBean.SubQuestionListBean> subs = new ArrayList<>();
		// Only the one sub-question at position is sent, wrapped in its parent question. For
		// non-201 callers position is 0.
		WriteListBean.DataBean.ResultDataBean.SubQuestionListBean currentQuestion = question.SubQuestionList.get(position);
		subs.add(new AddWriteRequest.QuestionBean.SubQuestionListBean(question.Id, currentQuestion.Id, currentQuestion.QuestionTypeId, 0, currentQuestion.PrepareTime, currentQuestion.Score));
		AddWriteRequest.QuestionBean addQuestion = new AddWriteRequest.QuestionBean(question.Id, question.QuestionTitle, question.QuestionType, 0, question.PrepareTime, subs);
		AddWriteRequest addWriteRequest = new AddWriteRequest(userId, addQuestion);
		Gson gson = new Gson();
		RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(addWriteRequest));
		sSharedApi.addWriteQuestion(requestBody)
				.compose(RxSchedulers.applySchedulers())
				.subscribe(new ActivityObserver<BaseBeans>(this) {
					@Override
					public void handleError(Throwable e) {
						super.handleError(e);
						if (loadingDialog != null && loadingDialog.isShowing()) {
							loadingDialog.cancelIfShowing();
						}
						Toast.makeText(WriteTranslationActivity.this, "网络异常，请检查网络~", Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onResult(BaseBeans bean) {
						if (loadingDialog != null && loadingDialog.isShowing()) {
							loadingDialog.cancelIfShowing();
						}
						if (bean.Code == 0) {
							Toast.makeText(WriteTranslationActivity.this, "试题加入成功", Toast.LENGTH_SHORT).show();
							// The chosen flag is set locally only when the server reports Code 0.
							// It mirrors the toggle rule used in initView.
							if (question.QuestionType != 201) {
								question.isChoose = true;
							} else {
								question.SubQuestionList.get(position).IsChoose = true;
							}
							translationAdapter.notifyDataSetChanged();
							// Passes false because the flag was already updated above. The basket
							// is reloaded only for its count, time and entry list.
							loadShoppingList(false);
						}
					}
				});

	}

	/**
	 * 移出试题篮
	 */
	private void removeSubQuestion(WriteListBean.DataBean.ResultDataBean question, int position) {
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog(WriteTranslationActivity.this);
		}
		loadingDialog.showIfHidden();
		List<Integer> ids = new ArrayList<>();
		// Only the Id of the sub-question at position is sent for removal, alongside the
		// question's type.
		ids.add(question.SubQuestionList.get(position).Id);
		RemoveWriteRequest pushExamRequest = new RemoveWriteRequest(userId, "", question.QuestionType, ids);
		Gson gson = new Gson();
		RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(pushExamRequest));
		sSharedApi.removeWriteQuestion(requestBody)
				.compose(RxSchedulers.applySchedulers())
				.subscribe(new ActivityObserver<BaseBeans>(this) {
					@Override
					public void handleError(Throwable e) {
						super.handleError(e);
						if (loadingDialog != null && loadingDialog.isShowing()) {
							loadingDialog.cancelIfShowing();
						}
						Toast.makeText(WriteTranslationActivity.this, "网络异常，请检查网络~", Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onResult(BaseBeans bean) {
						if (loadingDialog != null && loadingDialog.isShowing()) {
							loadingDialog.cancelIfShowing();
						}
						if (bean.Code == 0) {
							Toast.makeText(WriteTranslationActivity.this, "试题移出成功", Toast.LENGTH_SHORT).show();
							// The flag is cleared locally only when the server reports Code 0,
							// using the same 201 rule as addSubQuestion.
							if (question.QuestionType != 201) {
								question.isChoose = false;
							} else {
								question.SubQuestionList.get(position).IsChoose = false;
							}
							translationAdapter.notifyDataSetChanged();
							loadShoppingList(false);
						}
					}
				});

	}

	/**
	 * 加载写译列表
	 */
	private void loadWriteList() {
		// The page size is 20, and the same value is checked below to decide whether more pages
		// may exist.
		WriteDataRequest writeRequest = new WriteDataRequest(pageIndex, 20, selectedTypeId, typeParentId, selectedTypeId);
		Gson gson = new Gson();
		RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(writeRequest));
		sSharedApi.getWriteList(requestBody)
				.compose(RxSchedulers.applySchedulers())
				.subscribe(new ActivityObserver<WriteListBean>(this) {
					@Override
					public void handleError(Throwable e) {
						super.handleError(e);
						mSrlLayout.setRefreshing(false);
						if (loadingDialog != null && loadingDialog.isShowing()) {
							loadingDialog.cancelIfShowing();
						}
					}

					@Override
					public void onResult(WriteListBean bean) {
						mSrlLayout.setRefreshing(false);
						if (loadingDialog != null && loadingDialog.isShowing()) {
							loadingDialog.cancelIfShowing();
						}
						if (bean.Code == 0) {
							// Page 1 replaces the list and later pages append. With 25 matching
							// questions, page 1 returns 20 and enables load-more, then page 2
							// appends the remaining 5 and disables it.
							if (pageIndex == 1) questionList.clear();
							if (bean.Data.ResultData != null && !bean.Data.ResultData.isEmpty()) {
								questionList.addAll(bean.Data.ResultData);
							}
							translationAdapter.notifyDataSetChanged();

							if (bean.Data.ResultData != null && bean.Data.ResultData.size() != 0)
								translationAdapter.loadMoreComplete();
							else
								translationAdapter.loadMoreEnd();
							// A full page of 20 or more keeps load-more on. A shorter page means
							// the end has been reached.
							if (bean.Data.ResultData != null && bean.Data.ResultData.size() >= 20) {
								translationAdapter.setEnableLoadMore(true);
								translationAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
									@Override
									public void onLoadMoreRequested() {
										mSrlLayout.setRefreshing(false);
										pageIndex++;
										loadWriteList();
									}
								}, mRvLayout);
							} else {
								translationAdapter.setEnableLoadMore(false);
							}
							// On the first list load the basket is fetched and the list is marked
							// from it. Later loads re-mark the new rows from the cached
							// selectedQuestions without another request.
							if (shoppingData == null) {
								loadShoppingList(true);
							} else {
								refreshSelection();
							}
						}
					}
				});


	}

	/**
	 * 刷新已选状态
	 */
	private void refreshSelection() {
		// Works in two passes. It first clears every chosen flag at the level the 201 rule uses,
		// then sets flags again from the basket. Rows on loaded pages whose questions are no
		// longer in the basket therefore end up unmarked.
		if (!questionList.isEmpty()) {
			for (int i = 0; i < questionList.size(); i++) {
				WriteListBean.DataBean.ResultDataBean question = questionList.get(i);
				if (question.QuestionType == 201) {
					for (int j = 0; j < question.SubQuestionList.size(); j++) {
						question.SubQuestionList.get(j).IsChoose = false;
					}
				} else {
					question.isChoose = false;
				}
			}
			for (int i = 0; i < selectedQuestions.size(); i++) {
				WriteShoppingBean.DataBean.QuestionsBean selectedQuestion = selectedQuestions.get(i);
				for (int j = 0; j < questionList.size(); j++) {
					WriteListBean.DataBean.ResultDataBean question = questionList.get(j);
					// A basket entry matches a list row when BigQuestionId equals the row's Id.
					// The break stops at the first matching row.
					if (selectedQuestion.BigQuestionId == question.Id) {
						if (selectedQuestion.QuestionTypeId == 201) {
							for (int k = 0; k < selectedQuestion.SubQuestionList.size(); k++) {
								WriteShoppingBean.DataBean.QuestionsBean.SubQuestionListBean selectedSubQuestion = selectedQuestion.SubQuestionList.get(k);
								for (int m = 0; m < question.SubQuestionList.size(); m++) {
									WriteListBean.DataBean.ResultDataBean.SubQuestionListBean subQuestion = question.SubQuestionList.get(m);
									// For type 201, only sub-questions whose Id appears as a
									// SubQuestionId in the basket entry are marked. For example,
									// basket sub-ids 7 and 9 against row sub-ids 7, 8 and 9 mark 7
									// and 9.
									if (selectedSubQuestion.SubQuestionId == subQuestion.Id) {
										subQuestion.IsChoose = true;
									}
								}
							}
						} else {
							question.isChoose = true;
						}
						break;
					}
				}
			}
			translationAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 加载试题篮信息
	 */
	private void loadShoppingList(boolean needRefresh) {
		sSharedApi.getWriteShopping(userId)
				.compose(RxSchedulers.applySchedulers())
				.subscribe(new ActivityObserver<WriteShoppingBean>(this) {
					@Override
					public void handleError(Throwable e) {
						super.handleError(e);
						// A failed basket load switches the whole screen to its error view, not
						// only the basket panel.
						mStateLayout.showErrorView();
					}

					@Override
					public void onResult(WriteShoppingBean bean) {
						mStateLayout.showSuccessView();
						if (bean.Code == 0) {
							shoppingData = bean.Data;
							SpannableString record = new SpannableString("已选 " + shoppingData.TotalCount + " 题");
							// The span colours just the count digits after the three-character
							// prefix. With TotalCount 12 the text is "已选 12 题" and the span covers
							// characters 3 to 5, which are "12".
							record.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFF8727")), 3, String.valueOf(shoppingData.TotalCount).length() + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
							mTvCount.setText(record);
							mTvTime.setText("预计完成时间：" + shoppingData.TotalTimes + "分钟");
							selectedQuestions.clear();
							selectedQuestions.addAll(shoppingData.Questions);
							shoppingAdapter.notifyDataSetChanged();
							// The basket panel is collapsed once it has nothing to show, so it
							// cannot stay open and empty.
							if (selectedQuestions.isEmpty() && mLlList.getVisibility() == View.VISIBLE) {
								mLlList.setVisibility(View.GONE);
							}
							if (needRefresh) refreshSelection();
						}
					}
				});

	}

	/**
	 * 加载专业类型
	 */
	private void loadSpecialtyLevels() {
		// The chosen district is reached through the three indexes. They must be in range for the
		// current locationList, or this lookup throws before any request is made.
		selectedLevelId = locationList.get(provinceIndex).NextLevels.get(cityIndex).NextLevels.get(districtIndex).Id;
		sSharedApi.getWriteLevels(selectedLevelId)
				.compose(RxSchedulers.applySchedulers())
				.subscribe(new ActivityObserver<WriteLevelsBean>(this) {
					@Override
					public void handleError(Throwable e) {
						super.handleError(e);
						mStateLayout.showErrorView();
						if (loadingDialog != null && loadingDialog.isShowing()) {
							loadingDialog.cancelIfShowing();
						}
					}

					@Override
					public void onResult(WriteLevelsBean bean) {
						boolean listLoading = false;
						if (bean.Code == 0) {
							for (int i = 0; i < bean.Data.size(); i++) {
								WriteLevelsBean.DataBean dataBean = bean.Data.get(i);
								// Only the first directory named exactly "写/译专项" is used. Its
								// children become the type list, and the first child becomes the
								// selected type.
								if (TextUtils.equals(dataBean.DirectoryItem.Name, "写/译专项")) {
									typeList.clear();
									if (dataBean.Children != null && !dataBean.Children.isEmpty()) {
										typeList.addAll(dataBean.Children);
										WriteLevelsBean.DataBean.ChildrenBean currentType = dataBean.Children.get(0);
										mTvType.setText(currentType.Name);
										typeParentId = currentType.ParentId;
										selectedTypeId = currentType.Id;
										currentType.IsChoose = true;
										pageIndex = 1;
										// When a list load has started, the loading dialog is left
										// up for loadWriteList to hide. Otherwise it is hidden
										// here, for example when no matching directory or no
										// children exist.
										listLoading = true;
										loadWriteList();
									}
									break;
								}

							}
						}
						if (!listLoading && loadingDialog != null && loadingDialog.isShowing()) {
							loadingDialog.cancelIfShowing();
						}
					}
				});

	}

	/**
	 * 加载筛选条件
	 */
	private void loadLocations() {
		sSharedApi.getLocations(600)
				.compose(RxSchedulers.applySchedulers())
				.subscribe(new ActivityObserver<LocationBean>(this) {
					@Override
					public void handleError(Throwable e) {
						super.handleError(e);
						mStateLayout.showErrorView();
					}

					@Override
					public void onResult(LocationBean bean) {
						if (bean.Code == 0) {
							locationList = bean.Data;
							String provName = PrefsHelper.getString2(WriteTranslationActivity.this, "ProvName");
							String cityName = PrefsHelper.getString2(WriteTranslationActivity.this, "CityName");
							// With no saved province, the label shows the first city and its first
							// district.
							if (TextUtils.isEmpty(provName)) {
								mTvClass.setText(bean.Data.get(0).NextLevels.get(0).Name + bean.Data.get(0).NextLevels.get(0).NextLevels.get(0).Name);
							} else {
								for (int i = 0; i < locationList.size(); i++) {
									// Matching uses contains, so a saved name such as a full
									// province title matches a shorter name in the tree. The first
									// province whose name is contained wins.
									if (provName.contains(locationList.get(i).Name)) {
										List<LocationBean.DataBean.NextLevelsBeanX> cities = locationList.get(i).NextLevels;
										provinceIndex = i;
										for (int j = 0; j < cities.size(); j++) {
											// The first city whose name is contained in the saved
											// city name is chosen. The label always shows that
											// city's first district.
											if (cityName.contains(cities.get(j).Name)) {
												cityIndex = j;
												mTvClass.setText(bean.Data.get(i).NextLevels.get(j).Name + bean.Data.get(i).NextLevels.get(j).NextLevels.get(0).Name);
												loadSpecialtyLevels();
												initTabs();
												return;
											} else {
												// When no city in the matched province fits, the
												// label falls back to that province's first city and
												// its first district.
												if (j == cities.size() - 1) {
													mTvClass.setText(bean.Data.get(i).NextLevels.get(0).Name + bean.Data.get(i).NextLevels.get(0).NextLevels.get(0).Name);
													loadSpecialtyLevels();
													initTabs();
													return;
												}
											}

										}
									}
									// When no province matches, the label falls back to the first
									// province's first city and district after the last one is
									// checked.
									if (i == locationList.size() - 1) {
										mTvClass.setText(bean.Data.get(0).NextLevels.get(0).Name + bean.Data.get(0).NextLevels.get(0).NextLevels.get(0).Name);
										loadSpecialtyLevels();
										initTabs();
										return;
									}
								}
							}
						}
					}
				});
	}


	/**
	 * 加载选项卡
	 */
	private void initTabs() {
		// Builds one WriteLocationFragment per tab title, three in all. Each is told its page
		// index through the position argument.
		fragments.clear();
		for (int i = 0; i < tabTitles.length; i++) {
			Fragment fragment = new WriteLocationFragment();
			Bundle bundle = new Bundle();
			bundle.putInt("position", i);
			fragment.setArguments(bundle);
			fragments.add(fragment);
		}
		TabPagerAdapter2 tabPagerAdapter = new TabPagerAdapter2(getSupportFragmentManager(), fragments, tabTitles);
		mViewPager.setAdapter(tabPagerAdapter);
		mTabLayout.setViewPager(mViewPager);
		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int i, float v, int i1) {
			}

			@Override
			public void onPageSelected(int i) {
				// initList rebuilds the page from the current province and city choice.
				Fragment fragment = fragments.get(i);
				if (fragment instanceof WriteLocationFragment) {
					WriteLocationFragment locationFragment = (WriteLocationFragment) fragment;
					// Every time a page becomes selected, its list is rebuilt. A later page
					// therefore reflects choices made on earlier pages.
					locationFragment.initList();
				}
			}

			@Override
			public void onPageScrollStateChanged(int i) {

			}
		});
	}

	@OnClick({R.id.mTvBack, R.id.mTvLayout, R.id.mView, R.id.mTvType, R.id.mTvTime, R.id.mTvCount, R.id.mView1, R.id.mTvClear, R.id.mLlList, R.id.mLlLocation, R.id.mLlType})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.mTvLayout:
			case R.id.tv_class:
				if (mLlLocation.getVisibility() == View.GONE) {
					// Opening the location panel always starts on the first page.
					mViewPager.setCurrentItem(0);
					mLlLocation.setVisibility(View.VISIBLE);
				} else {
					mLlLocation.setVisibility(View.GONE);
				}
				break;
			case R.id.mTvType:
			case R.id.ll_type:
				ChangeWriteTypeDialogFragment typeFragment = new ChangeWriteTypeDialogFragment();
				Bundle bundle = new Bundle();
				// The dialog receives the same ChildrenBean objects whose IsChoose flags the
				// ChangeWriteTypeEvent handler updates.
				bundle.putSerializable("list", (ArrayList) typeList);
				typeFragment.setArguments(bundle);
				typeFragment.show(getSupportFragmentManager(), null);
				break;
			case R.id.mTvCount:
			case R.id.rl_bottom:
				if (mLlList.getVisibility() == View.GONE) {
					// The basket panel only opens when there is something in it, but it can always
					// be closed.
					if (!selectedQuestions.isEmpty()) {
						mLlList.setVisibility(View.VISIBLE);
					}
				} else {
					mLlList.setVisibility(View.GONE);
				}
				break;
			case R.id.mTvClear:
			case R.id.tv_clear:
				// Clearing is confirmed in a dialog. The ClearWriteTranslationEvent handler below
				// then resets the list flags and reloads the basket.
				if (selectedQuestions.isEmpty()) {
					Toast.makeText(this, "试题篮暂无试题~", Toast.LENGTH_SHORT).show();
					return;
				}
				WriteTranslationClearDialogFragment clearFragment = new WriteTranslationClearDialogFragment();
				clearFragment.show(getSupportFragmentManager(), null);
				break;
			case R.id.mLlLocation:
				mLlLocation.setVisibility(View.GONE);
				break;
			case R.id.mLlList:
				mLlList.setVisibility(View.GONE);
				break;
			case R.id.mView1:
			case R.id.to_main:
				// An empty basket blocks moving on. A non-empty basket means loadShoppingList has
				// already set shoppingData, which is read below.
				if (selectedQuestions.isEmpty()) {
					Toast.makeText(this, "试题篮暂无试题~", Toast.LENGTH_SHORT).show();
					return;
				}
				// Sums the Score of every sub-question in the basket. For example, an entry with
				// sub-scores 5 and 5 plus an entry with 10 gives 20.
				float scores = 0;
				for (int i = 0; i < selectedQuestions.size(); i++) {
					for (int j = 0; j < selectedQuestions.get(i).SubQuestionList.size(); j++) {
						scores += selectedQuestions.get(i).SubQuestionList.get(j).Score;
					}
				}
				Intent intent = new Intent(this, AssignActivity.class);
				intent.putExtra("isExamPush", true);
				intent.putExtra("isWrite", true);
				intent.putExtra("totalScore", scores);
				intent.putExtra("timeTotal", shoppingData.TotalTimes);
				startActivity(intent);
				break;
			case R.id.mTvBack:
			case R.id.tv_back:
				finish();
				break;
		}
	}

	@Override
	public boolean getEventBusState() {
		// The @Subscribe handlers below only receive events while this activity is registered with
		// EventBus.
		return true;
	}

	@Subscribe
	public void onEvent(LocationNextEvent event) {
		try {
			// Moves the location picker to the requested page. Any exception thrown while doing so
			// is ignored.
			mViewPager.setCurrentItem(event.position);
		} catch (Throwable e) {

		}
	}

	@Subscribe
	public void onEvent(DismissMiddleEvent event) {
		mLlLocation.setVisibility(View.GONE);
		// Takes the new location from the three indexes to update the label. It then reloads
		// types, which in turn reloads page 1 of the list.
		mTvClass.setText(locationList.get(provinceIndex).NextLevels.get(cityIndex).Name + locationList.get(provinceIndex).NextLevels.get(cityIndex).NextLevels.get(districtIndex).Name);
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog(WriteTranslationActivity.this);
		}
		loadingDialog.showIfHidden();
		loadSpecialtyLevels();
	}

	@Subscribe
	public void onEvent(ChangeWriteTypeEvent event) {
		// Only the type whose Id matches the event is marked and selected. If none match, every
		// type is unmarked and selectedTypeId keeps its old value.
		for (int i = 0; i < typeList.size(); i++) {
			WriteLevelsBean.DataBean.ChildrenBean childrenBean = typeList.get(i);
			if (childrenBean.Id == event.id) {
				childrenBean.IsChoose = true;
				mTvType.setText(childrenBean.Name);
				selectedTypeId = event.id;
			} else {
				childrenBean.IsChoose = false;
			}
		}
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog(WriteTranslationActivity.this);
		}
		loadingDialog.showIfHidden();
		// A type change always restarts the list at page 1.
		pageIndex = 1;
		loadWriteList();
	}

	@Subscribe
	public void onEvent(ClearWriteTranslationEvent event) {
		if (!questionList.isEmpty()) {
			for (int i = 0; i < questionList.size(); i++) {
				WriteListBean.DataBean.ResultDataBean question = questionList.get(i);
				// Clears both the question-level and the sub-question-level flags, so this works
				// for type 201 and for every other type.
				question.isChoose = false;
				for (int j = 0; j < question.SubQuestionList.size(); j++) {
					question.SubQuestionList.get(j).IsChoose = false;
				}
			}
			translationAdapter.notifyDataSetChanged();
		}
		loadShoppingList(false);
	}

	@Subscribe
	public void onEvent(RemoveWriteTypeEvent event) {
		// Passes true so the list is re-marked from the reloaded basket once it arrives.
		loadShoppingList(true);
	}

	@Subscribe
	public void onEvent(PushExamHwSuccessEvent event) {
		// Closes this screen once the exam homework has been pushed.
		finish();
	}
}
