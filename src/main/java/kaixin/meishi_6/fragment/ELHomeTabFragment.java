/*
 * Builds a home tab screen from one network request. The fragment inflates its layout once, asks
 * EGetNetworkData for the "首页" data and, when the callback delivers the list, splits it by
 * first-level category using the shouye labels. The "轮播" items feed a slide pager, the "推荐" items
 * feed a top row of tags, and each remaining label gets a list or grid section, all appended in
 * label order to the "box" container. A tap on any item first checks connectivity, then opens a
 * detail activity with that item's category and image. The host must be an
 * EFirstImplementionsActivity, because onAttach casts to it and the loading indicator is driven
 * through it.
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
import android.widget.ImageView;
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
import kaixin.meishi_6.ELMyListView;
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
 * The fragment is its own item-click listener, but that onItemClick body is empty; the working
 * click handling sits in anonymous listeners created for each section.
 */
public class ELHomeTabFragment extends Fragment implements AdapterView.OnItemClickListener {
	public ImageLoader imageLoader;
	private Ereadjson mreadjson;
	private List<EMlist> mlist1 = new ArrayList<EMlist>();
	private ArrayList myADList1;
	private LinearLayout mLinearLayout;
	private View localView;// 创建 1个主视图
	private ELayoutGridView mLayoutGridView;// 九宫格
	private ViewPager viewPager; // 滑动组件
	private ArrayList<View> views;
	
	/**
	 * Items whose first category is shouye[0]. The slide pager reads this same list instance
	 * through getinitimageview, so it is cleared and refilled in place, never replaced.
	 */
	private  List<Etingshulist> sliderimages = new ArrayList<Etingshulist>();
	
	/**
	 * Items for shouye[1]. Both initFirstdata and the top-row click handler read this list, so
	 * grid positions match indexes here.
	 */
	private  List<Etingshulist> tuijiandata = new ArrayList<Etingshulist>();
	//首页将数据按首页的标签分，第一个为轮播图
	private  List<Etingshulist> fenleidata = new ArrayList<Etingshulist>();
	/**
	 * The index decides the role: 0 feeds the slider and 1 feeds the tag row; in the callback,
	 * indices 2, 3, 4, 7 and 8 become list sections, while 5 and 6 become grid sections.
	 */
	private String[] shouye = new String[] { "轮播", "推荐", "读书", "情话", "日谈公园", "小说",
	    "睡前故事", "勇敢走下去", "其实我还好"};
	
	/**
	 * Assigned in onAttach, which the fragment lifecycle runs before onCreateView, so it is
	 * already set when onCreateView toggles the loading indicator.
	 */
	public EFirstImplementionsActivity mActivity;

	private ImageView[] points1;// 点 集合

	private int currentIndex1;// 当前点位置

	private int InsertNum1;// 九宫格的位置

	private int itemShowNum1;

	private ESlideViewPger mSlideViewPger1;
	//选项卡请求网络数据的视图
	 private XRecyclerView recyclerView;
	 private ProgressBar loading;
	 private EGetNetworkData mtingshudata;
	 private EGridViewAdapter adapter; 
	 private EOGridViewAdapter oadapter;
	 private LinearLayout layout;
	 private TextView mtextView;
	 /**
	  * Holds the last full result: the callback copies into it with clear and addAll, and
	  * loadmoredata appends to it.
	  */
	 public  List<Etingshulist> networkdata = new ArrayList<Etingshulist>();//用于网络保存数据
	 private GridView ogridView1;
	 private LinearLayout mLineargvLayout1;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// 初始化数据
		// 添加选项卡物品的视图
		
