/*
 * Builds the home tab from one network result, splitting its entries by their first category
 * label. The entries are grouped using the labels in shouye. The first label's entries feed a
 * slider, the second's feed a recommended grid, and each remaining label gets its own titled grid.
 * These views are appended to the vertical container in that order. The root view is inflated once
 * and cached in localView1, so later onCreateView calls reuse it instead of fetching again. The
 * host activity is captured in onAttach and is used to hide its loading indicator whenever data or
 * a refresh arrives.
 */
package kaixin.meishi_6.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.toolbox.ImageLoader;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kaixin.meishi_6.EApplicationController;
import kaixin.meishi_6.EBean.KMusicItem;
import kaixin.meishi_6.EFirstImplementionsActivity;
import kaixin.meishi_6.ELayoutGridView;
import kaixin.meishi_6.EMyGridView;
import kaixin.meishi_6.ESecFlActivity;
import kaixin.meishi_6.ESlideViewPger;
import kaixin.meishi_6.EUIHelper;
import kaixin.meishi_6.EthreelistActivity;
import kaixin.meishi_6.R;
import kaixin.meishi_6.serializable.Etingshulist;
import kaixin.meishi_6.utils.EGetNetworkData;
import kaixin.meishi_6.utils.ENetworkUtils;
import kaixin.meishi_6.utils.Ereadjson;

/**
 * The fragment-level onItemClick below has an empty body. Taps are handled by the listeners
 * attached to each grid in InitFirstUI and initgridview.
 */
