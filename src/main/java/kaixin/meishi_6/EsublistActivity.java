/*
 * Shows one album's song list passed in by the caller, with its title and cover image, and opens
 * the music screen at the tapped song. onCreate reads the intent extras. It then calls initdata,
 * which turns lists into title and image maps for the list adapter, sizes the ListView to fit all
 * its rows, and registers a click handler that saves the position and category id to preferences
 * before redirecting. The favorite button writes a small JSON object to an app-private file and
 * toggles its selected state. Banner-ad callbacks show or hide bannerContainer1.
 */
package kaixin.meishi_6;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.JsonWriter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kaixin.meishi_6.EBean.KMusicItem;
import kaixin.meishi_6.fragment.EMlist;
import kaixin.meishi_6.fragment.EListViewFragmentAdapter;
import kaixin.meishi_6.utils.ECompositionJso;
import kaixin.meishi_6.utils.Ereadjson;

import org.json.JSONObject;

public class EsublistActivity extends Activity  implements UnifiedBannerADListener  {

    ViewGroup bannerContainer1;
    UnifiedBannerView bv;
    String posId;

    @BindView(R.id.subiv_album_img1)
    NetworkImageView subivAlbumImg;

    @BindView(R.id.subListView1)
    ListView subListView1;
    @BindView(R.id.mscrollView1)
    ScrollView mscrollView1;
    @BindView(R.id.subtv_play_time)
    TextView subtvPlayTime1;

