/*
 * Static bridge between the game engine and Android. Entry methods post work to a main-thread
 * Handler: ad requests go to AdHelp.Instance, and vibration goes through the activity's system
 * service. The *Callback methods send results back by running a window.JSAndroid call through
 * ConchJNI.RunJS. vibrateShort and initEngine rely on LayaActivity.onCreate having set
 * mMainActivity.
 */
package ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;

import layaair.game.browser.ConchJNI;

import org.json.JSONArray;

public class JSBridge {
	/**
	 * Bound to the main looper, so posted Runnables run on the UI thread whichever thread calls
	 * in.
	 */
	public static Handler m_Handler = new Handler(Looper.getMainLooper());
	public static LayaActivity mMainActivity = null;

	public static void hideSplash() {
		m_Handler.post(new Runnable() {
			@Override
			public void run() {
			}
		});
	}


	public static void setTips(JSONArray arr) {
	}

	public static void createSmallView(final double ad_type) {
		m_Handler.post(new Runnable() {
			@Override
			public void run() {
			}
		});
	}

	public static void bgColor(final String bg_color) {
	}

	public static void setFontColor(final String color) {
	}

	public static void showTextInfo(final boolean isShow) {
	}

	public static void vibrateShort() {
		m_Handler.post(new Runnable() {
			@Override
			public void run() {
				// mMainActivity must already be set by LayaActivity.onCreate, or this throws a
				// NullPointerException on the main thread.
				Vibrator vibrator = (Vibrator) mMainActivity.getSystemService(Context.VIBRATOR_SERVICE);
				//震动500毫秒
				vibrator.vibrate(500);
			}
		});
	}

	public static void showBanner(final double banner_type) {
		m_Handler.post(new Runnable() {
			@Override
			public void run() {

			}
		});
	}

	public static void hideBanner() {
		m_Handler.post(new Runnable() {
			@Override
			public void run() {

			}
		});
	}


	public static void showRewardAd() {
		m_Handler.post(new Runnable() {
			@Override
			public void run() {
				AdHelp.Instance.showRewardAd();
			}
		});
	}

	public static void showNative(final double ad_type) {
		m_Handler.post(new Runnable() {
			@Override
			public void run() {

			}
		});
	}

	public static void showInstream(final double rewardFrequency, final double positionX, final double positionY) {
		m_Handler.post(new Runnable() {
			@Override
			public void run() {

			}
		});
	}

	public static void hideInstream() {
		m_Handler.post(new Runnable() {
			@Override
			public void run() {

			}
		});
	}

	public static void hideNative() {
		m_Handler.post(new Runnable() {
			@Override
			public void run() {

			}
		});
	}

	public static void showInterstitialAd() {
		m_Handler.post(new Runnable() {
			@Override
			public void run() {
				// The interstitial entry shows the full-screen video through showQuanping, not
				// AdHelp.showInterstitialAd.
				AdHelp.Instance.showQuanping();
			}
		});
	}

	public static void initEngine() {
		// Not posted like the others, so it runs on the caller's thread.
		mMainActivity.initEngine();
	}

	public static void loading(double progress) {
	}

	public static void interstitialAdCallback(int rate) {
		ConchJNI.RunJS("window.JSAndroid.interstitialAdCallback(" + rate + ")");
	}

	public static void BannerCallback(int rate) {
		ConchJNI.RunJS("window.JSAndroid.BannerCallback(" + rate + ")");
	}

	public static void RewardCallback(int rate) {
		// The rate is joined into the script text; RewardCallback(-1) runs
		// window.JSAndroid.VideoCallBack(-1).
		ConchJNI.RunJS("window.JSAndroid.VideoCallBack(" + rate + ")");
	}
}
