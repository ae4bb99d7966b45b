/*
 * Shows the style options for one home-screen widget type (skin colour, font size and opacity) and
 * writes each change to the WidgetConfigurationViewModel shared across the host activity.
 * newInstance stores the type as an int argument, and onCreate turns it back into widgetType. Once
 * the view exists, onViewCreated fetches the view model and then binds all three controls from a
 * single widget snapshot. Each control is set to its stored value before its listener is attached.
 * After that, only user changes reach the view model, and each one is also reported through
 * WidgetNdsSender.
 */
package com.nhn.android.calendar.ui.widget.config

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.lifecycle.ViewModelProvider
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.mobile.database.widget.model.Widget
import com.nhn.android.calendar.core.mobile.model.widget.WidgetSkin
import com.nhn.android.calendar.core.mobile.model.widget.WidgetType
import com.nhn.android.calendar.core.mobile.ui.extension.setVisible
import com.nhn.android.calendar.databinding.FragmentWidgetStyleBinding
import com.nhn.android.calendar.legacy.ui.base.BaseFragment
import com.nhn.android.calendar.legacy.ui.support.ext.getNonNullArguments
import com.nhn.android.calendar.ui.widget.WidgetNdsSender

class WidgetStyleFragment : BaseFragment() {
    private lateinit var binding: FragmentWidgetStyleBinding

    private lateinit var viewModel: WidgetConfigurationViewModel
    /**
     * Read once in onCreate and passed to every WidgetNdsSender call, so all reports from this
     * screen name the same type.
     */
    private lateinit var widgetType: WidgetType

    companion object {

        private const val KEY_WIDGET_TYPE = "widgetType"

        @JvmStatic
        fun newInstance(type: WidgetType): WidgetStyleFragment {
            return WidgetStyleFragment().apply {
                // Stores the enum's int code rather than the enum itself; onCreate and
                // supportsFontSize turn it back with WidgetType.of.
                arguments = Bundle().apply { putInt(KEY_WIDGET_TYPE, type.type) }
            }
        }
    }

    private fun bindOpacitySeekBar(widget: Widget) {
        // The seek bar shows the inverse of the stored value.
        binding.seekBar.progress = (100 - widget.opacity)
        // The listener is attached after progress is set, so the initial value is not written back
        // to the view model.
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Inverts the bar back to the stored scale, e.g. progress 30 stores opacity 70.
                viewModel.setOpacity(100 - progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Reports once when a drag ends, not on every step of onProgressChanged.
                WidgetNdsSender.sendOpacity(widgetType)
            }
        })
    }

    private fun bindFontGroup(widget: Widget) {
        if (supportsFontSize()) {
            // Only a stored size of 0 counts as normal; any other value shows as large, and the
            // listener writes back only 0 or 1.
            val fontId = if (widget.fontSize == 0) {
                R.id.fontGroupNormal
            } else {
                R.id.fontGroupLarge
            }

            // Checking before the listener is attached keeps the initial selection from sending a
            // report or writing to the view model.
            binding.fontGroup.check(fontId)
            binding.fontGroup.setOnCheckedChangeListener { _, checkedId ->
                WidgetNdsSender.sendFontGroup(widgetType)

                if (checkedId == R.id.fontGroupNormal) {
                    viewModel.setFontSize(0)
                } else {
                    viewModel.setFontSize(1)
                }
            }
        } else {
            // For unsupported types the row is hidden and no listener is attached, so the font
            // size is never changed here.
            binding.fontGroupRow.setVisible(false)
        }
    }

    private fun bindStyleGroup(widget: Widget) {
        // Any skin other than WHITE is shown as black, and choosing black then writes BLACK's id.
        val skinId =
            if (widget.skinId == WidgetSkin.WHITE.skinId) {
                R.id.styleGroupWhite
            } else {
                R.id.styleGroupBlack
            }

        binding.styleGroup.check(skinId)
        binding.styleGroup.setOnCheckedChangeListener { _, checkedId ->
            WidgetNdsSender.sendStyleGroup(widgetType)

            if (checkedId == R.id.styleGroupWhite) {
                viewModel.setSkinId(WidgetSkin.WHITE.skinId)
            } else {
                viewModel.setSkinId(WidgetSkin.BLACK.skinId)
            }
        }
    }

    private fun initViewModel() {
        // Scoped to the host activity, so every fragment of that activity that asks for this class
        // gets the same instance and the same pending edits.
        activity?.let {
            viewModel = ViewModelProvider(it).get(WidgetConfigurationViewModel::class.java)
        }
    }

    private fun bindAllViews() {
        // All three binders read this one snapshot, so they start from consistent values.
        val widget = viewModel.widget()
        bindStyleGroup(widget)
        bindFontGroup(widget)
        bindOpacitySeekBar(widget)
    }

    private fun supportsFontSize(): Boolean {
        val widgetType = WidgetType.of(getNonNullArguments().getInt(KEY_WIDGET_TYPE))
        // Only these four types offer a font size choice; every other type returns false.
        return when (widgetType) {
            WidgetType.MONTH,
            WidgetType.LIST,
            WidgetType.TIME_TABLE,
            WidgetType.TODO -> true
            else -> false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        widgetType = WidgetType.of(getNonNullArguments().getInt(KEY_WIDGET_TYPE))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWidgetStyleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before bindAllViews, which reads viewModel.
        initViewModel()
        bindAllViews()
    }

}
