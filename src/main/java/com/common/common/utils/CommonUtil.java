/*
 * Reads one entry of the app's manifest meta-data as text.
 */
package com.common.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class CommonUtil {
    /**
     * The application's meta-data entry as text, "" when there is none.
     */
    public static String getAppKey(String name, Context context) {
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // Any value type becomes text: an integer entry 123 gives "123"; a missing meta-data
            // bundle or key gives "".
            Object value = metaData == null ? null : metaData.get(name);
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
