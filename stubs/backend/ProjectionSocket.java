// Stand-in for the classroom PC's projection socket: a WebSocket on the backend's root path
// (OkHttp MockWebServer's upgrade) that records every text the app sends and can send to it.
package backend;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;

public class ProjectionSocket extends WebSocketListener {
    /** What the app sent, in order. */
    public final List<String> received = new CopyOnWriteArrayList<>();
    public volatile WebSocket socket;
    public volatile boolean open, closed;

    ProjectionSocket(Backend b) {
        b.route("", r -> new MockResponse().withWebSocketUpgrade(this));
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        socket = webSocket;
        open = true;
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        received.add(text);
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        closed = true;
        webSocket.close(code, null);
    }
}
