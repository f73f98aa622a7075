/*
 * Presenter that requests exam data from ExamApi and reports results to an ExamCallback view. Each
 * fetch subscribes an Observer that adds its Disposable to the shared CompositeDisposable. It
 * forwards each emitted bean to the matching view method and routes errors to onFailed. dispose()
 * cancels all tracked subscriptions; any subscription started after that is disposed as soon as it
 * is added.
 */
package com.ly.teacher.lyteacher.presenter;

import com.ly.teacher.lyteacher.bean.ExamCompleteListBean;
import com.ly.teacher.lyteacher.bean.ExamDetailBean;
import com.ly.teacher.lyteacher.api2.ExamApi;
import com.ly.teacher.lyteacher.view.ExamCallback;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class ExamPresenter {
	private final ExamCallback view;
	private CompositeDisposable disposables = new CompositeDisposable();
	private final ExamApi examService;

	/**
	 * Creates its own ExamApi, so each presenter has a separate service instance.
	 */
	public ExamPresenter(ExamCallback view) {
		this.view = view;
		this.examService=new ExamApi();
	}

	/**
	 * Call this when the view goes away, so responses that are still pending are not delivered to
	 * it.
	 */
	public void dispose() {
		if (disposables != null) {
			disposables.dispose();
		}
	}

	/**
	 * 获取考试完成列表
	 */
	public void fetchCompleteList(int sortType, int classSelected, int pageIndex, int pageSize) {
		// The four arguments pass unchanged to ExamApi.fetchExamList; every emitted list goes to
		// onExamCompleteListLoaded.
		examService.fetchExamList(sortType, classSelected, pageIndex, pageSize).subscribe(new Observer<ExamCompleteListBean>() {
			@Override
			public void onSubscribe(Disposable d) {
				// Registering here is what lets dispose() cancel this request.
				disposables.add(d);
			}

			@Override
			public void onNext(ExamCompleteListBean bean) {
				view.onExamCompleteListLoaded(bean);
			}

			@Override
			public void onError(Throwable e) {
				view.onFailed(e);
			}

			// Nothing happens on completion; results reach the view only through onNext.
			@Override
			public void onComplete() {

			}
		});
	}

	/**
	 * 获取考试详情
	 */
	public void fetchExamDetail(int examId) {
		// The exam id passes straight to ExamApi.fetchExamDetail; the subscription is tracked the
		// same way as the list fetch.
		examService.fetchExamDetail(examId).subscribe(new Observer<ExamDetailBean>() {
			@Override
			public void onSubscribe(Disposable d) {
          disposables.add(d);
			}

			@Override
			public void onNext(ExamDetailBean bean) {
				view.onExamDetailLoaded(bean);
			}

			@Override
			public void onError(Throwable e) {
           view.onFailed(e);
			}

			@Override
			public void onComplete() {

			}
		});
	}
}
