package com.common.common.utils;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.common.common.SdkConfig;
import com.common.common.UserAppHelper;

import java.io.File;

public class AppLog {
    public static boolean enabled;
    public static String testFlagPath;

    // Logging is on when forced by the SDK, switched on through preferences, or when a test marker file exists
    private static boolean checkLogEnabled(Context context) {
        if (SdkConfig.forceLog) {
            return true;
        }
        String logEnabled = SharedPreferencesUtil.getInstance().getString(context, "apptool_log", "");
        if ("true".equals(logEnabled)) {
            return true;
        }
        String appKey = CommonUtil.getAppKey(SdkConfig.appKeyConfig.name, context);
        // Only set when the first two checks fail, so it may stay null.
        testFlagPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "APP_TOOLS" + File.separator + appKey + "_CommonTestModel";
        return new File(testFlagPath).exists();
    }

    /**
     * Evaluated once; later changes to the preference or marker file need another init call to
     * take effect.
     */
    public static void init(Context context) {
        enabled = checkLogEnabled(context);
    }

    /**
     * Level 0 logs debug, 1 error and 2 info; any other level prints nothing. A debug build prints
     * even when logging is not enabled.
     */
    private static void printIfEnabled(String tag, String msg, int level) {
        if (tag == null || msg == null || !(enabled || UserAppHelper.isDebugVersion())) {
            return;
        }
        if (level == 0) {
            Log.d(tag, msg);
        } else if (level == 1) {
            Log.e(tag, msg);
        } else if (level == 2) {
            Log.i(tag, msg);
        }
    }

    /**
     * Prints regardless of the enabled flag and build type.
     */
    private static void printRaw(String tag, String msg, int level) {
        if (tag == null || msg == null) {
            return;
        }
        if (level != 0) {
            if (level != 1) {
                if (level != 2) {
                    return;
                }
                Log.i(tag, msg);
            }
            Log.e(tag, msg);
            return;
        }
        Log.d(tag, msg);
    }

    public static void logDebug(String TAG, String content) {
        printIfEnabled(TAG, content, 0);
    }

    public static void logDebugSecondary(String TAG, String content) {
        printIfEnabled(TAG, content, 0);
    }

    public static void logSdkDebug(String content) {
        logTagged("COM-SDK", content);
    }

    /**
     * Bypasses the enabled check, unlike logDebug.
     */
    public static void logTagged(String TAG, String content) {
        printRaw(TAG, content, 0);
    }

    public static void logError(String TAG, String content) {
        printIfEnabled(TAG, content, 1);
    }

    public static void logInfo(String TAG, String content) {
        printIfEnabled(TAG, content, 2);
    }

    public static void logDevDebug(String content) {
        logDebug("COM-SDK_DEV", content);
    }

    public static void logDevError(String content) {
        logError("COM-SDK_DEV", content);
    }

    /**
     * Only the stored flag; debug builds still print through printIfEnabled when this is false.
     */
    public static boolean isLogEnabled() {
        return enabled;
    }

    public static void logErrorMessage(String TAG, String content) {
        printIfEnabled(TAG, content, 1);
    }

    public static void logErrorWithException(String TAG, String content, Throwable throwable) {
        // The message is appended with no separator, and a null message becomes "null". The
        // throwable must not be null.
        String message = content + throwable.getMessage();
        printIfEnabled(TAG, message, 1);
    }
}
