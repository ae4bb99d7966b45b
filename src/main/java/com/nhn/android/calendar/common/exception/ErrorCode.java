/*
 * Catalogue of calendar error conditions, each pairing a numeric code with a string resource id
 * for its message. CalendarException copies a constant's code through getValue(). isIgnorable then
 * compares a thrown exception's code against a small EnumSet, so matching works by number rather
 * than by constant. getDefaultMessage turns the resource id into text at call time, with a
 * separate source for NOT_IN_SUPPORT_RANGE. getCode exposes the same number negated.
 */
package com.nhn.android.calendar.common.exception;


import androidx.annotation.NonNull;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.support.date.SupportDateTime;
import com.nhn.android.calendar.support.util.ResourceUtils;

import java.util.EnumSet;

/**
 * Error codes, each with a string resource for its default message. The numbers are not unique:
 * many constants share 1100, 2100, 2200 or 9100. A number alone therefore cannot always name a
 * single constant.
 */
public enum ErrorCode {

    /**
     * Five constants in this group share 1100, so an exception built from any of them carries the
     * same code.
     */
    NOT_IN_SUPPORT_RANGE(1100, R.string.not_in_support_range),
    INVALID_EMAIL(1100, R.string.invalid_email),
    INVALID_DATE(1100, R.string.invalid_date),
    INVALID_DATE_FORMAT(1101, R.string.invalid_date_format),
    INVALID_DATE_RANGE(1102, R.string.invalid_date_range),
    INVALID_USER_ID(1100, R.string.invalid_user_id),
    INVALID_USER_ID_FOR_DESKHOME(1100, R.string.invalid_user_id_for_deskhome),
    /**
     * Uses 9100, the code of SERVER_TEMPORARILY_UNAVAILABLE, so isIgnorable returns true for an
     * exception built from this constant even though it sits among the 11xx codes.
     */
    FAIL_TO_LOAD_USER_INFO(9100, R.string.fail_to_load_user_info),
    INVALID_KEY(1105, R.string.invalid_key),
    INVALID_GRADE_CODE(1106, R.string.invalid_grade_code),
    INVALID_SELECTED_DATE(1107, R.string.invalid_selected_date),

    /**
     * Uses 2100, the code of ERROR, so isIgnorable treats an exception built from it as ignorable.
     */
    INVALID_STICKER_ID(2100, R.string.invalid_sticker_id),
    ENCODE_ERROR(1200, R.string.encode_error),
    DECODE_ERROR(1201, R.string.decode_error),
    PHONE_AUTH_ERROR(1202, R.string.phone_auth_error),
    INVALID_ANNIVERSARY(1203, R.string.invalid_anniversary),
    INVALID_SCHEDULE(1204, R.string.invalid_schedule),
    /**
     * Every 2100 constant in this block is ignorable, because ERROR and INVALID_DATA in the
     * ignorable set both carry 2100. The 2101, 2130 and 2140 constants in the same block are not
     * ignorable.
     */
    ERROR(2100, R.string.error),
    INVALID_REQUEST(2100, R.string.invalid_request),
    ALREADY_DELETED_CALENDAR(2100, R.string.already_deleted_calendar),
    ALREADY_DELETED_SCHEDULE(2100, R.string.already_deleted_schedule),
    ALREADY_DELETED_ANNIVERSARY(2100, R.string.already_deleted_anniversary),
    ALREADY_DELETED_TODO(2100, R.string.already_deleted_todo),
    INVALID_TODO_ID(2100, R.string.invalid_todo_id),
    INVALID_DATA(2100, R.string.invalid_data),
    NOT_CALENDAR_MEMBER(2100, R.string.not_calendar_member),
    NOT_THIS_CALENDAR_MEMBER(2100, R.string.not_this_calendar_member),
    INVALID_RECURRENCE(2100, R.string.invalid_recurrence),
    /**
     * 2101 is shared with DIFFERENT_USER_ERROR and the two mobile config constants below, and it
     * is not in the ignorable set. NOT_SHARED_CALENDAR further down uses 2640.
     */
    NOT_SHARED_CAHENDAR(2101, R.string.not_shared_cahendar),
    NOT_NCS_USER(2130, R.string.not_ncs_user),
    NOT_CHANGED_LUNAR_SOLAR(2140, R.string.not_changed_lunar_solar),
    CANCELED_APPOINTMENT(2100, R.string.canceled_appointment),
    NOT_INVITED_USER(2100, R.string.not_invited_user),
    NOT_EXIST_SCHEDULE(2100, R.string.not_exist_schedule),
    NOT_EXIST_CALENDAR(2100, R.string.not_exist_calendar),
    DIFFERENT_USER_ERROR(2101, R.string.different_user_error),
    MOBIEL_CONFIG_SET_ERROR(2101, R.string.mobiel_config_set_error),
    MOBILE_CONFIG_ERROR(2101,R.string.mobile_config_error),
    /**
     * 2102 matches no ignorable entry, so isIgnorable returns false for this constant.
     */
    UNKNOWN_ERROR(2102, R.string.unknown_error),

