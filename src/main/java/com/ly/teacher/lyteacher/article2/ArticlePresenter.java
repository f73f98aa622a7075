/*
 * Wraps ArticleApi calls for article lists, question lists, single articles, article indentation
 * and the shopping basket, turning each RxJava result into a call on one ArticleCallback. Every
 * method follows the same pattern: subscribe, register the Disposable in the shared composite,
 * forward the value on onNext and the Throwable on onError, and ignore completion. Failures are
 * routed by kind: the question list reports through onListError, saving the basket through
 * onShoppingError, and the rest through onArticleError. cancel() ends all pending requests
 * together and leaves the presenter unable to run new ones.
 */
package com.ly.teacher.lyteacher.article2;

import com.ly.teacher.lyteacher.bean.AllArticlesBean;
import com.ly.teacher.lyteacher.bean.AllQuestionListBean;
import com.ly.teacher.lyteacher.bean.GetArticleIndenTationBean;
import com.ly.teacher.lyteacher.bean.GetShoppingBean;
import com.ly.teacher.lyteacher.bean.SaveArticleIndenTationBean;
import com.ly.teacher.lyteacher.bean.SaveShoppingBean;
import com.ly.teacher.lyteacher.bean.SingleArticlesBean;
import com.ly.teacher.lyteacher.view.ArticleCallback;
import com.ly.teacher.lyteacher.article.ArticleApi;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import okhttp3.RequestBody;

/** 文章相关Presenter（购物车/缩进编辑） */
public class ArticlePresenter {
    private final ArticleApi repository;
    private final ArticleCallback view;
    /**
     * Shared by all seven request methods. After cancel() disposes it, any newly added Disposable
     * is disposed immediately.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    
    public ArticlePresenter(ArticleCallback view) {
        this.view = view;
        this.repository = new ArticleApi();
    }
    
    /**
     * Loads every article for userId and passes the result to onAllArticlesLoaded.
     */
    public void fetchAllArticles(String userId) {
        repository.getAllArticles(userId).subscribe(new Observer<AllArticlesBean>() {
            @Override public void onSubscribe(Disposable d) {
                // Registration lets cancel() drop this request before it answers.
                disposables.add(d);
            }
            @Override public void onNext(AllArticlesBean result) {
                view.onAllArticlesLoaded(result);
            }
            @Override public void onError(Throwable e) {
                // The same onArticleError path serves this request and the indentation,
                // basket-fetch, single-article and indentation-save requests.
                view.onArticleError(e);
            }
            @Override public void onComplete() {
            }
        });
    }

    /**
     * Paging and filter values are passed to getAllQuestions unchanged, as strings, with pubType
     * as an int. No validation happens here.
     */
    public void fetchAllQuestions(String userId, String pageNum, String pageSize,
                                                    String getType, int pubType){
        repository.getAllQuestions(userId, pageNum, pageSize, getType, pubType)
                  .subscribe(new Observer<AllQuestionListBean>() {
                      @Override
                      public void onSubscribe(Disposable d) {
                          disposables.add(d);
                      }
                      @Override
                      public void onNext(AllQuestionListBean result) {
                          view.onQuestionListLoaded(result);
                      }
                      @Override
                      public void onError(Throwable e) {
                          // Unlike the other loaders, question-list failures go to onListError, so
                          // the view can handle them apart from article errors.
                          view.onListError(e);
                      }
                      @Override public void onComplete() {
                      }
                  });
    }
    
    /** 获取文章缩进 */
    public void fetchArticleIndentation(String teacherId, int articleId) {
        repository.getArticleIndentation(teacherId, articleId).subscribe(new Observer<GetArticleIndenTationBean>() {
            @Override public void onSubscribe(Disposable d) {
                disposables.add(d);
            }
            @Override public void onNext(GetArticleIndenTationBean result) {
                view.onArticleIndentationLoaded(result);
            }
            @Override public void onError(Throwable e) {
                view.onArticleError(e);
            }
            @Override public void onComplete() {
            }
        });
    }
    
    /** 获取购物车 */
    public void fetchShopping(String teacherId, int subjectId) {
        repository.getShopping(teacherId, subjectId).subscribe(new Observer<GetShoppingBean>() {
            @Override public void onSubscribe(Disposable d) {
                disposables.add(d);
            }
            @Override public void onNext(GetShoppingBean result) {
                view.onShoppingLoaded(result);
            }
            @Override public void onError(Throwable e) {
                view.onArticleError(e);
            }
            @Override public void onComplete() {
            }
        });
    }
    
    /**
     * The arguments are forwarded as given to getSingleArticle, with pageNum as a string and
     * pageSize as an int.
     */
    public void fetchSingleArticle(String articleId, String pageNum, int pageSize,
                                   int enable, String delete) {
        repository.getSingleArticle(articleId, pageNum, pageSize, enable, delete)
                  .subscribe(new Observer<SingleArticlesBean>() {
                      @Override public void onSubscribe(Disposable d) {
                          disposables.add(d);
                      }
                      @Override public void onNext(SingleArticlesBean result) {
                          view.onSingleArticleLoaded(result);
                      }
                      @Override public void onError(Throwable e) {
                          view.onArticleError(e);
                      }
                      @Override public void onComplete() {
                      }
                  });
    }

    /** 保存购物车 */
    public void saveShopping(RequestBody map) {
        // The caller builds the request body; this method neither reads nor changes it.
        repository.saveShopping(map).subscribe(new Observer<SaveShoppingBean>() {
            @Override public void onSubscribe(Disposable d) {
                disposables.add(d);
            }
            @Override public void onNext(SaveShoppingBean result) {
                view.onShoppingSaved(result);
            }
            @Override public void onError(Throwable e) {
                // Saving the basket is the only call here that reports through onShoppingError,
                // even though loading the basket uses onArticleError.
                view.onShoppingError(e);
            }
            @Override public void onComplete() {
            }
        });
    }
    
    /** 保存文章缩进 */
    public void saveArticleIndentation(RequestBody map) {
        repository.saveArticleIndentation(map).subscribe(new Observer<SaveArticleIndenTationBean>() {
            @Override public void onSubscribe(Disposable d) {
                disposables.add(d);
            }
            @Override public void onNext(SaveArticleIndenTationBean result) {
                // Success goes to onSaveArticleIndentationSuccess, while failure falls back to the
                // shared onArticleError.
                view.onSaveArticleIndentationSuccess(result);
            }
            @Override public void onError(Throwable e) {
                view.onArticleError(e);
            }
            @Override public void onComplete() {}
        });
    }
    
    /**
     * Disposes every registered request. The composite is not recreated, so later calls on this
     * instance are disposed as soon as they subscribe.
     */
    public void cancel() {
        disposables.dispose();
    }
}
