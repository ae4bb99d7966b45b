/*
 * Converts alarm delivery actions between stored text codes, power-of-two numeric codes, display
 * labels and list positions. get turns a stored string into a constant, and a two-word value
 * holding EMAIL and DISPLAY becomes MAIL_POPUP. getByResource goes from a shown label back to a
 * constant, and getTypePosition turns a constant into a selection index.
 */
package com.nhn.android.calendar.model.type;

import android.text.TextUtils;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.support.util.ResourceUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public enum AlarmActionType {

    NONE(0, "", R.string.alarm_type_none, 0), 
    MAIL(1, "EMAIL", R.string.mail, 1), 
    SMS(2, "SMS", 0, 0), 
    MEMO(4, "MEMO", 0, 0), 
    POPUP(8, "DISPLAY", R.string.popup, 0), 
    DESKTOP(16, "DESKTOP", 0, 0), 
    NOTE(32, "NOTE", 0, 0), 
    MAIL_POPUP(64, "DISPLAY EMAIL", R.string.alarm_type_popup_mail, 0),;

    private static final String delimiter = " ";

    private int code;

    private String dbCode;

    private int resId;

    private int position;

    private AlarmActionType(int code, String dbCode, int resId, int position) {
        this.code = code;
        this.dbCode = dbCode;
        this.resId = resId;
        this.position = position;
    }

    /**
     * An empty or null value gives NONE. Otherwise an exact, case-insensitive match on dbCode is
     * tried first, so "display email" already returns MAIL_POPUP before the compound branch runs.
     */
    public static AlarmActionType get(String dbCodeValue) {
        if (TextUtils.isEmpty(dbCodeValue)) {
            return NONE;
        }

        for (AlarmActionType type : AlarmActionType.values()) {
            if (type.getDbCode().equalsIgnoreCase(dbCodeValue)) {
                return type;
            }
        }

        // 복합 옵션
        if (TextUtils.indexOf(dbCodeValue, delimiter) > 1) {
            // This branch runs only when the first space is past index 1. For example, "email
            // display" splits into ["email", "display"], is uppercased to EMAIL and DISPLAY, and
            // both are found, so the result is MAIL_POPUP. Only the first two tokens are
            // uppercased.
            String[] split = TextUtils.split(dbCodeValue, delimiter);

            // 유효성을 체크한다.
            if (TextUtils.isEmpty(split[0]) || TextUtils.isEmpty(split[1])) {
                // An empty token, as from a double space in "EMAIL  DISPLAY", gives null rather
                // than NONE.
                return null;
            }

            split[0] = split[0].toUpperCase(Locale.ROOT);
            split[1] = split[1].toUpperCase(Locale.ROOT);

            List<String> actionList = Arrays.asList(split);

            if (actionList.contains(MAIL.getDbCode()) && actionList.contains(POPUP.getDbCode())) {
                return MAIL_POPUP;
            }
        }

        // Any other unmatched value also gives null, so callers must handle null here, unlike the
        // empty case.
        return null;
    }

    /**
     * The label is compared with the localized string of each type. Any other text, including
     * null, falls back to MAIL.
     */
    public static AlarmActionType getByResource(String resource) {
        if (TextUtils.equals(resource, MAIL_POPUP.getResource())) {
            return MAIL_POPUP;
        } else if (TextUtils.equals(resource, POPUP.getResource())) {
            return POPUP;
        }

        return MAIL;
    }

    /**
     * MAIL gives 1 + 1 = 2 and POPUP gives 0 + 1 = 1. Every other type also gives 1, so POPUP and
     * the default share the same position.
     */
    public static int getTypePosition(AlarmActionType type) {
        if (type == MAIL || type == POPUP) {
            return type.getPosition() + 1;
        }

        return 1; // default
    }

    public int getCode() {
        return code;
    }

    public String getDbCode() {
        return dbCode;
    }

    public String getResource() {
        return ResourceUtils.getString(resId);
    }

    public int getPosition() {
        return position;
    }
}
