package kaixin.meishi_6.utils;

import android.util.Log;

/**
 * encapsule some logic for Log , in order to easy control Log output work
 */
public class ELogUtil {
    /**
     * A compile-time constant; setting it false removes every log call from ELogUtil.
     */
    private static final boolean ISOPEN = true;

    public static void i(String tag, String msg) {
        if (ISOPEN) {
            Log.i(tag, msg);
        }
    }
}
