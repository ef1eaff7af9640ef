// Stand-in for RxHttp (not served by any registry): CacheMode (the real package is spelt "cahce").
package rxhttp.wrapper.cahce;

public enum CacheMode {
    REQUEST_NETWORK_FAILED_READ_CACHE
}
