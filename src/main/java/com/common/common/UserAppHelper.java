package com.common.common;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.common.common.utils.ActivityStack;
import com.common.common.utils.SharedPreferencesUtil;

/**
 * Holds the host app's Application, handed in once at start-up from its Application.onCreate.
 */
public class UserAppHelper {
    private static Application application;

    /**
     * Also starts tracking the app's activities, so ActivityStack knows every one created from now on.
     */
    public static void init(Application app) {
        application = app;
        ActivityStack.getInstance(app);
    }

    public static Application curApp() {
        return application;
    }

    public static boolean isDebugVersion() {
        return (curApp().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean getSharePrefParamBooleanValue(String key, boolean defValue) {
        return SharedPreferencesUtil.getInstance().getBoolean(key, defValue);
    }

    public static void setSharePrefParamBooleanValue(String key, boolean value) {
        SharedPreferencesUtil.getInstance().setBoolean(key, value);
    }
}
