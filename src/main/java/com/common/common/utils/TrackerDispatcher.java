package com.common.common.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.common.tasker.ProjectListener;
import com.common.tasker.ProjectMonitor;
import com.common.tasker.TaskerConfig;
import com.common.tasker.TaskerManager;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * Builds task-project XML from asset files and hands it to TaskerManager to run. It also holds an
 * application context weakly for later lookup.
 */
public class TrackerDispatcher {

    /**
     * Weak, so holding it here does not keep a Context alive; getContext() may therefore return
     * null.
     */
    private static WeakReference<Context> contextRef;

    /**
     * Returns the file's lines joined with no separators, so line breaks in the asset are dropped.
     * A missing or unreadable file yields "" (or whatever was read before the error), never null.
     */
    private static String readAssetFile(String fileName, Context context) {
        StringBuilder text = new StringBuilder();
        BufferedReader mReader = null;
        try {
            AssetManager assets = context.getAssets();
            // InputStreamReader without a charset decodes with the platform default.
            mReader = new BufferedReader(new InputStreamReader(assets.open(fileName)));
            while (true) {
                String line = mReader.readLine();
                if (line == null) {
                    break;
                }
                text.append(line);
            }
        } catch (FileNotFoundException e) {
            // A missing asset file simply contributes nothing
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (null != mReader) {
                try {
                    mReader.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
        return text.toString();
    }

    /**
     * Assembles the project XML for one type. For type "start" and spec {"_x"}, it reads
     * it_start_base.xml as the template. The main marker is replaced with it_start_x.xml followed
     * by it_start.xml. The sub marker is replaced with it_start_x_sub.xml followed by
     * it_start_sub.xml. Null or empty spec entries are skipped, so {null} uses only the shared
     * files.
     */
    private static String loadTaskXml(Context context, String type, String... spec) {
        String prefix = "it_" + type;
        String baseProject = readAssetFile(prefix + "_base.xml", context);
        StringBuilder task = new StringBuilder();
        for (String text : spec) {
            if (!TextUtils.isEmpty(text)) {
                task.append(readAssetFile(prefix + text + ".xml", context));
            }
        }
        // Spec fragments come before the type's own file, in spec order; the sub section below
        // keeps the same order.
        String project = baseProject.replace("<!--TASKS_MAIN_REPLACEMENT-->", task.toString() + readAssetFile(prefix + ".xml", context));
        StringBuilder subTask = new StringBuilder();
        for (String text : spec) {
            if (!TextUtils.isEmpty(text)) {
                subTask.append(readAssetFile(prefix + text + "_sub.xml", context));
            }
        }
        return project.replace("<!--TASKS_SUB_REPLACEMENT-->", subTask.toString() + readAssetFile(prefix + "_sub.xml", context));
    }

    /**
     * Only the first call stores a context; later calls are ignored even if the first one was
     * collected.
     */
    public static void init(Context context) {
        if (contextRef == null) {
            contextRef = new WeakReference<>(context);
        }
    }

    /**
     * Loads the XML into the shared TaskerManager and starts it. The listener and monitor only
     * log, tagged with the given type.
     */
    private static void runProject(Context context, final String type, String taskXml) {
        TaskerConfig.setDebugMode(false);
        // getBytes() uses the platform default charset, matching how readAssetFile decoded the
        // assets.
        ByteArrayInputStream configInput = new ByteArrayInputStream(taskXml.getBytes());
        TaskerManager.getInstance(context).loadProject(configInput, new ProjectListener() {
            @Override
            public void onProjectStart() {
                AppLog.logDebug("COM-TaskerDispatcher", "【Project】【" + type + "】Project is start.");
            }

            @Override
            public void onTaskFinish(String taskID) {
                AppLog.logDebug("COM-TaskerDispatcher", "【Project】【" + type + "】Task *** " + taskID + " *** is finish.");
            }

            @Override
            public void onProjectFinish() {
                AppLog.logDebug("COM-TaskerDispatcher", "【Project】【" + type + "】Project is finished.");
            }
        }, new ProjectMonitor() {
            @Override
            public void onTotalCostTime(long totalCostTime) {
                AppLog.logDebug("COM-TaskerDispatcher", "【Monitor】【" + type + "】Tasks cost total time " + totalCostTime + "(ms)");
            }

            @Override
            public void onTaskCostTimes(Map<String, Long> taskCostTimeMap) {
                StringBuilder strBuilder = new StringBuilder();
                strBuilder.append("【Monitor】【" + type + "】Tasks cost time detail as follow. \n");
                for (String taskID : taskCostTimeMap.keySet()) {
                    long costTime = taskCostTimeMap.get(taskID).longValue();
                    strBuilder.append("【Task】");
                    strBuilder.append(taskID);
                    strBuilder.append(" ，cost time is ");
                    strBuilder.append(costTime);
                    strBuilder.append("(ms)\n");
                }
                AppLog.logDebug("COM-TaskerDispatcher", strBuilder.toString());
            }
        });
        // Runs after loadProject so the project just loaded is the one started.
        TaskerManager.getInstance(context).start();
    }

    public static void trackStart(Context context) {
        // A single null spec entry is skipped, so only it_start_base.xml, it_start.xml and
        // it_start_sub.xml are used.
        String taskXml = loadTaskXml(context, "start", new String[]{null});
        runProject(context, "START", taskXml);
    }

    public static void trackResume(Context context) {
        String taskXml = loadTaskXml(context, "resume", new String[]{null});
        runProject(context, "RESUME", taskXml);
    }

    public static void trackAgree(Context context) {
        String taskXml = loadTaskXml(context, "agree", new String[]{null});
        runProject(context, "AGREE", taskXml);
    }

    public static void trackLaunch(Context context) {
        String taskXml = loadTaskXml(context, "launch", new String[]{null});
        runProject(context, "LAUNCH", taskXml);
    }

    public static void trackGame(Context context) {
        String taskXml = loadTaskXml(context, "game", new String[]{null});
        // The type label here is lowercase, unlike the other track methods, so its log lines read
        // "【game】".
        runProject(context, "game", taskXml);
    }

    /**
     * Null if init was never called or the stored context has been collected.
     */
    public static Context getContext() {
        if (contextRef != null) {
            return contextRef.get();
        }
        return null;
    }
}
