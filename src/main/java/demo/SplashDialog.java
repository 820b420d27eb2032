/*
 * A plain dialog that adds nothing to the platform Dialog but its constructor.
 */
package demo;

import android.app.Dialog;
import android.content.Context;

public class SplashDialog extends Dialog {
    public SplashDialog(Context context) {
        super(context);
    }
}
