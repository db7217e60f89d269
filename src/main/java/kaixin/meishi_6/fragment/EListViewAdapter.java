/*
 * Binds a list of HashMap rows to listiteminfo rows as a BaseAdapter, using each row's position as
 * its id. Each row reads an image URL from "images" and a title from "fenlei". wcategory, fixed at
 * construction, picks one of two looks: 0 shows a numbered coloured badge and hides the image and
 * the Gengduo icon, and any other value hides the badge.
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
import com.android.volley.toolbox.NetworkImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kaixin.meishi_6.EApplicationController;
import kaixin.meishi_6.R;

public class EListViewAdapter extends BaseAdapter {
    private ArrayList<HashMap> listitem1;
    private Context context;
    private ImageLoader imageLoader;
    private int wcategory;
    private int[] badgeBackgrounds={R.drawable.cycle_bule,R.drawable.cycle_purple,R.drawable.cycle_orange,R.drawable.cycle_red,R.drawable.cycle_green};
    /**
     * Next badge background to use; it advances on each getView call, not per position.
     */
    private int index=1;
    public EListViewAdapter(Context context, ArrayList<HashMap> list,int wcategory) {
        this.context = context;
        listitem1 = list;
        this.wcategory=wcategory;
        if (imageLoader == null)
            imageLoader = EApplicationController.getInstance().getImageLoader();
    }

    public int getCount() {
        return listitem1.size();
    }

    public Object getItem(int position) {
        return listitem1.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        // Recycled rows keep visibility set by earlier binds; with a fixed wcategory every row
        // takes the same branch, so they never need resetting.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.listiteminfo, null);
        }

        NetworkImageView images = (NetworkImageView) convertView.findViewById(R.id.itemImageNetworkList);
        TextView titles = (TextView) convertView.findViewById(R.id.itemNameList);
        ImageView gengduoiamgeview = (ImageView) convertView.findViewById(R.id.Gengduo);
        TextView shuzView = (TextView) convertView.findViewById(R.id.shuzView);
        if (wcategory == 0) {
            // Numbers start at one, so position 0 shows "1".
            shuzView.setText(position + 1 + "");
            // index goes 1, 2, 3, 4 and then wraps back to 1, so only the last four of the five
            // backgrounds are used, and a row's colour depends on how many rows were bound before
            // it.
            if (index >= badgeBackgrounds.length) {
                index = 1;
            }
            shuzView.setBackgroundResource(badgeBackgrounds[index++]);
            gengduoiamgeview.setVisibility(View.GONE);
            images.setVisibility(View.GONE);
        } else {
            shuzView.setVisibility(View.GONE);
        }

        Map map = listitem1.get(position);
        // The value is cast to String, so a map whose "images" value has another type throws
        // ClassCastException.
        images.setImageUrl((String) map.get("images"), imageLoader);
        titles.setText((CharSequence) map.get("fenlei"));
        return convertView;
    }

}
