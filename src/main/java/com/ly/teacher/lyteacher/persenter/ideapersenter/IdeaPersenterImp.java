/*
 * Runs two network actions through the module and reports their results to the view: uploading a
 * file tagged with a user id, and submitting a prebuilt request body. Both share one
 * CompositeDisposable, so cancel stops either or both. Both report errors through the same onFiled
 * callback, so that call alone does not tell the view which action failed. Nothing here chains the
 * upload to the submit, so any order between them is up to the caller.
 */
package com.ly.teacher.lyteacher.persenter.ideapersenter;

import com.ly.teacher.lyteacher.bean.SubmitBean;
import com.ly.teacher.lyteacher.bean.UpFileBean;
import com.ly.teacher.lyteacher.module.ideamodule.IdeaModuleImp;
import com.ly.teacher.lyteacher.view.IdeaView;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;

import okhttp3.RequestBody;

public class IdeaPersenterImp implements IdeaPersenter {
    private final IdeaView mView;
    private final IdeaModuleImp mIdeaModuleImp;
    private CompositeDisposable mDisposable;
    public IdeaPersenterImp(IdeaView view){
        this.mView=view;
        mIdeaModuleImp=new IdeaModuleImp();
        mDisposable=new CompositeDisposable();
    }
    @Override
    public void upFile(File file, String userId){
        mIdeaModuleImp.upFile(file,userId).subscribe(new Observer<UpFileBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable disposable) {
                // Stored so that cancel can drop an upload still in progress.
                mDisposable.add(disposable);
            }

            @Override
            public void onNext(@NonNull UpFileBean upFileBean) {
                mView.onSuccessUpFile(upFileBean);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                mView.onFiled(e);
            }

            @Override
            public void onComplete() {

            }
        });

    }
    @Override
    public void submit(RequestBody requestBody){
        mIdeaModuleImp.submit(requestBody).subscribe(new Observer<SubmitBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable disposable) {
                mDisposable.add(disposable);
            }

            @Override
            public void onNext(@NonNull SubmitBean submitBean) {
                mView.onsuccessSubmit(submitBean);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                mView.onFiled(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * clear rather than dispose keeps the composite open for later uploads or submits.
     */
    public void cancel(){
        if(mDisposable!=null){
            mDisposable.clear();
        }
    }
}
