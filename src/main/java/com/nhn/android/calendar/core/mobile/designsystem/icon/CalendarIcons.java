/*
 * Central table of drawable resource ids for the design system, exposed through one shared
 * instance with one getter per id. Each id is read from R.drawable into a private static field
 * when the class initializes, and each getter returns its field unchanged. Two lazily built lists
 * group ids for bulk use: getMainIcons yields thirty of them and getSideIcons six, each built on
 * first access and cached for later calls. Some ids appear in neither list and are reachable only
 * through their getters: checkIcon, snsUrlIcon, cautionIcon, aiSymbolIcon, emptyCaseImage and
 * fastScrollbarImage.
 */
package com.nhn.android.calendar.core.mobile.designsystem.icon;

import androidx.compose.runtime.internal.StabilityInferred;

import com.nhn.android.calendar.core.mobile.designsystem.R;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class CalendarIcons {

    /**
     * This is the only way for callers to reach the getters, since the constructor is private and
     * every getter is an instance method. The constructor reads no fields, so creating this object
     * before the id fields below are assigned causes no problem.
     */
    @NotNull
    public static final CalendarIcons instance = new CalendarIcons();

    /**
     * These are the top bar ids; all four are listed first in buildMainIcons, so they lead
     * getMainIcons in this order.
     */
    private static final int topbarCloseIcon = com.nhn.android.calendar.core.mobile.designsystem.R.drawable.btn_topbar_close;
    private static final int topbarCompleteIcon = R.drawable.btn_topbar_complete;
    private static final int topbarMoreIcon = R.drawable.btn_topbar_more;
    private static final int topbarAddFriendIcon = R.drawable.btn_topbar_add_friend;

    private static final int layerCloseIcon = R.drawable.ic_layer_close;
    private static final int listDeleteIcon = R.drawable.ic_list_del;
    private static final int listEditIcon = R.drawable.ic_list_edit;
    private static final int infoIcon = R.drawable.ic_info;
    private static final int arrowRightIcon = R.drawable.ic_arrow_right;
    private static final int menuSelectedIcon = R.drawable.ic_menu_selected;
    private static final int checkIcon = R.drawable.ic_check;
    private static final int tooltipCloseIcon = R.drawable.ic_tooltip_close;
    private static final int addGroupIcon = R.drawable.ic_add_group;
    private static final int addMemberIcon = R.drawable.ic_add_member;
    private static final int masterIcon = R.drawable.ic_master;
    private static final int snsFriendIcon = R.drawable.ic_sns_friend;
    private static final int snsKakaoIcon = R.drawable.ic_sns_kakao;
    private static final int snsLineIcon = R.drawable.ic_sns_line;
    private static final int snsBandIcon = R.drawable.ic_sns_band;
    private static final int snsCafeIcon = R.drawable.ic_sns_cafe;
    private static final int snsBlogIcon = R.drawable.ic_sns_blog;
    private static final int snsSmsIcon = R.drawable.ic_sns_sms;
    private static final int snsUrlIcon = R.drawable.ic_sns_url;
    private static final int snsMoreIcon = R.drawable.ic_sns_more;
    private static final int depthInIcon = R.drawable.ic_depth_in;

    /**
     * These are the side panel and calendar sharing ids; these six make up buildSideIcons and none
     * of them is in the main list.
     */
    private static final int sideCalSettingIcon = R.drawable.ic_side_cal_setting;
    private static final int sideSettingIcon = R.drawable.ic_side_setting;
    private static final int sideLayerGroupIcon = R.drawable.ic_side_layer_group;
    private static final int sideLayerIndividualIcon = R.drawable.ic_side_layer_individual;
    private static final int calShareIcon = R.drawable.ic_cal_share;
    private static final int calPublicIcon = R.drawable.ic_cal_public;

    private static final int popupCloseIcon = R.drawable.btn_popup_close;

    private static final int weatherArrowIcon = R.drawable.ic_weather_arrow;

    private static final int inputVoiceIcon = R.drawable.ic_input_voice;
    private static final int inputKeyboardIcon = R.drawable.ic_input_keyboard;

    /**
     * Neither of these two ids is in either lazy list, so changing them affects only code that
     * calls their getters.
     */
    private static final int cautionIcon = R.drawable.ic_caution;
    private static final int aiSymbolIcon = R.drawable.ic_ai_symbol;

    /**
     * These are the empty-state images; the first three go at the end of the main list, while
     * emptyCaseImage stays out of it.
     */
    private static final int emptyAddImage = com.nhn.android.calendar.core.mobile.designsystem.R.drawable.pwe_image_empty_add;
    private static final int emptyErrorImage = com.nhn.android.calendar.core.mobile.designsystem.R.drawable.pwe_image_empty_error;
    private static final int emptyErrorNetworkImage = com.nhn.android.calendar.core.mobile.designsystem.R.drawable.pwe_image_empty_error_network;
    private static final int emptyCaseImage = com.nhn.android.calendar.core.mobile.designsystem.R.drawable.pwe_image_empty_case;

    private static final int fastScrollbarImage = com.nhn.android.calendar.core.mobile.designsystem.R.drawable.pwe_image_fast_scrollbar;

    /**
     * Both lists use Kotlin's lazy in its default synchronized mode. The builder runs once on the
     * first getValue, even with concurrent callers, and the same List object is returned
     * afterwards.
     */
    private static final Lazy mainIcons = LazyKt.lazy(CalendarIcons::buildMainIcons);
    private static final Lazy sideIcons = LazyKt.lazy(CalendarIcons::buildSideIcons);

    /**
     * This is fixed at 8 by the static block rather than derived from either list, so adding or
     * removing entries in buildMainIcons or buildSideIcons leaves it unchanged.
     */
    public static final int iconCount;

    static {
        iconCount = 8;
    }

    private CalendarIcons() {
        // no-op
    }

    /**
     * Collects thirty ids in the order written here, which is the order callers of getMainIcons
     * see when they iterate. This order differs from the field declarations; for example,
     * addGroupIcon comes fifth, right after the top bar ids. It runs only through mainIcons.
     */
    private static List buildMainIcons() {
        List<Integer> list;
        list = CollectionsKt.O(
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
            emptyErrorNetworkImage
        );
        return list;
    }

    /**
     * Collects the six side ids in field declaration order for getSideIcons; it runs once through
     * sideIcons.
     */
    private static List buildSideIcons() {
        List<Integer> list;
        list = CollectionsKt.O(
            sideCalSettingIcon,
            sideSettingIcon,
            sideLayerGroupIcon,
            sideLayerIndividualIcon,
            calShareIcon,
            calPublicIcon
        );
        return list;
    }

    /**
     * Like every single-id getter below, returns the resource id stored at class initialization
     * without any lookup.
     */
    public final int getAddGroupIcon() {
        return addGroupIcon;
    }

    public final int getAddMemberIcon() {
        return addMemberIcon;
    }

    public final int getAiSymbolIcon() {
        return aiSymbolIcon;
    }

    /**
     * The first call triggers buildMainIcons through the Lazy, and each later call returns the
     * cached list; the raw Lazy value is cast to List.
     */
    @NotNull
    public final List<Integer> getMainIcons() {
        return (List) mainIcons.getValue();
    }

    public final int getArrowRightIcon() {
        return arrowRightIcon;
    }

    public final int getCalPublicIcon() {
        return calPublicIcon;
    }

    public final int getSideCalSettingIcon() {
        return sideCalSettingIcon;
    }

    public final int getCalShareIcon() {
        return calShareIcon;
    }

    public final int getCautionIcon() {
        return cautionIcon;
    }

    public final int getCheckIcon() {
        return checkIcon;
    }

    public final int getDepthInIcon() {
        return depthInIcon;
    }

    public final int getEmptyAddImage() {
        return emptyAddImage;
    }

    public final int getEmptyCaseImage() {
        return emptyCaseImage;
    }

    public final int getEmptyErrorImage() {
        return emptyErrorImage;
    }

    public final int getEmptyErrorNetworkImage() {
        return emptyErrorNetworkImage;
    }

    /**
     * fastScrollbarImage is in neither list, so code that iterates the lists never sees it.
     */
    public final int getFastScrollbarImage() {
        return fastScrollbarImage;
    }

    public final int getInfoIcon() {
        return infoIcon;
    }

    public final int getInputKeyboardIcon() {
        return inputKeyboardIcon;
    }

    public final int getInputVoiceIcon() {
        return inputVoiceIcon;
    }

    public final int getLayerCloseIcon() {
        return layerCloseIcon;
    }

    public final int getListDeleteIcon() {
        return listDeleteIcon;
    }

    public final int getListEditIcon() {
        return listEditIcon;
    }

    public final int getMasterIcon() {
        return masterIcon;
    }

    public final int getMenuSelectedIcon() {
        return menuSelectedIcon;
    }

    /**
     * Same pattern as getMainIcons, backed by sideIcons and buildSideIcons.
     */
    @NotNull
    public final List<Integer> getSideIcons() {
        return (List) sideIcons.getValue();
    }

    public final int getPopupCloseIcon() {
        return popupCloseIcon;
    }

    public final int getSideLayerGroupIcon() {
        return sideLayerGroupIcon;
    }

    public final int getSideLayerIndividualIcon() {
        return sideLayerIndividualIcon;
    }

    public final int getSideSettingIcon() {
        return sideSettingIcon;
    }

    public final int getSnsBandIcon() {
        return snsBandIcon;
    }

    public final int getSnsBlogIcon() {
        return snsBlogIcon;
    }

    public final int getSnsCafeIcon() {
        return snsCafeIcon;
    }

    public final int getSnsFriendIcon() {
        return snsFriendIcon;
    }

    public final int getSnsKakaoIcon() {
        return snsKakaoIcon;
    }

    public final int getSnsLineIcon() {
        return snsLineIcon;
    }

    public final int getSnsMoreIcon() {
        return snsMoreIcon;
    }

    public final int getSnsSmsIcon() {
        return snsSmsIcon;
    }

    /**
     * snsUrlIcon is the only sns id left out of the main list, so this getter is the one way to
     * reach it.
     */
    public final int getSnsUrlIcon() {
        return snsUrlIcon;
    }

    public final int getTooltipCloseIcon() {
        return tooltipCloseIcon;
    }

    public final int getTopbarAddFriendIcon() {
        return topbarAddFriendIcon;
    }

    public final int getTopbarCloseIcon() {
        return topbarCloseIcon;
    }

    public final int getTopbarCompleteIcon() {
        return topbarCompleteIcon;
    }

    public final int getTopbarMoreIcon() {
        return topbarMoreIcon;
    }

    public final int getWeatherArrowIcon() {
        return weatherArrowIcon;
    }
}
