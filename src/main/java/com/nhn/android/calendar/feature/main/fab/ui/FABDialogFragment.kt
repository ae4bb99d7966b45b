/*
 * Shows the floating-action-button menu as a frameless Compose dialog and hands each chosen
 * FABClickEvent back to its host through the Fragment Result API. A click flows from FABScreen to
 * processFABClickEvent, which stores the event's name under a fixed request key and then dismisses
 * the dialog. A host must register with registerFabClickListener on the FragmentManager that shows
 * this dialog, since results are matched by REQUEST_KEY on that manager. The privacy-agree action
 * instead opens the home page through the injected navigator and sends no result.
 */
package com.nhn.android.calendar.feature.main.fab.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.core.mobile.navigation.navigator.CalendarNavigator
import com.nhn.android.calendar.core.mobile.ui.extension.enableEdgeToEdge
import com.nhn.android.calendar.legacy.ui.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FABDialogFragment : Hilt_FABDialogFragment() {

    @Inject
    lateinit var calendarNavigator: CalendarNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME removes the default dialog frame so the Compose content fills the window,
        // and the style resource supplies the window theme.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.compose_dialog_without_animation)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            CalendarThemeContent {
                FABScreen(
                    onEvent = ::processFABClickEvent,
                    onPrivacyAgree = {
                        // Nothing to navigate with when the view has no context
                        calendarNavigator.startHomePage(context ?: return@FABScreen)
                    },
                )
            }
        }
    }

    override fun applyEdgeToEdge(window: Window) {
        window.enableEdgeToEdge()
    }

    private fun processFABClickEvent(clickEvent: FABClickEvent) {
        // The result is set before dismissal, so the host's listener gets it once the host is at
        // least started.
        sendResult(clickEvent)
        dismissSafely()
    }

    private fun sendResult(clickEvent: FABClickEvent) {
        val resultBundle = Bundle().apply {
            // Only the event's name is stored, and the listener rebuilds the event from that name.
            putString(RESULT_KEY, clickEvent.name)
        }
        setFragmentResult(REQUEST_KEY, resultBundle)
    }

    companion object {
        const val TAG = "FABDialogFragment"
        private const val REQUEST_KEY = "FABDialogFragmentRequestKey"
        private const val RESULT_KEY = "ResultKeyFABClickEvent"

        fun registerFabClickListener(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            onFABClickEvent: (FABClickEvent) -> Unit,
        ) {
            fragmentManager.setFragmentResultListener(REQUEST_KEY, lifecycleOwner) { _, bundle ->
                val eventString = bundle.getString(RESULT_KEY) ?: return@setFragmentResultListener
                // valueOf throws if the string matches no constant, so the stored value has to be
                // a name written by sendResult.
                val event = FABClickEvent.valueOf(eventString)

                onFABClickEvent(event)
            }
        }
    }
}
