/*
 * Shows an event's file attachments as two lists: images in a horizontal strip and documents in a
 * vertical list, plus a total file count. Callers push files in through setEventFiles, bindFiles
 * or setImages. Those calls split the files by type, hand them to the two adapters and show or
 * hide each list depending on whether its part is empty. The getters read files back from the
 * adapters, so they return what was last submitted rather than the caller's original list. Clicks,
 * removals, repeat-modify prompts and image-swipe reporting go to the callbacks passed in.
 */
package com.nhn.android.calendar.feature.detail.file.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.mobile.data.ext.isDocument
import com.nhn.android.calendar.core.mobile.data.ext.isImage
import com.nhn.android.calendar.core.mobile.ui.extension.hide
import com.nhn.android.calendar.core.mobile.ui.extension.setVisible
import com.nhn.android.calendar.core.mobile.ui.extension.show
import com.nhn.android.calendar.feature.detail.file.ui.list.DocumentAttachmentAdapter
import com.nhn.android.calendar.feature.detail.file.ui.list.ImageAttachmentAdapter
import com.nhn.android.calendar.feature.write.ui.RepeatModifyListener
import com.nhn.android.calendar.legacy.model.db.event.EventData
import com.nhn.android.calendar.legacy.model.db.file.File

class FileAttachmentLayer(
    private val fileAttachView: View,
    private val itemClickListener: (File) -> Unit,
    private val itemRemoveClickListener: (File) -> Unit,
    private val repeatModifyListener: RepeatModifyListener,
    private val sendNdsSwipePhoto: () -> Unit,
) {
    private val imageAdapter: ImageAttachmentAdapter
    private val imageRecyclerView: RecyclerView
    private val documentAdapter: DocumentAttachmentAdapter
    private val documentRecyclerView: RecyclerView
    private val fileCountView: TextView

    init {
        imageRecyclerView = fileAttachView.findViewById<RecyclerView>(R.id.imageRecyclerView).also {
            // Image and document removals both go to the same itemRemoveClickListener, so the
            // receiver tells them apart only by the File it gets.
            imageAdapter = ImageAttachmentAdapter(
                itemClickListener = itemClickListener,
                itemRemoveListener = { imageFile -> itemRemoveClickListener(imageFile) },
                repeatModifyListener = repeatModifyListener,
            )
            it.adapter = imageAdapter
            it.layoutManager = LinearLayoutManager(fileAttachView.context, LinearLayoutManager.HORIZONTAL, false)
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Reported once the user starts dragging the image list
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        // Fires each time a new drag starts, so each swipe gesture sends one
                        // report through sendNdsSwipePhoto.
                        onScrollIdle()
                    }
                }
            })
        }
        documentRecyclerView = fileAttachView.findViewById<RecyclerView>(R.id.documentRecyclerView).also {
            documentAdapter = DocumentAttachmentAdapter(
                itemClickListener = itemClickListener,
                itemRemoveListener = { documentFile -> itemRemoveClickListener(documentFile) },
                repeatModifyListener = repeatModifyListener,
            )
            it.adapter = documentAdapter
            it.layoutManager = LinearLayoutManager(fileAttachView.context, LinearLayoutManager.VERTICAL, false)
        }

        fileCountView = fileAttachView.findViewById(R.id.fileCount)
        // The whole attachment area becomes visible as soon as the layer is built; hide and show
        // toggle it later.
        fileAttachView.visibility = View.VISIBLE
    }

    private fun hideDocuments() = documentRecyclerView.setVisible(false)

    private fun hideImages() = imageRecyclerView.setVisible(false)

    private fun showDocuments() = documentRecyclerView.setVisible(true)

    private fun showImages() = imageRecyclerView.setVisible(true)

    private fun onScrollIdle() = sendNdsSwipePhoto()

    /**
     * Submits the list to the adapter, then hides the document list when it is empty and shows it
     * otherwise.
     */
    private fun updateDocuments(list: List<File>, animate: Boolean) =
        documentAdapter.submitDocuments(list, animate).run {
            if (list.isEmpty()) {
                hideDocuments()
            } else {
                showDocuments()
            }
        }

    private fun updateImages(list: List<File>, animate: Boolean) =
        imageAdapter.submitImages(list, animate).run {
            if (list.isEmpty()) {
                hideImages()
            } else {
                showImages()
            }
        }

    private fun updateFileCount(count: Int) {
        // Zero files shows empty text instead of "0"; for example, 3 files shows "3".
        fileCountView.text = if (count == 0) "" else count.toString()
    }

    @JvmOverloads
    fun setEventFiles(eventData: EventData, animate: Boolean = false) {
        // Files are used only when the event's includeFileYn flag is set and its list is non-null.
        // Otherwise an empty list clears both sections and the count.
        val list = if (eventData.event.includeFileYn && eventData.files != null) {
            eventData.files
        } else {
            ArrayList()
        }

        // Both branches give a non-null list, because files was checked for null in the condition.
        bindFiles(list!!, animate)
    }

    @JvmOverloads
    fun bindFiles(fileList: List<File>, animate: Boolean = false) {
        // A file that is neither an image nor a document goes into no list, but it still counts
        // toward the total. For example, 2 images, 1 document and 1 file of another kind show a
        // count of 4.
        updateImages(fileList.filter { it.isImage() }, animate)
        updateDocuments(fileList.filter { it.isDocument() }, animate)
        updateFileCount(fileList.size)
    }

    /**
     * Images come first, then documents, each in the order their adapter currently holds them.
     */
    fun getAllFiles(): ArrayList<File> {
        return ArrayList<File>().apply {
            addAll(imageAdapter.images + documentAdapter.currentList)
        }
    }

    fun getImageFiles(): ArrayList<File> {
        return ArrayList<File>().apply {
            addAll(imageAdapter.images)
        }
    }

    /**
     * Keeps only files flagged isLocalUpload, with images before documents.
     */
    fun getSelectedFiles(): List<File> {
        return ArrayList<File>().apply {
            addAll(imageAdapter.images.filter { it.isLocalUpload })
            addAll(documentAdapter.currentList.filter { it.isLocalUpload })
        }
    }

    fun hide() = fileAttachView.hide()

    /**
     * Replaces only the images, with animation; the document list and the file count stay as they
     * were.
     */
    fun setImages(images: List<File>) = updateImages(images, true)

    fun show() = fileAttachView.show()
}
