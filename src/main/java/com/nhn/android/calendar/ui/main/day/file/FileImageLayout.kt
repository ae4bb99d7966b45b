/*
 * Shows a row of image thumbnails taken from a list of file attachments, with as many slots as fit
 * the screen width. At construction it computes the slot count and inflates that many item views,
 * keeping each slot's card, image and overlay in parallel lists indexed by slot. bindFileList
 * filters the files to images and shows one per slot. It loads each thumbnail with a listener that
 * adjusts scaling and the overlay, and puts a "+N" count of the images that did not fit on the
 * last slot. A tap on a card sends an analytics event, then passes the image list and the tapped
 * file's id to userAction.
 */
package com.nhn.android.calendar.ui.main.day.file

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.card.MaterialCardView
import com.nhn.android.calendar.R
import com.nhn.android.calendar.common.nds.Nds
import com.nhn.android.calendar.common.nds.NdsEvents
import com.nhn.android.calendar.db.bo.Settings
import com.nhn.android.calendar.db.model.File
import com.nhn.android.calendar.support.extensions.gone
import com.nhn.android.calendar.support.extensions.setVisible
import com.nhn.android.calendar.support.extensions.visible
import com.nhn.android.calendar.support.util.DisplayUtils
import com.nhn.android.calendar.support.util.ResourceUtils
import com.nhn.android.calendar.ui.main.MainNdsScreen
import com.nhn.android.calendar.ui.main.day.DayPageAdapter
import com.nhn.android.calendar.ui.write.file.image.Images
import kotlin.math.min

class FileImageLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet,
) : LinearLayout(context, attrs) {

    private val itemSize: Int = ResourceUtils.getDimensionPixelSize(R.dimen.day_view_image_size)

    private val itemMarginEnd: Int = ResourceUtils.getDimensionPixelSize(R.dimen.day_view_image_margin_end)

    private val startPadding: Int = ResourceUtils.getDimensionPixelSize(R.dimen.file_image_layout_start_padding)

    private val endPadding: Int = ResourceUtils.getDimensionPixelSize(R.dimen.file_image_layout_end_padding)

    /**
     * Parallel to images and blurViews: entry i of each belongs to slot i, and all three are
     * filled once in createItemViews.
     */
    private val cards: MutableList<MaterialCardView> = mutableListOf()

    private val images: MutableList<ImageView> = mutableListOf()

    private val blurViews: MutableList<View> = mutableListOf()

    private lateinit var moreView: TextView

    /**
     * Image-only list from the latest bind; slot index i maps to files[i], which click handling
     * relies on.
     */
    private var files = mutableListOf<File>()

    private var visibleCount: Int = 0

    var userAction: DayPageAdapter.UserAction? = null

    init {
        // The dimension fields are already set here because Kotlin runs property initializers and
        // init blocks in declaration order. Example for the slot count below: a 1080 px screen, 32
        // px of total padding and 108 px per item give (1080 - 32) / 108 = 9 slots, with integer
        // division dropping the remainder.
        orientation = HORIZONTAL
        // Number of thumbnails that fit into the screen width
        visibleCount = (DisplayUtils.getScreenWidth() - (startPadding + endPadding)) / (itemSize + itemMarginEnd)
        createItemViews()
    }

    private fun createItemViews() {
        (0 until visibleCount).forEach { index ->
            inflateItemView().apply {
                // Each listener captures its own slot index, so a tap on slot i reports index i.
                cards += findViewById<MaterialCardView>(R.id.fileImageCard).also { view -> view.setOnClickListener {
                    notifyImageClicked(index) }
                }
                images += findViewById<ImageView>(R.id.fileImage)
                blurViews += findViewById<ImageView>(R.id.fileImageBlur)
                // Only the last slot's more-count label is kept; the labels in the other slots are
                // never touched here.
                if (index == visibleCount - 1) {
                    moreView = findViewById(R.id.fileImageMore)
                }
                addView(this)
            }
        }
    }

    private fun inflateItemView(): View {
        return LayoutInflater.from(context)
                .inflate(
                        R.layout.item_file_image_layout,
                        this,
                        false
                )
    }

    private fun buildEventName(position: Int): String {
        // The last slot counts as the plus action only while its "+N" label is visible, which is
        // when there are more images than slots.
        return if (isLastPosition(position) && moreView.visibility == View.VISIBLE) {
            NdsEvents.Action.SELECT_PHOTO_PLUS.getEventName()
        }
        else {
            // Position is 1-based in the event name, so slot 0 reports "1".
            NdsEvents.Action.SELECT_PHOTO_N.getEventName("${position + 1}")
        }
    }

    private fun isLastPosition(position: Int): Boolean {
        return visibleCount - 1 == position
    }

    private fun isThumbnailEnabled(): Boolean {
        return Settings.getInstance().isDayViewPhotoVisible
    }

    private fun notifyImageClicked(index: Int) {
        // Ignores taps on a slot with no bound file, for example index 3 when only 3 images are
        // bound.
        if (files.size < index + 1) {
            return
        }

        Nds.sendEvent(MainNdsScreen.getDualOrDayScreen(), NdsEvents.Category.VIEW_LIST, buildEventName(index))
        userAction?.onImageItemClicked(files, files[index].id)
    }

    @SuppressLint("SetTextI18n")
    private fun updateMoreCount(moreCount: Int) {
        moreView.text = "+$moreCount"
        moreView.setVisible(moreCount > 0)
    }

    private fun bindFiles(fileList: ArrayList<File>): Int {
        // Replaces the previous list; when no images remain, the whole row is hidden and zero is
        // returned as the more count.
        files = fileList.filter { file -> file.isImage() }.toMutableList()
        if (files.isEmpty()) {
            gone()
            return 0
        }

        // Example: 9 slots and 12 images give shownCount 9 and hiddenCount 3; 4 images give 4 and
        // 0, leaving slots 4 to 8 hidden.
        val shownCount = min(visibleCount, files.size)
        val hiddenCount = files.size - shownCount
        (0 until visibleCount).forEach { index ->
            val card = cards[index]
            val image = images[index]
            val blur = blurViews[index]
            // Slots past the shown count are hidden and skipped, so files[index] below is only
            // read for entries that exist.
            if (isHiddenIndex(shownCount, index)) {
                card.gone()
                return@forEach
            }
            card.visible()
            val url = files[index].url
            showThumbnail(image, url, blur)
        }
        return hiddenCount
    }

    private fun isHiddenIndex(shownCount: Int, index: Int): Boolean {
        // True when index >= shownCount; with shownCount 4, slots 0 to 3 stay visible.
        return shownCount - 1 < index
    }

    private fun showThumbnail(imageView: ImageView, url: String, imageBlurView: View) {
        Images.load(imageView, url)
                .x(R.drawable.ic_thumb_noimage_small)
                .S0(
                        object : RequestListener<Drawable> {
                            override fun onResourceReady(
                                resource: Drawable?,
                                model: Any?,
                                target: Target<Drawable>?,
                                dataSource: DataSource?,
                                isFirstResource: Boolean
                            ): Boolean {
                                // On success the thumbnail is cropped to fill the card and the
                                // overlay is shown; returning false lets Glide go on to set the
                                // drawable on the target as usual.
                                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                                imageBlurView.visible()
                                return false
                            }

                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>?,
                                isFirstResource: Boolean
                            ): Boolean {
                                // On failure the image is centered without cropping and the
                                // overlay is hidden; returning false again leaves the rest to
                                // Glide.
                                imageView.scaleType = ImageView.ScaleType.CENTER
                                imageBlurView.gone()
                                return false
                            }
                        }
                )
                .i1(imageView)
    }

    /**
     * The user setting for day-view photos decides whether anything is shown; visible() runs first
     * so that bindFiles can still hide the row when there are no images.
     */
    fun bindFileList(fileList: ArrayList<File>) {
        if (isThumbnailEnabled()) {
            visible()
            updateMoreCount(bindFiles(fileList))
        } else {
            gone()
        }
    }
}
