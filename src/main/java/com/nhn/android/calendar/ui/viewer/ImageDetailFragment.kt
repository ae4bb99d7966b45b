/*
 * Shows one image of the viewer pager in a zoomable PinchImageView and reports its events to the
 * shared ImageViewerViewModel. The image address comes from the arguments written by newInstance
 * and is read in onCreate, before any view exists. Loading and listener setup wait until
 * onViewCreated because they find the PinchImageView through requireView. A successful load and
 * every tap are pushed to the view model, where the hosting activity reacts to them. Zoom-in
 * gestures only send a statistics event.
 */
package com.nhn.android.calendar.ui.viewer

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.nhn.android.calendar.R
import androidx.fragment.app.activityViewModels
import com.nhn.android.calendar.ui.base.BaseFragment
import com.nhn.android.calendar.ui.views.PinchImageView
import com.nhn.android.calendar.ui.write.file.image.Images
import com.nhn.android.calendar.ui.write.file.image.nds.ImageViewerNds

class ImageDetailFragment : BaseFragment() {

    /**
     * Obtained through activityViewModels, so this is the instance held by the hosting activity
     * rather than one per page, which is how each page's events reach the activity's observer.
     */
    private val viewModel: ImageViewerViewModel by activityViewModels()
    private var imageUri: String = ""

    private fun loadImage() {
        Images.loadIntoFragment(this, imageUri)
            .B()
            .x(R.drawable.ic_thumb_noimage)
            .S0(object : RequestListener<Drawable> {

                // Every page the pager creates loads on its own, so this fires once per successful
                // page load; returning false lets Glide go on and put the drawable into the
                // target.
                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    viewModel.emitThumbnailLoadSuccess()
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // On failure the zoom state of the image view is reset, and returning false
                    // again leaves the rest of the failure handling to Glide.
                    requireView().findViewById<PinchImageView>(R.id.image).reset()
                    return false
                }
            })
            .i1(requireView().findViewById<PinchImageView>(R.id.image))
    }

    private fun reportZoomIn() {
        ImageViewerNds.sendViewZoomIn()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readImageUriArgument()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_image_detail, container, false)
    }

    private fun readImageUriArgument() {
        // A missing argument leaves an empty address, which is then passed to the image loader as
        // is.
        imageUri = argumentsOrEmpty.getString(KEY_IMAGE_URI) ?: ""
    }

    private fun setupListeners() {
        requireView().findViewById<PinchImageView>(R.id.image).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                viewModel.emitImageClicked()
            }
        })

        requireView().findViewById<PinchImageView>(R.id.image).setOnZoomListener(object : PinchImageView.OnZoomListsner {
            override fun onZoomIn() {
                reportZoomIn()
            }

            override fun onZoomOut() {

            }
        })

        // Called from onViewCreated through setupListeners, because loadImage needs requireView to
        // find its target view.
        loadImage()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        private const val KEY_IMAGE_URI = "key_image_uri"

        fun newInstance(imageUri: String): ImageDetailFragment {
            return ImageDetailFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_IMAGE_URI, imageUri)
                }
            }
        }
    }
}
