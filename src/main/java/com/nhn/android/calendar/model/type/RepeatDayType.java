/*
 * Converts repeat weekdays between four encodings. App codes are single bits, 1 for MON up to 64
 * for SUN, that can be OR-ed into a mask. Server codes are bits from 1 for SUN up to 64 for SAT.
 * The other two are java.util.Calendar DAY_OF_WEEK constants and the ical WeekdayNum. Static
 * helpers build and take apart the app-code mask (getWeekDay, isDay, getRepeatDayIntList) and map
 * single days between encodings. Those helpers fall back to MON or SUN on unknown input, while
 * getByAppCode and getByServerCode return null.
 */
package com.nhn.android.calendar.model.type;

import androidx.annotation.StringRes;

import com.google.ical.values.WeekdayNum;
import com.nhn.android.calendar.AppComponents;
import com.nhn.android.calendar.R;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 반복 되는 요일에 대한 타입.
 */

public enum RepeatDayType {
    MON     (1       , 2     , R.string.monday_text),
    TUE     (2       , 4     , R.string.tuesday_text),
    WED     (4       , 8     , R.string.wednessday_text),
    THU     (8       , 16    , R.string.thursday_text),
    FRI     (16      , 32    , R.string.friday_text),
    SAT     (32      , 64    , R.string.saturday_text),
    SUN     (64      , 1     , R.string.sunday_text),
    /**
     * LAST_DAY has the same app code 32 as SAT, and its server code 127 equals 1+2+4+...+64.
     * EVERY_DAY uses -1 for both codes. Both have a resource id of -1, so getDayOfWeekText returns
     * "" for them.
     */
    LAST_DAY(32      , 127   , -1),
    EVERY_DAY(-1     , -1    , -1),
    ;

    private int appCode;
    private int serverCode;
    private int stringResId;

    RepeatDayType(int appCode, int serverCode, final @StringRes int stringResId) {
        this.appCode = appCode;
        this.serverCode = serverCode;
        this.stringResId = stringResId;
    }

    public int getAppCode() {
        return appCode;
    }

    public int getServerCode() {
        return serverCode;
    }

    /**
     * Only wday is read; the week number inside WeekdayNum is ignored. The default branch gives
     * SUN.
     */
    public static RepeatDayType get(WeekdayNum day) {

        RepeatDayType repeatDayType;
        switch (day.wday) {
 		case SU:
 			repeatDayType = SUN;
 			break;
 		case MO:
 			repeatDayType = MON;
 			break;
 		case TU:
 			repeatDayType = TUE;
 			break;
 		case WE:
 			repeatDayType = WED;
 			break;
 		case TH:
 			repeatDayType = THU;
 			break;
 		case FR:
 			repeatDayType = FRI;
 			break;
 		case SA:
 			repeatDayType = SAT;
 			break;
 		default:
 			repeatDayType = SUN;
        }

        return repeatDayType;
    }

    /**
     * Returns the first constant in declaration order with this code, or null if none has it. So
     * 32 resolves to SAT, never to LAST_DAY, and -1 resolves to EVERY_DAY.
     */
    public static RepeatDayType getByAppCode(int code) {
        RepeatDayType type = null;
        for (RepeatDayType each:values()) {
            if(each.getAppCode() == code){
                type = each;
                break;
            }
        }
        return type;
    }

    /**
     * Same linear search over server codes: 1 gives SUN, 127 gives LAST_DAY, and any unknown code
     * gives null.
     */
    public static RepeatDayType getByServerCode(int code) {
        RepeatDayType type = null;
        for (RepeatDayType each:values()) {
            if(each.getServerCode() == code){
                type = each;
                break;
            }
        }
        return type;
    }

    /**
     * Takes a Calendar DAY_OF_WEEK value, 1 for Sunday through 7 for Saturday. Any other value
     * gives MON.
     */
    public static RepeatDayType getRepeatDayTypeBy(int code) {
    	switch (code) {
    		case Calendar.MONDAY:
    			return RepeatDayType.MON;
    		case Calendar.TUESDAY:
    			return RepeatDayType.TUE;
    		case Calendar.WEDNESDAY:
    			return RepeatDayType.WED;
    		case Calendar.THURSDAY:
    			return RepeatDayType.THU;
    		case Calendar.FRIDAY:
    			return RepeatDayType.FRI;
    		case Calendar.SATURDAY:
    			return RepeatDayType.SAT;
    		case Calendar.SUNDAY:
    			return RepeatDayType.SUN;
    		default:
    			return RepeatDayType.MON;
    	}
    }

