/*
 * Shows a question's reference answers as a list inside a dialog. initViews builds the adapter
 * over the answers list, reads questionId from the arguments and calls loadAnswers. The result of
 * that request refills the same list and notifies the adapter. Each disposable handed to
 * addDisposable is kept in compositeDisposable, which onDestroy disposes all at once.
 */
package com.ly.teacher.lyteacher.ui.dialogfragment;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseDialogFragment;
import com.ly.teacher.lyteacher.bean.SubjectiveBean;
import com.ly.teacher.lyteacher.network.ActivityObserver;
import com.ly.teacher.lyteacher.network.RxSchedulers;
import com.ly.teacher.lyteacher.ui.adapter.ReferenceAnswerAdapter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SubjectiveDetailAnswerDialogFragment extends BaseDialogFragment {
	@BindView(R.id.iv_close)
	ImageView mIvClose;
	@BindView(R.id.rv_layout)
	RecyclerView mRvLayout;
	private ReferenceAnswerAdapter adapter;
	private String questionId;
	/**
	 * The adapter holds this same list instance, so answers is changed in place and never
	 * reassigned.
	 */
	private List<String> answers = new ArrayList<String>();
	private CompositeDisposable compositeDisposable = new CompositeDisposable();
	
	private void loadAnswers() {
		api.getSubjectiveDetail(questionId, 2, 0)
		.compose(RxSchedulers.applySchedulers())
		.subscribe(new ActivityObserver<SubjectiveBean>(null) {
			@Override
			public void handleError(Throwable throwable) {
				super.handleError(throwable);
				Toast.makeText(activity, "网络异常~请检查网络", Toast.LENGTH_SHORT).show();
			}
			
			@Override
			public void addDisposable(@NonNull Disposable disposable) {
				super.addDisposable(disposable);
				compositeDisposable.add(disposable);
			}
			
			@Override
			public void onResult(SubjectiveBean subjectiveBean) {
				// Only Code 0 replaces the list, using the Answers of the first Data entry. Any
				// other code leaves the previous answers on screen with no message.
				if (subjectiveBean.Code == 0) {
					answers.clear();
					answers.addAll(subjectiveBean.Data.get(0).Answers);
					if (answers.size() == 0) {
						Toast.makeText(activity, "题目未设置答案~请联系在线客服", Toast.LENGTH_SHORT).show();
					}
					
					adapter.notifyDataSetChanged();
				}
			}
		});
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.dialog_subjective_detail_answer;
	}
	
	@Override
	public boolean isCanceledOnTouchOutside() {
		return true;
	}
	
	@Override
	protected void initViews() {
		adapter = new ReferenceAnswerAdapter(R.layout.item_reference_answer, answers);
		mRvLayout.setLayoutManager(new LinearLayoutManager(activity));
		mRvLayout.setAdapter(adapter);
		
		Bundle bundle = getArguments();
		if (bundle != null) {
			// questionId stays null when no arguments were set, and that null is still passed to
			// the request.
			questionId = bundle.getString("questionId");
		}
		
		loadAnswers();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		compositeDisposable.dispose();
	}
	
	/**
	 * Bound to the close icon; it only dismisses the dialog.
	 */
	@OnClick
	public void onViewClicked() {
		dismiss();
	}
}
