/*
 * Interface fields are implicitly static final, so implementers and callers share these three
 * thread-name strings.
 */
package com.naver.nelo.sdk.android.constant;

public interface ConstantThreadName {
    public static final String THREAD_FLUSH_WORKER = "Nelo.FlushWorkerThread";

    public static final String THREAD_TASK_QUEUE = "Nelo.BufferQueueThread";

    public static final String THREAD_TASK_QUEUE_CONSUMER = "Nelo.BufferConsumerThread";
}
