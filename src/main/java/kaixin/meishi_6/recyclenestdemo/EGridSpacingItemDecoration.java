/*
 * Gives the items of a grid with a fixed column count equal spacing, working out each item's left
 * and right offsets from its column. With includeEdge set, the outer edges get spacing as well as
 * the gaps between items; otherwise only the inner gaps get it.
 */
package kaixin.meishi_6.recyclenestdemo;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView间距线
 */

public class EGridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;
    private boolean include = false;
    private int spanCount;

    public EGridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        //spanCount ,列数；spacing ，间隔/空白距离
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.include = includeEdge;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);//得到position
        // The column is the adapter position modulo the column count; for example, with 3 columns,
        // position 7 is in column 1.
        int column = position % spanCount;//得到的是一个余数


        if (include) {
            //列是从0开始算的，同理行也是从0开始算的第一项在一行也是0
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;

            // Only the first row gets top spacing, because the bottom spacing on every item
            // already separates the rows that follow.
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // With 3 columns and spacing 30, column 0 gets left 0 and right 20, column 1 gets 10
            // and 10, and column 2 gets 20 and 0, so the inner gaps stay at 30 and the outer edges
            // stay at 0.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            // Without edge spacing, only rows after the first get a top offset, which leaves the
            // top of the grid flush.
            if (position >= spanCount) {
                outRect.top = spacing;
            }

        }
    }
}
