// Stands in for the CSJ (Pangle) ad SDK's constants: the scenes a reward video is shown in.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    enum RitScenes {
        CUSTOMIZE_SCENES
    }
}
