/*
 * Checks that the screenshot status is stored and applied to every activity already alive.
 * UserAppHelper.init runs before the two activities are built, so ActivityStack records their
 * creation.
 */
package com.common.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.WindowManager;

import com.common.common.UserAppHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreenShotUtilTest {
    private static boolean secure(Activity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0;
    }

    @Test
    public void statusIsStoredAndAppliedToEveryLiveActivity() {
        UserAppHelper.init(RuntimeEnvironment.getApplication());
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        // With nothing stored, the status reads 0.
        assertEquals(0, ScreenShotUtil.getScreenShotStatus());

        ScreenShotUtil.setScreenShotStatus(1);
        assertTrue(secure(first) && secure(second));
        assertEquals(1, ScreenShotUtil.getScreenShotStatus());

        // Per the asserts that follow, 2 leaves both windows secure and the stored status at 1.
        ScreenShotUtil.setScreenShotStatus(2);
        assertTrue(secure(first) && secure(second));
        assertEquals(1, ScreenShotUtil.getScreenShotStatus());

        // 0 clears the flag from both windows and stores 0.
        ScreenShotUtil.setScreenShotStatus(0);
        assertFalse(secure(first) || secure(second));
        assertEquals(0, ScreenShotUtil.getScreenShotStatus());
    }
}