    /**
     * Expects a single app-code bit, for example 16, which gives Calendar.FRIDAY. A mask with
     * several bits, such as 3, matches no test and gives MONDAY.
     */
    public static int getDayOfWeekByRepeatDay(int code) {
        if (code == RepeatDayType.SUN.getAppCode()) {
            return Calendar.SUNDAY;
        }
        if (code == RepeatDayType.MON.getAppCode()) {
            return Calendar.MONDAY;
        }
        if (code == RepeatDayType.TUE.getAppCode()) {
            return Calendar.TUESDAY;
        }
        if (code == RepeatDayType.WED.getAppCode()) {
            return Calendar.WEDNESDAY;
        }
        if (code == RepeatDayType.THU.getAppCode()) {
            return Calendar.THURSDAY;
        }
        if (code == RepeatDayType.FRI.getAppCode()) {
            return Calendar.FRIDAY;
        }
        if (code == RepeatDayType.SAT.getAppCode()) {
            return Calendar.SATURDAY;
        }
        return Calendar.MONDAY;
    }

    /**
     * 월요일-금요일의 복합코드값 얻기
     */
    public static int getWeekDay() {
        // 1+2+4+8+16 = 31. Each app code is a distinct bit, so this sum equals the OR of the five
        // weekday bits.
        return MON.getAppCode()
            + TUE.getAppCode()
            + WED.getAppCode()
            + THU.getAppCode()
            + FRI.getAppCode();
    }

    public static boolean isDay(int code, RepeatDayType type) {
        // True when every bit of the type's app code is set in code. isDay(31, WED) is true
        // because 31 & 4 == 4, while isDay(31, SAT) is false. With EVERY_DAY, whose code is -1, it
        // is true only when code is -1.
        return type.getAppCode() == (code & type.getAppCode());
    }

    /**
     * Same mapping as getRepeatDayTypeBy, but returns the app-code bit directly; an unknown value
     * gives 1, the bit for MON.
     */
    public static int getRepeatDayByDay(int code) {
        switch (code) {
            case Calendar.MONDAY:
                return RepeatDayType.MON.getAppCode();
            case Calendar.TUESDAY:
                return RepeatDayType.TUE.getAppCode();
            case Calendar.WEDNESDAY:
                return RepeatDayType.WED.getAppCode();
            case Calendar.THURSDAY:
                return RepeatDayType.THU.getAppCode();
            case Calendar.FRIDAY:
                return RepeatDayType.FRI.getAppCode();
            case Calendar.SATURDAY:
                return RepeatDayType.SAT.getAppCode();
            case Calendar.SUNDAY:
                return RepeatDayType.SUN.getAppCode();
            default:
                return RepeatDayType.MON.getAppCode();
        }
    }

    public static String getDayOfWeekText(final RepeatDayType repeatDayType) {
        if (repeatDayType.stringResId == -1) {
            return "";
        }
        // Resolves the text through the application context held by AppComponents.
        return AppComponents.getContext().getString(repeatDayType.stringResId);
    }

    public static boolean isWeekDay(int value) {
        // Needs exact equality with 31, so a mask that also includes Saturday (63) is not treated
        // as weekdays.
        return value == getWeekDay();
    }

    /**
     * Tests the bits from SUN through SAT and returns Calendar day constants in that order, Sunday
     * first. For example, 65 (MON 1 + SUN 64) gives [SUNDAY, MONDAY]. A value of -1 has every bit
     * set and yields all seven days.
     */
    public static ArrayList<Integer> getRepeatDayIntList(int repeatDay) {

        ArrayList<Integer> list = new ArrayList<Integer>();
        int remain = repeatDay;

        // 일요일이면...
        if (isDay(remain, SUN)) {
            list.add(Calendar.SUNDAY);
            // Clearing the matched bit keeps remain equal to the days not yet listed.
            remain = remain - SUN.appCode;
        }

        // 월요일이면...
        if (isDay(remain, MON)) {
            list.add(Calendar.MONDAY);
            remain = remain - MON.appCode;
        }

        // 화요일이면...
        if (isDay(remain, TUE)) {
            list.add(Calendar.TUESDAY);
            remain = remain - TUE.appCode;
        }

        // 수요일이면...
        if (isDay(remain, WED)) {
            list.add(Calendar.WEDNESDAY);
            remain = remain - WED.appCode;
        }

        // 목요일이면...
        if (isDay(remain, THU)) {
            list.add(Calendar.THURSDAY);
            remain = remain - THU.appCode;
        }

        if (isDay(remain, FRI)) {
            list.add(Calendar.FRIDAY);
            remain = remain - FRI.appCode;
        }

        if (isDay(remain, SAT)) {
            // SAT is the last test, so remain is not updated after it.
            list.add(Calendar.SATURDAY);
        }

        return list;
    }
}
