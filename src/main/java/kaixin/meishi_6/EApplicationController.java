/*
 * Serves as the app's process-wide singleton, set in onCreate and reached through getInstance or
 * getContext. It lazily builds one Volley request queue, and an image loader with an LRU bitmap
 * cache on top of that queue. It tracks the current activity through lifecycle callbacks and
 * records the screen size at startup. Its static preference helpers read and write a private
 * preferences file through getContext, so they work only after onCreate has stored the application
 * context.
 */
package kaixin.meishi_6;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

import kaixin.meishi_6.fragment.ELruBitmapCache;

/**
 * <p>
 * 功能描述：全局管理类 </p>
 */
public class EApplicationController extends Application {

    public static final String url = "http://m.caipucn.com/caipu";
    public static final String BASE_URL = "http://192.168.155.1:8080/zhbj/";

    public static final String CSDNURL = "http://www.appconfig.example/csdnurlfour.html";
    public static final String REGEX = "菜谱5软件开始(.*?)菜谱5软件结束";

    public static final int PAGE_SIZE = 7;

    private static final String TAG = EApplicationController.class
            .getSimpleName();

    private ImageLoader imageLoader;

    private RequestQueue requestQueue;

    /**
     * Assigned only in onCreate, so getInstance returns null if called before the application is
     * created.
     */
    private static EApplicationController mInstance;

    private boolean isLogin;
    private int loginUid;

    /**
     * Set when an activity is created or resumed and cleared when it pauses, so it is null between
     * one activity's pause and the next one's resume.
     */
    public Activity mActivity;

    private static Context mContext;

    private static Resources resources;

    public Activity getmActivity() {
        return mActivity;
    }

    /**
     * 应用程序上下文对象
     */
    public static Context sContext;

    /**
     * 屏幕宽度，单位像素
     */
    public static int sScreenWidth;

    /**
     * 屏幕高度，单位像素
     */
    public static int sScreenHeight;


    public static EApplicationController getInstance() {
        return mInstance;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        // Every request added here shares the class-name tag, so cancelPendingRequest(TAG) cancels
        // them all in one call.
        req.setTag(TAG);
        getRequestQueue().add(req);
    }

    public <T> void addToRequestQueue(Request<T> req, String tag) {
        // TextUtils.isEmpty is true for both null and "", so either falls back to the shared tag.
        // For example, a tag of "" becomes "EApplicationController".
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().add(req);
    }

    public void cancelPendingRequest(Object tag) {
        // The queue is created lazily, so if no request has been added yet there is nothing to
        // cancel, and no queue is created just to cancel.
        if (requestQueue != null) {
            requestQueue.cancelAll(tag);
        }
    }

    public ImageLoader getImageLoader() {
        // Called for its side effect: the ImageLoader below reads the requestQueue field directly,
        // so the field must be non-null first.
        getRequestQueue();
        if (imageLoader == null) {
            imageLoader = new ImageLoader(this.requestQueue,
                    new ELruBitmapCache());
        }
        return this.imageLoader;
    }

    /**
     * Returns the field itself rather than a copy, so every caller shares and can change the same
     * list.
     */
    public ArrayList getMyList() {
        return myList;
    }

    private ArrayList myList = new ArrayList();

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            // Built from the application context, so the queue outlives any single activity.
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }

    private int listADNum;
    private int insertADNum;

    public int getInsertADNum() {
        return insertADNum;
    }

    public int getlistADNum() {
        return listADNum;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // These assignments must come before the preference read below, because getPreferences
        // goes through getContext, which returns mContext.
        mInstance = this;
        mContext = getApplicationContext();
        resources = mContext.getResources();

        isOpenEyeShield = getPreferences().getBoolean("sp_key_eye_shield_switch", false);
        bindActivity();
        startAlarm();
        // 设置全局异常捕获器
        Thread.setDefaultUncaughtExceptionHandler(EAppException
                .getAppExceptionHandler(this));


        sContext = getApplicationContext();
        // 获得屏幕宽度高度
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        // Gives the default display's pixel size once, in whatever orientation is current at
        // startup.
        wm.getDefaultDisplay().getMetrics(dm);
        sScreenWidth = dm.widthPixels;
        sScreenHeight = dm.heightPixels;
    }


    //护眼开关状态
    public boolean isOpenEyeShield = false;

    public void startAlarm() {
        getPreferences().getBoolean("sp_key_eye_shield_switch", false);

    }

    public void night(Context context) {

    }

    public void day() {

    }

    //获取Activity
    private void bindActivity() {

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                mActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                mActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
                mActivity = null;
            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    /**
     * Never returns null: if the package lookup throws, the caller gets an empty PackageInfo with
     * default field values, such as a versionCode of 0.
     */
    public PackageInfo getPackageInfo() {
        PackageInfo info = null;
        try {
            info = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (info == null)
            info = new PackageInfo();
        return info;
    }

    public static EApplicationController getContext() {
        // The cast works only because the application context of this process is this Application
        // instance.
        return (EApplicationController) mContext;
    }

    public static boolean getNightSwitch() {
        return getPreferences().getBoolean(NIGHT_SWITCH, false);
    }

    private static final String NIGHT_SWITCH = "night_switch";
    private static final String SharePref = "share.pref";
    /**
     * Each call looks up the private "share.pref" file, and every static flag and int accessor in
     * this class goes through it.
     */
    public static SharedPreferences getPreferences() {
        return getContext().getSharedPreferences(SharePref, Context.MODE_PRIVATE);
    }

    public static void setNightSwitch(boolean night_switch) {
        // commit writes synchronously, blocking the calling thread until the value is stored.
        getPreferences().edit().putBoolean(NIGHT_SWITCH, night_switch).commit();
    }

    private final static String FIRST_START = "first_start";
    public boolean isFirstOpenApp() {
        // The default is false, so on a fresh install this returns false until
        // setFirstStart(true) is called.
        return getPreferences().getBoolean(FIRST_START, false);
    }

    public void setFirstStart(boolean isFirst) {
        getPreferences().edit().putBoolean(FIRST_START, isFirst).commit();
    }

    public static int PARETAL_CONTROL_MODE_COUNT_DOWN = 1;
    public static int PARETAL_CONTROL_MODE_TIME_INTERVAL = 2;
    public static int PARETAL_CONTROL_MODE_TIME_FIXED = 3;

    public static final String FONTS = "fontSize";
    /**
     * Returns the stored value or the given default. For example, getInt(FONTS, 16) returns 16
     * until setInt(FONTS, ...) has stored a value.
     */
    public static int getInt(String key, int defvalue) {
        return getPreferences().getInt(key,defvalue);
    }

    public boolean isShowing;
    public boolean isOpenxiaoxi = false;
    public boolean isOpenneirong = false;
    public boolean isOpennight = false;

    public static void setInt(String key, int value) {
        getPreferences().edit().putInt(key,value).commit();
    }
}
