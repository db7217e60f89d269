/*
 * Sends a form-encoded POST built from five strings and hands back either the raw response text or
 * a failure signal through a caller-supplied callback. The static get method is the entry point,
 * and the private constructor does all the request work. The stored Etingshulist is only held by
 * this class and is never filled from the response.
 */
package kaixin.meishi_6.serializable;

import android.content.Context;
import android.util.Log;

import java.io.IOException;

import kaixin.meishi_6.R;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Each instance sends one POST when it is built; the result goes only to the callback, and
 * mTingshu stays null until setTingshu is called.
 */
public class ETingshuLab {
    private static boolean flag=false;
    Context context;
    private static ETingshuLab sTingshuLab;
    private Etingshulist mTingshu;

    public interface VolleyCallback {
        void onSuccess(String response);
        void onFail();
    }
    public static ETingshuLab get(Context context, VolleyCallback callback, String firstfenlei, String secondfenlei, String threefenlei, String zhuangtai, String initcount) {
        // flag is never set, so every call builds a new instance and sends a new request
        if (sTingshuLab == null || flag==false) {
            sTingshuLab = new ETingshuLab(context,callback,firstfenlei,secondfenlei,threefenlei,zhuangtai,initcount);
        }
        return sTingshuLab;
    }

    /**
     * Each argument becomes a form field of the same name. FormBody.Builder does not accept null
     * values, so callers must pass non-null strings.
     */
    private ETingshuLab(Context context, VolleyCallback callback, String firstfenlei,String secondfenlei,String threefenlei, String zhuangtai,String initcount) {
        String url = context.getString(R.string.s_url_login);
        // Each instance gets a fresh client, so calls share no connection pool or cache.
        OkHttpClient okHttpClient = new OkHttpClient();
        this.context=context;

        RequestBody requestBody = new FormBody.Builder()
                .add("firstfenlei", firstfenlei)
                .add("secondfenlei", secondfenlei)
                .add("threefenlei", threefenlei)
                .add("zhuangtai", zhuangtai)
                .add("initcount", initcount)
                .build();
        Request request = new Request.Builder().url(url).post(requestBody).build();
        // enqueue returns at once. Both callback methods run on an OkHttp worker thread, not the
        // Android main thread, so a VolleyCallback that touches views must post back to that
        // thread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("Constraints", "onFailure: " + e.getMessage());
                callback.onFail();

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body into memory and closes it, so it can be read only
                // once. onResponse also fires for HTTP error statuses, which means onSuccess can
                // receive an error body.
                final String s = response.body().string();
                Log.d("ETingshuLab", "onResponse: "+s);
                callback.onSuccess(s);
            }
        });
    }

    public Etingshulist getTingshu() {
        return mTingshu;
    }

    public void setTingshu(Etingshulist tingshu) {
        mTingshu = tingshu;
    }
}
