/*
 * Builds a home tab around a vertical RecyclerView filled from one network request. onCreateView
 * records the screen width, starts the request with fixed arguments and registers a callback. That
 * callback copies the delivered list into networkdata and sets up the recycler. The outer adapter
 * always shows ten rows: row 0 is a horizontal strip and rows 1–9 are three-column grids, each
 * holding only the items whose getFenye() equals the row index. Image tiles are square, a third of
 * the screen width, and the strip's scroll offset survives detach in a fragment field. Other
 * methods build category grids and a banner, read JSON lists and open screens.
 */
package kaixin.meishi_6.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kaixin.meishi_6.EApplicationController;
import kaixin.meishi_6.EBean.KMusicItem;
import kaixin.meishi_6.ECeshiView;
import kaixin.meishi_6.EFirstImplementionsActivity;
import kaixin.meishi_6.ELayoutGridView;
import kaixin.meishi_6.EMyGridView;
import kaixin.meishi_6.ESearchActivity;
import kaixin.meishi_6.ESlideViewPger;
import kaixin.meishi_6.EUIHelper;
import kaixin.meishi_6.EthreelistActivity;
import kaixin.meishi_6.R;
import kaixin.meishi_6.mdoel.EZuowen;
import kaixin.meishi_6.ryryclyview.EBaseHolder;
import kaixin.meishi_6.ryryclyview.EDataInfor;
import kaixin.meishi_6.serializable.Etingshulist;
import kaixin.meishi_6.utils.EGetNetworkData;
import kaixin.meishi_6.utils.ENetworkUtils;
import kaixin.meishi_6.utils.Ereadjson;

public class ERyHomeTabFragment extends Fragment implements AdapterView.OnItemClickListener{
    public EFirstImplementionsActivity mActivity;
    private View localView;
    private EDataInfor data;//数据
    private Ereadjson mreadjson;//从json中读取数据
    private LinearLayout layout;
    private ProgressBar loading;
    /**
     * The handler only acts on MSG_IS_OK. Its obj must be non-null, because toString()
     * is called on it before parsing.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Object object = msg.obj;
            if (msg.what == MSG_IS_OK) {
                initdata(object.toString());//处理数据
            }
        }
    };
    private ECeshiView mceshiview1;

    private String mfile1;


    private ESlideViewPger mSlideViewPger1;
    private final static int MSG_IS_OK = 1;
    private final static int MSG_IS_GEN = 2;
    private final static int MSG_IS_FAIL = 0;


    private int currentIndex1;
    private ImageView[] points1;
    private ELayoutGridView mLayoutGridView;


    /**
     * Holds the full result of the latest network callback. It is replaced wholesale on each
     * delivery, and fenleidata reads it for every row bind.
     */
    List<Etingshulist>networkdata=new ArrayList<>();
    /**
     * Scratch buffer that fenleidata clears and refills on every call, so its contents are only
     * valid until the next row is bound.
     */
    List<Etingshulist>fenleidatas=new ArrayList<>();

    private static final int[] images = { R.drawable.ziren1,
            R.drawable.jiaotong1, R.drawable.dongwu1,R.drawable.shucai1, };
    private EGetNetworkData mtingshudata;
    private ImageLoader imageLoader;
    private TextView textView2;

    private ScrollView mscrollView2;
    private List<EMlist> entries=new ArrayList<EMlist>();
    /**
     * Receives one string per network item's fenye, then removeDuplicate reduces it in place to
     * the distinct values in first-seen order.
     */
    List<String> quchonglist=new ArrayList<>();

    private XRecyclerView recyclerView;
    private RecyclerView recylcerview;
    /**
     * Six labels that the top grid and the banner index by click position, so those positions must
     * stay in 0–5 or an ArrayIndexOutOfBoundsException follows.
     */
    private String[] firstfenlei={"热门小说","汽车","情感治愈","精华阅读","排行榜","听单分享"};

    /**
     * Three labels that fill each 2x3 grid and are looked up by click position, so those positions
     * must stay in 0–2.
     */
    private String[] threefenlei={"自我防护","疫情辟谣","情感治愈"};

