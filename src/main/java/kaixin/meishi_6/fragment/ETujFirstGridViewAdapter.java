/*
 * Adapts a list of row maps to grid cells. Each cell shows a network image from the "images" key
 * and a title from "fenlei". Images load through the application's shared Volley ImageLoader,
 * which the constructor fetches once. A cell view passed back for reuse is refilled rather than
 * inflated again.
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
import java.util.HashMap;
import java.util.Map;

import kaixin.meishi_6.EApplicationController;
import kaixin.meishi_6.R;

public class ETujFirstGridViewAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<HashMap> listitem1;
	private ImageLoader imageLoader;

	public ETujFirstGridViewAdapter(Context context1,
			ArrayList<HashMap> list_item) {
		this.context = context1;
		this.listitem1 = list_item;
		// The field is always null in a new instance, so the shared loader is always taken.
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
			// A null parent means the layout params of the XML root are not applied.
			view = inflater.inflate(R.layout.tujfirstriditeminfo, null);
		}

		NetworkImageView image = (NetworkImageView) view
				.findViewById(R.id.itemImageNetworkGrid);
		TextView mtext = (TextView) view.findViewById(R.id.mtext);
		// A missing key gives null, and a non-String image value throws ClassCastException.
		Map map = this.listitem1.get(position);
		image.setImageUrl((String) map.get("images"), imageLoader);
		mtext.setText(((CharSequence) map.get("fenlei")));

		return view;
	}

}
