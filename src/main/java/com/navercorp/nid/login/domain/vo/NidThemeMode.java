/*
 * Lists the theme choices, each carrying an integer mode that getMode returns; getEntries lists
 * them in declaration order.
 */
package com.navercorp.nid.login.domain.vo;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

@Keep
public enum NidThemeMode {
    DEFAULT(-100),
    /**
     * 동적테마를 설정할 경우 라이트모드에 대한 설정값
     * */
    LIGHT(1),
    /**
     * 동적테마를 설정할 경우 다크모드에 대한 설정값
     * */
    DARK(2),
    ;
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int mode;
    NidThemeMode(int mode) {
        this.mode = mode;
    }
    @NotNull
    public static EnumEntries<NidThemeMode> getEntries() {
        return $ENTRIES;
    }
    public final int getMode() {
        return mode;
    }


}
