// Stand-in for the app's CSJ (Pangle) ad helper over the CSJ ad SDK, which no registry serves: an
// ad network with no ad to give. No rewarded video or feed ad ever comes, so the reward listener
// set after the load is never called. The activity and the container may be null.
package chuanshanjia;

import android.app.Activity;
import android.widget.FrameLayout;

import kaixin.meishi_6.HMyInterface;

public class CsjConstants {
    HMyInterface listener;

    public CsjConstants(Activity activity, FrameLayout container) {
    }

    /** SDK set-up: nothing to set up. */
    public void initTTSDKConfig() {
    }

    /** Rewarded video (激励视频): none to give. */
    public void loadJilishipinAd(String codeId, int orientation) {
    }

    /** Feed express ad (信息流) into the container: none to give, the container stays empty. */
    public void loadXinxiliuExpressAd(String codeId) {
    }

    /** The reward-granted callback. */
    public void setOnClickListener(HMyInterface listener) {
        this.listener = listener;
    }
}
