/*
 * Binds HashMap rows to listiteminfo rows as EListViewAdapter does, but takes the title from
 * "titles" and gives the row titled "动画片大全" its own red, 25sp, fake-bold style. Because rows are
 * recycled, every other row gets the layout's original colour and size back, which the adapter
 * captures from the first row it binds.
 */
package kaixin.meishi_6.fragment;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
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

public class EListViewFragmentAdapter extends BaseAdapter {
    private ArrayList<HashMap> listitem1;
    private Context context;
    private ImageLoader imageLoader;
    private int wcategory;
    private int[] badgeBackgrounds={R.drawable.cycle_bule,R.drawable.cycle_purple,R.drawable.cycle_orange,R.drawable.cycle_red,R.drawable.cycle_green};
    /**
     * Advances once per getView call and wraps from 4 back to 1, so badge colour follows bind
     * order; for example, the fifth row bound takes index 1 again.
     */
    private int index=1;
    /** The title's colour and size as the layout gives them, read from the first row made. */
    private ColorStateList titleColors;
    private float titleSize;

    public EListViewFragmentAdapter(Context context, ArrayList<HashMap> list,int wcategory) {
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

        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.listiteminfo, null);
        }

        NetworkImageView images = (NetworkImageView) convertView.findViewById(R.id.itemImageNetworkList);
        TextView titles = (TextView) convertView.findViewById(R.id.itemNameList);
        // Captured before the styling below touches this view, so the values are the layout's own;
        // getTextSize returns pixels.
        if (titleColors == null) {
            titleColors = titles.getTextColors();
            titleSize = titles.getTextSize();
        }
        ImageView gengduoiamgeview = (ImageView) convertView.findViewById(R.id.Gengduo);
        TextView shuzView = (TextView) convertView.findViewById(R.id.shuzView);
        if (wcategory == 0) {
            shuzView.setText(position + 1 + "");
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
        // The value is cast to String, so ClassCastException follows if "images" holds another
        // type.
        images.setImageUrl((String) map.get("images"), imageLoader);
        titles.setText((CharSequence) map.get("titles"));
        // Throws NullPointerException if a map lacks "titles". Other rows get the layout's style
        // back, since a recycled view may have shown this title.
        if(map.get("titles").equals("动画片大全")){
            titles.setTextColor(context.getResources().getColor(R.color.red));
            // setTextSize(float) takes sp, so this sets 25sp.
            titles.setTextSize(25);
            // Fake bold is set on the view's Paint, so it stays on a recycled view until the else
            // branch clears it.
            titles.getPaint().setFakeBoldText(true);
        }else{
            titles.setTextColor(titleColors);
            // COMPLEX_UNIT_PX is needed because titleSize was read in pixels; passing it through
            // the sp overload would scale it again.
            titles.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
            titles.getPaint().setFakeBoldText(false);
        }
        return convertView;
    }

}
