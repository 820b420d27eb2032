/*
 * Shared helpers and tests for the launch path: the splash screen hands over to LayaActivity,
 * which hosts the engine, forwards lifecycle calls and checks network and updates. logs, idle,
 * goOffline and engineViews are package-level so that JSBridgeTest reuses them. Each test builds
 * its own activity, and results are read from Robolectric's shadow log, shadow looper and shadow
 * activity.
 */
package ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;

import com.lr.R;

import java.io.ByteArrayInputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import layaair.game.config.config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * Keeps only the message texts for one tag, in the order they were logged, so tests can
     * compare whole lists.
     */
    static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * Runs every task already due on the main looper without moving the clock; delayed tasks need
     * idleFor.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * With no active network info, any check of the active network finds none.
     */
    static void goOffline(LayaActivity activity) {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    /**
     * One child after a normal launch; each further engine start adds another.
     */
    static int engineViews(LayaActivity activity) {
        return ((ViewGroup) activity.findViewById(R.id.game_container)).getChildCount();
    }

    @Test
    public void splashWithFocusStartsGameAfterOneSecond() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Focus must come before the one-second wait, since the timer is only armed when focus
        // arrives.
        splash.windowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(LayaActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void splashWithoutFocusStaysUntilFocusArrives() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        // Five seconds without focus start nothing, which proves the delay counts from focus and
        // not from creation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        controller.windowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(LayaActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void gameScreenHostsEngineAndForwardsLifecycle() {
        ActivityController<LayaActivity> controller = Robolectric.buildActivity(LayaActivity.class).setup();
        LayaActivity activity = controller.get();
        assertEquals(1, engineViews(activity));
        assertEquals(activity, JSBridge.mMainActivity);
        // Mode 3 and the localize and gameUrl options are what LayaActivity passed; the engine
        // logs them in its init line.
        assertTrue(logs("GameEngine").get(0).startsWith("init(3), localize=true, would load http://stand.alone.version/index.js"));
        assertEquals(List.of("onInitSuccess"), logs("ZS"));
        controller.pause().stop().destroy();
        // subList(1, 4) skips the init line. stop() logs nothing, so only resume, pause and
        // destroy reach the engine, in that order.
        assertEquals(List.of("onResume", "onPause", "onDestroy"), logs("GameEngine").subList(1, 4));
    }

    @Test
    public void secondLaunchFinishesWithoutEngine() {
        ActivityController<LayaActivity> controller = Robolectric.buildActivity(LayaActivity.class);
        // Not being task root makes LayaActivity finish during creation, before any engine call,
        // so GameEngine logs nothing.
        shadowOf(controller.get()).setIsTaskRoot(false);
        controller.setup().pause().stop().destroy();
        assertTrue(controller.get().isFinishing());
        assertTrue(logs("GameEngine").isEmpty());
    }

    @Test
    public void updateCheckOnlineStartsEngine() {
        LayaActivity activity = Robolectric.buildActivity(LayaActivity.class).setup().get();
        // Online, the check goes straight on to start the engine, adding a second view.
        activity.checkApkUpdate(activity);
        assertEquals(2, engineViews(activity));
    }

    @Test
    public void updateCheckOfflineAsksForSettings() {
        LayaActivity activity = Robolectric.buildActivity(LayaActivity.class).setup().get();
        goOffline(activity);
        activity.checkApkUpdate(activity);
        assertFalse(activity.isOpenNetwork(activity));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("连接失败，请检查网络或与开发商联系", shadowOf(dialog).getTitle().toString());
        // The positive button opens wireless settings with request code 1 and does not start the
        // engine, so the view count stays 1.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, settings.intent.getAction());
        assertEquals(1, settings.requestCode);
        assertEquals(1, engineViews(activity));

        activity.checkApkUpdate(activity);
        // A second check shows the dialog again; the negative button finishes the activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void networkCheckOffCountsAsOnline() {
        LayaActivity activity = Robolectric.buildActivity(LayaActivity.class).setup().get();
        goOffline(activity);
        // CheckNetwork=0 turns the config's network check off, so isOpenNetwork reports true even
        // with no network.
        config.GetInstance().init(new ByteArrayInputStream("CheckNetwork=0".getBytes()));
        assertTrue(activity.isOpenNetwork(activity));
    }

    @Test
    public void updateHandledByAppGoesThroughAutoUpdate() {
        LayaActivity activity = Robolectric.buildActivity(LayaActivity.class).setup().get();
        config.GetInstance().init(new ByteArrayInputStream("IsHandleUpdateAPK=1".getBytes()));
        List<Integer> answers = new ArrayList<>();
        // With IsHandleUpdateAPK=1 the check goes through AutoUpdateAPK, whose answer 1 reaches
        // this callback; the marker line logged under an empty tag shows that branch ran.
        activity.checkApkUpdate(activity, answers::add);
        assertEquals(List.of(1), answers);
        assertEquals(List.of(">>>>>>>>>>>>>>>>>>"), logs(""));
    }
}
