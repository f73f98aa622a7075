/*
 * Owns a CompositeDisposable and releases it in dispose(). Once disposed, a CompositeDisposable
 * immediately disposes anything added to it later.
 */
package com.ly.teacher.lyteacher.presenter;

import com.ly.teacher.lyteacher.view.SimpleCallback;

import io.reactivex.disposables.CompositeDisposable;

public class BasePresenter{
	private CompositeDisposable disposables = new CompositeDisposable();

	public BasePresenter(SimpleCallback callback) {

		}

		public void dispose() {
		if (disposables != null) {
			disposables.dispose();
		}
	}
}
