/*
 * Builds an AlertDialog from its arguments: a plain list or a single-choice list, with an optional
 * title, style and confirm/cancel buttons. Picks are reported together with the request code. For
 * each of the three callbacks, the listener is looked up in order: one set directly on the
 * fragment, then the target fragment, then the host activity. Each handler first checks that chain
 * with a has* method and only then casts with resolve*, so the final activity cast runs only when
 * the activity implements the interface.
 */
package com.nhn.android.calendar.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle

import androidx.appcompat.app.AlertDialog

import com.nhn.android.calendar.R
import com.nhn.android.calendar.support.extensions.safeArguments

class ItemPickerDialogFragment : BaseDialogFragment() {

    interface OnItemClickListener {
        fun onItemClicked(which: Int, requestCode: Int)
    }

    interface OnConfirmClickListener {
        fun onConfirm(which: Int, requestCode: Int)
    }

    interface OnCancelListener {
        fun onDialogCancel()
    }

    private var itemClickListener: OnItemClickListener? = null

    private var confirmClickListener: OnConfirmClickListener? = null

    private var cancelListener: OnCancelListener? = null

    /**
     * A tap on a row reports its position right away. Without a confirm button, the tap also
     * closes the dialog.
     */
    private val itemClickHandler = DialogInterface.OnClickListener { _, which ->
        if (hasItemClickListener()) {
            val listener: ItemPickerDialogFragment.OnItemClickListener? =
                resolveItemClickListener()
            listener?.onItemClicked(
                which,
                getRequestCode()
            )
            // When a confirm button is shown, a tap only moves the selection, and the dialog stays
            // open until it is confirmed.
            dismissIfNotPositive()
        }
    }

    private val confirmClickHandler = DialogInterface.OnClickListener { dialog, which ->
        if (hasConfirmListener()) {
            // For the positive button, which is the button constant and not a row, so it is
            // replaced by the list's checked position. For example, a checked third row gives 2.
            var checkedItem = which
            val listView = (dialog as AlertDialog).listView
            if (listView != null) {
                checkedItem = listView.checkedItemPosition
            }
            val listener: ItemPickerDialogFragment.OnConfirmClickListener? =
                resolveConfirmListener()
            listener?.onConfirm(
                checkedItem,
                getRequestCode()
            )
        }
    }

    /**
     * Only runs when KEY_CANCEL_LISTENER is true in the arguments (see onCancel).
     */
    private val cancelHandler = DialogInterface.OnCancelListener { dialogInterface ->
        dialogInterface.cancel()
        if (hasCancelListener()) {
            val listener: ItemPickerDialogFragment.OnCancelListener? =
                resolveCancelListener()
            listener?.onDialogCancel()
        }
    }

    private fun dismissIfNotPositive() {
        if (isPositiveVisible()) return

        dismiss()
    }

    /**
     * Uses the directly set listener first, then the target fragment, then the activity. It is
     * only reached after hasCancelListener() returned true, which keeps the activity cast valid.
     */
    private fun resolveCancelListener(): OnCancelListener {
        return cancelListener
                ?: if (targetFragment is OnCancelListener) {
                    targetFragment as OnCancelListener
                } else {
                    activity as OnCancelListener
                }
    }

    private fun resolveConfirmListener(): OnConfirmClickListener {
        return confirmClickListener
                ?: if (targetFragment is OnConfirmClickListener) {
                    targetFragment as OnConfirmClickListener
                } else {
                    activity as OnConfirmClickListener
                }
    }

    private fun resolveItemClickListener(): OnItemClickListener {
        return itemClickListener
                ?: if (targetFragment is OnItemClickListener) {
                    targetFragment as OnItemClickListener
                } else {
                    activity as OnItemClickListener
                }
    }

    /**
     * Defaults to false, so a cancel is not reported unless the arguments enable it.
     */
    private fun isCancelListenerEnabled(): Boolean {
        return safeArguments().getBoolean(KEY_CANCEL_LISTENER, false)
    }

