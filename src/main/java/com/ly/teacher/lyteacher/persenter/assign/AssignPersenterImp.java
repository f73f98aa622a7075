/*
 * Presenter that subscribes to a module Observable for each request and hands the one result or
 * error to AssignView. Student lists and homework assignment go through AssignModuleImp, while
 * removal goes through GetAllArticlesModuleImp. Every subscription's Disposable lands in one
 * shared CompositeDisposable, so cancel() drops all pending requests at once. Each request has its
 * own success and failure callback on the view.
 */
package com.ly.teacher.lyteacher.persenter.assign;

import com.ly.teacher.lyteacher.bean.ClassListBean;
import com.ly.teacher.lyteacher.bean.SaveShoppingBean;
import com.ly.teacher.lyteacher.module.assign.AssignModuleImp;
import com.ly.teacher.lyteacher.module.mainmodule.GetAllArticlesModuleImp;
import com.ly.teacher.lyteacher.view.AssignView;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import okhttp3.RequestBody;

public class AssignPersenterImp implements AssignPersenter {
    /**
     * Holds the Disposable of every request started here; clear() in cancel disposes them but
     * leaves the container usable, so new requests can still be made afterwards.
     */
    private CompositeDisposable mDisposable = new CompositeDisposable();
    private final AssignView mView;
    private final AssignModuleImp mAssignModuleImp;
    private GetAllArticlesModuleImp mGetAllArticlesModuleImp;

    public AssignPersenterImp(AssignView mAssignView) {

        mView = mAssignView;
        mAssignModuleImp = new AssignModuleImp();
        mGetAllArticlesModuleImp = new GetAllArticlesModuleImp();
    }


    @Override
    public void getStudentList(String classIds, int status) {

        // classIds and status are passed through unchanged, and any failure goes to the generic
        // onFaild.
        mAssignModuleImp.getStudentList(classIds, status).subscribe(new Observer<ClassListBean>() {
            @Override
            public void onSubscribe(Disposable d) {

                mDisposable.add(d);
            }

            @Override
            public void onNext(ClassListBean studentsListBean) {
                mView.onSuccessGetStudentList(studentsListBean);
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
    public void assignHomework(RequestBody body) {

        mAssignModuleImp.assignHomework(body).subscribe(new Observer<SaveShoppingBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposable.add(d);
            }

            @Override
            public void onNext(SaveShoppingBean homeworkShoppingBean) {
                mView.onSuccessAssignHomework(homeworkShoppingBean);
            }

            @Override
            public void onError(Throwable e) {
                // Assignment failures use their own view callback, so the view can tell them apart
                // from list-loading errors.
                mView.onFaildAssignHomework(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void removeShopping(RequestBody body) {
        // Removal uses the articles module, not the assignment module, but shares the same
        // disposable container.
        mGetAllArticlesModuleImp.removeShopping(body).subscribe(new Observer<SaveShoppingBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposable.add(d);
            }

            @Override
            public void onNext(SaveShoppingBean bean) {
                mView.onSuccessRemoveAll(bean);
            }

            @Override
            public void onError(Throwable e) {
                mView.onFaildRemoveAll(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Call this when the view is going away, so that pending requests are disposed and their
     * callbacks no longer reach mView.
     */
    public void cancel() {
        mDisposable.clear();
    }
}
