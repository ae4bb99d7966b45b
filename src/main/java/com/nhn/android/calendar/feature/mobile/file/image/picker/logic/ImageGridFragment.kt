/*
 * Shows one album's images in a grid where the user picks them. onCreate reads the arguments
 * (bucket, max select count, optional focus time) and gets the grid and picker view models.
 * onViewCreated then measures the screen, builds the adapter and layout manager, observes the
 * shared picker state and loads the starting album. Each load result replaces the adapter's images
 * and may scroll once to the focus image. Album changes, pick-done and alert signals from the
 * picker view model trigger reloads or clear the selection.
 */
package com.nhn.android.calendar.feature.mobile.file.image.picker.logic

import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.nhn.android.calendar.core.mobile.file.image.Image
import com.nhn.android.calendar.core.mobile.file.image.ImageAlbum
import com.nhn.android.calendar.feature.mobile.file.databinding.FragmentPhotoGridBinding
import com.nhn.android.calendar.feature.mobile.file.image.picker.ui.ImageGridAdapter
import com.nhn.android.calendar.feature.mobile.file.provideImageGridViewModel
import com.nhn.android.calendar.feature.mobile.file.providePickerViewModel
import com.nhn.android.calendar.legacy.ui.support.ext.getNonNullArguments

class ImageGridFragment : Fragment() {

    private lateinit var imagePickerViewModel: ImagePickerViewModel

    /**
     * Read on every access, so imagePickerViewModel must already be set, which onCreate does.
     */
    private val selectedAlbumLiveData: MutableLiveData<ImageAlbum>
        get() = imagePickerViewModel.album

    private lateinit var binding: FragmentPhotoGridBinding
    private lateinit var imageGridAdapter: ImageGridAdapter
    private lateinit var gridLayoutManager: GridLayoutManager
    private lateinit var gridViewModel: ImageGridViewModel