    private fun hasCancelListener(): Boolean {
        return cancelListener != null
                || targetFragment is OnCancelListener
                || activity is OnCancelListener
    }

    private fun hasConfirmListener(): Boolean {
        return confirmClickListener != null
                || targetFragment is OnConfirmClickListener
                || activity is OnConfirmClickListener
    }

    private fun hasItemClickListener(): Boolean {
        return itemClickListener != null
                || targetFragment is OnItemClickListener
                || activity is OnItemClickListener
    }

    private fun isNegativeVisible(): Boolean {
        return safeArguments().getBoolean(KEY_NEGATIVE_VISIBLE, false)
    }

    private fun isPositiveVisible(): Boolean {
        return safeArguments().getBoolean(KEY_POSITIVE_VISIBLE, false)
    }

    private fun getRequestCode(): Int {
        // Missing from the arguments, this reads as 0.
        return safeArguments().getInt(KEY_REQUEST_CODE)
    }

    /**
     * Listeners set through these accessors take precedence over the target fragment and the
     * activity. They live only in fields, not in the arguments.
     */
    fun getCancelListener(): OnCancelListener? {
        return cancelListener
    }

    fun getConfirmListener(): OnConfirmClickListener? {
        return confirmClickListener
    }

    fun getItemClickListener(): OnItemClickListener? {
        return itemClickListener
    }

    fun setCancelListener(cancelListener: OnCancelListener?) {
        this.cancelListener = cancelListener
    }

    fun setConfirmListener(confirmClickListener: OnConfirmClickListener?) {
        this.confirmClickListener = confirmClickListener
    }

    fun setItemClickListener(itemClickListener: OnItemClickListener?) {
        this.itemClickListener = itemClickListener
    }

    companion object {
        const private val NO_REQUEST_CODE = -1

        /**
         * Read as an int string-resource id; 0 means no title.
         */
        const val KEY_TITLE = "title"

        /**
         * Read as an int style resource; 0 falls back to SingleChoiceDialog.
         */
        const val KEY_STYLE = "style"

        const val KEY_ITEMS = "items"

        /**
         * Holds one int position. When absent or -1, a plain list without radio buttons is built.
         */
        const val KEY_CHECKED_ITEMS = "checkedItems"

        const val KEY_REQUEST_CODE = "requestCode"

        const val KEY_POSITIVE_VISIBLE = "positiveVisible"

        const val KEY_NEGATIVE_VISIBLE = "negativeVisible"

        const val KEY_CANCEL_LISTENER = "cancel_listener"
    }

    /**
     * The base cancel handling runs first, and the listener is told only when the arguments enable
     * it.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (isCancelListenerEnabled()) {
            cancelHandler.onCancel(dialog)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        var style = fragmentBundle.getInt(KEY_STYLE)
        style = if (style == 0) R.style.SingleChoiceDialog else style

        val context = this.context!!
        val builder = AlertDialog.Builder(context, style)

        fragmentBundle.getInt(KEY_TITLE).takeIf { it != 0 }?.let { builder.setTitle(it) }
        val items = safeArguments().getCharSequenceArray(KEY_ITEMS)
        val checkedItem = safeArguments().getInt(KEY_CHECKED_ITEMS, -1)
        // For example, checkedItem 2 builds a single-choice list with the third row checked, while
        // -1 builds a plain tap list.
        if (checkedItem == -1) {
            builder.setItems(items, itemClickHandler)
        } else {
            builder.setSingleChoiceItems(items, checkedItem, itemClickHandler)
        }

        if (isPositiveVisible()) builder.setPositiveButton(R.string.confirm, confirmClickHandler)
        // The negative button has no callback: it closes the dialog without reporting a choice and
        // without going through onCancel.
        if (isNegativeVisible()) builder.setNegativeButton(R.string.cancel, null)

        return builder.create()
    }
}
