/*
 * Sits between the view and the module: each request method subscribes to an Observable from
 * ExamCompleteObjectAnswerModuleImp and forwards the result or error to
 * ExamCompleteObjectAnswerView. Every subscription goes into one shared CompositeDisposable.
 * Calling Cancel when the view goes away stops pending requests from calling back into it.
 */
package com.ly.teacher.lyteacher.persenter.mokaopersenter;

import com.ly.teacher.lyteacher.bean.NewNetworkVoiceBean;
import com.ly.teacher.lyteacher.bean.ObjectAnswerContentBean;
import com.ly.teacher.lyteacher.module.mokaomodule.ExamCompleteObjectAnswerModuleImp;
import com.ly.teacher.lyteacher.view.ExamCompleteObjectAnswerView;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class ExamCompleteObjectAnswerPersenterImp implements ExamCompleteObjectAnswerPersenter {
  /**
   * Holds the Disposable of every request started by either method. clear() disposes all of them
   * and leaves the container usable for later requests.
   */
  private CompositeDisposable mDisposable = new CompositeDisposable();
  private final ExamCompleteObjectAnswerView mView;
  private final ExamCompleteObjectAnswerModuleImp mExamCompleteObjectAnswerModuleImp;

  public ExamCompleteObjectAnswerPersenterImp(ExamCompleteObjectAnswerView view) {
    this.mView = view;
    mExamCompleteObjectAnswerModuleImp = new ExamCompleteObjectAnswerModuleImp();
  }

  @Override public void getObjectAnswerContent(int jobComsAppId) {
    mExamCompleteObjectAnswerModuleImp.getObjectAnswerContent(jobComsAppId)
        .subscribe(new Observer<ObjectAnswerContentBean>() {
          @Override public void onSubscribe(Disposable d) {
            mDisposable.add(d);
          }

          @Override public void onNext(ObjectAnswerContentBean objectAnswerContentBean) {
            mView.onObjectAnswerSuccess(objectAnswerContentBean);
          }

          @Override public void onError(Throwable e) {
            // Both request types report failure through the same onFaild, so this call alone does
            // not tell the view which request failed.
            mView.onFaild(e);
          }

          // Completion is ignored; the view hears only from onNext or onError.
          @Override public void onComplete() {

          }
        });
  }

  @Override public void getNetworkVoice_New(String flag, String mediaList) {
    mExamCompleteObjectAnswerModuleImp.getNetworkVoice_New(flag, mediaList)
        .subscribe(new Observer<NewNetworkVoiceBean>() {
          @Override public void onSubscribe(Disposable d) {
            mDisposable.add(d);
          }

          @Override public void onNext(NewNetworkVoiceBean newNetworkVoiceBean) {
            mView.onNetVoiceSuccessNew(newNetworkVoiceBean);
          }

          @Override public void onError(Throwable e) {
            mView.onFaild(e);
          }

          @Override public void onComplete() {

          }
        });
  }

  public void Cancel() {
    mDisposable.clear();
  }
}
