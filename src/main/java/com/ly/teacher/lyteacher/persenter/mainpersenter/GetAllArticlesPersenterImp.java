/*
 * Binds an article screen's view to a module that serves article directories, single articles, a
 * question basket, question lists and article annotations. Each public method subscribes to the
 * module's source and routes each emitted bean to its own success callback on the view. Most
 * errors share onFaild; only removeShopping and getAllQuestiongList have their own failure
 * callbacks, so only those two failures can be told apart by callback. All subscriptions go into
 * one CompositeDisposable, and cancel clears them together, so it stops every pending request of
 * this presenter, not just the latest one.
 */
package com.ly.teacher.lyteacher.persenter.mainpersenter;

import com.ly.teacher.lyteacher.bean.AllArticlesBean;
import com.ly.teacher.lyteacher.bean.AllQuestionListBean;
import com.ly.teacher.lyteacher.bean.GetArticleIndenTationBean;
import com.ly.teacher.lyteacher.bean.GetShoppingBean;
import com.ly.teacher.lyteacher.bean.SaveArticleIndenTationBean;
import com.ly.teacher.lyteacher.bean.SaveShoppingBean;
import com.ly.teacher.lyteacher.bean.SingleArticlesBean;
import com.ly.teacher.lyteacher.module.mainmodule.GetAllArticlesModuleImp;
import com.ly.teacher.lyteacher.view.GetAllArticlesView;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import okhttp3.RequestBody;

public class GetAllArticlesPersenterImp implements GetAllArticlesPersenter {

    private final GetAllArticlesView mView;
    private final GetAllArticlesModuleImp mGetAllArticlesModuleImp;
    /**
     * Shared by all seven request methods, so one cancel covers every request started here.
     */
    private CompositeDisposable mDisposable;
    public GetAllArticlesPersenterImp(GetAllArticlesView view) {
        this.mView = view;
        mGetAllArticlesModuleImp = new GetAllArticlesModuleImp();
        mDisposable = new CompositeDisposable();
    }

    @Override
    public void getAllArticles(String id) {
        mGetAllArticlesModuleImp.getAllArticles(id).subscribe(new Observer<AllArticlesBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Adding the Disposable at subscribe time means cancel also stops a directory
                // fetch that has not answered yet.
                mDisposable.add(d);
            }

            @Override
            public void onNext(AllArticlesBean allArticlesBean) {
                mView.onSuccessAllArticles(allArticlesBean);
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
    public void getSingleArticle(String articleId, String sectionId, int currentPage,
                                 int pageSize, String keyword) {
        // All five arguments are forwarded in the same order, and no page values or keyword are
        // checked here.
        mGetAllArticlesModuleImp.getSingleArticle(articleId, sectionId, currentPage, pageSize,
                keyword).subscribe(new Observer<SingleArticlesBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposable.add(d);
            }

            @Override
            public void onNext(SingleArticlesBean singleArticlesBean) {
                mView.onSuccessSingleBean(singleArticlesBean);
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
    public void removeShopping(RequestBody requestBody) {
        // Failure goes to onFaildRemoveAll instead of the shared onFaild, so the view can react to
        // a failed removal on its own.
        mGetAllArticlesModuleImp.removeShopping(requestBody).subscribe(new Observer<SaveShoppingBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposable.add(d);
            }

            @Override
            public void onNext(SaveShoppingBean saveShoppingBean) {
                mView.onSuccessRemoveAll(saveShoppingBean);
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

    @Override
    public void getShopping(String keyword,int currentPage) {
        mGetAllArticlesModuleImp.getShopping(keyword,currentPage).subscribe(new Observer<GetShoppingBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposable.add(d);
            }

            @Override
            public void onNext(GetShoppingBean saveShoppingBean) {
                mView.onSuccessGetShopping(saveShoppingBean);
            }

            @Override
            public void onError(Throwable e) {
                // Basket fetch errors share onFaild with the article and annotation requests,
                // unlike the removal path.
                mView.onFaild(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getAllQuestiongList(String areaLevel, String areaCode, String type,
                                    String code, int currentPage) {
        // This fetch reports failure through its own onFaildGetAllQuestionList, the only callback
        // of that kind besides the removal's.
        mGetAllArticlesModuleImp.getAllQuestiongList(areaLevel,areaCode,type,code,currentPage).subscribe(new Observer<AllQuestionListBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposable.add(d);
            }

            @Override
            public void onNext(AllQuestionListBean allQuestionListBean) {
                mView.onSuccessGetAllQuestionList(allQuestionListBean);
            }

            @Override
            public void onError(Throwable e) {
                mView.onFaildGetAllQuestionList(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getArticleIndentation(String actionTime,int type) {
        // actionTime and type are passed to the module unchanged, with no checks here.
        mGetAllArticlesModuleImp.getArticleIndentation(actionTime,type).subscribe(new Observer<GetArticleIndenTationBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposable.add(d);
            }

            @Override
            public void onNext(GetArticleIndenTationBean getArticleIndenTationBean) {
                mView.onSuccessGetIndenTation(getArticleIndenTationBean);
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
    public void saveArticleIndentation(RequestBody requestBody) {
        // Saving an annotation yields a SaveArticleIndenTationBean, delivered through
        // onSuccessSaveIndenTation; its errors still arrive on the shared onFaild.
        mGetAllArticlesModuleImp.saveArticleIndentation(requestBody).subscribe(new Observer<SaveArticleIndenTationBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposable.add(d);
            }

            @Override
            public void onNext(SaveArticleIndenTationBean saveArticleIndenTationBean) {
                mView.onSuccessSaveIndenTation(saveArticleIndenTationBean);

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
     * No null check is needed because the constructor always sets mDisposable and nothing here
     * resets it; clear leaves the composite usable for new requests.
     */
    public void cancel(){
        mDisposable.clear();
    }
}
