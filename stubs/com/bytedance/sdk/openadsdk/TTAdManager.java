// Stands in for the CSJ (Pangle) ad SDK's manager: makes the loader of TTAdNative.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public interface TTAdManager {
    TTAdNative createAdNative(Context context);
}
