/*
 * Shows a grid of categories fetched through EZuowenLab and opens ELFlHuaActivity with the tapped
 * category. getResult reuses mzuowen1 when it already holds items and otherwise starts the
 * request. The Volley callback posts the raw result to handler, whose handleMessage passes it to
 * initdata, which parses it into EZuowen items and binds them to a fresh EQimeGridViewAdapter. The
 * loading bar is hidden and the grid made visible right after binding. A search icon and a search
 * box share one ESearchListener, and onStart hides the box.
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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kaixin.meishi_6.EApplicationController;
import kaixin.meishi_6.EBean.KMusicItem;
import kaixin.meishi_6.ESearchListener;
import kaixin.meishi_6.EUIHelper;
import kaixin.meishi_6.ELFlHuaActivity;
import kaixin.meishi_6.R;
import kaixin.meishi_6.mdoel.EZuowen;
import kaixin.meishi_6.mdoel.EZuowenLab;
import kaixin.meishi_6.utils.EKeys;
import kaixin.meishi_6.utils.Ereadjson;

public class EQimengTabFragment extends Fragment {

    private int InsertNum1;
    private ProgressBar loading;
    private GridView gridView;
    private EQimeGridViewAdapter adapter;
    private TextView mtitle;
    private boolean search_flag1=false;
    private ImageView msearch1;
    private String mfile1;
    private Ereadjson mreadjson;
    private EditText edit_search;
    private ESearchListener mSearchListener1;
    private ArrayList myADList1;
    /**
     * Holds the parsed items in grid order; the click listener indexes it by position, so it must
     * be replaced together with the adapter.
     */
    List<EZuowen> mzuowen1=new ArrayList<>();
    private static final int MSG_IS_OK = 1;
    private static final int MSG_IS_FAIL =0;
    private static final int MSG_IS_GEN =2;
    /**
     * Bound to the Looper of the thread that constructs the fragment; messages other than
     * MSG_IS_OK are ignored.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            Object obj=msg.obj;
            if(msg.what==MSG_IS_OK){
                initdata(obj.toString());
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.qimeng_tab_fragment, container, false);
        myADList1 = EApplicationController.getInstance().getMyList();
        InsertNum1 = EApplicationController.getInstance().getInsertADNum();
        loading=(ProgressBar) v.findViewById(R.id.loading);
        gridView = (GridView) v.findViewById(R.id.galv_grroup);
        mtitle = (TextView) v.findViewById(R.id.mtitle);
        msearch1 =(ImageView) v.findViewById(R.id.search_bar);
        edit_search=(EditText) v.findViewById(R.id.edit_search);
        mSearchListener1=new ESearchListener(getActivity(),msearch1,edit_search,mtitle,"话题");
        msearch1.setOnClickListener(mSearchListener1);
        edit_search.setOnEditorActionListener(mSearchListener1);
        // Called each time the view is created. Because the fragment instance keeps mzuowen1, a
        // recreated view rebinds the kept items without making a new request.
        getResult();
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    final int position, long id) {
                Intent intentUpdate=new Intent(getActivity(), ELFlHuaActivity.class);
                // Sends the tapped item's category as an extra; positions line up because each
                // grid cell was built from mzuowen1 at the same index.
                intentUpdate.putExtra("fenleitext1",mzuowen1.get(position).getFenlei());
                startActivity(intentUpdate);
            }

        });
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        mSearchListener1.hideeditsearch();
    }

    private void initdata(String json){
        mzuowen1.clear();
        ArrayList<HashMap> listitem=new ArrayList<HashMap>();
        // The parsed list replaces mzuowen1 outright rather than filling the cleared one, so both
        // the grid and later clicks use the new list.
        mzuowen1 = Ereadjson.getzwlist(json);
        for (int i = 0; i < mzuowen1.size(); i++) {
            HashMap map=new HashMap();
            map.put("images", mzuowen1.get(i).getContent());
            map.put("titles",mzuowen1.get(i).getFenlei());
            listitem.add(map);
        }
        adapter = new EQimeGridViewAdapter(getActivity(), listitem);
        gridView.setAdapter(adapter);
        loading.setVisibility(View.GONE);
        gridView.setVisibility(View.VISIBLE);
    }

    private void getResult(){
        // Stores the search mode "4" every time the grid is set up, overwriting the "0" that
        // EMyFragment's list writes under the same key.
        EKeys.putStrsharevalue("cur_search","4");
        // A non-empty list means data arrived during an earlier view, so the grid is built
        // directly from it; this repeats initdata's binding without parsing.
        if(mzuowen1.size()>0){
            ArrayList<HashMap> listitem=new ArrayList<HashMap>();
            for (int i = 0; i < mzuowen1.size(); i++) {
                HashMap map=new HashMap();
                map.put("images", mzuowen1.get(i).getContent());
                map.put("titles",mzuowen1.get(i).getFenlei());
                listitem.add(map);
            }
            adapter = new EQimeGridViewAdapter(getActivity(), listitem);
            gridView.setAdapter(adapter);
            loading.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
        }else {
            // An empty list, which is the state on first creation, triggers the request; the
            // result arrives as a string and is handed to handler as MSG_IS_OK.
            EZuowenLab.get(getActivity(), new EZuowenLab.VolleyCallback() {
                @Override
                public void onSuccess(String result) {
                    Message msg = Message.obtain();
                    msg.what = MSG_IS_OK;
                    msg.obj = result;
                    handler.sendMessage(msg);

                }
            }, "", "", "", 0, false);
        }
    }

    /**
     * Both redirect helpers forward their arguments unchanged to EUIHelper.
     */
    protected void sendRedirect1(Context context, String FileName, String Url,
                                 ArrayList<KMusicItem> titlelist) {
        EUIHelper.startsublistActivity1(context, FileName, Url, titlelist);
    }

    protected void sendRedirect_dh1(Context context, String FileName, String Url,
                                    ArrayList<KMusicItem> titlelist) {
        EUIHelper.startsubdhlistActivity(context, FileName, Url, titlelist);
    }
}
