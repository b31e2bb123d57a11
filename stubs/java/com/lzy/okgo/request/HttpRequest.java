/* Stand-in for OkGo's chained request (see com.lzy.okgo.OkGo). */
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpRequest {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Cached answers live only in this static in-memory map, so they are lost when the process
     * ends, unlike OkGo, which keeps its cache in a database on disk.
     */
    private static final Map<String, String> cache = new ConcurrentHashMap<>();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final String method;
    private final HttpUrl.Builder url;
    private final Request.Builder builder = new Request.Builder();
    private String json;
    private String cacheKey;
    private CacheMode cacheMode = CacheMode.DEFAULT;

    public HttpRequest(String method, String url) {
        this.method = method;
        this.url = HttpUrl.get(url).newBuilder();
    }

    public HttpRequest headers(String key, String value) {
        builder.header(key, value);
        return this;
    }

    public HttpRequest upJson(String json) {
        this.json = json;
        return this;
    }

    public HttpRequest addUrlParams(String key, List<String> values) {
        for (String value : values) {
            url.addQueryParameter(key, value);
        }
        return this;
    }

    public HttpRequest cacheKey(String key) {
        this.cacheKey = key;
        return this;
    }

    public HttpRequest cacheMode(CacheMode mode) {
        this.cacheMode = mode;
        return this;
    }

    public void execute(final StringCallback callback) {
        HttpUrl target = url.build();
        String backend = System.getProperty("okgo.backend");
        if (backend != null && !backend.isEmpty()) {
            HttpUrl to = HttpUrl.get(backend);
            builder.header("Host", target.host());
            target = target.newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build();
        }
        RequestBody body = json == null ? null : RequestBody.create(JSON, json);
        if (body == null && !"GET".equals(method)) {
            body = RequestBody.create(JSON, "");
        }
        Call call = OkGo.getOkHttpClient().newCall(builder.url(target).method(method, body).build());

        if (cacheMode == CacheMode.FIRST_CACHE_THEN_REQUEST) {
            final String cached = cacheKey == null ? null : cache.get(cacheKey);
            final Call cacheCall = call;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (cached != null) {
                        callback.onCacheSuccess(cached, cacheCall);
                    } else {
                        callback.onCacheError(cacheCall, new IllegalStateException("no cache for " + cacheKey));
                    }
                }
            });
        }

        call.enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(call, null, e);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, Response raw) throws IOException {
                ResponseBody rawBody = raw.body();
                MediaType type = rawBody == null ? null : rawBody.contentType();
                byte[] bytes = rawBody == null ? new byte[0] : rawBody.bytes();
                final Response response = raw.newBuilder().body(ResponseBody.create(type, bytes)).build();
                final boolean ok = raw.isSuccessful();
                final String s = new String(bytes, "UTF-8");
                if (ok && cacheKey != null && cacheMode == CacheMode.FIRST_CACHE_THEN_REQUEST) {
                    cache.put(cacheKey, s);
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            callback.onSuccess(s, call, response);
                        } else {
                            callback.onError(call, response, new IOException("HTTP " + response.code()));
                        }
                    }
                });
            }
        });
    }
}
