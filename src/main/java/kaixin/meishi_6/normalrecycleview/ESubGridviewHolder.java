/*
 * Holder for one cell of the inner grid: it finds the network image view and two text views by id
 * once, at creation, and keeps them package-private so the adapters in this package can read them
 * directly.
 */
package kaixin.meishi_6.normalrecycleview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import kaixin.meishi_6.R;

public class ESubGridviewHolder extends ViewHolder {

    TextView mtext;
    TextView mmiaosu;
    NetworkImageView networkImageView;
    public ESubGridviewHolder(Context context, View itemView) {
        super(context, itemView);
        networkImageView = (NetworkImageView)itemView.findViewById(R.id.itemImageNetworkGrid);
        mtext = (TextView)itemView.findViewById(R.id.mtext);
        mmiaosu = (TextView)itemView.findViewById(R.id.mmiaosu);

    }
}
