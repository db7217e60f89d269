/*
 * Shows a list of composition entries (EZuowen) that loads page by page, either from the local
 * database or over the network, chosen by the shared value "cur_search" (2 means local). Every
 * page is appended to `list`, which backs the adapter, so the current row count serves as the
 * offset of the next request. Network replies arrive in a callback that posts a Message to
 * `handler`, and `initdata` then parses and appends on the main thread. Scrolling to the bottom
 * fires the list's refresh callback, which repeats the same branch to fetch the next page. Tapping
 * a row opens a detail screen, and on return `onActivityResult` rebuilds the list from the first
 * local page.
 */
package kaixin.meishi_6;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import kaixin.meishi_6.mdoel.EZuowen;
import kaixin.meishi_6.mdoel.EZuowenLab;
import kaixin.meishi_6.utils.EKeys;
import kaixin.meishi_6.utils.Ereadjson;

/*整体分为几步：

        1.listview实例化，并设置监听
        2.创建listview的数据填充者-----adapter(baseadapter)
        3.实现滚动监听，滚动到底刷新
        4.创建listview填充的数据集合
        5.刷新数据*/
public class EAutolistactivity extends Activity implements AdapterView.OnItemClickListener {
    private static final int MSG_IS_FAIL = 0;
    /**
     * The only code handleMessage acts on; each network callback in getResult sends it with the
     * raw JSON string in msg.obj.
     */
    private static final int MSG_IS_OK = 1;
    private static final int MSG_IS_GEN = 2;
    private EListViewAdapter adapter;
    /**
     * Rows are only appended here, except in onActivityResult, which clears it. Its size is
     * therefore the offset passed to the next load.
     */
    private List<EZuowen> list;
    /**
     * Holds just the most recent page: each load reassigns it to the list returned by the parser
     * or the dao, and its items are then copied into `list`.
     */
    List<EZuowen> mzuowen1 = new ArrayList<>();
    private EAutoRefreshListView listView;
    private ProgressBar loading;
    private String fenlei;

    /**
     * Built during construction on the main thread, so its handleMessage runs there; that is why
     * network results pass through it before touching the adapter and views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_IS_OK) {
                initdata(msg.obj.toString());
            }
        }
    };

    /**
     * Parses one page of JSON, appends it after the existing rows, refreshes the adapter and ends
     * the list's loading state. An empty page still hides the spinner and shows the list.
     */
    private void initdata(String jsonresult) {
        mzuowen1.clear();
        mzuowen1 = Ereadjson.getzwlist(jsonresult);
        for (int i = 0; i < mzuowen1.size(); ++i) {
            list.add(mzuowen1.get(i));
        }
        adapter.notifyDataSetChanged();
        listView.loadComplete();
        loading.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
    }

