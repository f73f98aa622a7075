package com.ly.teacher.lyteacher.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * The standard JiaoZi player, telling a listener when a video is ready to play (e.g. to stop
 * other sound first).
 */
public class MyJZVideoPlayer extends JzvdStd {

    public interface OnPrepareListener {
        void onPrepared();
    }

    private OnPrepareListener prepareListener;

    public MyJZVideoPlayer(Context context) {
        super(context);
    }

    public MyJZVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPrepareListener(OnPrepareListener listener) {
        prepareListener = listener;
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        if (prepareListener != null) {
            prepareListener.onPrepared();
        }
    }
}
