package kaixin.meishi_6.fragment;

import android.content.Context;
import android.content.Intent;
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

import kaixin.meishi_6.EApplicationController;
import kaixin.meishi_6.EAutolistactivity;
import kaixin.meishi_6.EBean.KMusicItem;
import kaixin.meishi_6.EUIHelper;
import kaixin.meishi_6.R;
import kaixin.meishi_6.utils.EKeys;
import kaixin.meishi_6.utils.Ereadjson;

public class ESubFragment extends Fragment {
	private EListViewAdapter adapter;
	/**
	 * Holds the rows shown in the list; its index must match the list position used on click.
	 */
	private List<EMlist> entries = new ArrayList();
	private ListView listView;
	private ArrayList myADList1;
	private int InsertNum1;
	private int itemShowNum1;
	private String mfile1;
	private Ereadjson mreadjson;
	private List<EMlist> mlist1 = new ArrayList<EMlist>();

	public ESubFragment() {
	}

	/**
	 * Keeps the file in the arguments, so that the fragment the framework rebuilds through the
	 * no-argument constructor reads the same list.
	 */
	public ESubFragment(String Files) {
		Bundle args = new Bundle();
		args.putString("files", Files);
		setArguments(args);
	}

	/**
	 * Reads the list with flag 1, before any view exists; getAllDatas1 rereads the same file with
	 * flag 0.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mfile1=getArguments().getString("files");
		mreadjson = new Ereadjson();
		entries = mreadjson.getMlist(mfile1,1);
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.subfragment, container,
				false);
		ArrayList items = new ArrayList();

		// The stored ad list and insert count are read but not used when building rows below.
		myADList1 = EApplicationController.getInstance().getMyList();
		InsertNum1 = EApplicationController.getInstance().getInsertADNum();

		// Each row map uses the keys "images" and "fenlei", which the adapter reads back; row m
		// matches entry m of entries.
		for (int m = 0; m < entries.size(); m++) {
			HashMap itemMap = new HashMap();
			itemMap.put("images", entries.get(m).getImages());
			itemMap.put("fenlei", entries.get(m).getName());
			items.add(itemMap);
		}

		this.listView = ((ListView) view.findViewById(R.id.ListView1));
		this.listView.setSelector(new ColorDrawable(0));
		adapter = new EListViewAdapter(getActivity(),
				(ArrayList<HashMap>) items, 1);
		this.listView.setAdapter(adapter);
		this.listView.setOnItemClickListener(new ItemClickListener());
		return view;
	}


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


	/**
	 * Returns only entries whose category equals flg; an empty list comes back when none match. It
	 * rereads the file on each call and overwrites mlist1.
	 */
	protected ArrayList getAllDatas1(int flg) {


		ArrayList<KMusicItem> items = new ArrayList<KMusicItem>();
		mlist1 = mreadjson.getMlist(mfile1, 0);
		for (int m = 0; m < mlist1.size(); m++) {

			if (mlist1.get(m).getWcategory() == flg) {
				items.add(KMusicItem.frommlist(mlist1.get(m)));
			}

		}

		return items;
	}





	class ItemClickListener implements AdapterView.OnItemClickListener {
		ItemClickListener() {
		}

		@Override
		public void onItemClick(AdapterView<?> parent,
				View view, int position, long id) {
			// Position indexes entries directly, which holds only because the adapter rows were
			// built from entries in the same order.
			EMlist entry = entries.get(position);
			// The chosen name and a search flag of "0" are stored in shared values before the next
			// screen starts, so that screen can read them.
			EKeys.putStrsharevalue("cur_nianji", entry.getName());
			EKeys.putStrsharevalue("cur_search", "0");
			ESubFragment.this
					.startActivity(new Intent(ESubFragment.this
							.getActivity(), EAutolistactivity.class));
		}
	}

}
