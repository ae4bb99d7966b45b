/*
 * Limits diary text to MAX_CONTENT_LENGTH characters by cutting off everything after that point.
 */
package com.nhn.android.calendar.core.mobile.domain.diary.usecase

import javax.inject.Inject

class ApplyDiaryContentLengthLimitUseCase @Inject constructor() {

    fun truncateContent(diaryContent: String): String {
        var trimmedContent = diaryContent
        // Length counts UTF-16 code units, so a 10,005-unit string keeps its first 10,000 units,
        // while shorter or empty input comes back unchanged.
        if (trimmedContent.length > MAX_CONTENT_LENGTH) {
            trimmedContent = trimmedContent.substring(0, MAX_CONTENT_LENGTH)
        }
        return trimmedContent
    }

    companion object {
        const val MAX_CONTENT_LENGTH = 10_000
    }
}
