/*
 * Binds a list of maps to grid cells, showing each map's "fenlei" value as the cell text. A cell
 * is inflated from jxfenleigriditeminfo only when the grid supplies no recycled view. The text is
 * set on every getView call, so a recycled cell shows the current item.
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

import kaixin.meishi_6.EApplicationController;
import kaixin.meishi_6.R;

/**
 * Gridview适配器
 *
 */
public class EJxGridViewAdapter extends BaseAdapter {
    private Context context1;
    private ArrayList<HashMap> listitem1;
    /**
     * Fetched from the application controller in the constructor; the field is always null at that
     * point, so the check always passes.
     */
    private ImageLoader imageLoader;

    public EJxGridViewAdapter(Context m, ArrayList<HashMap> items) {
        context1 = m;
        listitem1 = items;
        if(imageLoader==null){
            imageLoader= EApplicationController.getInstance().getImageLoader();
        }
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
        // The item id is simply the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(context1);
            view = inflater.inflate(R.layout.jxfenleigriditeminfo, null);

        }
        NetworkImageView mmyimaeview = (NetworkImageView) view.findViewById(R.id.mjximageview);
        TextView textView = (TextView) view.findViewById(R.id.mjxtextView);
        // The value under "fenlei" must be a CharSequence such as a String, or this cast throws
        // ClassCastException. A missing key yields null, which TextView shows as empty text.
        textView.setText((CharSequence) listitem1.get(position).get("fenlei"));
        return view;
    }

}
