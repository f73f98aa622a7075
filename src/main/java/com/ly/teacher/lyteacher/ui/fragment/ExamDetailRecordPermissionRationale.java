/*
 * Rationale callback for the exam detail page's recording permission request: it passes the denied
 * list to PermissionX's reason dialog with the same fixed message and button labels as the other
 * two rationales. The fragment is not stored.
 */
package com.ly.teacher.lyteacher.ui.fragment;

import androidx.annotation.NonNull;

import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.request.ExplainScope;

import java.util.List;

class ExamDetailRecordPermissionRationale implements ExplainReasonCallback {
  ExamDetailRecordPermissionRationale(ExamDetailFragment fragment) {}

  @Override
  public void onExplainReason(@NonNull ExplainScope requestScope, @NonNull List<String> deniedList) {
    requestScope.showRequestReasonDialog(deniedList, "请允许使用存储文件权限，以便保存录音文件。\n" +
            "请允许使用录音权限，以便录音做题。", "去开启", "取消");

  }
}