    /**
     * All four constants share 2200, the code of NO_AUTHORIZATION, so each one is ignorable.
     */
    NO_AUTHORIZATION_TO_MODIFY_CALENDAR(2200, R.string.no_authorization_to_modify_calendar),
    NO_AUTHORIZATION(2200, R.string.no_authorization),
    NO_AUTHORIZATION_TO_DELETE(2200, R.string.no_authorization_to_delete),
    NO_AUTHORIZATION_TO_MODIFY(2200, R.string.no_authorization_to_modify),

    /**
     * 2300 is shared by FAIL_TO_SCHEDULE_MODIFY_CALENDAR, WRONG_ACCESS_ERROR and
     * FAIL_TO_SELECT_MASTER_ID. No code from 2300 through 2901 is in the ignorable set.
     */
    FAIL_TO_SCHEDULE_MODIFY_CALENDAR(2300, R.string.fail_to_schedule_modify_calendar),
    INVALID_MASTER_INFO(2301, R.string.invalid_master_info),
    ALEADY_WITHDRAW_CALENDAR_MEMBER(2400, R.string.aleady_withdraw_calendar_member),
    WRONG_ACCESS_ERROR(2300, R.string.wrong_access_error),
    FAIL_TO_SELECT_MASTER_ID(2300, R.string.fail_to_select_master_id),
    FAIL_TO_ALREADY_EXIST_SCHEDULE(2313, R.string.fail_to_already_exist_schedule),

    FAIL_TO_SEARCH(2330, R.string.fail_to_search),

    CANNOT_DELETE_DEFAULT_CALENDAR(2410, R.string.cannot_delete_default_calendar),

    HIDE_ALL_CALENDAR(2580, R.string.hide_all_calendar),

    INVALID_INVITATION(2630, R.string.invalid_invitation),
    NOT_RECENT_INVITATION(2631, R.string.not_recent_invitation),

    KEY_LENGTH_MUST_4(2632, R.string.key_length_must_4),

    HAVE_NO_CALENDAR(2639, R.string.have_no_calendar),

    NOT_SHARED_CALENDAR(2640, R.string.not_shared_calendar),

    FAIL_TO_SAVE_CONFIG(2649, R.string.fail_to_save_config),

    /**
     * Both constants share 2650, so a caller holding only the number cannot tell these two apart.
     */
    FAIL_TO_CREATE_CALENDAR(2650, R.string.fail_to_create_calendar),
    EXCEED_MAXIMUM_CALENDAR(2650, R.string.exceed_maximum_calendar),

    ONLY_MEMBER_CAN_BE_MASTER(2651, R.string.only_member_can_be_master),

    INVALID_CALENDAR(2652, R.string.invalid_calendar),
    INSERT_NEW_MASTER_ID(2653, R.string.insert_new_master_id),
    EXIST_CALENDAR_MEMBER(2654, R.string.exist_calendar_member),
    /**
     * Shares 2652 with INVALID_CALENDAR above, even though it is declared after 2653 and 2654.
     */
    CANCLED_CALENDAR_INVITATION(2652, R.string.cancled_calendar_invitation),

    FAIL_TO_CREATE_USER(2660, R.string.fail_to_create_user),

    ONLY_PARENT_SCHEDULE_CAN_BE_CHANGE_CALENDAR(2670, R.string.only_parent_schedule_can_be_change_calendar),
    INVITED_SCHEDULE_CANNOT_CHNAGE_CALENDAR(2671, R.string.invited_schedule_cannot_chnage_calendar),

    CANNOT_RESPOND_FOR_OWNED_INVITATION(2680, R.string.cannot_respond_for_owned_invitation),

