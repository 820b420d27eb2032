/*
 * Stand-in for the LayaAir update check: the real one asks the publisher's update server, which
 * isn't here, so it answers 1 (nothing to update) through the callback.
 */
package layaair.autoupdateversion;

import android.content.Context;
import android.webkit.ValueCallback;

public class AutoUpdateAPK {
    public AutoUpdateAPK(Context context, ValueCallback<Integer> callback) {
        callback.onReceiveValue(1);
    }
}
