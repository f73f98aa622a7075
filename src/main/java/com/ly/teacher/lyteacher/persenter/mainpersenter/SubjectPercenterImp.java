/*
 * Serves a question-picking screen. It requests paged question lists, plus a listening-question
 * variant with an explicit page size, and adds or removes questions in a basket, forwarding each
 * module result to the view. Both basket-saving methods report through the same
 * onsuccessSaveShopping and onFaildSaveShopping callbacks, so the view sees no difference between
 * saving many questions and saving one. Removing one question has its own success callback but
 * reuses onFaildSaveShopping for errors. Every subscription joins one CompositeDisposable that
 * cancel clears.
 */
package com.ly.teacher.lyteacher.persenter.mainpersenter;

import com.ly.teacher.lyteacher.bean.ListenerQuestionListBean;
import com.ly.teacher.lyteacher.bean.SaveShoppingBean;
import com.ly.teacher.lyteacher.bean.SubjectQuestionListBean;
import com.ly.teacher.lyteacher.module.mainmodule.SubjectModuleImp;
import com.ly.teacher.lyteacher.view.SubjectView;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import okhttp3.RequestBody;

public class SubjectPercenterImp implements SubjectPercenter {
    private final SubjectView mView;
    private final SubjectModuleImp mSubjectModuleImp;
    /**
     * Collects subscriptions from all five requests so that a single cancel stops them together.
     */
    private CompositeDisposable mDisposable;
    public  SubjectPercenterImp(SubjectView view){
        this.mView=view;
        mSubjectModuleImp=new SubjectModuleImp();
        mDisposable = new CompositeDisposable();
    }
    @Override
    public void getQuestionList(String areaLevel, String stageId, String type,
                                String materialId, String areCode, String order,
                                String sort, int currentPage) {
        // The eight filter and paging values are forwarded in declaration order; unlike
        // getQuestionListForListener, no page size is passed, so that is left to the module.
        mSubjectModuleImp.getQuestionList(areaLevel, stageId, type, materialId,
                areCode, order, sort, currentPage).subscribe(new Observer<SubjectQuestionListBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposable.add(d);
            }

            @Override
            public void onNext(SubjectQuestionListBean subjectQuestionListBean) {
                mView.onSuccessGetQuestionList(subjectQuestionListBean);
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
    public void saveShopping(RequestBody requestBody) {
        mSubjectModuleImp.saveShopping(requestBody).subscribe(new Observer<SaveShoppingBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposable.add(d);
            }

            @Override
            public void onNext(SaveShoppingBean shoppingBean) {
                // Success for a multi-item save lands in the same callback that saveSingleShopping
                // uses.
                mView.onsuccessSaveShopping(shoppingBean);

            }

            @Override
            public void onError(Throwable e) {
                mView.onFaildSaveShopping(e);

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void saveSingleShopping(RequestBody requestBody) {
        mSubjectModuleImp.saveSingleShopping(requestBody).subscribe(new Observer<SaveShoppingBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposable.add(d);
            }

            @Override
            public void onNext(SaveShoppingBean saveShoppingBean) {
                // Shares onsuccessSaveShopping with saveShopping, so the view must already know
                // which save it started.
                mView.onsuccessSaveShopping(saveShoppingBean);
            }

            @Override
            public void onError(Throwable e) {
                mView.onFaildSaveShopping(e);

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void removeSingleShopping(RequestBody requestBody) {
        mSubjectModuleImp.removeSingleShopping(requestBody).subscribe(new Observer<SaveShoppingBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposable.add(d);
            }

            @Override
            public void onNext(SaveShoppingBean saveShoppingBean) {
            mView.onSuccessRemoveShopping(saveShoppingBean);
            }

            @Override
            public void onError(Throwable e) {
            // Removal errors reuse the save failure callback, so onFaildSaveShopping can mean
            // either a failed save or a failed removal.
            mView.onFaildSaveShopping(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getQuestionListForListener(String areaLevel, String stageId, String type, String materialId, String areCode, String order, String sort, int currentPage, int pageSize) {
        // Takes the same arguments as getQuestionList plus pageSize, passed in the same order. Its
        // ListenerQuestionListBean goes to onSuccessGetListForListener, while errors share
        // onFaild.
        mSubjectModuleImp.getQuestionListForListener(areaLevel, stageId, type, materialId,
                areCode, order, sort, currentPage,pageSize).subscribe(new Observer<ListenerQuestionListBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposable.add(d);
            }

            @Override
            public void onNext(ListenerQuestionListBean subjectQuestionListBean) {
                mView.onSuccessGetListForListener(subjectQuestionListBean);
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
     * clear stops every pending list or basket request and keeps the composite usable for new
     * ones.
     */
    public void cancel(){
        mDisposable.clear();
    }
}