    /**
     * Appointment and calendar-invitation constants share codes: 2690 and 2691 each name two
     * constants, as do 2692 and 2693 below.
     */
    ALREADY_ACCEPTED_APPOINTMENT(2690, R.string.already_accepted_appointment),
    ALREADY_REJECTED_APPOINTMENT(2691, R.string.already_rejected_appointment),
    ALREADY_ACCEPTED_CALENDAR_INVITATION(2690, R.string.already_accepted_calendar_invitation),
    ALREADY_REJECTED_CALENDAR_INVITATION(2691, R.string.already_rejected_calendar_invitation),
    ALREADY_TENTATIVE_APPOINTMENT(2692, R.string.already_tentative_appointment),
    CANNOT_INVITITION_ACCEPT_SELF(2692, R.string.cannot_invitition_accept_self),
    CANNOT_ACCEPT_UNINVITED(2693, R.string.cannot_accept_uninvited),
    /**
     * Carries 2820, outside the 269x run it is declared in. Declaration order only affects
     * ordinal() and values() order, not the code.
     */
    ALREADY_MODIFYED_SCHEDULE(2820, R.string.already_modifyed_schedule),
    ALREADY_EXIST_APPOINTMENT(2693, R.string.already_exist_appointment),

    LUNAR_INVALID_DATE(2810, R.string.lunar_invalid_date),
    LUNAR_NOT_SUPPORT_YEAR(2811, R.string.lunar_not_support_year),
    LUNAR_WRONG_DATE(2812, R.string.lunar_wrong_date),
    LUNAR_NOT_EXIST_DATE(2813, R.string.lunar_not_exist_date),
    LUNAR_NOT_EXIST_MONTH(2814, R.string.lunar_not_exist_month),
    
    /**
     * 2831 is shared by three constants. 2832 and 2833 also each name two constants, declared out
     * of numeric order.
     */
    SAVE_ADD_INVITEE(2831, R.string.save_add_invitee),
    SAVE_INVITEE_CHANGES(2831, R.string.save_invitee_changes),
    EXCEED_INVITABLE_USERS(2831,R.string.exceed_invitable_users),
    EXCEED_APPOINTMENT_IN_10MIN(2833, R.string.exceed_appointment_in_10min),
    EXCEED_INVITATION_LIMIT_IN_ONE_DAY(2832, R.string.exceed_invitation_limit_in_one_day),
    EXCEED_CALENDAR_INVITATION_LIMIT_IN_ONE_DAY(2833, R.string.exceed_calendar_invitation_limit_in_one_day),
    EXCEED_CREATE_TODO_GROUP(2832, R.string.exceed_create_todo_group),
    EXCEED_INVITABLE_USERS_FOR_ONE_APPOINTMENT(2834, R.string.exceed_invitable_users_for_one_appointment),
    EXCEED_INVITABLE_USERS_FOR_TIMETABLE(2836, R.string.exceed_invitable_users_for_timetable),

    NOT_EXIST_APPOINTMENT_INFO(2850, R.string.not_exist_appointment_info),
    
    INVALID_MOVEMENT(2860, R.string.invalid_movement),

    EXCEPT_SCHEDULE_CANNOT_MODIFY_RECURRENCE_CYCLE(2870, R.string.except_schedule_cannot_modify_recurrence_cycle),

    ALREADY_INVITE_USER(2900, R.string.already_invite_user),
    NOT_EXIST_INVITEE(2901, R.string.not_exist_invitee),

    MONTH_REPETITION_RANGE_ERROR(3001, R.string.month_repetition_range_error),
    INVALID_REPETITION_CYCLE_AND_END(3002, R.string.invalid_repetition_cycle_and_end),
    INVALID_REPETITION_FLAG(3003, R.string.invalid_repetition_flag),
    INVALID_START_DAY_OF_WEEK(3004, R.string.invalid_start_day_of_week),

    /**
     * Both constants share 4000, and neither is ignorable.
     */
    UNDERCONSTRUCTION(4000, R.string.underconstruction),
    UNDERCONSTRUCTION_INSPECT(4000, R.string.underconstruction_inspect),
    DATE_RANGE_NOT_INITIALIZED(4002, R.string.date_range_not_initialized),
    NOT_EXIST_EXCEPT_SCHEDULE(4003, R.string.not_exist_except_schedule),

