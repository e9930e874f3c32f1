/*
 * Looks up string resource ids by name in the context's own package, through one lazily made
 * instance.
 */
package com.common.common.utils;

import android.content.Context;

public class LocaleUtils {
    private static LocaleUtils instance;

    public static LocaleUtils getInstance() {
        if (instance == null) {
            instance = new LocaleUtils();
        }
        return instance;
    }

    /**
     * 0 when the context's package has no string named key.
     */
    public int getStringResId(Context context, String key) {
        // The lookup is by name at run time, which is slower than a compiled R field.
        return context.getResources().getIdentifier(key, "string", context.getPackageName());
    }
}
