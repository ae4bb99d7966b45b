/*
 * Names the design system's drawable resource ids. Most of them are also grouped into two lists
 * that are built lazily on first read. The ids are read from R when the object is initialized, and
 * the lists hold those same Int values.
 */
package com.nhn.android.calendar.core.mobile.designsystem.icon

import com.nhn.android.calendar.core.mobile.designsystem.R

/**
 * Drawable ids of the design system's icons and images.
 */
object CalendarIcons {
    /**
     * Each value is an R.drawable id, so removing or renaming the drawable breaks compilation here
     * instead of failing at runtime.
     */
    val topbarCloseIcon: Int = R.drawable.btn_topbar_close
    val topbarCompleteIcon: Int = R.drawable.btn_topbar_complete
    val topbarMoreIcon: Int = R.drawable.btn_topbar_more
    val topbarAddFriendIcon: Int = R.drawable.btn_topbar_add_friend
    val layerCloseIcon: Int = R.drawable.ic_layer_close
    val listDeleteIcon: Int = R.drawable.ic_list_del
    val listEditIcon: Int = R.drawable.ic_list_edit
    val infoIcon: Int = R.drawable.ic_info
    val arrowRightIcon: Int = R.drawable.ic_arrow_right
    val menuSelectedIcon: Int = R.drawable.ic_menu_selected
    val checkIcon: Int = R.drawable.ic_check
    val tooltipCloseIcon: Int = R.drawable.ic_tooltip_close
    val addGroupIcon: Int = R.drawable.ic_add_group
    val addMemberIcon: Int = R.drawable.ic_add_member
    val masterIcon: Int = R.drawable.ic_master
    val snsFriendIcon: Int = R.drawable.ic_sns_friend
    val snsKakaoIcon: Int = R.drawable.ic_sns_kakao
    val snsLineIcon: Int = R.drawable.ic_sns_line
    val snsBandIcon: Int = R.drawable.ic_sns_band
    val snsCafeIcon: Int = R.drawable.ic_sns_cafe
    val snsBlogIcon: Int = R.drawable.ic_sns_blog
    val snsSmsIcon: Int = R.drawable.ic_sns_sms
    val snsUrlIcon: Int = R.drawable.ic_sns_url
    val snsMoreIcon: Int = R.drawable.ic_sns_more
    val depthInIcon: Int = R.drawable.ic_depth_in
    val sideCalSettingIcon: Int = R.drawable.ic_side_cal_setting
    val sideSettingIcon: Int = R.drawable.ic_side_setting
    val sideLayerGroupIcon: Int = R.drawable.ic_side_layer_group
    val sideLayerIndividualIcon: Int = R.drawable.ic_side_layer_individual
    val calShareIcon: Int = R.drawable.ic_cal_share
    val calPublicIcon: Int = R.drawable.ic_cal_public
    val popupCloseIcon: Int = R.drawable.btn_popup_close
    val weatherArrowIcon: Int = R.drawable.ic_weather_arrow
    val inputVoiceIcon: Int = R.drawable.ic_input_voice
    val inputKeyboardIcon: Int = R.drawable.ic_input_keyboard
    val cautionIcon: Int = R.drawable.ic_caution
    val aiSymbolIcon: Int = R.drawable.ic_ai_symbol
    val emptyAddImage: Int = R.drawable.pwe_image_empty_add
    val emptyErrorImage: Int = R.drawable.pwe_image_empty_error
    val emptyErrorNetworkImage: Int = R.drawable.pwe_image_empty_error_network
    val emptyCaseImage: Int = R.drawable.pwe_image_empty_case
    val fastScrollbarImage: Int = R.drawable.pwe_image_fast_scrollbar

    /**
     * Built on first read and reused after that. by lazy synchronizes the first build by default.
     * It holds 30 ids, and its order differs from the declaration order, for example addGroupIcon
     * comes fifth. checkIcon, snsUrlIcon, cautionIcon, aiSymbolIcon, emptyCaseImage and
     * fastScrollbarImage are in neither list.
     */
    val mainIcons: List<Int> by lazy {
        listOf(
            topbarCloseIcon,
            topbarCompleteIcon,
            topbarMoreIcon,
            topbarAddFriendIcon,
            addGroupIcon,
            layerCloseIcon,
            listDeleteIcon,
            listEditIcon,
            infoIcon,
            addMemberIcon,
            masterIcon,
            snsFriendIcon,
            snsKakaoIcon,
            snsLineIcon,
            snsBandIcon,
            snsCafeIcon,
            snsBlogIcon,
            snsSmsIcon,
            snsMoreIcon,
            depthInIcon,
            arrowRightIcon,
            menuSelectedIcon,
            tooltipCloseIcon,
            popupCloseIcon,
            weatherArrowIcon,
            inputVoiceIcon,
            inputKeyboardIcon,
            emptyAddImage,
            emptyErrorImage,
            emptyErrorNetworkImage,
        )
    }

    /**
     * Holds the six side* and cal* ids. Together with mainIcons, the two lists cover 36 of the 42
     * ids above.
     */
    val sideIcons: List<Int> by lazy {
        listOf(
            sideCalSettingIcon,
            sideSettingIcon,
            sideLayerGroupIcon,
            sideLayerIndividualIcon,
            calShareIcon,
            calPublicIcon,
        )
    }

    /**
     * Declared const, so the value 8 is copied into each caller at compile time, and changing it
     * requires recompiling those callers. Nothing in this object derives it from either list's
     * size.
     */
    const val iconCount: Int = 8
}
