/*
 * Publish/subscribe contract that works on plain Objects: register and unregister take an object,
 * post sends one, and every argument is annotated non-null.
 */
package com.nhn.android.calendar.legacy.event;

import org.jetbrains.annotations.NotNull;

public interface EventBus {

    void register(@NotNull Object event);

    void unregister(@NotNull Object event);

    void post(@NotNull Object event);
}
