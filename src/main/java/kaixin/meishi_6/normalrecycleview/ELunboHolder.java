/*
 * Row holder that finds the slide pager in the row view once, at creation, and exposes it as a
 * public field so an adapter can set it up when binding.
 */
package kaixin.meishi_6.normalrecycleview;

import android.content.Context;
import android.view.View;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import kaixin.meishi_6.ESlideViewPger;
import kaixin.meishi_6.R;

public class ELunboHolder extends ViewHolder implements View.OnClickListener{
    public ESlideViewPger mslideviewpaper;

    public ELunboHolder(Context context, View itemView) {
        super(context, itemView);
        // The cast throws ClassCastException if the view with this id in the inflated layout is
        // not an ESlideViewPger.
        mslideviewpaper = (ESlideViewPger) itemView.findViewById(R.id.mslideviewpaper);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
        }
    }
}
