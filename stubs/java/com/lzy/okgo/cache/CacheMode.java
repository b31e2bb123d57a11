/* Stand-in for OkGo's cache modes (see com.lzy.okgo.OkGo). */
package com.lzy.okgo.cache;

public enum CacheMode {
    /** Requests only. */
    DEFAULT,
    /** Delivers the answer kept under the cache key first, then requests. */
    FIRST_CACHE_THEN_REQUEST
}
