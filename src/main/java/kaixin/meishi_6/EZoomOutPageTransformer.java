package kaixin.meishi_6;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class EZoomOutPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.8f;   //两边视图scale
    private static final float MAX_SCALE = 1.0f;  //中间视图scale

    @Override
    public void transformPage(View page, float position) {

        // Every position up to 1 is scaled by distance from the center: 0 gives 1.0, 0.5 gives 0.9
        // and 1 gives 0.8; pages further to the left keep 0.8.
        if (position <= 1) { // (-Infinity,1]
            // Modify the default slide transition to shrink the page as well  页面动画
            float scaleFactor = MIN_SCALE + (1 - Math.min(Math.abs(position), 1)) * (MAX_SCALE - MIN_SCALE);
            page.setScaleX(scaleFactor);
            if (position > 0) {
                // Side pages are shifted only about 2 px toward the center, for example by 1.6 px
                // at a scale of 0.8.
                page.setTranslationX(-scaleFactor * 2);
            } else if (position < 0) {
                page.setTranslationX(scaleFactor * 2);
            }
            page.setScaleY(scaleFactor);
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.  离屏右边动画
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);
        }

    }
}
