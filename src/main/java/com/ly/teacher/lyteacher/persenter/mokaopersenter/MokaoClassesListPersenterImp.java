/*
 * Hands a student list request body to MaokaoClassesListModuleImp and subscribes to the resulting
 * Observable. The ExamClassCompleteBean or the error is then passed to ExamStudentListView.
 * Subscriptions are tracked in compositeDisposable, which cancel clears.
 */
package com.ly.teacher.lyteacher.persenter.mokaopersenter;

import com.ly.teacher.lyteacher.bean.ExamClassCompleteBean;
import com.ly.teacher.lyteacher.module.mokaomodule.MaokaoClassesListModuleImp;
import com.ly.teacher.lyteacher.view.ExamStudentListView;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import okhttp3.RequestBody;

public class MokaoClassesListPersenterImp implements MaokaoClassesListPersenter {
  private CompositeDisposable compositeDisposable = new CompositeDisposable();
  private final ExamStudentListView mView;
  private final MaokaoClassesListModuleImp mMaokaoClassesListModuleImp;

  public MokaoClassesListPersenterImp(ExamStudentListView view) {
    this.mView = view;
    mMaokaoClassesListModuleImp = new MaokaoClassesListModuleImp();
  }

  @Override public void getStudentList(RequestBody requestBody) {
    // The request body is passed on unchanged; its contents are built by the caller.
    mMaokaoClassesListModuleImp.getStudetList(requestBody)
        .subscribe(new Observer<ExamClassCompleteBean>() {
          @Override public void onSubscribe(Disposable d) {
            compositeDisposable.add(d);
          }

          @Override public void onNext(ExamClassCompleteBean examClassBean) {
            mView.onSuccessGetStudentList(examClassBean);
          }

          // Errors go straight to onFailed, and no retry happens here.
          @Override public void onError(Throwable e) {
            mView.onFailed(e);
          }

          @Override public void onComplete() {

          }
        });
  }

  public void cancel(){
    // clear() disposes pending requests but, unlike dispose(), still lets later getStudentList
    // calls be tracked.
    if (compositeDisposable!=null){
      compositeDisposable.clear();
    }
  }
}
