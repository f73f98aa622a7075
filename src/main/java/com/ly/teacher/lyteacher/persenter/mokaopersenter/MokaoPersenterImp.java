/*
 * Loads two lists for MokaoView through MokaoModuleImp: the grade list, which takes no arguments,
 * and the exam list, built from a request body the caller supplies. Each call subscribes once and
 * forwards its result to a view callback. Errors go to separate callbacks, so the view can tell a
 * failed exam list apart from other failures. Both subscriptions share mDisposable, which cancel
 * clears.
 */
package com.ly.teacher.lyteacher.persenter.mokaopersenter;

import com.ly.teacher.lyteacher.bean.GrandeListBean;
import com.ly.teacher.lyteacher.module.mokaomodule.MokaoModuleImp;
import com.ly.teacher.lyteacher.view.ExamListBean;
import com.ly.teacher.lyteacher.view.MokaoView;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import okhttp3.RequestBody;

public class MokaoPersenterImp implements MokaoPersenter {
  private CompositeDisposable mDisposable = new CompositeDisposable();
  private final MokaoView mView;
  private final MokaoModuleImp mMokaoModuleImp;

  public MokaoPersenterImp(MokaoView view) {
    this.mView = view;
    mMokaoModuleImp = new MokaoModuleImp();
  }

  @Override public void getGrandeList() {
    mMokaoModuleImp.getGrandeList().subscribe(new Observer<GrandeListBean>() {
      @Override public void onSubscribe(Disposable d) {
        mDisposable.add(d);
      }

      @Override public void onNext(GrandeListBean grandeListBean) {
        mView.onsuccessGetGrandeList(grandeListBean);
      }

      @Override public void onError(Throwable e) {
        mView.onFailed(e);
      }

      @Override public void onComplete() {

      }
    });
  }

  @Override public void getExamList(RequestBody requestBody) {
    mMokaoModuleImp.getExamList(requestBody).subscribe(new Observer<ExamListBean>() {
      @Override public void onSubscribe(Disposable d) {
        mDisposable.add(d);
      }

      @Override public void onNext(ExamListBean examListBean) {
        mView.onSuccessGetMokaoList(examListBean);
      }

      @Override public void onError(Throwable e) {
        // Unlike getGrandeList, which reports through onFailed, exam list errors use their own
        // callback.
        mView.onFailedGetMokaoList(e);
      }

      @Override public void onComplete() {

      }
    });
  }

  /**
   * Disposes every request still in flight from either method; new requests can be started
   * afterwards.
   */
  public void cancel() {
    if (mDisposable != null) {
      mDisposable.clear();
    }
  }
}
