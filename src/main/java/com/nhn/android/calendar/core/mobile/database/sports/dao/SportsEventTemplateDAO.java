/*
 * Declares storing a sports event template under a calendar id, reading one by id, and deleting a
 * calendar's templates.
 */
package com.nhn.android.calendar.core.mobile.database.sports.dao;

import com.nhn.android.calendar.core.mobile.database.sports.SportsEventTemplateRecord;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SportsEventTemplateDAO {
    long insertTemplate(long calendarId, @NotNull SportsEventTemplateRecord record);

    @Nullable
    SportsEventTemplateRecord select(long id);

    int deleteTemplate(long calendarId);
}
