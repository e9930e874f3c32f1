package com.common.common.utils;

import android.app.Activity;
import android.view.WindowManager;

import androidx.annotation.Keep;

import com.common.common.UserAppHelper;

import java.util.List;

@Keep
public class ScreenShotUtil {
    public static final String TAG = "COM-ScreenShotUtil";

    private static void log(String msg) {
        AppLog.logDebug(TAG, msg);
    }

    /**
     * Defaults to 0 when nothing has been stored.
     */
    public static int getScreenShotStatus() {
        log("getScreenShotStatus");
        int screenShotStatus = SharedPreferencesUtil.getInstance().getInt(UserAppHelper.curApp(), "screen_shot_status", 0);
        log("getScreenShotStatus---status:" + screenShotStatus);
        return screenShotStatus;
    }

    public static void setScreenShotStatus(int status) {
        log("setScreenShotStatus---status:" + status);
        // Only 0 and 1 are accepted. Any other value is dropped before it is saved or applied.
        if (status != 0 && status != 1) {
            return;
        }
        SharedPreferencesUtil.getInstance().setInt(UserAppHelper.curApp(), "screen_shot_status", status);
        // Applies the change to every activity already on the stack, not just future ones.
        List<Activity> activities = ActivityStack.getInstance(UserAppHelper.curApp()).getActivities();
        if (activities != null) {
            for (Activity activity : activities) {
                if (activity != null) {
                    if (1 == status) {
                        // The same flag bit is set for 1 and cleared for 0.
                        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
                    } else {
                        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                    }
                }
            }
        }
    }
}
