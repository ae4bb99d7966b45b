/*
 * Maps enum constants to fixed string labels in three independent enums: Category for interface
 * areas such as widgets, headers and menus, Action for user operations, and Screen for pages and
 * dialogs. Each constant stores its label in the eventName property, and that string is what a
 * caller gets back. Only Action adds behaviour: getEventName passes the label through
 * String.format with Locale.ROOT, so the few labels holding %s or %d placeholders can be filled
 * with an id or a number. Nothing here is mutable and no call order applies, since each constant
 * is created once when its enum class is first loaded.
 */
package com.nhn.android.calendar.core.mobile.nds

import java.util.Locale

/**
 * NdsEvents declares no members of its own and serves only to group the nested enums. Kotlin
 * nested classes hold no reference to an outer instance, so callers write NdsEvents.Action.TAP
 * without ever constructing NdsEvents.
 */
class NdsEvents {

    /**
     * Category labels contain no placeholders and Category has no formatting helper, so eventName
     * is already the final string. Renaming a constant leaves its label untouched, while editing
     * the string in parentheses changes what every reader of eventName receives. Several labels
     * here also appear in Action, for example "today", "timetable", "exe", "edit", "alert" and
     * "menu"; in Kotlin code the enum type keeps them apart, but as plain strings they are
     * identical.
     */
    enum class Category(
        val eventName: String
    ) {
        // 위젯
        WIDGET_STYLE("widgetstyle"),
        /**
         * Labels are written out by hand rather than derived from constant names, so underscores
         * do not follow one pattern: WIDGET_SETTING gives "widgetsetting" and SEARCH_BAR gives
         * "searchbar", while SEARCH_FILTER gives "search_filter". Each string has to be copied
         * exactly when a constant is added or matched.
         */
        WIDGET_SETTING("widgetsetting"),
        LIST_42("list_42"),
        TODO_42("todo_42"),
        TODAY("today"),
        DDAY("dday"),
        TIMETABLE("timetable"),
        MONTHLY_44("monthly_44"),
        MONTHLY_22("monthly_22"),
        EXE("exe"),

        // 템플릿 그룹
        TEMPLATE("template"),

        // 가이드 그룹
        GUIDE_MONTHLY_1("guide_monthview1"),
        /**
         * The constant name says MONTHLY while the label says "monthview", so a text search for
         * one will not find the other.
         */
        GUIDE_MONTHLY_2("guide_monthview2"),
        GUIDE_DUAL("guide_dual"),
        GUIDE_TASK("guide_task"),
        GUIDE_BRIEF("guide_brief"),
        GUIDE_STICKER("guide_sticker"),
        TOOLTIP_STICKER("tooltip_sticker"),

        // 공통 영역
        HEADER("header"),
        HEADER_PICKER("header_picker"),
        VIEW("view"),
        VIEW_QUICK("view_quick"),
        VIEW_PICKER("view_picker"),
        VIEW_LIST("view_list"),
        /**
         * VIEW_ALL_DAY yields "view_allday", with no underscore between "all" and "day", unlike
         * the constant name.
         */
        VIEW_ALL_DAY("view_allday"),
        VIEW_TOOLTIP("view_tooltip"),
        EDIT("edit"),
        ALERT("alert"),
        ANSWER("answer"),

        // 캘린더 목록 영역
        LIST_MY("list_my"),
        LIST_GOOGLE("list_google"),
        LIST_PUBLIC("list_public"),
        LIST_HOLIDAY("list_holiday"),
        LIST_LUNAR("list_lunar"),
        LIST_SOLAR("list_solar"),

        // 하단 탭 영역
        FOOTER("footer"),

        // 메뉴 영역
        MENU("menu"),
        TAB("tab"),
        SEARCH_BAR("searchbar"),
        SEARCH_FILTER("search_filter"),
        LIST("list"),

        // 기념일 영역
        LIST_LEGAL_ANNIVERSARY("list_legal_anniversary"),

        // 다이얼로그 영역
        LIST_CAL("list_cal"),
        DIALOG("dialog"),
        LIST_POPUP("list_popup"),
        LIST_MAIL("list_mail"),

        // 배너
        BANNER("banner"),

        UNS("uns"),

        // 텍스트 입력
        KEYBOARD("keyboard"),

        // 버튼
        BUTTON("button"),

        // 동작
        ACTION("action"),

        // 퀵 액션
        QUICK_ACTION("quick_action"),
    }

