package com.ly.teacher.lyteacher.ui.fragment;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

/**
 * Plays the audio for item position when its download ends.
 */
class ExamDetailAutoDownloadCallback extends RequestCallBack<File> {
  final ExamDetailAutoFragment fragment;
  final int position;

  ExamDetailAutoDownloadCallback(ExamDetailAutoFragment fragment, int position) {
    this.fragment = fragment;
    this.position = position;
  }

  @Override
  public void onFailure(HttpException e, String s) {
    System.out.println(s);
    // This message is taken as the file already being present, so fragment.voiceFilePath is
    // played. Any other failure, or a null message, stops the speaker while the page is still
    // added.
    if ("maybe the file has downloaded completely".equals(s)) {
      fragment.playAudio(fragment.voiceFilePath, position);
    } else if (fragment.isAdded()) {
      fragment.stopLaba();
    }
  }

  @Override
  public void onSuccess(ResponseInfo<File> responseInfo) {
    String path = responseInfo.result.getPath();
    // A download that ends after the page was destroyed is not played.
    if (fragment.isAdded()) {
      fragment.playAudio(path,position);
    }
  }
}
