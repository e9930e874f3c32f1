/*
 * Stand-in for the client of the analytics service that StatisticUtils reports to. The service is a
 * server that is not rebuilt here: each call only records what it received as one log line under
 * the tag "StatisticsManager" (the call's name, then its arguments, a context as its package name).
 */
package statistics;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;

public class StatisticsManager {
    public static final String TAG = "StatisticsManager";

    private static void record(String call, Object... args) {
        for (int i = 0; i < args.length; i++) {
            if (args[i] instanceof Context) {
                args[i] = ((Context) args[i]).getPackageName();
            }
        }
        Log.i(TAG, call + " " + Arrays.deepToString(args));
    }

    public static void init(Context context, ExecutorService executor) {
        record("init", context);
    }

    public static void onEvent(Context context, String eventId) {
        record("onEvent", context, eventId);
    }

    public static void onEventLabel(Context context, String eventId, String label) {
        record("onEventLabel", context, eventId, label);
    }

    public static void onEventLabelValue(Context context, String eventId, String label, int value) {
        record("onEventLabelValue", context, eventId, label, value);
    }

    public static void onEventMap(Context context, String eventId, HashMap<String, Object> map) {
        record("onEventMap", context, eventId, map);
    }

    public static void onEventValue(Context context, String eventId, int value) {
        record("onEventValue", context, eventId, value);
    }

    public static void onNewEvent(String eventId, int... duration) {
        record("onNewEvent", eventId, duration);
    }

    public static void onNewEventLabel(String eventId, String label, int... duration) {
        record("onNewEventLabel", eventId, label, duration);
    }

    public static void onNewEventMap(String eventId, HashMap<String, Object> map, int... duration) {
        record("onNewEventMap", eventId, map, duration);
    }

    public static void onEventDuration(Context context, String eventId, int duration) {
        record("onEventDuration", context, eventId, duration);
    }

    public static void onEventLabelDuration(Context context, String eventId, String label, int value, int duration) {
        record("onEventLabelDuration", context, eventId, label, value, duration);
    }

    public static void onPageStart(String pageName) {
        record("onPageStart", pageName);
    }

    public static void onPageEnd(String pageName) {
        record("onPageEnd", pageName);
    }

    public static void onLevelStart(String level) {
        record("onLevelStart", level);
    }

    public static void onLevelFinish(String level) {
        record("onLevelFinish", level);
    }

    public static void onLevelFail(String level) {
        record("onLevelFail", level);
    }

    public static void onBuyItem(String item, int amount, double price) {
        record("onBuyItem", item, amount, price);
    }

    public static void onOrder(String orderId, String payMethod) {
        record("onOrder", orderId, payMethod);
    }

    public static void onNextDayStart(Context context) {
        record("onNextDayStart", context);
    }
}
