/*
 * Drives JSBridge and AdHelp in Robolectric against a fully launched LayaActivity and checks each
 * call by what it leaves behind. The evidence is the log lines under the ConchJNI, MetaAdApi and
 * ZS tags, the shadow vibrator, and the number of engine views in the game container. The helpers
 * come from LaunchTest. Every test relies on launch() having run first.
 */
package ad;

import static ad.LaunchTest.engineViews;
import static ad.LaunchTest.idle;
import static ad.LaunchTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Vibrator;

import com.lr.R;

import java.util.List;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JSBridgeTest {
    /**
     * Rebuilt by launch() before every test, so no test sees another's activity.
     */
    LayaActivity activity;

    @Before
    public void launch() {
        // setup() runs create, start and resume, so the engine view is in place and the ad SDK was
        // initialised before each test, as LaunchTest asserts.
        activity = Robolectric.buildActivity(LayaActivity.class).setup().get();
    }

    @Test
    public void rewardAdFromScriptThreadReachesScript() throws Exception {
        // Called from a thread other than main to show that the reward callback is posted to the
        // main looper, not run on the caller's thread.
        Thread script = new Thread(JSBridge::showRewardAd);
        script.start();
        script.join();
        // Right after join() nothing has run the script yet; only idle() below delivers
        // VideoCallBack(1).
        assertTrue(logs("ConchJNI").isEmpty());
        idle();
        assertEquals(List.of("RunJS: window.JSAndroid.VideoCallBack(1)"), logs("ConchJNI"));
    }

    @Test
    public void interstitialShowsVideoAdAtQuanpingPosition() {
        JSBridge.showInterstitialAd();
        idle();
        // The position comes from the quanping_pos string resource, so changing that resource
        // changes this expected line.
        assertEquals(List.of("showVideoAd at position " + activity.getString(R.string.quanping_pos)), logs("MetaAdApi"));
    }

    @Test
    public void vibrateShortVibratesHalfASecond() {
        JSBridge.vibrateShort();
        idle();
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // vibrateShort must ask for exactly 500 ms; the shadow records the last requested
        // duration.
        assertEquals(500, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void initEngineAddsAnotherView() {
        JSBridge.initEngine();
        // launch() already added one engine view, so a second initEngine makes it 2.
        assertEquals(2, engineViews(activity));
    }

    @Test
    public void callbacksRunScript() {
        // No idle() here: these callbacks run the script at once and pass the number through
        // unchanged, 0 and -1 included; RewardCallback uses the VideoCallBack name.
        JSBridge.RewardCallback(0);
        JSBridge.BannerCallback(2);
        JSBridge.interstitialAdCallback(-1);
        assertEquals(List.of("RunJS: window.JSAndroid.VideoCallBack(0)",
                "RunJS: window.JSAndroid.BannerCallback(2)",
                "RunJS: window.JSAndroid.interstitialAdCallback(-1)"), logs("ConchJNI"));
    }

    @Test
    public void hideBannerClosesSdkBanner() {
        AdHelp.Instance.hideBanner();
        // hideBanner reaches the SDK's closeBannerAd, whose only trace is this log line.
        assertEquals(List.of("closeBannerAd: no banner is shown"), logs("MetaAdApi"));
    }

    /** An activity whose app_key is empty. */
    public static class NoKeyActivity extends Activity {
        @Override
        public Resources getResources() {
            Resources base = super.getResources();
            // Wraps the real resources so that app_key reads as an empty string while every other
            // ID resolves normally.
            return new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
                @Override
                public String getString(int id) {
                    return id == R.string.app_key ? "" : super.getString(id);
                }
            };
        }
    }

    @Test
    public void emptyKeyInitFailureIsLogged() {
        // create() alone is enough because Init only needs the activity, and the empty key makes
        // the SDK report failure.
        AdHelp.Instance.Init(Robolectric.buildActivity(NoKeyActivity.class).create().get());
        // Index 1 because launch() already logged onInitSuccess under ZS; the failure from this
        // Init is the second entry.
        assertTrue(logs("ZS").get(1).startsWith("onInitFailed: code: "));
    }

    @Test
    public void ignoredCallsAreAccepted() {
        // None of these calls may add an engine view or run script, even after idle() flushes
        // posted work; only the two assertions at the end check that.
        JSBridge.hideSplash();
        JSBridge.setTips(new JSONArray());
        JSBridge.createSmallView(1);
        JSBridge.bgColor("#000000");
        JSBridge.setFontColor("#ffffff");
        JSBridge.showTextInfo(true);
        JSBridge.showBanner(1);
        JSBridge.hideBanner();
        JSBridge.showNative(1);
        JSBridge.showInstream(1, 0, 0);
        JSBridge.hideInstream();
        JSBridge.hideNative();
        JSBridge.loading(0.5);
        AdHelp.Instance.showInterstitialAd();
        AdHelp.Instance.showBanner();
        activity.showSplash();
        activity.onActivityResult(1, Activity.RESULT_OK, null);
        idle();
        assertEquals(1, engineViews(activity));
        assertTrue(logs("ConchJNI").isEmpty());
    }
}
