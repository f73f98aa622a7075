/*
 * Fetches one page of history from the module for the given page number, page size and type. Each
 * emitted bean goes to the view's success callback, and any error goes to onFaild. The
 * subscription is recorded in a shared CompositeDisposable, so cancel can stop a fetch that has
 * not answered yet.
 */
package com.ly.teacher.lyteacher.persenter.ideapersenter;

import com.ly.teacher.lyteacher.bean.IdeaHistroyBean;
import com.ly.teacher.lyteacher.module.ideamodule.IdeaHistroyModuleImp;
import com.ly.teacher.lyteacher.view.IdeaHistroyView;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class IdeaHistroyPresentermp implements IdeaHistroyPresenter {
    private final IdeaHistroyView mView;
    private final IdeaHistroyModuleImp mIdeaHistroyModuleImp;
    private CompositeDisposable mDisposable;
    public IdeaHistroyPresentermp(IdeaHistroyView view){
        this.mView=view;
        mIdeaHistroyModuleImp=new IdeaHistroyModuleImp();
        mDisposable=new CompositeDisposable();
    }
    @Override
    public void getIdeaHistroy(int pageNum, int pageSize,int type) {
        mIdeaHistroyModuleImp.getIdeaHistroy(pageNum,pageSize,type).subscribe(new Observer<IdeaHistroyBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Kept so that cancel can drop a page fetch that is still running.
                mDisposable.add(d);
            }

            @Override
            public void onNext(IdeaHistroyBean ideaHistroyBean) {
                mView.onsuccessGetHistroy(ideaHistroyBean);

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
     * Uses clear rather than dispose, so the presenter can still issue new page requests
     * afterwards.
     */
    public void cancel(){
        if(mDisposable!=null){
            mDisposable.clear();
        }
    }
}
