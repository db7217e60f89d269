/*
 * Inner horizontal adapter for the outer list's recommended row. It copies the items it receives,
 * because the outer adapter reuses and clears that list; null or empty input leaves it with no
 * cells. Each cell shows an item's image, loaded through the app-wide Volley ImageLoader, and its
 * second-level category text. Tapping the image opens ESecFlActivity with the category and image
 * URL as extras. The context comes from the parent view when the first holder is created, so it is
 * always set before any bind or click.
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
import kaixin.meishi_6.ESecFlActivity;
import kaixin.meishi_6.R;
import kaixin.meishi_6.serializable.Etingshulist;

public class ETuiJianAdapter extends CommonAdapter {
    public List<Etingshulist> datas = new ArrayList<Etingshulist>();
    private Context context;
    private LayoutInflater inflater;
    private ImageLoader imageLoader;

    /**
     * Unlike ESubGridviewAdapter, this constructor accepts null; the loader is fetched before the
     * null check, so it is set even when there are no items.
     */
    public ETuiJianAdapter(Context context, int layoutId, List<Etingshulist> datas) {
        super(context, layoutId, datas);
        if (imageLoader == null){
            imageLoader = EApplicationController.getInstance().getImageLoader();
        }
        // Null or empty input returns here, so datas stays empty and getItemCount returns 0.
        if (datas == null || datas.size() == 0) {
            return;
        }
        this.datas.addAll(datas);
    }

    @Override
    protected void convert(ViewHolder holder, Object o, int position) {
    }

    /**
     * There is no bounds check; positions always come from getItemCount, which counts this same
     * list.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
            ((ETuijianGridHolder) holder).networkImageView.setImageUrl(datas.get(position).getTupian(), imageLoader);
            ((ETuijianGridHolder) holder).mtext.setText(datas.get(position).getSecondfenlei());
            ((ETuijianGridHolder) holder).networkImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //推荐
                    Intent intent = new Intent(context, ESecFlActivity.class);
                    intent.putExtra("data",datas.get(position).getSecondfenlei());
                    intent.putExtra("tupian",datas.get(position).getTupian());
                    context.startActivity(intent);
                }
            });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Taken from the parent on the first create, before any bind, so click handlers always
        // have a context.
        if (context == null) {
            context = parent.getContext();
        }
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        view = inflater.inflate(R.layout.tujfirstriditeminfo, parent, false);
        return new ETuijianGridHolder(context, view);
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
