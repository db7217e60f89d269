// Stand-in for the CSJ ad SDK (not served by any registry): the ad loader type, held but not used.
package com.bytedance.sdk.openadsdk;

public interface TTAdNative {
}
