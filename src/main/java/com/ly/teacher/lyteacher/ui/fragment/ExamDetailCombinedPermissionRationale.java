/*
 * Permission rationale callback for the exam detail page: when PermissionX reports denied
 * permissions, it shows its reason dialog for that list with a fixed storage-and-recording message
 * and confirm and cancel labels. The fragment argument is ignored.
 */
package com.ly.teacher.lyteacher.ui.fragment;

import androidx.annotation.NonNull;

import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.request.ExplainScope;

import java.util.List;

class ExamDetailCombinedPermissionRationale implements ExplainReasonCallback {
  ExamDetailCombinedPermissionRationale(ExamDetailFragment fragment) {}

  @Override
  public void onExplainReason(@NonNull ExplainScope requestScope, @NonNull List<String> list) {
    requestScope.showRequestReasonDialog(list, "请允许使用存储文件权限，以便保存录音文件。\n" +
            "请允许使用录音权限，以便录音做题。", "去开启", "取消");

  }
}
