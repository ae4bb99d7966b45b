/*
 * Shows a list of strings, with an optional title, in a custom list layout and reports the tapped
 * row. newInstance packs the write type ordinal, title resource and items into arguments.
 * onViewCreated reads them back and binds a DialogAdapter, whose check mark follows
 * selectedPosition. A tap records the position, refreshes the list, forwards the tap to the
 * listener given through setItemClickListener and dismisses. onStart waits for the first layout
 * pass and then shrinks the window to at most 90% of the screen in each dimension.
 */
package com.nhn.android.calendar.legacy.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckedTextView
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import com.nhn.android.calendar.core.mobile.model.write.WriteType
import com.nhn.android.calendar.legacy.ui.R
import com.nhn.android.calendar.legacy.ui.databinding.DialogListEventBinding
import com.nhn.android.calendar.legacy.ui.support.ext.getNonNullArguments
import com.nhn.android.calendar.legacy.ui.util.DisplayUtils

class ListDialogFragment : DialogFragment(), AdapterView.OnItemClickListener {

    /**
     * Row shown as checked; -1 means none. It changes only when a row is tapped.
     */
    private var selectedPosition = -1
    /**
     * -1 means no title is set on the title view.
     */
    private var titleRes = -1

    private lateinit var itemList: Array<String>

    private lateinit var writeType: WriteType

    private lateinit var binding: DialogListEventBinding
    private lateinit var dialogAdapter: DialogAdapter
    /**
     * Kept only in this field; it is not part of the arguments Bundle.
     */
    private var itemClickListener: AdapterView.OnItemClickListener? = null

    private fun readArguments() {
        val arguments = getNonNullArguments()
        with(arguments) {
            // Restores the write type from the ordinal stored by newInstance. A missing item list
            // becomes an empty array.
            writeType = WriteType.get(getInt(ARG_KEY_WRITE_TYPE, 0))
            titleRes = getInt(ARG_KEY_TITLE_RES, -1)
            itemList = getStringArray(ARG_KEY_ITEM_LIST) ?: emptyArray()
        }
    }

    fun setItemClickListener(itemClickListener: AdapterView.OnItemClickListener?) {
        this.itemClickListener = itemClickListener
    }

    // Keeps the dialog within a fixed ratio of the screen size
    private fun resizeDialog() {
        // Clamps only the dimensions that exceed the limit. For example, on a 1080×1920 screen the
        // limits are 972×1728, so a 1000×600 decor becomes 972×600. Nothing happens if the window
        // or decor view is null.
        val window = dialog?.window
        val decorView = window?.decorView

        var dialogWidth = decorView?.width
        var dialogHeight = decorView?.height
        val maxWidth = DisplayUtils.getScreenWidth() * DIALOG_SIZE_RATIO
        val maxHeight = DisplayUtils.getScreenHeight() * DIALOG_SIZE_RATIO
        if (dialogWidth != null && dialogWidth >= maxWidth) {
            dialogWidth = maxWidth.toInt()
        }
        if (dialogHeight != null && dialogHeight >= maxHeight) {
            dialogHeight = maxHeight.toInt()
        }
        if (dialogWidth != null && dialogHeight != null) {
            dialog?.window?.setLayout(dialogWidth, dialogHeight)
        }
    }

    private fun notifyAdapterChanged() {
        dialogAdapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.alertex_theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogListEventBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        // The position is stored and the adapter refreshed before the listener runs. The dismiss
        // allows state loss, so a tap after state is saved does not throw.
        selectedPosition = position
        notifyAdapterChanged()
        itemClickListener?.onItemClick(parent, view, position, id)
        dismissAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        // The decor view has its real size only after layout. The listener removes itself first so
        // that resizeDialog's setLayout does not trigger it again.
        requireView().viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                DisplayUtils.removeGlobalLayoutListener(view, this)
                resizeDialog()
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are read here, so titleRes and itemList are filled before the binding below
        // uses them.
        readArguments()
        with(binding) {
            if (titleRes != -1) {
                dialogTitle.setText(titleRes)
            }
            dialogAdapter = DialogAdapter(requireContext(), R.layout.dialog_list_item, itemList)
            dialogList.adapter = dialogAdapter
            dialogList.onItemClickListener = this@ListDialogFragment
            // On first show selectedPosition is -1.
            dialogList.setSelection(selectedPosition)
        }
    }

    inner class DialogAdapter(
        context: Context,
        private val layoutResId: Int,
        listArr: Array<String>
    ) : ArrayAdapter<String>(context, layoutResId, listArr) {

        /**
         * Reuses convertView and keeps a holder in its tag so the lookup runs once per row view.
         * The check state is recomputed from selectedPosition on each call, which is why a tap
         * refreshes the adapter.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var convertView = convertView
            var viewHolder: DialogViewHolder?
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.context).inflate(layoutResId, null)
            }
            if (convertView?.tag is DialogViewHolder) {
                viewHolder = convertView.tag as DialogViewHolder
            } else {
                viewHolder = null
            }
            if (viewHolder == null) {
                viewHolder = DialogViewHolder()
                viewHolder.checkedTextView =
                    convertView?.findViewById<View>(R.id.dialog_list_item) as CheckedTextView
                convertView?.tag = viewHolder
            }
            viewHolder.checkedTextView?.text = getItem(position)
            viewHolder.checkedTextView?.isChecked = (position == selectedPosition)
            return convertView!!
        }

        inner class DialogViewHolder {
            var checkedTextView: CheckedTextView? = null
        }
    }

    companion object {

        /**
         * Fragment tag, also used by RepeatDialog to avoid showing a second copy.
         */
        const val TAG: String = "ListDialogFragment"

        private const val DIALOG_SIZE_RATIO = 0.9f

        private const val ARG_KEY_WRITE_TYPE = "argumentKeyWriteType"
        private const val ARG_KEY_TITLE_RES = "argumentKeyTitleRes"
        private const val ARG_KEY_ITEM_LIST = "argumentKeyItemList"

        @JvmStatic
        fun newInstance(type: WriteType, @StringRes titleRes: Int, items: Array<String>): ListDialogFragment {
            return ListDialogFragment().apply {
                arguments = Bundle().apply {
                    // Stores the enum ordinal, which readArguments turns back into a WriteType
                    // with WriteType.get.
                    putInt(ARG_KEY_WRITE_TYPE, type.ordinal)
                    putInt(ARG_KEY_TITLE_RES, titleRes)
                    putStringArray(ARG_KEY_ITEM_LIST, items)
                }
            }
        }
    }
}