    private void initbendidata() {
        // The current item count is the offset for the next page. For example, with 20 rows shown,
        // findSelected is asked for rows starting at 20, 10 at most.
        int initcount = list == null ? 0 : list.size();
        //设置数据库数据显示
        EDetailNewsDao dao = new EDetailNewsDao(getApplicationContext());
        mzuowen1.clear();
        mzuowen1 = dao.findSelected(initcount, 10);
        for (int i = 0; i < mzuowen1.size(); ++i) {
            list.add(mzuowen1.get(i));
        }
        adapter.notifyDataSetChanged();
        listView.loadComplete();
        loading.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the network query from the intent and shared values: a "neirong" extra takes
     * priority; otherwise cur_search 3 queries by the "fenlei" extra (third argument), and any
     * other value passes the stored "cur_nianji" in the second argument. Every branch passes the
     * current row count as the offset.
     */
    private void getResult() {
        int initcount = list == null ? 0 : list.size();
        Intent intent = getIntent();
        String neirong = intent.getStringExtra("neirong");
        fenlei = intent.getStringExtra("fenlei");
        if (neirong != null) {
            EZuowenLab.get(EAutolistactivity.this, new EZuowenLab.VolleyCallback() {
                @Override
                public void onSuccess(String result) {
                    Log.d("EsublistActivity", "onResponse: " + result);
                    Message msg = Message.obtain();
                    msg.what = MSG_IS_OK;
                    msg.obj = result;
                    handler.sendMessage(msg);
                }
            }, "", neirong, "", initcount, false);
        } else {
            // Integer.parseInt throws NumberFormatException if the stored value is not a number.
            if (Integer.parseInt(EKeys.getsharevalue("cur_search")) == 3) {
                EZuowenLab.get(EAutolistactivity.this, new EZuowenLab.VolleyCallback() {
                    @Override
                    public void onSuccess(String result) {
                        Log.d("EsublistActivity", "onResponse: " + result);
                        Message msg = Message.obtain();
                        msg.what = MSG_IS_OK;
                        msg.obj = result;
                        handler.sendMessage(msg);
                    }
                }, "", "", fenlei, initcount, false);
            } else {
                EZuowenLab.get(EAutolistactivity.this, new EZuowenLab.VolleyCallback() {
                    @Override
                    public void onSuccess(String result) {
                        Log.d("EsublistActivity", "onResponse: " + result);
                        Message msg = Message.obtain();
                        msg.what = MSG_IS_OK;
                        msg.obj = result;
                        handler.sendMessage(msg);
                    }
                }, "", EKeys.getsharevalue("cur_nianji"), "", initcount, false);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        listView = (EAutoRefreshListView) findViewById(R.id.listview);
        loading = findViewById(R.id.loading);
        // The list and the adapter must exist before the first load, because both loaders append
        // to `list` and notify `adapter`.
        list = new ArrayList<>();
        adapter = new EListViewAdapter();
        listView.setAdapter(adapter);
        // Local mode reads the database synchronously on this thread; the network branch returns
        // at once and fills the list later through the handler.
        if (Integer.parseInt(EKeys.getsharevalue("cur_search")) == 2) {
            initbendidata();
        } else {
            getResult();
        }
        listView.setOnItemClickListener(this);
        // Called by the list when it is scrolled to the bottom; it uses the same source choice as
        // the first load, so the next page starts at the current row count.
        listView.setCallBack(new EAutoRefreshListView.RefreshCallBack() {
            @Override
            public void onRefreshing() {
                Log.e("HHHHHHH", "加载数据啦");
                if (Integer.parseInt(EKeys.getsharevalue("cur_search")) == 2) {
                    initbendidata();
                } else {
                    getResult();
                }

            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is used directly as an index into `list`. In local mode, request code 1
        // makes the return pass through onActivityResult; the other mode opens the detail screen
        // through EUIHelper.
        if (list != null) {
            if (Integer.parseInt(EKeys.getsharevalue("cur_search")) == 2) {
                Intent intent = new Intent(this, EZwcontentactivity.class);
                intent.putExtra("zuowen", list.get(position));
                startActivityForResult(intent, 1);
            } else {
                EUIHelper.startzwcontentactivity(this, list.get(position));
            }

        }
    }

    /**
     * Runs for any returning request and whatever the result code is. Clearing first makes
     * initbendidata compute an offset of 0, so the first 10 database rows are reloaded whatever
     * cur_search holds.
     */
    @Override
    protected void onActivityResult(
            int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        list.clear();
        initbendidata();
    }

    /**
     * Reads the activity's `list` directly, so appended rows appear once notifyDataSetChanged is
     * called.
     */
    class EListViewAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The row's index doubles as its id.
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {

            // A new row is inflated on every call; the view passed in for reuse is not used.
            View views = LayoutInflater.from(EAutolistactivity.this).inflate(R.layout.item_listview, null);
            TextView tv = views.findViewById(R.id.tv_content);
            TextView mfenlei = views.findViewById(R.id.mfenlei);
            TextView mzishu = views.findViewById(R.id.mzishu);
            // This local TextView shares its name with the field, and inside getView it hides that
            // field.
            TextView mzuowen1 = views.findViewById(R.id.mzuowen);
            TextView mnianji = views.findViewById(R.id.mnianji);
            tv.setText(list.get(i).getBiaoti());
            mfenlei.setText(list.get(i).getFenlei());
            mzishu.setText(list.get(i).getZishu());
            mzuowen1.setText(list.get(i).getZuowen());
            mnianji.setText(list.get(i).getNianji());
            return views;
        }
    }
}
