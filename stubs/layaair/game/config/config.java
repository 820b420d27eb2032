/*
 * Stand-in for the LayaAir engine's config: reads the key=value lines of config.ini.
 * m_bCheckNetwork stays true unless the file sets CheckNetwork=0.
 */
package layaair.game.config;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class config {
    private static final config sInstance = new config();
    private final Properties mProperties = new Properties();
    public boolean m_bCheckNetwork = true;

    public static config GetInstance() {
        return sInstance;
    }

    public void init(InputStream input) {
        mProperties.clear();
        try (InputStream in = input) {
            mProperties.load(in);
        } catch (IOException e) {
            Log.e("config", "config.ini unreadable", e);
        }
        m_bCheckNetwork = !"0".equals(mProperties.getProperty("CheckNetwork"));
    }

    public String getProperty(String key, String defaultValue) {
        return mProperties.getProperty(key, defaultValue);
    }
}
