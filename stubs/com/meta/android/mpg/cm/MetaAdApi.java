/*
 * Stand-in for the ad SDK, an ad service that is not rebuilt here: it shows no ad. An empty key
 * fails to initialise; after a successful init a video ad plays the events of a video watched to
 * the end, and before it the ad fails to show.
 */
package com.meta.android.mpg.cm;

import android.app.Application;
import android.util.Log;

import com.meta.android.mpg.cm.api.IAdCallback;
import com.meta.android.mpg.cm.api.InitCallback;

public class MetaAdApi {
    private static final String TAG = "MetaAdApi";
    private static final MetaAdApi sInstance = new MetaAdApi();
    private boolean mInitialised;

    public static MetaAdApi get() {
        return sInstance;
    }

    public void init(Application application, String appKey, InitCallback callback) {
        mInitialised = appKey != null && !appKey.isEmpty();
        if (mInitialised) {
            callback.onInitSuccess();
        } else {
            callback.onInitFailed(-1, "empty app key");
        }
    }

    public void showVideoAd(int pos, IAdCallback.IVideoIAdCallback callback) {
        if (!mInitialised) {
            callback.onAdShowFailed(-2, "not initialised");
            return;
        }
        Log.i(TAG, "showVideoAd at position " + pos);
        callback.onAdShow();
        callback.onAdReward();
        callback.onAdClose();
    }

    public void closeBannerAd() {
        Log.i(TAG, "closeBannerAd: no banner is shown");
    }
}
