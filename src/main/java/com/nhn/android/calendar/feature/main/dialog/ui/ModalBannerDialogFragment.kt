/*
 * Shows a ModalBanner as a frameless dialog whose content is drawn by ModalBannerContent inside a
 * ComposeView. newInstance stores the banner in the arguments Bundle, and onCreateView reads it
 * back, falling back to ModalBanner.EMPTY. It then passes the banner and the view model to the
 * composable. Both the link and close callbacks dismiss the dialog and then call
 * viewModel.onDismissed(). The link path first opens the URL in InAppBrowserActivity.
 */
package com.nhn.android.calendar.feature.main.dialog.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels

import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.common.support.extension.getParcelableCompat
import com.nhn.android.calendar.core.mobile.model.banner.ModalBanner
import com.nhn.android.calendar.feature.mobile.inappbrowser.ui.InAppBrowserActivity
import com.nhn.android.calendar.feature.mobile.modal.banner.logic.ModalBannerViewModel
import com.nhn.android.calendar.feature.mobile.modal.banner.ui.ModalBannerContent
import com.nhn.android.calendar.legacy.ui.support.ext.argumentsOrEmpty
import com.nhn.android.calendar.legacy.ui.theme.DialogTheme

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ModalBannerDialogFragment : Hilt_ModalBannerDialogFragment() {

    private val viewModel: ModalBannerViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before the dialog is built, so the no-frame transparent theme is the
        // one the dialog uses.
        setStyle(STYLE_NO_FRAME, R.style.compose_transparent_dialog)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Missing arguments or a missing banner entry yield EMPTY rather than null, so the
        // composable always receives a non-null banner.
        val modalBanner = argumentsOrEmpty().getParcelableCompat(ARG_MODAL_BANNER, ModalBanner::class.java)
            ?: ModalBanner.EMPTY

        return ComposeView(requireContext()).apply {
            setContent {
                ModalBannerContent(
                    modalBannerState = viewModel,
                    modalBanner = modalBanner,
                    onLinkClick = { url ->
                        openInAppBrowser(url)
                        dismissFragment()
                        viewModel.onDismissed()
                    },
                    onClose = {
                        dismissFragment()
                        viewModel.onDismissed()
                    }
                )
            }
        }
    }

    private fun openInAppBrowser(url: String) {
        // An empty URL opens nothing, but the link callback still dismisses the dialog and
        // notifies the view model.
        if (url.isEmpty()) return

        // The context is null once the fragment is detached, and in that case no activity is
        // started.
        context?.let {
            startActivity(InAppBrowserActivity.getIntent(it, url))
        }
    }

    private fun dismissFragment() {
        A0()
    }

    override fun onStart() {
        super.onStart()
        DialogTheme.applyTo(B0())
    }

    companion object {

        /**
         * The same key is used by newInstance to store the banner and by onCreateView to read it,
         * so the two must stay in step.
         */
        private const val ARG_MODAL_BANNER: String = "modal-banner"

        @JvmStatic
        fun newInstance(modalBanner: ModalBanner): ModalBannerDialogFragment =
            ModalBannerDialogFragment().apply {
                arguments = Bundle().apply { putParcelable(ARG_MODAL_BANNER, modalBanner) }
            }
    }
}
