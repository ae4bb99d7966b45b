/*
 * Declares Kotlin suspend accessors for remote configuration sections such as feature flags, rate
 * limits and sync settings. Each method takes the caller's Continuation and returns either the
 * result or the coroutine suspension marker, so it must be called from coroutine code.
 */
package com.nhn.android.calendar.core.mobile.config.repository;

import com.nhn.android.calendar.core.mobile.config.model.AbnormalEventInfoConfig;
import com.nhn.android.calendar.core.mobile.config.model.FeatureFlag;
import com.nhn.android.calendar.core.mobile.config.model.HabitTemplateConfig;
import com.nhn.android.calendar.core.mobile.config.model.InAppBlockUrl;
import com.nhn.android.calendar.core.mobile.config.model.OptionalNeloLogTagConfig;
import com.nhn.android.calendar.core.mobile.config.model.PerformanceConfig;
import com.nhn.android.calendar.core.mobile.config.model.RateLimit;
import com.nhn.android.calendar.core.mobile.config.model.SettingConfig;
import com.nhn.android.calendar.core.mobile.config.model.SyncConfig;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RemoteConfigRepository {
    /**
     * Following the suspend convention, the Object return is the HabitTemplateConfig when the call
     * finishes at once, or the suspension marker when the value arrives later through the
     * continuation.
     */
    @Nullable
    Object getHabitTemplateConfig(@NotNull Continuation<? super HabitTemplateConfig> continuation);

    @Nullable
    Object getOptionalNeloLogTagConfig(@NotNull Continuation<? super OptionalNeloLogTagConfig> continuation);

    @Nullable
    Object getAbnormalEventInfoConfig(@NotNull Continuation<? super AbnormalEventInfoConfig> continuation);

    @Nullable
    Object getRateLimit(@NotNull Continuation<? super RateLimit> continuation);

    /**
     * Resolves to a Boolean; which setting it reports is not named by this interface.
     */
    @Nullable
    Object isEnabled(@NotNull Continuation<? super Boolean> continuation);

    @Nullable
    Object getPerformanceConfig(@NotNull Continuation<? super PerformanceConfig> continuation);

    @Nullable
    Object getSyncConfig(@NotNull Continuation<? super SyncConfig> continuation);

    @Nullable
    Object getFeatureFlag(@NotNull Continuation<? super FeatureFlag> continuation);

    @Nullable
    Object getInAppBlockUrl(@NotNull Continuation<? super InAppBlockUrl> continuation);

    @Nullable
    Object getSettingConfig(@NotNull Continuation<? super SettingConfig> continuation);
}
