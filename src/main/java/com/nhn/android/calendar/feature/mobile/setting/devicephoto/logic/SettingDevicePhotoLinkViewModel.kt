/*
 * Exposes whether device photos are linked as a read-only StateFlow and forwards toggles to a use
 * case. The state starts false and is then copied from the use case's enabled flow, which is
 * collected for the ViewModel's lifetime.
 */
package com.nhn.android.calendar.feature.mobile.setting.devicephoto.logic

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nhn.android.calendar.core.mobile.domain.album.usecase.GetDevicePhotoLinkEnabledFlowUseCase
import com.nhn.android.calendar.core.mobile.domain.album.usecase.SetDevicePhotoLinkEnabledUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SettingDevicePhotoLinkViewModel @Inject constructor(
    getDevicePhotoLinkEnabledFlow: GetDevicePhotoLinkEnabledFlowUseCase,
    private val setLinkedUseCase: SetDevicePhotoLinkEnabledUseCase,
) : ViewModel() {

    private val linkedState = MutableStateFlow(false)
    private val linkedEnabledFlow: StateFlow<Boolean> = linkedState.asStateFlow()

    init {
        // Runs until viewModelScope is cancelled, so each emission, including ones caused by
        // setLinked, reaches linkedState.
        viewModelScope.launch {
            getDevicePhotoLinkEnabledFlow.observeEnabled().collect { linked ->
                linkedState.value = linked
            }
        }
    }

    fun getLinkedEnabledFlow(): StateFlow<Boolean> = linkedEnabledFlow

    /**
     * The use case's result is ignored here. The exposed state changes only if the observed
     * enabled flow emits the new value.
     */
    fun setLinked(isLinked: Boolean) {
        viewModelScope.launch {
            setLinkedUseCase(isLinked)
        }
    }
}
