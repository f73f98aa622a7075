/*
 * Receives a PDF file downloaded through xUtils for NewDiyActivity and renders it in the
 * activity's mPdfView. A failed download is printed and shown to the user as a short toast
 * carrying the library's message.
 */
package com.ly.teacher.lyteacher.ui.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import android.widget.Toast;

import java.io.File;

class PdfDownloadCallback extends RequestCallBack<File> {
    final NewDiyActivity activity;

    PdfDownloadCallback(NewDiyActivity diyActivity) {
        this.activity = diyActivity;
    }

    @Override
    public void onCancelled() {
        super.onCancelled();
    }

    @Override
    public void onSuccess(ResponseInfo<File> responseInfo) {
        String filePath = responseInfo.result.getAbsolutePath();
        File pdfFile = new File(filePath);
        // Starts loading with a page spacing of 10. The load callback only prints the page count
        // and the error callback only prints the message, so rendering problems reach standard
        // output alone.
        activity.mPdfView.fromFile(pdfFile)
                .spacing(10)
                .onPageChange((page, pageCount) -> {

                })
                .onLoad(nbPages -> System.out.println(nbPages + ""))
                .onError(t -> System.out.println(t.getMessage()))
                .load();

    }

    @Override
    public void onFailure(HttpException error, String msg) {
        System.out.println(error != null ? error.getMessage() : msg);
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }
}
