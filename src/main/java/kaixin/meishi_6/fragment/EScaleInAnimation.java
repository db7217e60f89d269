/*
 * Scale-in animation that stores a starting scale, 0.5 unless one is given; getAnimators1 returns
 * an empty array, so it supplies no animators.
 */
package kaixin.meishi_6.fragment;

import android.animation.Animator;
import android.view.View;

public class EScaleInAnimation implements EBaseAnimation{
    private static final float DEFAULT_SCALE_FROM = .5f;
    private final float mFrom;

    public EScaleInAnimation() {
        this(DEFAULT_SCALE_FROM);
    }

    public EScaleInAnimation(float from) {
        mFrom = from;
    }


    @Override
    public Animator[] getAnimators1(View view) {
        return new Animator[0];
    }
}
