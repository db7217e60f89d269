/*
 * Holder for one outer row: it looks up the nested RecyclerView and the title TextView by id once,
 * at creation, so EExampleAdapter can attach a horizontal inner adapter on each bind without
 * searching the view tree again.
 */
package kaixin.meishi_6.normalrecycleview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import kaixin.meishi_6.R;

public class EGridviewHolder extends ViewHolder {
    public TextView mgirdviewtitle;
    public RecyclerView rv;
    public EGridviewHolder(Context context, View itemView) {
        super(context, itemView);
        rv = (RecyclerView)itemView.findViewById(R.id.recyclerview);
        mgirdviewtitle = (TextView)itemView.findViewById(R.id.mgirdviewtitle);
    }
}
