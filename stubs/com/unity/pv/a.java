/* Stand-in for an obfuscated outside library: what r does is hidden, so here it does nothing. */
package com.unity.pv;

import android.app.Activity;

public class a {
    public static void r(Activity activity) {
    }
}
