/*
 * Holds typed references to the views of the fragment_setting_main layout, whose top view is a
 * ScrollView, so callers reach each of 88 descendant views without repeated lookups. An instance
 * can only come from bind, called either directly on an already inflated root or through the two
 * inflate methods, which inflate the layout and then call bind. bind looks each required id up
 * beneath the root in a fixed order, and either hands all 88 views to the private constructor or
 * throws, naming the first id it could not find. Every field is final, so a binding stays tied to
 * the one view tree it was built from.
 */
package com.nhn.android.calendar.feature.mobile.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.core.mobile.designsystem.component.common.CalendarSwitchViewWrapper;
import com.nhn.android.calendar.feature.mobile.setting.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every public field is
 * final and non-null once construction succeeds, because bind refuses to construct while any
 * lookup has failed.
 */
public final class FragmentSettingMainBinding implements ViewBinding {
    /**
     * The exact view object passed to bind, cast to ScrollView. It is private and exposed only
     * through getRoot, which narrows ViewBinding's View return type to ScrollView.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView aiRecommendationOnOff;

    /**
     * Found under R.id.alarm_on_off, the second id checked. Its name pairs with labelAlarm and
     * rowAlarm, but bind finds each of the three independently by its own id, so the binding
     * itself does not relate them to one another.
     */
    @NonNull
    public final TextView alarmOnOff;

    /**
     * Declared as plain View, so callers get only View methods, and the lookup in bind can fail
     * only on absence, never on the class of the view found under R.id.appearance_line.
     */
    @NonNull
    public final View appearanceLine;

    /**
     * Found under R.id.blue_saturday_label. Its name ends in Label instead of starting with label,
     * unlike most text fields here; bind, the constructor and the field all use the spelling
     * exactly as it stands.
     */
    @NonNull
    public final TextView blueSaturdayLabel;

    /**
     * Declared as plain View like appearanceLine, so any view class under R.id.calendar_line is
     * accepted.
     */
    @NonNull
    public final View calendarLine;

    /**
     * Found under R.id.device_photo_link_on_off, checked sixth in bind.
     */
    @NonNull
    public final TextView devicePhotoLinkOnOff;

    /**
     * Plain View, found under R.id.general_line; as with the other line fields, only a missing id
     * can make its lookup fail.
     */
    @NonNull
    public final View generalLine;

    /**
     * Plain View, found under R.id.info_line, the last of the four plain View fields in bind's
     * order.
     */
    @NonNull
    public final View infoLine;

    /**
     * First of the TextView fields whose names start with label; each is read from the id spelled
     * the same way in snake case, e.g. labelAiRecommendation from R.id.label_ai_recommendation.
     */
    @NonNull
    public final TextView labelAiRecommendation;

    /**
     * Found under R.id.label_alarm, the tenth lookup in bind; it is the worked example in bind's
     * comment.
     */
    @NonNull
    public final TextView labelAlarm;

    @NonNull
    public final TextView labelAppearance;

    @NonNull
    public final TextView labelCalendar;

    @NonNull
    public final TextView labelDayViewPhotoVisible;

    @NonNull
    public final TextView labelDevicePhotoLink;

    @NonNull
    public final TextView labelDisplayTime;

    @NonNull
    public final TextView labelDualViewModeOnOff;

    @NonNull
    public final TextView labelGeneral;

    @NonNull
    public final TextView labelHabitCompleted;

    @NonNull
    public final TextView labelLocationInformAgree;

    @NonNull
    public final TextView labelLock;

    @NonNull
    public final TextView labelMonthFontSize;

    @NonNull
    public final TextView labelMonthScrollType;

    @NonNull
    public final TextView labelScheduleCompleted;

    @NonNull
    public final TextView labelSettingInfo;

    @NonNull
    public final TextView labelStartWeek;

    @NonNull
    public final TextView labelSync;

    @NonNull
    public final TextView labelSyncPeriod;

    @NonNull
    public final TextView labelTheme;

    @NonNull
    public final TextView labelTimezoneFix;

    @NonNull
    public final TextView labelTodayBriefing;

    /**
     * A ConstraintLayout Guideline found under R.id.left_guide_line; if a view of another class
     * carries that id, bind throws ClassCastException at the assignment instead of the
     * missing-view exception.
     */
    @NonNull
    public final Guideline leftGuideLine;

    /**
     * Found under R.id.passcode_on_off; like the other on_off text fields it is a TextView, so
     * bind accepts any TextView subclass under that id.
     */
    @NonNull
    public final TextView passcodeOnOff;

    /**
     * Found under R.id.recommend_event_label. Like blueSaturdayLabel, the name keeps Label as a
     * suffix, and the constructor parameter uses the same spelling.
     */
    @NonNull
    public final TextView recommendEventLabel;

    /**
     * The second Guideline, found under R.id.right_guide_line, with the same class check on lookup
     * as leftGuideLine.
     */
    @NonNull
    public final Guideline rightGuideLine;

    /**
     * First of the 25 LinearLayout fields whose names start with row. Each is looked up by its own
     * id, so a view of another class under that id makes bind throw ClassCastException, not the
     * NullPointerException used for absence.
     */
    @NonNull
    public final LinearLayout rowAccountAdd;

    @NonNull
    public final LinearLayout rowAiRecommendation;

    @NonNull
    public final LinearLayout rowAlarm;

    @NonNull
    public final LinearLayout rowBlueSaturday;

