/*
 * Provides a ListView that reports the full height of all its rows, so it can sit inside a
 * scrolling parent without its own scrolling.
 */
package kaixin.meishi_6;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class ELMyListView extends ListView {

    //用此方法直接在java代码中创建该View对象
    public ELMyListView(Context context) {
        super(context);
    }

    //用此方法在xml中通过标签创建该View对象
    public ELMyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ELMyListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ELMyListView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps its mode in the top two bits, so the size is shifted right by 2 to fit
        // in 30 bits. AT_MOST with that bound makes ListView measure every row and report their
        // combined height.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
