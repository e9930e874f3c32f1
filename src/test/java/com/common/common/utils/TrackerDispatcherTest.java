/*
 * Tests TrackerDispatcher on Robolectric by reading back what it logs under the tag
 * "COM-TaskerDispatcher" and which threads RecordTask saw. setUp turns logging on, prepares the
 * app and clears the shared thread list before each test. projectLog then polls until a project's
 * last line has been written. One test starts a project with tasks. The other resumes one that has
 * none.
 */
package com.common.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.common.common.SdkConfig;
import com.common.common.UserAppHelper;
import com.common.example.RecordTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TrackerDispatcherTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        UserAppHelper.init(app);
        // forceLog is true only while AppLog.init runs, so that init enables logging, and the
        // static flag is false again for later code.
        SdkConfig.forceLog = true;
        AppLog.init(app);
        SdkConfig.forceLog = false;
        // RecordTask.threads is static and outlives a test, so clearing it keeps the counts
        // checked later to this test's tasks.
        RecordTask.threads.clear();
    }

    /** The project's log lines, once its last one, from whichever thread ends it, is written. */
    private static List<String> projectLog() throws InterruptedException {
        List<String> lines = StatisticUtilsTest.logs("COM-TaskerDispatcher");
        // Re-reads the log every 10 ms for at most 5000 ms. On timeout it returns the partial
        // lines, so assertions fail rather than the test hanging.
        for (long deadline = System.currentTimeMillis() + 5000; System.currentTimeMillis() < deadline; Thread.sleep(10)) {
            if (!lines.isEmpty() && lines.get(lines.size() - 1).endsWith("Project is finished.")) {
                break;
            }
            lines = StatisticUtilsTest.logs("COM-TaskerDispatcher");
        }
        return lines;
    }

    @Test
    public void startProjectRunsMainTasksInOrderHereAndSubTasksApart() throws Exception {
        TrackerDispatcher.init(app);
        // A second init with another Application must not replace the first context, as the
        // assertSame below checks.
        TrackerDispatcher.init(new Application());
        assertSame(app, TrackerDispatcher.getContext());

        TrackerDispatcher.trackStart(TrackerDispatcher.getContext());
        List<String> log = projectLog();
        assertEquals("【Project】【START】Project is start.", log.get(0));
        assertTrue(log.indexOf("【Project】【START】Task *** loadConfig *** is finish.")
                < log.indexOf("【Project】【START】Task *** loadSave *** is finish."));
        // warmCache is checked only for presence, not position, since it runs apart from the
        // ordered main tasks.
        assertTrue(log.contains("【Project】【START】Task *** warmCache *** is finish."));
        // The three closing lines are per-task costs, the total-time monitor line, then the finish
        // line.
        String costs = log.get(log.size() - 3);
        assertTrue(costs.contains("【Task】loadConfig") && costs.contains("【Task】loadSave") && costs.contains("【Task】warmCache"));
        assertTrue(log.get(log.size() - 2).startsWith("【Monitor】【START】Tasks cost total time "));
        assertEquals("【Project】【START】Project is finished.", log.get(log.size() - 1));

        assertEquals(3, RecordTask.threads.size());
        // Two of the three recorded threads are the test thread, so the remaining task ran on
        // another thread.
        assertEquals(2, Collections.frequency(RecordTask.threads, Thread.currentThread()));
    }

    @Test
    public void typeWithoutHostFragmentsStartsAndFinishesEmpty() throws Exception {
        TrackerDispatcher.trackResume(app);
        List<String> log = projectLog();
        assertEquals("【Project】【RESUME】Project is start.", log.get(0));
        assertEquals("【Project】【RESUME】Project is finished.", log.get(log.size() - 1));
        // Even with no tasks the project writes four lines, from its start line to its finish
        // line.
        assertEquals(4, log.size());
    }
}
