/*
 * Free/busy levels as four shared DataType instances, each with a numeric code and display text.
 */
package com.nhn.android.calendar.model.type;

public class BusyStatus extends DataType {
    public static final BusyStatus free = new BusyStatus(0, "Free");
    public static final BusyStatus tentative = new BusyStatus(1, "Tentative");
    public static final BusyStatus busy = new BusyStatus(2, "Busy");
    public static final BusyStatus outOfOffice = new BusyStatus(3, "Out Of Office");

    public BusyStatus(int code, String codeString) {
        super(code, codeString);
    }

    /**
     * Codes other than 0 to 3 give null. A null Integer throws when it is unboxed for the switch.
     */
    public static BusyStatus fromCode(Integer code) {
        switch (code) {
        case 0:
            return free;
        case 1:
            return tentative;
        case 2:
            return busy;
        case 3:
            return outOfOffice;
        }

        return null;
    }

    /**
     * Non-numeric input throws NumberFormatException, and so does null, which String.valueOf turns
     * into "null".
     */
    public static BusyStatus parseCode(String code) {
        return fromCode(Integer.parseInt(String.valueOf(code)));
    }

    @Override
    public String toString() {
        return text;
    }
}
