/* Stand-in for OkGo's string callback (see com.lzy.okgo.OkGo). Called on the main thread. */
package com.lzy.okgo.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class StringCallback {

    public abstract void onSuccess(String s, Call call, Response response);

    /** A failed request, or an answer whose status is not 2xx (its body still unread). */
    public void onError(Call call, Response response, Exception e) {
    }

    public void onCacheSuccess(String s, Call call) {
    }

    public void onCacheError(Call call, Exception e) {
    }
}
