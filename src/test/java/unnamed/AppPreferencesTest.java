/*
 * Checks how AppPreferences reads fall back. getString returns "" for an absent key and keeps an
 * empty stored value even when given a default. getStringOrDefault replaces an absent or empty
 * value with the default and returns a non-empty stored value.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.cylemex.girlsnumber.constants.ConstantValues;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {

    @Test
    public void absentAndEmptyValuesFallBack() {
        AppPreferences preferences = AppPreferences.getInstance();
        assertEquals("", preferences.getString(ConstantValues.FLAG));
        assertEquals("id", preferences.getStringOrDefault(ConstantValues.BANNER_ID, "id"));

        // An empty stored id falls back to the resource only through getStringOrDefault.
        preferences.putString(ConstantValues.BANNER_ID, "");
        assertEquals("", preferences.getString(ConstantValues.BANNER_ID, "id"));
        assertEquals("id", preferences.getStringOrDefault(ConstantValues.BANNER_ID, "id"));
        // A non-empty stored value takes priority over the default.
        preferences.putString(ConstantValues.BANNER_ID, "stored");
        assertEquals("stored", preferences.getStringOrDefault(ConstantValues.BANNER_ID, "id"));
    }
}
