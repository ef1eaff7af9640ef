package com.pelvivex.ljkleo.ziti.util;

import android.app.Application;

import i.e_2;
import i.f.b.b_2;
import i.f.i.o;
import i.f.l.a;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpInitializer {

    static {
        new OkHttpClient.Builder().build();
    }

    /**
     * Connect, read and write each time out after 10 seconds. Cookies and cache sit under the
     * external cache directory, in RxHttpCookie and RxHttpCache.
     */
    public static void setupHttp(Application application) {
        File cookies = new File(application.getExternalCacheDir(), "RxHttpCookie");
        a.c_2 ssl = a.c();
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                //支持https
                .sslSocketFactory(ssl.a, ssl.b)
                //持久化cookies
                .cookieJar(new i.f.e.a(cookies))
                .build();
        o.m(client);
        o.p(true, true);

        //设置缓存路径与缓存大小
        File cache = new File(application.getExternalCacheDir(), "RxHttpCache");
        e_2.h(cache, 100  * 1000, b_2.REQUEST_NETWORK_FAILED_READ_CACHE);
        e_2.j("time");
    }

}