    /**
     * Stays 0 if no activity is attached when it is measured, and the adapter then gets a width of
     * 0.
     */
    private var screenWidth = 0
    private var bucketId = 0
    /**
     * The album most recently requested. An alert signal reloads it.
     */
    private var albumId = 0
    private var maxSelectCount = 0
    /**
     * Null means no focus scroll is wanted.
     */
    private var focusMillis: Long? = null
    /**
     * Set once a focus scroll has happened or no image matched, so that later loads never scroll
     * again.
     */
    private var focusApplied = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        readArguments()
        // The view models must exist before onViewCreated, because the adapter and the observers
        // read imagePickerViewModel.
        initViewModels()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPhotoGridBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before the adapter is built, since the adapter takes screenWidth as its grid
        // width.
        measureScreenWidth()
        // The adapter must exist before the observers and the load, because their callbacks use
        // it.
        setupRecyclerView()
        observeViewModels()
        loadInitialAlbum(savedInstanceState)
    }

    private fun setupRecyclerView() {
        setupAdapter()
        setupLayoutManager()
        binding.recyclerView.apply {
            layoutManager = gridLayoutManager
            adapter = imageGridAdapter
        }
    }

    private fun setupAdapter() {
        imageGridAdapter = ImageGridAdapter(
            gridWidth = screenWidth,
            columnCount = SPAN_COUNT,
            maxSelectCount = maxSelectCount,
            selectedLiveData = imagePickerViewModel.count,
            selectedItemsLiveData = imagePickerViewModel.images,
            requestManager = Glide.with(this),
        )
    }

    private fun setupLayoutManager() {
        gridLayoutManager = GridLayoutManager(context, SPAN_COUNT).apply {
            // Header and footer rows span the whole width, and images take one column each.
            spanSizeLookup = createSpanSizeLookup()
        }
    }

    private fun loadInitialAlbum(savedInstanceState: Bundle?) {
        // A saved state means the fragment is being recreated. The load then passes false to the
        // adapter and skips the focus scroll.
        val isRestoring = savedInstanceState != null
        loadAlbum(bucketId, isRestoring)
    }

    private fun measureScreenWidth() {
        val activity = activity ?: return

        val point = Point()
        // Width of the display in pixels, given as the grid width.
        activity.windowManager.defaultDisplay.getSize(point)
        screenWidth = point.x
    }

    private fun observeViewModels() {
        // If the shared album already holds a value, LiveData delivers it once the view starts,
        // and that album is then loaded with isRestoring false.
        selectedAlbumLiveData.observe(viewLifecycleOwner, this::onAlbumSelected)
        imagePickerViewModel.pickDone.observe(viewLifecycleOwner, this::onSelectionCleared)
        imagePickerViewModel.selectedCount.observe(viewLifecycleOwner, this::onSelectedCountChanged)
        imagePickerViewModel.alertSignal.observe(viewLifecycleOwner, this::onImagesReset)
    }

    private fun readArguments() {
        val args = getNonNullArguments()
        bucketId = args.getInt(ARG_BUCKET_ID)
        maxSelectCount = args.getInt(ARG_MAX_SELECT_COUNT)

        // getLong gives 0 when the key is absent. 0 is the no-focus value, so a focus time of 0
        // can't be requested.
        val focusAtMillis = args.getLong(ARG_FOCUS_AT_MILLIS)
        focusMillis = if (focusAtMillis == DEFAULT_FOCUS_MILLIS) null else focusAtMillis
    }

    private fun initViewModels() {
        gridViewModel = provideImageGridViewModel()
        imagePickerViewModel = providePickerViewModel()
    }

    private fun loadAlbum(newAlbumId: Int, isRestoring: Boolean) {
        // Recorded before the load finishes, so a reload after an alert targets the album asked
        // for last.
        albumId = newAlbumId
        gridViewModel.loadImages(newAlbumId) { images ->
            imageGridAdapter.updateImages(images, !isRestoring)
            scheduleFocusScroll(images, isRestoring)
        }
    }

    private fun getSpanSize(position: Int): Int {
        val isFullSpan = isFullSpanPosition(position)
        return if (isFullSpan) {
            // With SPAN_COUNT 3, a header or footer takes all 3 columns.
            gridLayoutManager.spanCount
        } else {
            1
        }
    }

    private fun createSpanSizeLookup(): GridLayoutManager.SpanSizeLookup {
        return object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int = this@ImageGridFragment.getSpanSize(position)
        }
    }

    private fun isFullSpanPosition(position: Int): Boolean {
        return imageGridAdapter.isHeader(position) || imageGridAdapter.isFooter(position)
    }

    private fun onAlbumSelected(album: ImageAlbum) {
        loadAlbum(album.bucketId, false)
    }

    private fun onSelectionCleared(cleared: Unit?) {
        // Null values are ignored. After the adapter clears its selection, the view model's
        // pick-done state is reset.
        if (cleared != null) {
            imageGridAdapter.clearSelection()
            imagePickerViewModel.clearPickDone()
        }
    }

    private fun onSelectedCountChanged(selectedCount: Int?) {
        // The header height is set to the selected count, 0 when the count is null.
        imageGridAdapter.headerHeight = selectedCount ?: 0
    }

    private fun onImagesReset(alertSignal: Unit?) {
        if (alertSignal != null) {
            // The alert is cleared before the current album is reloaded.
            imagePickerViewModel.clearAlertSignal()
            loadAlbum(albumId, false)
        }
    }

    private fun scheduleFocusScroll(images: List<Image>, isRestoring: Boolean) {
        // The scroll is tried only once, and never after a restore.
        if (focusApplied || isRestoring) {
            return
        }

        val position = findFocusPosition(images, focusMillis)
        if (position == null) {
            // With no matching image the focus is given up, so later loads don't search again.
            focusApplied = true
            return
        }

        // Posting delays the scroll until after the adapter update, when the list may have a
        // height.
        binding.recyclerView.post {
            scrollToFocus(position)
        }
    }

    private fun scrollToFocus(position: Int) {
        // Checked again because several posts may be queued before one of them scrolls.
        if (focusApplied) {
            return
        }

        val recyclerViewHeight = binding.recyclerView.height
        if (recyclerViewHeight == 0) {
            // If the list is not laid out yet, focusApplied stays false, so a later load can try
            // again.
            return
        }

        val itemSize = imageGridAdapter.itemSize
        // This centers the item. A height of 1200 and an item size of 360 give an offset of 420.
        // An item taller than the list gives 0.
        val offset = ((recyclerViewHeight - itemSize) / 2).coerceAtLeast(0)
        gridLayoutManager.scrollToPositionWithOffset(position, offset)
        focusApplied = true
    }

    companion object {
        private const val ARG_BUCKET_ID = "bucket-id"
        private const val ARG_MAX_SELECT_COUNT = "max-select-count"
        private const val ARG_FOCUS_AT_MILLIS = "focus-at-millis"
        /**
         * Stored in place of a null focus time.
         */
        private const val DEFAULT_FOCUS_MILLIS = 0L

        fun newInstance(bucketId: Int, maxSelectCount: Int, focusAtMillis: Long? = null): ImageGridFragment {
            return ImageGridFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_BUCKET_ID, bucketId)
                    putInt(ARG_MAX_SELECT_COUNT, maxSelectCount)
                    // A null focus time is stored as 0 and read back as null.
                    putLong(ARG_FOCUS_AT_MILLIS, focusAtMillis ?: DEFAULT_FOCUS_MILLIS)
                }
            }
        }
    }
}
