package kaixin.meishi_6.utils;

import android.content.Context;

import kaixin.meishi_6.EApplicationController;

public class ELPackageUtil {

    /** The versionName of the app's package, as EApplicationController reads it. */
    public static String getVersionName(Context context) {
        return EApplicationController.getInstance().getPackageInfo().versionName;
    }
}
