/*
 * Holds one dialog's content and callbacks. The base methods switch over both subclasses, so a
 * renderer can get labels and the dismiss callback without checking the type. Each subclass's own
 * methods return its fields.
 */
package com.nhn.android.calendar.core.mobile.designsystem.component

/**
 * What [showDialog] draws: a message with buttons, or a text field with buttons. Null labels fall
 * back to the confirm and cancel strings.
 */
sealed class DialogState {

    class Normal(
        val title: UiText? = null,
        val message: UiText,
        val hasDismissButton: Boolean = true,
        val confirmText: UiText? = null,
        val dismissText: UiText? = null,
        val onConfirmClick: () -> Unit = {},
        val onDismissClick: () -> Unit = {},
    ) : DialogState() {
        fun messageText(): UiText = message

        fun isDismissButtonShown(): Boolean = hasDismissButton

        fun confirmCallback(): () -> Unit = onConfirmClick
    }

    /**
     * Unlike Normal, its confirm callback receives a String and it has no option to hide the
     * dismiss button.
     */
    class TextField(
        val title: UiText,
        val initialValue: String = "",
        val hint: UiText? = null,
        val filter: CalendarTextFieldFilter? = null,
        val confirmText: UiText? = null,
        val dismissText: UiText? = null,
        val onConfirmClick: (String) -> Unit = {},
        val onDismissClick: () -> Unit = {},
    ) : DialogState() {
        fun initialText(): String = initialValue

        fun filterOrNull(): CalendarTextFieldFilter? = filter

        // A null hint becomes the shared empty text, so callers never receive null.
        fun hintText(): UiText = hint ?: UiText.empty()

        fun confirmHandler(): (String) -> Unit = onConfirmClick
    }

    fun onDismissCallback(): () -> Unit = when (this) {
        is Normal -> onDismissClick
        is TextField -> onDismissClick
    }

    /**
     * The when covers both sealed subclasses. A null confirmText on either falls back to the
     * confirm resource, which is resolved only when the text is turned into a string.
     */
    fun confirmLabel(): UiText = when (this) {
        is Normal -> confirmText
        is TextField -> confirmText
    } ?: UiText.StringResource(com.nhn.android.calendar.core.mobile.designsystem.R.string.confirm)

    /**
     * Same fallback rule, with the cancel resource.
     */
    fun dismissLabel(): UiText = when (this) {
        is Normal -> dismissText
        is TextField -> dismissText
    } ?: UiText.StringResource(com.nhn.android.calendar.core.mobile.designsystem.R.string.cancel)
}
