// Stand-in for RxHttp (not served by any registry): CookieStore, a CookieJar kept in memory and, for persistent cookies, in a file in its folder.
package rxhttp.wrapper.cookie;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class CookieStore implements CookieJar {
    private final File file;
    private final List<Cookie> cookies = new ArrayList<>();

    public CookieStore(File dir) {
        file = new File(dir, "cookies.txt");
        try {
            // Each line: an url of the cookie's domain and path, a tab, the cookie as a Set-Cookie value.
            for (String line : Files.readAllLines(file.toPath())) {
                String[] parts = line.split("\t", 2);
                HttpUrl url = parts.length == 2 ? HttpUrl.parse(parts[0]) : null;
                Cookie cookie = url == null ? null : Cookie.parse(url, parts[1]);
                if (cookie != null)
                    cookies.add(cookie);
            }
        } catch (IOException ignored) {
            // No file yet.
        }
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
        for (Cookie cookie : list) {
            cookies.removeIf(c -> c.name().equals(cookie.name()) && c.domain().equals(cookie.domain())
                    && c.path().equals(cookie.path()));
            if (cookie.expiresAt() > System.currentTimeMillis())
                cookies.add(cookie);
        }
        StringBuilder lines = new StringBuilder();
        for (Cookie c : cookies)
            if (c.persistent())
                lines.append(c.secure() ? "https://" : "http://").append(c.domain()).append(c.path())
                        .append('\t').append(c).append('\n');
        try {
            file.getParentFile().mkdirs();
            Files.writeString(file.toPath(), lines);
        } catch (IOException ignored) {
            // The cookies still hold in memory.
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        long now = System.currentTimeMillis();
        return cookies.stream().filter(c -> c.expiresAt() > now && c.matches(url)).collect(Collectors.toList());
    }
}
