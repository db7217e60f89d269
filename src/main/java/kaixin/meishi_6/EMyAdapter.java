/*
 * Each page is one NetworkImageView that loads the "images" URL of its map through the shared
 * Volley ImageLoader. instantiateItem adds the view to the pager and returns it as the page
 * object, which isViewFromObject compares and destroyItem removes.
 */
package kaixin.meishi_6;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.android.volley.toolbox.NetworkImageView;

import java.util.ArrayList;
import java.util.Map;

/** Pages of ESubFenLeiActivity: one picture a page, from the "images" URL of each map. */
public class EMyAdapter extends PagerAdapter {
    private Context mContext;
    /**
     * Each element must be a Map whose "images" value is a String, or the casts in instantiateItem
     * throw.
     */
    private ArrayList mList;

    public EMyAdapter(Context context, ArrayList list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A new view is made for each page every time, with no reuse.
        NetworkImageView image = new NetworkImageView(mContext);
        image.setImageUrl((String) ((Map) mList.get(position)).get("images"),
                EApplicationController.getInstance().getImageLoader());
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
