// Stand-in for the GDT ad SDK (not served by any registry): the banner's listener.
// The overlay callbacks are defaults: the audio screens implement only the other six.
package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

public interface UnifiedBannerADListener {
    void onNoAD(AdError adError);

    void onADReceive();

    void onADExposure();

    void onADClosed();

    void onADClicked();

    void onADLeftApplication();

    default void onADOpenOverlay() {
    }

    default void onADCloseOverlay() {
    }
}
