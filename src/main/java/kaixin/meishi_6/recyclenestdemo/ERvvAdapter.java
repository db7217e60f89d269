/*
 * A RecyclerView adapter over a list of Etingshulist items. Each row shows the item's
 * getThreefenlei text as its title and loads the image URL from getTupian through the
 * application's shared Volley ImageLoader. Tapping a row opens EthreelistActivity and passes the
 * same two values as the extras "data" and "tupian".
 */
package kaixin.meishi_6.recyclenestdemo;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.util.List;

import kaixin.meishi_6.EApplicationController;
import kaixin.meishi_6.EthreelistActivity;
import kaixin.meishi_6.R;
import kaixin.meishi_6.serializable.Etingshulist;

public class ERvvAdapter extends RecyclerView.Adapter<ERvvAdapter.ViewHolder> {
    private List<Etingshulist> mList;
    private Context mContext;
    private int mPosition;
    private ImageLoader imageLoader;

    /**
     * The list is kept as given rather than copied, so later changes to it appear after a notify
     * call.
     */
    public ERvvAdapter(Context context, List<Etingshulist> list,int fenleiposition) {
        mContext = context;
        mList = list;
        mPosition=fenleiposition;
        if(imageLoader==null){
            // The ImageLoader comes from the EApplicationController singleton, so every row loads
            // its images through the same loader.
            imageLoader = EApplicationController.getInstance().getImageLoader();
        }
    }

    public void setPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false, because the RecyclerView attaches rows
        // itself; passing parent still applies its layout parameters.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        viewHolder.mitemtitle.setText(mList.get(position).getThreefenlei());
        NetworkImageView img=viewHolder.itemView.findViewById(R.id.itemImageNetworkGrid);
        // NetworkImageView fetches the URL through the ImageLoader, so a recycled row shows the
        // image of its new item.
        img.setImageUrl(mList.get(position).getTupian(),imageLoader);
        // Each bind installs a new listener, which reads the item at the position captured when
        // the row was bound.
        viewHolder.mllItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myintent = new Intent(mContext,EthreelistActivity.class);
                myintent.putExtra("data",mList.get(position).getThreefenlei());
                myintent.putExtra("tupian",mList.get(position).getTupian());
                mContext.startActivity(myintent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can exist before any data arrives.
        return mList == null ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itemImageNetworkGrid)
        NetworkImageView mitemImageNetworkGrid;
        @BindView(R.id.itemtitle)
        TextView mitemtitle;
        @BindView(R.id.itemmiaosu)
        TextView mitemmiaosu;
        @BindView(R.id.itemrenshu)
        TextView mitemrenshu;
        @BindView(R.id.itemriqi)
        TextView mitemriqi;
        @BindView(R.id.llItem)
        LinearLayout mllItem;
        ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields from this row's view through the generated ViewHolder
            // binding.
            ButterKnife.bind(this,view);
        }
    }
}
