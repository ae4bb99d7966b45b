/*
 * Shows attached documents as a list of file names, each with a remove button that can be shown or
 * hidden. submitDocuments hands the list to the ListAdapter diff and rebinds every row when the
 * shared removeVisible flag changes. A title tap passes the file at the holder's current position
 * to itemClickListener. A remove tap goes through onEditClick: it is ignored when read-only,
 * passed to repeatModifyListener.showDialog in MODIFY mode, and otherwise confirmed in a dialog
 * before itemRemoveListener runs.
 */
package com.nhn.android.calendar.feature.detail.file.ui.list

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.mobile.model.write.EditType
import com.nhn.android.calendar.core.mobile.ui.extension.invisible
import com.nhn.android.calendar.core.mobile.ui.extension.show
import com.nhn.android.calendar.databinding.ItemFileAttachmentDocumentBinding
import com.nhn.android.calendar.feature.write.ui.RepeatModifyListener
import com.nhn.android.calendar.feature.write.ui.WriteStub
import com.nhn.android.calendar.legacy.model.db.file.File

class DocumentAttachmentAdapter(
    val itemClickListener: (File) -> Unit,
    val itemRemoveListener: (File) -> Unit,
    val repeatModifyListener: RepeatModifyListener,
) : ListAdapter<File, DocumentAttachmentAdapter.DocumentViewHolder>(FileDiffCallback()) {

    /**
     * Shared by all holders and read only at bind time, so changing it without a rebind leaves
     * rows already on screen unchanged.
     */
    var removeVisible = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return DocumentViewHolder(ItemFileAttachmentDocumentBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: DocumentViewHolder, position: Int) {
        // There are no header rows, so the adapter position indexes currentList directly.
        holder.bind(currentList[position])
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitDocuments(documents: List<File>, removeVisible: Boolean) {
        submitList(documents)

        // submitList alone does not rebind rows whose items are unchanged, so a change to the flag
        // alone needs an explicit full rebind.
        if (this.removeVisible != removeVisible) {
            this.removeVisible = removeVisible
            notifyDataSetChanged()
        }
    }

    inner class DocumentViewHolder(private val binding: ItemFileAttachmentDocumentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.titleText.setOnClickListener { v ->
                val file = currentList.getOrNull(bindingAdapterPosition)?.clone() ?: return@setOnClickListener
                itemClickListener(file)
            }
            // Remove taps go through dialogButtonListener, the same listener that onEditClick
            // hands to showDialog in MODIFY mode.
            binding.removeButton.setOnClickListener { v -> dialogButtonListener.onClickDialogItem(v) }
        }

        private fun updateRemoveButton() {
            if (removeVisible) {
                binding.removeButton.show()
            } else {
                binding.removeButton.invisible()
            }
        }

        private fun setDocumentName(name: String) {
            binding.titleText.text = name
        }

        /**
         * Declared after init, but the init lambda reads it only when a click happens, which is
         * after construction has finished.
         */
        private val dialogButtonListener = WriteStub.OnDialogButtonClickListener { v -> onEditClick(v) }

        private fun onDeleteConfirm(dialog: DialogInterface, which: Int) {
            // The position is read again when the user confirms, so if the list changed while the
            // dialog was open, this acts on whatever now sits there, or does nothing.
            val file = currentList.getOrNull(bindingAdapterPosition)?.clone() ?: return
            itemRemoveListener(file)
        }

        private fun onEditClick(view: View) {
            when {
                repeatModifyListener.isReadOnly -> Unit
                repeatModifyListener.editType == EditType.MODIFY -> repeatModifyListener.showDialog(dialogButtonListener, view)
                else -> showDeleteConfirmDialog()
            }
        }

        private fun showDeleteConfirmDialog() {
            val builder = AlertDialog.Builder(itemView.context, R.style.CommonDialog)
                .setMessage(R.string.file_delete_confirm)
                .setPositiveButton(R.string.confirm) { dialog, which -> onDeleteConfirm(dialog, which) }
                .setNegativeButton(R.string.cancel, null)
            builder.create().show()
        }

        fun bind(document: File) {
            // A null file name shows an empty title.
            setDocumentName(document.fileName ?: "")
            updateRemoveButton()
        }
    }
}
