package com.ly.teacher.lyteacher.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The exam pages' video player: MyJZVideoPlayer that also tells a listener when the video has
 * played to its end.
 */
public class MyJZVideoPlayerStandard extends MyJZVideoPlayer {

    public interface OnCompleteListener {
        void onComplete();
    }

    private OnCompleteListener completeListener;

    public MyJZVideoPlayerStandard(Context context) {
        super(context);
    }

    public MyJZVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCompleteListener(OnCompleteListener listener) {
        completeListener = listener;
    }

    @Override
    public void onCompletion() {
        super.onCompletion();
        if (completeListener != null) {
            completeListener.onComplete();
        }
    }
}