    /**
     * Most Action labels are fixed, but eight contain a format placeholder: SELECT_STICKER_N,
     * SELECT_PHOTO_N, SELECT_CATEGORY_N, HOLIDAY_CALENDAR_ON_N, HOLIDAY_CALENDAR_OFF_N and the
     * three THEME_ILLUST_ID entries. For those, reading eventName directly returns the raw
     * template, for example "selectsticker_%s", and getEventName with the right argument is needed
     * to get the filled-in label.
     */
    enum class Action(
        val eventName: String
    ) {
        /**
         * Declaration order fixes each constant's ordinal and its position in entries and
         * values(). Inserting a constant in the middle shifts the ordinal of each constant after
         * it, while the eventName strings stay the same.
         */
        STAMP("stamp"),
        DOWNLOAD("download"),
        ANNIVERSARY_ON("anniversary_on"),
        ANNIVERSARY_OFF("anniversary_off"),
        NEXT("next"),
        SELECT_TIME_TABLE("selecttimetable"),
        EMPTY("empty"),
        SET_FIRST_DAY("setfirstday"),
        TAP_WIDGET("tapwidget"),
        VIEW_DUE_DATE("view_duedate"),
        SELECT_DUE_DATE("select_duedate"),
        TRANSPARENT("transparent"),
        STYLE("style"),
        SELECT_CALENDAR("selectcalendar"),
        TAP("tap"),
        START_SAME_TIME("start_same_time"),
        SET_TIMETABLE("settimetable"),
        SET_CALENDAR("setcalendar"),
        SET1DAY("set1day"),
        /**
         * Action.EXE and Category.EXE both yield "exe"; only the enum type tells them apart.
         */
        EXE("exe"),
        ADD_SUBJECT("addsubject"),
        RUN_APP("runapp"),
        CANCEL("cancel"),
        OPEN_MENU("openmenu"),
        OPEN_DATE_PICKER("opendatepicker"),
        SWITCH_VIEW("switchview"),
        SELECT_DAY("selectday"),
        SELECT_DAY_LONG("selectday_long"),
        SELECT_DAY_DIMM("selectday_dimm"),
        ADD("add"),
        ADD_LONG("add_long"),
        ADD_DOUBLE("add_double"),
        TODAY("today"),
        SWIPE("swipe"),
        SWIPE_LEFT("swipeleft"),
        SWIPE_LEFT_MONTH("swipeleft_month"),
        SWIPE_LEFT_DAY("swipeleft_day"),
        SWIPE_RIGHT("swiperight"),
        SWIPE_RIGHT_MONTH("swiperight_month"),
        SWIPE_RIGHT_DAY("swiperight_day"),
        SCROLL_UP("scrollup"),
        SCROLL_DOWN("scrolldown"),
        DRAG_BAR_UP("dragbarup"),
        ADD_EVENT("addevent"),
        ADD_TASK("addtask"),
        ADD_HABIT("addhabit"),
        ADD_ANNIVERSARY("addanniversary"),
        ADD_DIARY("adddiary"),
        CHANGE_DATE("changedate"),
        TASK_CHECK("taskcheck"),
        TASK_UNCHECK("taskuncheck"),
        DRAG_BAR_DOWN("dragbardown"),
        BRIEF_TAP("brief_tap"),
        BRIEF_DELETE("brief_delete"),
        BACK("back"),
        EDIT("edit"),
        SELECT_EVENT("selectevent"),
        LAYER_OPEN("layeropen"),
        LAYER_CLOSE("layerclose"),
        ADD_EMPTY("add_empty"),
        MENU("menu"),
        TAP_MINI_CALENDAR("tapminicalendar"),
        SAVE("save"),
        SAVE_EDIT("save_edit"),
        TITLE("title"),
        GROUP("group"),
        STICKER("sticker"),
        DAY("day"),
        DAILY("daily"),
        DATE("date"),
        DATE_START("date_start"),
        DATE_END("date_end"),
        DATE_CHANGE_YEAR("date_changeyear"),
        DATE_CHANGE_DATE("date_changedate"),
        DATE_CHANGE_TIME("date_changetime"),
        DATE_ALL_DAY("date_allday"),
        DATE_LUNAR("date_lunar"),
        DATE_TIMEZONE("date_timezone"),
        DATE_TODAY("date_today"),
        DELETE_CATEGORY("deletecategory"),
        PLACE("place"),
        PLACE_FIND_MAP("place_findmap"),
        PLACE_SEE_MAP("place_seemap"),
        PLACE_NAVI("place_navi"),
        PLACE_CALL("place_call"),
        PLACE_DEL("place_del"),
        DESCRIPTION("description"),
        INVITE("invite"),
        INVITE_PROFILE("invite_profile"),
        INVITE_SEND_MAIL("invite_sendmail"),
        INVITE_SEND_CALL("invite_sendcall"),
        INVITE_SEND_TEXT("invite_sendtext"),
        INVITE_SEND_MAIL_TO_ALL("invite_sendmailtoall"),
        INVITE_SEND_TEXT_TO_ALL("invite_sendtexttoall"),
        REPEAT("repeat"),
        REPEAT_UNTIL("repeat_until"),
        REPEAT_COUNT("repeat_count"),
        REPEAT_CLEAR("repeat_clear"),
        REPEAT_PERIOD("repeat_period"),
        CALENDAR("calendar"),
        ALERT("alert"),
        CATEGORY("category"),
        TITLE_CATEGORY("title_category"),
        FILE("file"),
        FILE_ADD("file_add"),
        FILE_TAKE_PHOTO("file_take_photo"),
        FILE_ADD_PHOTO("file_add_photo"),
        /**
         * FILE_ADD_DOCUMENT yields "file_add_file", and FILE_VIEW_DOCUMENT and
         * FILE_DELETE_DOCUMENT likewise end in "_file", so the label wording differs from the
         * constant names.
         */
        FILE_ADD_DOCUMENT("file_add_file"),
        FILE_ADD_CANCEL("file_add_cancel"),
        FILE_VIEW_PHOTO("file_view_photo"),
        FILE_VIEW_DOCUMENT("file_view_file"),
        FILE_DELETE_PHOTO("file_delete_photo"),
        FILE_DELETE_DOCUMENT("file_delete_file"),
        FILE_SWIPE_PHOTO("file_swipe_photo"),
        /**
         * Each error kind comes as an _ALL and a _PARTIAL pair with separate labels; this enum
         * only supplies the strings, and the choice between the two is made by whoever picks the
         * constant.
         */
        FILE_SIZE_ERROR_ALL("file_sizeerror_all"),
        FILE_SIZE_ERROR_PARTIAL("file_sizeerror_partial"),
        FILE_NOT_FOUND_ALL("file_notfound_all"),
        FILE_NOT_FOUND_PARTIAL("file_notfound_partial"),
        FILE_UPLOAD_ERROR_ALL("file_uploaderror_all"),
        FILE_UPLOAD_ERROR_PARTIAL("file_uploaderror_partial"),
        FILE_CAPACITY_ERROR("file_capacityerror"),
        FILE_FORMAT_ERROR_ALL("file_formaterror_all"),
        FILE_FORMAT_ERROR_PARTIAL("file_formaterror_partial"),
        /**
         * ZOOM_IN yields "enlarge", a label that shares no word with the constant name.
         */
        ZOOM_IN("enlarge"),
        COMPLETE("complete"),
        DDAY_WIDGET("ddaywidget"),
        SEND_INVITATION("sendinvitation"),
        DELETE("delete"),
        ACCEPT("accept"),
        MAYBE("maybe"),
        DECLINE("decline"),
        INVITATION("invitation"),
        SEARCH("search"),
        SETTING("setting"),
        CREATE("create"),
        ON_OFF_CALENDER("onoff_calendar"),
        ON_OFF_TIME_TABLE("onoff_timetable"),
        ON_OFF_TASK("onoff_task"),
        ON_OFF_DIARY("onoff_diary"),
        ON_OFF_HABIT("onoff_habit"),
        MANAGE("manage"),
        MANAGE_CALENDAR("manage_calendar"),
        MANAGE_TIME_TABLE("manage_timetable"),
        MANAGE_TASK("manage_task"),
        MANAGE_DIARY("manage_diary"),
        MANAGE_HABIT("manage_habit"),
        CREATE_OPEN_CALENDAR("create_opencalendar"),
        CREATE_URL_CALENDAR("create_urlcalendar"),
        ON("on"),
        OFF("off"),
        GO("go"),
        GO_TASK("go_task"),
        GO_ANNIVERSARY("go_anniversary"),
        GO_TIMETABLE("go_timetable"),
        GO_DIARY("go_diary"),
        CLOSE("close"),
        CLEAR("clear"),
        TITLE_CLEAR("title_clear"),
        ALERT_TYPE("alerttype"),
        COLOR("color"),
        SHARE_CALENDAR("sharecalendar"),
        PUBLIC_CALENDAR("publiccalendar"),
        GROUP_EDIT("groupedit"),
        GROUP_DELETE("groupdelete"),
        ANNOUNCE("announce"),
        LOGIN_INFO("logininfo"),
        CS_CENTER("cscenter"),
        TASK_COMPLETED("taskcompleted"),
        HABIT_COMPLETED("habitcompleted"),
        FONT_SIZE("fontsize"),
        IS_MIRRORING("ismirroring"),
        /**
         * SELECTED_CALENDAR_NAME yields the shortened form "selectedcalname", not the full words
         * of the constant.
         */
        SELECTED_CALENDAR_NAME("selectedcalname"),
        SELECTED_DUE_NAME("selectedduename"),
        SELECT_ALL("selectall"),
        CHECK_ON_OFF("checkonoff"),
        SELECT_IMAGE("selectimage"),
        SELECT_TO_DOWNLOAD("selecttodownload"),
        GO_TO_THEME("gototheme"),
        QUICK_STICKER("quicksticker"),
        BRIEF("brief"),
        SWIPE_MONTH("swipemonth"),
        START_DAY("startday"),
        DISPLAY_TIME("displaytime"),
        PASSWORD("password"),
        AI("ai"),
        TIME_ZONE("timezone"),
        SYNC("sync"),
        SYNC_PERIOD("syncperiod"),
        LOCATION("location"),
        ADD_ACCOUNT("addaccount"),
        TERMS("terms"),
        VERSION("version"),
        VIEW_TYPE("viewtype"),
        VIEW_TYPE_DUE_DATE("viewtype_duedate"),
        VIEW_TYPE_GROUP("viewtype_group"),
        VIEW_TYPE_NEW_GROUP("viewtype_newgroup"),
        SORT("sort"),
        SORT_IMPORTANCE("sort_importance"),
        SORT_DUE_DATE_PAST("sort_duedate_past"),
        SORT_DUE_DATE_LATEST("sort_duedate_latest"),
        SORT_REGISTERED_DATE("sort_registereddate"),
        SORT_TITLE("sort_title"),
        /**
         * SORT_CATEGORY yields "sortcategory" without the underscore that the other SORT_ labels
         * such as "sort_title" carry, so the SORT_ family cannot be matched by the prefix "sort_".
         */
        SORT_CATEGORY("sortcategory"),
        TASK_TITLE("task_title"),
        TASK_STAR("task_star"),
        TASK_DELETE("task_delete"),
        TASK_COMPLETE_ON_OFF("task_completeonoff"),
        SHORT_INPUT("shortinput"),
        DUE_DATE("duedate"),
        DUE_DATE_ALL("duedate_all"),
        DUE_DATE_PAST("duedate_past"),
        DUE_DATE_TODAY("duedate_today"),
        DUE_DATE_NEXT("duedate_next"),
        DUE_DATE_OFF("duedate_off"),
        DUE_DATE_BEFORE_LAST_MONTH("duedate_beforelastmonth"),
        DUE_DATE_THIS_MONTH("duedate_thismonth"),
        DUE_DATE_PAST_MONTH("duedate_pastmonth"),
        DUE_DATE_CUSTOM("duedate_custom"),
        DUE_DATE_CHANGE_DATE("duedate_changedate"),
        DUE_DATE_SWITCH("duedate_switch"),
        DUE_DATE_SELECT_DATE("duedate_selectdate"),
        DUE_DATE_SELECT_DATE_TODAY("duedate_selectdate_today"),
        DUE_DATE_SELECT_DATE_TOMORROW("duedate_selectdate_tomorrow"),
        DUE_DATE_SELECT_DATE_NEXT_WEEK("duedate_selectdate_nextweek"),
        DUE_DATE_SELECT_DATE_CUSTOM("duedate_selectdate_custom"),
        DUE_DATE_REPEAT("duedate_repeat"),
        STATUS_BEFORE_START("status_beforestart"),
        STATUS_IN_PROGRESS("status_inprogress"),
        STATUS_COMPLETED("status_completed"),
        ANNIVERSARY_TITLE("anniversary_title"),
        COLLEGE("college"),
        HIGH_SCHOOL("highschool"),
        MIDDLE_SCHOOL("middleschool"),
        ELEMENTARY("elementary"),
        TITLE_SELECT_TIME_TABLE("title_selecttimetable"),
        TITLE_ADD_TIME_TABLE("title_addtimetable"),
        OPTION("option"),
        OPTION_SEND("option_send"),
        OPTION_HIDE_EMPTY("option_hideempty"),
        OPTION_SHOW_EMPTY("option_showempty"),
        OPTION_CAPTURE("option_capture"),
        SELECT_SUBJECT("select_subject"),
        DOWNLOAD_CATEGORY("downloadcategory"),
        /**
         * ELEMENTARY_SCHOOL ("elementaryschool") and ELEMENTARY ("elementary") are distinct labels
         * and are not interchangeable.
         */
        ELEMENTARY_SCHOOL("elementaryschool"),
        TIME_START("time_start"),
        TIME_END("time_end"),
        ZERO("zero"),
        END_DAY("endday"),
        END_DATE("enddate"),
        CLASS_TIME("classtime"),
        LUNCH("lunch"),
        CLEAN("clean"),

        // 미분류 영역
        AFFORDANCE_CLICK("affordanceclick"),
        /**
         * The label "addquickSticker_first" contains a capital S. Neither eventName nor
         * String.format changes case, so the returned string keeps it.
         */
        ADD_QUICK_STICKER_FIRST("addquickSticker_first"),
        ADD_QUICK_STICKER("addquickSticker"),
        EDIT_STICKER_FAVORITE("editsticker_favorite"),
        EDIT_QUICK_STICKER_NAME("editquicksticker_name"),
        SELECT_DATE("selectdate"),
        SELECT_DIARY("selectdiary"),
        SELECT_MANAGE("select_manage"),
        SELECT_CATEGORY("select_category"),
        SELECT_LATEST("select_latest"),
        SELECT_FAVORITE("select_favorite"),
        SELECT_STICKER_NULL("selectsticker_null"),
        /**
         * getEventName fills %s with the argument's string form: SELECT_STICKER_N.getEventName(3)
         * gives "selectsticker_3", and getEventName("abc") gives "selectsticker_abc". The vararg
         * type is non-null Any, so Kotlin callers cannot pass null. Calling it with no argument
         * throws MissingFormatArgumentException.
         */
        SELECT_STICKER_N("selectsticker_%s"),
        SELECT_STICKER_LATEST("selectsticker_latest"),
        SELECT_STICKER_FAVORITE("selectsticker_favorite"),
        SELECT_STICKER_LONG("selectsticker_long"),
        TUTORIAL_START("tutorial_start"),

        // 일정 카드 추천기능 관련
        RECOMMEND_EVENT("recommendevent"),
        RECOMMEND_EVENT_SELECT_EVENT("recommendevent_selectevent"),
        RECOMMEND_EVENT_CLOSE_LAYER("recommendevent_closelayer"),
        RECOMMEND_EVENT_TAP_TITLE("recommendevent_taptitle"),
        RECOMMEND_EVENT_KEYBOARD_DOWN("recommendevent_keyboarddown"),

        // 앨범 보기
        SEE_DUAL_VIEW("seedualview"),
        SEE_PHOTO("seephoto"),

        // 사진 추가
        LIBRARY("library"),
        SELECT_CAMERA("selectcamera"),
        SELECT_PHOTO("selectphoto"),
        ATTACH("attach"),
        /**
         * SELECT_PHOTO_N.getEventName(2) gives "selectphoto_2". The neighbouring SELECT_PHOTO_PLUS
         * is a fixed label, "selectphoto_plusn", with no placeholder, so its trailing n stays
         * literal.
         */
        SELECT_PHOTO_N("selectphoto_%s"),
        SELECT_PHOTO_PLUS("selectphoto_plusn"),
        /**
         * SELECT_DAY_DIMMED yields "selectday_dimmed", a different string from SELECT_DAY_DIMM's
         * "selectday_dimm". Where labels are compared as text, the two never match.
         */
        SELECT_DAY_DIMMED("selectday_dimmed"),

        // 설정 메뉴
        SETTINGS("settings"),

        // 즐겨찾기
        STAR("star"),

        // 즐겨찾기 ON/OFF
        STAR_ON_OFF("staronoff"),
        STAR_ON_OFF_COMPLETED("staronoff_completed"),

        // 삭제
        DELETE_TASK("deletetask"),
        DELETE_TASK_COMPLETED("deletetask_completed"),

        // 완료 ON/OFF
        COMPLETE_ON_OFF("comleteonoff"),
        // 카테고리 선택
        SELECT_CATEGORY_N("select_category_%s"),
        // 할 일 선택
        SELECT_TASK("selecttask"),
        SELECT_TASK_COMPLETED("selecttask_completed"),

        SELECT_PUBLIC_CAL("selectpubliccal"),
        SELECT_HOLIDAY_CAL("selectholidaycal"),

        // 미분류 영역
        REFRESH("refresh"),

        /**
         * This template uses %d, so the argument must be an integral number such as an Int or a
         * Long: getEventName(1) gives "calendar1_on". Passing the String "1" throws
         * IllegalFormatConversionException. Locale.ROOT keeps the digits ASCII whatever the device
         * locale.
         */
        HOLIDAY_CALENDAR_ON_N("calendar%d_on"),
        /**
         * The number is not padded: getEventName(12) gives "calendar12_off", so label length grows
         * with the number.
         */
        HOLIDAY_CALENDAR_OFF_N("calendar%d_off"),

        THEME("theme"),
        THEME_AUTO("theme_auto"),
        THEME_LIGHT_MODE("theme_light_mode"),
        THEME_DARK_MODE("theme_dark_mode"),
        THEME_AUTOBG("theme_autobg"),
        SATURDAY_BLUE("saturday_blue"),

        // 동기화 오류
        SYNC_ERROR("sync_error"),

        // 필터
        FILTER("filter"),
        FILTER_CALENDAR("filter_calendar"),
        FILTER_COLOR("filter_color"),
        FILTER_COMPLETE("filter_complete"),
        FILTER_FILE("filter_file"),
        RESET("reset"),
        LECTURER("lecturer"),

        ADD_TIME("add_time"),
        MORE("more"),
        MORE_COPY("more_copy"),
        MORE_EDIT("more_edit"),
        MORE_SHARE("more_share"),
        MORE_DELETE("more_delete"),
        MORE_SEND_INVITATION("more_sendinvitation"),

        // 알람 추가/수정/삭제 지표
        POPUP("popup"),
        POPUP_CLEAR("popup_clear"),
        MAIL("mail"),
        MAIL_CLEAR("mail_clear"),
        ON_TIME("ontime"),
        /**
         * Kotlin identifiers cannot begin with a digit, so labels such as "5min" and "1hr" sit
         * under names that put the unit first, while the label keeps the digit-first form.
         */
        MINUTE_5("5min"),
        MINUTE_10("10min"),
        MINUTE_15("15min"),
        MINUTE_30("30min"),
        HOUR_1("1hr"),
        HOUR_2("2hr"),
        HOUR_3("3hr"),
        HOUR_12("12hr"),
        HOUR_24("24hr"),
        HOUR_48("48hr"),
        /**
         * 168 hours is seven days, yet "168hr" remains its own label, separate from
         * A_WEEK_BEFORE's "1wkbefore" and NOON_1WK's "noon_1wk".
         */
        HOUR_168("168hr"),
        MIDNIGHT("midnight"),
        MORNING_5("morning_5"),
        MORNING_6("morning_6"),
        MORNING_7("morning_7"),
        MORNING_8("morning_8"),
        MORNING_9("morning_9"),
        MORNING_10("morning_10"),
        MORNING_11("morning_11"),
        NOON("noon"),
        NOON_1D("noon_1d"),
        NOON_2D("noon_2d"),
        NOON_1WK("noon_1wk"),
        CUSTOM("custom"),
        CUSTOM_ALARM("custom_alarm"),
        CUSTOM_ALARM_ALLDAY("custom_alarm_allday"),
        CUSTOM_DELETE("custom_delete"),
        ALARM_CLEAR("alarm_clear"),
        ON_THE_DAY("ontheday"),
        /**
         * ONE_DAY_BEFORE and A_WEEK_BEFORE follow the same digit-first label rule as the minute
         * and hour entries: their labels are "1daybefore" and "1wkbefore".
         */
        ONE_DAY_BEFORE("1daybefore"),
        A_WEEK_BEFORE("1wkbefore"),
        ALARM_DELETE("alarm_delete"),

        // 반복 추가/수정/삭제 지표
        WEEKLY("weekly"),
        MONTHLY("monthly"),
        YEARLY("yearly"),
        YEARLY_LUNAR("yearly_lunar"),

        // 종료 일자 지표
        REPEAT_END("repeat_end"),

        // 목록 보기, 팔레트 보기
        LISTVIEW("listview"),
        LISTVIEW_SELECT("listview_select"),
        LISTVIEW_UNSELECT("listview_unselect"),
        PALETTEVIEW("paletteview"),
        PALETTEVIEW_SELECT("paletteview_select"),
        PALETTEVIEW_UNSELECT("paletteview_unselect"),

        EDIT_BACK_CANCEL("edit_back_cancel"),
        EDIT_BACK_DELETE("edit_back_delete"),

        // 알람 ON/OFF 지표
        ALARM_ON("alarm_on"),
        ALARM_OFF("alarm_off"),

        // 날씨 아이콘
        WEATHER("weather"),
        WEATHER_1("weather_1"),
        WEATHER_2("weather_2"),
        WEATHER_3("weather_3"),
        WEATHER_4("weather_4"),
        WEATHER_5("weather_5"),
        WEATHER_6("weather_6"),
        WEATHER_7("weather_7"),
        WEATHER_8("weather_8"),
        WEATHER_9("weather_9"),

        // 나만의 습관 만들기
        CREATE_OWN("create_own"),

        // 습관달성 체크하기 지표
        HABIT_CHECK("habitcheck"),
        HABIT_UNCHECK("habituncheck"),

        // 습관생성 슬롯시간 지표
        SLOT_TIME("slot_time"),
        TIME_UNSELECT("time_unselect"),
        CHANGE_TIME("change_time"),

        // 습관생성 반복주기 지표
        EVERY_DAY("everyday"),
        EVERY_WEEK("everyweek"),
        EVERY_MONTH("everymonth"),
        EVERY_YEAR("everyyear"),
        WEEK_DAYS("weekdays"),
        WEEKENDS("weekends"),
        CUSTOM_REPEAT("custom_repeat"),
        /**
         * The seven CUSTOM_ day labels are fixed strings. This enum offers no lookup from a
         * weekday value to these constants.
         */
        CUSTOM_MON("custom_mon"),
        CUSTOM_TUE("custom_tue"),
        CUSTOM_WED("custom_wed"),
        CUSTOM_THU("custom_thu"),
        CUSTOM_FRI("custom_fri"),
        CUSTOM_SAT("custom_sat"),
        CUSTOM_SUN("custom_sun"),

        // 습관생성 슬롯반복 지표
        SLOT_REPEAT("slot_repeat"),

        // 습관생성 슬롯기간 지표
        SLOT_PERIOD("slot_period"),
        START("start"),
        PREVIOUS("previous"),

        // 시간변경 알람지표
        CHANGE_TIME_ALARM("changetime_alarm"),
        CHANGE_TIME_ALARM_ALLDAY("changetime_alarm_allday"),

        // 다이어리
        DIARY_COLLECT("diary_collect"),
        // 폴더단위 보기
        NEW_GROUP("newgroup"),

        CHECK("check"),
        CHECK_COMPLETED("check_completed"),

        // 달력공유 지표
        PERSONAL_CALENDAR("personal_calendar"),
        SHARED_CALENDAR("shared_calendar"),
        // 툴팁
        TOOLTIP_SHARED_CALENDAR("tooltip_shared_calendar"),
        TOOLTIP_MANAGE_CALENDAR("tooltip_manage_calendar"),
        TOOLTIP_SINGLE_CALENDAR("tooltip_single_calendar"),
        LIST_VIEW_CHANGE_ORDER("listview_changeorder"),

        TIME_SCHEDULE("time_schedule"),
        ALLDAY_SCHEDULE("allday_schedule"),
        MEMBER_SHARING("member_sharing"),

        // ON, OFF
        SCHEDULE_CHANGE_ON("schedule_change_on"),
        SCHEDULE_CHANGE_OFF("schedule_change_off"),
        INVITE_RESPONSE_ON("invite_response_on"),
        INVITE_RESPONSE_OFF("invite_response_off"),
        CALENDAR_OPEN_ON("calendar_open_on"),
        CALENDAR_OPEN_OFF("calendar_open_off"),

        PUBLIC_CALENDAR_COPY("public_calendar_copy"),
        PUBLIC_CALENDAR_SHARE("public_calendar_share"),

        // SNS
        FRIENDS("friends"),
        KAKAOTALK("kakaotalk"),
        LINE("line"),
        BAND("band"),
        BLOG("blog"),
        // SMS
        SMS("sms"),
        OTHER_APPS("other_apps"),
        LINK("link"),

        MEMBER_DELETE("member_delete"),
        MEMBER_INVITE("member_invite"),
        CALENDAR_SETTING("calendar_setting"),
        DO_NOT_SHOW_AGAIN("donot_showagain"),
        MAIN("main"),
        OK("ok"),

        // App update
        LATER("later"),
        UPDATE("update"),
        UPDATE_FORCE("update_force"),

        DIRECTIONS_ALLDAY("directions_allday"),
        DIRECTIONS_TIME("directions_time"),

        // 텍스트/음성 기반 일정 추가 지표
        ADD_EVENT_AI("addevent_ai"),
        ADD_EVENT_VOICE("addevent_voice"),
        DIM("dim"),
        MIC_NONET("mic_nonet"),
        MIC_FAIL("mic_fail"),
        RETRY_NONET("retry_nonet"),
        RETRY_FAIL("retry_fail"),
        RETRY("retry"),
        HANDLE("handle"),
        VOICE_ERROR("voice_error"),
        HELP("help"),
        TEXT_DELETE("text_delete"),
        CHANGE_CAL("changecal"),
        QUOTA("quota"),

        // 프로모션 FAB 버튼, 프로모션 팝업
        PROMOTION_FAB("promofab"),
        PROMOTION_FAB_HIDE("promofab_hide"),
        HIDE("hide"),

        // 일정추가선택
        ALL("all"),
        /**
         * Action.TIMETABLE and Category.TIMETABLE both yield "timetable", and Action.TASK's "task"
         * differs from Screen.TASK's "Task" only in case.
         */
        TIMETABLE("timetable"),
        TASK("task"),
        HABIT("habit"),
        DIARY("diary"),

        // 테마 일러스트 지표
        THEME_ILLUST_ID_PREVIEW("theme_illust_%s_preview"),
        /**
         * The placeholder sits in the middle of the label, so the argument ends up between a fixed
         * prefix and suffix: getEventName("abc") gives "theme_illust_abc_down".
         */
        THEME_ILLUST_ID_DOWN("theme_illust_%s_down"),
        THEME_ILLUST_ID_SELECT("theme_illust_%s_select"),

        // 구글캘린더 가져오기
        GOOGLE("google"),
        IMPORT("import"),
        IMPORT_FROM("import_from"),
        IMPORT_TO("import_to"),
        IMPORT_FROM_SELECT("import_from_select"),
        IMPORT_TO_SELECT("import_to_select"),

        // 앨범 feed, dual 지표
        RESELECT("reselect"),
        ALBUM("album"),
        SELECT_DAY_EMPTY("selectday_empty"),
        SELECT_DAY_RECOMMEND("selectday_recommend"),
        SELECT_DAY_PHOTO("selectday_photo"),
        SWIPE_UP("swipeup"),
        SCROLL_FAST("scroll_fast"),

        ON_OFF_ALL("onoff_all"),

        DEVICE_PHOTO("devicephoto"),

        NUDGE_ADD("nudge_add"),
        NUDGE_CANCEL("nudge_cancel"),

        // 일정카드 상세
        EVENT_DETAIL("eventdetail"),

        // 다이어리 상세
        DIARY_DETAIL("diarydetail"),

        // 캘린더 연결 버튼
        CONNECT("connect"),

        // 앨범 둘러보기 버튼
        GO_ALBUM("go_album"),

        FILE_NUDGE_ADD("file_nudge_add"),
        FILE_NUDGE_CANCEL("file_nudge_cancel"),

        // 예약현황
        RSV_DETAIL("rsv_detail"),

        // 경기일정
        SPORTS_MATCH_DETAIL("spt_match"),

        // 팀 기록 홈
        SPORTS_RECORD_DETAIL("spt_record"),

        // 팀 소식 홈
        SPORTS_TEAM_HOME("spt_team"),
        /**
         * This semicolon ends the constant list. Kotlin requires it here because the enum body
         * goes on to declare getEventName.
         */
        ;

        /**
         * The label itself is used as the format string and args are spread into it with the *
         * operator. For labels with no % sign, the result equals eventName whatever is passed,
         * because Java's Formatter ignores surplus arguments: TAP.getEventName() and
         * TAP.getEventName(5) both give "tap". Locale.ROOT keeps %d output independent of the
         * device locale.
         */
        fun getEventName(vararg args: Any) = String.format(
            Locale.ROOT,
            eventName,
            *args,
        )
    }

