/*
 * Turns a string array into centred TextView cells of one shared width, one cell per label, for a
 * horizontal list. The width is worked out once in the constructor and set on every view that
 * getView returns.
 */
package kaixin.meishi_6.fragment;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * One label a cell, each an equal share of the screen width, for EHorizontalListView.
 */
public class EHorizontalListViewAdapter extends BaseAdapter {
    private final Context context;
    private final int cellWidth;
    private final String[] labels;

    public EHorizontalListViewAdapter(Context context, int screenWidth, String[] labels) {
        this.context = context;
        // This is integer division: 1080 px over 4 labels gives 270 px, and over 7 labels gives
        // 154 px with 2 px left over. An empty array throws ArithmeticException.
        this.cellWidth = screenWidth / labels.length;
        this.labels = labels;
    }

    @Override
    public int getCount() {
        return labels.length;
    }

    @Override
    public Object getItem(int position) {
        return labels[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled views get their params, gravity and text set again, so nothing from an earlier
        // cell carries over.
        TextView label = convertView == null ? new TextView(context) : (TextView) convertView;
        label.setLayoutParams(new ViewGroup.LayoutParams(cellWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        label.setGravity(Gravity.CENTER);
        label.setText(labels[position]);
        return label;
    }
}
