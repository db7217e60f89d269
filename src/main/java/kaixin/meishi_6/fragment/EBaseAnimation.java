/*
 * Contract for supplying the animators to run on a given view.
 */
package kaixin.meishi_6.fragment;

import android.animation.Animator;
import android.view.View;

public interface EBaseAnimation {
    public Animator[] getAnimators1(View view);
}
