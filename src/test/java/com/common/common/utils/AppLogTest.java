/*
 * Checks that logging is turned on by the forced flag, by the apptool_log preference set to
 * "true", or by a marker file on external storage. With none of these, only a debuggable app still
 * prints. Each case calls AppLog.init again, because the switches are read at init and not at each
 * log call.
 */
package com.common.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Environment;

import com.common.common.SdkConfig;
import com.common.common.UserAppHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AppLogTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        UserAppHelper.init(app);
    }

    @Test
    public void eachReasonTurnsLoggingOn() throws Exception {
        SdkConfig.forceLog = true;
        AppLog.init(app);
        // Reset right after init, so the later cases are not forced; the assertion shows init kept
        // what it read.
        SdkConfig.forceLog = false;
        assertTrue(AppLog.isLogEnabled());

        SharedPreferencesUtil.getInstance().setString("apptool_log", "true");
        AppLog.init(app);
        assertTrue(AppLog.isLogEnabled());
        // Removed so that the marker file alone explains the next result.
        SharedPreferencesUtil.getInstance().removeSharePrefParam("apptool_log");

        // The marker file is named after the app key in the host's manifest meta-data.
        File marker = new File(Environment.getExternalStorageDirectory(), "APP_TOOLS/examplekey_CommonTestModel");
        // Both calls must return true, so the directory and file must be new; an existing file
        // makes createNewFile return false.
        assertTrue(marker.getParentFile().mkdirs() && marker.createNewFile());
        AppLog.init(app);
        assertTrue(AppLog.isLogEnabled());
        AppLog.logInfo("T", "shown");
        assertEquals("shown", ShadowLog.getLogsForTag("T").get(0).msg);
    }

    @Test
    public void offWithoutReasonYetDebugBuildsPrint() {
        // forceLog is false by default and the other test resets it, and nothing else is set here,
        // so init finds no reason to log.
        AppLog.init(app);
        assertFalse(AppLog.isLogEnabled());
        AppLog.logDebug("T", "hidden");
        assertTrue(ShadowLog.getLogsForTag("T").isEmpty());

        // Set after init, yet the next error prints, so the debuggable check is made at log time.
        // The earlier debug line stayed hidden because the app was not debuggable then.
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        AppLog.logError("T", "debug build");
        assertEquals("debug build", ShadowLog.getLogsForTag("T").get(0).msg);
    }
}
