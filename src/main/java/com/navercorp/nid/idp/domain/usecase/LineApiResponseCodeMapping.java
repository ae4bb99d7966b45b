/*
 * Builds a lookup table from LineApiResponseCode ordinals to switch case numbers. SUCCESS maps to
 * 1, CANCEL maps to 2, and every other code stays 0.
 */
package com.navercorp.nid.idp.domain.usecase;

import com.linecorp.linesdk.LineApiResponseCode;

// Switch table mapping LineApiResponseCode ordinals to case indices
public abstract class LineApiResponseCodeMapping {

    public static final int[] $SwitchMap$com$linecorp$linesdk$LineApiResponseCode;

    static {
        int[] table = new int[LineApiResponseCode.values().length];
        // Each entry has its own NoSuchFieldError guard, so an SDK that lacks one constant still
        // gets the other entry filled in.
        try {
            table[LineApiResponseCode.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            table[LineApiResponseCode.CANCEL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$linecorp$linesdk$LineApiResponseCode = table;
    }
}
