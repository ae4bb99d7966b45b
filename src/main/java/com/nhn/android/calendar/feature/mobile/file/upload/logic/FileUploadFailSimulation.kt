package com.nhn.android.calendar.feature.mobile.file.upload.logic

import com.nhn.android.calendar.core.config.AppBuildConfig
import com.nhn.android.calendar.feature.mobile.file.upload.ui.FileUploadFailType

/**
 * Developer option that makes chosen uploads fail. It works on alpha builds only.
 */
object FileUploadFailSimulation {
    @Volatile
    private var plan: FileUploadFailSimulationPlan? = null

    // Falls back to false when the build flag cannot be read, which turns both getPlan and
    // setPlan into no-ops.
    private fun isAlphaBuild(): Boolean = runCatching { AppBuildConfig.isAlpha() }.getOrDefault(false)

    internal fun findFailType(index: Int, totalCount: Int): FileUploadFailType? =
        getPlan()?.resolveFailType(index, totalCount)

    // The plan is hidden outside alpha builds, so it can never take effect there.
    internal fun getPlan(): FileUploadFailSimulationPlan? = if (isAlphaBuild()) plan else null

    // Outside alpha builds every write is dropped, including clearing with null.
    internal fun setPlan(value: FileUploadFailSimulationPlan?) {
        if (isAlphaBuild()) plan = value
    }
}
