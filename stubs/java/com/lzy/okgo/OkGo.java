/*
 * Stand-in for OkGo 2.x (com.lzy.okgo), which no registry serves: only the calls this app makes.
 * Requests go through OkHttp 3. When the system property "okgo.backend" is set (for example
 * http://127.0.0.1:8080), every request is sent to that address instead, with the original
 * host kept in the Host header, so the stand-in backend under stubs/ can answer for all hosts.
 */
package com.lzy.okgo;

import com.lzy.okgo.request.HttpRequest;

import okhttp3.OkHttpClient;

public class OkGo {

    private static final OkHttpClient client = new OkHttpClient();

    public static OkHttpClient getOkHttpClient() {
        return client;
    }

    public static HttpRequest get(String url) {
        return new HttpRequest("GET", url);
    }

    public static HttpRequest post(String url) {
        return new HttpRequest("POST", url);
    }

    public static HttpRequest put(String url) {
        return new HttpRequest("PUT", url);
    }
}
