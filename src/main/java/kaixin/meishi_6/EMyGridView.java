/*
 * A GridView that reports the full height of all its rows, so it can sit inside a scrolling parent
 * without its own scrolling (the grid counterpart of ELMyListView).
 */
package kaixin.meishi_6;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class EMyGridView extends GridView {

    public EMyGridView(Context context) {
        super(context);
    }

    public EMyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EMyGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
