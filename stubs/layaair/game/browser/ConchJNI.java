/* Stand-in for the LayaAir engine's script bridge: there is no script runtime here, so RunJS logs the script text. */
package layaair.game.browser;

import android.util.Log;

public class ConchJNI {
    public static void RunJS(String script) {
        Log.i("ConchJNI", "RunJS: " + script);
    }
}
