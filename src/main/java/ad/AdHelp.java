/*
 * Keeps one shared helper that stores the activity and sets up the ad SDK with the app key from
 * string resources, logging whether setup worked. It also shows a full-screen video ad at a
 * position read from resources and closes the banner. Reward requests report success to the game
 * script through JSBridge at once. Init must run before showQuanping, which reads resources
 * through the stored activity.
 */
package ad;

import android.app.Activity;
import android.util.Log;

import com.lr.R;
import com.meta.android.mpg.cm.MetaAdApi;
import com.meta.android.mpg.cm.api.IAdCallback;
import com.meta.android.mpg.cm.api.InitCallback;

public class AdHelp {
	/**
	 * Shared instance used by JSBridge and LayaActivity; its activity field is set only by Init.
	 */
	public static AdHelp Instance = new AdHelp();
	String TAG = "ZS";
	Activity activity;
	public void Init(Activity activity){
		// Kept for showQuanping; calling that before Init throws a NullPointerException when
		// reading the resource.
		this.activity = activity;
		MetaAdApi.get().init(activity.getApplication(), activity.getString(R.string.app_key), new InitCallback() {
			@Override
			public void onInitSuccess() {
				Log.d(TAG, "onInitSuccess");
			}

			@Override
			public void onInitFailed(int errorCode, String errorMsg) {
				Log.d(TAG, String.format("onInitFailed: code: %1d,  msg: %2s", errorCode, errorMsg));
			}
		});
	}
	public void showInterstitialAd()
	{
	}
	public void showRewardAd(){
			// Sends 1, the same code AdHelpRewardCallback sends on onAdReward, to the script
			// without showing any ad.
			JSBridge.RewardCallback(1);
	}

	public void showQuanping(){
		// The position comes from the quanping_pos string resource; a non-numeric value makes
		// Integer.parseInt throw NumberFormatException.
		MetaAdApi.get().showVideoAd(Integer.parseInt(activity.getString(R.string.quanping_pos)), new IAdCallback.IVideoIAdCallback() {
			@Override
			public void onAdClick() {
			}

			@Override
			public void onAdClickSkip() {
			}

			@Override
			public void onAdClose() {
			}

			@Override
			public void onAdClose(Boolean isRewardValid) {
			}

			@Override
			public void onAdReward() {
			}

			@Override
			public void onAdShow() {
			}

			@Override
			public void onAdShowFailed(int errorCode, String errorMsg) {
			}
		});
	}

	public void showBanner(){
	}
	public void hideBanner(){
		MetaAdApi.get().closeBannerAd();
	}
}
