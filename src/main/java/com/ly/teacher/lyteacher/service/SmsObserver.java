/*
 * Watches for SMS changes. Unless the change URI is the raw table, it reads the newest inbox
 * message and takes the first run of three or four digits from the message body. It copies those
 * digits to the clipboard and posts them to mHandler as MSG_RECEIVED_CODE. The Context is held
 * weakly so this observer does not keep it alive.
 */
package com.ly.teacher.lyteacher.service;

import android.content.ClipboardManager;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmsObserver extends ContentObserver {

  public static final int MSG_RECEIVED_CODE = 1;
  private WeakReference<Context> mContext;
  private Handler mHandler;

  /**
   * Creates a content observer.
   *
   * @param handler The handler to run {@link #onChange} on, or null if none.
   */
  public SmsObserver(Context context, Handler handler) {
    super(handler);
    mContext = new WeakReference<Context>(context);
    mHandler = handler;
  }

  @Override public void onChange(boolean selfChange, Uri uri) {
    super.onChange(selfChange, uri);
    if (uri.toString().equals("content://sms/raw")) {
      return;
    }
    Uri inboxUri = Uri.parse("content://sms/inbox");
    Cursor c = null;
    try {
      // Sorting by date descending makes moveToFirst land on the newest message. If the weak
      // Context has been collected, get() returns null and the resulting exception is swallowed
      // below.
      c = mContext.get().getContentResolver().query(inboxUri, null, null, null, "date desc");
      if (c != null) {
        if (c.moveToFirst()) {
          c.getString(c.getColumnIndex("address"));
          String body = c.getString(c.getColumnIndex("body"));
          // find() returns the first match of at most four digits, so for a body "code 567890" the
          // result is "5678".
          Pattern pattern = Pattern.compile("(\\d{3,4})");
          Matcher matcher = pattern.matcher(body);
          if (matcher.find()) {
            String msg = matcher.group(0);
            ClipboardManager labelManager =
                (ClipboardManager) mContext.get().getSystemService(Context.CLIPBOARD_SERVICE);
            labelManager.setText(msg);
            mHandler.obtainMessage(MSG_RECEIVED_CODE, msg).sendToTarget();
          }
        }
        c.close();
      }
    } catch (Exception e) {
    }
  }
}
