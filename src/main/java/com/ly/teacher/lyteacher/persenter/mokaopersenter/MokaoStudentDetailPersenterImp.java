/*
 * Fetches data for MokaoStudentDetailView through MokaoStudentDetailModuleImp: an exam's detail by
 * examId, and an answer list selected by type, websiteUserId, examId and userRole. Each method
 * subscribes to the module's Observable and passes the bean or the error to the view, and both
 * kinds of failure arrive at the same onFailed. The two requests are independent and may overlap.
 * Their Disposables share mDisposable, so cancel stops both.
 */
package com.ly.teacher.lyteacher.persenter.mokaopersenter;

import com.ly.teacher.lyteacher.bean.ExamCompleteListBean;
import com.ly.teacher.lyteacher.bean.ExamDetailBean;
import com.ly.teacher.lyteacher.module.mokaomodule.MokaoStudentDetailModuleImp;
import com.ly.teacher.lyteacher.view.MokaoStudentDetailView;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class MokaoStudentDetailPersenterImp implements MokaoStudentDetailPersenter {
  private CompositeDisposable mDisposable = new CompositeDisposable();
  private final MokaoStudentDetailModuleImp mMokaoStudentDetailModuleImp;
  private final MokaoStudentDetailView mView;

  public MokaoStudentDetailPersenterImp(MokaoStudentDetailView view) {
    this.mView = view;
    mMokaoStudentDetailModuleImp = new MokaoStudentDetailModuleImp();
  }

  @Override public void getExamDetail(int examId) {
    mMokaoStudentDetailModuleImp.getExamDetail(examId).subscribe(new Observer<ExamDetailBean>() {
      @Override public void onSubscribe(Disposable d) {
        mDisposable.add(d);
      }

      @Override public void onNext(ExamDetailBean examDetailBean) {
        mView.onSuccessGetExanDetail(examDetailBean);
      }

      @Override public void onError(Throwable e) {
        mView.onFailed(e);
      }

      @Override public void onComplete() {

      }
    });
  }

  @Override public void getAnswerList(int type, int websiteUserId, int examId, int userRole) {
    // No values are checked here; all four ints go to the module unchanged.
    mMokaoStudentDetailModuleImp.getExamAnswerList(type, websiteUserId, examId, userRole)
        .subscribe(new Observer<ExamCompleteListBean>() {
          @Override public void onSubscribe(Disposable d) {
            mDisposable.add(d);
          }

          @Override public void onNext(ExamCompleteListBean examCompleteListBean) {
            mView.onSuccessGetExamAnswerList(examCompleteListBean);
          }

          @Override public void onError(Throwable e) {
            mView.onFailed(e);
          }

          @Override public void onComplete() {

          }
        });
  }

  /**
   * Call this when the view is torn down so that neither request reaches the view after it is
   * gone; clear() still allows new requests afterwards.
   */
  public void cancel() {
    if (mDisposable != null) {
      mDisposable.clear();
    }
  }
}
