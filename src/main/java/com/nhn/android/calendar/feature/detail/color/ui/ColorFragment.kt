/*
 * Runs a color-picking screen by inflating a binding into a ColorLayout, seeding ColorViewModel
 * from viewModel's background color id and write type, then pushing the view model's layout state
 * and one-shot control events back into the layout. User events from the layout go to
 * ColorViewModel, and color selections also update viewModel's category color. Category colors are
 * reloaded, if needed, on each onStart.
 */
package com.nhn.android.calendar.feature.detail.color.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.nhn.android.calendar.databinding.FragmentScheduleDetailColorBinding
import com.nhn.android.calendar.feature.detail.color.logic.ColorViewModel
import com.nhn.android.calendar.feature.mobile.setting.color.ui.SettingColorActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class ColorFragment : Hilt_ColorFragment(), ColorLayout.Listener {

    private val colorViewModel: ColorViewModel by viewModels()

    /**
     * Set in onCreateView and released in onDestroyView; it is lateinit, so any use before
     * onCreateView throws.
     */
    private lateinit var colorLayout: ColorLayout

    private fun applyColor() {
        colorViewModel.initialize(
            colorIndex = viewModel.backgroundColorId,
            uiColor = getUiColor(),
            writeType = viewModel.writeType,
        )
    }

    private fun observeViewModel() {
        // Observers are tied to viewLifecycleOwner so they stop when the view is destroyed.
        colorViewModel.colorLayoutState.observe(viewLifecycleOwner) {
            it.notifyColorLayoutState()
        }

        colorViewModel.colorLayoutControlEvent.observe(viewLifecycleOwner) {
            it.notifyColorLayoutControlEvent()
        }
    }

    private fun ColorLayoutState?.notifyColorLayoutState() {
        when (this) {
            null -> return
            else -> colorLayout.setState(this)
        }
    }

    private fun ColorLayoutControlEvent?.notifyColorLayoutControlEvent() {
        when (this) {
            null -> return
            is ColorLayoutControlEvent.ShowCategorySetting -> startActivity(Intent(requireContext(), SettingColorActivity::class.java))
            is ColorLayoutControlEvent.NavigateUp -> callActivityBackPressed()
        }
        // Reached only for non-null events, so a redelivered LiveData value, for example after
        // view recreation, does not repeat the navigation.
        colorViewModel.clearControlEvent()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val layoutBinding = FragmentScheduleDetailColorBinding.inflate(layoutInflater, container, false)
        colorLayout = ColorLayoutImpl(layoutBinding)
        colorLayout.setListener(this)

        return colorLayout.view
    }

    override fun onDestroyView() {
        super.onDestroyView()

        colorLayout.release()
    }

    override fun onStart() {
        super.onStart()

        colorViewModel.reloadCategoryColorsIfNeedToDo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyColor()
        observeViewModel()
    }

    /**
     * ColorSelect is applied to viewModel first; every event, ColorSelect included, then goes to
     * colorViewModel.
     */
    override fun onEvent(event: ColorLayoutEvent) {
        when (event) {
            is ColorLayoutEvent.ColorSelect -> viewModel.updateCategoryColor(event.categoryColor)
            else -> Unit // Nothing to do
        }

        colorViewModel.onEvent(event)
    }
}
