/*
 * Checks what each StatisticUtils call passes on by reading the log lines under the
 * StatisticsManager, FirebaseReporter and CrashReporter tags. In the first tag, each line is a
 * method name and its argument list. Many lines start with the package name even when the caller
 * passed no context. setUp gives every test the application first.
 */
package com.common.common.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.common.common.UserAppHelper;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class StatisticUtilsTest {
    /**
     * The package of Robolectric's test application, expected at the head of many argument lists.
     */
    private static final String PKG = "com.common.example";
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        UserAppHelper.init(app);
    }

    /**
     * Messages only, in logged order, so comparing lists checks both content and order.
     */
    static List<String> logs(String tag) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            lines.add(item.msg);
        }
        return lines;
    }

    /**
     * A new map per call; it prints as {stage=3} in the expected lines.
     */
    private static HashMap<String, Object> map() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("stage", 3);
        return map;
    }

    @Test
    public void eventsReachTheServiceWithTheCallersValues() {
        StatisticUtils.onEvent("e", "label", 5);
        StatisticUtils.onEvent("e", 7);
        StatisticUtils.onEvent(app, "e", map());
        StatisticUtils.onEventDuration("d", 30);
        // The labelled duration logs a 1 before the 30, while the plain one logs the duration
        // alone.
        StatisticUtils.onEventDuration("d", "label", 30);
        assertEquals(Arrays.asList(
                "onEventLabelValue [" + PKG + ", e, label, 5]",
                "onEventValue [" + PKG + ", e, 7]",
                "onEventMap [" + PKG + ", e, {stage=3}]",
                "onEventDuration [" + PKG + ", d, 30]",
                "onEventLabelDuration [" + PKG + ", d, label, 1, 30]"), logs("StatisticsManager"));
    }

    @Test
    public void onceOnlyEventsKeepTheirOwnFlags() {
        // Once-only flags are kept per method kind; the second x call sends nothing.
        StatisticUtils.onEventOnlyOnce("x");
        StatisticUtils.onEventOnlyOnce("x");
        // Goes out even though onEventOnlyOnce already sent x, as the new-event kind has its own
        // flag.
        StatisticUtils.onNewEventOnlyOnce("x");
        // Sends nothing: the new-event flag for x is already set, label or not.
        StatisticUtils.onNewEventOnlyOnce("x", "label");
        StatisticUtils.onEventOnlyOnce("y", "label");
        // Sends nothing after the call above with the same name and label, despite the added
        // value; the next call, with label other, is new and goes out.
        StatisticUtils.onEventOnlyOnce("y", "label", 3);
        StatisticUtils.onEventOnlyOnce("y", "other", 3);
        assertEquals(Arrays.asList(
                "onEvent [" + PKG + ", x]",
                "onNewEvent [x, [0]]",
                "onEventLabel [" + PKG + ", y, label]",
                "onEventLabelValue [" + PKG + ", y, other, 3]"), logs("StatisticsManager"));
    }

    @Test
    public void newEventsPassTheirDurations() {
        // With no durations given, the new event passes [0].
        StatisticUtils.onNewEvent("n", "label");
        StatisticUtils.onNewEvent("n", map(), 5, 6);
        assertEquals(Arrays.asList(
                "onNewEventLabel [n, label, [0]]",
                "onNewEventMap [n, {stage=3}, [5, 6]]"), logs("StatisticsManager"));
    }

    @Test
    public void pageLevelPurchaseAndOrderTracking() {
        StatisticUtils.onPageStart("shop");
        StatisticUtils.onPageEnd("shop");
        StatisticUtils.onLevelStart("3");
        StatisticUtils.onLevelFinish("3");
        StatisticUtils.onLevelFail("4");
        StatisticUtils.onBuyItem("sword", 2, 1.5);
        StatisticUtils.onEventOrder("order1", "card");
        // Logs only the package name.
        StatisticUtils.onEventNextDayStart(app);
        assertEquals(Arrays.asList("onPageStart [shop]", "onPageEnd [shop]", "onLevelStart [3]",
                "onLevelFinish [3]", "onLevelFail [4]", "onBuyItem [sword, 2, 1.5]",
                "onOrder [order1, card]", "onNextDayStart [" + PKG + "]"), logs("StatisticsManager"));
    }

    @Test
    public void firebaseEventsHaveTheirExactNamesAndParameters() {
        // The amount becomes value and the name virtual_currency_name, each as key=value after the
        // event name.
        StatisticUtils.onEventFirebaseSpendVirtualCurrency("gold", 10);
        StatisticUtils.onEventFirebaseEarnVirtualCurrency("gem", 2);
        StatisticUtils.onEventFirebasePostScore("hero", "5", "900");
        StatisticUtils.onEventFirebaseUnlockAchievement("a1");
        StatisticUtils.onEventFirebaseSelectContent("skin", "s1");
        StatisticUtils.onEventFirebaseShare("video", "v1");
        // The tutorial events carry no parameters: the area argument does not appear in their
        // lines.
        StatisticUtils.onEventFirebaseTutorialBegin("area");
        StatisticUtils.onEventFirebaseTutorialComplete("area");
        assertEquals(Arrays.asList(
                "spend_virtual_currency value=10 virtual_currency_name=gold",
                "earn_virtual_currency value=2 virtual_currency_name=gem",
                "post_score character=hero level=5 score=900",
                "unlock_achievement achievement_id=a1",
                "select_content content_type=skin item_id=s1",
                "share content_type=video item_id=v1",
                "tutorial_begin",
                "tutorial_complete"), logs("FirebaseReporter"));
    }

    @Test
    public void deviceIdFallsBackFromDeviceIdToMacToAndroidId() throws Exception {
        // Set first so the last fallback has a known value.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "android-id");
        // Without the phone permission the device id is refused, so the MAC stands in.
        JSONObject info = new JSONObject(StatisticUtils.getUMDeviceInfo(app));
        assertEquals(info.getString("mac"), info.getString("device_id"));

        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        WifiInfo connection = wifi.getConnectionInfo();
        // An empty MAC counts as missing, so the id falls through to the Android id.
        shadowOf(connection).setMacAddress("");
        shadowOf(wifi).setConnectionInfo(connection);
        assertEquals("android-id", new JSONObject(StatisticUtils.getUMDeviceInfo(app)).getString("device_id"));

        // With the phone permission granted, the device id wins over both fallbacks.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("imei1");
        assertEquals("imei1", new JSONObject(StatisticUtils.getUMDeviceInfo(app)).getString("device_id"));
    }

    @Test
    public void statisticsAndCrashReportingStart() {
        StatisticUtils.initStatistics(app, Executors.newSingleThreadExecutor());
        StatisticUtils.initBuglyStatic(app);
        // Starting statistics logs one init line with the package; crash reporting logs under its
        // own tag.
        assertEquals(Arrays.asList("init [" + PKG + "]"), logs("StatisticsManager"));
        assertEquals(Arrays.asList("crash reporting started for " + PKG), logs("CrashReporter"));
    }
}
