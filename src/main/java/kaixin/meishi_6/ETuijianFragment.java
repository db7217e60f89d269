/*
 * Builds the recommendation tab: it inflates main_tab2_fragment, fills a list with six identical
 * map entries, and sets one EGridViewAdapter on three grids. It also reads the ad list and the ad
 * insertion count from the application controller. The helpers in ItemClickListener forward to
 * EUIHelper to open EsublistActivity.
 */
package kaixin.meishi_6;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;

import kaixin.meishi_6.EBean.KMusicItem;
import kaixin.meishi_6.fragment.EGridViewAdapter;
import kaixin.meishi_6.utils.Ereadjson;

public class ETuijianFragment extends Fragment {

    private EGridViewAdapter adapter;

    private GridView gridView,gridView11,gridView22;
    private Ereadjson mreadjson;


    private String mfile1;
    private ArrayList myADList1;

    private int InsertNum1,itemShowNum1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_tab2_fragment, container, false);
        ArrayList<HashMap> dataList =  new ArrayList< HashMap > ();

        myADList1 = EApplicationController.getInstance().getMyList();
        InsertNum1 = EApplicationController.getInstance().getInsertADNum();

        // Six entries with the same picture and title, stored under the keys "images" and "titles"
        // that EGridViewAdapter is given.
        for (int k = 0; k < 6;k++){
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("images", R.drawable.actionbar_background);
                map.put("titles","捕鱼歌");
                dataList.add(map);
        }

        // One adapter object serves all three grids, so each grid shows the same six entries.
        adapter = new EGridViewAdapter(getActivity(), dataList);
        gridView.setAdapter(adapter);
        gridView11.setAdapter(adapter);
        gridView22.setAdapter(adapter);
        // Only the first grid gets the item click listener.
        gridView.setOnItemClickListener(new ItemClickListener());

        return view;
    }
    class ItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        }

        /**
         * Both helpers pass the same arguments to EUIHelper, and its two target methods build the
         * same intent.
         */
        protected void sendRedirect1(Context context, String imagepath, String parenttitle,ArrayList<KMusicItem> mList) {

                EUIHelper.startsublistActivity1(context, imagepath,parenttitle,mList);
        }
        protected void sendRedirect_dh1(Context context, String imagepath, String parenttitle,ArrayList<KMusicItem> mList) {

            EUIHelper.startsubdhlistActivity(context, imagepath,parenttitle,mList);
        }
    }
}
