/*
 * Passes long-press sticker selections to whoever observes them; list pages share it at activity
 * scope. selectSticker pushes a SelectedStickerInfo into a PublishProcessor, which replays
 * nothing, so only subscribers present at that moment receive it. getSelectionLiveData wraps the
 * processor with toLiveData, which stays subscribed only while the LiveData is active, and each
 * call returns a new LiveData.
 */
package com.nhn.android.calendar.feature.mobile.sticker.logic

import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import com.nhn.android.calendar.core.mobile.model.sticker.NeoStickerResponse
import com.nhn.android.calendar.legacy.ui.base.BaseViewModel
import io.reactivex.processors.PublishProcessor
import javax.inject.Inject

class StickerSelectionViewModel @Inject constructor() : BaseViewModel() {

    private val selections = PublishProcessor.create<SelectedStickerInfo>()

    fun getSelectionLiveData(): LiveData<SelectedStickerInfo> {
        return selections.toLiveData()
    }

    fun selectSticker(selectedSticker: NeoStickerResponse, categoryId: String?, selectedStickerPos: Int) {
        selections.onNext(SelectedStickerInfo(selectedSticker, categoryId, selectedStickerPos))
    }

    /**
     * As a data class, two selections with equal sticker, category and position are equal; the
     * fields are private and read through the getters below.
     */
    data class SelectedStickerInfo(
        private val sticker: NeoStickerResponse,
        private val categoryId: String?,
        private val selectedStickerPos: Int,
    ) {
        /**
         * @return 선택한 sticker category id
         */
        fun getCategoryId(): String? {
            return categoryId
        }

        /**
         * @return 선택한 sticker의 position
         */
        fun getStickerPosition(): Int {
            return selectedStickerPos
        }

        /**
         * @return 선택한 이모티콘 정보
         */
        fun getStickerData(): NeoStickerResponse {
            return sticker
        }
    }
}
