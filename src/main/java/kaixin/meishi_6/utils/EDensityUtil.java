package kaixin.meishi_6.utils;

import android.content.Context;

public class EDensityUtil {
    /** dp to px for the screen's density. */
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
