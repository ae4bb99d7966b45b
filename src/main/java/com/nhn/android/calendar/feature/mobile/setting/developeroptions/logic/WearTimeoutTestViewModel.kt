package com.nhn.android.calendar.feature.mobile.setting.developeroptions.logic

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.nhn.android.calendar.core.mobile.datastore.DeveloperOptionPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class WearTimeoutTestViewModel(
    developerOptionPreferences: DeveloperOptionPreferences,
) : ViewModel() {

    private val preferences = developerOptionPreferences

    /**
     * The preference is read only once, at construction, so a change made to it elsewhere later
     * does not reach this flow.
     */
    private val mutableEnabledFlag = MutableStateFlow(preferences.getWearSyncTimeout())
    val enabledFlag : StateFlow<Boolean> = mutableEnabledFlag.asStateFlow()

    private val mutableTestFlag = MutableStateFlow(preferences.getWearTodoHabitTimeout())
    val testFlag: StateFlow<Boolean> = mutableTestFlag.asStateFlow()

    /**
     * This stores the value and then updates the flow. Setting the same value again causes no new
     * emission, because a StateFlow skips equal values.
     */
    fun setTestFlag(value: Boolean) {
        preferences.setWearTodoHabitTimeout(value)
        mutableTestFlag.value = value
    }

    fun setEnabledFlag(value: Boolean) {
        preferences.setWearSyncTimeout(value)
        mutableEnabledFlag.value = value
    }

    class Factory(
        private val developerOptionPreferences: DeveloperOptionPreferences,
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only this view model class, or a supertype of it, is accepted. Any other requested
            // class falls through to an IllegalArgumentException that has no message.
            if (modelClass.isAssignableFrom(WearTimeoutTestViewModel::class.java)) {
                return WearTimeoutTestViewModel(
                    developerOptionPreferences = developerOptionPreferences,
                ) as T
            }
            throw IllegalArgumentException()
        }
    }
}
