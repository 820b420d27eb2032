/*
 * Banner ad callback that only logs show and show-failure events under the tag of the AdHelp it is
 * built with; clicks and closes are ignored.
 */
package ad;

import android.util.Log;

import com.meta.android.mpg.cm.api.IAdCallback;

class AdHelpBannerCallback implements IAdCallback {
    final AdHelp adHelp;
    AdHelpBannerCallback(AdHelp adHelp){
        this.adHelp = adHelp;
    }
    @Override
    public void onAdShow() {
        Log.i(adHelp.TAG, "showBanneronAdShow: ");
    }

    @Override
    public void onAdShowFailed(int errorCode, String errorMsg) {
        Log.i(adHelp.TAG, "showBannerFailed: " + "code: " + errorCode + "String: " + errorMsg);
    }

    @Override
    public void onAdClick() {
    }

    @Override
    public void onAdClose() {
    }

}
