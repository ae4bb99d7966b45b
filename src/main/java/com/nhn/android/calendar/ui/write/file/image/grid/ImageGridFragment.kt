/*
 * Hosts the image grid for one album bucket. onCreate reads the bucket id and maximum selection
 * count from the arguments and obtains both view models. onViewCreated then measures the screen
 * width, builds the adapter and grid layout, subscribes to album changes and loads the first
 * bucket. The adapter writes selection and camera taps into ImagePickerViewModel's LiveData, while
 * ImageGridViewModel supplies each image list.
 */
package com.nhn.android.calendar.ui.write.file.image.grid

import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.nhn.android.calendar.R
import com.nhn.android.calendar.support.extensions.safeArguments
import com.nhn.android.calendar.ui.write.file.image.ImagePickerViewModel
import com.nhn.android.calendar.ui.write.file.image.album.ImageAlbum
import com.nhn.android.calendar.ui.write.file.image.createGridViewModel
import com.nhn.android.calendar.ui.write.file.image.createImagePickerViewModelFromFragment
import io.reactivex.functions.Consumer

class ImageGridFragment : Fragment() {

    private var bucketId: Int = 0
    private var maxSelectCount: Int = 0
    private var displayWidth: Int = 0

    private lateinit var gridViewModel: ImageGridViewModel
    private lateinit var imagePickerViewModel: ImagePickerViewModel
    private lateinit var imageGridAdapter: ImageGridAdapter
    private lateinit var gridLayoutManager: GridLayoutManager

    private val albumLiveData: MutableLiveData<ImageAlbum>
        get() = imagePickerViewModel.albumLiveData

    private fun readArguments() {
        // getInt yields 0 for a missing key, so both fields fall back to 0 when the fragment was
        // not made by newInstance.
        bucketId = safeArguments.getInt(ARG_BUCKET_ID)
        maxSelectCount = safeArguments.getInt(ARG_MAX_SELECT_COUNT)
    }

    private fun initViewModels() {
        gridViewModel = createGridViewModel()
        imagePickerViewModel = createImagePickerViewModelFromFragment()
    }

    private fun isNonImagePosition(position: Int): Boolean {
        // Both spacer rows span the whole grid width; the camera tile takes one column like an
        // image.
        return imageGridAdapter.isEmptyPosition(position) || imageGridAdapter.isLastPosition(position)
    }

    private fun measureDisplayWidth() {
        val display = Point()
        // Throws if the fragment is not attached to an activity; the stored value is the default
        // display's width in pixels.
        activity!!.windowManager.defaultDisplay.getSize(display)
        displayWidth = display.x
    }

    private fun observeAlbums() {
        // Observed with the fragment as lifecycle owner; each album emission reloads the grid and
        // clears the selection, and a null album throws.
        albumLiveData.observe(this, Observer { album ->
            loadImages(album!!.bucketId, false)
        })
    }

    private fun setupRecyclerView() {
        // The adapter must exist before the layout manager lays out rows, because the span lookup
        // asks the adapter which positions are spacers.
        createAdapter()
        createLayoutManager()

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.apply {
            layoutManager = gridLayoutManager
            adapter = imageGridAdapter
        }
    }

    private fun createSpanSizeLookup(): GridLayoutManager.SpanSizeLookup {
        return object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // With SPAN_COUNT 3, a spacer returns 3 and fills its row, while other rows take
                // one of three columns.
                return if (isNonImagePosition(position)) gridLayoutManager.spanCount else 1
            }
        }
    }

    private fun createAdapter() {
        // Reads displayWidth, so measureDisplayWidth must have run before this.
        imageGridAdapter = ImageGridAdapter(
            displayWidth,
            SPAN_COUNT,
            maxSelectCount,
            imagePickerViewModel.selectedLiveData,
            imagePickerViewModel.cameraSelected,
            imagePickerViewModel.selectedItemsLiveData,
            Glide.with(this)
        )
    }

    private fun createLayoutManager() {
        gridLayoutManager = GridLayoutManager(context, SPAN_COUNT).apply {
            spanSizeLookup = createSpanSizeLookup()
        }
    }

    private fun loadImages(bucketId: Int, restored: Boolean) {
        gridViewModel.loadImages(bucketId, Consumer { images ->
            imageGridAdapter.setItems(images, !restored)
        })
    }

    private fun loadInitialImages(savedInstanceState: Bundle?) {
        // A non-null saved state marks the load as a restore, so the selection is kept.
        loadImages(bucketId, savedInstanceState != null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readArguments()
        initViewModels()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_photo_grid, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The width is measured first because the adapter's tile size is fixed from it at
        // construction.
        measureDisplayWidth()
        setupRecyclerView()
        observeAlbums()
        loadInitialImages(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val ARG_BUCKET_ID = "bucket-id"
        private const val ARG_MAX_SELECT_COUNT = "max-select-count"

        /**
         * Packs the bucket id and maximum selection count into the arguments that readArguments
         * later reads.
         */
        fun newInstance(bucketId: Int, maxSelectCount: Int): ImageGridFragment {
            val fragment = ImageGridFragment()
            fragment.arguments = Bundle().apply {
                putInt(ARG_BUCKET_ID, bucketId)
                putInt(ARG_MAX_SELECT_COUNT, maxSelectCount)
            }
            return fragment
        }
    }
}
