/*
 * Turns reward video events into JSBridge.RewardCallback codes for the script: -1 when the ad
 * fails to show, 0 on onAdClose and 1 on onAdReward. Other events only log or do nothing.
 */
package ad;

import android.util.Log;

import com.meta.android.mpg.cm.api.IAdCallback;

class AdHelpRewardCallback implements IAdCallback.IVideoIAdCallback {
    final AdHelp adHelp;

    AdHelpRewardCallback(AdHelp adHelp) {
        this.adHelp = adHelp;
    }

    @Override
    public void onAdShow() {
        Log.i(adHelp.TAG, "showRewardAd: ");
    }

    @Override
    public void onAdShowFailed(int errorCode, String errorMsg) {
        Log.i(adHelp.TAG, "showRewardAdFailed: ");
        JSBridge.RewardCallback(-1);
    }

    @Override
    public void onAdClose() {
        Log.i(adHelp.TAG, "onAdClickSkip");
        JSBridge.RewardCallback(0); //视频未看完，关闭
    }

    @Override
    public void onAdClickSkip() {
        Log.i("MetaAdApi", "onAdClickSkip");
    }

    /**
     * Each event sends its own code, so a script that receives both onAdReward and onAdClose gets
     * two separate calls.
     */
    @Override
    public void onAdReward() {
        Log.i(adHelp.TAG, "onAdReward");
        JSBridge.RewardCallback(1);
    }

    @Override
    public void onAdClick() {
    }

    @Override
    public void onAdClose(Boolean isRewardValid) {
        Log.d("MetaAdApi", "onAdClose");
    }
}
