/*
 * Presenter that sends three detail requests through StudentQuestionDetailModuleImp: question
 * detail, writing detail and draft comparison. Each success goes to its own method on
 * StudentQuestionDetailView (onSuccess, onSuccessWriting, onSuccessDraftContrast). All three
 * failures share onFaild. Every subscription's Disposable goes into one CompositeDisposable, so
 * cancel() stops all pending requests together.
 */
package com.ly.teacher.lyteacher.persenter.checkpersenter;

import com.ly.teacher.lyteacher.bean.DraftContrastBean;
import com.ly.teacher.lyteacher.bean.StudentQuestionDetailBean;
import com.ly.teacher.lyteacher.bean.WritingDetailBean;
import com.ly.teacher.lyteacher.module.checkmodule.StudentQuestionDetailModuleImp;
import com.ly.teacher.lyteacher.view.StudentQuestionDetailView;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import okhttp3.RequestBody;

public class StudentQuestionDetailPersenterImp implements StudentQuestionDetailPersenter {
    /**
     * Holds the Disposables of all three request types, so one clear covers every one still
     * pending.
     */
    private CompositeDisposable mDisposable = new CompositeDisposable();
    private final StudentQuestionDetailView mView;
    private final StudentQuestionDetailModuleImp mStudentQuestionDetailModuleImp;

    public StudentQuestionDetailPersenterImp(StudentQuestionDetailView mStudentQuestionDetailView) {

        mView = mStudentQuestionDetailView;
        mStudentQuestionDetailModuleImp = new StudentQuestionDetailModuleImp();
    }


    @Override
    public void getStudentQuestionDetail(RequestBody body) {

        // The body is passed to the module unchanged, and the parsed detail goes to the view's
        // generic onSuccess.
        mStudentQuestionDetailModuleImp.getStudentQuestionDetail(body).subscribe(new Observer<StudentQuestionDetailBean>() {
            @Override
            public void onSubscribe(Disposable d) {

                mDisposable.add(d);
            }

            @Override
            public void onNext(StudentQuestionDetailBean BasicSceneBean) {
                mView.onSuccess(BasicSceneBean);
            }

            @Override
            public void onError(Throwable e) {
                mView.onFaild(e);
            }

            @Override
            public void onComplete() {

            }
        });

    }

    @Override
    public void getWritingStudentQuestionDetail(RequestBody body) {

        // This calls the module's getWritinfStudentQuestionDetail; its result is a
        // WritingDetailBean and goes to onSuccessWriting.
        mStudentQuestionDetailModuleImp.getWritinfStudentQuestionDetail(body).subscribe(new Observer<WritingDetailBean>() {
            @Override
            public void onSubscribe(Disposable d) {

                mDisposable.add(d);
            }

            @Override
            public void onNext(WritingDetailBean writingDetailBean) {

                mView.onSuccessWriting(writingDetailBean);
            }

            @Override
            public void onError(Throwable e) {

                // A writing-detail failure lands on the same onFaild as the other two requests.
                mView.onFaild(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getDraftContrast(RequestBody body) {

        // The draft comparison result goes to onSuccessDraftContrast, and its errors go to the
        // shared onFaild.
        mStudentQuestionDetailModuleImp.getDraftContrast(body).subscribe(new Observer<DraftContrastBean>() {
            @Override
            public void onSubscribe(Disposable d) {

                mDisposable.add(d);
            }

            @Override
            public void onNext(DraftContrastBean bean) {

                mView.onSuccessDraftContrast(bean);
            }

            @Override
            public void onError(Throwable e) {

                mView.onFaild(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Disposes whatever requests are still pending but keeps the container, so the presenter can
     * start new ones.
     */
    public void cancel() {
        mDisposable.clear();
    }
}
