package kaixin.meishi_6.fragment;

import android.content.Context;
import android.widget.Scroller;

/**
 * A Scroller whose scrolls always last mDuration ms; ESlideViewPger puts it into its ViewPager.
 */
public class EFixedSpeedScroller extends Scroller {

    private int mDuration = 1000;

    public EFixedSpeedScroller(Context context) {
        super(context);
    }

    public void setmDuration(int duration) {
        mDuration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, mDuration);
    }
}
