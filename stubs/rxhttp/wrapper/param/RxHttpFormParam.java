// Stand-in for RxHttp (not served by any registry): RxHttpFormParam, a form POST whose JSON answer Gson parses.
package rxhttp.wrapper.param;

import com.google.gson.Gson;
import com.pelvivex.ljkleo.ziti.entity.ApiConfig;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import rxhttp.RxHttpPlugins;

public class RxHttpFormParam {
    private final String url;
    private final Map<String, Object> params = new LinkedHashMap<>();

    RxHttpFormParam(String url) {
        this.url = url;
    }

    public RxHttpFormParam add(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public <T> Observable<T> asClass(Class<T> type) {
        return Observable.fromCallable(() -> new Gson().fromJson(execute(), type))
                .subscribeOn(Schedulers.io());
    }

    private String execute() throws IOException {
        String fullUrl = url;
        if (!url.matches("(?i)https?://.*")) {
            String domain = ApiConfig.baseUrl;
            fullUrl = domain.replaceAll("/+$", "") + "/" + url.replaceAll("^/+", "");
        }
        FormBody.Builder form = new FormBody.Builder();
        params.forEach((key, value) -> form.add(key, String.valueOf(value)));
        Request request = new Request.Builder().url(fullUrl).post(form.build()).build();
        RxHttp.log("--> POST " + fullUrl + " " + params);
        try (Response response = RxHttp.client().newCall(request).execute()) {
            String body = response.body().string();
            RxHttp.log("<-- " + response.code() + " " + fullUrl + "\n" + body);
            // A non-2xx answer fails here with a plain IOException, so it also falls back to the
            // cache, where RxHttp throws its HttpStatusCodeException.
            if (!response.isSuccessful())
                throw new IOException("HTTP " + response.code() + " for " + fullUrl);
            RxHttpPlugins.writeCache(fullUrl, params, body);
            return body;
        } catch (IOException e) {
            String cached = RxHttpPlugins.readCache(fullUrl, params);
            if (cached == null)
                throw e;
            RxHttp.log("<-- cache " + fullUrl + " (" + e + ")\n" + cached);
            return cached;
        }
    }
}
