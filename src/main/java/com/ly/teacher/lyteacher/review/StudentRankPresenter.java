/*
 * Requests a student ranking and a student writing ranking through StudentRankApi, and pushes each
 * result, or the error, to a RankView. Both requests register in one CompositeDisposable, so
 * cancel() stops whichever are still pending.
 */
package com.ly.teacher.lyteacher.review;

import com.ly.teacher.lyteacher.bean.StudentRankBean;
import com.ly.teacher.lyteacher.bean.StudentWriteRankBean;
import com.ly.teacher.lyteacher.model.homework.StudentRankApi;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import okhttp3.RequestBody;

/** 学生排名Presenter */
public class StudentRankPresenter {
    private final StudentRankApi repository;
    private final RankView view;
    /**
     * Shared by both fetch methods. Once cancel() disposes it, new subscriptions are disposed on
     * arrival.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    
    public StudentRankPresenter(RankView view) {
        this.view = view;
        this.repository = new StudentRankApi();
    }
    
    public void fetchStudentRank(RequestBody map) {
        repository.getStudentRank(map).subscribe(new Observer<StudentRankBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(StudentRankBean value) {
                // The ranking bean is passed on as received; no sorting or filtering happens here.
                view.showStudentRank(value);
            }

            @Override
            public void onError(Throwable e) {
                view.showError(e);
            }

            @Override
            public void onComplete() {
            }
        });
    }
    
    public void fetchStudentWriteRank(RequestBody map) {
        repository.getStudentWriteRank(map).subscribe(new Observer<StudentWriteRankBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(StudentWriteRankBean value) {
                view.showStudentWriteRank(value);
            }

            @Override
            public void onError(Throwable e) {
                // Both rank requests fail through the same showError, which receives only the
                // Throwable.
                view.showError(e);
            }

            @Override
            public void onComplete() {
            }
        });
    }
    
    /**
     * Disposes both kinds of request at once and ends this presenter's ability to start new ones.
     */
    public void cancel() {
        disposables.dispose();
    }
}
