// Stand-in for the app's GDT ad helper over the GDT ad SDK, which no registry serves: an ad network
// with no ad to give. No rewarded video or native ad ever comes, so the reward listener set after
// the load is never called. The activity and the container may be null.
package gdtong;

import android.app.Activity;
import android.view.ViewGroup;

import kaixin.meishi_6.HMyInterface;

public class Constants {
    HMyInterface listener;

    public Constants(Activity activity, ViewGroup container) {
    }

    /** Rewarded video (激励视频): none to give. */
    public void loadVideo() {
    }

    /** Native express ad (原生) into the container: none to give, the container stays empty. */
    public void yuansload() {
    }

    /** The reward-granted callback. */
    public void setOnClickListener(HMyInterface listener) {
        this.listener = listener;
    }
}
