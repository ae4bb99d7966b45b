package com.nhn.android.calendar.core.mobile.appstate;

import com.nhn.android.calendar.core.common.app.event.AppEvent;
import com.nhn.android.calendar.core.mobile.domain.theme.state.SkinThemeStateReader;
import com.nhn.android.calendar.core.mobile.domain.theme.state.SkinThemeStateWriter;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@InstallIn({SingletonComponent.class})
public abstract interface AppStateModule {
    // Singleton here keeps one event stream app-wide. DefaultAppEventHandler itself is unscoped,
    // so creating it outside this binding gives a separate flow.
    @Binds
    @Singleton
    @NotNull
    // Binds the AppEventHandler interface to DefaultAppEventHandler implementation
    public abstract AppEventHandler<AppEvent> bindAppEventHandler(@NotNull DefaultAppEventHandler handler);

    @Binds
    @Singleton
    @NotNull
    // Binds the SelectedCalendarHandler interface to DefaultSelectedCalendarHandler implementation
    public abstract SelectedCalendarHandler bindSelectedCalendarHandler(@NotNull DefaultSelectedCalendarHandler handler);

    // Reader and writer bind to the same Singleton-scoped class, so both resolve to one shared
    // instance and writes are seen by readers.
    @Binds
    @Singleton
    @NotNull
    // Binds the SkinThemeStateReader interface to DefaultSkinThemeStateHandler implementation
    public abstract SkinThemeStateReader bindSkinThemeStateReader(@NotNull DefaultSkinThemeStateHandler handler);

    @Binds
    @Singleton
    @NotNull
    // Binds the SkinThemeStateWriter interface to DefaultSkinThemeStateHandler implementation
    public abstract SkinThemeStateWriter bindSkinThemeStateWriter(@NotNull DefaultSkinThemeStateHandler handler);

    @Binds
    @Singleton
    @NotNull
    // Binds the AppDateHandler interface to DefaultAppDateHandler implementation
    public abstract AppDateHandler bindAppDateHandler(@NotNull DefaultAppDateHandler handler);
}
