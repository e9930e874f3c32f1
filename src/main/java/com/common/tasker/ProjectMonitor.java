/*
 * Receives each task's time and the total time, in milliseconds, after a run.
 */
package com.common.tasker;

import java.util.Map;

public interface ProjectMonitor {
    void onTotalCostTime(long totalCostTime);

    void onTaskCostTimes(Map<String, Long> taskCostTimeMap);
}
