// Stand-in for RxHttp (not served by any registry): RxHttpPlugins, the answer cache kept in a folder.
package rxhttp;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import rxhttp.wrapper.cahce.CacheMode;

public class RxHttpPlugins {
    private static File cacheDir;
    private static long cacheMaxSize;
    private static CacheMode cacheMode;
    private static Set<String> excludeCacheKeys = new HashSet<>();

    public static void setCache(File dir, long maxSize, CacheMode mode) {
        cacheDir = dir;
        cacheMaxSize = maxSize;
        cacheMode = mode;
    }

    public static void setExcludeCacheKeys(String... keys) {
        excludeCacheKeys = new HashSet<>(Arrays.asList(keys));
    }

    /** Keeps a successful answer, dropping the oldest files beyond the size limit. */
    public static synchronized void writeCache(String url, Map<String, ?> params, String body) {
        File file = cacheFile(url, params);
        if (file == null)
            return;
        try {
            cacheDir.mkdirs();
            Files.writeString(file.toPath(), body);
            File[] files = cacheDir.listFiles();
            // Eviction here goes by write time, since reads don't touch a file, whereas RxHttp's
            // disk cache evicts the least recently used entry.
            Arrays.sort(files, Comparator.comparingLong(File::lastModified).reversed());
            long total = 0;
            for (File f : files)
                if ((total += f.length()) > cacheMaxSize)
                    f.delete();
        } catch (IOException ignored) {
            // An answer that can't be kept is only not cached.
        }
    }

    /** The kept answer, or null when there is none. */
    public static synchronized String readCache(String url, Map<String, ?> params) {
        File file = cacheFile(url, params);
        try {
            return file != null && file.isFile() ? Files.readString(file.toPath()) : null;
        } catch (IOException e) {
            return null;
        }
    }

    private static File cacheFile(String url, Map<String, ?> params) {
        if (cacheDir == null || cacheMode != CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE)
            return null;
        StringBuilder key = new StringBuilder(url);
        new TreeMap<>(params).forEach((k, v) -> {
            if (!excludeCacheKeys.contains(k))
                key.append('&').append(k).append('=').append(v);
        });
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(key.toString().getBytes(StandardCharsets.UTF_8));
            return new File(cacheDir, String.format("%032x", new BigInteger(1, md5)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
