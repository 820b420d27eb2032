/*
 * Ad callback whose four event methods all do nothing; it holds the AdHelp passed to its
 * constructor.
 */
package ad;

import com.meta.android.mpg.cm.api.IAdCallback;

/**
 * 空实现的广告回调
 */
class AdHelpSilentCallback implements IAdCallback {
    final AdHelp adHelp;
    AdHelpSilentCallback(AdHelp adHelp){
        this.adHelp = adHelp;
    }
    @Override
    public void onAdShow() {
    }

    @Override
    public void onAdShowFailed(int errorCode, String errorMsg) {
    }

    @Override
    public void onAdClose() {
    }

    @Override
    public void onAdClick() {
    }
}
