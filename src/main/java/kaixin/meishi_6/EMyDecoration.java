/*
 * After the rows are drawn, draws a 1 px light grey rectangle along the bottom edge of each
 * visible child, across its width. Since no item offsets are set, the line covers the pixel just
 * below the row instead of taking space of its own.
 */
package kaixin.meishi_6;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Draws a thin grey line under each row of a list. */
public class EMyDecoration extends RecyclerView.ItemDecoration {
    private final Paint mPaint = new Paint();

    public EMyDecoration() {
        mPaint.setColor(Color.LTGRAY);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + 1, mPaint);
        }
    }
}
