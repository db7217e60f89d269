package kaixin.meishi_6;

import android.content.Context;

/**
 * Request filter of the web tabs. The url passed in is already lower case. hasAdtih: ad images
 * to swap for the local picture murl (an asset); hasAd: ad and tracker requests to block.
 */
public class ADFilterTool {
    public static String murl = "adfilter.png";

    private static final String[] TIH_IMAGES = {"/ad/", "banner", "appdown"};
    private static final String[] AD_HOSTS = {"pos.baidu.com", "cpro.baidu.com", "hm.baidu.com",
            "googlesyndication.com", "doubleclick.net", "gdt.qq.com", "cnzz.com"};

    public static boolean hasAdtih(Context context, String url) {
        return (url.endsWith(".png") || url.endsWith(".jpg") || url.endsWith(".gif")) && containsAny(url, TIH_IMAGES);
    }

    public static boolean hasAd(Context context, String url) {
        return containsAny(url, AD_HOSTS);
    }

    private static boolean containsAny(String url, String[] words) {
        for (String word : words) {
            if (url.contains(word)) {
                return true;
            }
        }
        return false;
    }
}
