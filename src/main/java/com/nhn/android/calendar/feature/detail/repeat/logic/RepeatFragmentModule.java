/*
 * Binds each repeat-screen analytics interface to its implementation in the singleton component.
 * Injecting RepeatNdsSender yields RepeatNdsSenderImpl, and injecting RepeatEndNdsSender yields
 * RepeatEndNdsSenderImpl.
 */
package com.nhn.android.calendar.feature.detail.repeat.logic;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@InstallIn({SingletonComponent.class})
public interface RepeatFragmentModule {
    @NotNull
    @Binds
    RepeatNdsSender bindRepeatNdsSender(@NotNull RepeatNdsSenderImpl repeatNdsSenderImpl);

    @NotNull
    @Binds
    RepeatEndNdsSender bindRepeatEndNdsSender(@NotNull RepeatEndNdsSenderImpl repeatEndNdsSenderImpl);
}
