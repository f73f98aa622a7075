/*
 * Runnable that replays an audio path through ExamDetailAutoFragment.playAudio, passing position
 * minus one, so a stored position of 3 is played as 2.
 */
package com.ly.teacher.lyteacher.ui.fragment;

class ExamDetailRetryRunnable implements Runnable {
  final ExamDetailAutoFragment fragment;
  final String path;
  final int position;

  ExamDetailRetryRunnable(ExamDetailAutoFragment fragment, String path, int position) {
    this.fragment = fragment;
    this.path = path;
    this.position = position;
  }

  @Override public void run() {
    fragment.playAudio(path,position-1);
  }
}
