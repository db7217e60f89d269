/*
 * Shows a pull-to-refresh list of EZuowen items fetched through EZuowenLab. getResult sends a
 * request with the count of items already loaded. The callback posts the raw response to the
 * handler as MSG_IS_OK. On the main thread, initdata parses the response with Ereadjson.getzwlist,
 * appends the items to list, refreshes the adapter, ends the refresh state, and swaps the spinner
 * for the list. Each pull repeats getResult with the new, larger count, so results accumulate.
 */
package kaixin.meishi_6;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kaixin.meishi_6.mdoel.EZuowen;
import kaixin.meishi_6.mdoel.EZuowenLab;
import kaixin.meishi_6.utils.EKeys;
import kaixin.meishi_6.utils.Ereadjson;

public class EShouChangActivity extends Activity implements View.OnClickListener {
    /**
     * Only MSG_IS_OK is handled; a message with any other code reaches the default branch and is
     * ignored.
     */
    private static final int MSG_IS_FAIL = 0;
    private static final int MSG_IS_OK = 1;// 访问网络成功
    private static final int MSG_IS_GEN = 2;
    private EAutoRefreshListView listView;
    private Button btn_left1;
    private ProgressBar loading;

    List<Map<String, String>> listItemsList1 = new ArrayList<Map<String, String>>();
    private List<EZuowen> list;
    private EListViewAdapter adapter;
    ArrayList<EZuowen> mzuowen1 = new ArrayList<>();
    private Cursor cursor1;

    /**
     * The no-argument Handler binds to the looper of the thread that creates it, the main thread
     * here, so initdata can touch the adapter and views.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            Object obj = msg.obj;
            switch (msg.what) {
                case MSG_IS_OK:
                    initdata(obj.toString());
                    break;
                default:
                    break;
            }

        }
    };

    private void initdata(String results) {
        mzuowen1.clear();
        // clear only empties the previous batch before the reference is replaced by the newly
        // parsed list; the displayed items live in list.
        mzuowen1 = Ereadjson.getzwlist(results);

        // Items are appended, not replaced: with 10 rows shown and 10 parsed, list grows to 20.
        for (int i = 0; i < mzuowen1.size(); i++) {
            list.add(mzuowen1.get(i));
        }
        adapter.notifyDataSetChanged();
        listView.loadComplete();
        loading.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
    }

    private void getResult() {
        // The count of rows already loaded is passed as the request's count argument: 0 on the
        // first call, then list.size() on each refresh.
        int initcount = 0;
        if (list == null) {
            initcount = 0;
        } else {
            initcount = list.size();
        }

        EZuowenLab.get(this, new EZuowenLab.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                // 得到服务器返回的具体内容
                Log.d("EsublistActivity", "onResponse: " + result);
                Message msg = Message.obtain();
                msg.what = MSG_IS_OK;
                msg.obj = result;
                handler.sendMessage(msg);

            }
        },"", EKeys.getsharevalue("cur_nianji"),"",initcount,false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        listView = (EAutoRefreshListView) findViewById(R.id.listview);
        loading = (ProgressBar) findViewById(R.id.loading);

        //获取课程,形成列表
        list = new ArrayList<>();
        getResult();

        // The adapter is created after the request starts. This is still in time, because the
        // response reaches initdata only through a queued handler message, which runs after
        // onCreate returns.
        adapter = new EListViewAdapter();
        listView.setAdapter(adapter);
        // Each refresh gesture fetches the next batch rather than reloading from the start.
        listView.setCallBack(new EAutoRefreshListView.RefreshCallBack() {
            @Override
            public void onRefreshing() {
                Log.e("HHHHHHH", "加载数据啦");
                getResult();
            }
        });

        ListClickListener listener = new ListClickListener();
        listView.setOnItemClickListener(listener);

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
        return;
    }

    class ListClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            String str = listView.getItemAtPosition(position) + "";
        }
    }

    class EListViewAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The count tracks list directly, so notifyDataSetChanged after an append makes the
            // new rows appear.
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on every call; convertView is not reused.
            View view = LayoutInflater.from(EShouChangActivity.this).inflate(
                    R.layout.item_listview, null);
            TextView tv = (TextView) view.findViewById(R.id.tv_content);
            // Each row shows only the item's getBiaoti text.
            tv.setText(list.get(position).getBiaoti());
            return view;
        }
    }
}
