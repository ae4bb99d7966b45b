package com.navercorp.performance.monitor;

import org.jetbrains.annotations.NotNull;

/**
 * {@link NetworkCallback} receives the result of {@link NetworkMetric}.
 */
public interface NetworkCallback {
    /**
     * Invoked with the result of the NETWORK metric.
     *
     * @param networkMetric the result of NETWORK metric
     */
    void onResult(@NotNull NetworkMetric networkMetric);
}
