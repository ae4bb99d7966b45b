package com.nhn.android.calendar.feature.mobile.album.logic

import dagger.hilt.android.scopes.ActivityRetainedScoped
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * 업로드한 사진의 로컬 URI 맵. ActivityRetained 범위에서 같은 인스턴스를 공유한다.
 */
@ActivityRetainedScoped
class UploadedPhotoLocalUris @Inject constructor() {
    private val entriesState = MutableStateFlow(emptyMap<String, String>())
    val entries: StateFlow<Map<String, String>> = entriesState.asStateFlow()

    /** 주어진 항목을 기존 맵에 합친다. 비어 있으면 아무것도 하지 않는다. */
    fun putAll(entries: Map<String, String>) {
        if (entries.isEmpty()) return
        // On a key collision the new value wins. update retries if the state changes in between,
        // so no concurrent putAll is lost.
        entriesState.update { it + entries }
    }
}
