/*
 * Uploads a file and submits a request body through SubmissionApi, reporting each success to its
 * own SubmitUploadCallback method. Both operations fail through the same onSubmitError, so an
 * upload failure and a submit failure reach the view in the same way. Subscriptions collect in one
 * CompositeDisposable that cancel() disposes.
 */
package com.ly.teacher.lyteacher.submission2;

import com.ly.teacher.lyteacher.bean.SubmitBean;
import com.ly.teacher.lyteacher.bean.UpFileBean;
import com.ly.teacher.lyteacher.view.SubmitUploadCallback;
import com.ly.teacher.lyteacher.submission.SubmissionApi;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import okhttp3.RequestBody;

import java.io.File;

/** 提交上传（提交/上传文件）Presenter */
public class SubmitPresenter {
    private final SubmissionApi repository;
    private final SubmitUploadCallback view;
    private CompositeDisposable disposables = new CompositeDisposable();
    
    public SubmitPresenter(SubmitUploadCallback view) {
        this.view = view;
        this.repository = new SubmissionApi();
    }
    
    /**
     * Passes the File and userId straight to SubmissionApi.uploadFile and sends the UpFileBean to
     * onUploadSuccess. Nothing here chains the upload to submit, so any ordering between them is
     * up to the caller.
     */
    public void uploadFile(File photo, String userId) {
        repository.uploadFile(photo, userId).subscribe(new Observer<UpFileBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(UpFileBean value) {
                view.onUploadSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                // Upload failures use the same onSubmitError as submit failures.
                view.onSubmitError(e);
            }

            @Override
            public void onComplete() {
            }
        });
    }
    
    public void submit(RequestBody map) {
        repository.submit(map).subscribe(new Observer<SubmitBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(SubmitBean value) {
                view.onSubmitSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                view.onSubmitError(e);
            }

            @Override
            public void onComplete() {
            }
        });
    }
    
    /**
     * Disposes any pending upload and submit together. The composite is not recreated, so later
     * requests on this instance are dropped.
     */
    public void cancel() {
        CompositeDisposable disposables = this.disposables;
        if (disposables != null) {
            disposables.dispose();
        }
    }
}