    DISMISS_CALL(5000, R.string.dismiss_call),
    FAIL_TO_NPC_DATA(5001, R.string.fail_to_npc_data),
    FAIL_TO_INSERT_EXTERNAL_SCHEDULE(5002, R.string.fail_to_insert_external_schedule),
    FAIL_TO_REMOVE_POST_SCHEDULE(5003, R.string.fail_to_remove_post_schedule),
    FAIL_TO_REGIST_CAFE_SCHEDULE(5004, R.string.fail_to_regist_cafe_schedule),
    NO_ADMIN_ID_FOR_EXPERIENCE(5005, R.string.no_admin_id_for_experience),
    FAIL_TO_LEAVE_USER_INFO(5006, R.string.fail_to_leave_user_info),
    FAIL_TO_SET_LUNAR(5007, R.string.fail_to_set_lunar),
    FAIL_TO_SET_SOLAR(5008, R.string.fail_to_set_solar),
    FAIL_TO_LOAD_OPENCAL_SCRAP_INFO(5009, R.string.fail_to_load_opencal_scrap_info),
    FAIL_TO_LOAD_OPENCAL_FAVORITE_INFO(5010, R.string.fail_to_load_opencal_favorite_info),
    INVALID_SCRAP_META_INFO(5011, R.string.invalid_scrap_meta_info),
    CONTACT_NOW_SYNC(5012, R.string.contact_now_sync),
    CONTACT_NOW_RELEASE(5013, R.string.contact_now_release),
    /**
     * Shares 5013 with CONTACT_NOW_RELEASE above.
     */
    REPEAT_CYCLE_WRONG_VALUE(5013, R.string.repeat_cycle_wrong_value),

    // @formatter:off
    EXPORT_ERROR(5500, R.string.export_error),
    IMPORT_UNABLE_UPLOAD_FILENAME(5501, R.string.import_unable_upload_filename),
    INVALID_URL(5502, R.string.invalid_url),
    FAIL_FILE_UPLOAD(5503, R.string.fail_file_upload),
    IMPORT_WRONG_DATA(5504, R.string.import_wrong_data),
    IMPORT_WRONG_DATA_USERID(5505, R.string.import_wrong_data_userid),
    IMPORT_WRONG_DATA_CALENDAR_ID(5506, R.string.import_wrong_data_calendar_id),
    IMPORT_WRONG_DATA_FILE(5507, R.string.import_wrong_data_file),
    IMPORT_FAIL_TO_DOWNLOAD_FILE(5508, R.string.import_fail_to_download_file),
    IMPORT_MAX_DOWNLOAD_SIZE(5509, R.string.import_max_download_size),
    IMPORT_INVALID_ICAL(5510, R.string.import_invalid_ical),
    INVALID_SMS_FORMAT(5511, R.string.invalid_sms_format),
    // @formatter:on
    FAIL_TO_SEND_MAIL(5512, R.string.fail_to_send_mail),



    FAIL_TO_CONTACT_ANNIVERSARY_GROUP_COUNT(5513, R.string.fail_to_contact_anniversary_group_count),

    // Reply
    INVALID_REPLY_STATUS(6001, R.string.invalid_reply_status),

    WRONG_INVITEE_IN_APPOINTMENT(7305, R.string.wrong_invitee_in_appointment),
    WRONG_INVITEE(7306, R.string.wrong_invitee),

    FAIL_TO_INITIALIZE(7400, R.string.fail_to_initialize),

    INVALID_CONFIRM_STATUS(8001, R.string.invalid_confirm_status),

    INVALID_SYNC_RANGE(9098, R.string.invalid_sync_range),
    INVALID_SYNC_METHOD(9099, R.string.invalid_sync_method),
    // @formatter:off
    FAIL_TO_QUERY_DATA(9100, R.string.fail_to_query_data),
    /**
     * These three, together with FAIL_TO_QUERY_DATA above, share 9100, the code of
     * SERVER_TEMPORARILY_UNAVAILABLE, so all of them are ignorable. FAIL_TO_LOAD_USER_INFO and
     * FAIL_TO_CREATE_TODO, declared elsewhere, are ignorable for the same reason.
     */
    FAIL_TO_SAVE_DATA(9100, R.string.fail_to_save_data),
    FAIL_TO_DELETE_DATA(9100, R.string.fail_to_delete_data),
    SERVER_TEMPORARILY_UNAVAILABLE(9100, R.string.server_temporarily_unavailable),
    SERVER_ERROR_IN_MAIL(9101, R.string.server_error_in_mail),
    SERVER_ERROR_IN_CONTACT(9102, R.string.server_error_in_contact),
    SERVER_ERROR_IN_CALENDAR(9013, R.string.server_error_in_calendar),
    // @formatter:on

