/*
 * Shows a fixed list of six rows and, on a tap, stores the row's name and a search mode as shared
 * values before opening EAutolistactivity. onCreateView fills two parallel collections in one
 * loop: maps handed to EListViewAdapter for display, and EMlist entries that the click listener
 * reads by position. The two redirect helpers pass their arguments straight to EUIHelper.
 */
package kaixin.meishi_6.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kaixin.meishi_6.EAutolistactivity;
import kaixin.meishi_6.EBean.KMusicItem;
import kaixin.meishi_6.EUIHelper;
import kaixin.meishi_6.R;
import kaixin.meishi_6.mdoel.EZuowen;
import kaixin.meishi_6.utils.EKeys;
import kaixin.meishi_6.utils.Ereadjson;

public class EMyFragment extends Fragment {

    /**
     * Holds one EMlist per displayed row, in row order, so a click position from the ListView can
     * index it directly.
     */
    private List<EMlist> entries = new ArrayList<>();
    private Ereadjson mreadjson;
    private int itemShowNum1;
    private int InsertNum1;
    private ListView listView;
    private EListViewAdapter adapter;
    private ArrayList myADList1;
    private List<EMlist> mlist1 = new ArrayList<>();
    private List<EZuowen> mdatalist;
    /**
     * The framework rebuilds this fragment through the no-argument constructor; mdatalist is kept
     * but not read in the code shown, so it can stay null then.
     */
    public EMyFragment(){
    }

    public EMyFragment(List<EZuowen> datalist){
        this.mdatalist=datalist;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.subfragment, container, false);
        ArrayList<HashMap> listitem=new ArrayList<HashMap>();
        // Each pass adds one map to the adapter's data and one EMlist whose index is the loop
        // counter, so both lists grow together; for example, the third row (i = 2) maps to
        // entries.get(2).
        for (int i = 0; i < 6; i++) {
            HashMap map=new HashMap();
            map.put("fenlei", "生命之声");
            listitem.add(map);
            entries.add(new EMlist(i, 0, 0, "", "", "生命之声", 0));
        }
        listView = (ListView) v.findViewById(R.id.ListView1);
        // 去掉ListView按下的颜色
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        adapter = new EListViewAdapter(getActivity(), listitem,1);
        listView.setAdapter(adapter);
        // The listener reads entries, so it is attached only after the loop has filled that list.
        listView.setOnItemClickListener(new ItemClickListener());
        return v;
    }


    protected void sendRedirect1(Context context, String FileName, String Url,ArrayList<KMusicItem> titlelist) {
        EUIHelper.startsublistActivity1(context, FileName, Url,titlelist);
    }

    protected void sendRedirect_dh1(Context context, String FileName, String Url,
                                    ArrayList<KMusicItem> titlelist) {
        EUIHelper.startsubdhlistActivity(context, FileName, Url, titlelist);
    }

    /**
     * Declared as an inner class so it can reach the fragment's entries list and getActivity().
     */
    class ItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            // The position indexes entries, which holds one entry per row. The chosen name and a
            // search mode of "0" are stored before the list activity opens, which reads them back.
            EKeys.putStrsharevalue("cur_nianji",entries.get(position).getName());
            EKeys.putStrsharevalue("cur_search","0");
            // The intent carries no extras, so the choice travels only through the two stored
            // values written just above.
            Intent intentUpdate=new Intent(getActivity(), EAutolistactivity.class);
            startActivity(intentUpdate);
        }
    }
}
