/*
 * Holder for one cell of the recommended row: it finds the network image view and caption text
 * view by id once, at creation, and keeps them package-private so ETuiJianAdapter can bind them.
 */
package kaixin.meishi_6.normalrecycleview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import kaixin.meishi_6.R;

public class ETuijianGridHolder extends ViewHolder {
    TextView mtext;
    NetworkImageView networkImageView;
    public ETuijianGridHolder(Context context, View itemView) {
        super(context, itemView);
        networkImageView = (NetworkImageView)itemView.findViewById(R.id.itemImageNetworkGrid);
        mtext = (TextView)itemView.findViewById(R.id.mtext);
    }
}
