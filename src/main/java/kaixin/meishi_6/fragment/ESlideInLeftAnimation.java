/*
 * Supplies no animation: getAnimators1 returns an empty array for any view.
 */
package kaixin.meishi_6.fragment;

import android.animation.Animator;
import android.view.View;

public class ESlideInLeftAnimation implements EBaseAnimation {
    @Override
    public Animator[] getAnimators1(View view) {
        return new Animator[0];
    }
}
