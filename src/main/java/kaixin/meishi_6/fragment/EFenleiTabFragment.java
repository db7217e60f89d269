/*
 * Builds a category tab whose content is assembled at runtime from one network request. The view
 * is inflated once and kept across view re-creations; a fetch for category data is started, and
 * when its callback fires the entries are filtered by first-level category and each matching group
 * is appended to the content box as a titled grid section. The field networkdata holds the latest
 * result and is filtered again when a cell is tapped. After a connectivity check, a tap opens a
 * second-level category screen with the tapped position and the group's second-level names.
 * Further builders add a toggling button grid, a featured grid, text rows and divider lines, and a
 * static helper sizes a grid to its rows.
 */
package kaixin.meishi_6.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kaixin.meishi_6.EApplicationController;
import kaixin.meishi_6.EFirstImplementionsActivity;
import kaixin.meishi_6.EMyGridView;
import kaixin.meishi_6.ESecFlActivity;
import kaixin.meishi_6.R;
import kaixin.meishi_6.serializable.Etingshulist;
import kaixin.meishi_6.utils.EGetNetworkData;
import kaixin.meishi_6.utils.EKeys;
import kaixin.meishi_6.utils.ENetworkUtils;
import kaixin.meishi_6.utils.Ereadjson;

public class EFenleiTabFragment extends Fragment {
    public EFirstImplementionsActivity mActivity;
    /**
     * Each name here is matched against an entry's first-level category, and the callback adds one
     * section per name, so with this single name one section is built per delivered result.
     */
    private String[] fenlei = new String[]{"荔枝"};
    /**
     * Used only as jingxuan[0], the first-level category whose entries supply the click data of
     * the featured grid.
     */
    private String[] jingxuan={"精选"};
    /**
     * Used only as tiaopin[0], the category whose second-level names are passed on when a cell
     * other than the last is tapped in the button grid.
     */
    private String[] tiaopin={"调频"};
    List<String> quchonglist1=new ArrayList<>();
    /**
     * Replaced wholesale in the callback. Click handlers filter this field again at tap time, so
     * they see the data that arrived last, not necessarily the list the grid was built from.
     */
    List<Etingshulist> networkdata=new ArrayList<>();
    private LinearLayout contentLayout;
    private EGetNetworkData mtingshudata;
    /**
     * These three fields are reassigned by every initzuhefenleigridview call, so they refer only
     * to the most recently built section.
     */
    private LinearLayout zuheLayout;
    private LinearLayout imgTitleLayout;
    private LinearLayout gridSubLayout;
    /**
     * 0 shows the short list (all but the last three entries) and 1 the full list; tapping the
     * last button-grid cell flips it.
     */
    public int tiaopinmore=0;
    private ProgressBar loadingBar;
    private ImageLoader imageLoader;
    private Ereadjson mreadjson;
    private View rootView;
    private ScrollView mScrollView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is cached, so a repeat onCreateView reuses the built content and does
        // not start another fetch.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fenlei_tab_fragment, container, false);

            loadingBar = (ProgressBar)rootView.findViewById(R.id.loading);

            contentLayout= (LinearLayout) rootView.findViewById(R.id.box);
            if (imageLoader == null)
                imageLoader = EApplicationController.getInstance().getImageLoader();

            mtingshudata=new EGetNetworkData(getActivity());
            // The request is started before the callback is set in setNetworkCallback(); results
            // rely on the callback being in place by the time they are delivered.
            mtingshudata.getResult("分类","","","1","0");
            // mActivity is set in onAttach, which the fragment lifecycle runs before onCreateView;
            // the loading indicator is hidden right after the request starts, before any data
            // arrives.
            mActivity.showloading(false);

