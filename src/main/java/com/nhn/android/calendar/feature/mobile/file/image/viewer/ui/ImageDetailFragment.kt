/*
 * Shows one image in a pinch-zoomable view, loading it with Glide from a URI passed in through the
 * fragment arguments. newInstance stores the URI in a Bundle, and onCreate reads it back before
 * onCreateView inflates the binding. onViewCreated then wires the click and zoom listeners and
 * starts the load. Clicks and successful loads are forwarded to the ViewModel shared with the host
 * activity, zoom-ins are logged, and failed loads are handed to the view's own failure handling.
 */
package com.nhn.android.calendar.feature.mobile.file.image.viewer.ui

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.nhn.android.calendar.core.mobile.file.image.Images
import com.nhn.android.calendar.core.mobile.ui.view.PinchImageView
import com.nhn.android.calendar.feature.mobile.file.R
import com.nhn.android.calendar.feature.mobile.file.databinding.FragmentImageDetailBinding
import com.nhn.android.calendar.feature.mobile.file.image.viewer.logic.ImageViewerNds
import com.nhn.android.calendar.feature.mobile.file.image.viewer.logic.ImageViewerViewModel
import com.nhn.android.calendar.legacy.ui.base.BaseFragment

/** 개별 이미지 프래그먼트 */
class ImageDetailFragment : BaseFragment() {

    /**
     * Scoped to the activity, so every page fragment in the pager reports to the same ViewModel
     * instance.
     */
    private val viewModel: ImageViewerViewModel by activityViewModels()
    private lateinit var binding: FragmentImageDetailBinding

    /**
     * Stays empty until readArguments runs in onCreate, and a missing argument also leaves it
     * empty; loadImage passes it to the loader unchanged.
     */
    private var imageUri = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readArguments()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentImageDetailBinding.inflate(inflater, container, false)
            .also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /** 이미지 클릭 이벤트를 처리한다. */
    @Suppress("UNUSED_PARAMETER")
    private fun onImageClicked(v: View) {
        // Ignores clicks that arrive once the fragment is no longer attached to its activity.
        if (!isAdded) return
        viewModel.onImageClicked()
    }

    /** 뷰 초기화 */
    private fun setupViews() {
        binding.image.setOnClickListener(::onImageClicked)
        binding.image.setOnZoomListener(object : PinchImageView.OnZoomListsner {
            override fun onZoomIn() {
                reportZoomEvent()
            }

            // Only zooming in is logged; zooming out does nothing.
            override fun onZoomOut() {
            }
        })
        loadImage()
    }

    /** 이미지를 로드한다. */
    private fun loadImage() {
        // The fragment is passed to the loader along with the URI, and the error drawable is shown
        // when the load fails.
        Images.loadIntoFragment(this, imageUri)
            .fitCenter()
            .error(R.drawable.ic_thumb_noimage)
            .listener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                    viewModel.onThumbnailLoadSuccess()
                    // Returning false lets Glide still set the drawable into the target itself.
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean,
                ): Boolean {
                    binding.image.handleLoadFailure()
                    // Returning false lets Glide still apply the error drawable configured above.
                    return false
                }
            })
            .into(binding.image)
    }

    private fun reportZoomEvent() {
        ImageViewerNds.logZoomIn()
    }

    /** Arguments를 읽는다 */
    private fun readArguments() {
        // getString gives null when the key was never stored, which is mapped to an empty URI.
        imageUri = requireArguments().getString(ARG_IMAGE_URI) ?: ""
    }

    companion object {
        private const val ARG_IMAGE_URI = "key_image_uri"

        /**
         * The URI goes into arguments rather than a constructor because the framework re-creates
         * fragments with the no-argument constructor and restores their arguments.
         */
        fun newInstance(imageUri: String): ImageDetailFragment {
            return ImageDetailFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_IMAGE_URI, imageUri)
                }
            }
        }
    }
}
