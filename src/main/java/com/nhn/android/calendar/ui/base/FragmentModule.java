/*
 * Dagger module that registers three sticker fragments for Android injection, attaching the Module
 * nested in each fragment to the subcomponent that injects that fragment, so those bindings exist
 * only while that fragment is injected.
 */
package com.nhn.android.calendar.ui.base;

import com.nhn.android.calendar.ui.main.sticker.StickerListFragment;
import com.nhn.android.calendar.ui.main.sticker.StickerMainFragment;
import com.nhn.android.calendar.ui.main.sticker.quicksticker.StickerConfirmFragment;

import dagger.android.ContributesAndroidInjector;

@dagger.Module
public abstract class FragmentModule {
    @ContributesAndroidInjector(
            modules = {StickerListFragment.Module.class})
    abstract StickerListFragment stickerListFragmentInjector();

    @ContributesAndroidInjector(
            modules = {StickerConfirmFragment.Module.class})
    abstract StickerConfirmFragment stickerConfirmFragmentInjector();

    @ContributesAndroidInjector(
            modules = {StickerMainFragment.Module.class})
    abstract StickerMainFragment stickerMainFragmentInjector();
}
