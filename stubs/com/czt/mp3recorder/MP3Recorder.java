// Stand-in for AndroidMP3Recorder (com.czt.mp3recorder, LAME over JNI, jcenter only), not on Maven Central: only the members this app calls.
package com.czt.mp3recorder;

import android.os.SystemClock;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Records to an MP3 file. There is no microphone or LAME encoder here, so the take is silence:
 * {@link #stop()} writes a valid MPEG-1 Layer III file (mono, 44.1 kHz, 128 kbit/s) of silent
 * frames as long as the time between start and stop (at least one frame).
 */
public class MP3Recorder {
    private static final int SAMPLE_RATE = 44100;
    private static final int SAMPLES_PER_FRAME = 1152;
    /** 144 * 128000 / 44100, no padding. */
    private static final int FRAME_SIZE = 417;
    /** Sync, MPEG-1, Layer III, no CRC; 128 kbit/s, 44.1 kHz; mono. */
    private static final byte[] FRAME_HEADER = {(byte) 0xFF, (byte) 0xFB, (byte) 0x90, (byte) 0xC4};

    private final File mRecordFile;
    private long mStartTime;
    private boolean mIsRecording;

    public MP3Recorder(File recordFile) {
        mRecordFile = recordFile;
    }

    public void start() throws IOException {
        if (mIsRecording) {
            return;
        }
        File parent = mRecordFile.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        if (!mRecordFile.exists() && !mRecordFile.createNewFile()) {
            throw new IOException("Cannot create " + mRecordFile);
        }
        mStartTime = SystemClock.elapsedRealtime();
        mIsRecording = true;
    }

    public void stop() {
        if (!mIsRecording) {
            return;
        }
        mIsRecording = false;
        long millis = SystemClock.elapsedRealtime() - mStartTime;
        long frames = Math.max(1, millis * SAMPLE_RATE / 1000 / SAMPLES_PER_FRAME);
        byte[] frame = new byte[FRAME_SIZE];
        System.arraycopy(FRAME_HEADER, 0, frame, 0, FRAME_HEADER.length);
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(mRecordFile))) {
            for (long i = 0; i < frames; i++) {
                out.write(frame);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
