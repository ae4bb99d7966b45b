package com.nhn.android.calendar.core.mobile.designsystem.component

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

/**
 * Text for the UI that is either given as is or read from string resources when it is shown.
 */
sealed class UiText {

    data class DynamicString(val value: String) : UiText()

    class StringResource(@StringRes val resId: Int, vararg val values: Any) : UiText()

    /** The resource's positional arguments (%1$d, %2$d, ...) get [args] in order. */
    class StringResourceWithOnlyArgsPositionFormat(@StringRes val resId: Int, vararg val args: Any) : UiText()

    /** Each argument is itself a string resource. */
    class StringResourceWithStringResourceArguments(@StringRes val resId: Int, @StringRes vararg val argResIds: Int) : UiText()

    /** [format] gets the texts of [args] as its arguments. */
    class FormattedUiText(val format: String, vararg val args: UiText) : UiText()

    @Composable
    fun asString(): String = asString(LocalContext.current)

    fun asString(context: Context): String = when (this) {
        is DynamicString -> value
        is StringResource -> context.getString(resId, *values)
        is StringResourceWithOnlyArgsPositionFormat -> context.getString(resId, *args)
        is StringResourceWithStringResourceArguments ->
            context.getString(resId, *argResIds.map { context.getString(it) }.toTypedArray())
        is FormattedUiText -> String.format(format, *args.map { it.asString(context) }.toTypedArray())
    }

    companion object {
        val empty: UiText = DynamicString("")

        fun empty(): UiText = empty
    }
}

fun asUiText(value: String): UiText = UiText.DynamicString(value)
