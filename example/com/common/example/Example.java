/*
 * Walks through a game's use of the library in one Robolectric test. It first makes the start-up
 * calls in the order an Application.onCreate would make them. It then tries preferences, logging,
 * a string id, the secure-window flag on a live activity, the purchase catalogue and statistics
 * events, and last the start-up task project. Each step prints what it got to standard output,
 * where log lines also go. Part of the project runs on another thread, so the test polls the
 * dispatcher's log for the finish line before counting the threads RecordTask noted.
 */
package com.common.example;

import android.app.Activity;
import android.app.Application;
import android.view.WindowManager;

import com.common.ad.googlepay.PayConstant;
import com.common.common.AppType;
import com.common.common.SdkConfig;
import com.common.common.UserAppHelper;
import com.common.common.givengift.bean.GivenGiftData;
import com.common.common.givengift.bean.PayQryGivenGiftOut;
import com.common.common.utils.AppLog;
import com.common.common.utils.LocaleStrings;
import com.common.common.utils.ScreenShotUtil;
import com.common.common.utils.SharedPreferencesUtil;
import com.common.common.utils.StatisticUtils;
import com.common.common.utils.TrackerDispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.Executors;

/**
 * What a game does with the library, run under Robolectric: `mvn -q test -Dtest=Example`. Log lines,
 * the stand-ins' included, go to standard output.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() throws Exception {
        // Set before anything logs, so every later log line is echoed to standard output too.
        ShadowLog.stream = System.out;
        // The game's Application.onCreate.
        Application app = RuntimeEnvironment.getApplication();
        // Comes first: it stores the Application for UserAppHelper.curApp and registers
        // ActivityStack, which from then on records each activity created, including the one built
        // below.
        UserAppHelper.init(app);
        // SDK sends preferences to the DBT_SDK_PARAM file rather than APP_PARAM, as the
        // preferences test checks, so the coins value lands there.
        SharedPreferencesUtil.getInstance().init(AppType.SDK);
        // Must precede AppLog.init, which reads it once; it turns logging on whatever the
        // preference or marker file say.
        SdkConfig.forceLog = true;
        AppLog.init(app);
        TrackerDispatcher.init(app);
        StatisticUtils.initStatistics(app, Executors.newSingleThreadExecutor());
        StatisticUtils.initBuglyStatic(app);

        SharedPreferencesUtil.getInstance().setInt("coins", 120);
        System.out.println("preference coins: " + SharedPreferencesUtil.getInstance().getInt("coins", 0));
        AppLog.logDebug("Example", "logging enabled: " + AppLog.isLogEnabled());
        int welcomeId = LocaleStrings.getLocalizedString("welcome");
        // The call returns a resource id, 0 for an unknown key, so getString only works if the
        // host defines welcome.
        System.out.println("string id of welcome: " + welcomeId + " = " + app.getString(welcomeId));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Status 1 sets FLAG_SECURE on live activities, which the next line reads back from the
        // window attributes.
        ScreenShotUtil.setScreenShotStatus(1);
        boolean secure = (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0;
        System.out.println("screenshot status " + ScreenShotUtil.getScreenShotStatus() + ", activity secure: " + secure);

        // The diamond5 id belongs to zuanshi2, so this prints that constant at 4.99; an unknown id
        // would give null and the field reads would throw.
        PayConstant.PayItem item = PayConstant.PayItem.getItemByPayId("survival.io.survive.surviv.survior.serviver.diamond5");
        System.out.println("item " + item + ": " + item.title + " at " + item.price);
        PayQryGivenGiftOut gift = new PayQryGivenGiftOut();
        gift.setData(new GivenGiftData());
        System.out.println("gift query holds data: " + (gift.getData() != null));

        StatisticUtils.onEvent("level_up", "chapter1", 3);
        StatisticUtils.onEventOnlyOnce("first_open");
        // The repeat reports nothing, because a once-only event goes out only the first time for
        // its name.
        StatisticUtils.onEventOnlyOnce("first_open");
        StatisticUtils.onEventFirebaseSpendVirtualCurrency("diamond", 100);
        System.out.println("device info: " + StatisticUtils.getUMDeviceInfo(app));

        TrackerDispatcher.trackStart(TrackerDispatcher.getContext());
        // The sub section runs on its own thread; the project's last log line says when all is done.
        while (!ShadowLog.getLogsForTag("COM-TaskerDispatcher").toString().contains("Project is finished.")) {
            // Polls every 10 ms with no time limit, so a project that never logs its finish keeps
            // the test waiting.
            Thread.sleep(10);
        }
        // Each RecordTask run adds its thread, so the size is the number of times the task ran.
        System.out.println("start tasks run: " + RecordTask.threads.size());
    }
}