		if(localView==null){
		    localView = inflater.inflate(R.layout.main_tab2_fragment, container, false);
			views = new ArrayList<View>();
			
			loading = (ProgressBar)localView.findViewById(R.id.loading);
			layout = (LinearLayout)localView.findViewById(R.id.box);
			if (imageLoader == null)
			 
			imageLoader = EApplicationController.getInstance().getImageLoader();
		
		 mtingshudata = new EGetNetworkData(getActivity());
	  	 mActivity.showloading(false);	
		// The response is handled by the callback that setNetworkCallback registers just below.
		mtingshudata.getResult("首页","","","1","0"); //请求网络数据
			
		setNetworkCallback();

		}
		// A cached view may still belong to the container of an earlier view creation. It is
		// detached here because the framework throws when asked to add a view that already has a
		// parent.
		ViewGroup parent = (ViewGroup) localView.getParent();
			   if(parent!=null)
			   {   
				   mActivity.showloading(false);
				parent.removeView(localView);
			}
		return localView;
	}
	@Override
    public void onAttach(Activity activity) 
    { 
      super.onAttach(activity); 
	
      // Casts the host, so attaching this fragment to any other activity type throws
      // ClassCastException.
      mActivity = (EFirstImplementionsActivity) getActivity(); 
      
    } 
	
	//将数据按首页的标签分
	 private List<Etingshulist> fenleidata(List<Etingshulist> networkdata,String shouye){
		      // Returns a new list of the items whose first category equals the label, in their
		      // original order; for categories 轮播, 推荐, 读书, 轮播 and label 轮播, it returns the first
		      // and fourth items. Each getFirstfenlei must be non-null, because equals is called
		      // on it.
		      List<Etingshulist>  fenleidatas = new ArrayList<Etingshulist>();
		      fenleidatas.clear();
		      for(int i=0; i < networkdata.size();i++){
		    	  
		    	  if(networkdata.get(i).getFirstfenlei().equals(shouye)){
			    	  fenleidatas.add(networkdata.get(i));
				      }
			  
		      }
		return fenleidatas;
		      
	 }
	 
	 /**
	  * Registers the three callbacks EGetNetworkData invokes; entryactivity builds the whole
	  * screen from a fresh result.
	  */
	 private void setNetworkCallback(){
		//设置返回数据的回调
			    mtingshudata.setCallBack(new EGetNetworkData.EntryActivityCallback() {
			    public void entryactivity( List<Etingshulist> networkdata) {			 
			    	// A result that arrives after the fragment has left its activity is dropped.
			    	if (getActivity() == null) return;
			    	// The outer-class qualifier is needed because the parameter has the same name
			    	// as the field; the copy lets the sections and loadmoredata share one list.
			    	ELHomeTabFragment.this.networkdata.clear();
			    	ELHomeTabFragment.this.networkdata.addAll(networkdata);
					sliderimages.clear();
					tuijiandata.clear();		
					// Refilling these lists in place means the slide pager's getinitimageview
					// keeps returning the current contents.
					sliderimages.addAll(fenleidata(ELHomeTabFragment.this.networkdata,shouye[0]));//轮播
					tuijiandata.addAll(fenleidata(ELHomeTabFragment.this.networkdata,shouye[1]));//顶部推荐标签
					//拆分类后将数据加进去
					//放置slide滑动图板
					if (!sliderimages.isEmpty()) initslideview();
					//放置推荐标签
					InitFirstUI();
					// Sections are appended below the slider and tag row in label order. For
					// example, index 5, "小说", is not among 2, 3, 4, 7, 8, so it becomes a 2x3
					// grid, while index 7 becomes a list. A label with no items still gets a
					// section.
					for(int i=2;i<shouye.length;i++){
						
					  if(i==2||i==4||i==3||i==7||i==8){
							  
						  initlistview(fenleidata(ELHomeTabFragment.this.networkdata,shouye[i]));	  
					  }
					  else{
						  
						  initgridview(fenleidata(ELHomeTabFragment.this.networkdata,shouye[i]));
					  }
					}
					mActivity.showloading(false);	 
					
				}
			    // Inside this anonymous class, networkdata names the fragment field, so the extra
			    // items are appended to the shared list before the adapter and the recycler view
			    // are notified.
			    public void loadmoredata( List<Etingshulist> networkmoredata){
			    	//将网络数据加进去
			 
			    	networkdata.addAll(networkmoredata);	    	  
			    	adapter.notifyDataSetChanged();
			    	recyclerView.loadMoreComplete();
			    }
			      //显示布局
							    public void showlayout() {
							      // The null checks let this run before the adapter or recycler
							      // view has been created.
							      if (adapter != null){
							    	  adapter.notifyDataSetChanged();
							      }

							      if(recyclerView!=null){
							     recyclerView.refreshComplete();
							      }
							      
							      //显示布局
							      if(mActivity!=null){
							     mActivity.showloading(false);}
							  
				}
			 });  
	 }
	//1.**************************************************************************** 一个图板
	public void initslideview(){
		// A new pager is created and appended on each call, so it lands wherever the container
		// currently ends; the callback calls this before the tag row, so the slider sits on top.
		mSlideViewPger1 = new ESlideViewPger(getActivity());
	
	    mSlideViewPger1.setonslidelister(new ESlideViewPger.setslidelister() {
			
			@Override
			public void onclick(int i) {
				  // The index i is used against sliderimages, so it must be a position within that
				  // list.
				  Intent intent = new Intent(getActivity(), EthreelistActivity.class);
				  intent.putExtra("data", sliderimages.get(i).getThreefenlei());
				  intent.putExtra("tupian", sliderimages.get(i).getTupian());
	              startActivity(intent);
				
			}

			@Override
			public List<Etingshulist> getinitimageview() {
				return sliderimages;
			}
		});
	mSlideViewPger1.initUI();
	layout.addView(mSlideViewPger1);
	}
	//顶部一列标签的控件
	public void InitFirstUI(){
		// The layout is inflated without a parent, and the inner LinearLayout found by id is what
		// gets appended to the container.
		View viewV = LayoutInflater.from(getActivity()).inflate(R.layout.tuijiangridview_1x6,null);
		LinearLayout mLinearLayout = (LinearLayout) viewV.findViewById(R.id.mfirstgridview);
	      GridView mgridview = (GridView) viewV.findViewById(R.id.mshare_grroup);
	
	  mgridview.setAdapter(new ETujFirstGridViewAdapter(getActivity(), initFirstdata()));

	  mgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	  @Override
	  
	  public void onItemClick(AdapterView<?> parent, View view, int positon, long id) {
		  // Without a connection, the tap only shows a toast and opens nothing.
		  if(!ENetworkUtils.isNetworkAvailable(getActivity())){
			  Toast.makeText(getActivity(), "网络不给力，检查下网络吧", Toast.LENGTH_SHORT).show();//提示用户
			  return;
		  }else{
		  Intent intent = new Intent(getActivity(), ESecFlActivity.class);
		  // Sends every tag's second category plus the tapped index; with tags A, B, C and a tap
		  // on the second one, position is 1 and data is [A, B, C].
		  String[] data = new String[tuijiandata.size()];
		  for(int i =0; i < tuijiandata.size();i++){
			   data[i] =tuijiandata.get(i).getSecondfenlei();
		  }
		 
		  intent.putExtra("position", positon);
		  intent.putExtra("data", data);	
		    startActivity(intent);
		  
		  }
	  }
});
			 layout.addView(mLinearLayout);
	}
	public ArrayList<HashMap> initFirstdata(){
	// Builds one raw HashMap per tag, with "images" holding the picture and "fenlei" the second
	// category, in tuijiandata order; the grid positions follow this order.
	ArrayList<HashMap> pictures = new ArrayList<HashMap>();

	  int j = 0;

	  for (; j < tuijiandata.size(); j++) {

		  HashMap map = new HashMap();

	     map.put("images",  tuijiandata.get(j).getTupian());

	    
	map.put("fenlei", tuijiandata.get(j).getSecondfenlei());

	  pictures.add(map);

	   }
	  return pictures;
	}
	//initgridview
	public ArrayList<HashMap> inittwodata(List<Etingshulist> innernetworkdata){
		 // Same shape as initFirstdata, except "fenlei" carries the third category and "miaoshu"
		 // the second, for the section adapters.
		 ArrayList<HashMap> pictures = new ArrayList<HashMap>();
		 	    int j = 0;

		 	    for (; j < innernetworkdata.size(); j++) {

		 	      HashMap map = new HashMap();

		 	      map.put("images",  innernetworkdata.get(j).getTupian());

		 	    map.put("fenlei", innernetworkdata.get(j).getThreefenlei());
		 	   map.put("miaoshu", innernetworkdata.get(j).getSecondfenlei());
		 	    pictures.add(map);

		 	    }
		 	  return pictures;
	}
	
	public void initgridview(List<Etingshulist> threedata){
		View viewV = LayoutInflater.from(getActivity()).inflate(R.layout.tuijiangridview_2x3,null);
		// Each section overwrites mtextView, so afterwards it refers to the last section built.
		mtextView = (TextView) viewV.findViewById(R.id.mtextView);
		// The title comes from the first item's first category, which equals the label the list
		// was filtered by; an empty list leaves the layout's own text.
		if(threedata.size()>0){
		mtextView.setText(threedata.get(0).getFirstfenlei());}
		LinearLayout mLinearLayout = (LinearLayout) viewV.findViewById(R.id.mtwogridview);
	     EMyGridView mgridview = (EMyGridView) viewV.findViewById(R.id.share_grroup);
	
	  mgridview.setAdapter(new ETuijianGridViewAdapter(getActivity(), inittwodata(threedata)));

	  mgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

		  @Override
		  
		  public void onItemClick(AdapterView<?> parent, View view, int positon, long id) {
			  if(!ENetworkUtils.isNetworkAvailable(getActivity())){
				  Toast.makeText(getActivity(), "网络不给力，检查下网络吧", Toast.LENGTH_SHORT).show();//提示用户
				  return;
			  }else{
			 
			  Intent intent = new Intent(getActivity(), EthreelistActivity.class);
			  // threedata is the list captured from this call, so each section's clicks index into
			  // its own items.
			  intent.putExtra("data", threedata.get(positon).getThreefenlei());
			  intent.putExtra("tupian", threedata.get(positon).getTupian());
		    startActivity(intent);
			  }
			  }
	});
			 layout.addView(mLinearLayout);
	}
	
	public void initlistview(List<Etingshulist> threedata){
		 View viewV = LayoutInflater.from(getActivity()).inflate(R.layout.tuijianlistview,null);
		 mtextView = (TextView) viewV.findViewById(R.id.mtextView);
		 if(threedata.size()>0){
		mtextView.setText(threedata.get(0).getFirstfenlei());}
		LinearLayout mLinearLayout = (LinearLayout) viewV.findViewById(R.id.mlistview);
	     ELMyListView  mlistview = (ELMyListView) viewV.findViewById(R.id.EFlowLayout);
	     // Built from the same maps as the grid sections, but shown as a list.
	     mlistview.setAdapter(new EListViewAdapter(getActivity(),inittwodata(threedata),1));
	     mlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	    	  @Override
	    	  
	    	  public void onItemClick(AdapterView<?> parent, View view, int positon, long id) {
	    		  if(!ENetworkUtils.isNetworkAvailable(getActivity())){
					  Toast.makeText(getActivity(), "网络不给力，检查下网络吧", Toast.LENGTH_SHORT).show();//提示用户
					  return;
				  }else{
	    		  Intent intent = new Intent(getActivity(), EthreelistActivity.class);
	    		  intent.putExtra("data", threedata.get(positon).getThreefenlei());
	    		  intent.putExtra("tupian", threedata.get(positon).getTupian());
	    		    startActivity(intent);
	    		  
	    		  }
	    		  }
	});
	     layout.addView(mLinearLayout);		 
	}
	@Override
	public void onStart() {
		super.onStart();
		
	}

	/**
	 * Every method in this inner listener has an empty body, so an instance of it reacts to
	 * nothing.
	 */
	class ItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		}

		protected void sendRedirect1(Context context, String imagepath, String title, ArrayList<KMusicItem> lists) {

		}

		protected void sendRedirect_dh1(Context context, String imagepath, String title, ArrayList<KMusicItem> lists) {

		}
	}
   //获取数据
	protected ArrayList getAllDatas1(String a, int wcategory) {
		ArrayList<KMusicItem> musicitems = new ArrayList<KMusicItem>();
		mreadjson = new Ereadjson();
		// Reads the list for key a with category argument 0 and stores it in mlist1. Only entries
		// whose getWcategory equals wcategory are kept, converted through KMusicItem.frommlist;
		// for categories 1, 2, 1 and wcategory 1, two items are returned.
		mlist1 = mreadjson.getMlist(a, 0);
		for (int j = 0; j < mlist1.size(); j++) {
			if (mlist1.get(j).getWcategory() == wcategory)
				musicitems.add(KMusicItem.frommlist(mlist1.get(j)));
		}

		return musicitems;
	}

	protected void sendRedirect1(Context context, String imagepath, String title, ArrayList<KMusicItem> lists) {
	}

	protected void sendRedirect_dh1(Context context, String imagepath, String title, ArrayList<KMusicItem> lists) {
	}

	protected ArrayList getFistDatas(String a, int Fistwcategory) {
		ArrayList<HashMap> pictures = new ArrayList<HashMap>();
		mreadjson = new Ereadjson();
		// Unlike getAllDatas1, the category goes straight to getMlist and no filtering follows.
		// Each entry becomes a map with "images" and "titles" keys, and mlist1 is overwritten here
		// too.
		mlist1 = mreadjson.getMlist(a, Fistwcategory);
		int j = 0;

		for (; j < mlist1.size(); j++) {
			HashMap map = new HashMap();
			map.put("images", mlist1.get(j).getImages());
			map.put("titles", mlist1.get(j).getName());
			pictures.add(map);

		}
		return pictures;
	}

	// 跳转音乐类
	protected void sendRedirectmusic(Context context, int position, ArrayList<KMusicItem> musicitems) {

		// Passes the context, position and list straight to EUIHelper.startMusicActivity1.
		EUIHelper.startMusicActivity1(context, position, musicitems);

	}

	/**
	 * Required by the interface the fragment implements; its body is empty.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	}

}
