/*
 * Lays out image attachments as a strip with one empty spacer row before the images and one after
 * them. View types are layout resource ids, so onCreateViewHolder inflates the type directly and
 * picks the holder from it. Every image row subtracts the header row from its adapter position to
 * index images. Image taps and removals follow repeatModifyListener's edit type and read-only
 * state, and removal uses a confirm dialog like the document list. Spacer rows are sized from
 * header and footer dimensions and collapse to zero height while there are no images.
 */
package com.nhn.android.calendar.ui.write.attachment.list

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.card.MaterialCardView
import com.nhn.android.calendar.R
import com.nhn.android.calendar.db.model.File
import com.nhn.android.calendar.model.type.EditType
import com.nhn.android.calendar.support.extensions.gone
import com.nhn.android.calendar.support.extensions.inflate
import com.nhn.android.calendar.support.extensions.setBottomMargin
import com.nhn.android.calendar.support.extensions.setHeight
import com.nhn.android.calendar.support.extensions.setWidth
import com.nhn.android.calendar.support.extensions.visible
import com.nhn.android.calendar.ui.write.RepeatModifyListener
import com.nhn.android.calendar.ui.write.WriteStub
import com.nhn.android.calendar.ui.write.file.image.Images

class ImageAttachmentAdapter(

    val itemClickListener: (File) -> Unit,
    val itemRemoveListener: (File) -> Unit,
    val repeatModifyListener: RepeatModifyListener

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Data index is adapter position minus HEADER_COUNT, so images[0] sits at row 1.
     */
    var images: MutableList<File> = arrayListOf()
    var includeDelete = false

    companion object {
        private const val HEADER_COUNT = 1
        private const val FOOTER_COUNT = 1
    }

    /**
     * Appends rather than replaces, and the full refresh applies the new includeDelete flag to
     * every image row.
     */
    fun addImages(images: List<File>, isIncludeDelete: Boolean) {
        this.images.addAll(images)
        includeDelete = isIncludeDelete
        notifyDataSetChanged()
    }

    /**
     * For example, 3 images give 5 rows: spacer at 0, images at 1 to 3, spacer at 4. An empty list
     * still gives 2 spacer rows.
     */
    override fun getItemCount(): Int {
        return HEADER_COUNT + images.size + FOOTER_COUNT
    }

    // Header and footer rows are empty spacers around the images
    override fun getItemViewType(position: Int): Int {
        return when {
            isHeaderPosition(position) -> R.layout.item_empty
            // Despite its name, isFilePosition matches only the trailing spacer row, for example
            // position 4 with 3 images.
            isFilePosition(position) -> R.layout.item_empty
            else -> R.layout.item_file_attachment_image
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is EmptyViewHolder -> holder.bind(position)
            is ImageViewHolder -> holder.bind(position)
        }
    }

    /**
     * Any type other than item_empty is treated as an image row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = parent.inflate(viewType)
        return if (viewType != R.layout.item_empty) ImageViewHolder(view) else EmptyViewHolder(view)
    }

    // Adapter positions are shifted by the header row
    private fun toDataIndex(position: Int) = position - HEADER_COUNT

    private fun isHeaderPosition(position: Int) = position < HEADER_COUNT

    /**
     * True from HEADER_COUNT + images.size up to itemCount - 1. With both counts at 1, that is the
     * single footer row: with 3 images, only position 4 satisfies 4 <= p < 5.
     */
    private fun isFilePosition(position: Int) =
        HEADER_COUNT + images.size <= position && position < itemCount

    private fun isImageListEmpty() = images.isEmpty()

    inner class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        // Read once per holder when it is created, then applied as the bottom margin in init.
        private val bottomMargin = itemView.context.resources.getDimensionPixelSize(
            R.dimen.write_attachment_file_bottom_margin
        )

        private val removeListener = object : WriteStub.OnDialogButtonClickListener {
            override fun onClickDialogItem(view: View) = onRemoveClick(view)
        }

        // Passed to showRepeatDialog as its callback, so a call from the dialog runs onCardClick
        // again with the same view.
        private val cardClickListener = object : WriteStub.OnDialogButtonClickListener {
            override fun onClickDialogItem(view: View) = onCardClick(view)
        }

        init {
            // Clips the row's children to the view's outline.
            itemView.clipToOutline = true

            itemView.findViewById<MaterialCardView>(R.id.fileImageCard).setOnClickListener {
                cardClickListener.onClickDialogItem(it)
            }
            itemView.findViewById<ImageView>(R.id.imageRemove).setOnClickListener {
                removeListener.onClickDialogItem(it)
            }
            itemView.setBottomMargin(bottomMargin)
        }

        private fun updateRemoveButton() {
            if (includeDelete) {
                itemView.findViewById<ImageView>(R.id.imageRemove).visible()
            } else if (!includeDelete) {
                itemView.findViewById<ImageView>(R.id.imageRemove).gone()
            }
        }

        // Only a failed load changes the row: the card gets the image background colour, and the
        // blur and remove icon are hidden. Both callbacks return false, which leaves Glide to
        // update the target itself.
        private fun loadImage(imageUri: String) {
            Images.load(itemView.findViewById(R.id.image), imageUri)
                .x(R.drawable.ic_thumb_noimage_small)
                .l()
                .S0(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        itemView.findViewById<MaterialCardView>(R.id.fileImageCard)
                            .setBackgroundColor(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.image_background_color
                                )
                            )
                        itemView.findViewById<View>(R.id.imageBlur).gone()
                        // The remove icon is hidden on failure even when includeDelete is true. It
                        // shows again only when the next bind runs updateRemoveButton.
                        itemView.findViewById<ImageView>(R.id.imageRemove).gone()
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }
                })
                .into(itemView.findViewById<ImageView>(R.id.image))
        }

        private fun onCardClick(source: View) {
            // The repeat dialog appears only in MODIFY mode when the event is editable. In
            // read-only or other modes the tap opens the image at once. Unlike the document list,
            // the listener gets the list entry itself.
            if (repeatModifyListener.getEditType() == EditType.MODIFY && !repeatModifyListener.isReadOnly()) {
                repeatModifyListener.showRepeatDialog(cardClickListener, source, 0)
            } else {
                itemClickListener.invoke(images[toDataIndex(adapterPosition)])
            }
        }

        private fun showDeleteConfirm() {
            AlertDialog.Builder(itemView.context, R.style.CommonDialog)
                .setMessage(R.string.file_delete_confirm)
                .setPositiveButton(R.string.confirm) { _, _ ->
                    val position = toDataIndex(adapterPosition)
                    val file = images[position].clone()
                    images.removeAt(position)
                    itemRemoveListener.invoke(file)
                    // A full refresh rebinds every row, because each image after the removed one
                    // now sits one data index lower.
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
                repeatModifyListener.showRepeatDialog(removeListener, source, 0)
            } else {
                showDeleteConfirm()
            }
        }

        fun bind(position: Int) {
            // position comes straight from onBindViewHolder, so it is shifted by the header row
            // before indexing images.
            loadImage(this@ImageAttachmentAdapter.images[toDataIndex(position)].uri ?: "")
            updateRemoveButton()
        }

    }

    inner class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Position 0 gets the header dimension and the last row gets the footer dimension.
         */
        private fun getMarginFor(position: Int) = when {
            isHeaderPosition(position) -> itemView.context.resources.getDimensionPixelSize(
                R.dimen.write_attachment_file_header
            )
            isFilePosition(position) -> itemView.context.resources.getDimensionPixelSize(
                R.dimen.write_attachment_file_footer
            )
            else -> 0
        }

        fun bind(position: Int) {
            // With no images both spacers get zero height, so the empty strip takes no vertical
            // space. Their width is still set below.
            if (isImageListEmpty()) {
                itemView.setHeight(0)
            }
            itemView.setWidth(getMarginFor(position))
        }

    }

}
