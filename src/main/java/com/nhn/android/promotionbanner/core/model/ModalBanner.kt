package com.nhn.android.promotionbanner.core.model

/**
 * 모달 배너 정보 모델
 *
 * @property sequenceNum 배너/공지사항 일련번호
 * @property title 공지 제목
 * @property imageUrl 모달 배너 이미지 URL
 * @property backgroundImageUrl 모달 배경 이미지 URL
 * @property backgroundColor 모달 배경 색상
 * @property linkUrl 링크 URL
 * @property bannerBlockOption 배너 블록 옵션 이름 ([BannerBlockOption] 이름)
 */
data class ModalBanner(
    val sequenceNum: Long,
    val title: String,
    val imageUrl: String?,
    val backgroundImageUrl: String?,
    val backgroundColor: String?,
    val linkUrl: String,
    val bannerBlockOption: String,
) {
    companion object {
        /**
         * Sentinel for "no modal banner". Its empty bannerBlockOption resolves to NOT_USED.
         */
        @JvmField
        val EMPTY =
            ModalBanner(
                sequenceNum = -1L,
                title = "",
                imageUrl = "",
                backgroundImageUrl = "",
                backgroundColor = "",
                linkUrl = "",
                bannerBlockOption = "",
            )

        /**
         * Compares all fields, so only an exact copy of EMPTY counts as empty.
         */
        @JvmStatic
        fun isEmpty(modalBanner: ModalBanner): Boolean = modalBanner == EMPTY
    }
}
