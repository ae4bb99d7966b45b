package com.nhn.android.calendar.core.domain;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

/**
 * The declared return type is Object, not the block's type T.
 */
public interface UserDataTransactionManager {

    /**
     * 유저별 Database 를 사용하는 작업을 트랜잭션으로 처리
     *
     * <p>단순히 Database에 DML 로 명시적으로 작업수행생성,수정,삭제을 할 때도 사용하지만, 내부적으로 도메인 로직 을 수행하는 도중 필요한 경우 사용</p>
     */
    @NotNull
    <T> Object executeInTransaction(@NotNull Function0<? extends T> block);
}
