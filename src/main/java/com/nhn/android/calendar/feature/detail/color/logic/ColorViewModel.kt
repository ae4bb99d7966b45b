/*
 * Backs a color-picker screen: initialize loads the selectable category colors for a write type
 * and publishes them as a ColorLayoutState through LiveData. After that, onEvent turns UI events
 * into state copies, one-shot control events and calls to colorNdsSender. The list or palette view
 * choice is read from a preference and written back to it. initialize must run before anything
 * else: writeType is lateinit, and every state change copies the current value, so it stays null
 * until loading finishes. Opening the category setting sets a flag, so
 * reloadCategoryColorsIfNeedToDo refetches the colors once.
 */
package com.nhn.android.calendar.feature.detail.color.logic

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.common.usecase.getOrNull
import com.nhn.android.calendar.core.mobile.datastore.ColorSelectViewTypePreference
import com.nhn.android.calendar.core.mobile.domain.color.GetCategoryColorsForSelectionUseCase
import com.nhn.android.calendar.core.mobile.model.color.CategoryColor
import com.nhn.android.calendar.core.mobile.model.write.WriteType
import com.nhn.android.calendar.core.mobile.ui.theme.UiColor
import com.nhn.android.calendar.feature.detail.color.ui.ColorLayoutControlEvent
import com.nhn.android.calendar.feature.detail.color.ui.ColorLayoutEvent
import com.nhn.android.calendar.feature.detail.color.ui.ColorLayoutState
import com.nhn.android.calendar.feature.detail.color.ui.ColorNdsSender
import com.nhn.android.calendar.feature.detail.color.ui.ColorSwitchTapType
import com.nhn.android.calendar.legacy.ui.base.CoroutinesViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
internal class ColorViewModel @Inject constructor(
    private val colorSelectViewTypePreference: ColorSelectViewTypePreference,
    private val getCategoryColorsForSelectionUseCase: GetCategoryColorsForSelectionUseCase,
    private val colorNdsSender: ColorNdsSender,
) : CoroutinesViewModel() {

    val colorLayoutState = MutableLiveData<ColorLayoutState>()
    /**
     * Holds a pending navigation request; clearControlEvent sets it back to null, so a handled
     * event is not seen again.
     */
    val colorLayoutControlEvent = MutableLiveData<ColorLayoutControlEvent?>()

    /**
     * Set when the category setting is opened; reloadCategoryColorsIfNeedToDo resets it, so each
     * opening causes at most one refetch.
     */
    private var categorySettingChanged: Boolean = false
    /**
     * Assigned only in initialize; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var writeType: WriteType

    private fun changeColorSwitchTapType(type: ColorSwitchTapType) {
        // The state changes at once, but the preference write runs later in a coroutine;
        // NOT_INITIALIZED falls into the else branch and disables list form.
        colorLayoutState.value = colorLayoutState.value?.copy(
            colorSwitchTapType = type,
        )

        viewModelScope.launch {
            if (type == ColorSwitchTapType.LIST) {
                colorSelectViewTypePreference.enableListFormDisplay()
            } else {
                colorSelectViewTypePreference.disableListFormDisplay()
            }
        }
    }

    private fun updateSelectedColor(color: CategoryColor) {
        colorLayoutState.value = colorLayoutState.value?.copy(
            selectedCategoryColorId = color.colorId,
        )
    }

    private suspend fun getDefaultColorLayoutState(colorIndex: Int, uiColor: UiColor): ColorLayoutState {
        // The initial tab is only ever LIST or PALETTE, never NOT_INITIALIZED.
        val colorSwitchTapType = if (colorSelectViewTypePreference.isNeedToShowInListForm) {
            ColorSwitchTapType.LIST
        } else {
            ColorSwitchTapType.PALETTE
        }
        val selectedColorId = colorIndex
        val result = getCategoryColorsForSelectionUseCase(writeType)
        return when (result) {
            is Result.Success -> ColorLayoutState(
                uiColor = uiColor,
                categoryColors = result.data,
                selectedCategoryColorId = selectedColorId,
                colorSwitchTapType = colorSwitchTapType,
            )
            is Result.Error -> {
                // On failure the warning is logged and the screen still gets a state, with an
                // empty color list but the caller's uiColor and selection.
                Timber.w(result.exception)
                ColorLayoutState(
                    uiColor = uiColor,
                    categoryColors = emptyList(),
                    selectedCategoryColorId = selectedColorId,
                    colorSwitchTapType = colorSwitchTapType,
                )
            }
        }
    }

    private fun sendColorSelect(color: CategoryColor) {
        // Nothing is sent while the state or its tap type is null, for example before initialize's
        // load completes.
        colorLayoutState.value?.colorSwitchTapType?.let { type ->
            colorNdsSender.sendColorSelected(type, color)
        }
    }

    private fun navigateUp() {
        colorLayoutControlEvent.value = ColorLayoutControlEvent.NavigateUp
    }

    private fun showCategorySetting() {
        colorLayoutControlEvent.value = ColorLayoutControlEvent.ShowCategorySetting
    }

    private fun onListScrolled(type: ColorSwitchTapType) {
        when (type) {
            ColorSwitchTapType.LIST -> {
                // Only this tab's flag is set; the other tab's scroll flag keeps its value.
                colorLayoutState.value = colorLayoutState.value?.copy(listTypeScrolled = true)
            }
            ColorSwitchTapType.PALETTE -> {
                colorLayoutState.value = colorLayoutState.value?.copy(paletteTypeScrolled = true)
            }
            ColorSwitchTapType.NOT_INITIALIZED -> Unit
        }
    }

    fun clearControlEvent() {
        colorLayoutControlEvent.value = null
    }

    fun initialize(colorIndex: Int, uiColor: UiColor, writeType: WriteType) {
        this.writeType = writeType

        colorNdsSender.sendWriteType(writeType)

        // The state is assigned only after the use case returns, so initialize returns while
        // colorLayoutState is still unset.
        viewModelScope.launch {
            colorLayoutState.value = getDefaultColorLayoutState(colorIndex, uiColor)
        }
    }

    fun onEvent(event: ColorLayoutEvent) {
        when (event) {
            is ColorLayoutEvent.SwitchTapType -> {
                changeColorSwitchTapType(event.tapType)
                colorNdsSender.sendTabChange(event.tapType)
            }
            is ColorLayoutEvent.ColorSelect -> {
                // The selection is stored before NavigateUp is posted, and the send reads the tap
                // type from the state as it is now.
                updateSelectedColor(event.categoryColor)
                navigateUp()
                sendColorSelect(event.categoryColor)
            }
            is ColorLayoutEvent.ListScrolled -> {
                onListScrolled(event.tapType)
            }
            is ColorLayoutEvent.UpButtonClick -> {
                navigateUp()
                colorNdsSender.sendScreen()
            }
            is ColorLayoutEvent.SettingClick -> {
                showCategorySetting()
                // The next reloadCategoryColorsIfNeedToDo call then fetches the colors again,
                // since the setting may have changed them.
                categorySettingChanged = true
                colorNdsSender.sendPaletteOpen()
            }
        }
    }

    fun reloadCategoryColorsIfNeedToDo() {
        if (!categorySettingChanged) {
            return
        }
        // The flag is cleared before the coroutine starts, so a second call made meanwhile returns
        // early instead of fetching twice.
        categorySettingChanged = false

        viewModelScope.launch {
            // With no loaded state there is nothing to merge the new colors into, so the reload
            // stops and the value stays null.
            val state = colorLayoutState.value ?: run {
                colorLayoutState.value = null
                return@launch
            }

            // getOrNull yields null on an error result, so a failed fetch leaves the current color
            // list as it is.
            val categoryColors = getCategoryColorsForSelectionUseCase(writeType).getOrNull() ?: return@launch

            // Only the color list is replaced; the selected id, tab and scroll flags carry over
            // from the captured state.
            colorLayoutState.value = state.copy(
                categoryColors = categoryColors,
            )
        }
    }
}