    @NonNull
    public final LinearLayout rowCategoryColor;

    @NonNull
    public final LinearLayout rowDayViewPhotoVisible;

    @NonNull
    public final LinearLayout rowDevicePhotoLink;

    @NonNull
    public final LinearLayout rowDisplayTime;

    @NonNull
    public final LinearLayout rowDualViewModeOnOff;

    @NonNull
    public final LinearLayout rowHabitCompleted;

    @NonNull
    public final LinearLayout rowLegalAgreement;

    @NonNull
    public final LinearLayout rowLocationInformAgree;

    @NonNull
    public final LinearLayout rowLock;

    @NonNull
    public final LinearLayout rowMonthFontSize;

    @NonNull
    public final LinearLayout rowMonthScrollType;

    @NonNull
    public final LinearLayout rowRecommendEvent;

    @NonNull
    public final LinearLayout rowScheduleCompleted;

    @NonNull
    public final LinearLayout rowSettingInfo;

    @NonNull
    public final LinearLayout rowStartWeek;

    @NonNull
    public final LinearLayout rowSticker;

    @NonNull
    public final LinearLayout rowSync;

    @NonNull
    public final LinearLayout rowSyncPeriod;

    @NonNull
    public final LinearLayout rowTheme;

    @NonNull
    public final LinearLayout rowTimezoneFix;

    @NonNull
    public final LinearLayout rowTodayBriefing;

    /**
     * First of the setting-prefixed fields, found under R.id.setting_account_add. These fields mix
     * TextView, CalendarSwitchViewWrapper, ConstraintLayout, ProgressBar, ImageView and
     * FrameLayout types, each checked by the cast in bind.
     */
    @NonNull
    public final TextView settingAccountAdd;

    /**
     * Typed as CalendarSwitchViewWrapper; bind casts whatever view sits under
     * R.id.setting_blue_saturday to that class, so the layout must hold an instance of it or a
     * subclass there.
     */
    @NonNull
    public final CalendarSwitchViewWrapper settingBlueSaturday;

    @NonNull
    public final TextView settingCategoryColor;

    @NonNull
    public final TextView settingCustomerService;

    @NonNull
    public final CalendarSwitchViewWrapper settingDayViewPhotoVisible;

    /**
     * Bound like every other field: bind throws if R.id.setting_developer_options is absent from
     * the inflated tree. A view that is merely hidden is still found by id, so it only needs to
     * exist in the layout, not be visible.
     */
    @NonNull
    public final TextView settingDeveloperOptions;

    @NonNull
    public final TextView settingDisplayTime;

    @NonNull
    public final CalendarSwitchViewWrapper settingDualViewModeOnOff;

    @NonNull
    public final CalendarSwitchViewWrapper settingHabitCompleted;

    /**
     * A ConstraintLayout found beneath the ScrollView root by R.id.setting_layout; it is a
     * different object from rootView, reached by id lookup rather than being the root itself.
     */
    @NonNull
    public final ConstraintLayout settingLayout;

    @NonNull
    public final TextView settingLegalAgreement;

    @NonNull
    public final CalendarSwitchViewWrapper settingLocationInformAgree;

    @NonNull
    public final TextView settingLoginInfo;

    @NonNull
    public final TextView settingMonthFontSize;

    @NonNull
    public final CalendarSwitchViewWrapper settingMonthViewHorizontalScroll;

    @NonNull
    public final TextView settingNotice;

    @NonNull
    public final CalendarSwitchViewWrapper settingRecommendEvent;

    @NonNull
    public final CalendarSwitchViewWrapper settingScheduleCompleted;

    @NonNull
    public final TextView settingSettingInfo;

    @NonNull
    public final TextView settingStartWeek;

    @NonNull
    public final TextView settingSticker;

    @NonNull
    public final TextView settingSync;

    @NonNull
    public final TextView settingSyncPeriod;

    /**
     * The only ProgressBar field, found under R.id.setting_sync_progress.
     */
    @NonNull
    public final ProgressBar settingSyncProgress;

    /**
     * The only ImageView field, found under R.id.setting_sync_progress_image.
     */
    @NonNull
    public final ImageView settingSyncProgressImage;

    /**
     * The only FrameLayout field, found under R.id.setting_sync_progress_layout.
     */
    @NonNull
    public final FrameLayout settingSyncProgressLayout;

    @NonNull
    public final TextView settingTheme;

    @NonNull
    public final CalendarSwitchViewWrapper settingTodayBriefing;

    /**
     * Last field and last constructor parameter. It is also the last id bind checks, so a missing
     * timezone_fix_on_off is reported only when all 87 earlier lookups succeeded.
     */
    @NonNull
    public final TextView timezoneFixOnOff;

