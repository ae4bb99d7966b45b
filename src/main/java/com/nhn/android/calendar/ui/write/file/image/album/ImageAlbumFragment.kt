/*
 * Shows the list of albums. On view creation it gets the picker view model shared with the
 * activity and its own album view model. It wires the adapter so that a tapped album is written to
 * the picker's selectedAlbum. It then starts loading albums and hands the result to the adapter.
 * Tapping the outer layout goes back.
 */
package com.nhn.android.calendar.ui.write.file.image.album

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.nhn.android.calendar.R
import com.nhn.android.calendar.ui.write.file.image.ImagePickerViewModel
import com.nhn.android.calendar.ui.write.file.image.createAlbumViewModel
import com.nhn.android.calendar.ui.write.file.image.createImagePickerViewModel
import io.reactivex.functions.Consumer

class ImageAlbumFragment : Fragment() {

    private lateinit var imageAlbumViewModel: ImageAlbumViewModel

    private lateinit var albumAdapter: ImageAlbumAdapter

    private lateinit var imagePickerViewModel: ImagePickerViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_photo_album, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters. The adapter needs the picker view model's selectedAlbum, and the album
        // callback writes to the adapter, so neither may run before the earlier step.
        initViewModels()
        setupRecyclerView()
        observeAlbums()
        requireView().findViewById<RelativeLayout>(R.id.photoAlbumLayout).run {
            setOnClickListener {
                activity?.onBackPressed()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun observeAlbums() {
        // Each list delivered replaces the whole adapter content.
        imageAlbumViewModel.loadAlbums(Consumer<List<ImageAlbum>> {
            albumAdapter.items = it
        })
    }

    private fun initViewModels() {
        imagePickerViewModel =
            createImagePickerViewModel()
        imageAlbumViewModel = createAlbumViewModel()
    }

    private fun setupRecyclerView() {
        // Glide.with(this) ties thumbnail requests to this fragment's lifecycle, so they are
        // paused and cleared with it.
        albumAdapter = ImageAlbumAdapter(imagePickerViewModel.selectedAlbum, Glide.with(this))

        requireView().findViewById<RecyclerView>(R.id.recyclerView).let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = albumAdapter
        }
    }
}