    FAIL_TO_CREATE_TODO(9100,R.string.fail_to_create_todo),
    SCHEDULE_SIMPLE_VIEW_DIALOG_FAIL(9300,R.string.schedule_simple_view_dialog_fail),

    NOTIFICATION_DIALOG_FAIL(9500, R.string.notification_dialog_fail),

    /**
     * UNSUPPORTED_FILE and CANNOT_DOWNLOAD_FILE reuse 1204 from INVALID_SCHEDULE.
     */
    UNSUPPORTED_FILE(1204, R.string.unsupported_file),
    CANNOT_DOWNLOAD_FILE(1204, R.string.cannot_download_file),


    /**
     * RESET_DATA (9995) and UPGRADE_REQUIRED (9997) are in the ignorable set. NEED_REGISTER and
     * FAIL_TO_NORMAL_LOGIN share 9999, which is not.
     */
    RESET_DATA(9995, R.string.reset_data),
    NOT_IMPLIMENTED(9996, R.string.not_implimented),
    UPGRADE_REQUIRED(9997, R.string.upgrade_required),
    FAIL_TO_GET_DEVICEID(9998, R.string.fail_to_get_deviceid),
    NEED_REGISTER(9999, R.string.need_register),
    // @formatter:off
    FAIL_TO_NORMAL_LOGIN(9999,R.string.fail_to_normal_login),

    /**
     * The semicolon ends the constant list; the fields, static block and methods below require it.
     */
    ;
    // @formatter:on

    private static final EnumSet<ErrorCode> ignorableCodes;

    /**
     * String resource id (an R.string value), turned into text only in getDefaultMessage; the
     * field holds the id, not the text.
     */
    private int message;
    /**
     * Numeric code reported through getValue() and, negated, through getCode(); many constants
     * share a value.
     */
    private int code;

    /**
     * Arguments run code first, then resource id, in every declaration above. Both are int, so
     * swapping them would still compile.
     */
    ErrorCode(int code, int message) {
        this.code = code;
        this.message = message;
    }

    static {
        // isIgnorable compares codes against this set, so a constant here also matches every
        // constant that shares its code.
        ignorableCodes = EnumSet.of(ERROR, INVALID_DATA,
                NO_AUTHORIZATION, SERVER_TEMPORARILY_UNAVAILABLE,
                RESET_DATA, UPGRADE_REQUIRED);
    }

    /**
     * Returns the positive code; CalendarException's ErrorCode constructors store this value.
     */
    public int getValue() {
        return code;
    }

    /*
     * Returns true if the error is a CalendarException whose code maps to one of the ignorable error codes.
     */
    public static boolean isIgnorable(Throwable error) {
        // Any other Throwable gives false, and so does null, because instanceof is false for null.
        if (!(error instanceof CalendarException)) {
            return false;
        }

        CalendarException exception = (CalendarException) error;
        // An unknown code matches no constant in the set, so that error is not ignorable.
        for (ErrorCode ignorable : ignorableCodes) {
            // Compares numbers, not identity. For example, new CalendarException(2200, "x")
            // matches NO_AUTHORIZATION although no ErrorCode was used. EnumSet iterates in
            // declaration order, so ERROR is tried first.
            if (ignorable.code == exception.getCode()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the code negated and widened to long. For example, INVALID_EMAIL gives -1100 here
     * while getValue() gives 1100, so the two are not interchangeable.
     */
    public long getCode() {
        return -code;
    }

    @NonNull
    public String getDefaultMessage() {
        // Starts as null so that either branch's result passes through the single null check
        // below.
        String message = null;
        // This constant ignores its resource id and takes its text from
        // SupportDateTime.getOutOfRangeMessage().
        if (this == NOT_IN_SUPPORT_RANGE) {
            message = SupportDateTime.getOutOfRangeMessage();
        } else {
            // Resolves the stored resource id on every call; nothing is cached in the enum.
            message = ResourceUtils.getString5(this.message);
        }

        // A null lookup becomes an empty string, which keeps the @NonNull promise.
        // CalendarException passes this text on as its message.
        return (message == null) ? "" : message;
    }
}
