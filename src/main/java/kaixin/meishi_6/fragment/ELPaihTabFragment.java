/*
 * Shows one list fetched through EGetNetworkData in an XRecyclerView. onCreateView inflates
 * fragment_page and calls initdata, which registers a callback, sets up a vertical layout manager
 * and then starts the request with the first entry of fenleishuju1. When EGetNetworkData calls
 * entryactivity with the loaded list, a new ERvAdapter is built from that list and fenleishuju1
 * and installed on the recycler.
 */
package kaixin.meishi_6.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.toolbox.ImageLoader;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

import kaixin.meishi_6.R;
import kaixin.meishi_6.recyclenestdemo.ERvAdapter;
import kaixin.meishi_6.serializable.Etingshulist;
import kaixin.meishi_6.utils.EGetNetworkData;

public class ELPaihTabFragment extends Fragment {

    private List<Etingshulist> secdatas = new ArrayList<>();
    private Handler handler = new Handler();
    private View view;
    private TextView title = null;
    private boolean isInitView1 = false;
    private boolean isVisible1 = false;
    private CommonAdapter<Etingshulist> adapter;
    private ImageLoader imageLoader;
    private static final int FOOT_VIEW1 = 1;
    private XRecyclerView  recyclerView1;
    public EGetNetworkData  mtingshudata;
    private ERvAdapter mRvAdapter1;
    private int i=0;
    /**
     * Passed whole to ERvAdapter; only its first entry, "故事", is sent in the request.
     */
    public String[] fenleishuju1={"故事","情感","知识","童谣","心理","小说","旅游","评书","文化"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_page, container, false);
        initdata();

        isInitView1 = true;
        isVisible1 = true;
        return view;
    }
    public void initdata() {
        mtingshudata=new EGetNetworkData(getActivity());
        EGetNetworkData.EntryActivityCallback mycallback = new EGetNetworkData.EntryActivityCallback() {
            @Override
            public void entryactivity(List<Etingshulist> eshuzphlist) {
                //创建adapter并将数据传递进去
                mRvAdapter1 = new ERvAdapter(getActivity(),eshuzphlist,fenleishuju1);

                //将我们创建的Adapter设置为展示主界面的RecyclerView的adapter
                recyclerView1.setAdapter(mRvAdapter1);
                //进行刷新操作
                mRvAdapter1.notifyDataSetChanged();

            }



            // Lists delivered here are dropped, so only entryactivity changes the screen.
            @Override
            public void loadmoredata(List<Etingshulist> eshuzphlist) {

            }

            @Override
            public void showlayout() {

            }
        };
        // The callback is registered before getResult below so a result always has a receiver.
        // recyclerView1 is also assigned before the request because entryactivity uses it.
        mtingshudata.setCallBack(mycallback);
        LinearLayoutManager lm = new LinearLayoutManager(getActivity());
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView1 = (XRecyclerView) view.findViewById(R.id.recyclerview) ;
        recyclerView1.setLayoutManager(lm);
        recyclerView1.setFocusableInTouchMode(false);
        mtingshudata.getResult("",fenleishuju1[0],"","2","0");

    }

}
