/*
 * A startup screen that checks for a network connection, then on a worker thread fetches remote
 * configuration text, splits it on commas and reports success or failure to a main-thread Handler.
 * The Handler saves chosen fields through EKeys, starts one of four splash activities and finishes
 * this one. The thread and the Handler share the list field: the thread fills it and the Handler
 * reads indexes 0, 2, 3, 7, 8 and 9. getHandler must run before startThread, because the thread
 * posts to handlerOne.
 */
package kaixin.meishi_6;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.TTAdNative;

import java.util.ArrayList;

import kaixin.meishi_6.utils.EKeys;
import kaixin.meishi_6.utils.ENetworkUtils;

public class  HFirsthActivity extends Activity {

    private static final String TAG = "SplashActivity";
    private static final int AD_TIME_OUT = 3000;
    private String[] parameter;
    ArrayList<String> list = new ArrayList<String>();
    Handler handlerOne;
    private String responseText;
    private String status;
    private boolean mForceGoMain;
    private boolean change = true;
    private FrameLayout mSplashContainer;
    private TTAdNative mTTAdNative;
    private String mCodeId = "YOUR_CSJ_SPLASH_CODE_ID";
    private boolean mIsExpress = false;
    private int dialog_on=1;
    String httpurl=null;
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        // With no network the method shows a toast and returns early, so no thread starts and the
        // user stays on the splash layout with nowhere to go.
        if (!ENetworkUtils.isNetworkAvailable(this)) {
            //如果没有网络，则提示检查网络
            Toast.makeText(getApplicationContext(), "网络不给力，检查下网络吧", Toast.LENGTH_SHORT).show();
            return;
        }
        // new Handler() binds to the Looper of the thread that creates it; onCreate runs on the
        // main thread, so handleMessage runs there and may start activities.
        handlerOne = getHandler();
        startThread();

    }
    private void startThread(){
        new Thread(){
            @Override
            public void run() {
                Message msg = new Message();
                try {
                    // The fetch runs off the main thread; any exception from it or from splitting,
                    // such as a null response reaching split, is caught below and becomes -1.
                    responseText = EDMethod.getBlogNetDate("http://www.appconfig.example/csdnurlfour.html",
                            "菜谱5软件开始(.*?)菜谱5软件结束");
                    LStringSplit(responseText, parameter, ",");
                    // The size must exceed 9 so that indexes 7, 8 and 9, which the Handler reads,
                    // exist; with ten fields field 7 becomes httpurl, while nine fields leave
                    // httpurl null and lead to -1.
                    if (list.size()>9 && list.get(7)!=null){
                        httpurl=list.get(7);
                    }
                    if (httpurl==null) {
                        msg.what = -1;
                    }
                    else {
                        msg.what =0;}
                } catch (Exception e) {
                    e.printStackTrace();
                    msg.what = -1;
                }
                handlerOne.sendMessage(msg);
            }
        }.start();
    }

    /**
     * Splits sourceStr by the regex, then appends each piece to list and prints it; the array
     * parameter is only reassigned locally, so results leave only through list. Example: "1,0,1"
     * adds "1", "0" and "1", while "a,b,," adds only two entries because String.split drops
     * trailing empty strings; list is never cleared, so repeated calls keep adding.
     */
    public void LStringSplit(String sourceStr, String[] sourceStrArray,
                             String regex) {

        sourceStrArray = new String[sourceStr.split(regex).length];
        sourceStrArray = sourceStr.split(regex);
        for (int i = 0; i < sourceStrArray.length; i++) {
            list.add(sourceStrArray[i]);
            System.out.println(sourceStrArray[i]);
        }
    }
    private Handler getHandler() {
        Handler handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                // On failure the stored status is "0", which QuitDialog later reads as neither 1
                // nor 4 and so treats as the GDT ad case.
                if (msg.what < 0) {
                    EKeys.putcsjorgdtstatus("0");
                    Intent intent = new Intent(HFirsthActivity.this, VSRSplashActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    if (list!=null){
                        // Index 3 sets both the splash choice below and, through EKeys, the ad
                        // branch in QuitDialog.
                        EKeys.putcsjorgdtstatus(list.get(3));
                        EKeys.putthreestatus(list.get(2));
                        EKeys.putfirststatus(list.get(0));
                        EKeys.puteighturl(list.get(7));
                        EKeys.putniceurl(list.get(8));
                        EKeys.puttenurl(list.get(9));
                    }
                    // Index 3 must be a plain decimal integer, since parseInt throws
                    // NumberFormatException on anything else, including surrounding spaces; 1
                    // opens HCsjSplashActivity, 4 opens ShenHeRSplashActivity and any other
                    // number, for example 2, opens BWHUVaRSplashActivity.
                    if(Integer.parseInt(list.get(3))==1){
                        Intent main = new Intent(HFirsthActivity.this,
                                HCsjSplashActivity.class);
                        startActivity(main);
                        finish();
                    }else if(Integer.parseInt(list.get(3))==4){
                        Intent main = new Intent(HFirsthActivity.this,
                                ShenHeRSplashActivity.class);
                        startActivity(main);
                        finish();
                    }else {
                        Intent main = new Intent(HFirsthActivity.this,
                                BWHUVaRSplashActivity.class);
                        startActivity(main);
                        finish();
                    }
                }
            }
        };
        return handler;
    }


}
