package kaixin.meishi_6.utils;

import android.content.Context;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Size and clearing of the app's image cache. Images load through Volley, whose disk cache lives
 * in the app's cache directory, so that directory is what is measured and cleared.
 */
public class ELGlideCacheUtil {

    private static final ELGlideCacheUtil instance = new ELGlideCacheUtil();

    public static ELGlideCacheUtil getInstance() {
        return instance;
    }

    /** The size of the cache directory, such as "0.0B" or "1.5MB". */
    public String getCacheSize(Context context) {
        double size = sizeOf(context.getCacheDir());
        String[] units = {"B", "KB", "MB", "GB"};
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return new DecimalFormat("0.0").format(size) + units[unit];
    }

    /** Deletes everything inside the cache directory. */
    public void clearImageMemoryCache(Context context) {
        delete(context.getCacheDir(), false);
    }

    private static long sizeOf(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }

    private static void delete(File file, boolean self) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child, true);
            }
        }
        if (self) {
            file.delete();
        }
    }
}
