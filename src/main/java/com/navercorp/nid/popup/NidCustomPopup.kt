/*
 * Shows a platform AlertDialog built from values fixed by Builder. A content view and button
 * descriptions may be added afterwards, as long as that happens before show. Buttons are first
 * added with null handlers and bound only in the show listener, because AlertDialog creates its
 * button views during show. Replacing the click listener there overrides the dialog's own handler,
 * so the dialog closes only after the caller's listener has run. dialog keeps the last dialog
 * shown so that dismiss can reach it.
 */
package com.navercorp.nid.popup

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.View

/**
 * The login SDK's dialog: a title or message, an optional content view and up to two buttons.
 * A button runs its listener with the button view, then closes the dialog.
 */
class NidCustomPopup private constructor(
    private val context: Context,
    private val title: CharSequence?,
    private val message: CharSequence?,
    private val positiveText: CharSequence?,
    private val positiveListener: ((View) -> Unit)?,
    private val negativeText: CharSequence?,
    private val negativeListener: ((View) -> Unit)?,
) {
    /**
     * These fields are read only when show runs. Setting them afterwards does not change a dialog
     * already on screen.
     */
    private var contentView: View? = null
    private var positiveDescription: CharSequence? = null
    private var negativeDescription: CharSequence? = null
    private var dialog: AlertDialog? = null

    fun setView(view: View) {
        contentView = view
    }

    /**
     * Spoken labels of the positive and negative buttons.
     */
    fun setButtonDescription(positive: CharSequence?, negative: CharSequence?) {
        positiveDescription = positive
        negativeDescription = negative
    }

    /**
     * JvmOverloads gives Java callers show() with cancelable set to true. Each call creates a new
     * dialog, so calling show twice leaves the first one open while dialog points only to the
     * newest.
     */
    @JvmOverloads
    fun show(cancelable: Boolean = true) {
        val builder = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setView(contentView)
            .setCancelable(cancelable)
        // Only a button with text is added. The null handler passed here is replaced later by
        // bind.
        if (positiveText != null) builder.setPositiveButton(positiveText, null)
        if (negativeText != null) builder.setNegativeButton(negativeText, null)
        val shown = builder.create()
        shown.setOnShowListener {
            bind(shown, DialogInterface.BUTTON_POSITIVE, positiveListener, positiveDescription)
            bind(shown, DialogInterface.BUTTON_NEGATIVE, negativeListener, negativeDescription)
        }
        dialog = shown
        shown.show()
    }

    /**
     * Returns early if the dialog has no such button. A null listener still gets a handler that
     * only dismisses, and a null description leaves the button's contentDescription unchanged.
     */
    private fun bind(dialog: AlertDialog, which: Int, listener: ((View) -> Unit)?, description: CharSequence?) {
        val button = dialog.getButton(which) ?: return
        if (description != null) button.contentDescription = description
        button.setOnClickListener { view ->
            listener?.invoke(view)
            dialog.dismiss()
        }
    }

    /**
     * Does nothing before show; afterwards it closes the last dialog created.
     */
    fun dismiss() {
        dialog?.dismiss()
    }

    /**
     * Each button's text and listener are set together, so any button with text also has a
     * listener. The resId overloads resolve their string through context right away.
     */
    class Builder(private val context: Context) {
        private var title: CharSequence? = null
        private var message: CharSequence? = null
        private var positiveText: CharSequence? = null
        private var positiveListener: ((View) -> Unit)? = null
        private var negativeText: CharSequence? = null
        private var negativeListener: ((View) -> Unit)? = null

        fun setTitle(title: CharSequence?) = apply { this.title = title }

        fun setMessage(message: CharSequence?) = apply { this.message = message }

        fun setMessage(resId: Int) = setMessage(context.getString(resId))

        fun setPositiveButton(text: CharSequence, listener: (View) -> Unit) = apply {
            positiveText = text
            positiveListener = listener
        }

        fun setPositiveButton(resId: Int, listener: (View) -> Unit) = setPositiveButton(context.getString(resId), listener)

        fun setNegativeButton(text: CharSequence, listener: (View) -> Unit) = apply {
            negativeText = text
            negativeListener = listener
        }

        fun setNegativeButton(resId: Int, listener: (View) -> Unit) = setNegativeButton(context.getString(resId), listener)

        /**
         * Every build gives a new popup from the current values, so one Builder can produce
         * several.
         */
        fun build() = NidCustomPopup(context, title, message, positiveText, positiveListener, negativeText, negativeListener)
    }
}
