/*
 * Two positions, HEADER and FOOTER, with no code or other data attached.
 */
package com.nhn.android.calendar.model.type;

public enum LoadingType {
    HEADER, FOOTER;
}
