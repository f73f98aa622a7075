/*
 * Passes each view request to a module that returns an RxJava source, subscribes to it, and hands
 * each emitted bean or the error back to the view, using separate success and failure callbacks
 * for each action. Every subscription's Disposable goes into one shared CompositeDisposable, so
 * cancel can drop all pending calls at once. Completion signals are ignored, so the view only
 * hears of an emitted bean or an error.
 */
package com.ly.teacher.lyteacher.persenter.classessuserpresenter;

import com.ly.teacher.lyteacher.bean.DeleteBean;
import com.ly.teacher.lyteacher.bean.ResetPswBean;
import com.ly.teacher.lyteacher.module.classusermodule.ClassessUserModuleImp;
import com.ly.teacher.lyteacher.view.ClassessUserView;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import okhttp3.RequestBody;

public class ClassessUserPresenterImp implements ClassessUserPresenter{
    private final ClassessUserView mView;
    private final ClassessUserModuleImp mClassessUserModuleImp;
    /**
     * Holds every live subscription from both actions, so one cancel covers deletes and resets
     * alike.
     */
    private CompositeDisposable mDisposable;
    public ClassessUserPresenterImp(ClassessUserView view){
        this.mView=view;
        mClassessUserModuleImp=new ClassessUserModuleImp();
        mDisposable = new CompositeDisposable();
    }
    @Override
    public void deleteStudent(RequestBody requestBody) {
        mClassessUserModuleImp.deleteStudent(requestBody).subscribe(new Observer<DeleteBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registering here, before any result arrives, is what lets cancel stop a request
                // that is still in flight.
                mDisposable.add(d);
            }

            @Override
            public void onNext(DeleteBean deleteBean) {
                mView.onSuccessDelete(deleteBean);
            }

            @Override
            public void onError(Throwable e) {
                mView.onFailed(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void resetPsw(RequestBody requestBody) {
        mClassessUserModuleImp.resetPsw(requestBody).subscribe(new Observer<ResetPswBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposable.add(d);
            }

            @Override
            public void onNext(ResetPswBean resetPswBean) {
                mView.onSuccessReset(resetPswBean);

            }

            @Override
            public void onError(Throwable e) {
                mView.onFailedReset(e);

            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * clear disposes the held subscriptions but leaves the composite usable, so deleteStudent and
     * resetPsw still work after cancel.
     */
    public void cancel(){
        if(mDisposable!=null){
            mDisposable.clear();
        }
    }
}
