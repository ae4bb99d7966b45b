/*
 * Reads and writes app settings as string values stored through WidgetContentProviderWrapper, each
 * identified by a Settings.Type that pairs a storage key with a default. Every read goes through
 * loadSetting, which checks a static in-memory cache first. On a miss it asks the provider, caches
 * what it finds and writes the default back when the key is absent. Every write goes through
 * putSetting, which updates the cache and then the provider. Boolean settings are stored as "1"
 * and "0", and typed getters turn stored strings into enums, hours and numbers. getAllSettings
 * instead reads a SharedPreferences file named after the account.
 */
package com.nhn.android.calendar.db.bo;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.nhn.android.calendar.AppComponents;
import com.nhn.android.calendar.CalendarApplication;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.CalendarTime;
import com.nhn.android.calendar.common.ICalendarPreference;
import com.nhn.android.calendar.common.auth.AuthHelper;
import com.nhn.android.calendar.common.fragment.FragmentType;
import com.nhn.android.calendar.db.model.Configuration;
import com.nhn.android.calendar.model.TimeViewDisplayTime;
import com.nhn.android.calendar.model.type.TodoSortOrder;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.util.TimezoneUtils;
import com.nhn.android.calendar.sync.FullSyncRange;
import com.nhn.android.calendar.ui.main.ScheduleViewType;
import com.nhn.android.calendar.ui.main.WeekStartDay;
import com.nhn.android.calendar.ui.main.day.DayViewType;
import com.nhn.android.calendar.ui.main.dual.DualViewType;
import com.nhn.android.calendar.ui.main.month.MonthFontType;
import com.nhn.android.calendar.ui.main.month.MonthViewOrientationType;
import com.nhn.android.calendar.ui.widget.WidgetContentProviderWrapper;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class Settings implements ICalendarPreference {
	/**
	 * Shared by all instances and filled lazily by loadSetting and putSetting; clearCache empties
	 * it so the next reads go back to the provider.
	 */
	private static HashMap<Settings.Type, String> cache = new HashMap<Settings.Type, String>();
	public static final Settings.Type autoLogin = new Settings.Type("autologin", "1");
	public static final Settings.Type localAlarm = new Settings.Type("localalarm", "1");
	public static final Settings.Type smsAlarm = new Settings.Type("smsalarm", "0");
	public static final Settings.Type defaultDisplay = new Settings.Type("defaultDisplay", "2");
	public static final Settings.Type weekStart = new Settings.Type("weekStart", "0");
	public static final Settings.Type syncErrorMessage = new Settings.Type("syncErrorMessage", "");

	/**
	 * Types built with only a key default to the empty string.
	 */
	public static final Settings.Type lastCalendarSyncTime = new Settings.Type("lastCalendarSyncTime");
	public static final Settings.Type lastScheduleSyncTime = new Settings.Type("lastScheduleSyncTime");
	public static final Settings.Type lastTodoGroupSyncTime = new Settings.Type("lastTodoGroupSyncTime");
	public static final Settings.Type lastTodoSyncTime = new Settings.Type("lastTodoSyncTime");
	public static final Settings.Type lastSyncTime = new Settings.Type("lastSyncTime");
	public static final Settings.Type syncReset = new Settings.Type("syncReset", "0");
	public static final Settings.Type syncDuration = new Settings.Type("syncDuration", FullSyncRange.DEFAULT.getPreferenceValue());
	public static final Settings.Type syncPeriodNew = new Settings.Type("syncPeriodNew", "-1");
	public static final Settings.Type syncItemCount = new Settings.Type("syncItemCount", "0");
	public static final Settings.Type upgradeRequired = new Settings.Type("upgradeRequired", "0");
	public static final Settings.Type pass = new Settings.Type("pass", "");

	//일정보기.. 추가/완료 표시 설정
	public static final Settings.Type todoCompleteExpose = new Settings.Type("todoCompleteExpose", "0");

	//디데이/기념일 표시 설정
	public static final Settings.Type scheduleGuideLayerDday = new Settings.Type("scheduleGuideLayer_dday", "1");

	//월 뷰타입 설정
	public static final Settings.Type monthViewType = new Settings.Type("monthViewType", "0");

	public static final Type ticket = new Type("ticket");

	public static final Settings.Type softRemove = new Settings.Type("softRemove", "0");

	public static final Settings.Type notiScheduleView = new Type("notiScheduleView", "0");

	//폰트사이즈 설정
	public static final Settings.Type fontSize = new Settings.Type("fontSize", "1");

	// 설정 - 세로로 보기 시작시간
	public static final Settings.Type schedStartTime = new Settings.Type("sched_start_time", "0");
	/**
	 * The default of 14 is the highest index that getEndHour and getEndHourWithOffset accept
	 * without clamping.
	 */
	public static final Settings.Type schedEndTime   = new Settings.Type("sched_end_time", "14");
	public static final Settings.Type invlCount   = new Settings.Type("invl_cnt", "0");

	// 첫 스티커 다운로드 시작 여부
	public static final Type firstStickerDownload = new Type("firstStickerDownload", "0");

	public static final Type passwordKey = new Type("passwordKey", "PASSWORD_KEY_PLACEHOLDER");

	//비밀번호 설정
	public static final Type password = new Type("password", "0");

	//홈키로 빠져나갈때
	public static final Settings.Type homeKeyLeave = new Settings.Type("homeKeyLeave", "0");

	public static final Settings.Type timetableVisible = new Settings.Type("timetableVisible", "-1");

	//카테고리 그룹 변경시간
	public static final Settings.Type categoryGroupCtag = new Settings.Type("categoryGroupCtag", "-1");

	//지역 설정
	public static final Settings.Type timezone = new Settings.Type("timezone", "");

	//일정쓰기 상세창에서 일정쓰기할 때의 기본설정
	public static final Settings.Type writeView = new Settings.Type("writeView", "11");
	public static final Settings.Type goalId = new Settings.Type("goalId", "0");

	//지역 설정
	public static final Settings.Type fixedTimezone = new Type("fixedTimezone", "0");

	//날씨 표시 기능
	public static final Type showWeather = new Type("showWeather", "0");

	//이전 초대하기 기능 갯수
	public static final Type prevInvitedCount = new Type("prevInvitedCount", "0");

	// Caldav 연동
	public static final Settings.Type caldavUserAddress = new Settings.Type("caldavUserAddress", "");
	public static final Settings.Type caldavUserHomeset = new Settings.Type("caldavUserHomeset", "");
	public static final Type caldavUserPrincipalUrl = new Type("caldavUserPricipalURL", "");
	public static final Settings.Type caldavUserName = new Settings.Type("caldavUserName", "");
	public static final Settings.Type caldavUserInBoxUrl = new Settings.Type("caldavUserInBoxUrl", "");
	public static final Settings.Type caldavUserOutBoxUrl = new Settings.Type("caldavUserOutBoxUrl", "");
	public static final Settings.Type caldavMigrationStep = new Settings.Type("caldavMigrationStep", "0");//마이그레이션 OS 작업 단계 저장

	public static final Settings.Type allowedFileExtensionList = new Settings.Type("allowedFileExtenstionList","ppt,pptx,xls,xlsx,doc,docx,pdf,hwp,txt,ndoc,nppt,nxls,nfrm,jpeg,jpg,gif,png,eml");
	public static final Settings.Type fileMaxSize = new Settings.Type("fileMaxSize", "3145728");
	public static final Settings.Type fileMaxCount = new Settings.Type("fileMaxCount","10");

	public static final Settings.Type countSendMigrationDb = new Type("countSendMigrationDB", "3");	//DB 파일 보내기 기능 사용 최대 횟수
	public static final Settings.Type countSendCrashDb = new Type("countSenCrashDB", "3");	//크래쉬 로그 보내기 기능 사용 최대 횟수
	public static final Settings.Type migrationDefaultCalendarId = new Type("migrationDefaultCaendarID", "-1");	//기본 캘린더 아이디 저장
	public static final Settings.Type severFailTime = new Type("severFailTime", "");

	//MigrationStatus
	public static final Settings.Type prefMigrationStatus = new Type("prefMigrationStatus", "0");

	public static final Type weekViewDefaultType = new Type("weekViewDefaultType", "0");

	public static final Settings.Type selectedGoalId = new Type("selected_goal_id", "0");
	public static final Settings.Type todoSortOrder = new Type("todo_sort_order", "important");
	public static final Settings.Type todoFilterType = new Type("todo_filter_type", "all");
	public static final Settings.Type todoCalendarId = new Type("todo_calendar_id", "-1");
	public static final Settings.Type todoGroupServerId = new Type("todo_group_server_id", "-1");
	public static final Settings.Type todoGroupId = new Type("todo_group_id", "-1");
	public static final Settings.Type todoGroupDomainId = new Type("todo_group_domain_id", "0");

	/**
	 * 더 이상 사용하지 않음.
	 */
	@Deprecated
	public static final Type todayPosition = new Type("today_position", "0");
	public static final Type showGuide = new Type("show_guide", "1");
	public static final Type showImportBanner = new Type("show_import_banner", "1");
	public static final Type lastSelectedStickerCategoryId = new Type("last_selected_sticker_category_id", "1");
	/**
	 * deprecated : 설정 항목이 '국경일', '음력 및 절기' 개별 관리로 변경됨.
	 */
	@Deprecated private static final Type isShowEtcInfo = new Type("is_show_etc_info", "1");
	/**
	 * No default of its own is used by isShowHoliday; the value stored under isShowEtcInfo
	 * supplies it.
	 */
	private static final Type isShowHoliday = new Type("is_show_holiday", "1");
	private static final Type isShowLunarOrSolarTerm = new Type("is_show_lunar_or_solar_term", "1");

	public static final Settings.Type lastItemSyncTime = new Settings.Type("lastItemSyncTime", "0");

	/**
	 * Each code is stored as a setting value and is mapped back to its string resource by
	 * getSyncErrorMessage.
	 */
	public static final Value syncNoAuth = new Value("0", R.string.sync_no_auth);
	public static final Value syncFailBecauseOfNetwork = new Value("1", R.string.sync_fail_beacuseof_network);
	public static final Value syncFail = new Value("2", R.string.sync_fail);

	//마이그레이션 실패 여부 저장
	public static final Type migrationFail = new Type("migrationfail", "0");

	/**
	 * The default is the month fragment's id written as a string.
	 */
	public static final Type lastGnbFragmentType = new Type("lastGNBFragmentType", String.valueOf(FragmentType.MONTH.getId()));

	public static final Settings.Type settingMigration = new Settings.Type("settingMigration", "0");
	public static final Settings.Type todoCompleteVisible = new Settings.Type("todoCompleteVisible", "0");

	public static final Settings.Type writeDateIsAllDay = new Settings.Type("writeDateIsAllDay", "0");

	//월 구간 정렬(세로 vs 가로 스크롤 방식 타입)
	public static final Settings.Type monthSectionedSwipeType = new Settings.Type(
			"month_sectioned_swipe_type", Integer.toString(MonthViewOrientationType.HORIZONTAL.getDirection()));

	public static final Settings.Type guideMonthViewLongPress = new Settings.Type("guide_month_view_long_press", "1");
	public static final Settings.Type isConfirmedLocationAgreement = new Settings.Type("isConfirmedLocationAgreement", "0");
	public static final Settings.Type showFirstGpsDialog = new Settings.Type("show_first_gps_dialog", "-1");

	public static final Settings.Type migrationGoal = new Settings.Type("migrationGoal", "0");
	public static final Settings.Type migrationGoalCalendar = new Settings.Type("migrationGoalCalendar", "12345678900000");

	public static final Settings.Type externalAccountAuthFailAlert = new Settings.Type("externalAccountAuthFailAlert", "0");

	public static final Settings.Type passcode = new Settings.Type("passcode", "");

	/**
	 * These private types are only reached through the typed getters and setters below, which
	 * convert to and from their view-type enums.
	 */
	private static final Settings.Type lastScheduleViewType = new Settings.Type("lastScheduleViewType", "0");
	private static final Settings.Type lastDualSubViewType = new Settings.Type("lastDualSubViewType", "0");

	private static final Settings.Type dayViewType = new Settings.Type("dayViewType", "0");
	private static final Settings.Type weekDayViewType = new Settings.Type("weekDayViewType", "0");
	private static final Settings.Type dayViewFromWeekView = new Settings.Type("dayViewFromWeekView", "0");

	private static final Settings.Type dualViewModeOnOff = new Settings.Type("dualViewModeOnOFF", "1");

	/**
	 * The stored meaning is inverted: "0" puts the write button on the right, which
	 * setWriteButtonPosition and isWriteButtonOnRight both follow.
	 */
	private static final Settings.Type writeButtonPosition = new Settings.Type("writeButtonPosition", "0");
	private static final Settings.Type todayBriefing = new Settings.Type("todayBriefing", "1");
	/**
	 * Holds a yyyyMMdd date string, or empty when the briefing was never skipped.
	 */
	private static final Settings.Type todayBriefingSkip = new Settings.Type("todayBriefingSkip", "");
	private static final Settings.Type quickSticker = new Settings.Type("quickSticker", "1");
	private static final Settings.Type monthFontType = new Settings.Type("monthFontType", MonthFontType.LARGE.getKey());

	//이벤트참여 버튼 리스팅 기능
	private static final Settings.Type recommendEvent = new Settings.Type("recommendEvent", "1");

	// 세로보기 사진 설정
	private static final Settings.Type dayViewPhotoVisible = new Settings.Type("dayViewPhotoVisible", "1");

	private static final Type calendarMaxCount = new Type("calendar-max-count", String.valueOf(100));
	private static final Type summaryMaxLength = new Type("summary-max-length", String.valueOf(100));
	private static final Type descriptionMaxLength = new Type("description-max-length", String.valueOf(10000));

	private static final Type calendarServerUrl = new Type("calendarServerUrl", "https://caldav.calendar.example");
	private static final Type cloudServerUrl = new Type("cloudServerUrl", "https://cloudstorage.example");


	/**
	 * Stored as the constant's ordinal text, so NONE, DIALOG and TOAST persist as "0", "1" and
	 * "2".
	 */
	public enum ExternalAccountAuthFailAlert {
		NONE, DIALOG, TOAST;

		/**
		 * Matches a stored string against each constant's ordinal text and falls back to NONE for
		 * unknown or null input; for example "2" gives TOAST and "7" gives NONE.
		 */
		@NonNull
		private static ExternalAccountAuthFailAlert get(String value) {
			for (ExternalAccountAuthFailAlert authFailAlert : values()) {
				if (StringUtils.equals(authFailAlert.getValue(), value)) {
					return authFailAlert;
				}
			}
			return NONE;
		}

		public String getValue() {
			return String.valueOf(ordinal());
		}

	}

	/**
	 * Produces today's date as yyyyMMdd, which is the format stored by saveTodayBriefingSkip and
	 * compared by isTodayBriefingSkipped.
	 */
	private String getTodayDateString() {
		return Datetime.nowLegacy().toString("yyyyMMdd");
	}

	/**
	 * Pairs a stored code with a string resource id; the constructor is private, so only the
	 * constants declared here exist.
	 */
	public static final class Value {
		private final String key;
		private final int messageResId;

		private Value(String key, int messageResId) {
			this.key = key;
			this.messageResId = messageResId;
		}
	}

	/**
	 * Reads a separate SharedPreferences file instead of the provider and cache that the other
	 * getters use.
	 */
	@SuppressWarnings("unchecked")
	public static Map<String, String> getAllSettings() {
		Application context = CalendarApplication.getContext();
		String account = AuthHelper.getAccount().getUuid();
		// Without an account uuid, the device uuid names the preferences file instead.
		if (account == null) {
			account = AppComponents.getDeviceInfo().getUuid();
		}
		SharedPreferences preferences = context.getSharedPreferences(account, Context.MODE_MULTI_PROCESS);
		return (Map<String, String>) preferences.getAll();
	}

	/**
	 * Immutable key/default pair; equality is object identity, so the cache only matches the same
	 * constant instance.
	 */
	public static final class Type {
		private final String key;
		private final String defaultValue;

		public String getDefaultValue() {
			return defaultValue;
		}

		public String getKey() {
			return key;
		}

		/**
		 * The only public constructor, so types created outside this class always default to the
		 * empty string.
		 */
		public Type(String key) {
			this(key, "");
		}

		private Type(String key, String defaultValue) {
			this.key = key;
			this.defaultValue = defaultValue;
		}
	}

	private static final String commonTag = "Common";
	public static final int INVALID_VALUE = -1;

	//설정값을 db에 저장한다
	private void saveToProvider(Settings.Type key, String value) {
		// Any exception from the provider write is swallowed, so a failed save leaves the new
		// value only in the cache.
		try {
			WidgetContentProviderWrapper.getInstance(CalendarApplication.getContext()).insertSetting(new Configuration(key.key, value));
		} catch (Exception e) {
		}
	}

	public static Settings getInstance() {
		return AppComponents.getSettings();
	}

	/**
	 * Only the no-auth and general failure codes map to a message; the network code, empty and
	 * anything else return "".
	 */
	public String getSyncErrorMessage(Context ctx) {
		String code = getSetting(Settings.syncErrorMessage);
		String message = "";
		if (TextUtils.equals(code, Settings.syncNoAuth.key)) {
			message = ctx.getString(Settings.syncNoAuth.messageResId);
		} else if (TextUtils.equals(code, Settings.syncFail.key)) {
			message = ctx.getString(Settings.syncFail.messageResId);
		}
		return message;
	}

	public void setDayViewPhotoVisible(boolean visible) {
		putBooleanSetting(dayViewPhotoVisible, visible);
	}

	public TimeViewDisplayTime.EndHour getEndHour() {
		int hour = getIntSetting(Settings.schedEndTime);
		// Out-of-range values fall back to the last index; for example a stored "20" becomes 14.
		// values()[14] therefore requires EndHour to have at least 15 constants.
		if (hour < 0 || hour > 14) {
			hour = 14;
		}
		return TimeViewDisplayTime.EndHour.values()[hour];
	}

	public void setDayViewType(DayViewType dayViewType) {
		putSetting(Settings.dayViewType, dayViewType.getValue());
	}

	public TimeViewDisplayTime.StartHour getStartHour() {
		int startHour = getIntSetting(Settings.schedStartTime);
		// Out-of-range values fall back to index 0, unlike the end hour, which falls back to 14.
		if (startHour < 0 || startHour > 14) {
			startHour = 0;
		}
		return TimeViewDisplayTime.StartHour.values()[startHour];
	}

	public void setDescriptionMaxLength(int length) {
		putSetting(descriptionMaxLength, String.valueOf(length));
	}

	public TimeViewDisplayTime getTimeViewDisplayTime() {
		return new TimeViewDisplayTime(getStartHour(), getEndHour());
	}

	public void setDualViewModeOnOff(boolean isOn) {
		putBooleanSetting(dualViewModeOnOff, isOn);
	}

	public String getTimezone() {
		return getSetting(Settings.timezone);
	}

	public void setDualViewType(DualViewType type) {
		putSetting(lastDualSubViewType, type.getValue());
	}


	public void setExternalAccountAuthFailAlert(final Settings.ExternalAccountAuthFailAlert type) {
		putSetting(externalAccountAuthFailAlert, type.getValue());
	}

	public TodoSortOrder getTodoSortOrder() {
		// The default tag "important" is used when nothing is stored.
		return TodoSortOrder.valueOfTag(getSetting(todoSortOrder));
	}

	public int getFileMaxCount() {
		return getIntSetting(fileMaxCount);
	}

	public void setFileMaxCount(int maxCount) {
		putSetting(fileMaxCount, String.valueOf(maxCount));
	}

	public long getFileMaxSize() {
		// Parses with Long.parseLong, so a non-numeric stored value throws NumberFormatException.
		return Long.parseLong(getSetting(fileMaxSize));
	}

	public void setFileMaxSize(long maxSize) {
		putSetting(fileMaxSize, String.valueOf(maxSize));
	}

	public String getCaldavUserAddress() {
		return getSetting(caldavUserAddress, "");
	}

	public void setFullSyncRange(final FullSyncRange range) {
		putSetting(Settings.syncDuration, range.getPreferenceValue());
		// Choosing the full range also resets softRemove to "0".
		if (range == FullSyncRange.ALL) {
			//전체 동기화 시 소프트 리무브 값을 0으로 갱신
			putSetting(Settings.softRemove, "0");
		}
	}

	public String getCaldavUserName() {
		return getSetting(caldavUserName, "");
	}

	public void setTodoCompleteVisible(boolean visible) {
		putSetting(todoCompleteVisible, visible ? "1" : "0");
	}

	public String getCaldavUserHomeset() {
		return getSetting(caldavUserHomeset, "");
	}

	public void setMonthFontType(MonthFontType type) {
		putSetting(monthFontType, type.getKey());
	}

	public String getCaldavUserInBoxUrl() {
		return getSetting(caldavUserInBoxUrl, "");
	}

	public void setMonthSectionedSwipe(boolean isOn) {
		putBooleanSetting(monthSectionedSwipeType, isOn);
	}

	public String getCaldavUserOutBoxUrl() {
		return getSetting(caldavUserOutBoxUrl, "");
	}

	public void setTodayBriefing(boolean isOn) {
		putBooleanSetting(todayBriefing, isOn);
	}

	@NonNull
	public WeekStartDay getWeekStartDay() {
		return WeekStartDay.get(getIntSetting(Settings.weekStart));
	}

	public void setQuickSticker(boolean isOn) {
		putBooleanSetting(quickSticker, isOn);
	}

	public int getWeekStart() {
		return getWeekStartValue(true);
	}

	public void setRecommendEvent(boolean isOn) {
		putBooleanSetting(recommendEvent, isOn);
	}

	public int getWeekStartValue(boolean isInnerValue) {
		// The inner path reads through the cache; the raw path skips the cache lookup but still
		// queries the provider.
		String weekStartValue = isInnerValue ? getSetting(weekStart) : getSettingRaw(weekStart);
		// Shifts the stored 0-based value by one; the default "0" gives 1, which equals
		// Calendar.SUNDAY.
		return Integer.valueOf(weekStartValue) + 1;
	}

	public void setScheduleViewType(ScheduleViewType type) {
		putSetting(lastScheduleViewType, type.getValue());
	}

	public int getWeekStartIfLoggedIn() {
		return getLoggedInWeekStart(true);
	}

	public void setShowHoliday(boolean visible) {
		putBooleanSetting(isShowHoliday, visible);
	}

	public int getLoggedInWeekStart(boolean isInnerValue) {
		// Signed-out users always get Calendar.SUNDAY, whatever is stored.
		if (AuthHelper.getAccount().isLoggedIn()) {
			return getWeekStartValue(isInnerValue);
		} else {
			return Calendar.SUNDAY;
		}
	}

	public void setShowLunarOrSolarTerm(boolean visible) {
		putBooleanSetting(isShowLunarOrSolarTerm, visible);
	}

	public String getSettingRaw(final Type type) {
		// Bypasses the cache lookup, but loadSetting still caches the value it reads.
		return loadSetting(type, type.defaultValue, false);
	}

	public void disableFirstGpsDialog() {
		putSetting(showFirstGpsDialog, "0");
	}

	public void resetExternalAccountAuthFailAlert() {
		// "0" is the ordinal text of NONE, so getExternalAccountAuthFailAlert returns NONE
		// afterwards.
		putSetting(externalAccountAuthFailAlert, "0");
	}

	public void setSummaryMaxLength(int length) {
		putSetting(summaryMaxLength, String.valueOf(length));
	}

	public void setEndHour(TimeViewDisplayTime.Hour endHour) {
		putSetting(Settings.schedEndTime, String.valueOf(endHour.getValue()));
	}

	public boolean isDomesticTimezone() {
		String timezone;
		// When the timezone is fixed, the stored timezone is used; otherwise the device default is
		// used.
		if (isSettingOn(Settings.fixedTimezone)) {
			timezone = getSetting(Settings.timezone);
		} else {
			timezone = TimeZone.getDefault().getID();
		}
		// Passes if any one of the three TimezoneUtils checks matches.
		return TimezoneUtils.isSeoulTimezone(timezone) || TimezoneUtils.isSupportedTimezone(timezone) || TimezoneUtils.isTokyoTimezone(timezone);
	}

	public void setStartHour(TimeViewDisplayTime.Hour startHour) {
		putSetting(Settings.schedStartTime, String.valueOf(startHour.getValue()));
	}

	@NonNull
	public boolean isDayViewFromWeekView() {
		return isSettingOn(dayViewFromWeekView);
	}

	public void setTimezone(String timezone) {
		putSetting(Settings.timezone, timezone);
	}

	public boolean isDayViewPhotoVisible() {
		return isSettingOn(dayViewPhotoVisible);
	}

	public void setFixedTimezone(boolean isFixedTimezone) {
		putBooleanSetting(Settings.fixedTimezone, isFixedTimezone);
	}

	public boolean isDualViewModeOff() {
		return !isDualViewModeOn();
	}

	public void saveTodayBriefingSkip() {
		String todayDateString = getTodayDateString();
		putSetting(todayBriefingSkip, todayDateString);
	}

	public boolean isDualViewModeOn() {
		return isSettingOn(dualViewModeOnOff);
	}

	public void setCaldavUserAddress(String userAddress) {
		putSetting(caldavUserAddress, userAddress);
	}

	public boolean hasLastSyncTime() {
		return StringUtils.isNotBlank(getSetting(lastSyncTime));
	}

	public void setCaldavUserName(String userName) {
		putSetting(caldavUserName, userName);
	}

	public String getSetting(final Type type) {
		return getSetting(type, type.defaultValue);
	}

	public boolean isTodoCompleteVisible() {
		return TextUtils.equals(getSetting(todoCompleteVisible), "1");
	}

	public void setCaldavUserHomeset(String userHomeset) {
		putSetting(caldavUserHomeset, userHomeset);
	}

	public String getSetting(final Type type, final String defaultValue) {
		return loadSetting(type, defaultValue, true);
	}

	public boolean isDomesticTimezone(final String timezone) {
		// This overload applies only the Seoul check. A fixed timezone ignores the argument, and
		// an empty argument falls back to the device default.
		if (isSettingOn(Settings.fixedTimezone)) {
			if (TimezoneUtils.isSeoulTimezone(getSetting(Settings.timezone))) {
				return true;
			}
		} else {
			if (TextUtils.isEmpty(timezone)) {
				if (TimezoneUtils.isSeoulTimezone(TimeZone.getDefault().getID())) {
					return true;
				}
			} else {
				if (TimezoneUtils.isSeoulTimezone(timezone)) {
					return true;
				}
			}
		}
		return false;
	}

	public void setCaldavUserInBoxUrl(String inBoxUrl) {
		putSetting(caldavUserInBoxUrl, inBoxUrl);
	}

	public String loadSetting(final Type type, final String defaultValue,
			boolean useCache) {
		// A cached value wins even when the caller passes a different default.
		if (useCache) {
			String value = cache.get(type);
			if (value != null) {
				return value;
			}
		}

		String value = defaultValue;
		WidgetContentProviderWrapper wrapper = WidgetContentProviderWrapper.getInstance(CalendarApplication.getContext());
		try {
			value = wrapper.getSetting(type.key);
			if (type == Settings.todoCompleteVisible && TextUtils.isEmpty(value)) {
				value = wrapper.getSetting(Settings.todoCompleteExpose.key);
			}
			// A missing key is saved with the default through putSetting, which also caches it, so
			// later reads skip the provider.
			if (value == null) {
				value = defaultValue;
				putSetting(type, value);
			} else {
				// Non-null values, including the empty string, are cached as found.
				cache.put(type, value);
			}
		} catch (Exception e) {
			// On failure the default is returned and nothing is cached or saved, so the next read
			// tries the provider again.
			Timber.w(e, "Failed to settings load");
			value = defaultValue;
		}

		return value;
	}

	public boolean isMonthSectionedSwipe() {
		return isSettingOn(monthSectionedSwipeType);
	}

	public void setCaldavUserOutBoxUrl(String outBoxUrl) {
		putSetting(caldavUserOutBoxUrl, outBoxUrl);
	}

	public List<String> getAllowedFileExtensionList() {
		// Splits the stored comma list; Arrays.asList returns a fixed-size list, so callers cannot
		// add or remove entries.
		return Arrays.asList(getSetting(allowedFileExtensionList).split(","));
	}

	public boolean isMonthSectionedSwipeOff() {
		return !isMonthSectionedSwipe();
	}

	public void setCaldavUserPrincipalUrl(String principalUrl) {
		putSetting(caldavUserPrincipalUrl, principalUrl);
	}

	public String getAllowedFileExtensions() {
		return getSetting(Settings.allowedFileExtensionList);
	}

	public boolean isQuickSticker() {
		return isSettingOn(quickSticker);
	}

	public void setWeekStart(int weekStart) {
		putSetting(Settings.weekStart, String.valueOf(weekStart));
	}

	public boolean isSettingOn(final Type type) {
		// Only the exact string "1" counts as on; "0", "-1" and "" are all off.
		return getSetting(type).equals("1");
	}

	public boolean isRecommendEvent() {
		return isSettingOn(recommendEvent);
	}

	public void setWriteButtonPosition(boolean isRight) {
		// Writes "0" for right and "1" for left, which is the reverse of the usual boolean
		// mapping.
		putSetting(writeButtonPosition, isRight ? "0" : "1");
	}

	public boolean isSettingOn(final Type type, final String defaultValue) {
		// The given default is used only when the key has no cached or stored value, and it is
		// then saved.
		return StringUtils.equals(getSetting(type, defaultValue), "1");
	}

	public boolean isShowHoliday() {
		// The stored deprecated combined setting serves as the default, so a user who turned it
		// off keeps holidays hidden until this key is set.
		return isSettingOn(isShowHoliday, getSetting(isShowEtcInfo));
	}

	public int getCalendarMaxCount() {
		return getIntSetting(calendarMaxCount);
	}

	public boolean isShowLunarOrSolarTerm() {
		// Takes its default from the deprecated combined setting, in the same way as
		// isShowHoliday.
		return isSettingOn(isShowLunarOrSolarTerm, getSetting(isShowEtcInfo));
	}

	public String getCalendarServerUrl() {
		return getSetting(calendarServerUrl);
	}

	public boolean isTodayBriefing() {
        return isSettingOn(todayBriefing);
    }

	public String getCloudServerUrl() {
		return getSetting(cloudServerUrl);
	}

	public boolean isShowWeather() {
		return StringUtils.equals("1", getSetting(Settings.showWeather));
	}

	@NonNull
	public DayViewType getDayViewType() {
		return DayViewType.get(getSetting(dayViewType));
	}

	public boolean isWeekViewDefaultType() {
		return isSettingOn(weekViewDefaultType);
	}

	public int getDescriptionMaxLength() {
		return getIntSetting(descriptionMaxLength);
	}

	public boolean isFixedTimezone() {
		return isSettingOn(Settings.fixedTimezone);
	}

	public int getEndHourWithOffset() {
		int endHour = getIntSetting(Settings.schedEndTime);
		// Clamps like getEndHour, then adds 10; for example the default 14 gives 24, and a stored
		// 5 gives 15.
		if (endHour < 0 || endHour > 14) {
			endHour = 14;
		}
		endHour += 10;
		return endHour;
	}

	public int getStartHourIndex() {
		int startHour = getIntSetting(Settings.schedStartTime);
		if (startHour < 0 || startHour > 14) {
			startHour = 0;
		}
		return startHour;
	}

	public boolean isWriteButtonOnRight() {
		// Inverted because "0" means right.
		return !isSettingOn(writeButtonPosition);
	}

	@NonNull
	public DualViewType getDualViewType() {
		return DualViewType.get(getSetting(lastDualSubViewType));
	}

	public boolean shouldShowFirstGpsDialog() {
		// Anything other than "0" shows the dialog, including the default "-1";
		// disableFirstGpsDialog writes the "0" that stops it.
		return !StringUtils.equals(getSetting(showFirstGpsDialog), "0");
	}

	public Settings.ExternalAccountAuthFailAlert getExternalAccountAuthFailAlert() {
		return Settings.ExternalAccountAuthFailAlert.get(getSetting(externalAccountAuthFailAlert));
	}

	public boolean shouldShowTodayBriefing() {
		// Requires the briefing to be on and not skipped today.
		return isSettingOn(todayBriefing) && !isTodayBriefingSkipped();
	}

	private boolean isTodayBriefingSkipped() {
		String skipDate = getSetting(todayBriefingSkip);
		// A skip applies only on the day it was saved; any other stored date no longer matches
		// today's string.
		return StringUtils.isNotEmpty(skipDate) && StringUtils.equals(skipDate, getTodayDateString());
	}

	public int getLastSelectedStickerCategoryId() {
		// Reads through AppComponents.getSettings() rather than this instance and parses the
		// result with Integer.parseInt, which throws on non-numeric text.
		String id = AppComponents.getSettings()
				.getSetting(lastSelectedStickerCategoryId);
		return Integer.parseInt(id);
	}

	public void putBooleanSetting(final Type type, final boolean value) {
		// Booleans are persisted as "1" or "0" to match isSettingOn.
		putSetting(type, value ? "1" : "0");
	}

	public int getIntSetting(final Type type) {
		// Integer.valueOf throws NumberFormatException when the stored text is not numeric, for
		// example the empty default of a key-only type.
		return Integer.valueOf(getSetting(type));
	}

	public void setAllowedFileExtensionList(String allowedFileExtensionList) {
		this.putSetting(Settings.allowedFileExtensionList, allowedFileExtensionList);
	}

	public void setSetting(final Type type, final Value value) {
		// Persists the Value's code, not its resource id.
		putSetting(type, value.key);
	}

	@NonNull
	public FullSyncRange getFullSyncRange() {
		return FullSyncRange.get(getSetting(syncDuration));
	}

	public void putSetting(final Type type, final String value) {
		// The cache is updated before the provider write, so readers see the new value even if
		// persisting fails.
		cache.put(type, value);
		saveToProvider(type, value);
	}

	public static void clearCache() {
		// Static, so it affects every instance.
		cache.clear();
	}

	public String getLastSyncTimeString() {
		String lastSyncTimeGmtText = getSetting(Settings.lastSyncTime);
		// A non-blank stored time is parsed as GMT and formatted through Datetime.toString();
		// blank text is returned unchanged.
		return StringUtils.isNotBlank(lastSyncTimeGmtText) ? new Datetime(lastSyncTimeGmtText, CalendarTime.GMT_TIME_ZONE).toString() : lastSyncTimeGmtText;
	}

	public void setCalendarMaxCount(int count) {
		putSetting(calendarMaxCount, String.valueOf(count));
	}

	@NonNull
	public MonthFontType getMonthFontType() {
		return MonthFontType.findByKey(getSetting(monthFontType));
	}

	public void setCalendarServerUrl(String serverUrl) {
		putSetting(calendarServerUrl, serverUrl);
	}

	@NonNull
	public ScheduleViewType getScheduleViewType() {
		return ScheduleViewType.get(getSetting(lastScheduleViewType));
	}

	public void setCloudServerUrl(String serverUrl) {
		putSetting(cloudServerUrl, serverUrl);
	}

	public int getSummaryMaxLength() {
		return getIntSetting(summaryMaxLength);
	}

	public void setDayViewFromWeekView(boolean isOn) {
		putBooleanSetting(dayViewFromWeekView, isOn);
	}

}
