/*
 * Shows the full text of one EZuowen passed in the "zuowen" extra and lets the user add it to or
 * remove it from the collection. onCreate sets the star from EDetailNewsDao by the item's title,
 * then asks EZuowenLab.get for the content. The callback wraps the response in a message for
 * handler, which parses it with Ereadjson.getzwlist, shows the first entry's content as HTML and
 * hides the progress bar. The star button checks the DAO again on each click and toggles between
 * del and insertDetsilNews.
 */
package kaixin.meishi_6;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import kaixin.meishi_6.mdoel.EZuowen;
import kaixin.meishi_6.mdoel.EZuowenLab;
import kaixin.meishi_6.utils.Ereadjson;

public class EZwcontentactivity extends Activity {
    /**
     * Message code that the callback sets and the handler checks before parsing.
     */
    private static final int MSG_IS_OK = 1;
    private TextView mtextview,m_title;
    private ProgressBar loading;
    private EZuowen zuowen;
    private Button btn_shouchang;
    private int shcang_state1 = 0;
    private EZuowen mzuowen1 = new EZuowen();
    private ENewsDBHelper dbHelper;
    private EDetailNewsDao detailNewsDao;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zwcontentactivity);
        this.mtextview = findViewById(R.id.tv_content);
        this.loading = findViewById(R.id.loading);
        this.m_title = findViewById(R.id.m_title);
        btn_shouchang = findViewById(R.id.btn_shouchang);
        // 1.设置textview可滚动
        mtextview.setMovementMethod(ScrollingMovementMethod.getInstance());
        getIntent();
        // The activity needs this extra, because the title is read from it just below.
        zuowen = (EZuowen) getIntent().getSerializableExtra("zuowen");
        detailNewsDao = new EDetailNewsDao(getApplicationContext());
        // The collection record is looked up by title, so two items with the same title share one
        // collected state.
        boolean isCollection = detailNewsDao.findCollection(zuowen.getBiaoti());
        if (isCollection) {//表示收藏过
            btn_shouchang.setBackgroundResource(R.drawable.btn_star_big_on_selected);
        } else {
            btn_shouchang.setBackgroundResource(R.drawable.btn_star_big_off);//未被收藏
        }
       String fenlei = "";
        // The response is not handled here but sent to handler as a message holding the raw result
        // string, so the views are changed on the handler's thread.
        EZuowenLab.get(this,new EZuowenLab.VolleyCallback(){
            @Override
            public void onSuccess(String result) {
                Log.d("EsublistActivity", "onResponse: "+result);
                // Message.obtain takes a message from the shared pool instead of creating a new
                // one.
                Message msg = Message.obtain();
                msg.what =MSG_IS_OK;
                msg.obj = result;
                handler.sendMessage(msg);

            }
                    },
                zuowen.getBiaoti(),zuowen.getNianji(),fenlei,0,true);
                btn_shouchang.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reading the state again on each click keeps the star in step with the
                        // database rather than with the state seen in onCreate.
                        boolean isCollection = detailNewsDao.findCollection(zuowen.getBiaoti());
                        if (isCollection) {
                            detailNewsDao.del(zuowen.getBiaoti());
                            Toast.makeText(getApplicationContext(), "取消收藏", Toast.LENGTH_LONG).show();
                            btn_shouchang.setBackgroundResource(R.drawable.btn_star_big_off);
                        } else {
                            // 保存收藏
                            Toast.makeText(getApplicationContext(), "收藏成功", Toast.LENGTH_LONG).show();
                            detailNewsDao.insertDetsilNews(zuowen);
                            btn_shouchang.setBackgroundResource(R.drawable.btn_star_big_on_selected);
                        }

                    }
                });
    }

    /**
     * Created while the activity is being constructed on the main thread, so its messages run on
     * the main looper, where the views may be changed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Object obj = msg.obj;
            if (msg.what == MSG_IS_OK) {
                ArrayList<EZuowen> mzuowen = new ArrayList<EZuowen>();
                mzuowen = Ereadjson.getzwlist(obj.toString());
                // Only the first parsed entry is shown, and the title comes from the intent's
                // object, not from the response.
                mtextview.setText(Html.fromHtml(mzuowen.get(0).getContent()));
                m_title.setText(Html.fromHtml(zuowen.getBiaoti()));
                m_title.setVisibility(View.VISIBLE);
                mtextview.setVisibility(View.VISIBLE);
                loading.setVisibility(View.GONE);
            }
        }
    };
    /**
     * Maps wide characters to narrow ones by code: 12288 becomes 32, and any code above 65280 and
     * below 65375 drops by 65248, so 65281 becomes 33; every other character is kept.
     */
    public static String ToDBC(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            if (c[i] > 65280&& c[i] < 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }
}
