package com.nhn.android.promotionbanner.core.model

/**
 * 배너 정보 모델
 *
 * @property sequenceNum 배너/공지사항 일련번호
 * @property title 공지사항 제목
 * @property type 공지사항 타입
 * @property imageUrl 배너 이미지 URL
 * @property imageUrlForLightMode 배너 라이트 모드 이미지 URL
 * @property imageUrlForDarkMode 배너 다크 모드 이미지 URL
 * @property backgroundImageUrl 배경 이미지 URL
 * @property backgroundColor 배경 색상
 * @property buttonColor 버튼 색상
 * @property linkUrl 링크 URL
 * @property targetAppType 타겟 앱 타입
 * @property androidTargetVersionType 안드로이드 대상 버전 타입
 * @property androidTargetVersion 안드로이드 대상 버전
 * @property bannerBlockOption 배너 블록 옵션 이름 ([BannerBlockOption] 이름)
 * @property created 데이터 생성일
 */
data class Banner(
    val sequenceNum: Long,
    val title: String,
    val type: String?,
    val imageUrl: String?,
    val imageUrlForLightMode: String?,
    val imageUrlForDarkMode: String?,
    val backgroundImageUrl: String?,
    val backgroundColor: String?,
    val buttonColor: String?,
    val linkUrl: String,
    val targetAppType: String?,
    val androidTargetVersionType: String?,
    val androidTargetVersion: String?,
    val bannerBlockOption: String,
    val created: String?,
) {
    /**
     * EMPTY is a sentinel for "no banner". An empty bannerBlockOption matches no enum name, so
     * toBannerBlockOption() maps it to NOT_USED.
     */
    companion object {
        @JvmField
        val EMPTY =
            Banner(
                sequenceNum = -1L,
                title = "",
                type = null,
                imageUrl = "",
                imageUrlForLightMode = null,
                imageUrlForDarkMode = null,
                backgroundImageUrl = "",
                backgroundColor = "",
                buttonColor = null,
                linkUrl = "",
                targetAppType = null,
                androidTargetVersionType = null,
                androidTargetVersion = null,
                bannerBlockOption = "",
                created = null,
            )

        /**
         * Uses data-class equality over every field. A banner with sequenceNum -1 but any other
         * differing field is not empty. A banner equal to EMPTY in every field is treated as
         * empty.
         */
        @JvmStatic
        fun isEmpty(banner: Banner): Boolean = banner == EMPTY
    }
}
