package com.common.common;

public class SdkConfig {
    /**
     * Turns logging on whatever the preference or marker file say; the host sets it before AppLog.init.
     */
    public static boolean forceLog = false;

    /**
     * The manifest meta-data entry that holds the host's app key.
     */
    public static final MetaDataKey appKeyConfig = new MetaDataKey("APP_KEY");

    public static class MetaDataKey {
        public final String name;

        MetaDataKey(String name) {
            this.name = name;
        }
    }
}
