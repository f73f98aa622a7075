/*
 * Handles the server reply to a remove request from UploadWriteResultActivity. Either way the
 * loading dialog is closed first. A reply with Code 0 shows a success toast and calls
 * reloadResults(); any other code, or a request error, shows a failure toast.
 */
package com.ly.teacher.lyteacher.ui.activity;

import com.ly.teacher.lyteacher.base.BaseGuActivity;
import com.ly.teacher.lyteacher.bean.BaseBeans;
import com.ly.teacher.lyteacher.network.ActivityObserver;

class RemoveResultCallback extends ActivityObserver<BaseBeans> {
        final UploadWriteResultActivity activity;

        RemoveResultCallback(UploadWriteResultActivity uploadWriteResultActivity, BaseGuActivity baseGuActivity) {
            super(baseGuActivity);
            this.activity = uploadWriteResultActivity;
        }

        @Override
        public void handleError(Throwable e) {
            super.handleError(e);
            if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                activity.loadingDialog.cancelIfShowing();
            }
            activity.showToast("移除失败，请重试");
        }

        @Override
        public void onResult(BaseBeans response) {
            if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                activity.loadingDialog.cancelIfShowing();
            }
            if (response != null && response.Code == 0) {
                activity.showToast("移除成功");
                // The list is reloaded rather than edited in place, so this callback carries no
                // list index.
                activity.reloadResults();
            } else {
                activity.showToast(response != null ? response.Message : "移除失败");
            }
        }
    }
