/*
 * Lists the screens that open the image viewer, with flags for the album button and deletion.
 * moreMenus always includes DOWNLOAD and adds DELETE only when both allowsDelete and canDelete are
 * true. For example, DIARY with true gives [DOWNLOAD, DELETE], and CALENDAR_VIEW gives [DOWNLOAD].
 */
package com.nhn.android.calendar.feature.mobile.file.image.viewer.logic

enum class ImageViewerEntryPoint(
    val showsAlbumButton: Boolean,
    val allowsDelete: Boolean
) {
    CALENDAR_VIEW(true, false),
    SCHEDULE_DETAIL(false, true),
    DIARY(false, true);

    fun moreMenus(canDelete: Boolean): List<ImageViewerMoreMenu> {
        return buildList {
            add(ImageViewerMoreMenu.DOWNLOAD)
            if (allowsDelete && canDelete) {
                add(ImageViewerMoreMenu.DELETE)
            }
        }
    }

    companion object {
        private val DEFAULT = SCHEDULE_DETAIL

        fun getDefault(): ImageViewerEntryPoint {
            return DEFAULT
        }

        /**
         * 이름이 일치하는 진입점을 찾고, 없으면 기본값을 돌려준다.
         */
        fun fromName(name: String?): ImageViewerEntryPoint {
            // The match is exact and case-sensitive. A null or unknown name yields
            // SCHEDULE_DETAIL.
            return entries.firstOrNull { it.name == name } ?: getDefault()
        }
    }
}
