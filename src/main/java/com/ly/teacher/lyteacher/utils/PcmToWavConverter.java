package com.ly.teacher.lyteacher.utils;

import android.util.Log;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Wraps a raw recording (16-bit little-endian mono PCM at 16 kHz, as the scoring recorder writes it)
 * in a WAV header so that MediaPlayer can play it.
 */
public class PcmToWavConverter {
    private static final int SAMPLE_RATE = 16000;
    private static final int CHANNELS = 1;
    private static final int BITS = 16;

    /** Writes wavPath from pcmPath; a missing or unreadable source is only logged. */
    public void convert(String pcmPath, String wavPath) {
        try (FileInputStream in = new FileInputStream(pcmPath);
             FileOutputStream out = new FileOutputStream(wavPath)) {
            long dataLength = in.getChannel().size();
            out.write(header(dataLength));
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            Log.e("PcmToWavConverter", "convert " + pcmPath, e);
        }
    }

    private static byte[] header(long dataLength) {
        long byteRate = SAMPLE_RATE * CHANNELS * BITS / 8;
        byte[] h = new byte[44];
        put(h, 0, "RIFF");
        putInt(h, 4, dataLength + 36);
        put(h, 8, "WAVE");
        put(h, 12, "fmt ");
        putInt(h, 16, 16);
        h[20] = 1; // PCM
        h[22] = CHANNELS;
        putInt(h, 24, SAMPLE_RATE);
        putInt(h, 28, byteRate);
        h[32] = (byte) (CHANNELS * BITS / 8);
        h[34] = BITS;
        put(h, 36, "data");
        putInt(h, 40, dataLength);
        return h;
    }

    private static void put(byte[] h, int at, String s) {
        for (int i = 0; i < 4; i++) {
            h[at + i] = (byte) s.charAt(i);
        }
    }

    private static void putInt(byte[] h, int at, long v) {
        for (int i = 0; i < 4; i++) {
            h[at + i] = (byte) (v >> (8 * i));
        }
    }
}
