/*
 * Checks that a key gives the host's string resource id and that an unknown key gives 0 rather
 * than throwing.
 */
package com.common.common.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.common.common.UserAppHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocaleStringsTest {
    @Test
    public void givesTheHostStringIdAndZeroForUnknownKey() {
        Application app = RuntimeEnvironment.getApplication();
        UserAppHelper.init(app);
        // The text is read back through the id, so the test also fails if the id points at a
        // different string.
        assertEquals("Welcome", app.getString(LocaleStrings.getLocalizedString("welcome")));
        assertEquals(0, LocaleStrings.getLocalizedString("no_such_key"));
    }
}
