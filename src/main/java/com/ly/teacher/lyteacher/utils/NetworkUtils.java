package com.ly.teacher.lyteacher.utils;

import com.ly.teacher.lyteacher.api.RetrofitClient;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import okhttp3.HttpUrl;

/**
 * Measures how long connecting to a host takes, for the weak-signal hint on the homework and exam
 * screens.
 */
public class NetworkUtils {

    /**
     * Blocks for up to count times the timeout, so callers run it off the main thread. Connects
     * to port 80 of the host, or to the stand-in backend while RetrofitClient.BACKEND_PROPERTY is
     * set, like every other request of the app.
     */
    public static void ping(TextSegment segment) {
        String host = segment.host;
        int port = 80;
        String backend = System.getProperty(RetrofitClient.BACKEND_PROPERTY);
        HttpUrl backendUrl = backend == null ? null : HttpUrl.parse(backend);
        if (backendUrl != null) {
            host = backendUrl.host();
            port = backendUrl.port();
        }
        long total = 0;
        int reached = 0;
        for (int i = 0; i < segment.count; i++) {
            long start = System.nanoTime();
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(host, port), segment.timeoutSeconds * 1000);
                long ms = (System.nanoTime() - start) / 1000000;
                total += ms;
                reached++;
                segment.log.append(host).append(": ").append(ms).append("ms\n");
            } catch (IOException e) {
                segment.log.append(host).append(": ").append(e.getMessage()).append('\n');
            }
        }
        segment.tag = reached == 0 ? "" : (total / reached) + "ms";
    }
}
