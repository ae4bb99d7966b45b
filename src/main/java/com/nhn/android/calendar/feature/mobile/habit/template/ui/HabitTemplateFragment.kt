/*
 * Shows the habit templates in a full-height bottom-sheet dialog and reports the user's choice to
 * the parent fragment manager as a fragment result. onViewCreated wires the close button, starts
 * collecting the view model's UI state, then asks it to load templates. Each LOADED state rebuilds
 * the list with a fixed create-your-own entry first, followed by one entry per template. Picking
 * that first entry or a failed load both send a null result, while a template entry sends the
 * template itself. Callers receive it by registering through setOnHabitTemplateSelectListener on
 * the same FragmentManager, which reads the result back under the shared keys.
 */
package com.nhn.android.calendar.feature.mobile.habit.template.ui

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.nhn.android.calendar.core.common.support.extension.collectLatestInLifecycle
import com.nhn.android.calendar.core.common.support.extension.getLocale
import com.nhn.android.calendar.core.common.support.extension.getParcelableCompat
import com.nhn.android.calendar.core.common.support.extension.isTrue
import com.nhn.android.calendar.core.datetime.support.LocalDateTimeSupport
import com.nhn.android.calendar.core.mobile.config.model.HabitTemplate
import com.nhn.android.calendar.core.mobile.domain.habit.model.HabitTemplates
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents.Action
import com.nhn.android.calendar.core.mobile.nds.NdsEvents.Category
import com.nhn.android.calendar.core.mobile.nds.NdsEvents.Screen
import com.nhn.android.calendar.core.mobile.ui.extension.applyEdgeToEdgeInsets
import com.nhn.android.calendar.core.mobile.ui.extension.enableEdgeToEdge
import com.nhn.android.calendar.core.mobile.ui.extension.isNightMode
import com.nhn.android.calendar.core.mobile.ui.extension.setStatusBarIcons
import com.nhn.android.calendar.feature.mobile.habit.R
import com.nhn.android.calendar.feature.mobile.habit.databinding.FragmentHabitTemplateBinding
import com.nhn.android.calendar.feature.mobile.habit.template.logic.HabitTemplateViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HabitTemplateFragment : Hilt_HabitTemplateFragment() {

    private val viewModel: HabitTemplateViewModel by viewModels()

    private lateinit var binding: FragmentHabitTemplateBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before onCreateDialog runs, so the theme passed to
        // BottomSheetDialog is the habit template style.
        setStyle(STYLE_NO_TITLE, R.style.HabitTemplateDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BottomSheetDialog(requireContext(), theme).apply {
        // Expansion waits until the dialog is shown, so the sheet view is in place when its
        // behavior is looked up.
        setOnShowListener {
            expandBottomSheet()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHabitTemplateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The screen is logged on every resume, so coming back to it logs it again.
        Nds.sendScreen(Screen.HABIT_TEMPLATE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindCancelButton()
        observeUiState()
        // The observer is attached before loading is requested, so the states that result from
        // this load are rendered.
        viewModel.loadHabitTemplates()

        dialog?.window?.let {
            // The window may extend past the screen decor, so content is drawn behind the system
            // bars and the inset callback below supplies the needed padding.
            it.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            )
            it.enableEdgeToEdge()
            // The combined mask takes the larger inset on each side, e.g. status bar 24 px,
            // navigation bar 48 px, keyboard 300 px gives the root view a top padding of its base
            // plus 24 and the container a bottom padding of 300.
            it.decorView.applyEdgeToEdgeInsets { insetView, insets, padding, _ ->
                val insetsBarAndIme = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())

                insetView.updatePadding(
                    padding.left,
                    padding.top + insetsBarAndIme.top,
                    padding.right,
                    padding.bottom,
                )

                binding.bottomSheetContainer.updatePadding(
                    bottom = insetsBarAndIme.bottom,
                )

                insets
            }

            // Dark status bar icons are requested only outside night mode.
            val careAboutDarkIcon = !view.resources.isNightMode()
            setStatusBarIcons(it, careAboutDarkIcon)
        }
    }

    private fun expandBottomSheet() {
        dialog?.let {
            // The dialog is the BottomSheetDialog built in onCreateDialog, and design_bottom_sheet
            // is the Material frame that holds the inflated layout.
            val bottomSheet = (it as BottomSheetDialog).findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) as View
            val behavior = BottomSheetBehavior.from(bottomSheet)

            // A peek height of the whole screen together with skipCollapsed means dragging down
            // hides the sheet instead of stopping at a collapsed position.
            behavior.peekHeight = resources.displayMetrics.heightPixels
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
            behavior.isHideable = true

            // The Material frame is made transparent and stretched to fill the window, so only the
            // inflated layout's own background shows.
            bottomSheet.setBackgroundColor(Color.TRANSPARENT)
            val layoutParams = bottomSheet.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            bottomSheet.layoutParams = layoutParams
        }
    }

    private fun bindCancelButton() {
        binding.toolbarCloseButton.setOnClickListener {
            // Closing logs the event and dismisses without sending a result, so the registered
            // listener is not called.
            Nds.sendEvent(
                Screen.HABIT_TEMPLATE,
                Category.HEADER,
                Action.CANCEL,
            )
            dismiss()
        }
    }

    private fun observeUiState() {
        viewModel.uiState.collectLatestInLifecycle(
            viewLifecycleOwner,
            Lifecycle.State.STARTED,
        ) { renderState(it) }
    }

    private fun renderState(uiState: HabitTemplateUiState) {
        // While LOADING, the current views stay as they are. A failed load sends the same null
        // result as choosing to create your own habit.
        when (uiState.habitTemplatesLoadingState) {
            HabitTemplatesLoadingState.LOADING -> {
                // ignore
            }
            HabitTemplatesLoadingState.LOADED -> {
                showTemplates(uiState.habitTemplates)
            }
            HabitTemplatesLoadingState.LOAD_FAILED -> {
                sendResult(null)
            }
        }
    }

    private fun showTemplates(templates: HabitTemplates) {
        // The container is cleared first, so a repeated LOADED state does not duplicate the
        // entries.
        binding.habitTemplateOptionContainer.removeAllViews()
        binding.habitTemplateOptionContainer.addView(createOwnHabitView())
        templates.forEach {
            binding.habitTemplateOptionContainer.addView(createTemplateItemView(it))
        }
    }

    private fun createOwnHabitView(): HabitTemplateView {
        return createBlankTemplateView().apply {
            setTitle(getString(R.string.create_own_habit))
            setStickerImageResource(R.drawable.sticker)
            setOnClickListener {
                Nds.sendEvent(
                    Screen.HABIT_TEMPLATE,
                    Category.TEMPLATE,
                    Action.CREATE_OWN,
                )
                sendResult(null)
            }
        }
    }

    private fun createTemplateItemView(template: HabitTemplate): HabitTemplateView {
        return createBlankTemplateView().apply {
            setTitle(template.getLocalizedTitle(requireContext().getLocale()))
            // The safe call leaves null when the template has no badge, and isTrue turns that into
            // the visibility flag. Otherwise, the badge's period is checked against the current
            // time.
            setNewBadgeVisible(template.newBadge?.isInPeriod(LocalDateTimeSupport.now()).isTrue)
            setStickerId(template.sticker)
            setOnClickListener {
                Nds.sendEvent(
                    Screen.HABIT_TEMPLATE,
                    Category.TEMPLATE,
                    template.aceAction,
                )
                sendResult(template)
            }
        }
    }

    private fun createBlankTemplateView(): HabitTemplateView {
        return HabitTemplateView(requireContext()).apply {
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        }
    }

    /**
     * A null template is stored as a null parcelable under RESULT_KEY and read back as null by the
     * listener. The result goes to parentFragmentManager, so the listener must be registered on
     * that manager.
     */
    private fun sendResult(template: HabitTemplate?) {
        val bundle = Bundle().apply {
            putParcelable(RESULT_KEY, template)
        }
        parentFragmentManager.setFragmentResult(REQUEST_KEY, bundle)
    }

    companion object {

        private const val REQUEST_KEY = "HabitTemplateFragmentRequestKey"
        private const val RESULT_KEY = "ResultKeyHabitTemplate"

        @JvmStatic
        fun setOnHabitTemplateSelectListener(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            onHabitTemplateSelected: (HabitTemplate?) -> Unit,
        ) {
            // The FragmentManager delivers a result to this listener only while lifecycleOwner is
            // at least STARTED. It drops the listener when the owner is destroyed, and registering
            // again for REQUEST_KEY replaces the earlier listener.
            fragmentManager.setFragmentResultListener(REQUEST_KEY, lifecycleOwner) { _, bundle ->
                val habitTemplate = bundle.getParcelableCompat(RESULT_KEY, HabitTemplate::class.java)
                onHabitTemplateSelected(habitTemplate)
            }
        }
    }
}
