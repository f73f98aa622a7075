/*
 * Runnable that, when Type95Fragment's cloze web view exists, calls the page script
 * window.keyboardChange with type 'close'; a null view is skipped.
 */
package com.ly.teacher.lyteacher.ui.fragment;

class CloseKeyboardRunnable implements Runnable {
  final Type95Fragment fragment;

  CloseKeyboardRunnable(Type95Fragment fragment) {
    this.fragment = fragment;
  }

  @Override public void run() {
    if (fragment.mClozeWebview != null) {
      fragment.mClozeWebview.evaluateJavascript("javascript:window.keyboardChange(" +
              "{type:'close'}" +
              ")", null);
    }
  }
}
