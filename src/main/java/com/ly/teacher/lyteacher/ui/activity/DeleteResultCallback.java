/*
 * Reports the result of a delete request for one unmatched photo back to
 * UploadWriteResultActivity, changing that activity's fields directly. Both outcomes first close
 * the loading dialog, and only a reply with Code 0 changes the list.
 */
package com.ly.teacher.lyteacher.ui.activity;

import com.ly.teacher.lyteacher.base.BaseGuActivity;
import com.ly.teacher.lyteacher.bean.BaseBeans;
import com.ly.teacher.lyteacher.network.ActivityObserver;

class DeleteResultCallback extends ActivityObserver<BaseBeans> {
        final UploadWriteResultActivity activity;
        final int  position;

        DeleteResultCallback(UploadWriteResultActivity uploadWriteResultActivity, BaseGuActivity baseGuActivity, int i) {
            super(baseGuActivity);
            this.activity = uploadWriteResultActivity;
            // Must still index the same photo in unmatchedPhotos when the reply arrives, because
            // onResult removes by this index.
            this.position = i;
        }

        @Override
        public void handleError(Throwable e) {
            super.handleError(e);
            if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                activity.loadingDialog.cancelIfShowing();
            }
            activity.showToast("删除失败，请重试");
        }

        @Override
        public void onResult(BaseBeans response) {
            if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                activity.loadingDialog.cancelIfShowing();
            }
            if (response != null && response.Code == 0) {
                // 删除成功，从列表中移除
                activity.unmatchedPhotos.remove(position);
                activity.errorAdapter.notifyDataSetChanged();
                // The count is read after the removal, so a successful delete from a list of 3
                // photos shows "2".
                activity.tvFailCount.setText(String.valueOf(activity.unmatchedPhotos.size()));
            } else {
                activity.showToast(response != null ? response.Message : "删除失败");
            }
        }
    }
