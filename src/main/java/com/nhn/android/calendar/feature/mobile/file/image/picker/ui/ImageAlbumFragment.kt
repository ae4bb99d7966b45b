/*
 * Shows the album list in a vertical RecyclerView and connects it to two view models.
 * ImagePickerViewModel.album receives album taps, and its selectedCount drives the adapter's
 * spacer height. ImageAlbumViewModel supplies the album lists. The view models must be obtained
 * before the adapter is built, because setupAlbumList reads imagePickerViewModel. Tapping the root
 * layout navigates back.
 */
package com.nhn.android.calendar.feature.mobile.file.image.picker.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.nhn.android.calendar.feature.mobile.file.provideImageAlbumViewModel
import com.nhn.android.calendar.feature.mobile.file.providePickerViewModel
import com.nhn.android.calendar.feature.mobile.file.databinding.FragmentPhotoAlbumBinding
import com.nhn.android.calendar.feature.mobile.file.image.picker.logic.ImageAlbumViewModel
import com.nhn.android.calendar.feature.mobile.file.image.picker.logic.ImagePickerViewModel

@StabilityInferred(parameters = 0)
class ImageAlbumFragment : Fragment() {

    private lateinit var binding: FragmentPhotoAlbumBinding
    private lateinit var imagePickerViewModel: ImagePickerViewModel
    private lateinit var imageAlbumViewModel: ImageAlbumViewModel
    private lateinit var albumAdapter: ImageAlbumAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        binding = FragmentPhotoAlbumBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This must run first, because setupAlbumList and observeAlbums use both view models.
        initViewModels()

        setupAlbumList()

        observeAlbums()

        binding.rootLayoutSelf.setOnClickListener {
            // Going through the back dispatcher lets any registered back callbacks run instead of
            // just finishing.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    private fun initViewModels() {
        imagePickerViewModel = providePickerViewModel()
        imageAlbumViewModel = provideImageAlbumViewModel()
    }

    private fun setupAlbumList() {
        // Album taps go straight into the picker view model's album LiveData.
        albumAdapter = ImageAlbumAdapter(
            clickLiveData = imagePickerViewModel.album,
            requestManager = Glide.with(this)
        )

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = albumAdapter
        }

        // Observing on viewLifecycleOwner stops updates once the view is destroyed. Each count
        // becomes the adapter's spacer height.
        imagePickerViewModel.selectedCount.observe(viewLifecycleOwner) {
            albumAdapter.selectedPosition = it
        }
    }

    private fun observeAlbums() {
        imageAlbumViewModel.observeAlbums {
            // Each delivered list replaces the adapter's contents completely.
            albumAdapter.setAlbums(it)
        }
    }
}
