package com.nhn.android.calendar.ui.todo;

import java.util.ArrayDeque;
import java.util.Queue;

public class AsyncTodoLoadManager {
    /**
     * Holds tasks that are waiting to run. The running task has already been polled out, so
     * contains() in enqueue does not see it.
     */
    private static final Queue<AsyncTodoLoadTask> taskQueue = new ArrayDeque<AsyncTodoLoadTask>();

    private static AsyncTodoLoadTask currentTask;

    private final AsyncTodoLoadListener completeListener = new AsyncTodoLoadListener() {
        @Override
        public void onComplete() {
            // The task is cleared before runNext so that an empty queue leaves currentTask null.
            // The next enqueue then starts its task right away.
            currentTask = null;
            runNext();
        }
    };

    private void runNext() {
        currentTask = taskQueue.poll();
        if (currentTask != null) {
            currentTask.setCompleteListener(completeListener);
            currentTask.execute();
        }
    }

    public void enqueue(AsyncTodoLoadTask task) {
        // contains() uses AsyncTodoLoadTask.equals, so a second request for the same range, page,
        // sort and filter is dropped while the first still waits.
        if (!taskQueue.contains(task)) {
            taskQueue.offer(task);
            if (currentTask == null) {
                runNext();
            }
        }
    }

    interface AsyncTodoLoadListener {
        void onComplete();
    }
}
