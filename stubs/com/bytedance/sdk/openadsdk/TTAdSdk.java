// Stands in for the CSJ (Pangle) ad SDK's entry point: no ad network; its reward video reports load, show and close.
package com.bytedance.sdk.openadsdk;

public final class TTAdSdk {
    private TTAdSdk() {
    }

    public static TTAdManager getAdManager() {
        return context -> (slot, listener) -> listener.onRewardVideoAdLoad(new TTRewardVideoAd() {
            private RewardAdInteractionListener interaction;

            @Override
            public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
                interaction = listener;
            }

            @Override
            public void showRewardVideoAd(android.app.Activity activity, TTAdConstant.RitScenes scenes, String scenesName) {
                // onRewardVerify and onRewardArrived never come here, unlike the SDK, which sends
                // them when the reward is earned.
                if (interaction != null) {
                    interaction.onAdShow();
                    interaction.onAdClose();
                }
            }
        });
    }
}
