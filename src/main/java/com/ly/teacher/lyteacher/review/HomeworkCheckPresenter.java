/*
 * Fetches homework-check data by posting the given body through HomeworkApi, and delivers the
 * GetCheckHomeworkBean or the error to a HomeworkCheckCallback. Its one subscription is tracked in
 * a CompositeDisposable that cancel() disposes.
 */
package com.ly.teacher.lyteacher.review;

import com.ly.teacher.lyteacher.bean.GetCheckHomeworkBean;
import com.ly.teacher.lyteacher.view.HomeworkCheckCallback;
import com.ly.teacher.lyteacher.model.homework.HomeworkApi;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import okhttp3.RequestBody;

/** 检查作业Presenter */
public class HomeworkCheckPresenter {
    private final HomeworkApi repository;
    private final HomeworkCheckCallback view;
    private CompositeDisposable disposables = new CompositeDisposable();
    
    public HomeworkCheckPresenter(HomeworkCheckCallback view) {
        this.view = view;
        this.repository = new HomeworkApi();
    }
    
    public void fetchCheckHomework(RequestBody body) {
        repository.getCheckHomework(body).subscribe(new Observer<GetCheckHomeworkBean>() {
            @Override public void onSubscribe(Disposable d) {
                // Tracking the Disposable is what lets cancel() stop a response from reaching the
                // view.
                disposables.add(d);
            }
            @Override public void onNext(GetCheckHomeworkBean result) {
                view.onCheckHomeworkLoaded(result);
            }
            @Override public void onError(Throwable e) {
                view.onCheckHomeworkError(e);
            }
            @Override public void onComplete() {}
        });
    }
    
    /**
     * Terminal for this instance: after dispose, new fetchCheckHomework subscriptions are disposed
     * as soon as they are added.
     */
    public void cancel() {
        disposables.dispose();
    }
}
