/*
 * Holds one process-wide, optional plan for making file uploads fail on purpose, in alpha builds
 * only. setPlan ignores writes outside alpha builds, and getPlan returns null outside them, so a
 * plan can never take effect in other builds. findFailType reads the current plan and passes it
 * with a major and minor index to resolveFailType, returning null when there is no plan.
 */
package com.nhn.android.calendar.feature.mobile.file.upload.logic;

import androidx.compose.runtime.internal.StabilityInferred;

import com.nhn.android.calendar.core.config.AppBuildConfig;
import com.nhn.android.calendar.feature.mobile.file.upload.ui.FileUploadFailType;

import kotlin.Result;
import kotlin.ResultKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class FileUploadFailSimulation {
    public static final int stability = 8;
    @NotNull
    public static final FileUploadFailSimulation INSTANCE = new FileUploadFailSimulation();
    @Nullable
    private static volatile FileUploadFailSimulationPlan plan = null;

    private FileUploadFailSimulation() {
    }

    // Falls back to false when the build flag cannot be read
    private final boolean isAlphaBuild() {
        Object object;
        try {
            object = Result.b(AppBuildConfig.isAlpha());
        }
        catch (Throwable throwable) {
            object = Result.b(ResultKt.createFailure(throwable));
        }
        Object object2 = !Result.i(object) ? object : Boolean.FALSE;
        return (Boolean)object2;
    }

    @Nullable
    public final FileUploadFailType findFailType(int majorIndex, int minorIndex) {
        FileUploadFailSimulationPlan fileUploadFailSimulationPlan = this.getPlan();
        return fileUploadFailSimulationPlan != null ? FileUploadFailSimulationKt.resolveFailType(fileUploadFailSimulationPlan, majorIndex, minorIndex) : null;
    }

    @Nullable
    public final FileUploadFailSimulationPlan getPlan() {
        FileUploadFailSimulationPlan fileUploadFailSimulationPlan = plan;
        // The build check runs on every read, not only when the plan is stored.
        return !INSTANCE.isAlphaBuild() ? null : fileUploadFailSimulationPlan;
    }

    public final void setPlan(@Nullable FileUploadFailSimulationPlan value) {
        // Outside alpha builds the call does nothing, so no plan is stored; in an alpha build,
        // passing null clears the plan.
        if (!this.isAlphaBuild()) {
            return;
        }
        plan = value;
    }
}
