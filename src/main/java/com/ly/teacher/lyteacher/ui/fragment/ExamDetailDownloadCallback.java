package com.ly.teacher.lyteacher.ui.fragment;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

/**
 * Starts playback at 0 once the download ends, passing autoPlay through unchanged.
 */
class ExamDetailDownloadCallback extends RequestCallBack<File> {
  final ExamDetailFragment fragment;
  final boolean autoPlay;

  ExamDetailDownloadCallback(ExamDetailFragment fragment, boolean autoPlay) {
    this.fragment = fragment;
    this.autoPlay = autoPlay;
  }

  @Override
  public void onFailure(HttpException e, String s) {
    System.out.println(s);
    // Treated as an already downloaded file, so mTargetName is played. Other failures stop
    // playback while the page is still added.
    if (s.equals("maybe the file has downloaded completely")) {
      fragment.startPlay(0,fragment.mTargetName,autoPlay);
    } else if (fragment.isAdded()) {
      fragment.stopPlayOnError();
    }
  }

  @Override
  public void onSuccess(ResponseInfo<File> responseInfo) {
    String path = responseInfo.result.getPath();
    // A download that ends after the page was destroyed is not played.
    if (fragment.isAdded()) {
      fragment.startPlay(0,path,autoPlay);
    }
  }
}
