/*
 * Configures the HTTP stack: setupHttp builds an OkHttpClient with 10-second timeouts, the SSL
 * parameters from HttpsUtils and a cookie store kept under the external cache directory. It
 * registers that client with RxHttp, then sets a response cache in the same directory.
 */
package com.pelvivex.ljkleo.ziti.util;

import android.app.Application;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.cookie.CookieStore;
import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.ssl.HttpsUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpInitializer {

    static {
        new OkHttpClient.Builder().build();
    }

    public static void setupHttp(Application application) {
        // If getExternalCacheDir returns null, File treats the name as a relative path.
        File cookies = new File(application.getExternalCacheDir(), "RxHttpCookie");
        HttpsUtils.SSLParams ssl = HttpsUtils.getSslSocketFactory();
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                //支持https
                .sslSocketFactory(ssl.sSLSocketFactory, ssl.trustManager)
                //持久化cookies
                .cookieJar(new CookieStore(cookies))
                .build();
        RxHttp.init(client);
        RxHttp.setDebug(true, true);

        //设置缓存路径与缓存大小
        File cache = new File(application.getExternalCacheDir(), "RxHttpCache");
        // The size is 100 * 1000 = 100,000 bytes; the mode asks the network first and reads the
        // cache only when that request fails.
        RxHttpPlugins.setCache(cache, 100  * 1000, CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        // Requests that differ only in a "time" parameter share one cache key.
        RxHttpPlugins.setExcludeCacheKeys("time");
    }

}
