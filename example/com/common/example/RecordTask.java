package com.common.example;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The host's start-up task named by the task fragments in src/test/assets: notes the thread it ran on.
 */
public class RecordTask implements Runnable {
    public static final List<Thread> threads = new CopyOnWriteArrayList<>();

    @Override
    public void run() {
        threads.add(Thread.currentThread());
    }
}
