package kaixin.meishi_6;

import android.content.Context;
import android.util.Log;

/**
 * 全局异常捕获器: logs an uncaught exception, then hands it on to the handler that was in place
 * before (the platform's, which ends the process).
 */
public class EAppException implements Thread.UncaughtExceptionHandler {

    private final Thread.UncaughtExceptionHandler mDefaultHandler;

    private EAppException(Context context) {
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    public static Thread.UncaughtExceptionHandler getAppExceptionHandler(Context context) {
        return new EAppException(context.getApplicationContext());
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e("EAppException", "uncaught exception in " + thread.getName(), ex);
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }
}
