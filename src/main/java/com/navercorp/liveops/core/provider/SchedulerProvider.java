/*
 * Supplies three non-null RxJava Schedulers, named computation, io and ui.
 */
package com.navercorp.liveops.core.provider;

import io.reactivex.Scheduler;

import org.jetbrains.annotations.NotNull;

public interface SchedulerProvider {

    @NotNull
    public Scheduler computation();

    @NotNull
    public Scheduler io();

    @NotNull
    public Scheduler ui();
}