    /**
     * Screen has no formatting helper, so labels come only from eventName. Case is kept exactly as
     * written: Screen.SETTINGS gives "Settings" while Action.SETTINGS gives "settings", and a
     * case-insensitive comparison would treat the two as equal.
     */
    enum class Screen(
        val eventName: String
    ) {
        /**
         * NONE carries the ordinary label "None". Nothing in this enum treats it specially, and it
         * is not a Kotlin null.
         */
        NONE("None"),
        APPLICATION("Application"),
        COACH_MARK("Coachmark"),
        DIARY_ADD("Diary_add"),
        DIARY_FEED_VIEW("Diary_Feedview"),
        DIARY_MONTHLY_VIEW("Diary_Monthlyview"),
        EVENT_MONTHLY_VIEW("Event_Monthlyview"),
        EVENT_DUAL_VIEW("Event_Dualview"),
        EVENT_DUAL_TIME_VIEW("Event_Dualtimeview"),
        EVENT_LIST_VIEW("Event_Listview"),
        EVENT_TIME_VIEW("Event_Timeview"),
        EVENT_WEEKLY_VIEW("Event_Weeklyview"),
        EVENT_ADD("Event_add"),
        EVENT_ADD_STICKER("Event_add_sticker"),
        EVENT_ADD_IMAGE_VIEWER("Event_add_imageviewer"),
        EVENT_ADD_ALARM("Event_add_alarm"),
        EVENT_ADD_ALARM_CUSTOM("Event_add_alarm_custom"),
        EVENT_ADD_REPEAT("Event_add_repeat"),
        EVENT_ADD_REPEAT_END("Event_add_repeat_end"),
        EVENT_ADD_CATEGORY("Event_add_category"),
        HABIT_TEMPLATE("Habit_template"),
        HABIT_ADD("Habit_add"),
        HABIT_PREVIEW("Habit_preview"),
        HABIT_DETAIL("Habit_detail"),
        MENU("Menu"),
        MENU_INVITATION("Menu_Invitation"),
        MENU_SEARCH("Menu_Search"),

        /**
         * The MENU_CALENDAR_MANAGEMENT_ entries share the text "Menu_calendarmanagement". Each
         * full label is spelled out in its own string rather than built from a parent entry, so a
         * change to the shared part has to be repeated in each one.
         */
        MENU_CALENDAR_MANAGEMENT("Menu_calendarmanagement"),
        MENU_CALENDAR_MANAGEMENT_COLOR("Menu_calendarmanagement_color"),
        MENU_CALENDAR_MANAGEMENT_ALARM("Menu_calendarmanagement_alarm"),
        MENU_CALENDAR_MANAGEMENT_LIST("Menu_calendarmanagement_list"),
        MENU_CALENDAR_MANAGEMENT_SHARE_SERVICE("Menu_calendarmanagement_shareservice"),
        MENU_CALENDAR_MANAGEMENT_SHARE_MEMBER("Menu_calendarmanagement_sharemember"),
        /**
         * The uppercase "URL" inside the label is kept as written, because Screen does no case
         * conversion.
         */
        MENU_CALENDAR_MANAGEMENT_URL_SHARE("Menu_calendarmanagement_URLshare"),
        MENU_CALENDAR_MANAGEMENT_SCHEDULE_CHANGE("Menu_calendarmanagement_schedulechange"),
        MENU_CALENDAR_MANAGEMENT_INVITE_RESPONSE("Menu_calendarmanagement_inviteresponse"),
        MENU_TIME_TABLE_MANAGEMENT("Menu_timetablemanagement"),
        MENU_ANNIVERSARY_MANAGEMENT("Menu_anniversarymanagement"),
        MENU_TASK_MANAGEMENT("Menu_taskmanagement"),
        MENU_DIARY_MANAGEMENT("Menu_diarymanagement"),
        MENU_HABIT_MANAGEMENT("Menu_habitmanagement"),
        SETTINGS("Settings"), // 설정 메뉴
        STICKER_MANAGEMENT("Stickermanagement"), // 설정 메뉴 내부
        STICKER_MANAGEMENT_DETAIL("Stickermanagement_detail"), // 설정 메뉴 내부
        TASK("Task"),
        TASK_SIMPLE_ADD("Task_simpleadd"),
        TASK_ADD("Task_add"),
        TASK_ADD_ALARM("Task_add_alarm"),
        TASK_ADD_REPEAT("Task_add_repeat"),
        TASK_ADD_COLOR("Task_add_color"),
        ANNIVERSARY("Anniversary"),
        ANNIVERSARY_DETAIL("Anniversary_detail"),
        ANNIVERSARY_ADD("Anniversary_add"),
        TIME_TABLE_INTRO("Timetable_intro"),
        TIME_TABLE("Timetable"),
        TIME_TABLE_ADD("Timetable_add"),
        SUBJECT_ADD("Subject_add"),
        QUICK_STICKER("Quicksticker"),
        QUICK_STICKER_EDIT("Quicksticker_Edit"),
        QUICK_STICKER_GUIDE("Quicksticker_guide"),
        QUICK_STICKER_TOOLTIP("Quicksticker_tooltip"),
        QUICK_STICKER_TUTORIAL("Quicksticker_Tutorial"),
        QUICK_STICKER_TUTORIAL_EDIT("Quicksticker_Tutorialedit"),
        EVENT_ADD_FILE("Event_add_file"),

        // 위젯
        WIDGET("Widget"),
        MENU_SUBSCRIBE("Menu_Subscribe"),

        WIDGET_LIST("Widget_list"),
        /**
         * The constant names end in SETTING, but their labels end in the plural "_settings", for
         * example "Widget_list_settings".
         */
        WIDGET_LIST_SETTING("Widget_list_settings"),
        WIDGET_MONTHLY("Widget_monthly"),
        WIDGET_MONTHLY_SETTING("Widget_monthly_settings"),
        WIDGET_TODO("Widget_todo"),
        WIDGET_TODO_SETTING("Widget_todo_settings"),
        WIDGET_TIME_TABLE("Widget_timetable"),
        WIDGET_TIME_TABLE_SETTING("Widget_timetable_settings"),
        WIDGET_DDAY("Widget_dday"),
        WIDGET_DDAY_SETTING("Widget_dday_settings"),
        WIDGET_MONTHLY_MINI("Widget_monthly_mini"),
        WIDGET_MONTHLY_MINI_SETTING("Widget_monthly_mini_settings"),
        WIDGET_TODAY("Widget_today"),
        WIDGET_TODAY_SETTING("Widget_today_settings"),

        // 퀵 액션 위젯
        WIDGET_QUICK_ACTION("Widget_quickaction"),
        WIDGET_QUICK_ACTION_SETTING("Widget_quickaction_settings"),

        /**
         * These labels begin with lowercase "widget_", unlike "Widget_list" and the others above.
         * An exact-match check on the prefix "Widget_" does not include them.
         */
        WIDGET_IMAGE_CALENDAR("widget_imagecalendar"),
        WIDGET_IMAGE_CALENDAR_SETTING("widget_imagecalendar_settings"),

        WIDGET_SETTINGS_MODAL("widget_settings_modal"),

        // 위치획득
        API_LOCATION_AUTHORIZATION("Api_Location_Authorization"),

        // 프로모션 배너, 사이드 프로모션
        PROMOTION_MAIN("Promotion_main"),
        PROMOTION_SIDE("Promotion_side"),
        PROMOFAB_HIDE_CONFIRM("Promofab_hide_confirm"),
        UNS_NOTICE("Uns_notice"),

        QUICK_TEXT_ADD("Quicktext_add"),
        QUICK_VOICE_ADD("Quickvoice_add"),
        QUICK_ADD_CONFIRM("Quick_add_confirm"),

        HOMESCREEN_SHORTCUT("Homescreen_shortcut"),

        ADD_ACCOUNT("Addaccount"),

        // 구글캘린더 가져오기
        IMPORT("Import"),
        IMPORT_CONFIRM("Import_confirm"),

        ALBUM_DUAL_VIEW("Album_dualview"),
        ALBUM_FEED_VIEW("Album_feedview"),
        ALBUM_SETTINGS("Album_settings"),
        ALBUM_ATTACH("Album_attach"),
        ALBUM_IMAGE_VIEWER("Album_imageviewer"),

        // 앨범 온보딩
        ALBUM_ONBOARDING("Album_onboarding"),
        ALBUM_ONBOARDING_DEVICE_PHOTO("Album_onboarding_devicephoto"),
        /**
         * No members follow the constants here, so this semicolon is not required. It has to stay
         * if functions are later added below the list.
         */
        ;
    }
}
