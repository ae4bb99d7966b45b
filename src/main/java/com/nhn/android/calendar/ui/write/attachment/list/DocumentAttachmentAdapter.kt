/*
 * Shows document attachments as one row per File, with its name and a remove icon. Tapping the
 * title hands a clone of the entry to itemClickListener. Tapping the icon is ignored in read-only
 * mode. In MODIFY mode it goes to repeatModifyListener's repeat dialog; otherwise a confirm dialog
 * appears, and confirming removes the entry and reports a clone to itemRemoveListener. The last
 * includeDelete value set by addDocuments controls the icon on every row.
 */
package com.nhn.android.calendar.ui.write.attachment.list

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.nhn.android.calendar.R
import com.nhn.android.calendar.db.model.File
import com.nhn.android.calendar.model.type.EditType
import com.nhn.android.calendar.support.extensions.inflate
import com.nhn.android.calendar.support.extensions.invisible
import com.nhn.android.calendar.support.extensions.visible
import com.nhn.android.calendar.ui.write.RepeatModifyListener
import com.nhn.android.calendar.ui.write.WriteStub

class DocumentAttachmentAdapter(
    val itemClickListener: (File) -> Unit,
    val itemRemoveListener: (File) -> Unit,
    val repeatModifyListener: RepeatModifyListener
) : RecyclerView.Adapter<DocumentAttachmentAdapter.DocumentViewHolder>() {

    /**
     * Rows index this list directly by adapterPosition, with no header offset.
     */
    var documents: MutableList<File> = arrayListOf()
    var includeDelete = false

    /**
     * Appends rather than replaces, so passing the same files twice shows them twice. The new
     * includeDelete flag reaches every row because the whole list is refreshed.
     */
    fun addDocuments(documents: List<File>, isIncludeDelete: Boolean) {
        this.documents.addAll(documents)
        includeDelete = isIncludeDelete
        notifyDataSetChanged()
    }

    override fun getItemCount() = documents.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentViewHolder {
        val view = parent.inflate(R.layout.item_file_attachment_document)
        return DocumentViewHolder(view)
    }

    override fun onBindViewHolder(holder: DocumentViewHolder, position: Int) {
        holder.bind(documents[position])
    }

    inner class DocumentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The remove icon and showRepeatDialog both use this one callback, so a call from the
         * repeat dialog runs onRemoveClick again with the same view.
         */
        private val dialogClickListener = object : WriteStub.OnDialogButtonClickListener {
            override fun onClickDialogItem(view: View) = onRemoveClick(view)
        }

        init {
            itemView.findViewById<TextView>(R.id.documentTitle).setOnClickListener {
                // The listener receives the result of clone(), not the list entry itself.
                itemClickListener.invoke(documents[adapterPosition].clone())
            }

            itemView.findViewById<ImageView>(R.id.documentRemove).setOnClickListener {
                dialogClickListener.onClickDialogItem(it)
            }
        }

        private fun updateRemoveButton() {
            if (includeDelete) {
                itemView.findViewById<ImageView>(R.id.documentRemove).visible()
            } else if (!includeDelete) {
                itemView.findViewById<ImageView>(R.id.documentRemove).invisible()
            }
        }

        private fun setTitle(content: String) {
            itemView.findViewById<TextView>(R.id.documentTitle).text = content
        }

        private fun showDeleteConfirm() {
            AlertDialog.Builder(itemView.context, R.style.CommonDialog)
                .setMessage(R.string.file_delete_confirm)
                .setPositiveButton(R.string.confirm) { _, _ ->
                    val file = documents[adapterPosition].clone()
                    // The clone is taken before removeAt, while adapterPosition still points at
                    // the tapped entry.
                    documents.removeAt(adapterPosition)
                    itemRemoveListener.invoke(file)
                    // A full refresh rebinds the rows after the removed one, whose positions have
                    // each dropped by one.
                    notifyDataSetChanged()
                }
                .setNegativeButton(R.string.cancel, null)
                .create()
                .show()
        }

        private fun onRemoveClick(source: View) {
            // In read-only mode neither the repeat dialog nor the confirm dialog appears.
            if (repeatModifyListener.isReadOnly()) return

            if (repeatModifyListener.getEditType() == EditType.MODIFY) {
                repeatModifyListener.showRepeatDialog(dialogClickListener, source, 0)
            } else {
                showDeleteConfirm()
            }
        }

        fun bind(document: File) {
            setTitle(document.fileName)
            updateRemoveButton()
        }

    }

}
