/*
 * Fetches voice data and answer content from VoiceApi and reports them to a NetworkVoiceCallback.
 * Both fetches register their subscriptions in one CompositeDisposable, forward each emitted bean
 * to its own view method and send any error to onVoiceError. dispose() cancels every tracked
 * request at once.
 */
package com.ly.teacher.lyteacher.presenter;

import com.ly.teacher.lyteacher.bean.NewNetworkVoiceBean;
import com.ly.teacher.lyteacher.bean.ObjectAnswerContentBean;
import com.ly.teacher.lyteacher.api2.VoiceApi;
import com.ly.teacher.lyteacher.view.NetworkVoiceCallback;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class VoicePresenter {
	private CompositeDisposable disposables = new CompositeDisposable();
	private final NetworkVoiceCallback view;
	private final VoiceApi service;

	public VoicePresenter(NetworkVoiceCallback view) {
		this.view = view;
		// Each presenter creates its own VoiceApi instance.
		service=new VoiceApi();
	}

	/**
	 * Unlike ExamPresenter there is no null check here; disposables is set at construction and
	 * never reassigned in this class.
	 */
	public void dispose() {
		disposables.dispose();
	}

	/**
	 * questionIds and type go to VoiceApi.fetchVoice as given; each emitted bean reaches
	 * onNetworkVoiceLoaded.
	 */
	public void fetchVoice(String questionIds, String type) {
		service.fetchVoice(questionIds, type)
				.subscribe(new Observer<NewNetworkVoiceBean>() {
					@Override
					public void onSubscribe(Disposable s) {
						disposables.add(s);
					}

					@Override
					public void onNext(NewNetworkVoiceBean bean) {
						view.onNetworkVoiceLoaded(bean);
					}

					@Override
					public void onError(Throwable e) {
						view.onVoiceError(e);
					}

					@Override
					public void onComplete() {

					}
				});
	}

	/**
	 * Loads answer content for one question id; errors share the onVoiceError callback with
	 * fetchVoice.
	 */
	public void fetchAnswer(int qid) {
		service.fetchAnswerContent(qid).subscribe(new Observer<ObjectAnswerContentBean>() {
			@Override
			public void onSubscribe(Disposable d) {
       disposables.add(d);
			}

			@Override
			public void onNext(ObjectAnswerContentBean objectAnswerContentBean) {
				view.onAnswerContentLoaded(objectAnswerContentBean);
			}

			@Override
			public void onError(Throwable e) {
        view.onVoiceError(e);
			}

			// Nothing happens on completion; only onNext delivers data.
			@Override
			public void onComplete() {

			}
		});
	}
}
