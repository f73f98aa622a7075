/*
 * Checks two base pieces of the app. The first is that RetrofitClient, with the backend system
 * property set, sends each request to that backend while keeping the path, the query and the
 * original Host. The second is that StateLayout shows one state at a time and retries from its
 * error view. The first test runs a bare HTTP server on a free port: it answers "ok" to every
 * request and records the request line and Host header of each.
 */
package com.ly.teacher.lyteacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.ly.teacher.lyteacher.api.RetrofitClient;
import com.ly.teacher.lyteacher.base.StateLayout;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.GET;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CoreTest {

    /**
     * One path is relative, so it is resolved against the base URL. The other is absolute, so it
     * ignores the base URL.
     */
    interface Api {
        @GET("teacher/getArticleList?page=1")
        Observable<ResponseBody> relative();

        @GET("https://gwapi.example/Easy/StudyPlan?id=2")
        Observable<ResponseBody> absolute();
    }

    @Test
    public void requestsGoToTheBackendWithPathQueryAndHostKept() throws Exception {
        List<String> seen = new java.util.concurrent.CopyOnWriteArrayList<>();
        // Port 0 lets the system pick a free port. try-with-resources closes the server at the
        // end, and that ends the accept loop.
        try (ServerSocket server = new ServerSocket(0)) {
            Thread thread = new Thread(() -> {
                // other tests' screens may still send requests to the backend setting: take them all
                while (!server.isClosed()) {
                    // Each connection carries one request. Headers are read up to the blank line,
                    // and errors are swallowed so the loop keeps accepting.
                    try (Socket socket = server.accept()) {
                        BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
                        String line = in.readLine();
                        String host = "";
                        for (String h = in.readLine(); h != null && !h.isEmpty(); h = in.readLine()) {
                            if (h.startsWith("Host:")) {
                                host = h.substring(5).trim();
                            }
                        }
                        seen.add(line + " " + host);
                        OutputStream out = socket.getOutputStream();
                        // Content-Length 2 matches "ok", and Connection: close makes the client
                        // open a new connection for each request.
                        out.write("HTTP/1.1 200 OK\r\nContent-Length: 2\r\nConnection: close\r\n\r\nok".getBytes(StandardCharsets.UTF_8));
                        out.flush();
                    } catch (Exception ignored) {
                    }
                }
            });
            thread.start();
            // The property is set only around the two calls and cleared in finally, so later tests
            // are not redirected.
            System.setProperty(RetrofitClient.BACKEND_PROPERTY, "http://127.0.0.1:" + server.getLocalPort() + "/");
            try {
                // The base path /api/ is kept in front of relative paths. So
                // "teacher/getArticleList?page=1" arrives as "/api/teacher/getArticleList?page=1",
                // with Host teacherapi.example.
                Api api = RetrofitClient.getRetrofit("https://teacherapi.example/api/").create(Api.class);
                assertEquals("ok", api.relative().blockingFirst().string());
                assertEquals("ok", api.absolute().blockingFirst().string());
            } finally {
                System.clearProperty(RetrofitClient.BACKEND_PROPERTY);
            }
        }
        // Each entry is the request line, a space and then the Host value.
        assertTrue(seen.contains("GET /api/teacher/getArticleList?page=1 HTTP/1.1 teacherapi.example"));
        assertTrue(seen.contains("GET /Easy/StudyPlan?id=2 HTTP/1.1 gwapi.example"));
    }

    @Test
    public void stateLayoutShowsOneStateAndRetriesFromTheErrorView() {
        StateLayout layout = new StateLayout(RuntimeEnvironment.getApplication());
        TextView content = new TextView(RuntimeEnvironment.getApplication());
        layout.setCustomView(content);
        int[] reloads = {0};
        layout.setOnReloadListener(() -> reloads[0]++);
        // The error view replaces the content, which becomes INVISIBLE rather than GONE.
        layout.showErrorView();
        assertEquals(View.INVISIBLE, content.getVisibility());
        View error = null;
        // The last visible child is taken as the error view.
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i).getVisibility() == View.VISIBLE) {
                error = layout.getChildAt(i);
            }
        }
        // Clicking it calls the reload listener exactly once and hides the error view.
        // finishLoading then shows the content again.
        error.performClick();
        assertEquals(1, reloads[0]);
        assertTrue(error.getVisibility() != View.VISIBLE);
        layout.finishLoading();
        assertEquals(View.VISIBLE, content.getVisibility());
    }
}
