package com.naver.common.sdk.mobile.uns.inappbrowser.component

import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import kotlinx.parcelize.Parcelize

/**
 * A title given either as text or as a string resource, read when it is shown.
 */
sealed interface UiText : Parcelable {
    @Parcelize
    data class DynamicString(val value: String) : UiText

    @Parcelize
    data class StringResource(@StringRes val resId: Int) : UiText

    @Composable
    fun asString(): String = when (this) {
        is DynamicString -> value
        is StringResource -> stringResource(resId)
    }
}
