/*
 * Shows image attachments as thumbnails in a list whose first and last entries are placeholder
 * Files, drawn as spacing rows. submitImages wraps the given images in those placeholders and
 * submits the list. getItemViewType maps the first and last positions to item_empty, and
 * onCreateViewHolder inflates that id directly as the layout. Image rows load a square cropped
 * thumbnail and route taps through repeatModifyListener before calling itemClickListener, or
 * itemRemoveListener after a confirmation. The images property strips the placeholders off again,
 * and removeVisible is shared by all rows and rebinds them when it changes.
 */
package com.nhn.android.calendar.feature.detail.file.ui.list

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.mobile.data.ext.resolveUrl
import com.nhn.android.calendar.core.mobile.file.image.Images
import com.nhn.android.calendar.core.mobile.model.write.EditType
import com.nhn.android.calendar.core.mobile.ui.extension.hide
import com.nhn.android.calendar.core.mobile.ui.extension.inflateView
import com.nhn.android.calendar.core.mobile.ui.extension.setHeight
import com.nhn.android.calendar.core.mobile.ui.extension.setPadding
import com.nhn.android.calendar.core.mobile.ui.extension.show
import com.nhn.android.calendar.databinding.ItemFileAttachmentImageBinding
import com.nhn.android.calendar.feature.write.ui.RepeatModifyListener
import com.nhn.android.calendar.feature.write.ui.WriteStub
import com.nhn.android.calendar.legacy.model.db.file.File

