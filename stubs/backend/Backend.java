// Stand-in for the app's HTTP servers (user, teacher, student, gateway, update hosts), which cannot
// be had: OkHttp's MockWebServer with a dispatcher that answers each endpoint from the in-memory
// Store. The app's RetrofitClient sends every request here when the system property
// "lyteacher.backend" is set (see start()).
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public class Backend {
    public static final String PROPERTY = "lyteacher.backend";
    /** MockWebServer logs each request at INFO; held so that the level stays set. */
    private static final Logger LOG = Logger.getLogger(MockWebServer.class.getName());

    /** Answers one path: a MockResponse as is, anything else as JSON with status 200. */
    public interface Route {
        Object handle(Req req) throws Exception;
    }

    private final MockWebServer server = new MockWebServer();
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final Map<Class<?>, Object> groups = new HashMap<>();
    private final List<Req> requests = new CopyOnWriteArrayList<>();
    private final Store store = new Store();
    private final Gson gson = new Gson();

    Backend() {
        // Each group of routes registers its paths in its own class, one line each; where two register
        // the same path, the later one wins.
        add(new AccountRoutes(this));
        add(new CheckRoutes(this));
        add(new EasyPracticeRoutes(this));
        add(new ExamRoutes(this));
        add(new WrongBookAndPlanRoutes(this));
        add(new TextbookRoutes(this));
        add(new UserRoutes(this));
        add(new WritingRoutes(this));
        add(new ExamResourceRoutes(this));
        add(new ExamPlayerRoutes(this));
        add(new PreviewPlayerRoutes(this));
        add(new PreviewAnswerRoutes(this));
        add(new ProjectionSocket(this));
    }

    /** Starts on 127.0.0.1 with a free port and points the app at it. */
    public static Backend start() {
        LOG.setLevel(Level.WARNING);
        Backend b = new Backend();
        b.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return b.dispatch(request);
            }
        });
        try {
            b.server.start(InetAddress.getByName("127.0.0.1"), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty(PROPERTY, b.url(""));
        return b;
    }

    public void stop() {
        if (url("").equals(System.getProperty(PROPERTY))) System.clearProperty(PROPERTY);
        try {
            server.shutdown();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** http://127.0.0.1:PORT/ followed by path. */
    public String url(String path) {
        return "http://127.0.0.1:" + server.getPort() + "/" + path;
    }

    public Store store() {
        return store;
    }

    /** Every request so far, oldest first. */
    public List<Req> requests() {
        return requests;
    }

    /** The latest request whose path ends with this one (case ignored), or null. */
    public Req lastRequest(String path) {
        String p = path.toLowerCase();
        for (int i = requests.size() - 1; i >= 0; i--) {
            String r = requests.get(i).path.toLowerCase();
            if (r.equals(p) || r.endsWith("/" + p)) return requests.get(i);
        }
        return null;
    }

    /** The route group of this class, for its own state. */
    public <T> T group(Class<T> type) {
        return type.cast(groups.get(type));
    }

    private void add(Object group) {
        groups.put(group.getClass(), group);
    }

    /**
     * Registers a path as the app's interfaces write it after the host and base path (e.g.
     * "api/user/userlogin"); case is ignored. A request path matches when it ends with it, so
     * ".../usermediate/api/user/userlogin" finds it.
     */
    public void route(String path, Route route) {
        routes.put(path.replaceAll("^/+", "").toLowerCase(), route);
    }

    /** Answers every path on one host that no path route takes (e.g. the object storage bucket). */
    public void hostRoute(String host, Route route) {
        routes.put("//" + host.toLowerCase(), route);
    }

    private Route find(String path) {
        Route r = findSuffix(path.toLowerCase());
        // ".../OnlineExam/5/Publish" also matches a route written "OnlineExam/{id}/Publish"
        return r != null ? r : findSuffix(path.toLowerCase().replaceAll("(?<=^|/)\\d+(?=/|$)", "{id}"));
    }

    private Route findSuffix(String p) {
        while (true) {
            Route r = routes.get(p);
            if (r != null) return r;
            int slash = p.indexOf('/');
            if (slash < 0) return null;
            p = p.substring(slash + 1);
        }
    }

    private MockResponse dispatch(RecordedRequest request) {
        Req req = new Req(request);
        requests.add(req);
        Route route = find(req.path);
        String host = request.getHeader("Host");
        if (route == null && host != null) route = routes.get("//" + host.replaceAll(":\\d+$", "").toLowerCase());
        if (route == null) return json(404, obj("code", 404, "Code", "404", "Message", "no route: /" + req.path));
        try {
            Object out;
            synchronized (store) {
                out = route.handle(req);
            }
            return out instanceof MockResponse ? (MockResponse) out : json(200, out);
        } catch (Exception e) {
            e.printStackTrace();
            return json(500, obj("code", 500, "Code", "500", "Message", String.valueOf(e)));
        }
    }

    private MockResponse json(int status, Object body) {
        return new MockResponse().setResponseCode(status)
                .setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(body));
    }

    /** The "Easy" gateway's envelope: {code: 200, responseTime, result}. */
    public static Map<String, Object> gateway(Object result) {
        return obj("code", 200, "responseTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()), "result", result);
    }

    /** A file download. */
    public static MockResponse file(byte[] bytes, String contentType) {
        return new MockResponse().setHeader("Content-Type", contentType).setBody(new Buffer().write(bytes));
    }

    /** A JSON object from name, value pairs, in order. */
    public static Map<String, Object> obj(Object... pairs) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) m.put((String) pairs[i], pairs[i + 1]);
        return m;
    }

    /** A member of a request's JSON as text; null when it is missing or null. */
    public static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** Runs the stand-in until killed; prints the address for -Dlyteacher.backend. */
    public static void main(String[] args) throws InterruptedException {
        Backend b = start();
        System.out.println(PROPERTY + "=" + b.url(""));
        Thread.currentThread().join();
    }
}
