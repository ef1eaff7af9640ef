// Stand-in for RxHttp (not served by any registry): RxHttp, the entry point for requests through one OkHttp client.
package rxhttp.wrapper.param;

import android.util.Log;

import okhttp3.OkHttpClient;

public class RxHttp {
    private static OkHttpClient client;
    private static boolean debug, segmentPrint;

    public static void init(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static void setDebug(boolean debug, boolean segmentPrint) {
        RxHttp.debug = debug;
        RxHttp.segmentPrint = segmentPrint;
    }

    public static RxHttpFormParam postForm(String url) {
        return new RxHttpFormParam(url);
    }

    static synchronized OkHttpClient client() {
        if (client == null)
            client = new OkHttpClient();
        return client;
    }

    static void log(String message) {
        if (!debug)
            return;
        // Logcat cuts long lines, so segmentPrint splits them.
        int step = segmentPrint ? 3000 : message.length() + 1;
        for (int i = 0; i < message.length(); i += step)
            Log.d("RxHttp", message.substring(i, Math.min(message.length(), i + step)));
    }
}
