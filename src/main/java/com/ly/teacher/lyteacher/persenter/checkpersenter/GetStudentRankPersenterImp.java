/*
 * Presenter for two ranking requests, an ordinary one and a writing one, both served by
 * GetStudentRankModuleImp. Each success goes to its own GetStudentRankView method, but both
 * failures go to the same onFaild. The view therefore cannot tell from the callback alone which
 * request failed. Both subscriptions share one CompositeDisposable, which cancel() clears.
 */
package com.ly.teacher.lyteacher.persenter.checkpersenter;

import com.ly.teacher.lyteacher.bean.StudentRankBean;
import com.ly.teacher.lyteacher.bean.StudentWriteRankBean;
import com.ly.teacher.lyteacher.module.checkmodule.GetStudentRankModuleImp;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import okhttp3.RequestBody;

public class GetStudentRankPersenterImp implements GetStudentRankPersenter {
    /**
     * Shared by both ranking requests, so a single cancel disposes whichever requests are still
     * pending.
     */
    private CompositeDisposable mDisposable = new CompositeDisposable();
    private final GetStudentRankView mView;
    private final GetStudentRankModuleImp mGetStudentRankModuleImp;

    public GetStudentRankPersenterImp(GetStudentRankView mGetStudentRankView) {

        mView = mGetStudentRankView;
        mGetStudentRankModuleImp = new GetStudentRankModuleImp();
    }


    @Override
    public void getStudentRank(RequestBody requestBody) {
        // The request body goes to the module as is; the ranking result reaches
        // onSuccessGetStudentRank.
        mGetStudentRankModuleImp.getStudentRank(requestBody).subscribe(new Observer<StudentRankBean>() {
            @Override
            public void onSubscribe(Disposable d) {

                mDisposable.add(d);
            }

            @Override
            public void onNext(StudentRankBean studentRankBean) {

                mView.onSuccessGetStudentRank(studentRankBean);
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
    public void getWriteStudentRank(RequestBody requestBody) {

        // Same flow as getStudentRank, but the writing ranking goes to
        // onSuccessGetWriteStudentRank.
        mGetStudentRankModuleImp.getWriteStudentRank(requestBody).subscribe(new Observer<StudentWriteRankBean>() {
            @Override
            public void onSubscribe(Disposable d) {

                mDisposable.add(d);
            }

            @Override
            public void onNext(StudentWriteRankBean studentWriteRankBean) {

                mView.onSuccessGetWriteStudentRank(studentWriteRankBean);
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
     * clear() disposes the pending subscriptions without shutting the container down, so the
     * presenter stays usable.
     */
    public void cancel() {
        mDisposable.clear();
    }
}
