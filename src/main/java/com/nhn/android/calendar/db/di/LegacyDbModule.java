/*
 * Hilt module in the singleton component that supplies the ShareDb-qualified SQLiteVersionUpgrade,
 * answering every request with the ShareDbVersionUpgrade.INSTANCE object; the generated factory
 * reaches it through provideShareDatabaseVersionUpgrade.
 */
package com.nhn.android.calendar.db.di;

import androidx.compose.runtime.internal.StabilityInferred;

import com.nhn.android.calendar.core.mobile.database.di.ShareDb;
import com.nhn.android.calendar.core.mobile.database.sqlite.SQLiteVersionUpgrade;
import com.nhn.android.calendar.db.upgrade.ShareDbVersionUpgrade;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

@Module
@StabilityInferred(parameters = 1)
@InstallIn(SingletonComponent.class)
public final class LegacyDbModule {

    public static final int stabilityVersion = 0;

    @Provides
    @NotNull
    @ShareDb
    public final SQLiteVersionUpgrade provideShareDatabaseVersionUpgrade() {
        // No scope annotation is present, but each call returns the same INSTANCE field.
        return ShareDbVersionUpgrade.INSTANCE;
    }
}
