/*
 * Loads the idea history for a user, subject and type through IdeaHistoryApi, and hands the
 * IdeaHistroyBean or the error to an IdeaHistoryCallback. The subscription is kept in a
 * CompositeDisposable that cancel() disposes.
 */
package com.ly.teacher.lyteacher.submission2;

import com.ly.teacher.lyteacher.bean.IdeaHistroyBean;
import com.ly.teacher.lyteacher.view.IdeaHistoryCallback;
import com.ly.teacher.lyteacher.submission.IdeaHistoryApi;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class IdeaHistoryPresenter {
    private final IdeaHistoryApi repository;
    private final IdeaHistoryCallback view;
    private CompositeDisposable disposables = new CompositeDisposable();
    public IdeaHistoryPresenter(IdeaHistoryCallback view) {
        this.view = view;
        this.repository = new IdeaHistoryApi();
    }
    /**
     * The three int ids are forwarded unchanged. The result arrives through onNext, and completion
     * is ignored.
     */
    public void fetchIdeaHistory(int userId, int subjectId, int typeId) {
        repository.getIdeaHistory(userId, subjectId, typeId)
                  .subscribe(new Observer<IdeaHistroyBean>() {
                      @Override public void onSubscribe(Disposable d) {
                          disposables.add(d);
                      }
                      @Override public void onNext(IdeaHistroyBean bean) {
                          view.onIdeaHistoryLoaded(bean);
                      }
                      @Override public void onError(Throwable e) {
                          view.onIdeaHistoryError(e);
                      }
                      @Override public void onComplete() {
                      }
                  });
    }
    /**
     * Reads the field once into a local before disposing. After this, any new fetch is disposed as
     * soon as it subscribes.
     */
    public void cancel() {
        CompositeDisposable disposables = this.disposables;
        if (disposables != null) {
            disposables.dispose();
        }
    }
}
