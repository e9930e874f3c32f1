/*
 * Checks that each typed setter reads back through its getter and that a removed key falls back to
 * the default. It also checks which preferences file each AppType selects, reading the files
 * directly through the Application to see where values really land.
 */
package com.common.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.common.common.AppType;
import com.common.common.UserAppHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SharedPreferencesUtilTest {
    private final SharedPreferencesUtil prefs = SharedPreferencesUtil.getInstance();

    @Test
    public void typedValuesReadBackAndRemovedKeyGivesDefault() {
        UserAppHelper.init(RuntimeEnvironment.getApplication());
        prefs.setString("s", "text");
        prefs.setStringSet("set", Collections.singleton("a"));
        prefs.setInt("i", 7);
        prefs.setBoolean("b", true);
        prefs.setFloat("f", 1.5f);
        // 1L << 40 is 1099511627776, beyond int range, so a value narrowed to int would fail the
        // check.
        prefs.setLong("l", 1L << 40);
        assertEquals("text", prefs.getString("s", ""));
        assertEquals(Collections.singleton("a"), prefs.getStringSet("set"));
        assertEquals(7, prefs.getInt("i", 0));
        assertTrue(prefs.getBoolean("b", false));
        // A delta of 0 works because 1.5 is exact in binary.
        assertEquals(1.5f, prefs.getFloat("f", 0f), 0f);
        assertEquals(1L << 40, prefs.getLong("l", 0L));
        prefs.removeSharePrefParam("i");
        // A default of -1 shows the stored 7 is gone, not merely reset to 0.
        assertEquals(-1, prefs.getInt("i", -1));
    }

    @Test
    public void onlySdkTypeSwitchesTheFile() {
        Application app = RuntimeEnvironment.getApplication();
        UserAppHelper.init(app);
        prefs.init(AppType.APP);
        prefs.setString("k", "app");
        assertEquals("app", app.getSharedPreferences("APP_PARAM", Context.MODE_PRIVATE).getString("k", ""));
        prefs.init(AppType.SDK);
        // After the switch to SDK, the value written under APP is not visible.
        assertEquals("", prefs.getString("k", ""));
        prefs.setString("k", "sdk");
        assertEquals("sdk", app.getSharedPreferences("DBT_SDK_PARAM", Context.MODE_PRIVATE).getString("k", ""));
        // The APP file keeps its value, so switching neither copies nor clears it.
        assertEquals("app", app.getSharedPreferences("APP_PARAM", Context.MODE_PRIVATE).getString("k", ""));
    }
}
