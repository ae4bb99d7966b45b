/*
 * Drives the anniversary on/off row of the schedule detail screen: bindUiState shows or hides the
 * row, sets the switch's checked, enabled and tint state, and binds the switch to the view model's
 * boolean LiveData. Accessibility setup runs at construction and again whenever touch exploration
 * is turned on or off, listening only while the root is attached to a window. With touch
 * exploration on, the container stands in for the switch as one clickable, checkable node, and the
 * switch callback keeps its state description in step.
 */
package com.nhn.android.calendar.feature.detail.anniversary.ui

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.widget.Switch
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.ui.view.TintSwitchCompat
import com.nhn.android.calendar.databinding.LayoutDetailAnniversaryBinding
import com.nhn.android.calendar.feature.detail.anniversary.logic.AnniversaryViewModel
import com.nhn.android.calendar.feature.detail.base.ui.ScheduleDetailActivityDelegate
import com.nhn.android.calendar.feature.detail.views.ui.BaseDetailView
import com.nhn.android.calendar.legacy.ui.theme.AppThemeColorSupport

class AnniversaryView(
    activityDelegate: ScheduleDetailActivityDelegate,
) : BaseDetailView(activityDelegate) {

    /**
     * Taken from the activity delegate's binding, so the layout already exists when init below
     * reads it.
     */
    private val binding: LayoutDetailAnniversaryBinding = delegate.binding.anniversaryLayout
    private val anniversaryViewModel = obtainViewModel(AnniversaryViewModel::class.java)

    private val switchCheckState: Boolean get() = binding.anniversarySwitch.isChecked

    /**
     * Returns early when the switch already holds the value, so a repeated bind with the same
     * state leaves checked and the label's selected flag untouched; otherwise the name label's
     * selected state follows the switch.
     */
    private fun setSwitchChecked(newState: Boolean) {
        if (newState == switchCheckState) return

        binding.anniversarySwitch.isChecked = newState
        binding.anniversaryName.isSelected = newState
    }

    private fun bindSwitchListener() {
        bindSwitch(
            binding.anniversarySwitch,
            binding.anniversaryName,
            anniversaryViewModel.booleanLiveData,
        ) {
            // Only sets a state description on the container when accessibility and touch
            // exploration are both on, the same condition setupAccessibility uses to make the
            // container the switch's node.
            val announceSwitchState = {
                val accessibilityManager = binding.root.context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
                if (accessibilityManager?.isEnabled == true && accessibilityManager.isTouchExplorationEnabled) {
                    // Reads the switch after the change and uses the same Korean on and off labels
                    // as the node info below.
                    val state = if (switchCheckState) "켜짐" else "꺼짐"
                    ViewCompat.setStateDescription(binding.containerLayout, state)
                }
            }

            // Both branches announce first; the branch's last expression, an NdsEvents action
            // picked from the new value, is the lambda's result handed to bindSwitch.
            if (it) {
                announceSwitchState()
                NdsEvents.Action.ANNIVERSARY_ON
            } else {
                announceSwitchState()
                NdsEvents.Action.ANNIVERSARY_OFF
            }
        }
    }

    /**
     * Returns the switch itself after applying its enabled state and category tint.
     */
    fun bindUiState(uiState: AnniversaryUiState): TintSwitchCompat {
        binding.containerLayout.apply {
            visibility = when (uiState.isVisible) {
                true -> View.VISIBLE
                else -> View.GONE
            }
            isEnabled = uiState.isEnabled
        }

        setSwitchChecked(uiState.isChecked)
        bindSwitchListener()

        binding.anniversaryName.isEnabled = uiState.isEnabled
        // The tint comes from the category color resolved from uiState.colorId against the root
        // view.
        val uiColor = AppThemeColorSupport.getUiColor(binding.root, uiState.colorId, true)

        return binding.anniversarySwitch.apply {
            isEnabled = uiState.isEnabled
            setTintColor(uiColor.categoryColor)
        }
    }

    /**
     * Declared after binding and anniversaryViewModel, so both are initialized when the
     * accessibility setup reads them.
     */
    init {
        setupAccessibility()
        registerAccessibilityListener()
    }

    private fun registerAccessibilityListener() {
        val accessibilityManager = binding.root.context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager

        // Re-runs setupAccessibility so the row moves between the merged and the default mode as
        // touch exploration changes.
        val listener = AccessibilityManager.TouchExplorationStateChangeListener {
            setupAccessibility()
        }

        // The listener is added on attach and removed on detach, so the manager holds it only
        // while the view is in a window.
        binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                accessibilityManager?.addTouchExplorationStateChangeListener(listener)
            }

            override fun onViewDetachedFromWindow(v: View) {
                accessibilityManager?.removeTouchExplorationStateChangeListener(listener)
            }
        })
    }

    private fun setupAccessibility() {
        val accessibilityManager = binding.root.context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager

        if (accessibilityManager?.isEnabled == true && accessibilityManager.isTouchExplorationEnabled) {
            // With touch exploration, the whole row acts as a single switch
            binding.containerLayout.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            binding.containerLayout.isClickable = true
            binding.containerLayout.isFocusable = true

            binding.anniversaryIcon.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            binding.anniversaryName.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            binding.anniversarySwitch.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO

            // Taps on the container toggle the switch only while the row is enabled, a flag
            // bindUiState sets.
            binding.containerLayout.setOnClickListener {
                if (binding.containerLayout.isEnabled) binding.anniversarySwitch.toggle()
            }

            ViewCompat.setAccessibilityDelegate(binding.containerLayout, object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    // Reported as a checkable Switch with the name label's text and the switch's
                    // current checked state, so the node reads like the switch it hides.
                    info.setClassName(Switch::class.java.name)
                    info.setCheckable(true)
                    info.setChecked(binding.anniversarySwitch.isChecked)
                    info.setText(binding.anniversaryName.text)

                    val state = if (binding.anniversarySwitch.isChecked) "켜짐" else "꺼짐"
                    info.setStateDescription(state)
                }
            })
        } else {
            // Returns the container to default accessibility with no click handler and no custom
            // delegate.
            binding.containerLayout.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
            binding.containerLayout.isClickable = false
            binding.containerLayout.isFocusable = false
            binding.containerLayout.setOnClickListener(null)
            binding.containerLayout.accessibilityDelegate = null
        }
    }
}
