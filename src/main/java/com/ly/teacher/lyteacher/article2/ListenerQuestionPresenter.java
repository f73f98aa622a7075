/*
 * Sends listening-question list queries and basket add, edit and remove calls through ShoppingApi,
 * and passes each result to a ListenerCallback. All four methods register their subscription in
 * one CompositeDisposable, so cancel() stops any that are pending. Successes split across three
 * callbacks: the list goes to onListenerQuestionsLoaded, the remove call to
 * onSaveShoppingComplete, and the edit and add calls both to onSaveShoppingSuccess. A list failure
 * goes to onArticleError, while the three basket calls fail through onRequestFailed.
 */
package com.ly.teacher.lyteacher.article2;

import com.ly.teacher.lyteacher.bean.ListenerQuestionListBean;
import com.ly.teacher.lyteacher.bean.SaveShoppingBean;
import com.ly.teacher.lyteacher.view.ListenerCallback;
import com.ly.teacher.lyteacher.article.ShoppingApi;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import okhttp3.RequestBody;

/** 听力题列表Presenter */
public class ListenerQuestionPresenter {
    private final ShoppingApi repository;
    private final ListenerCallback view;
    /**
     * Owned by this presenter alone. Disposing it in cancel() is permanent, so new requests made
     * afterward are dropped at subscription.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    
    public ListenerQuestionPresenter(ListenerCallback view) {
        this.view = view;
        this.repository = new ShoppingApi();
    }
    
    /**
     * All nine filter and paging values pass straight to getListenerQuestionList in the same
     * order; only the page number and page size are ints.
     */
    public void fetchListenerQuestions(String teacherId, String academySectionId, String keyword,
                                       String sort, String orderFlag, String typeIds,
                                       String stageIds, int pageNum, int pageSize) {
        repository.getListenerQuestionList(teacherId, academySectionId, keyword, sort, orderFlag,
                                           typeIds, stageIds, pageNum, pageSize)
                  .subscribe(new Observer<ListenerQuestionListBean>() {
                      @Override public void onSubscribe(Disposable d) {
                          disposables.add(d);
                      }
                      @Override public void onNext(ListenerQuestionListBean result) {
                          view.onListenerQuestionsLoaded(result);
                      }
                      @Override public void onError(Throwable e) {
                          // The list query uses onArticleError rather than onRequestFailed, which
                          // the basket calls below use.
                          view.onArticleError(e);
                      }
                      @Override public void onComplete() {
                      }
                  });
    }
    
    public void fetchListenerRecords(RequestBody map) {
        // Calls removeShopping (a question taken out of the basket) and reports through
        // onSaveShoppingComplete, a success callback separate from the one used by the edit and
        // remove calls below.
        repository.removeShopping(map).subscribe(new Observer<SaveShoppingBean>() {
            @Override public void onSubscribe(Disposable d) {
                disposables.add(d);
            }
            @Override public void onNext(SaveShoppingBean result) {
                view.onSaveShoppingComplete(result);
            }
            @Override public void onError(Throwable e) {
                view.onRequestFailed(e);
            }
            @Override public void onComplete() {
            }
        });
    }

    public void saveListenerComment(RequestBody map) {
        // Sends the body to editShopping. Success is reported through the same
        // onSaveShoppingSuccess as addShopping, so the callback alone does not say which call
        // produced it.
        repository.editShopping(map).subscribe(new Observer<SaveShoppingBean>() {
            @Override public void onSubscribe(Disposable d) {
                disposables.add(d);
            }
            @Override public void onNext(SaveShoppingBean result) {
                view.onSaveShoppingSuccess(result);
            }
            @Override public void onError(Throwable e) {
                view.onRequestFailed(e);
            }
            @Override public void onComplete() {
            }
        });
    }
    
    public void saveListenerScore(RequestBody map) {
        // Sends the body to addShopping and reports success through onSaveShoppingSuccess, like
        // saveListenerComment.
        repository.addShopping(map).subscribe(new Observer<SaveShoppingBean>() {
            @Override public void onSubscribe(Disposable d) {
                disposables.add(d);
            }
            @Override public void onNext(SaveShoppingBean result) {
                view.onSaveShoppingSuccess(result);
            }
            @Override public void onError(Throwable e) {
                view.onRequestFailed(e);
            }
            @Override public void onComplete() {
            }
        });
    }
    
    /**
     * Disposes all four request types at once; after this the presenter cannot issue new requests.
     */
    public void cancel() {
        disposables.dispose();
    }
}
