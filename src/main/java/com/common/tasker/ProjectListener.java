/*
 * Callbacks TaskerManager.start makes at project start, after each task and at the end.
 */
package com.common.tasker;

public interface ProjectListener {
    void onProjectStart();

    void onTaskFinish(String taskID);

    void onProjectFinish();
}
