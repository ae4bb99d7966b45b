package com.nhn.android.calendar.feature.mobile.album.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

/**
 * The result is never null, so callers need no null check. The producer runs again on every
 * invoke.
 */
class CreationExtrasProvider12(
    internal val extrasProducer: (() -> CreationExtras?)?,
    internal val activity: ComponentActivity
) : Lambda<CreationExtras>(0), () -> CreationExtras {

    // Falls back to the activity's default extras when no producer is given or it yields null.
    override fun invoke(): CreationExtras {
        return this.extrasProducer?.invoke() ?: this.activity.defaultViewModelCreationExtras
    }
}
