/*
 * Read-only contract for a schedule item shown in detail: its type, id, title, description,
 * content, color, and a start and end given as any Temporal.
 */
package com.nhn.android.calendar.core.model.schedule;

import java.time.temporal.Temporal;

import org.jetbrains.annotations.NotNull;

public interface ScheduleDetailResource {

    @NotNull
    ScheduleType getType();

    long getId();

    @NotNull
    String getTitle();

    @NotNull
    String getDescription();

    @NotNull
    Temporal getStart();

    @NotNull
    Temporal getEnd();

    int getColor();

    @NotNull
    String getContent();

}
