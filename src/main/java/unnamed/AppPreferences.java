package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.cylemex.girlsnumber.constants.ConstantValues;

/**
 * The app's one preferences store. init must run first (MyApplication does it); every screen then
 * reads and writes the same SharedPreferences through getInstance().
 */
public class AppPreferences {

    private static AppPreferences instance;
    private final SharedPreferences preferences;

    private AppPreferences(Context context) {
        preferences = context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        instance = new AppPreferences(context.getApplicationContext());
    }

    public static AppPreferences getInstance() {
        return instance;
    }

    /**
     * Returns "" when the key is absent, so callers can call equals on the result.
     */
    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String def) {
        return preferences.getString(key, def);
    }

    /**
     * Unlike getString(key, def), an empty stored value also falls back to def.
     */
    public String getStringOrDefault(String key, String def) {
        String value = preferences.getString(key, null);
        return ConstantValues.isEmpty(value) ? def : value;
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean def) {
        return preferences.getBoolean(key, def);
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
