/*
 * Fetches a list of Etingshulist entries through ETingshuLab on a new background thread and hands
 * the outcome to a registered EntryActivityCallback through networkhandler. getResult and
 * getmoreResult pass the same five filter values through. They differ only in the message code
 * they post, which decides whether the parsed list goes to entryactivity or loadmoredata, while a
 * failure goes to showlayout.
 */
package kaixin.meishi_6.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import kaixin.meishi_6.serializable.ETingshuLab;
import kaixin.meishi_6.serializable.Etingshulist;

/**
 * 从后台获取数据的方法
 */

public class EGetNetworkData {
    private Context mcontext;
    /**
     * Reused buffer that initdata empties and refills on every successful reply, so each callback
     * receives this same instance.
     */
    private List<Etingshulist> list = new ArrayList<Etingshulist>();

    private static final int MSG_IS_FAIL = 0;   //服务器请求失败
    private static final int MSG_IS_OK = 1;  //服务器响应成功
    private static final int MSG_IS_MORE = 2;  //服务器更多数据
    /**
     * Null until setCallBack runs, and handleMessage dereferences it without a check, so register
     * before the first reply is handled.
     */
    private EntryActivityCallback mEntryActivityCallback;


    public EGetNetworkData(Context context) {
        this.mcontext = context;
    }

    public void getResult(final String firstfenlei, final String secondfenlei, final String threefenlei, final String zhuangtai, final String initcount) {
        new Thread() {
            public void run() {
                ETingshuLab.get(mcontext, new ETingshuLab.VolleyCallback() {
                    @Override
                    public void onSuccess(String result) {
                        Log.d("EGetNetworkData", "onResponse: " + result);
                        Message message = Message.obtain();
                        message.what = MSG_IS_OK;
                        // The raw response text rides in obj and is parsed only later, in
                        // handleMessage.
                        message.obj = result;
                        networkhandler.sendMessage(message);
                    }

                    @Override
                    public void onFail() {
                        // No obj is set here, so the failure branch of handleMessage must not read
                        // the result.
                        Message message = Message.obtain();
                        message.what = MSG_IS_FAIL;
                        networkhandler.sendMessage(message);
                    }
                }, firstfenlei, secondfenlei, threefenlei, zhuangtai, initcount);
            }
        }.start();

    }

    /**
     * Same request as getResult, but a success is posted as MSG_IS_MORE so the list reaches
     * loadmoredata instead of entryactivity.
     */
    public void getmoreResult(final String firstfenlei, final String secondfenlei, final String threefenlei, final String zhuangtai, final String initcount) {

        new Thread() {
            public void run() {
                ETingshuLab.get(mcontext, new ETingshuLab.VolleyCallback() {
                    @Override
                    public void onSuccess(String result) {
                        Log.d("EGetNetworkData", "onResponse: " + result);
                        Message message = Message.obtain();
                        message.what = MSG_IS_MORE;
                        message.obj = result;
                        networkhandler.sendMessage(message);
                    }

                    @Override
                    public void onFail() {
                        Message message = Message.obtain();
                        message.what = MSG_IS_FAIL;
                        networkhandler.sendMessage(message);
                    }
                }, firstfenlei, secondfenlei, threefenlei, zhuangtai, initcount);
            }
        }.start();

    }




        /**
         * Built with the no-argument constructor, so handleMessage runs on the Looper of the
         * thread that constructed this object, and the background threads only post to it.
         */
        public Handler networkhandler = new Handler() {
            public void handleMessage(final Message msg) {
                // Null for MSG_IS_FAIL, and only the two success cases call toString on it; other
                // codes fall through the switch untouched.
                Object result = msg.obj;
                switch (msg.what) {
                    case MSG_IS_OK:
                        mEntryActivityCallback.entryactivity(initdata(result.toString()));
                        break;
                    case MSG_IS_FAIL:
                        mEntryActivityCallback.showlayout();
                        break;
                    case MSG_IS_MORE:
                       mEntryActivityCallback.loadmoredata(initdata(result.toString()));
                        break;
                }
            }

        };

    /**
     * Parses the JSON text with Ereadjson.gettingshulist and copies the entries into the shared
     * list, e.g. a reply with 10 entries leaves list holding exactly those 10, whatever it held
     * before.
     */
    public List<Etingshulist> initdata(String result) {
        List<Etingshulist> mtingshulist = new ArrayList<Etingshulist>();
        mtingshulist.clear();
        list.clear();
        mtingshulist = Ereadjson.gettingshulist(result);
        for (int i = 0; i < mtingshulist.size();
                i++) {
            list.add(mtingshulist.get(i));
        }

        // Returns the field itself, so a list handed to a callback earlier is changed by the next
        // reply.
        return list;
    }

    // 定义一个接口
    public interface EntryActivityCallback {
        void entryactivity(List<Etingshulist> dslist);

        void showlayout();

        void loadmoredata(List<Etingshulist> dslist);
    }

    public void setCallBack(EntryActivityCallback callBack) {
        this.mEntryActivityCallback = callBack;
    }
}
