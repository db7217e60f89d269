/*
 * Inner horizontal adapter for one outer row. It copies the items it is given, because the outer
 * adapter refills and clears that list for the next row. Each cell shows an item's image, loaded
 * from its URL through the app-wide Volley ImageLoader, and its second-level category text.
 * Tapping the image opens EthreelistActivity with that category and image URL as extras. The
 * context used for inflating and for starting the activity is taken from the parent view when the
 * first holder is created.
 */
package kaixin.meishi_6.normalrecycleview;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import kaixin.meishi_6.EApplicationController;
import kaixin.meishi_6.EthreelistActivity;
import kaixin.meishi_6.R;
import kaixin.meishi_6.serializable.Etingshulist;

public class ESubGridviewAdapter extends CommonAdapter {
    public List<Etingshulist> datas;
    private Context context;
    private LayoutInflater inflater;
    private ImageLoader imageLoader;

    public ESubGridviewAdapter(Context context, int layoutId, List<Etingshulist> datas) {
        super(context, layoutId, datas);
        // addAll throws NullPointerException on a null list, so callers must pass a list, even an
        // empty one.
        this.datas = new ArrayList<>();
        this.datas.addAll(datas);
        // The field is still null at this point in the constructor, so the loader is always
        // fetched from EApplicationController here.
        if (imageLoader == null){
            imageLoader = EApplicationController.getInstance().getImageLoader();
        }
    }

    @Override
    protected void convert(ViewHolder holder, final Object o, int position) {
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The item count comes from this same list, so every bound position passes this check.
        if(position<datas.size()) {

            ((ESubGridviewHolder) holder).networkImageView.setImageUrl(datas.get(position).getTupian(), imageLoader);
            ((ESubGridviewHolder) holder).mtext.setText(datas.get(position).getSecondfenlei());

            ((ESubGridviewHolder) holder).networkImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the parent view's context, captured in onCreateViewHolder.
                    Intent intent = new Intent(context, EthreelistActivity.class);
                    intent.putExtra("data", datas.get(position).getSecondfenlei());
                    intent.putExtra("tupian", datas.get(position).getTupian());
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (context == null) {
            context = parent.getContext();
        }
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
            // One cell layout serves every view type.
            view = inflater.inflate(R.layout.tuijiangriditeminfo, parent, false);
            return new ESubGridviewHolder(context, view);

    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount() {
        // Counts the copy, as the list handed in is refilled for the next row.
        return datas.size();
    }
}
