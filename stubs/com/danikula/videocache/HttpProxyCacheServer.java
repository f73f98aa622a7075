// Stand-in for AndroidVideoCache 2.7 (com.danikula:videocache, jcenter only), not on Maven Central: only the members this app calls. There is no local caching proxy.
package com.danikula.videocache;

import android.content.Context;

/** Without a caching proxy the player streams the original URL. */
public class HttpProxyCacheServer {
    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
