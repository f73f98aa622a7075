package com.ly.teacher.lyteacher.review;

import com.ly.teacher.lyteacher.bean.StudentRankBean;
import com.ly.teacher.lyteacher.bean.StudentWriteRankBean;
import com.ly.teacher.lyteacher.model.homework.StudentRankApi;

import d.a.Observer;
import d.a.o.CompositeDisposable;
import d.a.o.Disposable;

import g.b0;

/** 学生排名Presenter */
public class StudentRankPresenter {
    private final StudentRankApi repository;
    private final RankView view;
    /**
     * Both rank requests share this container, so cancel() acts on all of them at once.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    
    public StudentRankPresenter(RankView view) {
        this.view = view;
        this.repository = new StudentRankApi();
    }
    
    public void fetchStudentRank(b0 map) {
        repository.getStudentRank(map).c(new Observer<StudentRankBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.b(d);
            }

            @Override
            public void onNext(StudentRankBean value) {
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
    
    /**
     * Independent of fetchStudentRank. The two can run at the same time and finish in either
     * order.
     */
    public void fetchStudentWriteRank(b0 map) {
        repository.getStudentWriteRank(map).c(new Observer<StudentWriteRankBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.b(d);
            }

            @Override
            public void onNext(StudentWriteRankBean value) {
                view.showStudentWriteRank(value);
            }

            @Override
            public void onError(Throwable e) {
                // Both requests report failure through the same showError, so the callback alone
                // does not say which request failed.
                view.showError(e);
            }

            @Override
            public void onComplete() {
            }
        });
    }
    
    public void cancel() {
        disposables.d();
    }
}
