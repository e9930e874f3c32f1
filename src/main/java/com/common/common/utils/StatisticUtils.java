package com.common.common.utils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.common.common.UserAppHelper;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

import deviceinfo.DeviceIdentifiers;
import statistics.CrashReporter;
import statistics.FirebaseReporter;
import statistics.StatisticsManager;

@Keep
public class StatisticUtils {
    /**
     * Returns JSON with "device_id" and, when the MAC lookup succeeds, "mac". The id falls back
     * from the device id to the MAC, then to the fallback id. Each lookup may throw without
     * stopping the others; null is returned only if building the JSON itself fails.
     */
    public static    String getUMDeviceInfo(Context context) {
        try {
            String mac = "";
            String deviceId = "";
            JSONObject devInfo = new JSONObject();
            try {
                deviceId = DeviceIdentifiers.getDeviceId();
            } catch (Exception e) {
            }
            try {
                mac = DeviceIdentifiers.getMacAddress();
                devInfo.put("mac", mac);
            } catch (Exception e2) {
            }
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = mac;
            }
            if (TextUtils.isEmpty(deviceId)) {
                try {
                    deviceId = DeviceIdentifiers.getFallbackDeviceId();
                } catch (Exception e3) {
                }
            }
            devInfo.put("device_id", deviceId);
            return devInfo.toString();
        } catch (Exception e4) {
            e4.printStackTrace();
            return null;
        }
    }

    public static    void reportError(Context context, String mesg) {
    }

    /**
     * The "already reported" flag is stored only after the event is sent, under
     * app_event_<eventId>.
     */
    public static    void onEventOnlyOnce(String eventId) {
        String prefParamKey = "app_event_" + eventId;
        boolean hasReport = UserAppHelper.getSharePrefParamBooleanValue(prefParamKey, false);
        if (!hasReport) {
            onEvent(UserAppHelper.curApp(), eventId);
            UserAppHelper.setSharePrefParamBooleanValue(prefParamKey, true);
        }
    }

    /**
     * The key includes the label, so each label is reported once per event id.
     */
    public static    void onEventOnlyOnce(String eventId, String label) {
        String prefParamKey = "app_event_" + eventId + "_label_" + label;
        boolean hasReport = UserAppHelper.getSharePrefParamBooleanValue(prefParamKey, false);
        if (!hasReport) {
            onEvent(UserAppHelper.curApp(), eventId, label);
            UserAppHelper.setSharePrefParamBooleanValue(prefParamKey, true);
        }
    }

    /**
     * Shares the label key with the overload above, so the value does not make a new report once
     * that label was sent.
     */
    public static    void onEventOnlyOnce(String eventId, String label, int value) {
        String prefParamKey = "app_event_" + eventId + "_label_" + label;
        boolean hasReport = UserAppHelper.getSharePrefParamBooleanValue(prefParamKey, false);
        if (!hasReport) {
            onEvent(UserAppHelper.curApp(), eventId, label, value);
            UserAppHelper.setSharePrefParamBooleanValue(prefParamKey, true);
        }
    }

    public static    void onKillProcess(Context context) {
    }

    public static    void onEvent(String eventId) {
        onEvent(UserAppHelper.curApp(), eventId);
    }

    public static    void onEvent(String eventId, String label) {
        onEvent(UserAppHelper.curApp(), eventId, label);
    }

    public static    void onEvent(String eventId, int value) {
        onEvent(UserAppHelper.curApp(), eventId, value);
    }

    public static    void onEvent(String eventId, String label, int value) {
        onEvent(UserAppHelper.curApp(), eventId, label, value);
    }

    public static    void onEventDuration(String eventId, int value) {
        onEventDuration(UserAppHelper.curApp(), eventId, value);
    }

    public static    void onEventDuration(String eventId, String label, int value) {
        // Passes 1 as the value and the caller's value as the duration.
        onEventDuration(UserAppHelper.curApp(), eventId, label, 1, value);
    }

    public static void onEvent(Context context, String eventId) {
        StatisticsManager.onEvent(context, eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        StatisticsManager.onEventLabel(context, eventId, label);
    }

    public static void onEvent(Context context, String eventId, String label, int value) {
        StatisticsManager.onEventLabelValue(context, eventId, label, value);
    }

    public static void onEvent(Context context, String eventId, HashMap<String, Object> map) {
        StatisticsManager.onEventMap(context, eventId, map);
    }

    public static    void onEvent(Context context, String eventId, int value) {
        StatisticsManager.onEventValue(context, eventId, value);
    }

    public static    void onNewEventDurationStart(String eventId) {
    }

    public static    void onNewEventDurationEnd(String eventId) {
    }

    /**
     * Each of these defaults the duration to a single 0.
     */
    public static    void onNewEvent(String eventId) {
        onNewEvent(eventId, new int[]{0});
    }

    public static    void onNewEvent(String eventId, String label) {
        onNewEvent(eventId, label, new int[]{0});
    }

    public static    void onNewEvent(String eventId, HashMap<String, Object> map) {
        onNewEvent(eventId, map, new int[]{0});
    }

    public static void onNewEvent(String eventId, int... duration) {
        StatisticsManager.onNewEvent(eventId, duration);
    }

    public static void onNewEvent(String eventId, String label, int... duration) {
        StatisticsManager.onNewEventLabel(eventId, label, duration);
    }

    public static void onNewEvent(String eventId, HashMap<String, Object> map, int... duration) {
        StatisticsManager.onNewEventMap(eventId, map, duration);
    }

    public static    void onNewEventOnlyOnce(String eventId) {
        onNewEventOnlyOnce(eventId, new int[]{0});
    }

    /**
     * All onNewEventOnlyOnce overloads use app_new_event_<eventId> and ignore label and map. Once
     * any of them fires for an id, the rest are skipped.
     */
    public static    void onNewEventOnlyOnce(String eventId, int... duration) {
        // A separate prefix from app_event_, so onEventOnlyOnce and onNewEventOnlyOnce keep
        // separate flags for the same id.
        String prefParamKey = "app_new_event_" + eventId;
        boolean hasReport = UserAppHelper.getSharePrefParamBooleanValue(prefParamKey, false);
        if (!hasReport) {
            onNewEvent(eventId, duration);
            UserAppHelper.setSharePrefParamBooleanValue(prefParamKey, true);
        }
    }

    public static    void onNewEventOnlyOnce(String eventId, String label) {
        onNewEventOnlyOnce(eventId, label, new int[]{0});
    }

    public static    void onNewEventOnlyOnce(String eventId, String label, int... duration) {
        String prefParamKey = "app_new_event_" + eventId;
        boolean hasReport = UserAppHelper.getSharePrefParamBooleanValue(prefParamKey, false);
        if (!hasReport) {
            onNewEvent(eventId, label, duration);
            UserAppHelper.setSharePrefParamBooleanValue(prefParamKey, true);
        }
    }

    public static    void onNewEventOnlyOnce(String eventId, HashMap<String, Object> map) {
        onNewEventOnlyOnce(eventId, map, new int[]{0});
    }

    public static    void onNewEventOnlyOnce(String eventId, HashMap<String, Object> map, int... duration) {
        String prefParamKey = "app_new_event_" + eventId;
        boolean hasReport = UserAppHelper.getSharePrefParamBooleanValue(prefParamKey, false);
        if (!hasReport) {
            onNewEvent(eventId, map, duration);
            UserAppHelper.setSharePrefParamBooleanValue(prefParamKey, true);
        }
    }

    public static    void onEventDuration(Context context, String eventId, int value) {
        StatisticsManager.onEventDuration(context, eventId, value);
    }

    public static    void onEventDuration(Context context, String eventId, String label, int value, int duration) {
        StatisticsManager.onEventLabelDuration(context, eventId, label, value, duration);
    }

    public static    void onPageStart(String pageName) {
        StatisticsManager.onPageStart(pageName);
    }

    public static    void onPageEnd(String pageName) {
        StatisticsManager.onPageEnd(pageName);
    }

    public static    void onLevelStart(String level) {
        StatisticsManager.onLevelStart(level);
    }

    public static    void onLevelFinish(String level) {
        StatisticsManager.onLevelFinish(level);
    }

    public static    void onLevelFail(String level) {
        StatisticsManager.onLevelFail(level);
    }

    public static    void onBuyItem(String item, int amount, double price) {
        StatisticsManager.onBuyItem(item, amount, price);
    }

    public static    void onEventOrder(String orderId, String payMethod) {
        StatisticsManager.onOrder(orderId, payMethod);
    }

    public static    void onEventNextDayStart(Context context) {
        StatisticsManager.onNextDayStart(context);
    }

    /**
     * Event and parameter names must stay exact for the receiver to recognise them; this applies
     * to all the Firebase methods below.
     */
    public static    void onEventFirebaseSpendVirtualCurrency(String itemName, int value) {
        Bundle bundle = new Bundle();
        bundle.putString("virtual_currency_name", itemName);
        bundle.putInt("value", value);
        FirebaseReporter.logEvent("spend_virtual_currency", bundle);
    }

    public static    void onEventFirebaseEarnVirtualCurrency(String name, int value) {
        Bundle bundle = new Bundle();
        bundle.putString("virtual_currency_name", name);
        bundle.putInt("value", value);
        FirebaseReporter.logEvent("earn_virtual_currency", bundle);
    }

    public static    void onEventFirebasePostScore(String characterId, String level, String score) {
        Bundle bundle = new Bundle();
        bundle.putString("character", characterId);
        bundle.putString("level", level);
        // Score is sent as a string, not a number.
        bundle.putString("score", score);
        FirebaseReporter.logEvent("post_score", bundle);
    }

    public static    void onEventFirebaseUnlockAchievement(String achievementId) {
        Bundle bundle = new Bundle();
        bundle.putString("achievement_id", achievementId);
        FirebaseReporter.logEvent("unlock_achievement", bundle);
    }

    public static    void onEventFirebaseSelectContent(String contentType, String itemId) {
        Bundle bundle = new Bundle();
        bundle.putString("content_type", contentType);
        bundle.putString("item_id", itemId);
        FirebaseReporter.logEvent("select_content", bundle);
    }

    public static    void onEventFirebaseShare(String contentType, String itemId) {
        Bundle bundle = new Bundle();
        bundle.putString("content_type", contentType);
        bundle.putString("item_id", itemId);
        FirebaseReporter.logEvent("share", bundle);
    }

    public static    void onEventFirebaseTutorialComplete(String areaId) {
        Bundle bundle = new Bundle();
        FirebaseReporter.logEvent("tutorial_complete", bundle);
    }

    public static    void onEventFirebaseTutorialBegin(String areaId) {
        Bundle bundle = new Bundle();
        FirebaseReporter.logEvent("tutorial_begin", bundle);
    }

    public static    void initStatistics(Context context, ExecutorService executor) {
        StatisticsManager.init(context, executor);
    }

    public static    void initBuglyStatic(Context context) {
        CrashReporter.init(context);
    }
}
