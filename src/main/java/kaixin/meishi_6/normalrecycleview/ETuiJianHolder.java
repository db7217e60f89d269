/*
 * Holder for the outer list's recommended row: it keeps only the nested RecyclerView, found by id
 * once, so EExampleAdapter can attach a horizontal adapter to it.
 */
package kaixin.meishi_6.normalrecycleview;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import kaixin.meishi_6.R;

public class ETuiJianHolder extends ViewHolder {

        public RecyclerView rv;

        public ETuiJianHolder(Context context, View itemView) {
                super(context, itemView);
                rv = (RecyclerView) itemView.findViewById(R.id.recyclerview);

        }
}
