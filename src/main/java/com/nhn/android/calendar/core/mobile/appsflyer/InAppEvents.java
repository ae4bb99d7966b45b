/*
 * Constants and helpers for in-app analytics events: event names, parameter keys and campaign
 * values. getCampaignParams matches free text against two keywords read from AppConfig, santa
 * first and then deco. A match yields a map with a single campaign_id entry; no match yields an
 * empty map. containsText is the shared check, and it treats null text or an empty keyword as no
 * match.
 */
package com.nhn.android.calendar.core.mobile.appsflyer;

import com.nhn.android.calendar.core.config.AppConfig;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InAppEvents {
    @NotNull
    public static final InAppEvents instance;
    @NotNull
    public static final String aiEventSubmit = "af_aievent_submit";
    @NotNull
    public static final String campaignIdKey = "campaign_id";
    @NotNull
    public static final String decoCampaign = "calendar_deco";
    @NotNull
    public static final String diarySubmit = "af_diary_submit";
    @NotNull
    public static final String eventSubmit = "af_event_submit";
    @NotNull
    public static final String googleAdd = "af_google_add";
    @NotNull
    public static final String habitSubmit = "af_habit_submit";
    @NotNull
    public static final String imgWidgetApply = "af_imgwidget_apply";
    @NotNull
    public static final String imgWidgetOpen = "af_imgwidget_open";
    @NotNull
    public static final String importAdd = "af_import_add";
    @NotNull
    public static final String login = "af_login";
    @NotNull
    public static final String noneValue = "none";
    @NotNull
    public static final String promoBannerClick = "af_promobanner_click";
    @NotNull
    public static final String santaCampaign = "calendar_santa";
    @NotNull
    public static final String sharedCalendarCreate = "af_sharedcal_create";
    @NotNull
    public static final String sideBannerClick = "af_sidebanner_click";
    @NotNull
    public static final String stickerApply = "af_sticker_apply";
    @NotNull
    public static final String stickerSelect = "af_sticker_select";
    @NotNull
    public static final String stickerTypeKey = "sticker_type";
    @NotNull
    public static final String symbolClick = "af_symbol_click";
    @NotNull
    public static final String taskSubmit = "af_task_submit";
    @NotNull
    public static final String themeApply = "af_theme_apply";
    @NotNull
    public static final String themeTypeKey = "theme_type";
    @NotNull
    public static final String widgetTypeKey = "widget_type";

    static {
        InAppEvents inAppEvents = new InAppEvents();
        instance = inAppEvents;
    }

    private InAppEvents() {
        super();
    }

    /**
     * False when text is null or the keyword is empty; otherwise the result of StringsKt.contains
     * decides.
     */
    private final boolean containsText(String text, String keyword) {
        boolean result;
        // The empty-keyword guard matters because any non-null text contains the empty string, so
        // without it an empty keyword would match everything. The match is case-sensitive
        // (ignoreCase false): with a keyword of "santa", the text "Santa sale" would not match.
        if (text != null && keyword.length() > 0 && StringsKt.contains(text, keyword, false)) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    @NotNull
    public final Map<String, Object> getCampaignParams(@Nullable String text) {
        // The keywords are read from AppConfig on each call and are not cached here.
        AppConfig appConfig = AppConfig.INSTANCE;
        // Santa is checked before deco, so text containing both keywords yields only the santa
        // campaign.
        if (this.containsText(text, appConfig.getSantaCampaignKeyword())) {
            return this.getSantaCampaignParams();
        } else if (this.containsText(text, appConfig.getDecoCampaignKeyword())) {
            // The value is the same literal as decoCampaign, stored under the campaignIdKey
            // literal.
            return MapsKt.mapOf(TuplesKt.to("campaign_id", "calendar_deco"));
        } else {
            // Reached when no keyword matched or the text was null; the result is an empty map,
            // never null.
            return MapsKt.emptyMap();
        }
    }

    @NotNull
    public final Map<String, Object> getSantaCampaignParams() {
        // A public entry that needs no text matching; its single entry uses the same key as the
        // deco branch.
        return MapsKt.mapOf(TuplesKt.to("campaign_id", "calendar_santa"));
    }
}
