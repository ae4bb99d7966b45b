/*
 * Shows a banner in a dimmed, translucent dialog. newInstance stores the banner in the arguments
 * bundle, and onViewCreated reads it back, loads its image through Glide and wires three controls.
 * Tapping the image opens the banner's link in an in-app browser. The skip button asks the view
 * model to block the banner for its block option and then dismisses. The close button only
 * dismisses. If the arguments hold no banner, the image stays empty and no listeners are set.
 */
package com.nhn.android.calendar.ui.main.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.nhn.android.calendar.R
import com.nhn.android.calendar.common.banner.BannerBlockOption
import com.nhn.android.calendar.common.banner.MainBanner
import com.nhn.android.calendar.support.extensions.safeArguments
import com.nhn.android.calendar.support.viewmodel.viewModels
import com.nhn.android.calendar.ui.common.InAppBrowser
import com.nhn.android.calendar.ui.dialog.TranslucentDialogFragment
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import kotlinx.android.synthetic.main.fragment_main_banner_dialog.*

class MainBannerDialogFragment : TranslucentDialogFragment() {

    private val viewModel by viewModels<MainBannerViewModel>()

    // Only the top corners are rounded, by the banner radius with zero margin, so the bottom edge
    // stays square.
    private fun createCornerTransformation(): RoundedCornersTransformation = RoundedCornersTransformation(
        resources.getDimensionPixelSize(R.dimen.main_banner_radius),
        0,
        RoundedCornersTransformation.CornerType.TOP
    )

    private fun openBannerLink(banner: MainBanner) {
        val linkUrl = banner.linkUrl
        // A banner with a null or empty link makes a tap on the image do nothing.
        if (linkUrl.isNullOrEmpty()) return

        InAppBrowser.show(fragmentManager, linkUrl, banner.titleRes)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setDimBackground(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_main_banner_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        safeArguments().getParcelable<MainBanner>(BANNER_KEY)?.also { banner ->
            val bannerBlockOption = BannerBlockOption.from(banner.blockType)

            // The image is decoded at the banner's width and height dimensions before the corner
            // transformation runs, so the radius applies at the displayed size.
            val requestOptions = RequestOptions()
                .override(
                    resources.getDimensionPixelSize(R.dimen.main_banner_width),
                    resources.getDimensionPixelSize(R.dimen.main_banner_height)
                )
                .transform(createCornerTransformation())

            Glide
                .with(this)
                .load(banner.imageUrl)
                .apply(requestOptions)
                .into(mainBannerImage)

            // The skip button hides this banner for the period given by its block option
            mainBannerSkip.apply {
                text = bannerBlockOption.getMessage()
                setOnClickListener {
                    // The image URL is the key that identifies which banner gets blocked.
                    viewModel.blockBanner(banner.imageUrl, bannerBlockOption)
                    dismiss()
                }
            }

            mainBannerImage.apply {
                setOnClickListener { openBannerLink(banner) }
            }

            mainBannerClose.apply {
                setOnClickListener { dismiss() }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val BANNER_KEY = "main-banner"

        @JvmStatic
        fun newInstance(banner: MainBanner) = MainBannerDialogFragment().apply {
            arguments = Bundle().apply {
                putParcelable(BANNER_KEY, banner)
            }
        }
    }
}
