/*
 * Lists five log severities, from DEBUG up to FATAL, and exposes them as a Kotlin EnumEntries list
 * built once from values() in declaration order.
 */
package com.navercorp.nid.core.nelo.domain.usecase;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * NeloLogLevel 클래스는 NELO 서버에서 사용되는 로그 레벨을 나타냅니다.
 *
 */
@Keep
public enum NeloLogLevel {
    DEBUG,
    INFO,
    WARN,
    ERROR,
    FATAL;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<NeloLogLevel> getEntries() {
        return $ENTRIES;
    }
}
