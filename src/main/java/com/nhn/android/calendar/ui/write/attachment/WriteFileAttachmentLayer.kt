/*
 * Drives the attachment section of an event editing screen, with image files in a horizontal list
 * and document files in a vertical one, each backed by its own adapter. applyEventData, applyFiles
 * and setImages split files by type, pass them to the matching adapter, show that list and refresh
 * the combined count label. Remove clicks from either adapter go to the caller's callback and then
 * trigger a recount. The getters read the adapters' images and documents collections back.
 */
package com.nhn.android.calendar.ui.write.attachment

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nhn.android.calendar.R
import com.nhn.android.calendar.db.model.EventData
import com.nhn.android.calendar.db.model.File
import com.nhn.android.calendar.support.extensions.gone
import com.nhn.android.calendar.support.extensions.setVisible
import com.nhn.android.calendar.support.extensions.visible
import com.nhn.android.calendar.ui.write.RepeatModifyListener
import com.nhn.android.calendar.ui.write.attachment.list.DocumentAttachmentAdapter
import com.nhn.android.calendar.ui.write.attachment.list.ImageAttachmentAdapter
import com.nhn.android.calendar.ui.write.nds.WriteEventNds

class WriteFileAttachmentLayer(
    private val fileAttachView: View,
    private val itemClickListener: (File) -> Unit,
    private val itemRemoveClickListener: (File) -> Unit,
    private val repeatModifyListener: RepeatModifyListener,
    private val writeEventNds: WriteEventNds
) {
    private val imageRecyclerView: RecyclerView = fileAttachView.findViewById(R.id.imageRecyclerView)
    /**
     * Wraps the caller's remove listener so the count label is recomputed right after the listener
     * has handled a removed image.
     */
    private val imageAdapter: ImageAttachmentAdapter =
        ImageAttachmentAdapter(itemClickListener, { imageFile ->
            itemRemoveClickListener(imageFile)
            updateFileCount()
        }, repeatModifyListener)

    private val documentRecyclerView: RecyclerView =
        fileAttachView.findViewById(R.id.documentRecyclerView)
    private val documentAdapter: DocumentAttachmentAdapter =
        DocumentAttachmentAdapter(itemClickListener, { documentFile ->
            itemRemoveClickListener(documentFile)
            updateFileCount()
        }, repeatModifyListener)

    init {
        imageRecyclerView.adapter = imageAdapter
        imageRecyclerView.layoutManager =
            LinearLayoutManager(
                fileAttachView.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        imageRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Reported only when a drag starts, so one swipe sends one event rather than one
                // per scroll state change.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    notifyEventNds()
                }
            }
        })

        documentRecyclerView.adapter = documentAdapter
        documentRecyclerView.layoutManager =
            LinearLayoutManager(
                fileAttachView.context,
                LinearLayoutManager.VERTICAL,
                false
            )
        fileAttachView.visibility = View.VISIBLE
    }

    private fun hideDocuments() {
        documentRecyclerView.setVisible(false)
    }

    private fun hideImages() {
        imageRecyclerView.setVisible(false)
    }

    private fun notifyEventNds() {
        writeEventNds.sendEditFileSwipePhoto()
    }

    /**
     * Only hides. A list that has items keeps its current visibility, and showing is left to
     * addImages and addDocuments.
     */
    private fun updateEmptyViews() {
        if (imageAdapter.images.isEmpty()) {
            hideImages()
        }
        if (documentAdapter.documents.isEmpty()) {
            hideDocuments()
        }
    }

    private fun showDocuments() {
        documentRecyclerView.setVisible(true)
    }

    private fun showImages() {
        imageRecyclerView.setVisible(true)
    }

    private fun addImages(files: List<File>, isIncludeDelete: Boolean) {
        imageAdapter.addImages(files, isIncludeDelete)
        showImages()
        updateFileCount()
    }

    private fun addDocuments(files: List<File>, isIncludeDelete: Boolean) {
        documentAdapter.addDocuments(files, isIncludeDelete)
        showDocuments()
        updateFileCount()
    }

    private fun updateFileCount() {
        // Counts across both adapters, so two images and one document give "3". With no files the
        // label is cleared rather than showing 0.
        val files = imageAdapter.images + documentAdapter.documents
        val fileCount = if (files.isEmpty()) "" else files.size.toString()
        fileAttachView.findViewById<TextView>(R.id.fileCount).text = fileCount
    }

    fun hideLayer() {
        fileAttachView.gone()
    }

    fun showLayer() {
        fileAttachView.visible()
    }

    @JvmOverloads
    fun applyEventData(eventData: EventData, isIncludeDelete: Boolean = false) {
        // When the event says it has no files, both lists are hidden and the file list is never
        // read, so the adapters keep whatever they already held.
        if (!eventData.event.hasFiles) {
            hideImages()
            hideDocuments()
            return
        }

        applyFiles(eventData.fileList, isIncludeDelete)
        // applyFiles shows a list whenever it handed that adapter files. This pass hides any list
        // whose adapter still holds nothing afterward, such as one that got no files of its type.
        updateEmptyViews()
    }

    @JvmOverloads
    fun applyFiles(fileList: List<File>, isIncludeDelete: Boolean = false) {
        // Each filter runs over the full list independently, and files that are neither image nor
        // document are dropped.
        val images = fileList.filter { it.isImage }
        if (images.isNotEmpty()) {
            addImages(images, isIncludeDelete)
        }

        val documents = fileList.filter { it.isDocument }
        if (documents.isNotEmpty()) {
            addDocuments(documents, isIncludeDelete)
        }
    }

    fun getAllFiles(): ArrayList<File> {
        return ArrayList<File>().apply {
            addAll(imageAdapter.images + documentAdapter.documents)
        }
    }

    fun getImageFiles(): ArrayList<File> {
        return ArrayList<File>().apply {
            addAll(imageAdapter.images)
        }
    }

    /**
     * Pending images come first, then pending documents. The result is a new list, so adding to or
     * removing from it leaves the adapters' collections unchanged.
     */
    fun getPendingFiles(): List<File> =
        ArrayList<File>().apply {
            addAll(imageAdapter.images.filter { it.isPending })
            addAll(documentAdapter.documents.filter { it.isPending })
        }

    fun setImages(images: List<File>) {
        // Replaces only the images: the adapter's collection is cleared first, then the new files
        // are added with isIncludeDelete set to true. Documents are left as they are.
        imageAdapter.images.clear()
        addImages(images, true)
    }
}
