/*
 * Shows a grid of topic names read through KLDocUtil.getzuowenhuatibendidata. Tapping a name opens
 * ELFlHuaActivity with that name and a fade transition. The names are kept in bos in grid order,
 * so a tapped position maps straight to its name. initdata can rebuild the grid from
 * Ereadjson.getzwlist. The Handler runs it when a message with what equal to MSG_IS_OK arrives,
 * passing the string form of the message object.
 */
package kaixin.meishi_6.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kaixin.meishi_6.EApplicationController;
import kaixin.meishi_6.EBean.KMusicItem;
import kaixin.meishi_6.ELFlHuaActivity;
import kaixin.meishi_6.R;
import kaixin.meishi_6.ldb.KLDocUtil;
import kaixin.meishi_6.mdoel.EZuowen;
import kaixin.meishi_6.utils.Ereadjson;

public class ELFLTabFragment extends Fragment {
    private GridView gridView;
    private TextView mtitle1;
    private ProgressBar loading1;
    private String mfile1;
    private ArrayList myADList1;
    private int InsertNum1;
    private EGridViewAdapter adapter;
    private Ereadjson mreadjson;
    private EditText edit_search1;
    /**
     * Message codes for the Handler. Only MSG_IS_OK triggers any work.
     */
    private static final int MSG_IS_FAIL = 0;
    private static final int MSG_IS_OK = 1;
    private static final int MSG_IS_GEN = 2;
    /**
     * Topic names in the same order as the grid cells built by getResult.
     */
    List<String> bos = new ArrayList<String>();
    List<EZuowen> mzuowen1 = new ArrayList<EZuowen>();
    private ImageView msearch1;
    private boolean search_flag1 = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View localView = inflater.inflate(R.layout.qimeng_tab_fragment, container,
                false);
        myADList1 = EApplicationController.getInstance().getMyList();
        InsertNum1 = EApplicationController.getInstance().getInsertADNum();
        loading1 = (ProgressBar) localView.findViewById(R.id.loading);
        gridView = (GridView) localView.findViewById(R.id.galv_grroup);
        mtitle1 = (TextView) localView.findViewById(R.id.mtitle);

        // Fills the grid synchronously before the click listener is attached.
        getResult();
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                                    long id) {

                Intent intent = new Intent(getActivity(),
                        ELFlHuaActivity.class);
                // position indexes bos, which holds the names the grid was built from in
                // getResult.
                intent.putExtra("fenleitext1", bos.get(position));
                startActivity(intent);
                // Called right after startActivity so the fade animations apply to this
                // transition.
                getActivity().overridePendingTransition(R.anim.fade_in,
                        R.anim.fade_out);
            }

        });
        return localView;
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    protected void sendRedirect1(Context context, String imagepath,
                                 String title, ArrayList<KMusicItem> lists) {

    }

    protected void sendRedirect_dh1(Context context, String imagepath,
                                    String title, ArrayList<KMusicItem> lists) {

    }

    /**
     * onCreateView can run again on the same fragment instance, so bos is cleared first to keep a
     * rebuilt grid from showing duplicate names. Each map holds just the topic name under
     * "fenlei".
     */
    private void getResult() {

        ArrayList<HashMap> items = new ArrayList<HashMap>();
        KLDocUtil mDocUtil = new KLDocUtil(getActivity());
        bos.clear();
        bos.addAll(mDocUtil.getzuowenhuatibendidata());
        for (int i = 0; i < bos.size(); i++) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("fenlei", bos.get(i));
            items.add(map);
        }

        adapter = new EGridViewAdapter(getActivity(), items);

        gridView.setAdapter(adapter);
        gridView.setVisibility(View.VISIBLE);
    }

    /**
     * Each map pairs "images" with the entry's content and "fenlei" with its category. The
     * progress bar is hidden once the new adapter is set.
     */
    private void initdata(String maga) {

        mzuowen1.clear();
        ArrayList<HashMap> items = new ArrayList<HashMap>();

        mzuowen1 = Ereadjson.getzwlist(maga);
        for (int i = 0; i < mzuowen1.size(); i++) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("images", mzuowen1.get(i).getContent());
            map.put("fenlei", mzuowen1.get(i).getFenlei());
            items.add(map);
        }
        adapter = new EGridViewAdapter(getActivity(), items);

        gridView.setAdapter(adapter);
        loading1.setVisibility(View.GONE);
        gridView.setVisibility(View.VISIBLE);
    }

    /**
     * The no-argument Handler constructor binds to the creating thread's looper. Messages with
     * other what values are ignored, and a MSG_IS_OK message needs a non-null obj or toString
     * throws NullPointerException.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Object bundle = msg.obj;
            if (msg.what == MSG_IS_OK) {
                initdata(bundle.toString());
            }
        }
    };


}
