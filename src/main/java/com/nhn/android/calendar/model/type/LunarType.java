/*
 * Class-based lunar date kind built on DataType. Three shared instances with codes 0 to 2 are held
 * in a SparseArray for lookup. fromFlags, fromCode and fromString each return one of those
 * instances and fall back to NOT_LUNAR.
 */
package com.nhn.android.calendar.model.type;

import android.util.SparseArray;

public class LunarType extends DataType{

    public static final LunarType NOT_LUNAR = new LunarType(0, "Not Lunar");
    public static final LunarType LUNAR     = new LunarType(1, "Lunar");
    public static final LunarType LEAP      = new LunarType(2, "Leap");

    private static final SparseArray<LunarType> LUNAR_TYPES;

    static {
        LUNAR_TYPES = new SparseArray<>();
        LUNAR_TYPES.put(0, NOT_LUNAR);
        LUNAR_TYPES.put(1, LUNAR);
        LUNAR_TYPES.put(2, LEAP);
    }

    public LunarType(int code, String text) {
        super(code, text);
    }

    /**
     * The leap flag only matters when lunar is true, so (false, true) gives NOT_LUNAR.
     */
    public static LunarType fromFlags(boolean lunar, boolean leap) {
        if ( lunar ) {
            return leap ? LEAP : LUNAR;
        } else {
            return NOT_LUNAR;
        }
    }

    public static LunarType fromCode(int code) {
        return LUNAR_TYPES.get(code, NOT_LUNAR);
    }

    /**
     * Any parse failure, including null or "abc", gives NOT_LUNAR; "2" gives LEAP.
     */
    public static LunarType fromString(String code) {
        try {
            return fromCode(Integer.parseInt(code));
        }
        catch ( Exception e ) {
            return NOT_LUNAR;
        }
    }

    @Override
    public boolean equals(Object o) {
        // Equality checks the exact class and the code only, so new LunarType(1, "x") is equal to
        // LUNAR even though its text differs.
        return o != null && o.getClass().equals(this.getClass()) && ((LunarType)o).code == this.code;
    }

    @Override
    public String toString() {
        // Returns the code rather than the text, for example "1" for LUNAR, so fromString can read
        // it back.
        return Integer.toString(code);
    }

}
