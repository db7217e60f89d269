/*
 * Adapts a list of EZuowen objects to rows of the zwlistiteminfo layout. Each row's name view
 * shows the matching item's getBiaoti. Row position indexes the list directly, and the item id is
 * the position itself. A row view passed back for reuse is refilled instead of being inflated
 * again.
 */
package kaixin.meishi_6.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.util.ArrayList;

import kaixin.meishi_6.EApplicationController;
import kaixin.meishi_6.R;
import kaixin.meishi_6.mdoel.EZuowen;

public class EZwListViewAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<EZuowen> listitem1;
	private ImageLoader imageLoader;

	public EZwListViewAdapter(Context context1, ArrayList<EZuowen> list_item,
			int flg) {
		this.context = context1;
		this.listitem1 = list_item;

		// The field is always null in a new instance, so the application's shared loader is always
		// fetched.
		if (imageLoader == null) {
			imageLoader = EApplicationController.getInstance().getImageLoader();
		}

	}

	@Override
	public int getCount() {
		return listitem1.size();
	}

	@Override
	public Object getItem(int pos) {
		return listitem1.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			LayoutInflater inflater = LayoutInflater.from(this.context);
			view = inflater.inflate(R.layout.zwlistiteminfo, null);
		}

		NetworkImageView image = (NetworkImageView) view
				.findViewById(R.id.itemImageNetworkList);
		TextView name = (TextView) view.findViewById(R.id.itemNameList);
		TextView shuz = (TextView) view.findViewById(R.id.shuzView);
		// A position outside 0 to size-1 throws IndexOutOfBoundsException from ArrayList.get.
		name.setText(this.listitem1.get(position).getBiaoti());
		return view;
	}

}
