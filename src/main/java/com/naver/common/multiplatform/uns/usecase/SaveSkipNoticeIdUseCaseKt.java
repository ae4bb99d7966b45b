/*
 * Holds one private limit, 500, named for the count of skipped notice ids.
 */
package com.naver.common.multiplatform.uns.usecase;

public final class SaveSkipNoticeIdUseCaseKt {
    private static final int SKIP_NOTICE_IDS_MAX_COUNT = 500;
}
