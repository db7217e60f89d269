/*
 * Holds key names for stored settings and other values, plus static getters and setters that read
 * and write strings in the preferences returned by EApplicationController.getPreferences. Every
 * getter falls back to a default when its key is absent, and every setter writes with commit.
 */
package kaixin.meishi_6.utils;

import kaixin.meishi_6.EApplicationController;

public class EKeys {
    /**
     * Keys for on/off settings; no accessor here is tied to them, so callers reach them through
     * getsharevalue and putStrsharevalue or their own preference calls.
     */
    public static final String SP_KEY_NO_WIFI_PLAY_VIDEO_SWITCH = "sp_key_no_wifi_play_video_switch";
    public static final String SP_KEY_EYE_SHIELD_SWITCH = "sp_key_eye_shield_switch";
    public static final String SP_KEY_EYE_NIGHT_SWITCH = "sp_key_eye_night_switch";
    public static final String SP_KEY_EYE_XIAOXI_SWITCH = "sp_key_eye_xiaoxi_switch";
    public static final String SP_KEY_EYE_NEIRONG_SWITCH = "sp_key_eye_neirong_switch";

    /**
     * Further key strings; only STATUS, CSJORGDTSTATUS, THREESTATUS, FIRSTSTATUS and the three URL
     * keys have dedicated accessors below.
     */
    public static final String UI_INTENT = "ui_intent";
    public static final String CUR_NIANJI = "cur_nianji";
    public static final String CUR_TIAOPINMORE = "cur_tiaopinmore";
    public static final String CUR_SEARCH = "cur_search";
    public static final String STATUS = "status";
    public static final String CSJORGDTSTATUS = "csjorgdtstatus";
    public static final String THREESTATUS = "threestatus";
    public static final String FIRSTSTATUS = "firststatus";
    public static final String EIGHTURL = "eighturl";
    public static final String NICEURL = "niceurl";
    public static final String TENURL = "tenurl";
    public static final String PLAY_POS = "playpos";
    public static final String WHAT = "what";
    public static final String CURRENT_MODE = "current_mode";

    public static final String MCURCATEID = "mcurcateid";
    public static final String MCURTITLE = "mcurtitle";
    public static final String MVBARPOSITION = "mvbarposition";

    /**
     * Returns "0" until putstatus has stored a value, and the value is always kept as text.
     */
    public static String getstatus() {
        return EApplicationController.getPreferences().getString(EKeys.STATUS, "0");
    }

    public static void putstatus(String shuju) {
        // commit writes synchronously on the calling thread before returning, unlike apply, and
        // its boolean success result is not checked.
        EApplicationController.getPreferences().edit().putString(EKeys.STATUS, shuju).commit();
    }

    public static String getcsjorgdtstatus() {
        return EApplicationController.getPreferences().getString(EKeys.CSJORGDTSTATUS, "0");
    }

    public static String getthreestatus() {
        return EApplicationController.getPreferences().getString(EKeys.THREESTATUS, "0");
    }

    public static String getfirststatus() {
        return EApplicationController.getPreferences().getString(EKeys.FIRSTSTATUS, "0");
    }

    /**
     * The three URL getters share one default address, so before any of their put methods runs
     * they all return the same value.
     */
    public static String geteighturl() {
        return EApplicationController.getPreferences().getString(EKeys.EIGHTURL, "m.caipucn.com/caipu");
    }

    public static String getniceurl() {
        return EApplicationController.getPreferences().getString(EKeys.NICEURL, "m.caipucn.com/caipu");
    }

    public static String gettenurl() {
        return EApplicationController.getPreferences().getString(EKeys.TENURL, "m.caipucn.com/caipu");
    }

    public static void putcsjorgdtstatus(String shuju) {
        EApplicationController.getPreferences().edit().putString(EKeys.CSJORGDTSTATUS, shuju).commit();
    }

    public static void putthreestatus(String shuju) {
        EApplicationController.getPreferences().edit().putString(EKeys.THREESTATUS, shuju).commit();
    }

    public static void putfirststatus(String shuju) {
        EApplicationController.getPreferences().edit().putString(EKeys.FIRSTSTATUS, shuju).commit();
    }

    public static void puteighturl(String shuju) {
        EApplicationController.getPreferences().edit().putString(EKeys.EIGHTURL, shuju).commit();
    }

    public static void putniceurl(String shuju) {
        EApplicationController.getPreferences().edit().putString(EKeys.NICEURL, shuju).commit();
    }

    public static void puttenurl(String shuju) {
        EApplicationController.getPreferences().edit().putString(EKeys.TENURL, shuju).commit();
    }

    /**
     * Generic read for any key, with the same "0" default as the status getters; a key holding a
     * non-string value makes getString throw ClassCastException.
     */
    public static String getsharevalue(String key_value) {
        return EApplicationController.getPreferences().getString(key_value, "0");
    }

    /**
     * Generic write counterpart of getsharevalue; writing under one of the named keys replaces
     * what the dedicated setter stored.
     */
    public static void putStrsharevalue(String key_value, String shuju) {
        EApplicationController.getPreferences().edit().putString(key_value, shuju).commit();
    }
}
