/*
 * Keeps one parsed task project per process and runs it. loadProject must come before start,
 * because start calls the listener it stored directly. loadProject replaces the task lists,
 * listener and monitor, and start copies them into locals, so a later load does not change a run
 * under way. start reports the project start, then each task's finish, then the cost times, the
 * total time and the project finish. A failing task is logged and the others still run.
 */
package com.common.tasker;

import android.content.Context;
import android.util.Xml;

import com.common.common.utils.AppLog;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs a project: the tasks of its main section in order on the calling thread, those of its sub
 * section in order on one background thread. A project is
 * {@code <project><main><task id="a" class="x.A"/></main><sub>...</sub></project>}, where each class
 * is a Runnable with a public no-argument constructor.
 */
public class TaskerManager {
    private static final String TAG = "COM-TaskerManager";
    /**
     * Made once with the first caller's context; later contexts are ignored.
     */
    private static TaskerManager instance;
    /**
     * Task classes are loaded by name through this loader, so they must be visible to the first
     * context's class loader.
     */
    private final ClassLoader classLoader;
    /**
     * Each entry is {id, class name}; either is null when its attribute is missing.
     */
    private List<String[]> mainTasks = new ArrayList<>();
    private List<String[]> subTasks = new ArrayList<>();
    private ProjectListener listener;
    private ProjectMonitor monitor;

    private TaskerManager(Context context) {
        classLoader = context.getClassLoader();
    }

    public static synchronized TaskerManager getInstance(Context context) {
        if (instance == null) {
            instance = new TaskerManager(context);
        }
        return instance;
    }

    /**
     * Parses the project XML and keeps it as the project that start() runs. A project that does not
     * parse is logged and runs no task.
     */
    public synchronized void loadProject(InputStream input, ProjectListener listener, ProjectMonitor monitor) {
        this.listener = listener;
        this.monitor = monitor;
        // New lists rather than cleared ones, so a run that has already copied the old lists keeps
        // them intact.
        mainTasks = new ArrayList<>();
        subTasks = new ArrayList<>();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(input, null);
            // Tasks that come before any main or sub tag go to main.
            List<String[]> section = mainTasks;
            // Only start tags count, and each main or sub tag switches the target. For example, a
            // main, then a sub, then a second main holding a task puts that task in main.
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("main".equals(parser.getName())) {
                    section = mainTasks;
                } else if ("sub".equals(parser.getName())) {
                    section = subTasks;
                } else if ("task".equals(parser.getName())) {
                    // Nesting is not checked: a task tag anywhere after a sub tag joins sub until
                    // a main tag appears.
                    section.add(new String[]{parser.getAttributeValue(null, "id"), parser.getAttributeValue(null, "class")});
                }
            }
        } catch (Exception e) {
            AppLog.logError(TAG, "project not loaded: " + e);
            // Tasks read before the error are dropped too, so a half-read project runs nothing.
            mainTasks.clear();
            subTasks.clear();
        }
    }

    public synchronized void start() {
        final List<String[]> main = mainTasks;
        final List<String[]> sub = subTasks;
        final ProjectListener projectListener = listener;
        final ProjectMonitor projectMonitor = monitor;
        final long startTime = System.currentTimeMillis();
        // Both threads write here, hence the synchronized map. Insertion order is the order tasks
        // finished, and a repeated id overwrites its earlier time.
        final Map<String, Long> costTimes = Collections.synchronizedMap(new LinkedHashMap<String, Long>());
        // One count per section; whichever thread brings it to 0 sends the closing reports, and
        // only once.
        final AtomicInteger sectionsLeft = new AtomicInteger(2);
        projectListener.onProjectStart();
        final Runnable finishSection = new Runnable() {
            @Override
            public void run() {
                if (sectionsLeft.decrementAndGet() == 0) {
                    // Runs on whichever thread ends last, the caller or tasker-sub, so the monitor
                    // and listener may be called off the caller's thread.
                    projectMonitor.onTaskCostTimes(costTimes);
                    projectMonitor.onTotalCostTime(System.currentTimeMillis() - startTime);
                    projectListener.onProjectFinish();
                }
            }
        };
        // The sub section starts before main runs, so they overlap, and start can return before
        // sub is done.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // onTaskFinish comes from both threads at once, so the listener must cope with
                // concurrent calls.
                runTasks(sub, projectListener, costTimes);
                finishSection.run();
            }
        }, "tasker-sub").start();
        runTasks(main, projectListener, costTimes);
        finishSection.run();
    }

    private void runTasks(List<String[]> tasks, ProjectListener projectListener, Map<String, Long> costTimes) {
        for (String[] task : tasks) {
            long taskStart = System.currentTimeMillis();
            if (TaskerConfig.debugMode) {
                AppLog.logDebug(TAG, "run task " + task[0] + " (" + task[1] + ")");
            }
            // A missing class, a missing class attribute, a class that is not a Runnable or an
            // exception from run is logged and the loop goes on. Errors, such as a failing static
            // initializer, are not caught.
            try {
                ((Runnable) Class.forName(task[1], true, classLoader).newInstance()).run();
            } catch (Exception e) {
                AppLog.logError(TAG, "task " + task[0] + " failed: " + e);
            }
            // Recorded even for a failed task; the time includes loading and constructing the
            // class.
            costTimes.put(task[0], System.currentTimeMillis() - taskStart);
            projectListener.onTaskFinish(task[0]);
        }
    }
}
