/*
 * Posts a form request to a URL taken from a string resource and hands the raw response text to a
 * callback. The constructor does the work: it picks one of two form bodies, enqueues the call and
 * returns at once. flag is only written where it is declared, so get builds a new instance and
 * sends a new request on every call. The returned object carries no response data; results arrive
 * only through VolleyCallback.
 */
package kaixin.meishi_6.mdoel;

import android.content.Context;
import android.util.Log;

import java.io.IOException;

import kaixin.meishi_6.R;
import kaixin.meishi_6.utils.EKeys;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class EZuowenLab {
    private EZuowen mZuowen;
    private static EZuowenLab sZuowenLab;
    private static boolean flag =false;
    /**
     * Each call starts a request; iscontent chooses a detail request by title or a list request by
     * category, search text and start count.
     */
    public static EZuowenLab get(Context context, final VolleyCallback callback, String biaoti, final String nianji, String fenlei, int initcount, Boolean iscontent){
        if (sZuowenLab == null || !flag){
            sZuowenLab = new EZuowenLab(context,callback,biaoti,nianji,fenlei, initcount, iscontent);
        }
        return sZuowenLab;
    }

    private EZuowenLab(Context context, final VolleyCallback callback, String biaoti, final String nianji, String fenlei, int initcount, Boolean iscontent){
        // The endpoint address lives in the app's resources, which is why a Context is needed
        // here.
        final String url = context.getString(R.string.s_url_login);
        OkHttpClient okHttpClient = new OkHttpClient();
        RequestBody body = null;
        // The Boolean is unboxed here, so passing null throws NullPointerException.
        if (iscontent){
            // Detail request: year, title and the flag, sent as the text "true".
            body = new FormBody.Builder()
                    .add("NIANJI",nianji)
                    .add("BIAOTI",biaoti)
                    .add("ISCONTENT",String.valueOf(iscontent))
                    .build();
        }else {
            // List request: the stored search value from EKeys, the category, the flag as "false",
            // and initcount as decimal text, e.g. 20 becomes "20".
            body = new FormBody.Builder()
                    .add("NIANJI",nianji)
                    .add("SEARCH",EKeys.getsharevalue(EKeys.CUR_SEARCH))
                    .add("FENLEI",fenlei)
                    .add("INITCOUNT",Integer.toString(initcount))
                    .add("ISCONTENT",String.valueOf(iscontent))
                    .build();
        }
        Request request = new Request.Builder().url(url).post(body).build();
        // enqueue does not block; both callbacks run on OkHttp's background threads, not the
        // Android main thread, so a callback that touches views must post back to the main thread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failure is only logged; onSuccess is not called, so the caller gets no signal.
                Log.d("Constraints", "onFailure: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body into memory and closes it, so the body can be read
                // only once; the status code is not checked, so error responses also reach
                // onSuccess.
                String s = response.body().string();
                Log.d("EsublistActivity", "onResponse: "+s);
                callback.onSuccess(s);
            }
        });
    }

    //回调接口
    public interface VolleyCallback{
        /**
         * Receives the raw response body text, called on a background thread.
         */
        void onSuccess(String result);
    }
    /**
     * Nothing in the request fills mZuowen; it holds only what setZuowen stored.
     */
    public EZuowen getZuowen() {
        return mZuowen;
    }

    public void setZuowen(EZuowen zuowen) {
        mZuowen = zuowen;
    }
}
