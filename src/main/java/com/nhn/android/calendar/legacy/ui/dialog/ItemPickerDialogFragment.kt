/*
 * Builds an AlertDialog list picker entirely from its arguments Bundle: style, title, items,
 * optional checked position, button visibility and a request code. Item taps, confirm taps and
 * cancels each go through a private handler. Each handler first checks that some listener exists,
 * then resolves one in a fixed order: the public property, then the target fragment, then the
 * hosting activity. The request code is passed back with every callback so one listener can tell
 * several pickers apart. Cancel callbacks are sent only when the arguments opt in.
 */
package com.nhn.android.calendar.legacy.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.nhn.android.calendar.legacy.ui.R
import com.nhn.android.calendar.legacy.ui.support.ext.getNonNullArguments

class ItemPickerDialogFragment : BaseDialogFragment() {

    /**
     * A listener set here wins over a target fragment or activity that implements the same
     * interface.
     */
    var itemClickListener: OnItemClickListener? = null
    var confirmClickListener: OnConfirmClickListener? = null
    var cancelListener: OnCancelListener? = null

    /**
     * Reports the tapped row, then closes the dialog only when there is no positive button; with a
     * confirm button the choice waits for the confirm tap.
     */
    private val itemClickHandler = DialogInterface.OnClickListener { dialog, which ->
        if (!hasItemClickListener()) return@OnClickListener

        resolveItemClickListener()?.onItemSelected(which, getRequestCode())
        dismissIfNotPositive()
    }

    private val confirmClickHandler = DialogInterface.OnClickListener { dialog, which ->
        if (!hasConfirmClickListener()) return@OnClickListener

        // Takes the list's checked row rather than the button id; which is used only if the dialog
        // has no list view.
        val allPos = (dialog as AlertDialog).listView?.let { listView ->
            listView.checkedItemPosition
        } ?: which

        resolveConfirmClickListener()?.onConfirmClick(allPos, getRequestCode())
    }

    interface OnItemClickListener {
        fun onItemSelected(position: Int, requestCode: Int)
    }

    interface OnConfirmClickListener {
        fun onConfirmClick(position: Int, requestCode: Int)
    }

    /**
     * Runs only through onCancel when the cancel_listener argument is true; it cancels the dialog
     * interface before notifying.
     */
    private val cancelHandler = DialogInterface.OnCancelListener {

        it.cancel()

        if (!hasCancelListener()) return@OnCancelListener

        resolveCancelListener()?.onCancelled()
    }

    interface OnCancelListener {
        fun onCancelled()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // getInt returns 0 for a missing key, so an absent style falls back to SingleChoiceDialog.
        val style = args.getInt(STYLE_KEY).let {
            if (it == 0) R.style.SingleChoiceDialog else it
        }
        val builder = AlertDialog.Builder(requireContext(), style)
        // A title resource of 0 (or a missing one) leaves the dialog untitled.
        args.getInt(TITLE_KEY).takeIf { it != 0 }?.let { builder.setTitle(it) }

        val items = getNonNullArguments().getCharSequenceArray(ITEMS_KEY)
        val checkedItemPos = getNonNullArguments().getInt(CHECKED_ITEMS_KEY, NO_SELECTION)

        // NO_SELECTION gives a plain list, and any other value gives a radio list with that row
        // checked. For example, 2 pre-checks the third item.
        if (checkedItemPos == NO_SELECTION) {
            builder.setItems(items, itemClickHandler)
        } else {
            builder.setSingleChoiceItems(items, checkedItemPos, itemClickHandler)
        }

        // Both button flags default to false, so by default the dialog shows no buttons and item
        // taps dismiss it.
        if (isPositiveVisible()) {
            builder.setPositiveButton(R.string.confirm, confirmClickHandler)
        }
        if (isNegativeVisible()) {
            // The cancel button has no listener of its own, so tapping it calls none of the
            // listener interfaces.
            builder.setNegativeButton(R.string.cancel, null)
        }

        return builder.create()
    }

    private fun dismissIfNotPositive() {
        if (isPositiveVisible()) return

        dismissSafely()
    }

    /**
     * Callers check hasCancelListener first; this falls through to the activity only when neither
     * the property nor the target fragment qualifies.
     */
    private fun resolveCancelListener(): OnCancelListener? {
        return cancelListener ?: run {
            if (targetFragment is OnCancelListener) {
                targetFragment as OnCancelListener
            } else {
                activity as OnCancelListener
            }
        }
    }

    private fun resolveConfirmClickListener(): OnConfirmClickListener? {
        return confirmClickListener ?: run {
            if (targetFragment is OnConfirmClickListener) {
                targetFragment as OnConfirmClickListener
            } else {
                activity as OnConfirmClickListener
            }
        }
    }

    private fun resolveItemClickListener(): OnItemClickListener? {
        return itemClickListener ?: run {
            if (targetFragment is OnItemClickListener) {
                targetFragment as OnItemClickListener
            } else {
                activity as OnItemClickListener
            }
        }
    }

    private fun shouldNotifyCancel(): Boolean {
        return getNonNullArguments().getBoolean(CANCEL_LISTENER_KEY, false)
    }

    private fun hasCancelListener(): Boolean {
        return cancelListener != null ||
            targetFragment is OnCancelListener ||
            (activity != null && activity is OnCancelListener)
    }

    private fun hasConfirmClickListener(): Boolean {
        return confirmClickListener != null ||
            targetFragment is OnConfirmClickListener ||
            (activity is OnConfirmClickListener)
    }

    private fun hasItemClickListener(): Boolean {
        return itemClickListener != null ||
            targetFragment is OnItemClickListener ||
            (activity != null && activity is OnItemClickListener)
    }

    private fun isNegativeVisible(): Boolean {
        return getNonNullArguments().getBoolean(NEGATIVE_VISIBLE_KEY, false)
    }

    private fun isPositiveVisible(): Boolean {
        return getNonNullArguments().getBoolean(POSITIVE_VISIBLE_KEY, false)
    }

    /**
     * Read without a default, so a missing request code is reported as 0.
     */
    private fun getRequestCode(): Int {
        return getNonNullArguments().getInt(REQUEST_CODE_KEY)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // super.onCancel runs for every cancel, but listeners hear about it only when the
        // arguments opt in.
        if (shouldNotifyCancel()) {
            cancelHandler.onCancel(dialog)
        }
    }

    companion object {

        private const val NO_SELECTION = -1

        /**
         * Public keys for callers that build this fragment's arguments Bundle.
         */
        const val TITLE_KEY = "title"
        const val STYLE_KEY = "style"
        const val ITEMS_KEY = "items"
        const val CHECKED_ITEMS_KEY = "checkedItems"
        const val REQUEST_CODE_KEY = "requestCode"
        const val POSITIVE_VISIBLE_KEY = "positiveVisible"
        const val NEGATIVE_VISIBLE_KEY = "negativeVisible"
        const val CANCEL_LISTENER_KEY = "cancel_listener"
    }
}
