/*
 * Feeds a category grid where every list entry shows its "fenlei" text and one trailing cell acts
 * as the toggle. getCount adds that cell, and getView tells the two kinds apart by comparing
 * position with the list size. The toggle's background depends on tiaopinmore, which is fixed at
 * construction: 1 shows title_selected, and any other value shows title_selectedopen. With five
 * categories, getCount is 6 and position 5 is the toggle.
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
import java.util.Map;

import kaixin.meishi_6.EApplicationController;
import kaixin.meishi_6.R;

public class EFenleiButtonGridViewAdapter extends BaseAdapter {
    public Context context1;
    public ArrayList<HashMap> listitem1;
    /**
     * There is no setter, so showing the other toggle state needs a new adapter instance.
     */
    private int tiaopinmore;
    public ImageLoader imageLoader;

    public EFenleiButtonGridViewAdapter(Context context, ArrayList<HashMap> listitem, int tiaopinmore) {
        super();
        this.context1 = context;
        this.listitem1 = listitem;
        this.tiaopinmore = tiaopinmore;
        // The field is still null when the constructor body runs, so this branch always takes the
        // shared loader from EApplicationController.
        if (imageLoader == null) {
            imageLoader = EApplicationController.getInstance().getImageLoader();
        }
    }

    @Override
    public Object getItem(int position) {
        // Only category positions below listitem1.size() have a backing map; the trailing toggle
        // position has none.
        return listitem1.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        // one extra cell for the "more" button
        return listitem1.size()+1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        TextView item_text;
        if(convertView == null){
            // Uses the same cell layout as EFenleiGridViewAdapter and is inflated without a
            // parent.
            convertView = LayoutInflater.from(context1).inflate(R.layout.fenleigriditeminfo,null);
        }
        item_text = (TextView) convertView.findViewById(R.id.mtext);

        // Positions below the list size are categories; the single position equal to the size is
        // the toggle cell. Each branch clears what the other sets, since cells are recycled.
        if(position<listitem1.size()){
            Map<String,Object> paperInfo =listitem1.get(position);
            item_text.setText((CharSequence)paperInfo.get("fenlei"));
            item_text.setBackgroundResource(0);
        }else{
            item_text.setText("");
            if(tiaopinmore==1){
                item_text.setBackgroundResource(R.drawable.title_selected);
            }else{
                item_text.setBackgroundResource(R.drawable.title_selectedopen);
            }
        }
        return convertView;
    }

}
