package com.ly.teacher.lyteacher.ui.fragment;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

/**
 * Plays the downloaded file only if it has content, otherwise stops the animation.
 */
class Type95DownloadCallback extends RequestCallBack<File> {
  final Type95Fragment fragment;

  Type95DownloadCallback(Type95Fragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onFailure(HttpException e, String s) {
    System.out.println(s);
    // Plays the "already downloaded" file at mTargetName only if it exists and is non-empty. An
    // empty or missing file stops the animation.
    if (s.equals("maybe the file has downloaded completely")) {
      File file = new File(fragment.mTargetName);
      if (file.exists()) {
        if (file.length() != 0) {

          fragment.startPlay(fragment.mTargetName);
        } else {
          fragment.stopAnim();
        }
      } else {
        fragment.stopAnim();
      }
    } else {
      fragment.stopAnim();
    }
  }

  @Override
  public void onSuccess(ResponseInfo<File> responseInfo) {
    String path = responseInfo.result.getPath();
    File file1 = new File(path);
    // A zero-length download is never played. The animation is stopped instead. A download that
    // ends after the page was destroyed is not played.
    if (file1.length() != 0) {
      if (fragment.isAdded()) {
        fragment.startPlay(path);
      }
    } else {
      fragment.stopAnim();
    }
  }
}
