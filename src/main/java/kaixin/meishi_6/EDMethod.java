package kaixin.meishi_6;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Fetches a page and returns the first group of a regex over its text.
 */
public class EDMethod {

    /** HTTP GET of url, the body read as UTF-8; the regex's first group, or null when it does not match. */
    public static String getBlogNetDate(String url, String regex) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = conn.getInputStream()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        } finally {
            conn.disconnect();
        }
        Matcher m = Pattern.compile(regex).matcher(new String(out.toByteArray(), StandardCharsets.UTF_8));
        return m.find() ? m.group(1) : null;
    }
}
