/*
 * Contract for looking up a sports event template by id; the result may be null.
 */
package com.nhn.android.calendar.core.mobile.domain.schedule;

import com.nhn.android.calendar.core.mobile.model.sports.SportsEventTemplate;

import org.jetbrains.annotations.Nullable;

public interface SportsEventTemplateRepository {
    @Nullable
    SportsEventTemplate findTemplate(long id);
}