    @BindView(R.id.iv_album_background)
    ImageView ivAlbumBackground;
    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_nav_title)
    TextView tvNavTitle;
    @BindView(R.id.tv_album_title)
    TextView tvAlbumTitle;
    @BindView(R.id.tv_play_count)
    TextView tvPlayCount;
    @BindView(R.id.btn_download_all)
    ImageView btnDownloadAll;
    @BindView(R.id.btn_play_all)
    TextView btnPlayAll;
    @BindView(R.id.tv_album_count)
    TextView tvAlbumCount;

    @BindView(R.id.btn_favorite_album)
    TextView btnFavoriteAlbum;
    @BindView(R.id.btn_group)
    LinearLayout btnGroup;
    @BindView(R.id.iv_play_icon)
    ImageView ivPlayIcon;
    @BindView(R.id.tv_play_title)
    TextView tvPlayTitle;
    @BindView(R.id.iv_pre)
    ImageView ivPre;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.iv_next)
    ImageView ivNext;

    @BindView(R.id.play_progress)
    SeekBar playProgress;
    @BindView(R.id.rl_controller)
    RelativeLayout rlController;

    private Ereadjson mreadjson;

    ArrayList<KMusicItem> lists = new ArrayList<KMusicItem>();

    ArrayList<KMusicItem> vbarlists = new ArrayList<KMusicItem>();


    /**
     * Category id of the last tapped song; it stays -1 until a row is clicked.
     */
    private int curcateid = -1;
    private int vbarposition = -1;
    private List<String> myList = new ArrayList<String>();
    /**
     * Raw list of maps that getdata fills and hands to the adapter; each map holds the keys
     * "images" and "titles".
     */
    ArrayList localArrayList = new ArrayList();
    /**
     * Values of Message.what that the handler below understands.
     */
    private static final int MSG_IS_OK = 0x001;
    private static final int MSG_IS_FAIL = 0x000;
    private ImageLoader imageLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.sub_listactivity);

        // Binding must happen before any bound view field is used, because the next lines call
        // tvAlbumTitle and subivAlbumImg.
        ButterKnife.bind(this);
        // Replaces the empty initial list with the caller's list; the unchecked cast expects an
        // ArrayList of KMusicItem stored under "data".
        lists = (ArrayList<KMusicItem>) getIntent().getSerializableExtra("data");
        tvAlbumTitle.setText(getIntent().getStringExtra("parenttitle"));
        // The cover is fetched through the shared Volley ImageLoader held by the application
        // controller.
        subivAlbumImg.setImageUrl(getIntent().getStringExtra("imagepath"), EApplicationController.getInstance().getImageLoader());
        initdata();
    }

    /**
     * Shows the songs of lists in subListView1 and hides the playback controller. The click
     * position indexes the same list.
     */
    private void initdata() {
        // getdata builds one map per entry of lists, in the same order, so adapter row i describes
        // lists.get(i).
        subListView1.setAdapter(new EListViewFragmentAdapter(EsublistActivity.this, getdata(), 0));
        // Must run after setAdapter, because the height is summed from the adapter's rows.
        setListViewHeightBasedOnChildren(subListView1);
        rlController.setVisibility(View.GONE);

        subListView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                curcateid = lists.get(i).getCateid();

                // commit writes synchronously, so both values are stored before sendRedirect1
                // runs; each edit() opens its own editor and does its own write.
                EApplicationController.getPreferences().edit().putInt("mvbarposition", i).commit();
                EApplicationController.getPreferences().edit().putInt("mcurcateid", curcateid).commit();

                // The whole list is passed along with position i, not just the chosen song.
                sendRedirect1(EsublistActivity.this, i, lists);

            }
        });
    }

    /**
     * Only MSG_IS_OK is acted on: it shows lists again.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(final Message message) {
            Object data = message.obj;
            switch (message.what) {
                case MSG_IS_OK: {
                    initdata();
                }

            }
        }

    };


    /**
     * Sets the list's fixed height to the sum of every row's measured height plus the dividers
     * between rows, so all rows are laid out at once and the list does not scroll on its own.
     * Example: three rows of 120 px with a 2 px divider give 360 + 2 × 2 = 364 px. With no rows
     * the sum is 0 and the divider term is minus one divider height.
     */
    public static void setListViewHeightBasedOnChildren(
            ListView listView) {
        // Returns without change when there is no list, or below, no adapter yet.
        if (listView == null) {
            return;
        }
        // 获取listview的adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i += 1) {
            // 获取listview的每一个item
            View listItem = listAdapter.getView(i, null, listView);
            // A measure spec of 0 means UNSPECIFIED with size 0, so each row reports its natural
            // height whatever the list's own size.
            listItem.measure(0, 0);
            // 获取item的高度和
            totalHeight += listItem.getMeasuredHeight();
        }

        // 获取listview的布局参数
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // 设置高度
        params.height = totalHeight + listView.getDividerHeight()
                * (listAdapter.getCount() - 1);
        // 设置参数
        listView.setLayoutParams(params);
    }

    /**
     * fill in the data source
     */
    private ArrayList getdata() {
        // Appends to the field localArrayList rather than to a fresh list, and returns that same
        // object.
        for (int k = 0; k < lists.size(); k++) {
            HashMap map = new HashMap();
            map.put("images",lists.get(k).getImage());
            map.put("titles", lists.get(k).getTitle());
            localArrayList.add(map);
        }
        return localArrayList;
    }



    @Override
    protected void onResume() {
        super.onResume();
    }

    protected void sendRedirect1(Context c, int position, ArrayList<KMusicItem> localitems) {
        EUIHelper.startMusicActivity1(c, position,localitems);
    }

    protected void subsendRedirect(Context c, int position, ArrayList<KMusicItem> localitems) {
        // Takes the same arguments as sendRedirect1 but goes through
        // EUIHelper.substartMusicActivity1.
        EUIHelper.substartMusicActivity1(c, position,localitems);
    }


    @OnClick({R.id.iv_back, R.id.subiv_album_img1, R.id.btn_favorite_album, R.id.iv_pre, R.id.iv_play, R.id.iv_next, R.id.iv_play_icon, R.id.rl_controller})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.subiv_album_img1:
                break;
            case R.id.btn_favorite_album:
                getBaseContext();

                // Creates the file if it is absent; the stream opened below would also create it,
                // and it truncates any earlier content.
                createnewfile("erge_like.json");

                try {
                    this.filePath = (this.getFilesDir()+"/" + "erge_like.json");
                    // A FileOutputStream opened without append mode replaces the whole file, so
                    // after each click the file holds exactly one object with the keys "id" and
                    // "name".
                    this.fileOutputStream = new FileOutputStream(this.filePath);
                    JsonWriter localJsonWriter = new JsonWriter(new OutputStreamWriter(this.fileOutputStream, "UTF-8"));
                    localJsonWriter.beginObject();
                    localJsonWriter.name("id").value("1");
                    localJsonWriter.name("name").value("Android将军");
                    localJsonWriter.endObject();
                    System.out.println("JSON数据写入完毕！");
                    // Closing the JsonWriter also flushes and closes the OutputStreamWriter and
                    // fileOutputStream beneath it.
                    localJsonWriter.close();
                } catch (Exception localException) {
                    localException.printStackTrace();
                }

                // Flips the selected state on every click, whatever the file now contains.
                if (btnFavoriteAlbum.isSelected()) {
                    btnFavoriteAlbum.setSelected(false);
                } else {
                    btnFavoriteAlbum.setSelected(true);
                }
                break;
            // Clicks on these ids reach onViewClicked and are ignored.
            case R.id.iv_pre:


                break;
            case R.id.iv_play:

                break;
            case R.id.iv_next:
                break;
            case R.id.rl_controller:
                break;
        }
    }

    /**
     * Set by the favorite handler; filePath is the app files directory followed by
     * "/erge_like.json".
     */
    private FileOutputStream fileOutputStream;
    private String filePath;

    public void createnewfile(String mfile) {
        File dir = getFilesDir();
        File file = new File(dir, mfile);
        try {
            // createNewFile returns false and leaves the file unchanged if it already exists; only
            // an IOException is reported, by printing it.
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Serializes a JSONObject built by ECompositionJso from four fixed strings into a file under
     * the files directory and confirms with a toast. mfile is joined to the directory path with no
     * separator, so it must begin with one. Any exception, including a failed write, is shown as a
     * toast of its message.
     */
    public void writejsontofile(String mfile) {
        JSONObject archographJsonObject = new ECompositionJso().makeJSONObject("1", "2", "3", "4");
        try {
            File rootcompo = new File(getFilesDir()+ mfile);
            Writer out = new BufferedWriter(new FileWriter(rootcompo));
            out.write(archographJsonObject.toString());
            out.close();
            Toast.makeText(getApplicationContext(),
                    "Composition saved", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(getBaseContext(), e.getMessage(),
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Converts each EMlist into a KMusicItem with KMusicItem.frommlist, keeping the input order;
     * an empty input gives an empty list.
     */
    public ArrayList getAllmusicDatas(List<EMlist> mlists){
        ArrayList<KMusicItem> localitems = new  ArrayList<KMusicItem>();
        for (int i = 0; i <mlists.size() ; i++) {
            localitems.add(KMusicItem.frommlist(mlists.get(i)));
        }
        return localitems;
    }
    /**
     * Checks at most 100 running services and compares against the full class name. serviceName
     * must be non-null, because equals is called on it.
     */
    public static Boolean isServiceRunning(Context ctx, String serviceName) {
        ActivityManager am = (ActivityManager) ctx
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> infos = am
                .getRunningServices(100);
        for (Iterator<ActivityManager.RunningServiceInfo> it = infos.iterator(); it
                .hasNext(); ) {
            ActivityManager.RunningServiceInfo info = it.next();
            String className = info.service.getClassName();
            if (serviceName.equals(className)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The ad callbacks only change the visibility of bannerContainer1: it is hidden when no ad is
     * available and shown once an ad is received or displayed.
     */
    @Override
    public void onNoAD(AdError adError) {
        bannerContainer1.setVisibility(View.GONE);
    }

    @Override
    public void onADReceive() {
        bannerContainer1.setVisibility(View.VISIBLE);
    }

    @Override
    public void onADExposure() {
        bannerContainer1.setVisibility(View.VISIBLE);
    }

    @Override
    public void onADClosed() {
    }

    @Override
    public void onADClicked() {
    }

    @Override
    public void onADLeftApplication() {
    }
}
