/*
 * Runs the app the way the launcher would and prints what happens. It focuses the splash screen,
 * waits out its one-second delay and takes the intent the splash started. It then builds the named
 * activity with that intent and prints each view in its game container.
 */
package ad;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.lr.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Starts the app in Robolectric as the launcher does: mvn -q test -Dtest=StartApp */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Sends every Log call to standard output as it happens, so the console shows the engine,
        // SDK and script-bridge lines.
        ShadowLog.stream = System.out;
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.windowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        System.out.println("splash started " + next.getComponent().getClassName());
        // The class is loaded from the started intent, so this follows whatever activity the
        // splash screen actually launches.
        Class<?> activityClass = Class.forName(next.getComponent().getClassName());
        Activity game = Robolectric.buildActivity(activityClass.asSubclass(Activity.class), next).setup().get();
        ViewGroup container = game.findViewById(R.id.game_container);
        for (int i = 0; i < container.getChildCount(); i++) {
            System.out.println("game_container holds " + container.getChildAt(i));
        }
    }
}
