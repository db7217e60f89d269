/*
 * Feeds a grid of category cells, one per map in listitem1. Each cell shows the image at the map's
 * "images" URL, loaded through the shared Volley ImageLoader, and the "fenlei" text. getView
 * reuses convertView when given and rebinds both the image URL and the text every time, so a
 * recycled cell never keeps the previous entry's content.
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

public class EFenleiGridViewAdapter extends BaseAdapter {
    public Context context1;
    public ArrayList<HashMap> listitem1;
    public ImageLoader imageLoader;

    public EFenleiGridViewAdapter(Context context, ArrayList<HashMap> listitem) {
        super();
        this.context1 = context;
        this.listitem1 = listitem;
        // Always true here, since the field starts null; the loader is the application-wide one
        // from EApplicationController.
        if (imageLoader == null) {
            imageLoader = EApplicationController.getInstance().getImageLoader();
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NetworkImageView imageView;
        TextView item_text;
        if(convertView == null){
            convertView = LayoutInflater.from(context1).inflate(R.layout.fenleigriditeminfo,null);
        }
        imageView = (NetworkImageView)convertView.findViewById(R.id.itemImageNetworkGrid);
        item_text = (TextView) convertView.findViewById(R.id.mtext);

        Map<String,Object> paperInfo =listitem1.get(position);
        // Values are cast directly, so "images" must be a String or null and "fenlei" a
        // CharSequence; anything else throws ClassCastException.
        imageView.setImageUrl((String)paperInfo.get("images"),imageLoader);

        item_text.setText((CharSequence)paperInfo.get("fenlei"));
        return convertView;
    }

}