            setNetworkCallback();

        }
        // A cached view can still belong to the previous container, and a view may have only one
        // parent, so it is detached before it is returned.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            mActivity.showloading(false);
            parent.removeView(rootView);
        }
        return rootView;
    }
    /**
     * The host must be an EFirstImplementionsActivity or this cast throws ClassCastException;
     * onCreateView and the callbacks rely on mActivity being set here.
     */
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = (EFirstImplementionsActivity)getActivity();
    }
    private void setNetworkCallback(){
        mtingshudata.setCallBack(new EGetNetworkData.EntryActivityCallback() {
            @Override
            public void entryactivity(List<Etingshulist> data) {
                // A result that arrives after the fragment has left its activity is dropped.
                if (getActivity() == null) return;
                // Clearing first makes a second delivery replace the stored data rather than
                // append to it.
                networkdata.clear();
                networkdata.addAll(data);

                // Sections are appended below any existing content; nothing here removes sections
                // built from an earlier delivery.
                for(int i=0;i<fenlei.length;i++){
                    initzuhefenleigridview(fenleidata(networkdata,fenlei[i]),fenlei[i],"");
                }
                mActivity.showloading(false);
            }
            @Override
            public void loadmoredata(List<Etingshulist> data) {
            }
            @Override
            public void showlayout() {
                if(mActivity!=null){

                    mActivity.showloading(false);
                }
            }
        });
    }
    /**
     * Returns the matching entries in their original order, and an empty input or no match gives
     * an empty list; getFirstfenlei() must not return null, because equals is called on it.
     */
    private List<Etingshulist> fenleidata(List<Etingshulist> networkdata,String fenlei){
        List<Etingshulist> fenleidatas=new ArrayList<>();
        fenleidatas.clear();
        for(int i=0;i<networkdata.size();i++){

            if(networkdata.get(i).getFirstfenlei().equals(fenlei))

            fenleidatas.add(networkdata.get(i));
        }
        return fenleidatas;
    }
    /**
     * Inflates three layouts: the section container with a title slot and a grid slot, a title row
     * holding the category text and a network image, and a 2x3 grid. The title row goes into the
     * title slot and the grid into the grid slot, then the container is appended to contentLayout.
     * The callback passes an empty imageurl.
     */
    private void initzuhefenleigridview(List<Etingshulist> networkdata,final String fenlei,String imageurl){
        View viewV= LayoutInflater.from(getActivity()).inflate(R.layout.zuhelinegridview,null);
        zuheLayout= (LinearLayout) viewV.findViewById(R.id.mzuhefenleigridview);
        imgTitleLayout= (LinearLayout) viewV.findViewById(R.id.mlinegridview);
        gridSubLayout= (LinearLayout) viewV.findViewById(R.id.mgridview);

        viewV= LayoutInflater.from(getActivity()).inflate(R.layout.lineimagetitlegridview,null);
        LinearLayout layout= (LinearLayout) viewV.findViewById(R.id.mlineimgtitlegridview);
        TextView mtextView= (TextView) viewV.findViewById(R.id.mtextView);
        mtextView.setText(fenlei);
        NetworkImageView mimageview=(NetworkImageView)viewV.findViewById(R.id.mimageview);
        mimageview.setImageUrl(imageurl, imageLoader);
        imgTitleLayout.addView(layout);
        viewV= LayoutInflater.from(getActivity()).inflate(R.layout.fenleigridview_2x3,null);
        LinearLayout mLinearLayout= (LinearLayout) viewV.findViewById(R.id.mfenleigridview);
        EMyGridView mgridview=(EMyGridView)viewV.findViewById(R.id.fenleishare_grroup);
        // Cells are built from the filtered group passed in, so cell p corresponds to entry p of
        // that group.
        mgridview.setAdapter(new EFenleiGridViewAdapter(getActivity(), initgdviewdata(networkdata)));
      // Must run after setAdapter, because the height is computed from the adapter's items.
      setGridViewMatchParent(mgridview);
        mgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int positon, long id) {
                if(!ENetworkUtils.isNetworkAvailable(getActivity())){
                    Toast.makeText(getActivity(), "网络不给力，检查下网络吧", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent=new Intent(getActivity(),ESecFlActivity.class);

                // The receiving activity gets the tapped position together with the second-level
                // names of the whole group, in grid-cell order as long as the data has not changed
                // since the grid was built.
                intent.putExtra("position",  positon);
                List<Etingshulist> fenleidatas=new ArrayList<Etingshulist>();
                fenleidatas.addAll(fenleidata(EFenleiTabFragment.this.networkdata,fenlei));
                String[] tuijianfenlei=new String[fenleidatas.size()];
                for(int i=0;i<fenleidatas.size();i++){
                    tuijianfenlei[i]=fenleidatas.get(i).getSecondfenlei();
                }

                intent.putExtra("data",  tuijianfenlei);
                startActivity(intent);
            }
        });
        gridSubLayout.addView(mLinearLayout);
        contentLayout.addView(zuheLayout);
    }
    /**
     * Builds a 2x4 button grid whose cells depend on tiaopinmore, then appends it and a divider
     * line to contentLayout. Inside the listener, networkdata refers to this method's parameter,
     * not the field.
     */
    private void initgridview(List<Etingshulist> networkdata){
        View viewV= LayoutInflater.from(getActivity()).inflate(R.layout.fenleigridview_2x4,null);
        LinearLayout mLinearLayout= (LinearLayout) viewV.findViewById(R.id.mfenleigridview);
        final EMyGridView mgridview=(EMyGridView)viewV.findViewById(R.id.fenleishare_grroup);
        if(tiaopinmore==1){
            mgridview.setAdapter(new EFenleiButtonGridViewAdapter(getActivity(), initgdmoreviewdata(networkdata),tiaopinmore));
        }else {
            mgridview.setAdapter(new EFenleiButtonGridViewAdapter(getActivity(), initdiantaigdviewdata(networkdata), tiaopinmore));
        }
        setGridViewMatchParent(mgridview);

        mgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int positon, long id) {
                if(!ENetworkUtils.isNetworkAvailable(getActivity())){
                    Toast.makeText(getActivity(), "网络不给力，检查下网络吧", Toast.LENGTH_SHORT).show();
                    return;
                }
                // the last cell toggles between the short and the full list
                if(positon==(parent.getChildCount()-1))
                {
                    if(tiaopinmore==0){
                        tiaopinmore=1;
                        EFenleiButtonGridViewAdapter madapter=new EFenleiButtonGridViewAdapter(getActivity(), initgdmoreviewdata(networkdata),tiaopinmore);
                        // Only the switch to the full list writes this stored value; switching
                        // back leaves it unchanged.
                        EKeys.putStrsharevalue("cur_tiaopinmore","1");
                        mgridview.setAdapter(madapter);
                        madapter.notifyDataSetChanged();
                    }else{
                        tiaopinmore=0;
                        EFenleiButtonGridViewAdapter madapter=new EFenleiButtonGridViewAdapter(getActivity(), initdiantaigdviewdata(networkdata),tiaopinmore);
                        mgridview.setAdapter(madapter);
                        madapter.notifyDataSetChanged();

                    }
                }else{
                    Intent intent=new Intent(getActivity(),ESecFlActivity.class);

                    intent.putExtra("position",  positon);
                    List<Etingshulist> fenleidatas=new ArrayList<Etingshulist>();
                    // This path reads the field networkdata filtered by tiaopin[0], so the array
                    // comes from the latest delivered result.
                    fenleidatas.addAll(fenleidata(EFenleiTabFragment.this.networkdata,tiaopin[0]));
                    String[] tuijianfenlei=new String[fenleidatas.size()];
                    for(int i=0;i<fenleidatas.size();i++){
                        tuijianfenlei[i]=fenleidatas.get(i).getSecondfenlei();
                    }

                    intent.putExtra("data",  tuijianfenlei);
                    startActivity(intent);
                }
            }
        });
        contentLayout.addView(mLinearLayout);
        addlineview1();
    }
    /**
     * Follows the category-section pattern, but uses a 3x4 grid fed by jxinitgdviewdata and has no
     * title row. The click data comes from the entries whose first-level category is jingxuan[0].
     */
    private void initjxfenleigridview(List<Etingshulist> networkdata){
        View viewV= LayoutInflater.from(getActivity()).inflate(R.layout.jxfenleigridview_3x4,null);
        LinearLayout mLinearLayout= (LinearLayout) viewV.findViewById(R.id.mfenleigridview);
        EMyGridView mgridview=(EMyGridView)viewV.findViewById(R.id.jxfenleishare_grroup);
        mgridview.setAdapter(new EJxGridViewAdapter(getActivity(), jxinitgdviewdata(networkdata)));
        setGridViewMatchParent(mgridview);
        mgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int positon, long id) {
                if(!ENetworkUtils.isNetworkAvailable(getActivity())){
                    Toast.makeText(getActivity(), "网络不给力，检查下网络吧", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent=new Intent(getActivity(),ESecFlActivity.class);

                intent.putExtra("position",  positon);
                List<Etingshulist> fenleidatas=new ArrayList<Etingshulist>();
                fenleidatas.addAll(fenleidata(EFenleiTabFragment.this.networkdata,jingxuan[0]));
                String[] tuijianfenlei=new String[fenleidatas.size()];
                for(int i=0;i<fenleidatas.size();i++){
                    tuijianfenlei[i]=fenleidatas.get(i).getSecondfenlei();
                }
                intent.putExtra("data",  tuijianfenlei);
                startActivity(intent);
            }
        });
        contentLayout.addView(mLinearLayout);
    }
    /**
     * Produces one map per entry, in the same order, holding the second-level name under "fenlei"
     * and the picture under "images".
     */
    public ArrayList<HashMap> initgdviewdata(List<Etingshulist> networkdata){
        ArrayList<HashMap> result=new ArrayList<HashMap>();
        for (int j = 0; j < networkdata.size(); j++)
        {

            HashMap item = new HashMap();
            item.put("fenlei", networkdata.get(j).getSecondfenlei());
            item.put("images",networkdata.get(j).getTupian());
            result.add(item);
        }
        return result;
    }
    public ArrayList<HashMap> initdiantaigdviewdata(List<Etingshulist> networkdata){
        ArrayList<HashMap> result=new ArrayList<HashMap>();
        // Drops the last three entries: 10 entries give 7 cells. With three or fewer entries the
        // bound is zero or negative, so the list is empty.
        for (int j = 0; j < networkdata.size()-3; j++)
        {

            HashMap item = new HashMap();
            item.put("fenlei", networkdata.get(j).getSecondfenlei());

            result.add(item);
        }
        return result;
    }
    public ArrayList<HashMap> initgdmoreviewdata(List<Etingshulist> networkdata){
        ArrayList<HashMap> result=new ArrayList<HashMap>();
        for (int j = 0; j < networkdata.size(); j++)
        {

            HashMap item = new HashMap();
            item.put("fenlei", networkdata.get(j).getSecondfenlei());

            result.add(item);
        }
        return result;
    }
    /**
     * Differs from initgdviewdata only in storing the picture under "image" instead of "images".
     */
    public ArrayList<HashMap> jxinitgdviewdata(List<Etingshulist> networkdata){
        ArrayList<HashMap> result=new ArrayList<HashMap>();
        for (int j = 0; j < networkdata.size(); j++)
        {

            HashMap item = new HashMap();
            item.put("fenlei", networkdata.get(j).getSecondfenlei());
            item.put("image",networkdata.get(j).getTupian());

            result.add(item);
        }
        return result;
    }
    /**
     * Sets the grid's height to the sum of its row heights, assuming 5 columns. It returns without
     * change when no adapter is set.
     */
    public static void setGridViewMatchParent(GridView gridView){
        ListAdapter listAdapter = gridView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        int col =5;
        // With 12 items the loop measures items 0, 5 and 10 and counts three rows; each row is
        // taken to be as tall as its first item.
        for (int i = 0; i < listAdapter.getCount(); i += col) {
            View listItem = listAdapter.getView(i, null, gridView);
            // measure(0, 0) passes MeasureSpec UNSPECIFIED on both axes, so each item reports its
            // natural height.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        // The cast below requires the grid's layout params to be MarginLayoutParams, otherwise it
        // throws ClassCastException.
        android.view.ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = totalHeight;
        ((ViewGroup.MarginLayoutParams) params).setMargins(0, 0, 0, 0);//这里可以控制上下左右边的间距
        gridView.setLayoutParams(params);
    }
    /**
     * Appends a text row showing the given text to contentLayout; rows appear in call order.
     */
    private void addtextview1(String text){
        View viewV = LayoutInflater.from(getActivity()).inflate(R.layout.textview, null);
        RelativeLayout mRelativeLayout = (RelativeLayout) viewV
                .findViewById(R.id.textviewlayout);
        TextView mtextview = (TextView) viewV.findViewById(R.id.help_title);
        mtextview.setText(text);
        contentLayout.addView(mRelativeLayout);
    }
    /**
     * Appends a divider line to contentLayout; initgridview calls this right after adding its
     * grid.
     */
    private void addlineview1(){
        View viewV=LayoutInflater.from(getActivity()).inflate(R.layout.lineview, null);
        LinearLayout mLinearLayout= (LinearLayout) viewV.findViewById(R.id.mlineview);
        contentLayout.addView(mLinearLayout);
    }
}
