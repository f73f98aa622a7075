// Stand-in backend: one request as the app sent it (path, query, form or JSON body, original host).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

public class Req {
    /** Method, path without query or leading slash, X-Original-Host (null when not sent), body text. */
    public final String method, path, host, body;
    public final HttpUrl url;
    private final Map<String, String> form = new LinkedHashMap<>();
    private JsonObject json = new JsonObject();

    Req(RecordedRequest r) {
        method = r.getMethod();
        url = r.getRequestUrl();
        StringBuilder p = new StringBuilder();
        for (String s : url.pathSegments()) {
            if (!s.isEmpty()) p.append(p.length() == 0 ? "" : "/").append(s);
        }
        path = p.toString();
        host = r.getHeader("Host");
        body = r.getBody().clone().readUtf8();
        String type = r.getHeader("Content-Type");
        if (type != null && type.contains("x-www-form-urlencoded")) {
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) form.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        } else if (body.trim().startsWith("{")) {
            try {
                json = JsonParser.parseString(body).getAsJsonObject();
            } catch (RuntimeException e) {
                // not JSON after all: json stays empty, body keeps the text
            }
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The JSON body (empty when the body is not a JSON object). */
    public JsonObject json() {
        return json;
    }

    /** A member of the JSON body, its name matched without regard to case. */
    public JsonElement member(String name) {
        for (Map.Entry<String, JsonElement> e : json.entrySet()) {
            if (e.getKey().equalsIgnoreCase(name) && !e.getValue().isJsonNull()) return e.getValue();
        }
        return null;
    }

    /** A query parameter, form field or JSON body member (in that order), names without regard to case. */
    public String param(String name) {
        for (String n : url.queryParameterNames()) {
            if (n.equalsIgnoreCase(name)) return url.queryParameter(n);
        }
        for (Map.Entry<String, String> e : form.entrySet()) {
            if (e.getKey().equalsIgnoreCase(name)) return e.getValue();
        }
        JsonElement m = member(name);
        return m == null || !m.isJsonPrimitive() ? null : m.getAsString();
    }

    public int intParam(String name, int otherwise) {
        String v = param(name);
        try {
            return v == null ? otherwise : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    @Override
    public String toString() {
        return method + " /" + path + (url.encodedQuery() == null ? "" : "?" + url.encodedQuery()) + (body.isEmpty() ? "" : " " + body);
    }
}