public class EHomeTabFragment extends Fragment implements
        AdapterView.OnItemClickListener {

    /**
     * Cached root view. When it is non-null, setup and the network request have already run for
     * this fragment instance.
     */
    private View localView1;
    private ProgressBar loading1;
    private ELayoutGridView mLayoutGridView;
    private GridView ogridView1;
    private EOGridViewAdapter oadapter1;
    private EGridViewAdapter adapter;
    private LinearLayout mLinearLayout, mLineargvLayout, layout;
    private TextView mtextView1;
    public EFirstImplementionsActivity mActivity;
    public ImageLoader imageLoader;
    private ESlideViewPger mSlideViewPger1;
    /**
     * Entries whose first category equals shouye[0]. The slider reads this same list, so slider
     * positions index into it.
     */
    private List<Etingshulist> sliderimages = new ArrayList<Etingshulist>();
    /**
     * Entries whose first category equals shouye[1]. These back the recommended grid and the name
     * array passed on a tap.
     */
    private List<Etingshulist> tuijiandata = new ArrayList<Etingshulist>();
    private List<Etingshulist> fenleidata1 = new ArrayList<Etingshulist>();
    /**
     * Index 0 selects slider entries and index 1 selects recommended entries. Indexes 2 to 8 each
     * produce one titled grid, in this order. Matching against getFirstfenlei is exact string
     * equality.
     */
    private String shouye[] = {"轮播", "推荐", "轻松段子", "情话", "日谈公园", "小胖子相声", "睡前故事", "勇敢走下去", "其实我还好"};
    private ViewPager viewPager1;
    private ArrayList<View> views1;
    private ArrayList myADList1;
    private int InsertNum1;
    private Ereadjson mreadjson;
    private int itemShowNum1;
    private List<EMlist> mlist1 = new ArrayList<EMlist>();
    private EGetNetworkData mtingshudata;
    /**
     * Full network result. entryactivity replaces its contents, while loadmoredata appends to it.
     */
    public List<Etingshulist> networkdata = new ArrayList<Etingshulist>();
    private XRecyclerView recyclerView1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs only on the first call, so repeated onCreateView calls do not issue a second
        // request or rebuild the sections.
        if (localView1 == null) {
            localView1 = inflater.inflate(R.layout.main_tab2_fragment, container, false);
            loading1 = (ProgressBar) localView1.findViewById(R.id.loading);
            layout = (LinearLayout) localView1.findViewById(R.id.box);
            if (imageLoader == null) {
                imageLoader = EApplicationController.getInstance().getImageLoader();
            }
            mtingshudata = new EGetNetworkData(getActivity());
            mActivity.showloading(false);
            // 从网上获取首页数据
            mtingshudata.getResult("首页", "", "", "1", "0");
            setNetworkCallback();

        }
        // A cached view may still be attached to an earlier container. Android throws
        // IllegalStateException when a view that already has a parent is added again, so it is
        // detached before being returned.
        ViewGroup parent = (ViewGroup) localView1.getParent();
        if (parent != null) {
            mActivity.showloading(false);
            parent.removeView(localView1);
        }

        return localView1;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be an EFirstImplementionsActivity, otherwise this cast throws
        // ClassCastException.
        mActivity = (EFirstImplementionsActivity) getActivity();
    }

    /**
     * Returns a new list of the entries whose first category equals fenlei, keeping their order.
     * For example, entries labelled [轮播, 推荐, 轮播] with fenlei 轮播 give entries 0 and 2. An empty
     * input gives an empty list. An entry with a null first category throws NullPointerException.
     */
    private List<Etingshulist> fenleidata(List<Etingshulist> networkdata, String fenlei) {
        List<Etingshulist> fenleidata = new ArrayList<Etingshulist>();
        fenleidata.clear();
        for (int i = 0; i < networkdata.size(); i++) {
            if (networkdata.get(i).getFirstfenlei().equals(fenlei)) {
                fenleidata.add(networkdata.get(i));
            }
        }
        return fenleidata;
    }

    private void setNetworkCallback() {
        mtingshudata.setCallBack(new EGetNetworkData.EntryActivityCallback() {
            @Override
            public void entryactivity(List<Etingshulist> mlist) {
                // A result that arrives after the fragment has left its activity is dropped.
                if (getActivity() == null) return;
                // Clearing before adding means a repeated result replaces the old data rather than
                // duplicating it.
                networkdata.clear();
                networkdata.addAll(mlist);
                sliderimages.clear();
                tuijiandata.clear();
                sliderimages.addAll(fenleidata(networkdata, shouye[0]));
                tuijiandata.addAll(fenleidata(networkdata, shouye[1]));
                // The slider is added only when there are slider entries. The recommended and
                // labelled grids are added even when their lists are empty.
                if (!sliderimages.isEmpty()) initslideview();
                InitFirstUI();
                // Starting at 2 skips the slider and recommended labels, which were already
                // handled above.
                for (int i = 2; i < shouye.length; i++) {
                    initgridview(fenleidata(networkdata, shouye[i]));
                }
                mActivity.showloading(false);
            }

            @Override
            public void loadmoredata(List<Etingshulist> mlist) {
                // Only networkdata grows here; sliderimages and tuijiandata are not recomputed.
                networkdata.addAll(mlist);
                adapter.notifyDataSetChanged();
                recyclerView1.loadMoreComplete();
            }

            @Override
            public void showlayout() {
                // Each step is null-guarded so this callback can run whether or not the adapter,
                // the list view or the host exist yet.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                if (recyclerView1 != null) {
                    recyclerView1.refreshComplete();
                }
                if (mActivity != null) {
                    mActivity.showloading(false);
                }
            }
        });
    }

    /**
     * Each call creates a new ESlideViewPger and appends it to layout.
     */
    public void initslideview() {
        mSlideViewPger1 = new ESlideViewPger(getActivity());
        mSlideViewPger1.setonslidelister(new ESlideViewPger.setslidelister() {
            @Override
            public void onclick(int position) {
                Intent intent = new Intent(getActivity(), EthreelistActivity.class);
                // position indexes sliderimages, the same list the slider receives from
                // getinitimageview, so the tapped slide and the extras match.
                intent.putExtra("data", sliderimages.get(position).getThreefenlei());
                intent.putExtra("tupian", sliderimages.get(position).getTupian());
                startActivity(intent);

            }

            @Override
            public List<Etingshulist> getinitimageview() {
                // Returns the live field rather than a copy, so the slider sees later changes to
                // the list.
                return sliderimages;
            }
        });
        mSlideViewPger1.initUI();
        layout.addView(mSlideViewPger1);
    }

    /**
     * Builds the recommended grid from tuijiandata and appends it to layout.
     */
    public void InitFirstUI() {
        View localView = LayoutInflater.from(getActivity()).inflate(
                R.layout.tuijiangridview_1x6, null);
        LinearLayout mLinearLayout = (LinearLayout) localView
                .findViewById(R.id.mfirstgridview);
        GridView mgridview = (GridView) localView
                .findViewById(R.id.mshare_grroup);
        // The grid's data comes from initFirstdata, which reads tuijiandata at this moment.
        mgridview.setAdapter(new ETujFirstGridViewAdapter(getActivity(),
                initFirstdata()));

        mgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position, long id) {
                // With no connection a toast is shown and no activity opens.
                if (!ENetworkUtils.isNetworkAvailable(getActivity())) {
                    Toast.makeText(getActivity(), "网络不给力，检查下网络吧",
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(getActivity(),
                        ESecFlActivity.class);
                // Every recommended second category is sent along with the tapped position. For
                // example, with three entries [a, b, c] a tap on the second cell sends position 1
                // and data [a, b, c].
                String[] name = new String[tuijiandata.size()];
                for (int i = 0; i < tuijiandata.size(); i++) {
                    name[i] = tuijiandata.get(i).getSecondfenlei();
                }
                intent.putExtra("position", position);
                intent.putExtra("data", name);
                startActivity(intent);
            }

        });
        layout.addView(mLinearLayout);
    }

    /**
     * 初始化数据
     */
    public ArrayList<HashMap> initFirstdata() {
        // Each map carries "images" (the picture) and "fenlei" (the second category), in the same
        // order as tuijiandata.
        ArrayList<HashMap> items = new ArrayList<HashMap>();
        for (int i = 0; i < tuijiandata.size(); i++) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("images", tuijiandata.get(i).getTupian());
            map.put("fenlei", tuijiandata.get(i).getSecondfenlei());
            items.add(map);
        }

        return items;
    }

    /**
     * Here "fenlei" holds the third category and "miaoshu" holds the second, unlike initFirstdata.
     */
    public ArrayList<HashMap> inittwodata(List<Etingshulist> data) {
        ArrayList<HashMap> items = new ArrayList<HashMap>();
        for (int i = 0; i < data.size(); i++) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("images", data.get(i).getTupian());
            map.put("fenlei", data.get(i).getThreefenlei());
            map.put("miaoshu", data.get(i).getSecondfenlei());
            items.add(map);
        }
        return items;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View view, int position,
                            long id) {
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    public void initgridview(List<Etingshulist> data) {
        View localView = LayoutInflater.from(getActivity()).inflate(
                R.layout.tuijiangridview_2x3, null);
        mtextView1 = (TextView) localView.findViewById(R.id.mtextView);
        // The title comes from the first entry's first category. An empty list leaves the text as
        // inflated.
        if (data.size() > 0) {
            mtextView1.setText(data.get(0).getFirstfenlei());
        }
        LinearLayout mLinearLayout = (LinearLayout) localView
                .findViewById(R.id.mtwogridview);
        EMyGridView mgridview1 = (EMyGridView) localView
                .findViewById(R.id.share_grroup);
        mgridview1.setAdapter(new ETuijianGridViewAdapter(getActivity(),
                inittwodata(data)));
        mgridview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position, long id) {
                if (!ENetworkUtils.isNetworkAvailable(getActivity())) {
                    Toast.makeText(getActivity(), "网络不给力，检查下网络吧",
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent sublist = new Intent(getActivity(), EthreelistActivity.class);
                // data is the list passed in and also the list the adapter was built from, so
                // position maps to the same entry.
                sublist.putExtra("data", data.get(position).getThreefenlei());
                sublist.putExtra("tupian", data.get(position).getTupian());
                startActivity(sublist);
            }
        });
        layout.addView(mLinearLayout);
    }

    protected void sendRedirect1(Context context, String imagepath,
                                 String title, ArrayList<KMusicItem> lists) {

        EUIHelper.startsublistActivity1(context, imagepath, title, lists);
    }

    protected void sendRedirect_dh1(Context context, String imagepath,
                                    String title, ArrayList<KMusicItem> lists) {
        EUIHelper.startsubdhlistActivity(context, imagepath, title, lists);
    }

    /**
     * 从数据中取出指定分类的条目
     *
     * @param file
     * @param category
     * @return
     */
    protected ArrayList getAllDatas1(String file, int category) {
        // Reads the list through Ereadjson.getMlist with 0, keeps the items whose getWcategory
        // equals category, and converts each with KMusicItem.frommlist. The mlist1 field is
        // overwritten as a side effect.
        ArrayList<KMusicItem> datas = new ArrayList<KMusicItem>();
        mreadjson = new Ereadjson();
        mlist1 = mreadjson.getMlist(file, 0);
        for (int i = 0; i < mlist1.size(); i++) {
            if (mlist1.get(i).getWcategory() == category) {
                datas.add(KMusicItem.frommlist(mlist1.get(i)));
            }
        }
        return datas;
    }

    /**
     * 把第一页的数据展示出来
     *
     * @param file
     * @param fenlei
     * @return
     */
    protected ArrayList getFistDatas(String file, int fenlei) {
        // Each map carries "images" and "titles" for one item read by getMlist(file, fenlei). The
        // mlist1 field is overwritten.
        ArrayList<HashMap> items = new ArrayList<HashMap>();
        mreadjson = new Ereadjson();
        mlist1 = mreadjson.getMlist(file, fenlei);
        for (int i = 0; i < mlist1.size(); i++) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("images", mlist1.get(i).getImages());
            map.put("titles", mlist1.get(i).getName());
            items.add(map);
        }
        return items;
    }

    protected void sendRedirectmusic(Context context, int position,
                                     ArrayList<KMusicItem> lists) {

        EUIHelper.startMusicActivity1(context, position, lists);
    }

    /**
     * Its onItemClick has an empty body. The two redirect helpers delegate to the same EUIHelper
     * calls as the outer fragment's.
     */
    class ItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                long arg3) {
        }

        protected void sendRedirect1(Context context, String imagepath,
                                     String title, ArrayList<KMusicItem> lists) {

            EUIHelper.startsublistActivity1(context, imagepath, title, lists);
        }

        protected void sendRedirect_dh1(Context context, String imagepath,
                                        String title, ArrayList<KMusicItem> lists) {

            EUIHelper.startsubdhlistActivity(context, imagepath, title, lists);
        }

    }


}
