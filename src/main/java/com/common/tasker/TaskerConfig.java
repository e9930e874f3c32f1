package com.common.tasker;

public class TaskerConfig {
    static boolean debugMode;

    /**
     * When on, TaskerManager logs each task as it starts.
     */
    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }
}