class ImageAttachmentAdapter(
    val itemClickListener: (File) -> Unit,
    val itemRemoveListener: (File) -> Unit,
    val repeatModifyListener: RepeatModifyListener,
) : ListAdapter<File, RecyclerView.ViewHolder>(FileDiffCallback()) {

    var removeVisible = false

    /**
     * A size of 2 means only the two placeholders, that is, submitImages got an empty list. Before
     * any submit the size is 0, so this is false.
     */
    private val hasNoImages: Boolean get() = 2 == currentList.size

    private fun isHeaderPosition(position: Int) = position < HEADER_SIZE

    /**
     * With three images itemCount is 5, so only position 4 is the footer.
     */
    private fun isFooterPosition(position: Int) = position == itemCount - FOOTER_SIZE

    override fun getItemViewType(position: Int): Int {
        return when {
            // The layout id doubles as the view type, which lets onCreateViewHolder inflate it
            // without a separate mapping.
            isHeaderPosition(position) -> R.layout.item_empty
            isFooterPosition(position) -> R.layout.item_empty
            else -> R.layout.item_file_attachment_image
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            holder is EmptyViewHolder -> holder.bindPadding(position)
            // The raw position is passed on, because the placeholders are real list entries and
            // getItem(position) already accounts for the header.
            holder is ImageViewHolder -> holder.bind(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return inflateView(parent, viewType).let { view ->
            if (viewType == R.layout.item_empty) {
                EmptyViewHolder(view)
            } else {
                ImageViewHolder(ItemFileAttachmentImageBinding.bind(view))
            }
        }
    }

    val images: List<File>
        get() {
            // Example: three images give itemCount 5, and subList(1, 4) returns just the three.
            // With a never-filled list, itemCount is 0 and 1 >= -1 yields an empty list.
            return if (hasNoImages || HEADER_SIZE >= itemCount - FOOTER_SIZE) {
                listOf()
            } else {
                currentList.subList(HEADER_SIZE, itemCount - FOOTER_SIZE)
            }
        }

    @SuppressLint("NotifyDataSetChanged")
    fun submitImages(images: List<File>, removeVisible: Boolean) {
        val newList = ArrayList<File>()

        // Placeholder entries for the header and footer spacing rows
        newList.add(File().apply { fileUrl = "empty header" })
        newList.addAll(images)
        // The footer placeholder must come last, because isFooterPosition checks only itemCount -
        // 1.
        newList.add(File().apply { fileUrl = "empty footer" })

        submitList(newList)

        // Rows whose items did not change are not rebound by submitList, so a change to the flag
        // alone forces a full rebind.
        if (this.removeVisible != removeVisible) {
            this.removeVisible = removeVisible
            notifyDataSetChanged()
        }
    }

    inner class ImageViewHolder(
        private val binding: ItemFileAttachmentImageBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Read once from the root's layout params and used as both thumbnail width and height.
         */
        private val thumbnailSize = getThumbnailWidth(binding.root)

        /**
         * Kept, with the cover visibility below, so bind can undo the styling onLoadFailed applies
         * when this holder is reused for another image.
         */
        private val defaultCardBackground: Drawable? = binding.imageCard.background

        private val defaultCoverVisibility = binding.blackCover.visibility

        init {
            binding.root.clipToOutline = true
            binding.imageCard.setOnClickListener { v -> imageDialogListener.onClickDialogItem(v) }
            binding.removeLayout.setOnClickListener { v -> removeDialogListener.onClickDialogItem(v) }
        }

        private fun setContentDescriptions(fileName: String?) {
            if (fileName == null) return
            // With a null name both descriptions are left as they are.
            binding.removeImage.contentDescription = "$fileName 삭제"
            binding.imageCard.contentDescription = "$fileName 상세보기"
        }

        private fun updateRemoveLayout() {
            if (removeVisible) {
                binding.removeLayout.show()
            } else {
                binding.removeLayout.hide()
            }
        }

        private fun loadImage(fileUrl: String) {
            Images.loadIntoImageView(binding.image, fileUrl)
                .error(R.drawable.ic_thumb_noimage_small)
                .apply(createThumbnailOptions(thumbnailSize))
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // A failed load gets a flat background with the cover and remove control
                        // hidden. Returning false lets Glide still show the error drawable set
                        // above.
                        binding.imageCard.setBackgroundColor(
                            ContextCompat.getColor(
                                binding.root.context,
                                R.color.image_background_color
                            )
                        )
                        binding.blackCover.hide()
                        binding.removeLayout.hide()
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ) = false
                })
                .into(binding.image)
        }

        fun bind(position: Int) {
            val image = getItem(position)
            // Restore the defaults first, since a recycled holder may still carry the failure
            // styling from an earlier image.
            binding.imageCard.background = defaultCardBackground
            binding.blackCover.visibility = defaultCoverVisibility
            loadImage(image.resolveUrl)
            updateRemoveLayout()
            setContentDescriptions(image.fileName)
        }

        /**
         * The same listener is passed to showDialog, so a dialog choice leads back into
         * onRemoveClicked.
         */
        private val removeDialogListener = WriteStub.OnDialogButtonClickListener { v -> onRemoveClicked(v) }

        private val imageDialogListener = WriteStub.OnDialogButtonClickListener { v -> onImageClicked(v) }

        private fun onRemoveClicked(view: View) {
            when {
                repeatModifyListener.isReadOnly -> Unit
                repeatModifyListener.editType == EditType.MODIFY -> repeatModifyListener.showDialog(removeDialogListener, view)
                else -> showDeleteConfirmDialog()
            }
        }

        private fun onDeleteConfirm(dialog: DialogInterface, which: Int) {
            // getItem would throw on NO_POSITION (-1), which a holder has while it is being
            // removed.
            if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                val image = getItem(bindingAdapterPosition).clone()
                itemRemoveListener(image)
            }
        }

        private fun showDeleteConfirmDialog() {
            val builder = AlertDialog.Builder(itemView.context, R.style.CommonDialog)
                .setMessage(R.string.file_delete_confirm)
                .setPositiveButton(R.string.confirm) { dialog, which -> onDeleteConfirm(dialog, which) }
                .setNegativeButton(R.string.cancel, null)
            builder.create().show()
        }

        /**
         * Editing in MODIFY mode routes the tap through showDialog. Every other case,
         * including read-only, opens the item.
         */
        private fun onImageClicked(view: View) {
            when {
                repeatModifyListener.editType == EditType.MODIFY && !repeatModifyListener.isReadOnly -> repeatModifyListener.showDialog(imageDialogListener, view)
                else -> currentList.getOrNull(bindingAdapterPosition)?.let(itemClickListener)
            }
        }
    }

    inner class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Captured from the inflated params before any setHeight call, so bindPadding can restore
         * it after collapsing to 0. It falls back to WRAP_CONTENT when there are no params.
         */
        private val defaultHeight = itemView.layoutParams?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT

        private fun getPaddingForPosition(position: Int): Int {
            return when {
                isHeaderPosition(position) -> itemView.context.resources.getDimensionPixelSize(R.dimen.write_attachment_file_header)
                isFooterPosition(position) -> itemView.context.resources.getDimensionPixelSize(R.dimen.write_attachment_file_footer)
                else -> 0
            }
        }

        fun bindPadding(position: Int) {
            // With no images, both spacer rows collapse so the empty list takes no height.
            if (hasNoImages) {
                itemView.setHeight(0)
            } else {
                itemView.setHeight(defaultHeight)
            }

            itemView.setPadding(getPaddingForPosition(position))
        }
    }

    companion object {
        /**
         * Must match the placeholders added in submitImages, since position checks and the images
         * subList rely on these counts.
         */
        private const val HEADER_SIZE = 1

        private const val FOOTER_SIZE = 1
    }
}
