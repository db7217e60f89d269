/*
 * Grid adapter for cells that show a local drawable and a caption, read by position from each
 * map's "images" and "titles" entries. EQimengTabFragment creates a fresh instance whenever it
 * binds new data. The constructor also fetches the application ImageLoader.
 */
package kaixin.meishi_6.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kaixin.meishi_6.EApplicationController;
import kaixin.meishi_6.R;

public class EQimeGridViewAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<HashMap> listitem1;
    private ImageLoader imageLoader;

    public EQimeGridViewAdapter(Context context, ArrayList<HashMap> listitem) {
        this.context = context;
        this.listitem1 = listitem;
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
        // A new cell view is inflated only when the grid offers none to reuse; the background and
        // the text are set on every call either way.
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.qimengriditeminfo, null);
        }
        TextView mItemText = (TextView)convertView .findViewById(R.id.mitemNameGrid);
        ImageView ima=(ImageView) convertView .findViewById(R.id.mgridview);
        Map map =listitem1.get(position);
        // The "images" value is cast to Integer and used as a drawable resource id, so it must be
        // a boxed int. Another type throws ClassCastException, and null throws
        // NullPointerException on unboxing.
        ima.setBackgroundResource((Integer) map.get("images"));
        // A missing "titles" key gives null, which clears the text.
        mItemText.setText((CharSequence)map.get("titles"));
        return convertView;
    }
}
