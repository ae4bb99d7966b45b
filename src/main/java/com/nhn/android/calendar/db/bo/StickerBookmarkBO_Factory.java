/*
 * Dagger factory for StickerBookmarkBO. create() returns one shared factory with no state, while
 * get(), provideInstance() and newInstance() each build a new StickerBookmarkBO through its
 * no-argument constructor, so no instance is cached.
 */
package com.nhn.android.calendar.db.bo;

import dagger.internal.Factory;

public final class StickerBookmarkBO_Factory implements Factory<StickerBookmarkBO> {
    private static final StickerBookmarkBO_Factory INSTANCE = new StickerBookmarkBO_Factory();

    public static StickerBookmarkBO_Factory create() {
        return INSTANCE;
    }

    public static StickerBookmarkBO provideInstance() {
        return new StickerBookmarkBO();
    }

    public static StickerBookmarkBO newInstance() {
        return new StickerBookmarkBO();
    }

    @Override // javax.inject.Provider
    public StickerBookmarkBO get() {
        return newInstance();
    }
}
