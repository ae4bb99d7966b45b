/*
 * Declares one suspend lookup for habit templates; from Java it takes a Continuation and returns
 * either the list or the suspension marker.
 */
package com.nhn.android.calendar.core.mobile.domain.habit;

import com.nhn.android.calendar.core.mobile.config.model.HabitTemplate;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface HabitTemplateRepository {

    @Nullable
    Object getTemplates(@NotNull Continuation<? super List<HabitTemplate>> continuation);
}
