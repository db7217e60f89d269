/*
 * Lets a screen be redrawn for a given music item, then released.
 */
package kaixin.meishi_6.interfaces;

import kaixin.meishi_6.EBean.KMusicItem;

public interface AudioUI {
    // 更新UI
    public void updateUI(KMusicItem musicItem);
    // 释放
    public void onRelease();
}
