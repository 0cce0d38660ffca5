// Small replacement for OkGo's cache modes, written for this app from its callers.
package com.lzy.okgo.cache;

/**
 * Only two of OkGo's cache modes are here; OkGo also has DEFAULT, REQUEST_FAILED_READ_CACHE and
 * IF_NONE_CACHE_REQUEST.
 */
public enum CacheMode {
    NO_CACHE,
    /** Hands the cached body to onCacheSuccess first, then requests. */
    FIRST_CACHE_THEN_REQUEST
}
