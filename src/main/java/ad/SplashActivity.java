package ad;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.lr.R;
import com.unity.pv.a;

public class SplashActivity extends Activity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    a.r(this);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash);

    // After one second, jump once the splash has window focus: at once if it has it, else when it gains it.
    timeoutHandler.sendEmptyMessageDelayed(1, 1000);
  }

  /**
   * This is a field initialiser, so the handler exists before onCreate posts to it.
   */
  private Handler timeoutHandler = new Handler(new Handler.Callback() {
    @Override
    public boolean handleMessage(Message msg) {
        if (hasWindowFocus()) {
            jump();
        } else {
            timedOut = true;
        }
        return false;
    }
  });

  private boolean timedOut;

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    if (hasFocus && timedOut) {
      jump();
    }
  }

  private void jump() {
    startActivity(new Intent(this, LayaActivity.class));
    // Finishing removes the splash from the back stack, so Back does not return to it.
    finish();
  }
}
