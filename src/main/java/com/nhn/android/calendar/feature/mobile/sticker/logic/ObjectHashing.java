package com.nhn.android.calendar.feature.mobile.sticker.logic;

import java.util.Arrays;

/**
 * Object hashing for implementing hashCode() from field values.
 *
 * @see java.lang.Object#hashCode
 */
public final class ObjectHashing {

    /**
     * Generates hash code using values on some fields.
     * <p>
     * Hash code = Arrays.hashCode(values) * 31 + objectType.hashCode()
     * </p>
     *
     * @param objectType Class instance of object.
     * @param values     Object field values to hash.
     */
    public static int hashOf(Class objectType, Object[] values) {
        // Adding the class hash separates types whose field values are equal. Example: empty
        // values give Arrays.hashCode = 1, so the result is 31 + objectType.hashCode(). A null
        // values array hashes as 0; a null objectType throws.
        return Arrays.hashCode(values) * 31 + objectType.hashCode();
    }
}
