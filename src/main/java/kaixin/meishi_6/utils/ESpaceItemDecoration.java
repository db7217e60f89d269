package kaixin.meishi_6.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Leaves a gap in px after each item: the horizontal gap to its right, the vertical one below. */
public class ESpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int mHorizontal;
    private final int mVertical;

    public ESpaceItemDecoration(int horizontal, int vertical) {
        mHorizontal = horizontal;
        mVertical = vertical;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, mHorizontal, mVertical);
    }
}
