/*
 * Supplies the fragment for the schedule view. createFragment takes no input and builds a new
 * DualViewMainFragment on every call, and the single INSTANCE holds no state.
 */
package com.nhn.android.calendar.feature.main.base.logic;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.Fragment;

import com.nhn.android.calendar.feature.main.dual.ui.DualViewMainFragment;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

/**
 * 항상 DualViewMainFragment를 반환한다.
 */
@StabilityInferred(parameters = 1)
public final class ScheduleViewFragmentFactory {
    public static final int stabilityVersion = 0;

    @NotNull
    public static final ScheduleViewFragmentFactory INSTANCE = new ScheduleViewFragmentFactory();

    private ScheduleViewFragmentFactory() {
    }

    @JvmStatic
    @NotNull
    public static final Fragment createFragment() {
        // A fresh object on each call, so two callers never end up sharing one fragment instance.
        return new DualViewMainFragment();
    }
}