    List<EZuowen> mzuowen1=new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; localView is the root that later findViewById calls,
        // including the one in initRecyclerView, search in.
        localView = inflater.inflate(R.layout.activity_ryry, container, false);
        // The loader comes from the application singleton and is handed to every ItemViewHolder
        // through NetworkImageView.setImageUrl.
        if (imageLoader == null) {
            imageLoader = EApplicationController.getInstance().getImageLoader();
        }
        // Runs before initdata, so screenWidth is already set when the callback builds the
        // recycler and its tiles are sized.
        basicParamInit();//初始化参数

        initdata();
        return localView;
    }

    //TODO 页面UI
    private void initRecyclerView() {
        recylcerview = localView.findViewById(R.id.recylcerview);

        // Each outer row is itself a RecyclerView, so the outer list stacks vertically while each
        // row picks its own horizontal or grid layout.
        recylcerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The adapter keeps no copy of the data; it reads networkdata each time a row is bound.
        recylcerview.setAdapter(new RecyclerViewAdapter());
    }

    private void initdata() {
        data=new EDataInfor();
        mtingshudata=new EGetNetworkData(getActivity());
        // Fixed query arguments. Results arrive through the callback registered on the next line,
        // not as a return value.
        mtingshudata.getResult("首页","","","1","0");
        setNetworkCallback();



    }

    private void basicParamInit() {
        DisplayMetrics metric = new DisplayMetrics();
        // Pixel width of the default display; getActivity() is dereferenced, so the fragment must
        // be attached.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
        screenWidth = metric.widthPixels;  // 屏幕宽度（像素）

    }
    /**
     * Picks the items of one row, where an item belongs to row N when getFenye() == N. Example:
     * fenye values [0, 1, 0] with position 0 yield the first and third items. A row with no match
     * gets an empty list and shows nothing.
     */
    private List<Etingshulist> fenleidata(List<Etingshulist>networkdata,int position){
        fenleidatas.clear();
        for (int i=0;i<networkdata.size();i++){
            if (networkdata.get(i).getFenye()==position){
                fenleidatas.add(networkdata.get(i));

            }
        }
    // 每一行各自持有一份数据，避免共用同一个列表
    return new ArrayList<>(fenleidatas);
    }
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Casts the host, so attaching this fragment to any other activity type throws
        // ClassCastException.
        mActivity = (EFirstImplementionsActivity) getActivity();
    }

    //TODO 用EntryActivity实现回调，达到从异步线程中获取值
    private void setNetworkCallback() {
        mtingshudata.setCallBack(new EGetNetworkData.EntryActivityCallback() {
            @Override
            public void showlayout() {
            }

            @Override
            public void entryactivity(List<Etingshulist>  mlist) {
                // Replaces rather than appends, so a repeated delivery does not duplicate items
                // within rows.
                networkdata.clear();
                networkdata.addAll(mlist);
                quchonglist.clear();
                // Collects each item's fenye as a string; for example, fenye 0,1,0,2 gives
                // "0","1","0","2" before deduplication.
                for (int i=0;i<networkdata.size();i++){
                    quchonglist.add(Integer.toString(networkdata.get(i).getFenye()));

                }

                //去除重复的数据的分类
                removeDuplicate(quchonglist);
                // The recycler is built only once data has arrived, so the first bind of each row
                // already finds its items. A later delivery builds a fresh adapter over the new
                // list.
                initRecyclerView();

            }

            @Override
            public void loadmoredata(List<Etingshulist> mlist) {
            }
        });
    }

    //轮播背景图
    public void initslideview(){
        mSlideViewPger1=new ESlideViewPger(getActivity());
        // A banner click opens EthreelistActivity with the label at the clicked position and a
        // fixed image URL.
        mSlideViewPger1.setonslidelister(new ESlideViewPger.setslidelister() {
            @Override
            public void onclick(int position) {
                Intent intent=new Intent(getActivity(),EthreelistActivity.class);
                intent.putExtra("data",firstfenlei[position]);
                intent.putExtra("tupian","http://images.example/ceshishuju.jpg");

                startActivity(intent);

            }

            @Override
            public List<Etingshulist> getinitimageview() {

                return null;
            }

        });

        // initUI runs after the listener is set, and the banner is then appended after any views
        // already in layout.
        mSlideViewPger1.initUI();
        layout.addView(mSlideViewPger1);

    }
    /**
     * 横向6个一级分类
     */
    public  void InitFirstUI(){
        // Inflated with no parent, so layout_ attributes on the XML root are ignored.
        View viewV=LayoutInflater.from(getActivity()).inflate(R.layout.tuijiangridview_1x6,null);
        LinearLayout mLinearLayout=viewV.findViewById(R.id.mfirstgridview);
        GridView mgridview=viewV.findViewById(R.id.mshare_grroup);
        ETujFirstGridViewAdapter mAdapter=new ETujFirstGridViewAdapter(getActivity(),initFirstdata());
        mgridview.setAdapter(mAdapter);
        mgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int positon, long id) {
                // The network check runs on each click; when offline, only a toast is shown and no
                // screen opens.
                if (!ENetworkUtils.isNetworkAvailable(getActivity())){
                    Toast.makeText(getActivity(),"网络不给力，检查下网络吧",Toast.LENGTH_SHORT).show();

                }else{

                    Intent intent=new Intent(getActivity(), ESearchActivity.class);
                    // Grid position maps straight to firstfenlei because initFirstdata built the
                    // six entries in the same order.
                    intent.putExtra("data",firstfenlei[positon]);

                    startActivity(intent);
                }
            }
        });



        layout.addView(mLinearLayout);
    }
    public ArrayList<HashMap> initFirstdata(){
        ArrayList<HashMap> arrayList=new ArrayList<>();
        // Six entries, one per firstfenlei label in order, all sharing the same placeholder image
        // URL.
        for (int j=0;j<6;j++){
            HashMap hashMap=new HashMap();
            hashMap.put("images","http://images.example/ceshishuju.jpg");
            hashMap.put("fenlei",firstfenlei[j]);

            arrayList.add(hashMap);
        }
        return arrayList;

    }
    public ArrayList<HashMap> inittwodata(){
        ArrayList<HashMap> arrayList=new ArrayList<>();
        // Three entries, one per threefenlei label; the loop bound must not exceed that array's
        // length of 3.
        for (int j=0;j<3;j++){
            HashMap hashMap=new HashMap();
            hashMap.put("images","http://images.example/ceshishuju.jpg");
            hashMap.put("fenlei",threefenlei[j]);

            arrayList.add(hashMap);
        }
        return arrayList;

    }
    public void initgridview() {

        // Ten passes, each appending one 2x3 grid section and one ELayoutGridView, so layout gains
        // twenty children.
        for (int i=0;i<10;i++){
            View viewV=LayoutInflater.from(getActivity()).inflate(R.layout.tuijiangridview_2x3,null);


            LinearLayout mLinearLayout=viewV.findViewById(R.id.mtwogridview);

            EMyGridView mgridview=viewV.findViewById(R.id.share_grroup);
            // Each pass gets its own adapter over a fresh inittwodata list, so all ten grids show
            // the same three labels.
            ETuijianGridViewAdapter mAdapter=new ETuijianGridViewAdapter(getActivity(),inittwodata());
            mgridview.setAdapter(mAdapter);
            mgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {


                @Override
                public void onItemClick(AdapterView<?> parent, View view, int positon, long id) {
                    if (!ENetworkUtils.isNetworkAvailable(getActivity())){
                        Toast.makeText(getActivity(),"网络不给力，检查下网络吧",Toast.LENGTH_SHORT).show();

                    }else{

                        Intent intent=new Intent(getActivity(), EthreelistActivity.class);
                        // The grid is filled from threefenlei, so the click opens the label at
                        // the same index there.
                        intent.putExtra("data",threefenlei[positon]);
                        intent.putExtra("tupian","http://images.example/ceshishuju.jpg");

                        startActivity(intent);
                    }
                }
            });



            layout.addView(mLinearLayout);
            mLayoutGridView=new ELayoutGridView(getActivity());
            mLayoutGridView.setongridlayoutlister(new ELayoutGridView.setgridlayoutlister() {
                @Override
                public int getlayout() {
                    return R.layout.tuijiangridview_2x3;
                }

                @Override
                public ArrayList<HashMap> gethashmapdata() {
                    // Three placeholder entries, each with an empty image path and a fixed title
                    // and description, independent of the network data.
                    ArrayList<HashMap> arrayList=new ArrayList<>();
                    for (int j=0;j<3;j++){
                        HashMap hashMap=new HashMap();
                        hashMap.put("images","");
                        hashMap.put("fenlei","小说");
                        hashMap.put("miaoshu","描述");

                        arrayList.add(hashMap);
                    }
                    return arrayList;
                }

                @Override
                public String gettextviewdata() {
                    return "精选";
                }

                @Override
                public void onclick(int position) {

                }
            });
            mLayoutGridView.TuiJianinitUI();


            layout.addView(mLayoutGridView);
        }


    }






    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * Replaces mzuowen1 with the list parsed from the message text; the preceding clear empties
     * the old list object, not the new one.
     */
    private void initdata(String object) {
        mzuowen1.clear();
        mzuowen1=Ereadjson.getzwlist(object);

    }


    /**
     * Sets the ListView height to fit every row. For example, three 100px rows with a 2px divider
     * give 300 + 2*2 = 304px. Each row view is created and measured, so cost grows with adapter
     * size. A null list or adapter leaves the height unchanged.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        //如果传入的listview为空，直接返回
        if (listView == null) {
            return;
        }
        // 获取listview的adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        //所有子项的实际内容的高度
        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {  //listAdapter.getCount()返回数据项的数目
            // Passing null as convertView makes the adapter build a fresh view per row. measure(0,
            // 0) uses UNSPECIFIED specs, so each row reports its natural height.
            View listItem = listAdapter.getView(i, null, listView);
            // 计算子项View 的宽高
            listItem.measure(0, 0);
            // 统计所有子项的总高度
            totalHeight += listItem.getMeasuredHeight();
        }

        // getLayoutParams() is null until the list has a parent or assigned params, so this must
        // be called after that.
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // With an empty adapter there is no divider, so the height is zero.
        params.height = totalHeight+ (listView.getDividerHeight() * Math.max(listAdapter.getCount() - 1, 0));
        //listView.getDividerHeight()获取子项间分隔符占用的高度
        //params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }





    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }



    /**
     * Thin forwarders to EUIHelper, passing the same arguments through.
     */
    protected void sendRedirect1(Context context,
                                 String imagepath,String title,
                                 ArrayList<KMusicItem> lists) {
        EUIHelper.startsublistActivity1(context,imagepath,title,lists);
    }
    protected void sendRedirect_dh1(Context context,
                                    String imagepath,String title,
                                    ArrayList<KMusicItem> lists) {
        EUIHelper.startsubdhlistActivity(context,imagepath,title,lists);
    }

    /**
     * Loads every entry with getMlist(file, 0) and keeps those whose getWcategory() equals
     * category, converted by KMusicItem.frommlist. Example: categories [1, 2, 1] with category 1
     * keep the first and third. It overwrites the shared mlist1 and mreadjson fields.
     */
    protected ArrayList getAllDatas1(String file,int category) {
        ArrayList<KMusicItem> items=new ArrayList<>();
        mreadjson=new Ereadjson();
        mlist1=mreadjson.getMlist(file,0);
        for (int i =0;i<mlist1.size();i++){
            if (mlist1.get(i).getWcategory()==category){
                items.add(KMusicItem.frommlist(mlist1.get(i)));
            }

        }

        return items;
    }
    /**
     * Shared result of the last getAllDatas1 or getFistDatas call; each call overwrites it.
     */
    private List<EMlist> mlist1=new ArrayList<EMlist>();
    /**
     * Set in basicParamInit; ItemViewHolder divides it by 3 to get the tile size.
     */
    private int screenWidth;
    /**
     * Builds one map per entry with the keys images and titles; like getAllDatas1, it overwrites
     * mlist1 and mreadjson.
     */
    protected ArrayList getFistDatas(String file,int fenlei){
        ArrayList <HashMap>list=new ArrayList<>();
        mreadjson=new Ereadjson();
        mlist1=mreadjson.getMlist(file,fenlei);
        for (int i=0;i<mlist1.size();i++) {
            HashMap map = new HashMap();
            map.put("images", mlist1.get(i).getImages());
            map.put("titles", mlist1.get(i).getName());
            list.add(map);
        }
        return list;
    }

    protected void sendRedirectmusic(Context context,
                                     int position,
                                     ArrayList<KMusicItem> lists) {
        EUIHelper.startMusicActivity1(context,position,lists);
    }




    /**
     * Click listener whose onItemClick is empty; it carries copies of the outer forwarding
     * helpers.
     */
    class ItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {

        }
        protected void sendRedirect1(Context context,
                                     String imagepath,String title,
                                     ArrayList<KMusicItem> lists) {
            EUIHelper.startsublistActivity1(context,imagepath,title,lists);
        }
        protected void sendRedirect_dh1(Context context,
                                        String imagepath,String title,
                                        ArrayList<KMusicItem> lists) {
            EUIHelper.startsubdhlistActivity(context,imagepath,title,lists);
        }
    }




    //去除重复数据
    public static List<String> removeDuplicate(List<String> list) {
        // LinkedHashSet keeps first-seen order while dropping repeats, so ["0","1","0","2"]
        // becomes ["0","1","2"]. The passed list is changed in place and also returned.
        Set set = new LinkedHashSet<String>();
        set.addAll(list);
        list.clear();
        list.addAll(set);
        return list;
    }


    /**
     * One image tile, used by both the grid rows and the horizontal strip.
     */
    private class ItemViewHolder extends EBaseHolder<Etingshulist> {
        private NetworkImageView imageview_item;

        public ItemViewHolder(int layoutId, ViewGroup container, int viewType) {
            super(layoutId, container, viewType);
            imageview_item = (NetworkImageView) itemView.findViewById(R.id.itemImageNetworkGrid);
            ViewGroup.LayoutParams layoutParams = imageview_item.getLayoutParams();
            // Integer division, so a 1080px screen gives 360px tiles and a 1081px screen also
            // gives 360px; three tiles fit one grid row.
            layoutParams.width = screenWidth / 3;
            layoutParams.height = screenWidth / 3;
            imageview_item.setLayoutParams(layoutParams);
        }

        @Override
        public void refreshData(Etingshulist data, final int position) {
            // Volley loads the URL through the shared loader. The toast reports the position
            // inside this row, not the outer row index.
            imageview_item.setImageUrl(data.getTupian(), imageLoader);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(getActivity(), "position:" + position, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    private class EGridviewHolder extends EBaseHolder<List<Etingshulist>> {
        private RecyclerView item_recyclerview;
        /**
         * Column count of the inner grid; with tiles screenWidth/3 wide, one grid row spans the
         * screen width.
         */
        private final int ONE_LINE_SHOW_NUMBER = 3;
        private List<Etingshulist> data;

        public EGridviewHolder(int viewId, ViewGroup container, int viewType) {
            super(viewId, container, viewType);
            item_recyclerview = (RecyclerView) itemView.findViewById(R.id.item_recyclerview);
        }

        @Override
        public void refreshData(List<Etingshulist> data, int position) {
            super.refreshData(data, position);
            // The inner adapter reads this field, so it must be set before the adapter is attached
            // below.
            this.data = data;
            // A new layout manager and adapter are created on every bind, so a recycled holder
            // shows only the newly bound row's items.
            item_recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), ONE_LINE_SHOW_NUMBER, GridLayoutManager.VERTICAL, false));
            item_recyclerview.setAdapter(new GridAdapter());
        }

        private class GridAdapter extends RecyclerView.Adapter<EBaseHolder> {

            @Override
            public EBaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ItemViewHolder(R.layout.item_x2_imageview, parent, viewType);
            }

            @Override
            public void onBindViewHolder(EBaseHolder holder, int position) {
                holder.refreshData(data.get(position), position);
            }

            @Override
            public int getItemCount() {
                return data.size();
            }
        }
    }

    private class HorizontalViewHolder extends EBaseHolder<List<Etingshulist>> {
        private RecyclerView hor_recyclerview;
        private List<Etingshulist> data;
        /**
         * Running sum of dx since the last save, which gives the strip's horizontal offset.
         */
        private int scrollX;
        /**
         * False means the saved offset has not yet been reapplied; saveStateWhenDestory resets it
         * to false.
         */
        private boolean isLoadLastState = false;

        public HorizontalViewHolder(int viewId, ViewGroup container, int viewType) {
            super(viewId, container, viewType);
            hor_recyclerview = (RecyclerView) itemView.findViewById(R.id.item_recyclerview);
            hor_recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // On the first scroll event after a save, this jumps by the saved offset. The
                    // flag is set before scrollBy, so scroll events raised by that jump do not
                    // trigger another restore. The jump's dx still adds into scrollX.
                    if (!isLoadLastState) {
                        isLoadLastState = true;
                        hor_recyclerview.scrollBy(HORIZONTAL_VIEW_X, 0);
                    }
                    scrollX += dx;
                }
            });
        }

        @Override
        public void refreshData(List<Etingshulist> data, int position) {
            // The adapter is replaced on each bind; the saved offset is reapplied on the next
            // scroll event, not here.
            this.data = data;
            hor_recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            hor_recyclerview.setAdapter(new HorizontalAdapter());
        }

        private class HorizontalAdapter extends RecyclerView.Adapter<EBaseHolder> {

            @Override
            public EBaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ItemViewHolder(R.layout.item_x2_imageview, parent, viewType);
            }

            @Override
            public void onBindViewHolder(EBaseHolder holder, int position) {
                holder.refreshData(data.get(position), position);
            }

            @Override
            public int getItemCount() {
                return data.size();
            }
        }

        /**
         * Called on detach. It moves the offset into the fragment-wide HORIZONTAL_VIEW_X and
         * rearms the restore. Example: scrolls of 120 and 80 save 200, and the next first scroll
         * event jumps 200px along.
         */
        public void saveStateWhenDestory() {
            HORIZONTAL_VIEW_X = scrollX;
            isLoadLastState = false;
            scrollX = 0;
        }
    }

    private class RecyclerViewAdapter extends RecyclerView.Adapter<EBaseHolder> {
        /**
         * View type codes. getItemViewType returns only these two, so the null return in
         * onCreateViewHolder is not reached.
         */
        private final int HORIZONTAL_VIEW = 1000;
        private final int GRID_VIEW = 1002;

        @Override
        public EBaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case HORIZONTAL_VIEW:
                    return new HorizontalViewHolder(R.layout.item_recyclerview, parent, viewType);
                case GRID_VIEW:
                    return new EGridviewHolder(R.layout.item_recyclerview, parent, viewType);
            }
            return null;
        }

        @Override
        public void onBindViewHolder(EBaseHolder holder, int position) {
            // Both branches give the row the items whose fenye equals its adapter position.
            if (holder instanceof HorizontalViewHolder) {
                ((HorizontalViewHolder) holder).refreshData(fenleidata(networkdata,position), position);
            } else if (holder instanceof EGridviewHolder) {
                ((EGridviewHolder) holder).refreshData(fenleidata(networkdata,position), position);
            }
        }

        @Override
        public void onViewAttachedToWindow(EBaseHolder holder) {
            Log.i("tabdemo", "onViewAttachedToWindow:" + holder.getClass().toString());
        }

        @Override
        public void onViewDetachedFromWindow(EBaseHolder holder) {
            Log.i("tabdemo", "onViewDetachedFromWindow:" + holder.getClass().toString());
            // Saving on detach lets a strip that was scrolled off screen and rebound resume at its
            // previous offset.
            if (holder instanceof HorizontalViewHolder) {
                ((HorizontalViewHolder) holder).saveStateWhenDestory();
            }
        }
        @Override
        public int getItemViewType(int position) {


            // Row 0 is the strip and every other row is a grid; the final else cannot be reached
            // because positions are never negative.
            if (position==0) {
                return HORIZONTAL_VIEW;
            } else if (position>=1) {
                return GRID_VIEW;
            } else {
                return GRID_VIEW;
            }

        }

        @Override
        public int getItemCount() {
            // Fixed at ten rows regardless of networkdata; a row whose index matches no item's
            // fenye binds an empty list.
            return 10;
        }
    }
    /**
     * Shared by all HorizontalViewHolder instances of this fragment, so only one strip offset is
     * remembered at a time.
     */
    private int HORIZONTAL_VIEW_X = 0;


}
