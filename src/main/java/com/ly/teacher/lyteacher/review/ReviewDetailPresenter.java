/*
 * Loads three kinds of review data about a student's work through WritingApi: a question detail, a
 * draft comparison and a writing detail, each from a caller-built request body. Each result goes
 * to its own WritingCallback method, while all three failures share onWritingError. Every
 * subscription joins one CompositeDisposable, so cancel() stops all pending loads together.
 */
package com.ly.teacher.lyteacher.review;

import com.ly.teacher.lyteacher.bean.DraftContrastBean;
import com.ly.teacher.lyteacher.bean.StudentQuestionDetailBean;
import com.ly.teacher.lyteacher.bean.WritingDetailBean;
import com.ly.teacher.lyteacher.view.WritingCallback;
import com.ly.teacher.lyteacher.model.homework.WritingApi;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import okhttp3.RequestBody;

/** 评阅详情Presenter */
public class ReviewDetailPresenter {
    private final WritingApi repository;
    private final WritingCallback view;
    /**
     * Disposed only by cancel(). Afterwards it disposes anything added to it, so the presenter
     * cannot be reused.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    
    public ReviewDetailPresenter(WritingCallback view) {
        this.view = view;
        this.repository = new WritingApi();
    }

    /**
     * Posts the body to getStudentQuestionDetail and passes the StudentQuestionDetailBean to
     * onStudentQuestionLoaded.
     */
    public void fetchStudentQuestionDetail(RequestBody map) {
        repository.getStudentQuestionDetail(map).subscribe(new Observer<StudentQuestionDetailBean>() {
            @Override public void onSubscribe(Disposable d) {
                disposables.add(d);
            }
            @Override public void onNext(StudentQuestionDetailBean result) {
                view.onStudentQuestionLoaded(result);
            }
            @Override public void onError(Throwable e) {
                // Same error callback as the other two loads; the Throwable is the only argument
                // passed.
                view.onWritingError(e);
            }
            @Override public void onComplete() {}
        });
    }
    
    /**
     * Nothing here links this draft-comparison load to the other two requests, so callers can
     * issue them in any order.
     */
    public void fetchDraftContrast(RequestBody map) {
        repository.getDraftContrast(map).subscribe(new Observer<DraftContrastBean>() {
            @Override public void onSubscribe(Disposable d) {
                disposables.add(d);
            }
            @Override public void onNext(DraftContrastBean result) {
                view.onDraftContrastLoaded(result);
            }
            @Override public void onError(Throwable e) {
                view.onWritingError(e);
            }
            @Override public void onComplete() {}
        });
    }
    
    public void fetchWritingDetail(RequestBody map) {
        repository.getWritingDetail(map).subscribe(new Observer<WritingDetailBean>() {
            @Override public void onSubscribe(Disposable d) {
                disposables.add(d);
            }
            @Override public void onNext(WritingDetailBean result) {
                view.onWritingDetailLoaded(result);
            }
            @Override public void onError(Throwable e) {
                view.onWritingError(e);
            }
            @Override public void onComplete() {}
        });
    }
    
    /**
     * Disposes every load still pending in one call.
     */
    public void cancel() {
        disposables.dispose();
    }
}