    /**
     * Private, so instances come only from bind. It takes the root plus 88 views by position. Many
     * parameters share the TextView or LinearLayout type, so swapping two arguments in bind's call
     * would still compile but put the wrong view in a field; the parameter order, the assignments
     * below and bind's argument list must stay aligned.
     */
    private FragmentSettingMainBinding(@NonNull ScrollView rootView, @NonNull TextView aiRecommendationOnOff,
            @NonNull TextView alarmOnOff, @NonNull View appearanceLine, @NonNull TextView blueSaturdayLabel,
            @NonNull View calendarLine, @NonNull TextView devicePhotoLinkOnOff, @NonNull View generalLine,
            @NonNull View infoLine, @NonNull TextView labelAiRecommendation, @NonNull TextView labelAlarm,
            @NonNull TextView labelAppearance, @NonNull TextView labelCalendar,
            @NonNull TextView labelDayViewPhotoVisible, @NonNull TextView labelDevicePhotoLink,
            @NonNull TextView labelDisplayTime, @NonNull TextView labelDualViewModeOnOff,
            @NonNull TextView labelGeneral, @NonNull TextView labelHabitCompleted,
            @NonNull TextView labelLocationInformAgree, @NonNull TextView labelLock,
            @NonNull TextView labelMonthFontSize, @NonNull TextView labelMonthScrollType,
            @NonNull TextView labelScheduleCompleted, @NonNull TextView labelSettingInfo,
            @NonNull TextView labelStartWeek, @NonNull TextView labelSync, @NonNull TextView labelSyncPeriod,
            @NonNull TextView labelTheme, @NonNull TextView labelTimezoneFix, @NonNull TextView labelTodayBriefing,
            @NonNull Guideline leftGuideLine, @NonNull TextView passcodeOnOff,
            @NonNull TextView recommendEventLabel, @NonNull Guideline rightGuideLine,
            @NonNull LinearLayout rowAccountAdd, @NonNull LinearLayout rowAiRecommendation,
            @NonNull LinearLayout rowAlarm, @NonNull LinearLayout rowBlueSaturday,
            @NonNull LinearLayout rowCategoryColor, @NonNull LinearLayout rowDayViewPhotoVisible,
            @NonNull LinearLayout rowDevicePhotoLink, @NonNull LinearLayout rowDisplayTime,
            @NonNull LinearLayout rowDualViewModeOnOff, @NonNull LinearLayout rowHabitCompleted,
            @NonNull LinearLayout rowLegalAgreement, @NonNull LinearLayout rowLocationInformAgree,
            @NonNull LinearLayout rowLock, @NonNull LinearLayout rowMonthFontSize,
            @NonNull LinearLayout rowMonthScrollType, @NonNull LinearLayout rowRecommendEvent,
            @NonNull LinearLayout rowScheduleCompleted, @NonNull LinearLayout rowSettingInfo,
            @NonNull LinearLayout rowStartWeek, @NonNull LinearLayout rowSticker, @NonNull LinearLayout rowSync,
            @NonNull LinearLayout rowSyncPeriod, @NonNull LinearLayout rowTheme,
            @NonNull LinearLayout rowTimezoneFix, @NonNull LinearLayout rowTodayBriefing,
            @NonNull TextView settingAccountAdd, @NonNull CalendarSwitchViewWrapper settingBlueSaturday,
            @NonNull TextView settingCategoryColor, @NonNull TextView settingCustomerService,
            @NonNull CalendarSwitchViewWrapper settingDayViewPhotoVisible,
            @NonNull TextView settingDeveloperOptions, @NonNull TextView settingDisplayTime,
            @NonNull CalendarSwitchViewWrapper settingDualViewModeOnOff,
            @NonNull CalendarSwitchViewWrapper settingHabitCompleted, @NonNull ConstraintLayout settingLayout,
            @NonNull TextView settingLegalAgreement,
            @NonNull CalendarSwitchViewWrapper settingLocationInformAgree,
            @NonNull TextView settingLoginInfo, @NonNull TextView settingMonthFontSize,
            @NonNull CalendarSwitchViewWrapper settingMonthViewHorizontalScroll,
            @NonNull TextView settingNotice, @NonNull CalendarSwitchViewWrapper settingRecommendEvent,
            @NonNull CalendarSwitchViewWrapper settingScheduleCompleted,
            @NonNull TextView settingSettingInfo, @NonNull TextView settingStartWeek,
            @NonNull TextView settingSticker, @NonNull TextView settingSync,
            @NonNull TextView settingSyncPeriod, @NonNull ProgressBar settingSyncProgress,
            @NonNull ImageView settingSyncProgressImage,
            @NonNull FrameLayout settingSyncProgressLayout, @NonNull TextView settingTheme,
            @NonNull CalendarSwitchViewWrapper settingTodayBriefing,
            @NonNull TextView timezoneFixOnOff) {
        // Stores the root first. The rest of the body copies each argument into the field of the
        // same name and does no checking of its own, relying on bind having rejected nulls.
        this.rootView = rootView;
        this.aiRecommendationOnOff = aiRecommendationOnOff;
        this.alarmOnOff = alarmOnOff;
        this.appearanceLine = appearanceLine;
        this.blueSaturdayLabel = blueSaturdayLabel;
        this.calendarLine = calendarLine;
        this.devicePhotoLinkOnOff = devicePhotoLinkOnOff;
        this.generalLine = generalLine;
        this.infoLine = infoLine;
        this.labelAiRecommendation = labelAiRecommendation;
        this.labelAlarm = labelAlarm;
        this.labelAppearance = labelAppearance;
        this.labelCalendar = labelCalendar;
        this.labelDayViewPhotoVisible = labelDayViewPhotoVisible;
        this.labelDevicePhotoLink = labelDevicePhotoLink;
        this.labelDisplayTime = labelDisplayTime;
        this.labelDualViewModeOnOff = labelDualViewModeOnOff;
        this.labelGeneral = labelGeneral;
        this.labelHabitCompleted = labelHabitCompleted;
        this.labelLocationInformAgree = labelLocationInformAgree;
        this.labelLock = labelLock;
        this.labelMonthFontSize = labelMonthFontSize;
        this.labelMonthScrollType = labelMonthScrollType;
        this.labelScheduleCompleted = labelScheduleCompleted;
        this.labelSettingInfo = labelSettingInfo;
        this.labelStartWeek = labelStartWeek;
        this.labelSync = labelSync;
        this.labelSyncPeriod = labelSyncPeriod;
        this.labelTheme = labelTheme;
        this.labelTimezoneFix = labelTimezoneFix;
        this.labelTodayBriefing = labelTodayBriefing;
        this.leftGuideLine = leftGuideLine;
        this.passcodeOnOff = passcodeOnOff;
        this.recommendEventLabel = recommendEventLabel;
        this.rightGuideLine = rightGuideLine;
        this.rowAccountAdd = rowAccountAdd;
        this.rowAiRecommendation = rowAiRecommendation;
        this.rowAlarm = rowAlarm;
        this.rowBlueSaturday = rowBlueSaturday;
        this.rowCategoryColor = rowCategoryColor;
        this.rowDayViewPhotoVisible = rowDayViewPhotoVisible;
        this.rowDevicePhotoLink = rowDevicePhotoLink;
        this.rowDisplayTime = rowDisplayTime;
        this.rowDualViewModeOnOff = rowDualViewModeOnOff;
        this.rowHabitCompleted = rowHabitCompleted;
        this.rowLegalAgreement = rowLegalAgreement;
        this.rowLocationInformAgree = rowLocationInformAgree;
        this.rowLock = rowLock;
        this.rowMonthFontSize = rowMonthFontSize;
        this.rowMonthScrollType = rowMonthScrollType;
        this.rowRecommendEvent = rowRecommendEvent;
        this.rowScheduleCompleted = rowScheduleCompleted;
        this.rowSettingInfo = rowSettingInfo;
        this.rowStartWeek = rowStartWeek;
        this.rowSticker = rowSticker;
        this.rowSync = rowSync;
        this.rowSyncPeriod = rowSyncPeriod;
        this.rowTheme = rowTheme;
        this.rowTimezoneFix = rowTimezoneFix;
        this.rowTodayBriefing = rowTodayBriefing;
        this.settingAccountAdd = settingAccountAdd;
        this.settingBlueSaturday = settingBlueSaturday;
        this.settingCategoryColor = settingCategoryColor;
        this.settingCustomerService = settingCustomerService;
        this.settingDayViewPhotoVisible = settingDayViewPhotoVisible;
        this.settingDeveloperOptions = settingDeveloperOptions;
        this.settingDisplayTime = settingDisplayTime;
        this.settingDualViewModeOnOff = settingDualViewModeOnOff;
        this.settingHabitCompleted = settingHabitCompleted;
        this.settingLayout = settingLayout;
        this.settingLegalAgreement = settingLegalAgreement;
        this.settingLocationInformAgree = settingLocationInformAgree;
        this.settingLoginInfo = settingLoginInfo;
        this.settingMonthFontSize = settingMonthFontSize;
        this.settingMonthViewHorizontalScroll = settingMonthViewHorizontalScroll;
        this.settingNotice = settingNotice;
        this.settingRecommendEvent = settingRecommendEvent;
        this.settingScheduleCompleted = settingScheduleCompleted;
        this.settingSettingInfo = settingSettingInfo;
        this.settingStartWeek = settingStartWeek;
        this.settingSticker = settingSticker;
        this.settingSync = settingSync;
        this.settingSyncPeriod = settingSyncPeriod;
        this.settingSyncProgress = settingSyncProgress;
        this.settingSyncProgressImage = settingSyncProgressImage;
        this.settingSyncProgressLayout = settingSyncProgressLayout;
        this.settingTheme = settingTheme;
        this.settingTodayBriefing = settingTodayBriefing;
        // Final assignment; after this the binding never changes which views it refers to.
        this.timezoneFixOnOff = timezoneFixOnOff;
    }

