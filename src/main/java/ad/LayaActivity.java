/*
 * Hosts the game. On creation it keeps only a task-root instance, goes full screen and registers
 * itself with JSBridge. It then starts the ads through AdHelp and builds the game engine plugin
 * inside the game_container view. Pause, resume and destroy reach the plugin only after isLoad
 * shows the engine was built. A separate update path loads config.ini and checks the network,
 * offering a settings dialog if it is down. It may then run an APK update check, and only
 * afterwards starts the engine or finishes.
 */
package ad;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;

import com.lr.R;

import demo.RuntimeProxy;
import demo.SplashDialog;

import java.io.InputStream;

import layaair.autoupdateversion.AutoUpdateAPK;
import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;
import layaair.game.Market.GameEngine;
import layaair.game.config.config;

public class LayaActivity extends Activity {
    public static SplashDialog mSplashDialog;

    /**
     * Created in initEngine and null until then, which is why the lifecycle methods check isLoad
     * first.
     */
    private IPlugin mPlugin = null;
    private IPluginRuntimeProxy mProxy = null;
    private ViewGroup gameContainer;
    private ViewGroup banner_container;

    /**
     * Set to true only at the end of initEngine, after the plugin view is attached.
     */
    boolean isLoad = false;

    /**
     * Request code that checkApkUpdate passes to settingNetwork, which hands it to
     * startActivityForResult.
     */
    public static final int AR_CHECK_UPDATE = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If this activity is not the root of its task, it finishes before any window setup or
        // engine start, so no second engine is built in that task.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        // 去掉标题栏并全屏显示
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Must come before initEngine and before any JSBridge call that uses mMainActivity.
        JSBridge.mMainActivity = this;
        setContentView(R.layout.activity_main);

        gameContainer = findViewById(R.id.game_container);
        // Ad setup starts before the engine; AdHelp keeps this activity for later ad calls.
        AdHelp.Instance.Init(this);
        initEngine();
    }


    public void showSplash() {
    }

    public void initEngine() {
        mProxy = new RuntimeProxy(this);
        mPlugin = new GameEngine(this);
        // The proxy and options are set before game_plugin_init(3), and the view is read and added
        // to gameContainer only after init.
        mPlugin.game_plugin_set_runtime_proxy(mProxy);
        mPlugin.game_plugin_set_option("localize", "true");
        mPlugin.game_plugin_set_option("gameUrl", "http://stand.alone.version/index.js");

        mPlugin.game_plugin_init(3);
        View game_view = mPlugin.game_plugin_get_view();
        gameContainer.addView(game_view);
        isLoad = true;
    }


    public boolean isOpenNetwork(Context context) {
        // When the config turns the network check off, this reports connected without querying
        // ConnectivityManager.
        if (!config.GetInstance().m_bCheckNetwork)
            return true;
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo is null when no network is active; all three checks must pass for
        // true.
        if (connManager.getActiveNetworkInfo() != null && connManager.getActiveNetworkInfo().isAvailable() && connManager.getActiveNetworkInfo().isConnected()) {
            return true;
        }
        return false;
    }

    /**
     * The context must be an Activity, since both buttons cast it. Yes opens wireless settings
     * with requestType as the request code; No finishes the activity.
     */
    public void settingNetwork(final Context context, final int requestType) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("连接失败，请检查网络或与开发商联系").setMessage("是否对网络进行设置?");
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                try {
                    Intent intent;
                    // Build.VERSION.SDK is the API level as a string. Above GINGERBREAD_MR1 the public
                    // settings action is used; otherwise the settings component is named directly.
                    // Launch errors are only printed.
                    if (Integer.parseInt(Build.VERSION.SDK) > Build.VERSION_CODES.GINGERBREAD_MR1) {
                        intent = new Intent(
                                android.provider.Settings.ACTION_WIRELESS_SETTINGS);
                    } else {
                        intent = new Intent();
                        ComponentName comp = new ComponentName("com.android.settings", "com.android.settings.WirelessSettings");
                        intent.setComponent(comp);
                        intent.setAction("android.intent.action.VIEW");
                    }
                    ((Activity) context).startActivityForResult(intent, requestType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Declining closes the dialog and finishes the activity, so without a network the
                // game does not start from this path.
                dialog.cancel();
                ((Activity) context).finish();
            }
        });
        AlertDialog alertDialog = builder.create();
        //点击对话框以外的区域是否让对话框消失
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }


    /**
     * Calls callback with 1 to mean go ahead: directly when IsHandleUpdateAPK is "0", otherwise
     * with whatever AutoUpdateAPK reports. With no network it only shows the settings dialog and
     * does not call callback from here.
     */
    public void checkApkUpdate(final Context context, final ValueCallback<Integer> callback) {
        if (!isOpenNetwork(context)) {
            settingNetwork(context, AR_CHECK_UPDATE);
        }
        else
        {
            // Any property value other than "0" turns on AutoUpdateAPK. A missing key defaults to
            // "0" and skips it.
            if (!config.GetInstance().getProperty("IsHandleUpdateAPK", "0").equals("0")) {
                Log.e("0", "==============Java流程 checkApkUpdate");
                new AutoUpdateAPK(context, new ValueCallback<Integer>() {
                    @Override
                    public void onReceiveValue(Integer integer) {
                        Log.e("", ">>>>>>>>>>>>>>>>>>");
                        callback.onReceiveValue(integer);
                    }
                });
            } else {
                Log.e("0", "==============Java流程 checkApkUpdate 不许要自己管理update");
                callback.onReceiveValue(1);
            }
        }
    }

    public void checkApkUpdate(final Context context) {
        // config.ini is read as a classpath resource and loaded into config before checkApkUpdate
        // reads m_bCheckNetwork and IsHandleUpdateAPK.
        InputStream inputStream = getClass().getResourceAsStream("/assets/config.ini");
        config.GetInstance().init(inputStream);
        checkApkUpdate(context, new ValueCallback<Integer>() {
            @Override
            public void onReceiveValue(Integer integer) {
                // 1 starts the engine; any other value, such as 0, closes the activity.
                if (integer == 1) {
                    initEngine();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // isLoad stays false when onCreate finished early, and mPlugin is null then.
        if (isLoad) {
            mPlugin.game_plugin_onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isLoad) {
            mPlugin.game_plugin_onResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isLoad) {
            mPlugin.game_plugin_onDestory();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

}
