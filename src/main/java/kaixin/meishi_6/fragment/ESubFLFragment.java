/*
 * Shows a list screen whose ListView gets an empty row list, a transparent selector and a click
 * listener. It also has helpers that pass an image name, a title and an item list straight on to
 * EUIHelper. initdata parses a JSON string into mtingshulist through Ereadjson, replacing whatever
 * the list held before.
 */
package kaixin.meishi_6.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kaixin.meishi_6.EBean.KMusicItem;
import kaixin.meishi_6.EUIHelper;
import kaixin.meishi_6.R;
import kaixin.meishi_6.serializable.Etingshulist;
import kaixin.meishi_6.utils.Ereadjson;

public class ESubFLFragment extends Fragment {
	private EListViewAdapter adapter;
	private ListView listView;
	private ArrayList myADList1;
	private int InsertNum1;
	private int itemShowNum1;
	private String mfile1;
	private Ereadjson mreadjson;
	List<Etingshulist> mtingshulist = new ArrayList<Etingshulist>();

	private void initdata(String json) {

		// The clear empties the old list object; the next assignment then swaps in the freshly
		// parsed list.
		mtingshulist.clear();

		ArrayList listItem = new ArrayList();
		mtingshulist = Ereadjson.gettingshulist(json);
		// One empty map is added per parsed entry, so listItem ends with as many maps as
		// mtingshulist has entries.
		for (int m = 0; m < mtingshulist.size(); m++) {
			HashMap map = new HashMap();
			listItem.add(map);
		}
	}
	
	

	public ESubFLFragment() {
	}

	public ESubFLFragment(String files) {


	}


	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.subfragment, container,
				false);
		ArrayList list = new ArrayList();

		this.listView = ((ListView) view.findViewById(R.id.ListView1));
		// Colour 0 is fully transparent, so a pressed or selected row shows no highlight.
		this.listView.setSelector(new ColorDrawable(0));
		// The adapter receives the empty list built above, together with flag 1.
		adapter = new EListViewAdapter(getActivity(),
				(ArrayList<HashMap>) list, 1);
		this.listView.setAdapter(adapter);
		this.listView.setOnItemClickListener(new ItemClickListener());
		return view;
	}


	/**
	 * Passes its four arguments unchanged to EUIHelper.startsublistActivity1; sendRedirect_dh1
	 * does the same with startsubdhlistActivity.
	 */
	protected void sendRedirect1(Context context, String imagename,
			String title, ArrayList<KMusicItem> array) {
		EUIHelper.startsublistActivity1(context, imagename, title,
				array);
	}

	protected void sendRedirect_dh1(Context context, String imagename,
			String title, ArrayList<KMusicItem> array) {
		EUIHelper.startsubdhlistActivity(context, imagename, title,
				array);
	}

	class ItemClickListener implements AdapterView.OnItemClickListener {
		ItemClickListener() {
		}

		@Override
		public void onItemClick(AdapterView<?> parent,
				View view, int position, long id) {
		}
	}

}
