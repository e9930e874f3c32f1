package com.common.common;

/**
 * APP keeps preferences in APP_PARAM; SDK switches them to DBT_SDK_PARAM.
 */
public enum AppType {
    APP,
    SDK
}
