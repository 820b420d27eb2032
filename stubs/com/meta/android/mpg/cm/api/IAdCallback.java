/* Stand-in for the ad SDK's ad callbacks. */
package com.meta.android.mpg.cm.api;

public interface IAdCallback {
    void onAdShow();

    void onAdShowFailed(int errorCode, String errorMsg);

    void onAdClose();

    void onAdClick();

    interface IVideoIAdCallback extends IAdCallback {
        void onAdClickSkip();

        void onAdClose(Boolean isRewardValid);

        void onAdReward();
    }
}
