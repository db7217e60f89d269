/*
 * Downloads the text at the URL given as the first parameter on a background thread and reports it
 * to a Handler. doInBackground reads the response body line by line into a StringBuffer.
 * onPostExecute runs on the main thread and sends message what 0 with that buffer as obj. An
 * IOException makes doInBackground send what -1 and return null, and onPostExecute then sends
 * nothing.
 */
package kaixin.meishi_6;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class EMyTask extends AsyncTask<String, Integer, StringBuffer> {

    private StringBuffer sbHTML;
    private Handler mHandler;

    public EMyTask(Handler handler) {
        this.mHandler = handler;
        sbHTML = new StringBuffer();
    }

    @Override
    protected StringBuffer doInBackground(String... params) {

        DefaultHttpClient httpclient = new DefaultHttpClient();
        // params[0] is read without a check, so the task must be executed with at least one URL.
        HttpGet httpget = new HttpGet(params[0]);
        try {
            // 得到响应
            HttpResponse response = httpclient.execute(httpget);
            BufferedReader br = new BufferedReader(new InputStreamReader(response
                    .getEntity().getContent()));
            sbHTML = new StringBuffer();
            String line = "";
            // readLine strips line breaks, so the lines are joined with no separators between
            // them.
            while ((line = br.readLine()) != null) {
                sbHTML.append(line);
            }
        } catch (IOException e) {
            // 请求失败时向主线程发送一个空消息(what == -1)
            mHandler.sendEmptyMessage(-1);
            return null;
        } finally {
            // Runs on success and on failure alike and releases the client's connections.
            httpclient.getConnectionManager().shutdown();
        }
        return sbHTML;
    }

    /**
     * 此方法在主线程中执行，把doInBackground得到的数据发送给主线程的Handler
     */
    @Override
    protected void onPostExecute(StringBuffer result) {

        if (result != null) {
            // 向主线程发送一个得到信息的消息
            Message msg = mHandler.obtainMessage();
            msg.what = 0;
            msg.obj = result;
            mHandler.sendMessage(msg);

        }
        super.onPostExecute(result);
    }

}
