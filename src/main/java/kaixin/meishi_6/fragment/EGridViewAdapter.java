/*
 * Adapts a list of hash maps to grid cells, each cell showing only the text stored under the
 * "fenlei" key of its map. The position serves as the item id, and cell views the grid hands back
 * are reused rather than inflated again.
 */
package kaixin.meishi_6.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;

import kaixin.meishi_6.EApplicationController;
import kaixin.meishi_6.R;

public class EGridViewAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<HashMap> listItems;
	private ImageLoader imageLoader; 
	public EGridViewAdapter(Context context,ArrayList<HashMap> listItems){
		this.context = context;
		this.listItems = listItems;
	 
		if (imageLoader == null)
			imageLoader = EApplicationController.getInstance().getImageLoader();
	}
	
	@Override
	public Object getItem(int position) {
		return listItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getCount() {
		return listItems.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		 
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.griditeminfo, null);
		}
		TextView textView = (TextView) convertView.findViewById(R.id.mitemNameGrid);
		textView.setText((CharSequence) listItems.get(position).get("fenlei"));
	
		return convertView;
	}

}