    /**
     * Satisfies ViewBinding with a covariant ScrollView return, so callers need no cast to use
     * scroll-specific methods.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        // Returns the same object bind received, so after bind(view) getRoot() is view itself;
        // through the inflate methods it is the layout's top view, never the parent.
        return rootView;
    }

    /**
     * Looks up 88 ids in turn with ViewBindings.findChildViewById, searching beneath the given
     * view, and stops at the first null. Only when every lookup succeeds does it cast the root to
     * ScrollView and construct. Example: if R.id.label_alarm is absent but the nine ids before it
     * exist, control leaves the block after the tenth lookup with id equal to R.id.label_alarm,
     * and the exception names that id.
     */
    @NonNull
    public static FragmentSettingMainBinding bind(@NonNull View view) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // The labeled block gives every failed lookup one shared exit to the error path after it;
        // the return at its end is reached only when no break ran.
        missingId: {
            // id is reassigned just before each lookup so that at a break it holds exactly the id
            // that failed; moving an assignment after its lookup would report the previous id
            // instead.
            id = R.id.ai_recommendation_on_off;
            // findChildViewById is generic, so assigning its result to a TextView local carries a
            // cast; a view of another class under this id throws ClassCastException here rather
            // than reaching the null check.
            TextView aiRecommendationOnOff = ViewBindings.findChildViewById(view, id);
            if (aiRecommendationOnOff == null) {
                // Breaking out skips every remaining lookup and the constructor call, so later ids
                // are never examined and no partly filled binding is ever created.
                break missingId;
            }

            id = R.id.alarm_on_off;
            TextView alarmOnOff = ViewBindings.findChildViewById(view, id);
            if (alarmOnOff == null) {
                break missingId;
            }

            id = R.id.appearance_line;
            // A plain View local, so no class check applies to this lookup; only a null result can
            // fail it.
            View appearanceLine = ViewBindings.findChildViewById(view, id);
            if (appearanceLine == null) {
                break missingId;
            }

            id = R.id.blue_saturday_label;
            TextView blueSaturdayLabel = ViewBindings.findChildViewById(view, id);
            if (blueSaturdayLabel == null) {
                break missingId;
            }

            id = R.id.calendar_line;
            View calendarLine = ViewBindings.findChildViewById(view, id);
            if (calendarLine == null) {
                break missingId;
            }

            id = R.id.device_photo_link_on_off;
            TextView devicePhotoLinkOnOff = ViewBindings.findChildViewById(view, id);
            if (devicePhotoLinkOnOff == null) {
                break missingId;
            }

            id = R.id.general_line;
            View generalLine = ViewBindings.findChildViewById(view, id);
            if (generalLine == null) {
                break missingId;
            }

            id = R.id.info_line;
            View infoLine = ViewBindings.findChildViewById(view, id);
            if (infoLine == null) {
                break missingId;
            }

            id = R.id.label_ai_recommendation;
            TextView labelAiRecommendation = ViewBindings.findChildViewById(view, id);
            if (labelAiRecommendation == null) {
                break missingId;
            }

            id = R.id.label_alarm;
            TextView labelAlarm = ViewBindings.findChildViewById(view, id);
            if (labelAlarm == null) {
                break missingId;
            }

            id = R.id.label_appearance;
            TextView labelAppearance = ViewBindings.findChildViewById(view, id);
            if (labelAppearance == null) {
                break missingId;
            }

            id = R.id.label_calendar;
            TextView labelCalendar = ViewBindings.findChildViewById(view, id);
            if (labelCalendar == null) {
                break missingId;
            }

            id = R.id.label_day_view_photo_visible;
            TextView labelDayViewPhotoVisible = ViewBindings.findChildViewById(view, id);
            if (labelDayViewPhotoVisible == null) {
                break missingId;
            }

            id = R.id.label_device_photo_link;
            TextView labelDevicePhotoLink = ViewBindings.findChildViewById(view, id);
            if (labelDevicePhotoLink == null) {
                break missingId;
            }

            id = R.id.label_display_time;
            TextView labelDisplayTime = ViewBindings.findChildViewById(view, id);
            if (labelDisplayTime == null) {
                break missingId;
            }

            id = R.id.label_dual_view_mode_on_off;
            TextView labelDualViewModeOnOff = ViewBindings.findChildViewById(view, id);
            if (labelDualViewModeOnOff == null) {
                break missingId;
            }

            id = R.id.label_general;
            TextView labelGeneral = ViewBindings.findChildViewById(view, id);
            if (labelGeneral == null) {
                break missingId;
            }

            id = R.id.label_habit_completed;
            TextView labelHabitCompleted = ViewBindings.findChildViewById(view, id);
            if (labelHabitCompleted == null) {
                break missingId;
            }

            id = R.id.label_location_inform_agree;
            TextView labelLocationInformAgree = ViewBindings.findChildViewById(view, id);
            if (labelLocationInformAgree == null) {
                break missingId;
            }

            id = R.id.label_lock;
            TextView labelLock = ViewBindings.findChildViewById(view, id);
            if (labelLock == null) {
                break missingId;
            }

            id = R.id.label_month_font_size;
            TextView labelMonthFontSize = ViewBindings.findChildViewById(view, id);
            if (labelMonthFontSize == null) {
                break missingId;
            }

            id = R.id.label_month_scroll_type;
            TextView labelMonthScrollType = ViewBindings.findChildViewById(view, id);
            if (labelMonthScrollType == null) {
                break missingId;
            }

            id = R.id.label_schedule_completed;
            TextView labelScheduleCompleted = ViewBindings.findChildViewById(view, id);
            if (labelScheduleCompleted == null) {
                break missingId;
            }

            id = R.id.label_setting_info;
            TextView labelSettingInfo = ViewBindings.findChildViewById(view, id);
            if (labelSettingInfo == null) {
                break missingId;
            }

            id = R.id.label_start_week;
            TextView labelStartWeek = ViewBindings.findChildViewById(view, id);
            if (labelStartWeek == null) {
                break missingId;
            }

            id = R.id.label_sync;
            TextView labelSync = ViewBindings.findChildViewById(view, id);
            if (labelSync == null) {
                break missingId;
            }

            id = R.id.label_sync_period;
            TextView labelSyncPeriod = ViewBindings.findChildViewById(view, id);
            if (labelSyncPeriod == null) {
                break missingId;
            }

            id = R.id.label_theme;
            TextView labelTheme = ViewBindings.findChildViewById(view, id);
            if (labelTheme == null) {
                break missingId;
            }

            id = R.id.label_timezone_fix;
            TextView labelTimezoneFix = ViewBindings.findChildViewById(view, id);
            if (labelTimezoneFix == null) {
                break missingId;
            }

            id = R.id.label_today_briefing;
            TextView labelTodayBriefing = ViewBindings.findChildViewById(view, id);
            if (labelTodayBriefing == null) {
                break missingId;
            }

            id = R.id.left_guide_line;
            // The local's Guideline type makes this lookup fail with ClassCastException if
            // R.id.left_guide_line names a view of another class.
            Guideline leftGuideLine = ViewBindings.findChildViewById(view, id);
            if (leftGuideLine == null) {
                break missingId;
            }

            id = R.id.passcode_on_off;
            TextView passcodeOnOff = ViewBindings.findChildViewById(view, id);
            if (passcodeOnOff == null) {
                break missingId;
            }

            id = R.id.recommend_event_label;
            TextView recommendEventLabel = ViewBindings.findChildViewById(view, id);
            if (recommendEventLabel == null) {
                break missingId;
            }

            id = R.id.right_guide_line;
            Guideline rightGuideLine = ViewBindings.findChildViewById(view, id);
            if (rightGuideLine == null) {
                break missingId;
            }

            id = R.id.row_account_add;
            // First LinearLayout lookup; from here the next 25 lookups all target row-prefixed
            // ids.
            LinearLayout rowAccountAdd = ViewBindings.findChildViewById(view, id);
            if (rowAccountAdd == null) {
                break missingId;
            }

            id = R.id.row_ai_recommendation;
            LinearLayout rowAiRecommendation = ViewBindings.findChildViewById(view, id);
            if (rowAiRecommendation == null) {
                break missingId;
            }

            id = R.id.row_alarm;
            LinearLayout rowAlarm = ViewBindings.findChildViewById(view, id);
            if (rowAlarm == null) {
                break missingId;
            }

            id = R.id.row_blue_saturday;
            LinearLayout rowBlueSaturday = ViewBindings.findChildViewById(view, id);
            if (rowBlueSaturday == null) {
                break missingId;
            }

            id = R.id.row_category_color;
            LinearLayout rowCategoryColor = ViewBindings.findChildViewById(view, id);
            if (rowCategoryColor == null) {
                break missingId;
            }

            id = R.id.row_day_view_photo_visible;
            LinearLayout rowDayViewPhotoVisible = ViewBindings.findChildViewById(view, id);
            if (rowDayViewPhotoVisible == null) {
                break missingId;
            }

            id = R.id.row_device_photo_link;
            LinearLayout rowDevicePhotoLink = ViewBindings.findChildViewById(view, id);
            if (rowDevicePhotoLink == null) {
                break missingId;
            }

            id = R.id.row_display_time;
            LinearLayout rowDisplayTime = ViewBindings.findChildViewById(view, id);
            if (rowDisplayTime == null) {
                break missingId;
            }

            id = R.id.row_dual_view_mode_on_off;
            LinearLayout rowDualViewModeOnOff = ViewBindings.findChildViewById(view, id);
            if (rowDualViewModeOnOff == null) {
                break missingId;
            }

            id = R.id.row_habit_completed;
            LinearLayout rowHabitCompleted = ViewBindings.findChildViewById(view, id);
            if (rowHabitCompleted == null) {
                break missingId;
            }

            id = R.id.row_legal_agreement;
            LinearLayout rowLegalAgreement = ViewBindings.findChildViewById(view, id);
            if (rowLegalAgreement == null) {
                break missingId;
            }

            id = R.id.row_location_inform_agree;
            LinearLayout rowLocationInformAgree = ViewBindings.findChildViewById(view, id);
            if (rowLocationInformAgree == null) {
                break missingId;
            }

            id = R.id.row_lock;
            LinearLayout rowLock = ViewBindings.findChildViewById(view, id);
            if (rowLock == null) {
                break missingId;
            }

            id = R.id.row_month_font_size;
            LinearLayout rowMonthFontSize = ViewBindings.findChildViewById(view, id);
            if (rowMonthFontSize == null) {
                break missingId;
            }

            id = R.id.row_month_scroll_type;
            LinearLayout rowMonthScrollType = ViewBindings.findChildViewById(view, id);
            if (rowMonthScrollType == null) {
                break missingId;
            }

            id = R.id.row_recommend_event;
            LinearLayout rowRecommendEvent = ViewBindings.findChildViewById(view, id);
            if (rowRecommendEvent == null) {
                break missingId;
            }

            id = R.id.row_schedule_completed;
            LinearLayout rowScheduleCompleted = ViewBindings.findChildViewById(view, id);
            if (rowScheduleCompleted == null) {
                break missingId;
            }

            id = R.id.row_setting_info;
            LinearLayout rowSettingInfo = ViewBindings.findChildViewById(view, id);
            if (rowSettingInfo == null) {
                break missingId;
            }

            id = R.id.row_start_week;
            LinearLayout rowStartWeek = ViewBindings.findChildViewById(view, id);
            if (rowStartWeek == null) {
                break missingId;
            }

            id = R.id.row_sticker;
            LinearLayout rowSticker = ViewBindings.findChildViewById(view, id);
            if (rowSticker == null) {
                break missingId;
            }

            id = R.id.row_sync;
            LinearLayout rowSync = ViewBindings.findChildViewById(view, id);
            if (rowSync == null) {
                break missingId;
            }

            id = R.id.row_sync_period;
            LinearLayout rowSyncPeriod = ViewBindings.findChildViewById(view, id);
            if (rowSyncPeriod == null) {
                break missingId;
            }

            id = R.id.row_theme;
            LinearLayout rowTheme = ViewBindings.findChildViewById(view, id);
            if (rowTheme == null) {
                break missingId;
            }

            id = R.id.row_timezone_fix;
            LinearLayout rowTimezoneFix = ViewBindings.findChildViewById(view, id);
            if (rowTimezoneFix == null) {
                break missingId;
            }

            id = R.id.row_today_briefing;
            LinearLayout rowTodayBriefing = ViewBindings.findChildViewById(view, id);
            if (rowTodayBriefing == null) {
                break missingId;
            }

            id = R.id.setting_account_add;
            TextView settingAccountAdd = ViewBindings.findChildViewById(view, id);
            if (settingAccountAdd == null) {
                break missingId;
            }

            id = R.id.setting_blue_saturday;
            // The CalendarSwitchViewWrapper local makes the cast check that class; the null check
            // only covers absence.
            CalendarSwitchViewWrapper settingBlueSaturday = ViewBindings.findChildViewById(view, id);
            if (settingBlueSaturday == null) {
                break missingId;
            }

            id = R.id.setting_category_color;
            TextView settingCategoryColor = ViewBindings.findChildViewById(view, id);
            if (settingCategoryColor == null) {
                break missingId;
            }

            id = R.id.setting_customer_service;
            TextView settingCustomerService = ViewBindings.findChildViewById(view, id);
            if (settingCustomerService == null) {
                break missingId;
            }

            id = R.id.setting_day_view_photo_visible;
            CalendarSwitchViewWrapper settingDayViewPhotoVisible = ViewBindings.findChildViewById(view, id);
            if (settingDayViewPhotoVisible == null) {
                break missingId;
            }

            id = R.id.setting_developer_options;
            TextView settingDeveloperOptions = ViewBindings.findChildViewById(view, id);
            if (settingDeveloperOptions == null) {
                break missingId;
            }

            id = R.id.setting_display_time;
            TextView settingDisplayTime = ViewBindings.findChildViewById(view, id);
            if (settingDisplayTime == null) {
                break missingId;
            }

            id = R.id.setting_dual_view_mode_on_off;
            CalendarSwitchViewWrapper settingDualViewModeOnOff = ViewBindings.findChildViewById(view, id);
            if (settingDualViewModeOnOff == null) {
                break missingId;
            }

            id = R.id.setting_habit_completed;
            CalendarSwitchViewWrapper settingHabitCompleted = ViewBindings.findChildViewById(view, id);
            if (settingHabitCompleted == null) {
                break missingId;
            }

            id = R.id.setting_layout;
            // The ConstraintLayout is found by id like any child; it is not assumed to be the
            // root's direct child, only somewhere beneath it.
            ConstraintLayout settingLayout = ViewBindings.findChildViewById(view, id);
            if (settingLayout == null) {
                break missingId;
            }

            id = R.id.setting_legal_agreement;
            TextView settingLegalAgreement = ViewBindings.findChildViewById(view, id);
            if (settingLegalAgreement == null) {
                break missingId;
            }

            id = R.id.setting_location_inform_agree;
            CalendarSwitchViewWrapper settingLocationInformAgree = ViewBindings.findChildViewById(view, id);
            if (settingLocationInformAgree == null) {
                break missingId;
            }

            id = R.id.setting_login_info;
            TextView settingLoginInfo = ViewBindings.findChildViewById(view, id);
            if (settingLoginInfo == null) {
                break missingId;
            }

            id = R.id.setting_month_font_size;
            TextView settingMonthFontSize = ViewBindings.findChildViewById(view, id);
            if (settingMonthFontSize == null) {
                break missingId;
            }

            id = R.id.setting_month_view_horizontal_scroll;
            CalendarSwitchViewWrapper settingMonthViewHorizontalScroll = ViewBindings.findChildViewById(view, id);
            if (settingMonthViewHorizontalScroll == null) {
                break missingId;
            }

            id = R.id.setting_notice;
            TextView settingNotice = ViewBindings.findChildViewById(view, id);
            if (settingNotice == null) {
                break missingId;
            }

            id = R.id.setting_recommend_event;
            CalendarSwitchViewWrapper settingRecommendEvent = ViewBindings.findChildViewById(view, id);
            if (settingRecommendEvent == null) {
                break missingId;
            }

            id = R.id.setting_schedule_completed;
            CalendarSwitchViewWrapper settingScheduleCompleted = ViewBindings.findChildViewById(view, id);
            if (settingScheduleCompleted == null) {
                break missingId;
            }

            id = R.id.setting_setting_info;
            TextView settingSettingInfo = ViewBindings.findChildViewById(view, id);
            if (settingSettingInfo == null) {
                break missingId;
            }

            id = R.id.setting_start_week;
            TextView settingStartWeek = ViewBindings.findChildViewById(view, id);
            if (settingStartWeek == null) {
                break missingId;
            }

            id = R.id.setting_sticker;
            TextView settingSticker = ViewBindings.findChildViewById(view, id);
            if (settingSticker == null) {
                break missingId;
            }

            id = R.id.setting_sync;
            TextView settingSync = ViewBindings.findChildViewById(view, id);
            if (settingSync == null) {
                break missingId;
            }

            id = R.id.setting_sync_period;
            TextView settingSyncPeriod = ViewBindings.findChildViewById(view, id);
            if (settingSyncPeriod == null) {
                break missingId;
            }

            id = R.id.setting_sync_progress;
            // ProgressBar lookup; like the image and frame lookups after it, its class is checked
            // by the assignment.
            ProgressBar settingSyncProgress = ViewBindings.findChildViewById(view, id);
            if (settingSyncProgress == null) {
                break missingId;
            }

            id = R.id.setting_sync_progress_image;
            ImageView settingSyncProgressImage = ViewBindings.findChildViewById(view, id);
            if (settingSyncProgressImage == null) {
                break missingId;
            }

            id = R.id.setting_sync_progress_layout;
            FrameLayout settingSyncProgressLayout = ViewBindings.findChildViewById(view, id);
            if (settingSyncProgressLayout == null) {
                break missingId;
            }

            id = R.id.setting_theme;
            TextView settingTheme = ViewBindings.findChildViewById(view, id);
            if (settingTheme == null) {
                break missingId;
            }

            id = R.id.setting_today_briefing;
            CalendarSwitchViewWrapper settingTodayBriefing = ViewBindings.findChildViewById(view, id);
            if (settingTodayBriefing == null) {
                break missingId;
            }

            // Last of the 88 lookups; passing this check is the only way to reach the constructor
            // call.
            id = R.id.timezone_fix_on_off;
            TextView timezoneFixOnOff = ViewBindings.findChildViewById(view, id);
            if (timezoneFixOnOff == null) {
                break missingId;
            }

            // The root is cast to ScrollView only after all lookups succeed, so a root of another
            // class throws ClassCastException here rather than the missing-view exception. The
            // arguments must follow the constructor's parameter order exactly.
            return new FragmentSettingMainBinding((ScrollView) view, aiRecommendationOnOff, alarmOnOff,
                    appearanceLine, blueSaturdayLabel, calendarLine, devicePhotoLinkOnOff, generalLine, infoLine,
                    labelAiRecommendation, labelAlarm, labelAppearance, labelCalendar, labelDayViewPhotoVisible,
                    labelDevicePhotoLink, labelDisplayTime, labelDualViewModeOnOff, labelGeneral,
                    labelHabitCompleted, labelLocationInformAgree, labelLock, labelMonthFontSize,
                    labelMonthScrollType, labelScheduleCompleted, labelSettingInfo, labelStartWeek, labelSync,
                    labelSyncPeriod, labelTheme, labelTimezoneFix, labelTodayBriefing, leftGuideLine,
                    passcodeOnOff, recommendEventLabel, rightGuideLine, rowAccountAdd, rowAiRecommendation,
                    rowAlarm, rowBlueSaturday, rowCategoryColor, rowDayViewPhotoVisible, rowDevicePhotoLink,
                    rowDisplayTime, rowDualViewModeOnOff, rowHabitCompleted, rowLegalAgreement,
                    rowLocationInformAgree, rowLock, rowMonthFontSize, rowMonthScrollType, rowRecommendEvent,
                    rowScheduleCompleted, rowSettingInfo, rowStartWeek, rowSticker, rowSync, rowSyncPeriod,
                    rowTheme, rowTimezoneFix, rowTodayBriefing, settingAccountAdd, settingBlueSaturday,
                    settingCategoryColor, settingCustomerService, settingDayViewPhotoVisible,
                    settingDeveloperOptions, settingDisplayTime, settingDualViewModeOnOff, settingHabitCompleted,
                    settingLayout, settingLegalAgreement, settingLocationInformAgree, settingLoginInfo,
                    settingMonthFontSize, settingMonthViewHorizontalScroll, settingNotice, settingRecommendEvent,
                    settingScheduleCompleted, settingSettingInfo, settingStartWeek, settingSticker, settingSync,
                    settingSyncPeriod, settingSyncProgress, settingSyncProgressImage, settingSyncProgressLayout,
                    settingTheme, settingTodayBriefing, timezoneFixOnOff);
        }
        // Reached only through a break. getResourceName turns the numeric id into a readable name
        // of the form package:id/entry; e.g. a failure at R.id.row_lock gives a message ending in
        // id/row_lock. The String reuses the label's spelling, which Java allows because labels
        // and variables live in separate namespaces.
        String missingId = view.getResources().getResourceName(id);
        // Throws instead of returning null, which keeps bind's @NonNull return contract; each call
        // reports only the first missing id, so several absent views surface one at a time across
        // fixes.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent. The root therefore gets no layout parameters from a container, and
     * its layout_ attributes have no effect until it is added to one. Same as inflate
     * with a null parent and attachToParent false.
     */
    @NonNull
    public static FragmentSettingMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the three-argument form. With attachToParent false that method never
        // dereferences parent, so the null parent passed here is never used.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates fragment_setting_main and binds it. A non-null parent supplies layout parameters
     * for the root even when attachToParent is false. Passing attachToParent true with a null
     * parent makes parent.addView throw NullPointerException.
     */
    @NonNull
    public static FragmentSettingMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the layout's own root; with true,
        // LayoutInflater would return the parent instead, and bind would then search from and cast
        // the wrong view.
        View root = inflater.inflate(R.layout.fragment_setting_main, parent, false);
        // Attaching by hand after inflation keeps the returned root while still adding it with the
        // layout parameters the parent generated during inflation, since addView with no params
        // uses those already on the child.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attachment, so if a required id is missing the exception is thrown with
        // the root already added to parent, and no binding is returned.
        return bind(root);
    }
}
