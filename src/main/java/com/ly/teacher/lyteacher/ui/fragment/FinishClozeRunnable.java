/*
 * Runnable that sets the cloze item's completion status from its sub-question answers, uploads the
 * answer at mLayoutPosition, then asks the web page to close its keyboard.
 */
package com.ly.teacher.lyteacher.ui.fragment;

import android.text.TextUtils;
import android.view.View;

class FinishClozeRunnable implements Runnable {
  final Type95Fragment fragment;

  FinishClozeRunnable(Type95Fragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    // The loop stops at the first empty answer, and status 1 is set only when the last index is
    // reached with every answer filled. For example, answers "a", "", "b" stop at i = 1 with
    // status 0.
    for (int i = 0; i < fragment.mList.size(); i++) {
      if (TextUtils.isEmpty(fragment.mList.get(i).getAnswer())) {
        //存在未作答的小题,父条目状态为未完成
        fragment.mData.setStatus(0);
        break;
      } else if (i == fragment.mList.size() - 1) {
        //小题全部作答,父条目状态为已完成并显示 mRlUnfinish
        fragment.mData.setStatus(1);
        fragment.mRlUnfinish.setVisibility(View.VISIBLE);
      }
    }
    //上传当前小题的答题数据
    fragment.upLoadAnswer(fragment.mList.get(fragment.mLayoutPosition));
    if (fragment.mClozeWebview != null) {
      fragment.mClozeWebview.evaluateJavascript("javascript:window.keyboardChange(" +
              "{type:'close'}" +
              ")", null);
    }
  }
}
