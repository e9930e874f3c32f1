package com.common.common.utils;

import com.common.common.UserAppHelper;

public class LocaleStrings {
    /**
     * Resolves the key's string resource id against the current application.
     */
    @Deprecated
    public static int getLocalizedString(String key) {
        return LocaleUtils.getInstance().getStringResId(UserAppHelper.curApp(), key);
    }
}
