package com.ly.teacher.lyteacher.widget.audio;

import android.util.Log;

import com.czt.mp3recorder.MP3Recorder;

import java.io.File;
import java.io.IOException;

/**
 * Records an answer into an MP3 file with MP3Recorder and tells the listener once stop has
 * finished writing it.
 */
public class AudioRecorder {
    private static final String TAG = "AudioRecorder";

    public interface OnFinishListener {
        void onFinish();
    }

    private final MP3Recorder recorder;
    private OnFinishListener onFinishListener;
    private boolean recording;

    public AudioRecorder(File file) {
        recorder = new MP3Recorder(file);
    }

    public void setOnFinishListener(OnFinishListener listener) {
        onFinishListener = listener;
    }

    public void start() {
        try {
            recorder.start();
            recording = true;
        } catch (IOException e) {
            Log.e(TAG, "cannot start recording", e);
        }
    }

    /**
     * Does nothing unless recording; otherwise the file is complete when the listener runs.
     */
    public void stop() {
        if (!recording) {
            return;
        }
        recording = false;
        recorder.stop();
        if (onFinishListener != null) {
            onFinishListener.onFinish();
        }
    }

    /**
     * Loudness of the input for the level display, 0 when silent; the recorder reports none, so
     * always 0.
     */
    public int getVolume() {
        return 0;
    }
}
