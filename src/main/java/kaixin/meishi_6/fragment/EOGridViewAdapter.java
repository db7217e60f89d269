/*
 * Grid adapter that turns a list of maps into cells. Each cell shows a network image loaded from
 * the map's "images" URL and a caption from its "titles" entry. Images load through the
 * application's shared Volley ImageLoader, which NetworkImageView uses to fetch them.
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

public class EOGridViewAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<HashMap> listitem1;
    private ImageLoader imageLoader;

    public EOGridViewAdapter(Context context, ArrayList<HashMap> listitem) {
        this.context = context;
        this.listitem1 = listitem;
        // Each instance takes the loader from the application singleton, so all grids built with
        // this adapter share one loader.
        if (this.imageLoader == null)
            this.imageLoader = EApplicationController.getInstance().getImageLoader();

    }

    @Override
    public int getCount() {
        return listitem1.size();
    }
    @Override
    public Object getItem(int position) {
        return listitem1.get(position);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Cells are recycled: a new view is inflated only when the grid offers none to reuse. Both
        // the image and the caption below are rebound on every call, so a reused cell shows this
        // position's data.
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.ogriditeminfo, null);
        }
        NetworkImageView ima = (NetworkImageView) convertView .findViewById(R.id.itemImageNetworkGrid);
        TextView mhuaji=(TextView) convertView .findViewById(R.id.mwenben);
        Map map =listitem1.get(position);
        ima.setImageUrl((String)map.get("images"), imageLoader);
        mhuaji.setText((CharSequence)map.get("titles"));
        return convertView;
    }
}
