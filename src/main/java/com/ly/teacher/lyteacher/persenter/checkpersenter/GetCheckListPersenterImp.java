/*
 * Presenter that requests the homework check list from GetCheckListModuleImp and passes the result
 * to onSuccessGetCheckList or the error to onFaild on GetCheckListView. The subscription is stored
 * in a CompositeDisposable so cancel() can dispose it.
 */
package com.ly.teacher.lyteacher.persenter.checkpersenter;

import com.ly.teacher.lyteacher.bean.GetCheckHomeworkBean;
import com.ly.teacher.lyteacher.module.checkmodule.GetCheckListModuleImp;
import com.ly.teacher.lyteacher.view.GetCheckListView;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import okhttp3.RequestBody;

public class GetCheckListPersenterImp implements GetCheckListPersenter {
    /**
     * Collects the Disposable of each check-list request, so cancel can stop all of them together.
     */
    private CompositeDisposable mDisposable = new CompositeDisposable();
    private final GetCheckListView mView;
    private final GetCheckListModuleImp mGetCheckListModuleImp;

    public GetCheckListPersenterImp(GetCheckListView mGetCheckListView) {

        mView = mGetCheckListView;
        mGetCheckListModuleImp = new GetCheckListModuleImp();
    }


    @Override
    public void getCheckHomeworkList(RequestBody requestBody) {

        mGetCheckListModuleImp.getCheckHomeworkList(requestBody).subscribe(new Observer<GetCheckHomeworkBean>() {
            @Override
            public void onSubscribe(Disposable d) {

                mDisposable.add(d);
            }

            @Override
            public void onNext(GetCheckHomeworkBean getCheckHomeworkBean) {
                mView.onSuccessGetCheckList(getCheckHomeworkBean);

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
     * clear() disposes pending requests but keeps the container reusable for later calls.
     */
    public void cancel() {
        mDisposable.clear();
    }
}
